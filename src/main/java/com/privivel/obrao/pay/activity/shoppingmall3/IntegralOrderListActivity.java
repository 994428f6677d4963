/*
 * Shows the signed-in member's mall orders in a paged, pull-to-refresh list, filtered by a
 * five-tab status bar, and lets the user act on each order. The launching intent's "type" picks
 * the first tab and the status code sent to the server. getData() posts the status filter and page
 * number, and its callback fills the adapter. Each row's status code decides its label, its two
 * buttons and which detail screen a tap opens. The cancel and confirm-receipt popups post a new
 * status and reload page one on success, as does a RESULT_OK return from the detail screen.
 */
package com.privivel.obrao.pay.activity.shoppingmall3;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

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
import com.lzy.okgo.request.PostRequest;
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
import com.privivel.obrao.pay.utils.gson.GsonUtil;
import com.privivel.obrao.pay.utils.recycleview.RecyclerEmptyView;
import com.privivel.obrao.pay.utils.recycleview.RecyclerManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class IntegralOrderListActivity  extends BaseActivity {
    @BindView(R.id.mCommonTabLayout)
    CommonTabLayout mCommonTabLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Created once in setAdapter() and read by getData()'s callback, so setAdapter() must run
     * before any response arrives.
     */
    private CommonRecyclerAdapter<OrderBean.VarList> mAdapter;
    /**
     * 用来装  订单 类型的
     */
    private String order_state;
    /**
     * Tab index chosen by the caller. It defaults to 0 ("全部") when the intent carries no "type"
     * extra.
     */
    int type;
    @Override
    protected int setLayoutContent() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initView(Bundle bundle) {
        type=getIntent().getIntExtra("type",0);
        setTitleText("我的订单");
        setLeftIcon(R.mipmap.fanhui);
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        // The array order fixes the tab indexes that the "type" extra and onTabSelect use: 0 all,
        // 1 pending payment, 2 pending shipment, 3 pending receipt, 4 completed.
        String[] mTitles = {"全部", "待付款", "待发货", "待收货", "已完成"};
        for (int index = 0; index < mTitles.length; index++) {
            mTabEntities.add(new TabEntity(mTitles[index], R.drawable.bg_btn_code, R.drawable.bg_btn_code));
        }
        mCommonTabLayout.setTabData(mTabEntities);

        mCommonTabLayout.setCurrentTab(type);
        // Maps the starting tab to the server status code: 1→"0", 2→"1", 3→"2", 4→"4". For type 0
        // or any other value order_state keeps its default null, and the first request sends that.
        // For example, type 3 opens on "待收货" and requests ORDER_STATE "2".
        if (type==1){
            order_state = String.valueOf(0);
        }else if(type==2){
            order_state = String.valueOf(1);
        }else if (type==3){
            order_state = String.valueOf(2);
        }else if (type==4){
            order_state = String.valueOf(4);
        }

        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Each tab sets the same status code as the start-up mapping, or "" for all. It
                // resets to page 1 before reloading so the new filter's results replace the old
                // list instead of being appended.
                switch (position) {
                    case 0:
                        //重置订单状态 发送实效请求 显示所有状态订单
                        order_state = "";
                        pageNum = 1;
                        getData();
                        break;
                    case 1:
                        order_state = String.valueOf(0);
                        pageNum = 1;
                        getData();
                        break;
                    case 2:
                        order_state = String.valueOf(1);
                        pageNum = 1;
                        getData();
                        break;
                    case 3:
                        order_state = String.valueOf(2);
                        pageNum = 1;
                        getData();
                        break;
                    case 4:
                        order_state = String.valueOf(4);
                        pageNum = 1;
                        getData();
                        break;
                }

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void setAdapter() {
        // Rows are typed by how many goods an order holds. That count picks the layout, and onBind
        // branches on the same count, so the two must agree.
        mAdapter = new CommonRecyclerAdapter<OrderBean.VarList>() {

            @Override
            public int itemViewType(int position) {
                // The view type is the raw goods count. For example, an order with 3 goods gives
                // viewType 3.
                return mAdapter.getData().get(position).getShopMsg().size();
            }

            @Override
            public int setLayoutId(int viewType) {
                // More than one goods entry uses the layout with a nested list. One goods entry,
                // or none, uses the single-goods layout.
                if (viewType > 1) {
                    return R.layout.item_order_list_2;
                } else {
                    return R.layout.item_order_list_1;
                }
            }

            @Override
            public void onBind(final RecyclerViewHolder holder, final int position, final OrderBean.VarList item) {
                List<OrderBean.VarList.ShopMsg> shopMsgs = item.getShopMsg();
                // Multi-goods rows get their own adapter over this order's goods, and it is
                // rebuilt on every bind. This layout shows only images and quantities, not names.
                if (shopMsgs.size() > 1) {
                    final RecyclerView itemRecyclerView = (RecyclerView) holder.getView(R.id.itemRecyclerView);
                    CommonRecyclerAdapter<OrderBean.VarList.ShopMsg> adapter = new CommonRecyclerAdapter<OrderBean.VarList.ShopMsg>(shopMsgs) {
                        @Override
                        public int setLayoutId(int viewType) {
                            return R.layout.item_order_list_2_item;
                        }

                        @Override
                        public void onBind(RecyclerViewHolder itemHolder, int itemPosition, OrderBean.VarList.ShopMsg goods) {
                            itemHolder.setImageByUrl(R.id.im_goods, goods.getGoodsImages());
                            // SHOP_NUMBER must be a decimal integer string, because
                            // Integer.parseInt throws on anything else. The threshold is
                            // inclusive: 99 and above show "99+", so 98 shows "98" and 99 shows
                            // "99+".
                            if (Integer.parseInt(goods.getSHOP_NUMBER())>=99){
                                itemHolder.setText(R.id.shuliang,"99+");
                            }else {
                                itemHolder.setText(R.id.shuliang,goods.getSHOP_NUMBER());
                            }
                            // a tap on the nested list opens the order like a tap on the row
                            itemRecyclerView.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    if (event.getAction() == MotionEvent.ACTION_UP) {
                                        holder.itemView.performClick();
                                    }
                                    return false;
                                }
                            });
                        }
                    };
                    RecyclerManager.LinearLayoutManager(mContext, itemRecyclerView, 2);
                    itemRecyclerView.setAdapter(adapter);
                } else if (shopMsgs.size() != 0) {
                    OrderBean.VarList.ShopMsg shopMsg = shopMsgs.get(0);
                    if (IsNull.isNullOrEmpty(shopMsg)) {
                        holder.setImageByUrl(R.id.im_goods, shopMsg.getGoodsImages());
                        holder.setText(R.id.tv_goods_name, shopMsg.getGoodsName());
                        if (Integer.parseInt(shopMsg.getSHOP_NUMBER())>=99){
                            holder.setText(R.id.shuliang,"99+");
                        }else {
                            holder.setText(R.id.shuliang,shopMsg.getSHOP_NUMBER());
                        }
                    }
                }

                holder.setText(R.id.tv_title, item.getStroresName());
                holder.setText(R.id.tv_time, item.getPLACE_ORDER_DATE());
                String state;
                double order_total_amount;
                // This local shadows the tab-filter field of the same name. The click handlers
                // below capture this row's own status, not the currently selected tab.
                String order_state = item.getORDER_STATE();
                Button button1=(Button) holder.getView(R.id.button1);
                Button button2=(Button) holder.getView(R.id.button2);
                LinearLayout ll=(LinearLayout) holder.getView(R.id.ll);
                // Rows are recycled, so each listed status sets the visibility of both buttons and
                // their container. "0" shows cancel and pay, "2" shows only confirm receipt, and
                // "1", "3", "4" and "7" hide all three. The amount is the order's score total for
                // every listed status.
                switch (order_state) {
                    case "0":
                        order_total_amount=item.getsCORE_HJPRICE();
                        button1.setBackgroundResource(R.drawable.shapeheibian);
                        button1.setText("取消订单");
                        button2.setText("去支付");
                        button2.setTextColor(getResources().getColor(R.color.theme_color));
                        button1.setVisibility(View.VISIBLE);
                        button2.setVisibility(View.VISIBLE);
                        ll.setVisibility(View.VISIBLE);
                        state = "待付款";
                        break;
                    case "2":
                        order_total_amount=item.getsCORE_HJPRICE();
                        button2.setText("确认收货");
                        button2.setTextColor(getResources().getColor(R.color.theme_color));
                        button1.setVisibility(View.GONE);
                        button2.setVisibility(View.VISIBLE);
                        ll.setVisibility(View.VISIBLE);
                        state = "待收货";
                        break;
                    case "3":
                        order_total_amount=item.getsCORE_HJPRICE();
                        button1.setVisibility(View.GONE);
                        button2.setVisibility(View.GONE);
                        ll.setVisibility(View.GONE);
                        state = "已取消";
                        break;
                    case "4":
                        order_total_amount=item.getsCORE_HJPRICE();
                        button1.setVisibility(View.GONE);
                        button2.setVisibility(View.GONE);
                        ll.setVisibility(View.GONE);
                        state = "已完成";
                        break;

                    // For pending shipment the refund text and background are set on button1, but
                    // the button is then hidden along with the others.
                    case "1":
                        order_total_amount=item.getsCORE_HJPRICE();
                        button1.setText("申请退款");
                        button1.setBackgroundResource(R.drawable.shapeheibian);
                        button1.setVisibility(View.GONE);
                        button2.setVisibility(View.GONE);
                        ll.setVisibility(View.GONE);
                        state = "待发货";
                        break;
                    case "7":
                        order_total_amount=item.getsCORE_HJPRICE();
                        button1.setVisibility(View.GONE);
                        button2.setVisibility(View.GONE);
                        ll.setVisibility(View.GONE);
                        state = "已超时";
                        break;
                    // An unrecognised status shows an empty label and a zero amount, and leaves
                    // the button visibility as the recycled view last had it.
                    default:
                        state = "";
                        order_total_amount=0;
                        break;
                }
                // Builds the summary line. For example, a shop size of 3 and a score total of
                // 120.0 give "共计3件商品，￥120.0".
                holder.setText(R.id.tv_total_content, "共计" + item.getShopSize() + "件商品，￥"  +order_total_amount);
                holder.setText(R.id.tv_state, state);
                // Only statuses "0", "1", "2" and "4" open the detail screen, with detail types 1,
                // 2, 3 and 4. These match the tab indexes for those statuses. Taps on cancelled
                // ("3") or timed-out ("7") orders do nothing. Request code 1 ties the result to
                // onActivityResult's reload.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (order_state.equals("0")) {
                            Intent intent=new Intent(IntegralOrderListActivity.this,IntegralOrdDetailActivity.class);
                            intent.putExtra("VarList",(Serializable) mAdapter.getData().get(position));
                            intent.putExtra("type",1);
                            intent.putExtra("StroresName",item.getStroresName());
                            intent.putExtra("order_total_amount",item.getsCORE_HJPRICE());
                            startActivityForResult(intent,1);
                        }else if (order_state.equals("1")){
                            Intent intent=new Intent(IntegralOrderListActivity.this,IntegralOrdDetailActivity.class);
                            intent.putExtra("VarList",(Serializable) mAdapter.getData().get(position));
                            intent.putExtra("type",2);
                            intent.putExtra("StroresName",item.getStroresName());
                            intent.putExtra("order_total_amount",item.getsCORE_HJPRICE());
                            startActivityForResult(intent,1);
                        }else if (order_state.equals("2")){
                            Intent intent=new Intent(IntegralOrderListActivity.this,IntegralOrdDetailActivity.class);
                            intent.putExtra("VarList",(Serializable) mAdapter.getData().get(position));
                            intent.putExtra("type",3);
                            intent.putExtra("StroresName",item.getStroresName());
                            intent.putExtra("order_total_amount",item.getsCORE_HJPRICE());
                            startActivityForResult(intent,1);
                        } else if (order_state.equals("4")) {
                            Intent intent=new Intent(IntegralOrderListActivity.this,IntegralOrdDetailActivity.class);
                            intent.putExtra("VarList",(Serializable) mAdapter.getData().get(position));
                            intent.putExtra("type",4);
                            intent.putExtra("StroresName",item.getStroresName());
                            intent.putExtra("order_total_amount",item.getsCORE_HJPRICE());
                            startActivityForResult(intent,1);
                        }
                    }
                });




                // Cancelling is offered only for orders awaiting payment. The popup gets the order
                // ID and, on success, reloads this list through the outer getData().
                holder.setOnClickListener(R.id.button1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (order_state.equals("0")){
                            new XPopup.Builder(IntegralOrderListActivity.this).asCustom(new QuXiaoPopup(IntegralOrderListActivity.this,item.getID())).show();
                        }
                    }
                });

                holder.setOnClickListener(R.id.button2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Pay hands the payment screen a booking bean that carries only the order
                        // ID, the score total as the string "amt", and the integral and member
                        // totals. For orders awaiting receipt the same button opens the
                        // confirm-receipt popup instead.
                        if (order_state.equals("0")){
                            BookingOrderBean bookingOrderBean=new BookingOrderBean();
                            bookingOrderBean.setID(item.getID());
                            Intent intent=new Intent(IntegralOrderListActivity.this,IntegralShopingPayActivity.class);
                            intent.putExtra("bookingOrderBean",bookingOrderBean);
                            intent.putExtra("type",1);
                            intent.putExtra("amt",""+item.getsCORE_HJPRICE());
                            intent.putExtra("NTEGRAL_PRICE",item.getNTEGRAL_HJPRICE());
                            intent.putExtra("MEMBER_PRICE",item.getMEMBER_HJPRICE());
                            startActivity(intent);
                        }else if (order_state.equals("2")){
                            new XPopup.Builder(IntegralOrderListActivity.this).asCustom(new QueRenPopup(IntegralOrderListActivity.this,item.getID())).show();
                        }
                        
                    }
                });

            }
        };

        // The outer list is vertical, with 20-unit dividers in the main background colour.
        RecyclerManager.LinearLayoutManager(mContext, mRecyclerView, RecyclerView.VERTICAL);
        RecyclerManager.addItemDecoration(mRecyclerView, 20, Common.getColor(R.color.main_bg_color));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setFocusableInTouchMode(false);
        // Pull-to-refresh restarts from page 1. Load-more calls getData() with pageNum unchanged,
        // so it relies on the success callback having advanced pageNum.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            getData();
        }).setOnLoadMoreListener(refreshLayout -> {
            getData();
        });
    }

    @Override
    protected void initData() {
        // The adapter is built first because the first response writes into mAdapter. The initial
        // load always starts at page 1.
        setAdapter();
        pageNum = 1;
        getData();
    }

    @Override
    protected void getData() {
        // The stored token is sent as MEMBER_ID. Pages hold 4 orders, and MALL_TYPE "1" selects
        // the same mall that the popups update.
        String member_id = SPUtil.getString("SP_KEY_TOKEN");
        PostRequest request = OkGo.post(InfoUtils.getURL() + "app/mallmerchantsOrderList").params("MEMBER_ID", member_id).params("ORDER_STATE", order_state).params("showCount", 4).params("currentPage", pageNum).params("MALL_TYPE","1");
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The whole body is mapped onto OrderBean. Only a result of exactly "success"
                // updates the list. Any other result text is shown to the user as is.
                OrderBean bean = GsonUtil.GsonToBean(s,OrderBean.class);
                if (bean.getResult().equals("success")) {
                    Log.e("JSON", s);
                    OrderBean.Page page = bean.getPage();
                    total = page.getTotalResult();
                    List<OrderBean.VarList> varList = bean.getVarList();
                    // A non-empty first page replaces the adapter contents and installs the "暂无数据"
                    // empty view for later empty results.
                    if (!IsNull.isNullOrEmpty(varList) && pageNum == 1) {
                        mAdapter.setNewData(varList);
                        RecyclerEmptyView recyclerEmptyView=new RecyclerEmptyView(mContext);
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
                    // Both indicators are stopped whichever gesture started the request. Any other
                    // result also stops them and is shown as a toast.
                    mSmartRefreshLayout.finishRefresh();
                    mSmartRefreshLayout.finishLoadMore();
                } else {
                    mSmartRefreshLayout.finishRefresh();
                    mSmartRefreshLayout.finishLoadMore();
                    ToastUtils.showShort(bean.getResult());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Network failures also stop both indicators, so neither spinner stays active
                // after a failed request.
                super.onError(call, response, e);
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from a detail screen opened by a row tap (request code 1)
        // reloads from page 1. A cancelled return leaves the list as it is.
        if (requestCode==1&&resultCode==RESULT_OK){
            pageNum=1;
            getData();
        }
    }


    //取消订单
    public class QuXiaoPopup extends CenterPopupView {

       Context context;
       String id;
        /**
         * Both popups keep only the order ID they act on. They are inner classes, so a success
         * resets the outer pageNum and calls the outer getData().
         */
        public QuXiaoPopup(@NonNull Context context,String id) {
            super(context);
            this.context=context;
            this.id=id;
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.quxiaopop;
        }
        @Override
        protected void onCreate() {
            super.onCreate();
            // The first button closes the popup without any request.
            findViewById(R.id.button).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // Sets the order to status "3", which the list shows as "已取消" with no buttons, in mall
            // type "1".
            findViewById(R.id.button2).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    //取消订单
                    OkGo.<String>post(InfoUtils.getURL()+"wx/updateOrderState").params("ID",id).params("ORDER_STATE","3").params("MALL_TYPE","1")
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                Log.e("s", s);
                                try {
                                    // The reply is read with optString, so a missing "result" key
                                    // gives an empty string and counts as failure, which raises
                                    // the toast.
                                    JSONObject o = new JSONObject(s);
                                    String result = o.optString("result");
                                    if (result.equals("success")){
                                        pageNum = 1;
                                        getData();
                                    }else {
                                        ToastUtils.showShort("取消订单失败");
                                    }
                                    // The popup closes after either outcome. If the body is not
                                    // JSON, the exception is printed and the popup stays open.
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


        /**
         * Both size overrides return 0. The max-size and animator overrides only pass through to
         * CenterPopupView.
         */
        @Override
        protected int getPopupWidth() {
            return 0;
        }

        @Override
        protected int getPopupHeight() {
            return 0;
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
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }
    }

    //确认收货
    public class QueRenPopup extends CenterPopupView {

        Context context;
        String id;
        /**
         * Same structure as the cancel popup, but it moves an order awaiting receipt to status
         * "4", which the list labels "已完成".
         */
        public QueRenPopup(@NonNull Context context,String id) {
            super(context);
            this.context=context;
            this.id=id;
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.querenpop;
        }
        @Override
        protected void onCreate() {
            super.onCreate();
            findViewById(R.id.button).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // Confirming posts the new status for this order ID with MALL_TYPE "1". A network
            // error only runs the base callback and leaves the popup open.
            findViewById(R.id.button2).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    //确认收货
                    OkGo.<String>post(InfoUtils.getURL()+"wx/updateOrderState").params("ID",id).params("ORDER_STATE","4").params("MALL_TYPE","1")
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    Log.e("s", s);
                                    try {
                                        JSONObject o = new JSONObject(s);
                                        String result = o.optString("result");
                                        // Success reloads from page 1, so the order moves out of
                                        // the "待收货" filter. Any other result, including a missing
                                        // key, shows the failure toast.
                                        if (result.equals("success")){
                                            pageNum = 1;
                                            getData();
                                        }else {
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


        /**
         * As in the cancel popup, the width and height return 0 and the remaining overrides defer
         * to the base class.
         */
        @Override
        protected int getPopupWidth() {
            return 0;
        }

        @Override
        protected int getPopupHeight() {
            return 0;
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
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }
    }
}
