/*
 * Shows one card's bills for one year, fetched from the wx/oldBillList endpoint, and lets the user
 * change the year, switch between two transaction tabs and filter by a type. Shared fields carry
 * the query: transactiontype picks the tab, type holds the filter, and the year comes from the
 * nianfen label, which every request sends as entertime. txt_date holds the same year without
 * padding, and the step buttons parse it. Each successful response is parsed with Gson into
 * BillEnity, copied into billTextBeans and shown through a new BillAdapter. Item clicks then read
 * billTextBeans by position to open BillDetailActivity.
 */
package com.privivel.obrao.pay.activity.bill;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.AttachPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.CommonRecyclerAdapter;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.RecyclerViewHolder;
import com.privivel.obrao.pay.adapter.BillAdapter;
import com.privivel.obrao.pay.entity.BillEnity;
import com.privivel.obrao.pay.utils.DateUtil;
import com.privivel.obrao.pay.utils.DialogTool;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.WindowUtils;
import com.privivel.obrao.pay.utils.comm.Common;
import com.privivel.obrao.pay.utils.comm.StatusBarUtil;
import com.privivel.obrao.pay.utils.recycleview.RecyclerManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 账单查询
 */
public class BillActivity extends AppCompatActivity {
    private ImageView mBack;
    private TextView mChooseBalance;
    private ImageView mBalanceArrow;
    private RelativeLayout mBalanceBill;
    private TextView mIntegralBill;
    private ImageView mIntegralArrow;
    private RelativeLayout mChooseIntegral;
    private ListView mListView;
    private LinearLayout mWindow;
    /**
     * Replaced by a new list on each successful response, never cleared in place. The item click
     * listener indexes into it, so it always matches the adapter that was set last. Until the
     * first response the list view has no adapter, so no item click can reach it while it is null.
     */
    private ArrayList<BillEnity.DataBean> billTextBeans;
    /**
     * Both adapters and both popups are created on the first call of their show method and reused
     * afterwards.
     */
    private BalanceAadapter balanceAdapter = null;
    private IntegralAadapter integralAadapter = null;
    private ListPopupWindow balancePopupWindow = null;
    private ListPopupWindow integralPopupWindow = null;
    /**
     * last/next are the row areas and im1/im2 the buttons inside them. Each pair steps the year by
     * one in the same direction.
     */
    RelativeLayout last;
    RelativeLayout next;
    TextView txt_date;
    TextView nianfen;
    ImageButton im1;
    ImageButton im2;
    /**
     * Read from the launching intent in onCreate before initView, because every request sends it
     * as "cnumber".
     */
    String cnumber;
    /**
     * 1 for the first tab and 2 for the second tab, set by the two tab click listeners and sent
     * with every request.
     */
    int transactiontype = 1;
    /**
     * 99 means no type filter. A request adds the "type" parameter only when this differs from 99.
     * A filter is set only inside a success callback, to pos+1 or 4, so it takes effect only once
     * its response has arrived. Choosing a tab clears it.
     */
    int type = 99;
    /**
     * initView calls equals on it, so the launching intent must carry a "cardtype" extra. The
     * value "g" hides the second tab.
     */
    String cardtype;
    /**
     * Years offered by the year picker, newest first and ending at 2017, filled once in initView.
     */
    List<String> year1 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill);
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtil.setLightMode(this);
        // Must be read before initView and initdata run, since their requests and listeners read
        // cnumber.
        cnumber = getIntent().getStringExtra("cnumber");
        initView();
        // mBack is assigned only inside initView, so this listener can be attached only after that
        // call. It replaces the equivalent listener that initView already set.
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs after initView because it reads nianfen for the year and writes to mListView.
        initdata();
    }

    /**
     * Loads the bill list for the current transactiontype and the year in nianfen, without a type
     * filter. This path alone shows a loading dialog, and it dismisses the dialog on success or
     * error.
     */
    private void initdata() {
            // Marks the first tab as selected. The call comes from onCreate and from the first
            // tab's click, so both paths repaint it.
            mChooseBalance.setTextColor(Color.RED);
            getSharedPreferences("user", 0);
            String token = SPUtil.getString("SP_KEY_TOKEN");
            // Shown before the request starts. Both onSuccess and onError dismiss it, so it cannot
            // stay up whether the request succeeds or fails.
            DialogTool.showLoading(this);
        // entertime is nianfen's text with its two trailing spaces, e.g. "2024  ". No type
        // parameter is sent here, which matches the first tab's click resetting type to 99 before
        // calling this.
        OkGo.<String>get(InfoUtils.getURL() + "wx/oldBillList").params("token", token).params("transactiontype", transactiontype).params("cnumber", cnumber).params("entertime", nianfen.getText().toString()).execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    DialogTool.dismiss();
                    // getData must return a list, because ArrayList.addAll throws a
                    // NullPointerException when given null.
                    BillEnity billEnity = new Gson().fromJson(s, BillEnity.class);
                    List<BillEnity.DataBean> list = billEnity.getData();
                    billTextBeans = new ArrayList<>();
                    billTextBeans.addAll(list);
                    // A new adapter is built for every result instead of updating the old one, so
                    // setAdapter alone already refreshes the rows.
                    BillAdapter billAdapter = new BillAdapter(billTextBeans, getApplicationContext());
                    mListView.setAdapter(billAdapter);
                    billAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    DialogTool.dismiss();
                }
            });
        }
    /**
     * Sends the same request as initdata, used by the second tab after it sets transactiontype to
     * 2. It differs in three ways: no loading dialog, no error callback, and no tab colouring,
     * which the caller does itself.
     */
    private void initjifen() {
        getSharedPreferences("user",0);
        String token = SPUtil.getString("SP_KEY_TOKEN");
        OkGo.<String>get(InfoUtils.getURL()+"wx/oldBillList").params("token",token).params("transactiontype",transactiontype).params("cnumber", cnumber).params("entertime",nianfen.getText().toString()).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                BillEnity billEnity = new Gson().fromJson(s, BillEnity.class);
                List<BillEnity.DataBean> list = billEnity.getData();
                billTextBeans = new ArrayList<>();
                billTextBeans.addAll(list);
                BillAdapter billAdapter = new BillAdapter(billTextBeans, getApplicationContext());
                mListView.setAdapter(billAdapter);
                billAdapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * Binds the views, sets both year labels to the current year, fills year1, and attaches every
     * click listener. Listeners attached here read the shared query fields when they fire, not
     * when they are attached.
     */
    private void initView() {
        cardtype = getIntent().getStringExtra("cardtype");
        mChooseBalance = (TextView) findViewById(R.id.tv_choose_balance);
        mBalanceArrow = (ImageView) findViewById(R.id.iv_balance_arrow);
        mBalanceBill = (RelativeLayout) findViewById(R.id.rl_balance_bill);
        mIntegralBill = (TextView) findViewById(R.id.tv_integral_bill);
        mIntegralArrow = (ImageView) findViewById(R.id.iv_integral_arrow);
        mChooseIntegral = (RelativeLayout) findViewById(R.id.rl_choose_integral);
        mListView = (ListView) findViewById(R.id.mListView);
        TextView text = (TextView) findViewById(R.id.text);
        txt_date = (TextView) findViewById(R.id.txt_date);
        nianfen = (TextView) findViewById(R.id.nianfen);
        // txt_date gets the bare year, which the step buttons parse. nianfen gets the year plus
        // two spaces, which Integer.valueOf could not parse.
        txt_date.setText(DateUtil.getYear());
        nianfen.setText( DateUtil.getYear()+"  ");
        Calendar date = Calendar.getInstance();
        int y = date.get(Calendar.YEAR)-2017;

        for (int i=0;i<y;i++){
            // For every i below y, year minus i minus 2017 stays above zero, so each loop pass
            // adds one year.
            if (date.get(Calendar.YEAR)-i-2017>0) {
                year1.add("" + (date.get(Calendar.YEAR) - i));
            }
        }
        year1.add("2017");
        // año menos
        last = (RelativeLayout) findViewById(R.id.last);
        im1 = (ImageButton) findViewById(R.id.im1);
        // Opens the year picker attached below nianfen, limited to 600 px high. Its rows come from
        // year1.
        nianfen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(BillActivity.this)
                        .atView(nianfen)
                        .maxHeight(600)
                        // 设置自己的自定义弹窗类
                        .asCustom(new QueRenPopup6(BillActivity.this,year1))
                        .show();
            }
        });
        im1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // txt_date must hold a plain integer, or Integer.valueOf throws. Both labels
                // change here, and the request reads entertime from nianfen.
                int d = Integer.valueOf(txt_date.getText().toString());

                // No bound is checked, so stepping can go below 2017 or past the current year,
                // outside the entries in year1.
                txt_date.setText((d - 1) + "");
                nianfen.setText((d - 1) + "  ");
                String token = SPUtil.getString("SP_KEY_TOKEN");
                HttpParams params = new HttpParams();
                params.put("token",token);
                params.put("transactiontype", transactiontype);
                params.put("cnumber", cnumber);
                params.put("entertime", nianfen.getText().toString());
                // Keeps a filter chosen from a popup, so changing the year reloads the same type.
                // After a tab click, type is 99 and the request is unfiltered.
                if (type!=99){
                    params.put("type",type);
                }
                // This request copies its result into billTextBeans and the list view the same way
                // initdata does, but it shows no loading dialog.
                OkGo.<String>get(InfoUtils.getURL()+"wx/oldBillList").params(params).execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        BillEnity billEnity = new Gson().fromJson(s, BillEnity.class);
                        List<BillEnity.DataBean> list = billEnity.getData();
                        billTextBeans = new ArrayList<>();
                        billTextBeans.addAll(list);
                        BillAdapter billAdapter = new BillAdapter(billTextBeans, getApplicationContext());
                        mListView.setAdapter(billAdapter);
                        billAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        // Does exactly what im1 does, so a tap anywhere on the row, or on its button, moves one
        // year back.
        last.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int d = Integer.valueOf(txt_date.getText().toString());

                txt_date.setText((d - 1) + "");
                nianfen.setText((d - 1) + "  ");
                String token = SPUtil.getString("SP_KEY_TOKEN");
                HttpParams params = new HttpParams();
                params.put("token",token);
                params.put("transactiontype", transactiontype);
                params.put("cnumber", cnumber);
                params.put("entertime", nianfen.getText().toString());
                if (type!=99){
                    params.put("type",type);
                }
                OkGo.<String>get(InfoUtils.getURL()+"wx/oldBillList").params(params).execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        BillEnity billEnity = new Gson().fromJson(s, BillEnity.class);
                        List<BillEnity.DataBean> list = billEnity.getData();
                        billTextBeans = new ArrayList<>();
                        billTextBeans.addAll(list);
                        BillAdapter billAdapter = new BillAdapter(billTextBeans, getApplicationContext());
                        mListView.setAdapter(billAdapter);
                        billAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        next = (RelativeLayout) findViewById(R.id.next);

        im2 = (ImageButton) findViewById(R.id.im2);
        // Moves one year forward. It reads and writes the same fields as the backward step and
        // sends the same request.
        im2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int d = Integer.valueOf(txt_date.getText().toString());
                txt_date.setText((d + 1) + "");
                nianfen.setText((d + 1) + "  ");
                String token = SPUtil.getString("SP_KEY_TOKEN");
                HttpParams params = new HttpParams();
                params.put("token",token);
                params.put("transactiontype", transactiontype);
                params.put("cnumber", cnumber);
                params.put("entertime", nianfen.getText().toString());
                if (type!=99){
                    params.put("type",type);
                }

                OkGo.<String>get(InfoUtils.getURL()+"wx/oldBillList").params(params).execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        BillEnity billEnity = new Gson().fromJson(s, BillEnity.class);
                        List<BillEnity.DataBean> list = billEnity.getData();
                        billTextBeans = new ArrayList<>();
                        billTextBeans.addAll(list);
                        BillAdapter billAdapter = new BillAdapter(billTextBeans, getApplicationContext());
                        mListView.setAdapter(billAdapter);
                        billAdapter.notifyDataSetChanged();
                    }
                });

            }
        });
        // Does exactly what im2 does, so a tap anywhere on the row, or on its button, moves one
        // year forward.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int d = Integer.valueOf(txt_date.getText().toString());
                txt_date.setText((d + 1) + "");
                nianfen.setText((d + 1) + "  ");
                String token = SPUtil.getString("SP_KEY_TOKEN");
                HttpParams params = new HttpParams();
                params.put("token",token);
                params.put("transactiontype", transactiontype);
                params.put("cnumber", cnumber);
                params.put("entertime", nianfen.getText().toString());
                if (type!=99){
                    params.put("type",type);
                }

                OkGo.<String>get(InfoUtils.getURL()+"wx/oldBillList").params(params).execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        BillEnity billEnity = new Gson().fromJson(s, BillEnity.class);
                        List<BillEnity.DataBean> list = billEnity.getData();
                        billTextBeans = new ArrayList<>();
                        billTextBeans.addAll(list);
                        BillAdapter billAdapter = new BillAdapter(billTextBeans, getApplicationContext());
                        mListView.setAdapter(billAdapter);
                        billAdapter.notifyDataSetChanged();
                    }
                });

            }
        });

        // For card type "g", the first tab is relabelled and both the text view and the second
        // tab's area are hidden. This leaves only transactiontype 1 reachable.
        if (cardtype.equals("g")){
            mChooseBalance.setText("积分(专用)账单");
            text.setVisibility(View.GONE);
            mChooseIntegral.setVisibility(View.GONE);
        }

        mListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        Intent intent = new Intent(getApplicationContext(), BillDetailActivity.class);
                        // i is the row position in the adapter, which was built from this same
                        // billTextBeans list, so the indices line up. amount is turned into a
                        // string by concatenation before it is passed on.
                        intent.putExtra("cnumber",billTextBeans.get(i).getCnumber());
                        intent.putExtra("amount",billTextBeans.get(i).getAmount()+"");
                        intent.putExtra("transactionname",billTextBeans.get(i).getTransactionname());
                        intent.putExtra("typemc",billTextBeans.get(i).getTypemc());
                        intent.putExtra("entertime",billTextBeans.get(i).getCDATE());
                        intent.putExtra("typedetailmc",billTextBeans.get(i).getTypedetailmc());
                        intent.putExtra("serialnumber",billTextBeans.get(i).getSerialnumber());
                        intent.putExtra("type",billTextBeans.get(i).getType());

                        startActivity(intent);

                    }
                });

        // Its measured width sizes both popups. It is read when a popup opens, after layout has
        // run.
        mWindow = (LinearLayout) findViewById(R.id.mWindow);

        // Only the arrow opens the type filter popup. A tap on the tab label itself reloads
        // without a filter.
        mBalanceArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBalancePopupWindow(mBalanceBill);


            }
        });
        // Switching to the first tab drops any filter and reloads with a loading dialog, then
        // paints this tab red and the other one black.
        mChooseBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                transactiontype = 1;
                type = 99;
                initdata();
                mChooseBalance.setTextColor(Color.RED);
                mIntegralBill.setTextColor(Color.BLACK);
            }
        });
        // Switching to the second tab drops any filter and reloads through initjifen, then swaps
        // the tab colours.
        mIntegralBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                transactiontype = 2;
                type = 99;
                initjifen();
                mIntegralBill.setTextColor(Color.RED);
                mChooseBalance.setTextColor(Color.BLACK);

            }
        });
        // Opens the second tab's filter popup, anchored on that tab's area.
        mIntegralArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showIntegralPopupWindow(mChooseIntegral);

            }
        });


        // Assigned here, near the end of initView, which is why onCreate can attach its own
        // listener to it only after initView returns.
        mBack = (ImageView) findViewById(R.id.iv_back);

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }

    /**
     * Lazily creates the popup on the first call. The adapter, item listener and dismiss listener
     * are attached only while balanceAdapter is still null, so once per activity. Anchor, offset,
     * width and modality are set again on every call before show().
     */
    @SuppressLint("ResourceAsColor")
    public void showBalancePopupWindow(View anchor) {
        if (balancePopupWindow == null) {
            balancePopupWindow = new ListPopupWindow(this);
        }
        if (balanceAdapter == null) {
            balanceAdapter = new BalanceAadapter(this, android.R.layout.simple_list_item_1);
            balancePopupWindow.setAdapter(balanceAdapter);
            balancePopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int pos, long id) {
                    String token = SPUtil.getString("SP_KEY_TOKEN");
                    // Row position pos maps to type pos+1. For example, the third row (pos 2)
                    // sends type=3. The current transactiontype is sent as it stands.
                    OkGo.<String>get(InfoUtils.getURL()+"wx/oldBillList").params("token",token).params("transactiontype",transactiontype).params("cnumber", cnumber).params("type",pos+1).params("entertime",nianfen.getText().toString()).execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            type=pos+1;
                            BillEnity billEnity = new Gson().fromJson(s, BillEnity.class);
                            List<BillEnity.DataBean> list = billEnity.getData();
                            billTextBeans = new ArrayList<>();
                            billTextBeans.addAll(list);
                            BillAdapter billAdapter = new BillAdapter(billTextBeans, getApplicationContext());
                            mListView.setAdapter(billAdapter);
                            billAdapter.notifyDataSetChanged();
                        }
                    });

                    // Closes the popup right after the request starts, without waiting for the
                    // response.
                    balancePopupWindow.dismiss();

                }
            });
            balancePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mChooseBalance.setTextColor(Color.BLACK);
                    mBalanceArrow.setImageResource(R.mipmap.icon_zhangdan_guanbijiantou);
                }
            });


        }
        balancePopupWindow.setAnchorView(anchor);
        // A 5 dp gap below the anchor, converted to pixels for the current screen density.
        balancePopupWindow.setVerticalOffset(dip2px(this, 5));
        balancePopupWindow.setWidth(mWindow.getWidth());
        balancePopupWindow.setModal(true);
        balancePopupWindow.show();
        // Applied after show() to mark the tab as open. The dismiss listener resets it.
        mChooseBalance.setTextColor(getApplicationContext().getResources().getColor(R.color.colorAccent));
        mBalanceArrow.setImageResource(R.mipmap.open);
    }

    /**
     * Follows the same lazy create-once pattern as showBalancePopupWindow, but for the second tab.
     * Its two rows map to different type codes.
     */
    public void showIntegralPopupWindow(View anchor) {
        if (integralPopupWindow == null) {
            integralPopupWindow = new ListPopupWindow(this);
        }
        if (integralAadapter == null) {
            integralAadapter = new IntegralAadapter(this, android.R.layout.simple_list_item_1);
            integralPopupWindow.setAdapter(integralAadapter);
            integralPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int pos, long id) {
                    // Row 0 sends type 4. Any other row sends pos+1, so row 1 sends type 2. The
                    // mapping is therefore row 0 → 4 and row 1 → 2.
                    if (pos==0){
                        getSharedPreferences("user", 0);
                        String token = SPUtil.getString("SP_KEY_TOKEN");
                        OkGo.<String>get(InfoUtils.getURL()+"wx/oldBillList").params("token",token).params("transactiontype",transactiontype).params("type",4).params("cnumber", cnumber).params("entertime",nianfen.getText().toString()).execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                type=4;
                                BillEnity billEnity = new Gson().fromJson(s, BillEnity.class);
                                List<BillEnity.DataBean> list = billEnity.getData();
                                billTextBeans = new ArrayList<>();
                                billTextBeans.addAll(list);
                                BillAdapter billAdapter = new BillAdapter(billTextBeans, getApplicationContext());
                                mListView.setAdapter(billAdapter);
                                billAdapter.notifyDataSetChanged();
                            }
                        });
                    }else {
                        getSharedPreferences("user", 0);
                        String token = SPUtil.getString("SP_KEY_TOKEN");
                        OkGo.<String>get(InfoUtils.getURL()+"wx/oldBillList").params("token",token).params("transactiontype",transactiontype).params("type",pos+1).params("cnumber", cnumber).params("entertime",nianfen.getText().toString()).execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                type=pos+1;
                                BillEnity billEnity = new Gson().fromJson(s, BillEnity.class);
                                List<BillEnity.DataBean> list = billEnity.getData();
                                billTextBeans = new ArrayList<>();
                                billTextBeans.addAll(list);
                                BillAdapter billAdapter = new BillAdapter(billTextBeans, getApplicationContext());
                                mListView.setAdapter(billAdapter);
                                billAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                    // Runs whichever branch was taken, immediately after its request starts.
                    integralPopupWindow.dismiss();
                }

            });
            // Restores the tab's black text and closed arrow icon when the popup closes, whether
            // by selection or by tapping outside.
            integralPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                @SuppressLint("ResourceAsColor")
                public void onDismiss() {
                    mIntegralBill.setTextColor(getApplicationContext().getResources().getColor(R.color.black));
                    mIntegralArrow.setImageResource(R.mipmap.icon_zhangdan_guanbijiantou);

                }
            });

        }
        integralPopupWindow.setAnchorView(anchor);
        integralPopupWindow.setVerticalOffset(dip2px(this, 5));
        integralPopupWindow.setWidth(mWindow.getWidth());
        integralPopupWindow.setModal(true);
        integralPopupWindow.show();
        mIntegralBill.setTextColor(getApplicationContext().getResources().getColor(R.color.colorAccent));
        mIntegralArrow.setImageResource(R.mipmap.open);
    }

    /**
     * Serves a fixed array of four labels by overriding getCount and getItem, instead of using
     * ArrayAdapter's own list. Row i stands for filter type i+1.
     */
    private class BalanceAadapter extends ArrayAdapter {
        private LayoutInflater inflater;
        private int res;
        private String[] strs = { "充欧宝", "消费","兑欧宝","转账"};

        public BalanceAadapter(Context context, int resource) {
            super(context, resource);
            this.inflater = LayoutInflater.from(context);
            this.res = resource;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled row views are reused, so text, colour, size and background are reapplied on
            // every call.
            if (convertView == null) {
                convertView = inflater.inflate(res, null);
            }
            TextView text = (TextView) convertView.findViewById(android.R.id.text1);
            text.setText(getItem(position));
            text.setTextColor(Color.BLACK);
            text.setTextSize(16);
            convertView.setBackgroundColor(Color.WHITE);
            return convertView;
        }

        @Override
        public String getItem(int position) {
            return strs[position];
        }

        @Override
        public int getCount() {
            return strs.length;
        }
    }

    /**
     * Works like BalanceAadapter but with two labels. Row 0 stands for type 4 and row 1 for type
     * 2, as showIntegralPopupWindow maps them.
     */
    private class IntegralAadapter extends ArrayAdapter {
        private LayoutInflater inflater;
        private int res;
        private String[] strs = { "转账","消费"};

        public IntegralAadapter(Context context, int resource) {
            super(context, resource);
            this.inflater = LayoutInflater.from(context);
            this.res = resource;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(res, null);
            }
            TextView text = (TextView) convertView.findViewById(android.R.id.text1);
            text.setText(getItem(position));
            text.setTextColor(Color.BLACK);
            text.setTextSize(16);
            convertView.setBackgroundColor(Color.WHITE);
            return convertView;
        }

        @Override
        public String getItem(int position) {
            return strs[position];
        }

        @Override
        public int getCount() {
            return strs.length;
        }
    }

    /**
     * Multiplies by screen density and adds 0.5 before the int cast truncates, so the result
     * rounds to the nearest pixel. For example, 5 dp at density 2.75 gives 13.75 + 0.5 = 14.25,
     * which becomes 14.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Year picker attached to nianfen, listing the strings it is given (year1). Tapping a year
     * sets both labels, reloads with the current transactiontype and filter, and closes the
     * picker.
     */
    public class QueRenPopup6 extends AttachPopupView {
        List<String> dataBeans;
        Context context;

        public QueRenPopup6(@NonNull Context context,List<String> dataBeans) {
            super(context);
            this.context = context;
            this.dataBeans = dataBeans;
        }
        @Override
        protected int getImplLayoutId() {
            return R.layout.itemchang2;
        }

        RecyclerView mRecyclerView;
        private CommonRecyclerAdapter<String> mAdapter;
        /**
         * super.onCreate inflates the layout first, so the RecyclerView lookup needs it.
         * setAdapter must run before setNewData, because mAdapter is null until then.
         */
        @Override
        protected void onCreate() {
            super.onCreate();
            mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
            setAdapter();
            mAdapter.setNewData(dataBeans);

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

        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }

        //适配器
        private void setAdapter() {
            mAdapter = new CommonRecyclerAdapter<String>() {
                @Override
                public int setLayoutId(int type) {
                    return R.layout.item_changtext1;
                }

                @Override
                protected void onBind(RecyclerViewHolder holder, int position, String item) {

                    holder.setText(R.id.text1, item);
                    holder.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // nianfen gets the padded form that requests send, and txt_date gets
                            // the bare year that the step buttons parse. This keeps the two labels
                            // as consistent as the step buttons keep them.
                            nianfen.setText(item+"  ");
                            txt_date.setText(item);
                            String token = SPUtil.getString("SP_KEY_TOKEN");
                            HttpParams params = new HttpParams();
                            params.put("token",token);
                            params.put("transactiontype", transactiontype);
                            params.put("cnumber", cnumber);
                            params.put("entertime", nianfen.getText().toString());
                            if (type!=99){
                                params.put("type",type);
                            }
                            OkGo.<String>get(InfoUtils.getURL()+"wx/oldBillList").params(params).execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    BillEnity billEnity = new Gson().fromJson(s, BillEnity.class);
                                    List<BillEnity.DataBean> list = billEnity.getData();
                                    billTextBeans = new ArrayList<>();
                                    billTextBeans.addAll(list);
                                    BillAdapter billAdapter = new BillAdapter(billTextBeans, getApplicationContext());
                                    mListView.setAdapter(billAdapter);
                                    billAdapter.notifyDataSetChanged();
                                }
                            });
                            // Closes the picker immediately after the request starts, without
                            // waiting for the response.
                            dismiss();
                        }
                    });
                    // Hides the divider view on the last row only.
                    if (position==dataBeans.size()-1){
                        holder.setVisible(R.id.view,false);
                    }
                }

            };
            RecyclerManager.LinearLayoutManager(BillActivity.this, mRecyclerView, 1);
            RecyclerManager.addItemDecoration(mRecyclerView, 1, Common.getColor(R.color.gray_line));
            // The adapter is attached after the layout manager and divider are set up. Its data
            // arrives afterwards, through setNewData in onCreate.
            mRecyclerView.setAdapter(mAdapter);
            //禁止RecyclerView被焦点问题
            mRecyclerView.setFocusableInTouchMode(false);
        }
    }
}
