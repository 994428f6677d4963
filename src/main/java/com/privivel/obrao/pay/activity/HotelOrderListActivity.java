/*
 * Shows the hotel orders of the member whose id is read from stored preferences, as a paged,
 * pull-to-refresh list filtered by order state through five tabs. Picking a tab sets order_state,
 * resets pageNum and calls getData. getData posts the filter and page to the server, and its
 * callback writes the parsed rows into mAdapter. Each row's buttons depend on that order's own
 * state: refund opens TuiKuanPopup, and pay hands the order to HotelpayActivity. The popups post a
 * change to the server and, on success, reload from page 1 through the same getData, sharing
 * order_state, pageNum and total with the list.
 */
package com.privivel.obrao.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.privivel.obrao.pay.entity.hotelorderbean;
import com.privivel.obrao.pay.utils.DateUtil;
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

public class HotelOrderListActivity extends BaseActivity {

    /**
     * The position of each of the five tabs is the index that both the listener switch and the
     * launch extra "type" use to choose an order_state filter.
     */
    @BindView(R.id.mCommonTabLayout)
    CommonTabLayout mCommonTabLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Wraps the list. Pull-down restarts from page 1, and pull-up asks for the current pageNum;
     * both indicators are closed in every getData callback.
     */
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Index of the tab to open on, taken from the launching Intent. Values 1 to 4 also seed
     * order_state before any tab is tapped.
     */
    int type;
    /**
     * STATE filter sent with every list request. It is "" for the all tab, "0", "2", "4" or "5"
     * for the others, and stays null when the screen opens with type 0 or a value outside 1 to 4.
     */
    private String order_state;

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_hotel_order_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // A missing extra gives 0, which selects the all tab and leaves order_state unassigned.
        type = intent.getIntExtra("type", 0);

        setTitleText("我的订单");
        setLeftIcon(R.mipmap.fanhui);

        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        // The order of these titles fixes the tab indexes. Reordering them would break the
        // position-to-state mapping below and the meaning of the "type" extra.
        String[] mTitles = {"全部", "已支付", "退款成功", "已完成", "待付款"};
        for (String title : mTitles) {
            // The same drawable is passed for the selected and unselected icon, so only the title
            // tells the tabs apart.
            mTabEntities.add(new TabEntity(title, R.drawable.bg_btn_code, R.drawable.bg_btn_code));
        }
        mCommonTabLayout.setTabData(mTabEntities);

        // The tab is selected before the listener is registered, so this first selection cannot
        // trigger a load through the listener. Loading is left to initData.
        mCommonTabLayout.setCurrentTab(type);
        // Same mapping as the listener. For example, type 3 selects 已完成 and sets order_state to
        // "4", matching state 4 in the row switch.
        if (type == 1) {
            order_state = "0";
        } else if (type == 2) {
            order_state = "2";
        } else if (type == 3) {
            order_state = "4";
        } else if (type == 4) {
            order_state = "5";
        }
        // Each tab change replaces the filter and fetches again from the first page, so rows from
        // the old filter are replaced when page 1 arrives.
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Resetting pageNum to 1 in every case is needed because getData's callback
                // replaces the list only on page 1. For example, tapping 退款成功 gives STATE "2" and
                // currentPage 1.
                switch (position) {
                    case 0:
                        // The all tab sends an empty string rather than null, unlike a launch with
                        // type 0.
                        order_state = "";
                        pageNum = 1;
                        getData();
                        break;
                    case 1:
                        order_state = "0";
                        pageNum = 1;
                        getData();
                        break;
                    case 2:
                        order_state = "2";
                        pageNum =1;
                        getData();
                        break;
                    case 3:
                        order_state = "4";
                        pageNum = 1;
                        getData();
                        break;
                    case 4:
                        order_state = "5";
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

    /**
     * Holds the rows of the current filter. getData's callback writes to it, so it must exist
     * before any response arrives.
     */
    private CommonRecyclerAdapter<hotelorderbean.VarList> mAdapter;

    /**
     * Builds the row adapter, sets up the list and wires refresh and load-more to getData. It must
     * run before the first getData call.
     */
    private void setAdapter() {
        mAdapter = new CommonRecyclerAdapter<hotelorderbean.VarList>() {
            @Override
            public int setLayoutId(int i) {
                return R.layout.hotelorderitem;
            }

            @Override
            public void onBind(RecyclerViewHolder holder, int i, hotelorderbean.VarList item) {
                holder.setImageByUrl(R.id.im_goods, item.getRoomTypeUrl(), 13);
                holder.setText(R.id.tv_title, item.getHotelName());
                // Shows the number of nights, for example 共3晚 when EVEN_TOTAL is 3.
                holder.setText(R.id.jiwan,"共"+item.getEVEN_TOTAL()+"晚");
                holder.setText(R.id.tv_goods_name, item.getRoomTypeName());
                // Check-in and check-out dates are each parsed and reformatted, then joined with
                // 至.
                holder.setText(R.id.tv_time, DateUtil.date2Str2(DateUtil.fomatDate(item.getSTART_DATE())) + "至" + DateUtil.date2Str2(DateUtil.fomatDate(item.getEND_DATE())));
                // This local shadows the order_state field. Each row follows its own order's
                // state, not the tab filter.
                String order_state = item.getSTATE();
                String content = "";
                Button button1 = holder.getView(R.id.button1);
                Button button2 = holder.getView(R.id.button2);
                View view = holder.getView(R.id.view);
                LinearLayout ll = holder.getView(R.id.ll);
                // Every branch sets each toggled view because holders are reused. A state outside
                // 0 to 7 leaves content empty and the buttons as they were from the last binding
                // of that holder.
                switch (order_state) {
                    // 订单状态：0 已支付 1 已申请退款 2 退款成功 3 退款失败 4 已完成 5 待付款 6 已超时 7 订单确认
                    case "0":
                        // States 0 and 7 both show the paid amount and a 申请退款 button; they differ
                        // only in the label.
                        holder.setVisible(R.id.tv_total_content, true);
                        holder.setText(R.id.tv_total_content, "实付" + item.getAMOUNT());
                        content = "已支付";
                        button1.setText("申请退款");
                        button1.setTextColor(Color.parseColor("#DF6010"));
                        button2.setVisibility(View.GONE);
                        button1.setVisibility(View.VISIBLE);
                        ll.setVisibility(View.VISIBLE);
                        view.setVisibility(View.VISIBLE);
                        break;
                    case "1":
                        holder.setVisible(R.id.tv_total_content, true);
                        holder.setText(R.id.tv_total_content, "实付" + item.getAMOUNT());
                        content = "已申请退款";
                        button1.setVisibility(View.GONE);
                        button2.setVisibility(View.GONE);
                        ll.setVisibility(View.GONE);
                        view.setVisibility(View.GONE);
                        break;
                    case "2":
                        holder.setVisible(R.id.tv_total_content, true);
                        holder.setText(R.id.tv_total_content, "实付" + item.getAMOUNT());
                        content = "退款成功";
                        button1.setVisibility(View.GONE);
                        button2.setVisibility(View.GONE);
                        ll.setVisibility(View.GONE);
                        view.setVisibility(View.GONE);
                        break;
                    case "3":
                        holder.setVisible(R.id.tv_total_content, true);
                        holder.setText(R.id.tv_total_content, "实付" + item.getAMOUNT());
                        button1.setVisibility(View.GONE);
                        button2.setVisibility(View.GONE);
                        ll.setVisibility(View.GONE);
                        view.setVisibility(View.GONE);
                        content = "退款失败";
                        break;
                    case "4":
                        holder.setVisible(R.id.tv_total_content, true);
                        holder.setText(R.id.tv_total_content, "实付" + item.getAMOUNT());
                        button1.setVisibility(View.GONE);
                        button2.setVisibility(View.GONE);
                        ll.setVisibility(View.GONE);
                        view.setVisibility(View.GONE);
                        content = "已完成";
                        break;
                    // Only the unpaid state shows button2 as 去支付, which is the single case its
                    // click handler acts on.
                    case "5":
                        holder.setGone(R.id.tv_total_content, false);
                        button2.setText("去支付");
                        button2.setTextColor(Color.parseColor("#DF6010"));
                        button1.setVisibility(View.GONE);
                        button2.setVisibility(View.VISIBLE);
                        ll.setVisibility(View.VISIBLE);
                        view.setVisibility(View.VISIBLE);
                        content = "待付款";
                        break;
                    case "6":
                        holder.setGone(R.id.tv_total_content, false);
                        button1.setVisibility(View.GONE);
                        button2.setVisibility(View.GONE);
                        ll.setVisibility(View.GONE);
                        view.setVisibility(View.GONE);
                        content = "已超时";
                        break;
                    case "7":
                        holder.setVisible(R.id.tv_total_content, true);
                        holder.setText(R.id.tv_total_content, "实付" + item.getAMOUNT());
                        button1.setText("申请退款");
                        button1.setTextColor(Color.parseColor("#DF6010"));
                        button2.setVisibility(View.GONE);
                        button1.setVisibility(View.VISIBLE);
                        ll.setVisibility(View.VISIBLE);
                        view.setVisibility(View.VISIBLE);
                        content = "订单确认";
                        break;
                }
                // The state label is written after the switch, so it stays empty for states the
                // switch does not list.
                holder.setText(R.id.tv_state, content);
                // Holds the same value as order_state; both are captured by the click handlers
                // below.
                String finalOrder_state = order_state;
                // The row itself is given a listener that does nothing.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                // Opens the refund popup for the row's order id only when the state is 0 or 7, the
                // same states in which the switch shows this button.
                holder.setOnClickListener(R.id.button1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!order_state.equals("0") && !order_state.equals("7")) {
                        }else {
                                if (finalOrder_state.equals("0") || order_state.equals("7")) {
                                // 申请退款
                                new XPopup.Builder(HotelOrderListActivity.this).asCustom(new TuiKuanPopup(HotelOrderListActivity.this, item.getID())).show();
                            }
                        }
                    }
                });
                // Acts only for state 5. It passes the order's dates, nights, room name, amounts,
                // hotel and room type ids to HotelpayActivity.
                holder.setOnClickListener(R.id.button2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!order_state.equals("5")){
                        }else {
                                Log.e("S", item.getID());
                                Intent intent = new Intent(HotelOrderListActivity.this, HotelpayActivity.class);
                                intent.putExtra("id", item.getID());
                                // The dates sent here are parsed with fomatDateChina and formatted
                                // with date2Str, unlike the row display. START_DATE is also passed
                                // unformatted further down.
                                intent.putExtra("starttime",DateUtil.date2Str(DateUtil.fomatDateChina(item.getSTART_DATE())));
                                intent.putExtra("endtime",DateUtil.date2Str(DateUtil.fomatDateChina(item.getEND_DATE())));
                                intent.putExtra("tianshu",item.getEVEN_TOTAL());
                                intent.putExtra("name",item.getRoomTypeName());
                                // amt, MEMBER_PRICE and NTEGRAL_PRICE come from the order's
                                // payment, member-price and points amounts.
                                intent.putExtra("amt",item.getWECHANT_ALI_AMOUNT());
                                intent.putExtra("MEMBER_PRICE",item.getOBRAO_AMOUNT());
                                intent.putExtra("NTEGRAL_PRICE",item.getOBRAO_INGEGER());
                                intent.putExtra("START_DATE",item.getSTART_DATE());
                                intent.putExtra("HOTEL_ID",item.getHOTEL_ID());
                                intent.putExtra("ROOMTYPE_ID",item.getROOMTYPE_ID());
                                startActivity(intent);
                                // Closing this screen means that leaving HotelpayActivity does not
                                // return to this instance of the list.
                                finish();
                        }
                    }
                });
            }
        };
        // Vertical list with a divider of 10 in the common background colour between rows.
        RecyclerManager.LinearLayoutManager(mContext, mRecyclerView, LinearLayoutManager.VERTICAL);
        RecyclerManager.addItemDecoration(mRecyclerView, 10, Common.getColor(R.color.common_bg));
        mRecyclerView.setAdapter(mAdapter);
        // Keeps the list from taking focus in touch mode.
        mRecyclerView.setFocusableInTouchMode(false);
        // Pull-down always restarts from page 1 so the callback replaces the rows.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            getData();
        }).setOnLoadMoreListener(refreshLayout -> {
            getData();
        });
    }

    @Override
    protected void initData() {
        // The adapter is created before the first request so the response callback has mAdapter to
        // fill.
        setAdapter();
        pageNum = 1;
        getData();
    }

    @Override
    protected void getData() {
        // The stored value under SP_KEY_TOKEN is sent as MEMBER_ID, so the list is scoped to that
        // stored id.
        String MEMBER_ID = SPUtil.getString("SP_KEY_TOKEN");
        // 分页查询酒店订单
        String url = InfoUtils.getURL() + "app/hotelorderPageList";
        // Requests 10 rows of page pageNum for the current STATE filter. The callback decides
        // whether the rows replace or extend the list.
        OkGo.<String>post(url)
                .params("MEMBER_ID", MEMBER_ID)
                .params("STATE", order_state)
                .params("showCount", 10)
                .params("currentPage", pageNum)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The whole reply is mapped onto hotelorderbean. Only a result of
                        // "success" is treated as data.
                        hotelorderbean hotelorderbean = GsonUtil.GsonToBean(s, com.privivel.obrao.pay.entity.hotelorderbean.class);
                        if (hotelorderbean.getResult().equals("success")) {
                        Log.e("JSON",s);

                            hotelorderbean.Page Page = hotelorderbean.getPage();
                            // total is the server's count of matching orders. Later pages compare
                            // it with the rows already shown.
                            total = Page.getTotalResult();

                            List<com.privivel.obrao.pay.entity.hotelorderbean.VarList> data = hotelorderbean.getVarList();
                            // A non-empty first page replaces all rows, and an empty-view
                            // placeholder is installed for later empty results. pageNum is not
                            // advanced in this branch.
                            if (!IsNull.isNullOrEmpty(data) && pageNum == 1) {
                                mAdapter.setNewData(data);
                                RecyclerEmptyView emptyView = new RecyclerEmptyView(mContext);
                                emptyView.setEmptyContent("暂无数据，请稍后再试!");
                                mAdapter.setEmptyView(emptyView);
                            } else if (IsNull.isNullOrEmpty(data)) {
                                if (pageNum == 1) {
                                    mAdapter.setNewData(data);
                                    pageNum++;
                                } else if (total > mAdapter.getData().size()) {
                                    mAdapter.addData(data);
                                    pageNum++;
                                }
                            }
                            // Both indicators are finished on every result. On any other result,
                            // the toast at the else branch also runs.
                            mSmartRefreshLayout.finishRefresh();
                            // Without these calls the refresh or load-more spinner would keep
                            // running after the reply.
                            mSmartRefreshLayout.finishLoadMore();
                        } else {
                            // The toast shows the server's result value itself.
                            ToastUtils.showShort(hotelorderbean.getResult());
                            mSmartRefreshLayout.finishRefresh();
                            mSmartRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadMore();
                    }
                });
    }


    // 确认收货
    public class QueRenPopup extends CenterPopupView {
        Context context;
        String id;

        /**
         * id is the order id sent with the state update.
         */
        public QueRenPopup(@NonNull Context context, String id) {
            super(context);
            this.context = context;
            this.id = id;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            // The first button only closes the popup; nothing is sent.
            findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // Posts ORDER_STATE 4 with MALL_TYPE 0 for this order.
            findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = InfoUtils.getURL() + "wx/updateOrderState";
                    OkGo.<String>post(url)
                            .params("ID", id)
                            .params("ORDER_STATE", "4")
                            .params("MALL_TYPE", "0")
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    Log.e("s", s);
                                    try {
                                        JSONObject jsonObject = new JSONObject(s);
                                        // On success the list reloads from page 1 under the
                                        // current filter so the changed order shows its new state.
                                        // On failure a toast is shown. The popup closes either
                                        // way, but a reply that is not valid JSON leaves it open.
                                        if (jsonObject.optString("result").equals("success")) {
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

        /**
         * These three overrides return the parent's values unchanged. Only the layout and the size
         * overrides below differ from the base popup.
         */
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

        @Override
        protected int getImplLayoutId() {
            return R.layout.querenpop;
        }


        /**
         * Height and width are both returned as 0 rather than computed here.
         */
        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }
    }

    // 取消订单
    public class QuXiaoPopup extends CenterPopupView {
        Context context;
        String id;

        /**
         * id is the order id sent when the second button is pressed.
         */
        public QuXiaoPopup(@NonNull Context context, String id) {
            super(context);
            this.context = context;
            this.id = id;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            // Dismisses without sending anything.
            findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // Posts ORDER_STATE 3 with MALL_TYPE 0 for this order.
            findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = InfoUtils.getURL() + "wx/updateOrderState";
                    OkGo.<String>post(url)
                            .params("ID", id)
                            .params("ORDER_STATE", "3")
                            .params("MALL_TYPE", "0")
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    Log.e("s", s);
                                    try {
                                        JSONObject jsonObject = new JSONObject(s);
                                        // Same handling as the confirm popup. Success reloads page
                                        // 1, other results show 取消订单失败, and a reply that is not
                                        // JSON leaves the popup open.
                                        if (jsonObject.optString("result").equals("success")) {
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
                                    // Defers to the parent callback only, so the popup stays open
                                    // and the list is unchanged.
                                    super.onError(call, response, e);
                                }
                            });
                }
            });
        }

        /**
         * Returns the parent's values; only the layout below is specific to this popup.
         */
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

        @Override
        protected int getImplLayoutId() {
            // Layout with the button and button2 views used in onCreate.
            return R.layout.quxiaopop;
        }


        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }
    }

    // 退款 点击按钮
    public class TuiKuanPopup extends CenterPopupView {
        Context context;
        String id;
        EditText editText;

        /**
         * id is the order whose refund is requested; it comes from the row's item ID.
         */
        public TuiKuanPopup(@NonNull Context context, String id) {
            super(context);
            this.context = context;
            this.id = id;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            // Input field whose text is sent as the refund explanation.
            editText = findViewById(R.id.kahao);
            // Closes the popup without a request.
            findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // Sends the refund request at most once per 3 seconds for this popup instance.
            findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    long currentTime = System.currentTimeMillis();
                    // For example, a tap at time t sends the request, a second tap at t+2000 ms
                    // fails the check and shows 不要重复点击, and a tap at t+3001 ms sends again.
                    if (currentTime - mLastClickTime > TIME_INTERVAL) {
                        // 单击的操作
                        mLastClickTime = currentTime;

                        String url = InfoUtils.getURL() + "app/hotelAuditReturnAmount";
                        OkGo.<String>post(url)
                                .params("ID", id)
                                .params("RETURN_SHUOMING", editText.getText().toString())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        Log.e("s", s);
                                        try {
                                            JSONObject jsonObject = new JSONObject(s);

                                            // Success here is flag "0", not a result of success as
                                            // in the other popups. On success the list reloads
                                            // from page 1 and a confirmation toast follows.
                                            if (jsonObject.optString("flag").equals("0")) {
                                                pageNum = 1;
                                                getData();
                                                ToastUtils.showShort("退款申请成功");
                                            } else {
                                                // On failure the server's msg is shown. The popup
                                                // still closes after either outcome.
                                                ToastUtils.showShort(jsonObject.optString("msg"));
                                            }
                                            dismiss();
                                        } catch (JSONException e) {
                                            // A reply that is not valid JSON skips the dismiss, so
                                            // the popup stays open.
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        // Only defers to the parent callback. The popup stays open
                                        // and the click timestamp still blocks retries for 3
                                        // seconds.
                                        super.onError(call, response, e);
                                    }
                                });
                    } else {
                        Toast.makeText(HotelOrderListActivity.this, "不要重复点击", Toast.LENGTH_SHORT).show();
                    }

                }
            });
        }

        /**
         * These overrides return the parent's values unchanged.
         */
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

        @Override
        protected int getImplLayoutId() {
            // Layout holding the kahao input and the two buttons.
            return R.layout.tuikuanpop1;
        }


        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }

        /**
         * Starts at 0 for each new popup, so the first tap always passes the interval check.
         */
        private long mLastClickTime = 0;
        /**
         * Minimum gap in milliseconds between two accepted submit taps.
         */
        public static final long TIME_INTERVAL = 3000L;
    }

    /**
     * Popup that shows one image loaded from the given URL, with a close icon.
     */
    public class QueRenPopup4 extends CenterPopupView {
        ImageView image, guanbi;
        String url;

        public QueRenPopup4(@NonNull Context context, String url) {
            super(context);
            // The URL is kept until onCreate, when the image view exists to load it into.
            this.url = url;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            image = findViewById(R.id.image);
            guanbi = findViewById(R.id.guanbi);
            // The image is loaded only after the layout views are looked up, because image must be
            // non-null.
            GlideUtil.loadImage(url, image);
            // The close icon is the only control; it dismisses the popup.
            guanbi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        /**
         * These overrides return the parent's values unchanged.
         */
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

        @Override
        protected int getImplLayoutId() {
            // Layout providing the image and guanbi views.
            return R.layout.item_zhaopian;
        }


        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            pageNum = 1;
            getData();
        }
    }
}
