/*
 * Shows the member's shop orders as a paged list, filtered by a five-tab status bar, and lets the
 * user act on each order from its card. The tab index (first from the "type" extra, then from tab
 * taps) sets order_state. getData posts order_state with pageNum to the order-list endpoint, and
 * the response fills or extends the shared mAdapter, while the refresh layout drives first-page
 * reloads and load-more. Each card's own status code picks its price field, label, buttons and the
 * detail screen it opens. Buttons open the payment screen or one of the inner popups, which post a
 * state change or refund request and reload page one on success; the detail screen also triggers
 * that reload when it returns RESULT_OK for request code 1.
 */
package com.privivel.obrao.pay.activity.shoppingmall2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.CommonRecyclerAdapter;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.RecyclerViewHolder;
import com.privivel.obrao.pay.entity.BookingOrderBean;
import com.privivel.obrao.pay.entity.OrderBean;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.comm.Common;
import com.privivel.obrao.pay.utils.comm.IsNull;
import com.privivel.obrao.pay.utils.comm.TabEntity;
import com.privivel.obrao.pay.utils.comm.ToastUtils;
import com.privivel.obrao.pay.utils.glide.GlideUtil;
import com.privivel.obrao.pay.utils.gson.GsonUtil;
import com.privivel.obrao.pay.utils.recycleview.RecyclerEmptyView;
import com.privivel.obrao.pay.utils.recycleview.RecyclerManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderListActivity extends BaseActivity {


    /**
     * Tab bar whose index 0–4 selects the status filter; its tab order must stay aligned with the
     * order_state codes set in initView and in the select listener.
     */
    @BindView(R.id.mCommonTabLayout)
    CommonTabLayout mCommonTabLayout;
    /**
     * Outer list of order cards, bound through mAdapter.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Owns pull-to-refresh and load-more; getData's success and error callbacks both call the two
     * finish methods, so whichever gesture started the request is ended.
     */
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;


    @Override
    protected void initView(Bundle savedInstanceState) {
        // The "type" extra is a tab index chosen by the caller, expected in 0–4; it selects the
        // initial tab and, below, the initial order_state filter.
        type = getIntent().getIntExtra("type", 0);
        setTitleText("我的订单");
        setLeftIcon(R.mipmap.fanhui);

        // Tab titles are added in index order: index 0 is the unfiltered list and indexes 1–4 map
        // to status codes.
        ArrayList<CustomTabEntity> mTabEntityList = new ArrayList<>();
        String[] titles1 = new String[]{"全部", "待付款", "待发货", "待收货", "已完成"};
        for (int i = 0; i < titles1.length; i++) {

            mTabEntityList.add(new TabEntity(titles1[i], R.drawable.bg_btn_code, R.drawable.bg_btn_code));
        }
        mCommonTabLayout.setTabData(mTabEntityList);
        mCommonTabLayout.setCurrentTab(type);
        // Maps the starting tab to the server status code: 1→"0", 2→"1", 3→"2", 4→"4". Code "3"
        // has no tab. For type 0 or any other value, order_state stays null here rather than the
        // empty string that tapping tab 0 sets.
        if (type == 1) {
            order_state = String.valueOf(0);
        } else if (type == 2) {
            order_state = String.valueOf(1);
        } else if (type == 3) {
            order_state = String.valueOf(2);
        } else if (type == 4) {
            order_state = String.valueOf(4);
        }

        // Each tab tap resets pageNum to 1 before getData, so the new filter starts from the first
        // page instead of appending to the previous filter's results.
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                switch (i) {
                    case 0:
                        // The empty string is the unfiltered request for the "全部" tab.
                        order_state = "";
                        pageNum = 1;
                        getData();
                        break;
                    case 1:
                        // 待付款
                        order_state = "0";
                        pageNum = 1;
                        getData();
                        break;
                    case 2:
                        // 待发货
                        order_state = "1";
                        pageNum = 1;
                        getData();
                        break;
                    case 3:
                        // 待收货
                        order_state = "2";
                        pageNum = 1;
                        getData();
                        break;
                    case 4:
                        // The "已完成" tab sends "4", the same code QueRenPopup writes when receipt
                        // is confirmed.
                        order_state = "4";
                        pageNum = 1;
                        getData();
                        break;
                }
            }

            // Tapping the already selected tab does nothing, so no reload happens.
            @Override
            public void onTabReselect(int i) {

            }
        });

    }

    /**
     * Tab index from the launching intent; it is only read in initView.
     */
    int type;

    /**
     * Shared list adapter. It is created once in setAdapter, replaced or extended in getData, and
     * read by the card click handlers through getData().get(position).
     */
    private CommonRecyclerAdapter<OrderBean.VarList> mAdapter;


    /**
     * Builds the order-card adapter and wires the refresh gestures; initData calls this before the
     * first getData because the response callback writes into mAdapter.
     */
    private void setAdapter() {
        mAdapter = new CommonRecyclerAdapter<OrderBean.VarList>() {
            // The view type is the number of goods in the order, e.g. an order with 3 goods gives
            // type 3.
            @Override
            public int itemViewType(int position) {
                return mAdapter.getData().get(position).getShopMsg().size();
            }

            @Override
            public int setLayoutId(int layoutId) {
                // A count above 1 gets the card with a nested goods list; 0 or 1 goods use the
                // single-goods card with name, image and quantity.
                if (layoutId > 1) {
                    return R.layout.item_order_list_2;
                }
                return R.layout.item_order_list_1;
            }

            @Override
            public void onBind(RecyclerViewHolder holder, int position, OrderBean.VarList item) {
                // Two card shapes are bound here. More than one goods fills the nested
                // itemRecyclerView; otherwise the first goods fills fixed views. The header, price
                // and buttons below are shared by both shapes.
                List<OrderBean.VarList.ShopMsg> shopMsg = item.getShopMsg();
                if (shopMsg.size() > 1) {
                    RecyclerView recyclerView = holder.getView(R.id.itemRecyclerView);
                    // This local mAdapter hides the outer field only inside this branch; the card
                    // click handler further down still reads the outer list adapter.
                    CommonRecyclerAdapter mAdapter = new CommonRecyclerAdapter<OrderBean.VarList.ShopMsg>(shopMsg) {
                        @Override
                        public int setLayoutId(int i) {
                            return R.layout.item_order_list_2_item;
                        }

                        @Override
                        public void onBind(RecyclerViewHolder holder1, int i, OrderBean.VarList.ShopMsg msg1) {
                            holder1.setImageByUrl(R.id.im_goods, msg1.getGoodsImages());
                            // SHOP_NUMBER must be a decimal integer string or parseInt throws
                            // NumberFormatException. Values of 99 and up are capped, e.g. "120"
                            // shows "99+" while "7" shows "7".
                            if (Integer.parseInt(msg1.getSHOP_NUMBER()) >= 99) {
                                holder1.setText(R.id.shuliang, "99+");
                            } else {
                                holder1.setText(R.id.shuliang, msg1.getSHOP_NUMBER());
                            }
                            holder1.setOnClickListener(R.id.im_goods, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                            // Taps on the goods strip open the whole order item
                            recyclerView.setOnTouchListener(new View.OnTouchListener() {
                                // Returning false leaves the gesture to the nested list so it can
                                // still scroll; only ACTION_UP is turned into a click on the outer
                                // card, which runs the card's detail-screen handler. The listener
                                // is reattached each time a goods row is bound, and each call
                                // replaces the previous listener on the same nested list.
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    switch (event.getAction()) {
                                        case MotionEvent.ACTION_DOWN:
                                        case MotionEvent.ACTION_MOVE:
                                            break;
                                        case MotionEvent.ACTION_UP:
                                            holder.itemView.performClick();
                                            break;
                                    }
                                    return false;
                                }
                            });
                        }
                    };
                    RecyclerManager.LinearLayoutManager(mContext, recyclerView, 2);
                    recyclerView.setAdapter(mAdapter);
                } else {
                    if (shopMsg.size() != 0) {
                        OrderBean.VarList.ShopMsg shopMsg1 = shopMsg.get(0);
                        if (IsNull.isNullOrEmpty(shopMsg1)) {
                            holder.setImageByUrl(R.id.im_goods, shopMsg1.getGoodsImages());
                            holder.setText(R.id.tv_goods_name, shopMsg1.getGoodsName());
                            if (Integer.parseInt(shopMsg1.getSHOP_NUMBER()) >= 99) {
                                holder.setText(R.id.shuliang, "99+");
                            } else {
                                holder.setText(R.id.shuliang, shopMsg1.getSHOP_NUMBER());
                            }
                            holder.setOnClickListener(R.id.im_goods, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                        }
                    }
                }

                holder.setText(R.id.tv_title, item.getStroresName());
                holder.setText(R.id.tv_time, item.getPLACE_ORDER_DATE());
                // This local order_state is the card's own status code and shadows the activity's
                // filter field. The click handlers below capture it, so they act on the order's
                // state, not on the selected tab.
                String order_state = item.getORDER_STATE();
                double price = 0;
                String status = "";
                // The buttons and the button row ll are recycled with the card, so each state
                // branch below sets their visibility explicitly.
                Button button1 = holder.getView(R.id.button1);
                Button button2 = holder.getView(R.id.button2);
                LinearLayout ll = holder.getView(R.id.ll);
                // Each status code picks the price field, label and buttons: "0" (unpaid) and "7"
                // show MARKET_HJPRICE, the others show ACTUAL_PAYMENT. Only "0", "1" and "2" keep
                // the row ll visible. A code outside "0"–"9" leaves price 0 and the label empty.
                // Switching on a String throws if getORDER_STATE returns null.
                switch (order_state) {
                    // Unpaid orders show both actions: cancel on button1 and pay on button2.
                    case "0":
                        price = item.getMARKET_HJPRICE();
                        status = "待付款";
                        button1.setBackgroundResource(R.drawable.shapeheibian);
                        button1.setText("取消订单");
                        button2.setText("去支付");
                        button2.setTextColor(getResources().getColor(R.color.theme_color));
                        button1.setVisibility(View.VISIBLE);
                        button2.setVisibility(View.VISIBLE);
                        ll.setVisibility(View.VISIBLE);
                        break;

                    // Awaiting shipment offers only a refund request, on button1.
                    case "1":
                        price = item.getACTUAL_PAYMENT();
                        status = "待发货";
                        button1.setText("申请退款");
                        button1.setBackgroundResource(R.drawable.shapeheibian);
                        button2.setVisibility(View.GONE);
                        button1.setVisibility(View.VISIBLE);
                        ll.setVisibility(View.VISIBLE);
                        break;

                    // Awaiting receipt offers only confirm-receipt, on button2.
                    case "2":

                        price = item.getACTUAL_PAYMENT();

                        status = "待收货";
                        button2.setText("确认收货");
                        button2.setTextColor(getResources().getColor(R.color.theme_color));
                        button1.setVisibility(View.GONE);
                        button2.setVisibility(View.VISIBLE);
                        ll.setVisibility(View.VISIBLE);
                        break;

                    case "3":
                        price = item.getACTUAL_PAYMENT();

                        status = "已取消";
                        button1.setVisibility(View.GONE);
                        button2.setVisibility(View.GONE);
                        ll.setVisibility(View.GONE);
                        break;
                    case "4":

                        price = item.getACTUAL_PAYMENT();
                        status = "已完成";
                        button1.setVisibility(View.GONE);
                        button2.setVisibility(View.GONE);
                        ll.setVisibility(View.GONE);
                        break;
                    case "5":
                        price = item.getACTUAL_PAYMENT();
                        status = "已退款";
                        button1.setVisibility(View.GONE);
                        button2.setVisibility(View.GONE);
                        ll.setVisibility(View.GONE);
                        break;
                    case "6":
                        price = item.getACTUAL_PAYMENT();
                        status = "已申请退款";
                        button1.setVisibility(View.GONE);
                        button2.setVisibility(View.GONE);
                        ll.setVisibility(View.GONE);
                        break;
                    case "7":
                        price = item.getMARKET_HJPRICE();
                        status = "已超时";
                        button1.setVisibility(View.GONE);
                        button2.setVisibility(View.GONE);
                        ll.setVisibility(View.GONE);
                        break;


                    case "8":
                        price = item.getACTUAL_PAYMENT();
                        status = "退款驳回";
                        button1.setVisibility(View.GONE);
                        button2.setVisibility(View.GONE);
                        ll.setVisibility(View.GONE);
                        break;

                    case "9":
                        price = item.getACTUAL_PAYMENT();
                        status = "已使用";
                        button1.setVisibility(View.GONE);
                        button2.setVisibility(View.GONE);
                        ll.setVisibility(View.GONE);
                        break;

                }

                // price is a double concatenated directly, so getShopSize 3 with price 12.5 shows
                // "共计3件商品，￥12.5", and a price of 12 prints as "￥12.0".
                holder.setText(R.id.tv_total_content, "共计" + item.getShopSize() + "件商品，￥" + price);
                holder.setText(R.id.tv_state, status);
                // Only states "0", "1", "2" and "4" open OrdDetailActivity, passing detail type 1,
                // 2, 3 and 4 respectively; taps in other states are ignored. Request code 1 lets
                // onActivityResult reload page one when the detail screen returns RESULT_OK.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        if (order_state.equals("0")) {
                            Intent intent = new Intent(OrderListActivity.this, OrdDetailActivity.class);
                            intent.putExtra("VarList", mAdapter.getData().get(position));
                            intent.putExtra("type", 1);
                            intent.putExtra("StroresName", item.getStroresName());
                            // Unpaid orders pass the market total as the amount; the other
                            // branches pass ACTUAL_PAYMENT, matching the price shown on the card.
                            intent.putExtra("order_total_amount", item.getMARKET_HJPRICE());
                            startActivityForResult(intent, 1);
                            //待付款

                        } else if (order_state.equals("1")) {
                            //待发货
                            Intent intent = new Intent(OrderListActivity.this, OrdDetailActivity.class);
                            intent.putExtra("VarList", mAdapter.getData().get(position));
                            intent.putExtra("type", 2);
                            intent.putExtra("StroresName", item.getStroresName());

                            intent.putExtra("order_total_amount", item.getACTUAL_PAYMENT());
                            startActivityForResult(intent, 1);

                        } else if (order_state.equals("2")) {
                            // 待收货
                            Intent intent = new Intent(OrderListActivity.this, OrdDetailActivity.class);
                            intent.putExtra("VarList", mAdapter.getData().get(position));
                            intent.putExtra("type", 3);
                            intent.putExtra("StroresName", item.getStroresName());

                            intent.putExtra("order_total_amount", item.getACTUAL_PAYMENT());
                            startActivityForResult(intent, 1);

                        } else if (order_state.equals("4")) {
                            // 已完成
                            Intent intent = new Intent(OrderListActivity.this, OrdDetailActivity.class);
                            intent.putExtra("VarList", mAdapter.getData().get(position));
                            intent.putExtra("type", 4);
                            intent.putExtra("StroresName", item.getStroresName());
                            intent.putExtra("order_total_amount", item.getACTUAL_PAYMENT());
                            startActivityForResult(intent, 1);

                        }
                    }
                });

//待付款取消订单，去支付，待发货申请退款，待收货确认收货
                holder.setOnClickListener(R.id.button1, new View.OnClickListener() {
                    // button1 means cancel in state "0" and refund request in state "1". Each
                    // opens its popup with the order ID, and the popup then sends the request and
                    // reloads the list.
                    @Override
                    public void onClick(View v) {


                        if (order_state.equals("0")) {
                            //待付款点击取消订单

                            new XPopup.Builder(OrderListActivity.this).asCustom(new QuXiaoPopup(OrderListActivity.this, item.getID())).show();

                        } else if (order_state.equals("1")) {
                            //待发货点击申请退款

                            new XPopup.Builder(OrderListActivity.this).asCustom(new TuiKuanPopup(OrderListActivity.this, item.getID())).show();
                        }

                    }
                });
                // button2 means pay in state "0" and confirm receipt in state "2".
                holder.setOnClickListener(R.id.button2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (order_state.equals("0")) {

//                            去付款
                            BookingOrderBean bookingOrderBean = new BookingOrderBean();

                            // Only the ID is set on the booking bean; the pay screen receives the
                            // totals and flags as separate extras below.
                            bookingOrderBean.setID(item.getID());
                            Log.e("S", item.getID());

                            // Started with startActivity rather than for a result, so returning
                            // from payment does not trigger the reload in onActivityResult.
                            Intent intent = new Intent(OrderListActivity.this, ShopingPayActivity.class);
                            intent.putExtra("bookingOrderBean", bookingOrderBean);
                            intent.putExtra("type", 1);
                            // type1 is written only when a flag is "0", and the IS_NOT_TJ check
                            // runs second. When both flags are "0", the later putExtra overwrites
                            // the key and type1 is 1; when neither is "0", the extra is absent.
                            // Both getters must return non-null values, because equals is called
                            // on them.
                            if (item.getIS_NOT_PACKAGE().equals("0")) {
                                intent.putExtra("type1", 0);
                            }
                            if (item.getIS_NOT_TJ().equals("0")) {

                                intent.putExtra("type1", 1);
                            }

                            // amt carries the market total; the integral and member totals and the
                            // three flags are passed as raw values for the pay screen.
                            intent.putExtra("amt", item.getMARKET_HJPRICE());
                            intent.putExtra("NTEGRAL_PRICE", item.getNTEGRAL_HJPRICE());
                            intent.putExtra("MEMBER_PRICE", item.getMEMBER_HJPRICE());

                            intent.putExtra("IS_NOT_PACKAGE", item.getIS_NOT_PACKAGE());
                            intent.putExtra("IS_NOT_CARD", item.getIS_NOT_CARD());
                            intent.putExtra("IS_NOT_TJ", item.getIS_NOT_TJ());
                            startActivity(intent);

                        } else if (order_state.equals("2")) {

//                            点击确认收货
                            new XPopup.Builder(OrderListActivity.this).asCustom(new QueRenPopup(OrderListActivity.this, item.getID())).show();

                        }

                    }
                });
            }
        };
        RecyclerManager.LinearLayoutManager(mContext, mRecyclerView, 1);
        RecyclerManager.addItemDecoration(mRecyclerView, 20, Common.getColor(R.color.main_bg_color));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setFocusableInTouchMode(false);

        // Pull-to-refresh restarts at page 1. Load-more leaves pageNum as getData last set it, so
        // it requests whatever page the previous response advanced to.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            getData();
        }).setOnLoadMoreListener(refreshLayout -> {
            getData();
        });

    }

    /**
     * Status filter sent as ORDER_STATE: null until set, "" for all orders, otherwise a status
     * code string. It is written by initView and the tab listener and read by getData.
     */
    private String order_state;

    @Override
    protected void initData() {

        // The adapter must exist before the first request, so setAdapter runs before getData.
        setAdapter();
        pageNum = 1;
        getData();
    }

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_order_list;
    }

    /**
     * Posts the filter and page to the order-list endpoint with four orders per page, sending the
     * member token from SPUtil as the MEMBER_ID form field. The response is parsed by GsonUtil
     * into an OrderBean. Result "success" updates total and the list; any other result is shown as
     * a toast.
     */
    @Override
    protected void getData() {
        String token = SPUtil.getString("SP_KEY_TOKEN");
        OkGo.<String>post(InfoUtils.getURL() + "app/mallmerchantsOrderList")
                .params("MEMBER_ID", token)
                .params("ORDER_STATE", order_state)
                .params("showCount", 4)
                .params("currentPage", pageNum)
                .params("MALL_TYPE", "0")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        // The parsed bean and its result are dereferenced directly, so the body is
                        // expected to parse into an OrderBean with a non-null result.
                        OrderBean orderBean = GsonUtil.GsonToBean(s, OrderBean.class);

                        if (orderBean.getResult().equals("success")) {
                            Log.e("JSON", s);
                            OrderBean.Page page = orderBean.getPage();
                            // total is the server's count of all matching orders; it is compared
                            // with the adapter size to decide whether another page may be
                            // appended.
                            total = page.getTotalResult();
                            List<OrderBean.VarList> varList = orderBean.getVarList();
                            // The branch taken depends on IsNull.isNullOrEmpty(varList) and on
                            // pageNum. The first branch replaces the data and installs the
                            // empty-state view. The second replaces the data on page 1, or appends
                            // while the adapter holds fewer than total orders, and advances
                            // pageNum in both cases. For example, with total 10, 8 orders held and
                            // pageNum 3, the rows are appended and pageNum becomes 4.
                            if (!IsNull.isNullOrEmpty(varList) && pageNum == 1) {

                                mAdapter.setNewData(varList);

                                RecyclerEmptyView recyclerEmptyView = new RecyclerEmptyView(mContext);
                                recyclerEmptyView.setEmptyContent("暂无数据，请稍后再试!");
                                mAdapter.setEmptyView(recyclerEmptyView);

                            } else if (IsNull.isNullOrEmpty(varList)) {
                                if (pageNum == 1) {
                                    mAdapter.setNewData(varList);
                                    pageNum++;
                                } else if (total > mAdapter.getData().size()) {
                                    mAdapter.addData(varList);
                                    pageNum++;
                                }
                            }
                            mSmartRefreshLayout.finishRefresh();
                            mSmartRefreshLayout.finishLoadMore();
                        } else {
                            ToastUtils.showShort(orderBean.getResult());
                            mSmartRefreshLayout.finishRefresh();
                            mSmartRefreshLayout.finishLoadMore();
                        }

                    }

                    // A network or HTTP failure only stops the spinners; the list keeps its data
                    // and pageNum is unchanged.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Request code 1 is used by every detail-screen launch in the card click handler; a RESULT_OK
     * from it reloads the first page with the current filter.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            pageNum = 1;
            getData();
        }
    }

//    确认收货的对话框

    public class QueRenPopup extends CenterPopupView {
        Context context;
        /**
         * Order ID from the card, sent as the ID form field.
         */
        String id;

        public QueRenPopup(@NonNull Context context, String id) {
            super(context);
            this.context = context;
            this.id = id;
        }


        /**
         * button closes the dialog; button2 posts ORDER_STATE "4", the code the card labels 已完成,
         * for this order. Result "success" reloads page one, any other result shows a failure
         * toast, and both paths then dismiss. If the body is not JSON, the exception is printed
         * and the dialog stays open, as it also does on a network error.
         */
        @Override
        protected void onCreate() {
            super.onCreate();
            findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // MALL_TYPE "0" matches the value the list request sends.
                    OkGo.<String>post(InfoUtils.getURL() + "wx/updateOrderState")
                            .params("ID", id)
                            .params("ORDER_STATE", "4")
                            .params("MALL_TYPE", "0")
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {

                                    Log.e("s", s);
                                    try {
                                        JSONObject jsonObject = new JSONObject(s);

                                        // optString yields "" when result is missing, which counts
                                        // as failure here.
                                        String result = jsonObject.optString("result");
                                        if (result.equals("success")) {

                                            pageNum = 1;
                                            getData();
                                        } else {
                                            ToastUtils.showShort("确认收货失败");
                                        }
                                        dismiss();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }


                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    super.onError(call, response, e);
                                }
                            });
                }
            });
        }

        @Override
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        @Override
        protected int getMaxHeight() {
            return super.getMaxHeight();
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }

        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        /**
         * The layout must contain views with ids button and button2, because onCreate looks them
         * up by those ids.
         */
        @Override
        protected int getImplLayoutId() {
            return R.layout.querenpop;
        }
    }

    /**
     * Image dialog: onCreate loads the url given at construction into image through GlideUtil, and
     * tapping guanbi dismisses it.
     */
    public class QueRenPopup4 extends CenterPopupView {
        String url;
        ImageView guanbi;

        public QueRenPopup4(@NonNull Context context, String url) {
            super(context);

            this.url = url;
        }

        ImageView image;

        @Override
        protected void onCreate() {
            super.onCreate();

            image = findViewById(R.id.image);
            guanbi = findViewById(R.id.guanbi);
            GlideUtil.loadImage(url, image);
            guanbi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });


        }

        @Override
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        @Override
        protected int getMaxHeight() {
            return super.getMaxHeight();
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }

        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        /**
         * item_zhaopian must provide the image and guanbi ids used in onCreate.
         */
        @Override
        protected int getImplLayoutId() {
            return R.layout.item_zhaopian;
        }
    }

    //    取消订单的对话框

    public class QuXiaoPopup extends CenterPopupView {
        Context context;
        /**
         * Order ID to cancel, sent as the ID form field.
         */
        String id;

        public QuXiaoPopup(@NonNull Context context, String id) {
            super(context);
            this.context = context;
            this.id = id;
        }


        /**
         * Same flow as the confirm-receipt dialog but posts ORDER_STATE "3", the code the card
         * labels 已取消. Success reloads page one, other results toast a cancel failure, and a JSON
         * parse error leaves the dialog open.
         */
        @Override
        protected void onCreate() {
            super.onCreate();
            findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OkGo.<String>post(InfoUtils.getURL() + "wx/updateOrderState")
                            .params("ID", id)
                            .params("ORDER_STATE", "3")

                            .params("MALL_TYPE", "0")
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    Log.e("s", s);
                                    try {
                                        JSONObject jsonObject = new JSONObject(s);

                                        String result = jsonObject.optString("result");
                                        if (result.equals("success")) {

                                            pageNum = 1;
                                            getData();
                                        } else {

                                            ToastUtils.showShort("取消订单失败");
                                        }
                                        dismiss();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    super.onError(call, response, e);
                                }
                            });
                }
            });
        }

        @Override
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        @Override
        protected int getMaxHeight() {
            return super.getMaxHeight();
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }

        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        /**
         * quxiaopop must supply the button and button2 ids.
         */
        @Override
        protected int getImplLayoutId() {
            return R.layout.quxiaopop;
        }
    }

//退款申请的对话框

    /**
     * Description: 带两个按钮的提示
     */
    public class TuiKuanPopup extends CenterPopupView {

        Context context;
        /**
         * Order ID for the refund request, sent as ORDER_ID.
         */
        String id;

        public TuiKuanPopup(@NonNull Context context, String id) {
            super(context);
            this.context = context;
            this.id = id;
        }

        /**
         * Time of the last accepted submit, kept per dialog instance. Starting at 0 means the
         * first tap always passes, because currentTimeMillis is far above 3000.
         */
        private long mLastClickTime = 0;
        /**
         * Minimum gap in milliseconds between accepted submits.
         */
        public static final long TIME_INTERVAL = 3000;

        @Override
        protected void onCreate() {
            super.onCreate();
            findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    long nowTime = System.currentTimeMillis();
                    // The check is strictly greater than the interval: with a first tap at t, a
                    // tap at t+1200 shows "不要重复点击", a tap at exactly t+3000 is still rejected, and
                    // a tap at t+3500 sends a new request. The timestamp is recorded before the
                    // request, so a slow or failed request still blocks repeats for three seconds.
                    if (nowTime - mLastClickTime > TIME_INTERVAL) {
                        mLastClickTime = nowTime;
                        // Unlike the list request, this endpoint gets the token as a "token"
                        // header rather than as a MEMBER_ID field.
                        OkGo.<String>post(InfoUtils.getURL() + "app/mallrefundapplication")
                                .headers("token", SPUtil.getString("SP_KEY_TOKEN"))
                                .params("ORDER_ID", id)
                                .params("MALL_TYPE", "0")
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        Log.e("s", s);
                                        try {
                                            JSONObject jsonObject = new JSONObject(s);

                                            String result = jsonObject.optString("result");
                                            if (result.equals("success")) {
                                                // The list reload starts before the toast and
                                                // dismiss; it runs asynchronously and is not
                                                // awaited.
                                                pageNum = 1;
                                                getData();
                                                ToastUtils.showShort("退款申请成功");
                                            } else {
                                                ToastUtils.showShort("退款申请失败");
                                            }
                                            dismiss();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                    }

                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        super.onError(call, response, e);
                                    }
                                });

                    } else {
                        Toast.makeText(OrderListActivity.this, "不要重复点击", Toast.LENGTH_SHORT).show();


                    }


                }
            });
        }

        @Override
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        @Override
        protected int getMaxHeight() {
            return super.getMaxHeight();
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }

        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        /**
         * tuikunpop must supply the button and button2 ids.
         */
        @Override
        protected int getImplLayoutId() {
            return R.layout.tuikunpop;
        }
    }
}
