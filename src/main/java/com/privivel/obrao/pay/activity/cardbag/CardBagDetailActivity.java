/*
 * Shows one card's detail screen: the card type, number, integral and balance passed in through
 * Intent extras, four actions on the card, and a paged list of records fetched for the card.
 * onCreate reads the extras and calls initView, which finds the views and wires each action button
 * to a bottom dialog. onResume then resets paging, rebuilds the list adapter and requests page 1
 * from app/advOrderList, and the load-more listener requests later pages. The report-loss,
 * cancel-report and cancel-card dialogs post the typed password to app/appParentCard with
 * different uptype values, while the change-card dialog checks the password first and then opens
 * ChangeCardBindingActivity. The dialogs share the mInput and mDialog fields, and the inner popup
 * submits through comit using the uuid created in onCreate.
 */
package com.privivel.obrao.pay.activity.cardbag;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.GuiHuanSuccesActivity;
import com.privivel.obrao.pay.activity.ZanZhiDetail;
import com.privivel.obrao.pay.activity.base.BaseApplication;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.CommonRecyclerAdapter;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.RecyclerViewHolder;
import com.privivel.obrao.pay.entity.CommonBean;
import com.privivel.obrao.pay.entity.UserIntegralAndBalanceInfor;
import com.privivel.obrao.pay.entity.ZanZhiJiluBean;
import com.privivel.obrao.pay.utils.DialogTool;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.WindowUtils;
import com.privivel.obrao.pay.utils.comm.ActivityManager;
import com.privivel.obrao.pay.utils.comm.IsNull;
import com.privivel.obrao.pay.utils.comm.ToastUtils;
import com.privivel.obrao.pay.utils.gson.GsonUtil;
import com.privivel.obrao.pay.utils.recycleview.RecyclerEmptyView;
import com.privivel.obrao.pay.utils.recycleview.RecyclerManager;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 卡包详情
 */
public class CardBagDetailActivity extends AppCompatActivity {

    private ImageView mBack;
    /**
     * Password field of whichever card dialog was opened last; each dialog method reassigns it,
     * and the confirm callbacks read it only when clicked.
     */
    private EditText mInput;
    private int originalW, originalH;
    /**
     * The most recently created card dialog; every dismiss call, including those inside network
     * callbacks, goes through this field, so they act on whichever dialog was opened last.
     */
    private AlertDialog mDialog;
    private TextView card_bag_detail_card_type;
    private TextView card_bag_detail_card_number;
    private TextView card_bag_detail_integral;
    private TextView card_bag_detail_balance;
    private LinearLayout ll_card_bag_detail_report_the_loss;
    private LinearLayout ll_card_bag_detail_cancel_report_the_loss;
    private LinearLayout ll_card_bag_detail_change_card;
    private LinearLayout ll_card_bag_detail_cancellation_card;
    /**
     * Card number from the cnumber extra, sent with every card action and handed on to
     * ChangeCardBindingActivity.
     */
    private String cnumber;
    /**
     * Values from Intent extras: cardtype is shown as text, cardtype1 equal to "g" switches the
     * integral and balance layout, baozhenamount and OBRAO_TPT fill the two summary fields in
     * onResume, and id is the CARD_ID for the record list and for comit.
     */
    String cardtype, cardtype1,baozhenamount,OBRAO_TPT,id;

    LinearLayout layout,layout1;
    RelativeLayout re;

    /**
     * Assigned by findViewById in initView; setAdapter configures load-more on it and getData ends
     * each load through it.
     */
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    TextView text,zanzhi,jifen;

    RecyclerView mRecyclerView;
    /**
     * Paging totals copied from the latest successful page response; totalPage stays 0 until then,
     * so a load-more before the first response only stops the spinner.
     */
    int totalPage, total;
    /**
     * Rebuilt on every onResume, so list contents never carry over from an earlier resume.
     */
    private CommonRecyclerAdapter<ZanZhiJiluBean.VarList> mAdapter;

    RelativeLayout re1,re2;

    private Handler mHandler;
    private boolean loading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before initView, and initView must run here because onResume, which
        // always follows onCreate, uses the views it finds.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_bag_detail);
        WindowUtils.setStatusBarFullTransparent(this);
        // baozhenamount may be absent; onResume falls back to 0.00 for both summary fields in that
        // case.
        baozhenamount = getIntent().getStringExtra("baozhenamount");
        id = getIntent().getStringExtra("id");
        OBRAO_TPT = getIntent().getStringExtra("OBRAO_TPT");
        // One id per activity instance, used by comit as the order ID; comit's error path sets it
        // to null, and the popup then refuses to submit until the activity is created again.
        uuid = BaseApplication.get32UUID();
        ActivityManager.getInstance().add(this);
        initView();
    }

    String uuid;

    /**
     * Page number sent as currentPage; onResume resets it to 1 before each fresh load.
     */
    int pageNum=1;
    @Override
    protected void onResume() {
        // Runs on every return to the foreground, for example back from ZanZhiDetail or
        // ChangeCardBindingActivity, so the list is rebuilt and page 1 is fetched again each time.
        super.onResume();
        mRecyclerView.setVisibility(View.VISIBLE);
        re.setVisibility(View.VISIBLE);
        re1.setVisibility(View.VISIBLE);
        re2.setVisibility(View.VISIBLE);
        // Without a baozhenamount extra both summary fields show 0.00; otherwise the two extras
        // are shown as passed.
        if (baozhenamount==null){
            zanzhi.setText("0.00");
            jifen.setText("0.00");
        }else {
            zanzhi.setText(baozhenamount);
            jifen.setText(OBRAO_TPT);
        }
        pageNum=1;
        // The adapter must exist before getData runs, since the response callback writes into
        // mAdapter.
        setAdapter();
        getData();
    }

    private void initView() {
        layout = findViewById(R.id.layout);
        layout1 = findViewById(R.id.layout1);
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        re1 = findViewById(R.id.re1);
        re = findViewById(R.id.re);
        text = findViewById(R.id.text);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        zanzhi = findViewById(R.id.zanzhi);
        jifen = findViewById(R.id.jifen);
        re2 = findViewById(R.id.re2);
        mBack = findViewById(R.id.iv_back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes only this screen; no request is pending on it.
                CardBagDetailActivity.this.finish();
            }
        });
        cnumber = getIntent().getStringExtra("cnumber");
        cardtype = getIntent().getStringExtra("cardtype");
        cardtype1 = getIntent().getStringExtra("cardtype1");
        String balance=getIntent().getStringExtra("totalamount");
        String integral=getIntent().getStringExtra("totalintegral");
        // totalintegral must be a decimal string: a missing or non-numeric extra makes the
        // BigDecimal constructor throw. ROUND_DOWN truncates toward zero, so "12.3456" becomes
        // 12.34 and "-1.239" becomes -1.23 rather than being rounded.
        double kaccount = new BigDecimal(integral).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();

        card_bag_detail_card_type = findViewById(R.id.card_bag_detail_card_type);
        card_bag_detail_card_type.setText(cardtype);

        card_bag_detail_card_number = findViewById(R.id.card_bag_detail_card_number);
        card_bag_detail_card_number.setText(cnumber);

        card_bag_detail_integral = findViewById(R.id.card_bag_detail_integral);
        // The formatter drops trailing zeros, so 12.30 shows as 12.3 and 5.00 as 5.
        card_bag_detail_integral.setText(doubleTransitionString(kaccount, 2));

        // totalamount follows the same rule as the integral: it must be numeric and is truncated
        // to two places, e.g. "99.999" becomes 99.99.
        double yueDoublestr = new BigDecimal(balance).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
        card_bag_detail_balance = findViewById(R.id.card_bag_detail_balance);
        card_bag_detail_balance.setText(doubleTransitionString(yueDoublestr, 2));

        /**
         * 挂失
         */
        ll_card_bag_detail_report_the_loss = findViewById(R.id.ll_card_bag_detail_report_the_loss);
        TextView card_bag_detail_integral_string = findViewById(R.id.card_bag_detail_integral_string);
        TextView yue = findViewById(R.id.yue);
        // cardtype1 must be present, since equals is called on it. For "g" cards the integral
        // label is replaced, the integral field shows the truncated balance instead of the
        // integral, and the balance label and value are hidden.
        if (cardtype1.equals("g")) {
            card_bag_detail_integral_string.setText("积分(专用)");
            card_bag_detail_integral.setText(doubleTransitionString(yueDoublestr, 2));
            yue.setVisibility(View.GONE);
            card_bag_detail_balance.setVisibility(View.GONE);
        }
        // All four action buttons open dialogs built from the same dialog_card_bag_input layout;
        // they differ only in the request sent on confirm.
        ll_card_bag_detail_report_the_loss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogguashi();
            }
        });
        /**
         * 解挂
         */
        ll_card_bag_detail_cancel_report_the_loss = findViewById(R.id.ll_card_bag_detail_cancel_report_the_loss);
        ll_card_bag_detail_cancel_report_the_loss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogjiegua();
            }
        });

        /**
         * 换卡绑定
         */
        ll_card_bag_detail_change_card = findViewById(R.id.ll_card_bag_detail_change_card);
        ll_card_bag_detail_change_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialoghuanka();
            }
        });

        /**
         * 注销卡
         */
        ll_card_bag_detail_cancellation_card = findViewById(R.id.ll_card_bag_detail_cancellation_card);
        ll_card_bag_detail_cancellation_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogxiaoka();
            }
        });

    }

    /**
     * 挂失
     */
    private void dialogguashi() {

        View viewRoot = LayoutInflater.from(CardBagDetailActivity.this).inflate(R.layout.dialog_card_bag_input, null, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(CardBagDetailActivity.this);
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });

        // Reassigning the shared field means the confirm callback below reads whichever dialog's
        // input is current at click time.
        mInput = viewRoot.findViewById(R.id.et_input);
        Button yes = viewRoot.findViewById(R.id.bt_check);
        ImageView no = viewRoot.findViewById(R.id.iv_close);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSharedPreferences("user", MODE_PRIVATE);
                // Session token stored by SPUtil under SP_KEY_TOKEN, sent as a form parameter
                // together with the card number and the typed password.
                String token = SPUtil.getString("SP_KEY_TOKEN");
                // uptype 1 is sent here; dialogjiegua sends 2 and dialogxiaoka sends 4 to the same
                // endpoint. The password is sent exactly as typed, with no empty check.
                PostRequest params = OkGo.post(InfoUtils.getURL() + "app/appParentCard").
                        params("uptype", 1).
                        params("token", token).
                        params("cnumber", cnumber).
                        params("cpassword", mInput.getText().toString());
                params.execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson mGson = new Gson();
                        // The body is parsed into UserIntegralAndBalanceInfor only for its code
                        // and msg; code 200 and any other code both show the server message and
                        // close the dialog.
                        UserIntegralAndBalanceInfor integralAndBalanceInfor = mGson.fromJson(s, UserIntegralAndBalanceInfor.class);
                        String msg = integralAndBalanceInfor.getMsg();
                        if (integralAndBalanceInfor.getCode() == 200) {
                            DialogTool.showToastDialog(CardBagDetailActivity.this, msg);
                            mDialog.dismiss();
                        } else {
                            DialogTool.showToastDialog(CardBagDetailActivity.this, msg);
                            mDialog.dismiss();
                        }
                    }
                });
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        // The window changes below act on the created dialog's window and run after show.
        mDialog = builder.setView(viewRoot).create();
        mDialog.show();

        // Lowers the dim behind the dialog to 0.2.
        setScreenBgLight(mDialog);
        Window dialogWindow = mDialog.getWindow();
        // Clearing the window background leaves only the inflated layout visible.
        dialogWindow.setBackgroundDrawable(null);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Anchors the dialog to the bottom edge at full display width and a fixed height of 500
        // pixels, whatever the screen density.
        lp.gravity = Gravity.BOTTOM;
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        lp.width = display.getWidth();
        lp.height = 500;
        dialogWindow.setAttributes(lp);
    }

    /**
     * 解挂
     */
    private void dialogjiegua() {

        // Same flow as dialogguashi: shared input field, confirm posts to app/appParentCard, and
        // any response code shows the message and closes the dialog.
        View viewRoot = LayoutInflater.from(CardBagDetailActivity.this).inflate(R.layout.dialog_card_bag_input, null, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(CardBagDetailActivity.this);
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });

        mInput = viewRoot.findViewById(R.id.et_input);
        Button yes = viewRoot.findViewById(R.id.bt_check);
        ImageView no = viewRoot.findViewById(R.id.iv_close);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSharedPreferences("user", MODE_PRIVATE);
                String token = SPUtil.getString("SP_KEY_TOKEN");
                // Only uptype differs from the report-loss request: 2 here.
                PostRequest params = OkGo.post(InfoUtils.getURL() + "app/appParentCard").
                        params("uptype", 2).
                        params("token", token).
                        params("cnumber", cnumber).
                        params("cpassword", mInput.getText().toString());
                params.execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson mGson = new Gson();
                        UserIntegralAndBalanceInfor integralAndBalanceInfor = mGson.fromJson(s, UserIntegralAndBalanceInfor.class);
                        String msg = integralAndBalanceInfor.getMsg();
                        if (integralAndBalanceInfor.getCode() == 200) {
                            DialogTool.showToastDialog(CardBagDetailActivity.this, msg);
                            mDialog.dismiss();
                        } else {
                            DialogTool.showToastDialog(CardBagDetailActivity.this, msg);
                            mDialog.dismiss();
                        }
                    }
                });
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        mDialog = builder.setView(viewRoot).create();
        mDialog.show();

        setScreenBgLight(mDialog);
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setBackgroundDrawable(null);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        lp.width = display.getWidth();
        lp.height = 500;
        dialogWindow.setAttributes(lp);
    }

    /**
     * 注销卡
     */
    private void dialogxiaoka() {

        // Same dialog and response handling as dialogguashi, but confirm sends uptype 4.
        View viewRoot = LayoutInflater.from(CardBagDetailActivity.this).inflate(R.layout.dialog_card_bag_input, null, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(CardBagDetailActivity.this);
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });

        mInput = viewRoot.findViewById(R.id.et_input);
        Button yes = viewRoot.findViewById(R.id.bt_check);
        ImageView no = viewRoot.findViewById(R.id.iv_close);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSharedPreferences("user", MODE_PRIVATE);
                String token = SPUtil.getString("SP_KEY_TOKEN");
                PostRequest params = OkGo.post(InfoUtils.getURL() + "app/appParentCard").
                        params("uptype", 4).
                        params("token", token).
                        params("cnumber", cnumber).
                        params("cpassword", mInput.getText().toString());
                params.execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson mGson = new Gson();
                        UserIntegralAndBalanceInfor integralAndBalanceInfor = mGson.fromJson(s, UserIntegralAndBalanceInfor.class);
                        String msg = integralAndBalanceInfor.getMsg();
                        if (integralAndBalanceInfor.getCode() == 200) {
                            DialogTool.showToastDialog(CardBagDetailActivity.this, msg);
                            mDialog.dismiss();
                        } else {
                            DialogTool.showToastDialog(CardBagDetailActivity.this, msg);
                            mDialog.dismiss();
                        }
                    }
                });
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        mDialog = builder.setView(viewRoot).create();
        mDialog.show();

        setScreenBgLight(mDialog);
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setBackgroundDrawable(null);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        lp.width = display.getWidth();
        lp.height = 500;
        dialogWindow.setAttributes(lp);
    }

    /**
     * 换卡绑定
     */
    private void dialoghuanka() {

        // Unlike the other three, this dialog checks the input locally and calls a different
        // endpoint before moving on to another screen.
        View viewRoot = LayoutInflater.from(CardBagDetailActivity.this).inflate(R.layout.dialog_card_bag_input, null, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(CardBagDetailActivity.this);
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });

        mInput = viewRoot.findViewById(R.id.et_input);
        Button yes = viewRoot.findViewById(R.id.bt_check);
        ImageView no = viewRoot.findViewById(R.id.iv_close);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whitespace-only input counts as empty: the prompt is shown, no request is sent
                // and the dialog stays open.
                if (mInput.getText().toString().trim().isEmpty()) {
                    DialogTool.showToastDialog(CardBagDetailActivity.this, "请输入密码");
                    return;
                }
                // The trimmed password is checked against the card number via
                // wx/checkCardPassWord; no token is sent with this request.
                PostRequest getRequest = OkGo.post(InfoUtils.getURL() + "wx/checkCardPassWord")
                        .params("CARD_NUMBER", cnumber)
                        .params("PASSWORD", mInput.getText().toString().trim());
                getRequest.execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        CommonBean commonBean = gson.fromJson(s, CommonBean.class);
                        // flag "0" is the only success value, and comparing the literal first
                        // keeps a null flag from throwing. On success the card number and password
                        // go to ChangeCardBindingActivity before the dialog closes; otherwise the
                        // server msg is toasted.
                        if ("0".equals(commonBean.getFlag())) {
                            Intent intent = new Intent(getApplicationContext(), ChangeCardBindingActivity.class);
                            intent.putExtra("cnumber", cnumber);
                            intent.putExtra("password", mInput.getText().toString());
                            startActivity(intent);
                            mDialog.dismiss();
                        } else {
                            Toast.makeText(CardBagDetailActivity.this, commonBean.getMsg(), Toast.LENGTH_SHORT).show();
                            mDialog.dismiss();
                        }
                    }

                    // Network failures only close the dialog after the base handling.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        mDialog.dismiss();
                    }
                });
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        mDialog = builder.setView(viewRoot).create();
        mDialog.show();

        setScreenBgLight(mDialog);
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setBackgroundDrawable(null);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        lp.width = display.getWidth();
        lp.height = 500;
        dialogWindow.setAttributes(lp);
    }


    /**
     * 屏幕截图
     *
     * @param activity
     * @return bitmap
     */
    private Bitmap captureScreen(Activity activity) {
        activity.getWindow().getDecorView().destroyDrawingCache();
        activity.getWindow().getDecorView().setDrawingCacheEnabled(true);
        Bitmap bmp = activity.getWindow().getDecorView().getDrawingCache();
        originalW = bmp.getWidth();
        originalH = bmp.getHeight();
        return Bitmap.createScaledBitmap(bmp, originalW / 4, originalH / 4, false);
    }

    /**
     * 设置屏幕背景透明度
     */
    private void setScreenBgLight(Dialog mDialog) {
        // dimAmount ranges from 0, no dimming, to 1, fully dark; the null check covers a dialog
        // that has no window.
        Window window = mDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = 0.2f;
            window.setAttributes(lp);
        }
    }


    /**
     * @param bitmap 被虚化的图片
     * @return 返回虚化后的图片
     * @description 工具类:图片模糊处理
     */
    private Bitmap blur(Bitmap bitmap) {
        Bitmap outBitmap = Bitmap.createBitmap(bitmap);
        RenderScript rs = RenderScript.create(this);
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        //创建两个分配空间对象并且关联虚拟空间
        Allocation allIn = Allocation.createFromBitmap(rs, bitmap);
        Allocation allOut = Allocation.createFromBitmap(rs, outBitmap);
        //设置模糊半径
        float radius = 10f;
        blurScript.setRadius(radius);
        blurScript.setInput(allIn);
        blurScript.forEach(allOut);
        allOut.copyTo(outBitmap);
        //销毁不必要的内存
        rs.destroy();
        return outBitmap;
    }

    /**
     * Builds a new adapter on each call, so every onResume replaces the list contents and row
     * listeners before the page-1 request.
     */
    private void setAdapter() {
        mAdapter = new CommonRecyclerAdapter<ZanZhiJiluBean.VarList>() {
            @Override
            protected void onBind(RecyclerViewHolder holder, int position, ZanZhiJiluBean.VarList item) {
                // Each row shows the record's card number, margin and integral taken from the
                // VarList item.
                holder.setText(R.id.mingcheng, item.getCardNumber());
                holder.setText(R.id.time, "保证金: " + item.getMARGIN());
                holder.setText(R.id.jifen, "暂支积分: " + item.getINTEGRAL());
                // STATE codes map to labels: 0, 2 and 3 show the same under-review text in green
                // #249805, 6 and 7 are also green, and 1, 4, 5 and 8 are red #FF4D4D. Any other
                // value sets no label or colour here, and getSTATE must not return null.
                if (item.getSTATE().equals("0")) {
                    holder.setText(R.id.xiangmu, "审核中");
                    holder.setTextColor(R.id.xiangmu, Color.parseColor("#249805"));
                } else if (item.getSTATE().equals("1")) {
                    holder.setText(R.id.xiangmu, "已撤销");
                    holder.setTextColor(R.id.xiangmu, Color.parseColor("#FF4D4D"));
                } else if (item.getSTATE().equals("2")) {
                    holder.setText(R.id.xiangmu, "审核中");
                    holder.setTextColor(R.id.xiangmu, Color.parseColor("#249805"));
                } else if (item.getSTATE().equals("3")) {
                    holder.setText(R.id.xiangmu, "审核中");
                    holder.setTextColor(R.id.xiangmu, Color.parseColor("#249805"));
                } else if (item.getSTATE().equals("4")) {
                    holder.setText(R.id.xiangmu, "已驳回");
                    holder.setTextColor(R.id.xiangmu, Color.parseColor("#FF4D4D"));
                } else if (item.getSTATE().equals("5")) {
                    holder.setText(R.id.xiangmu, "已作废");
                    holder.setTextColor(R.id.xiangmu, Color.parseColor("#FF4D4D"));
                } else if (item.getSTATE().equals("6")) {
                    holder.setText(R.id.xiangmu, "已暂支");
                    holder.setTextColor(R.id.xiangmu, Color.parseColor("#249805"));
                } else if (item.getSTATE().equals("7")) {
                    holder.setText(R.id.xiangmu, "已部分归还");
                    holder.setTextColor(R.id.xiangmu, Color.parseColor("#249805"));
                } else if (item.getSTATE().equals("8")) {
                    holder.setText(R.id.xiangmu, "已全部归还");
                    holder.setTextColor(R.id.xiangmu, Color.parseColor("#FF4D4D"));
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent1 = new Intent(CardBagDetailActivity.this, ZanZhiDetail.class);
                        // putExtra accepts the item only because VarList is Serializable or
                        // Parcelable; it travels under the key "bean".
                        intent1.putExtra("bean", item);
                        startActivity(intent1);
                    }
                });
            }

            @Override
            public int setLayoutId(int viewType) {
                return R.layout.jifenzhangdan_item;
            }
        };
        // RecyclerManager sets a vertical linear layout manager before the adapter is attached.
        RecyclerManager.LinearLayoutManager(this, mRecyclerView, RecyclerView.VERTICAL);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setFocusableInTouchMode(false);

        //禁止下拉刷新
        mSmartRefreshLayout.setEnableRefresh(false);
        //上拉加载下一页数据
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Another page is requested only while pageNum is within the totalPage of the last
                // response; otherwise the load-more indicator is stopped at once. With totalPage
                // 3, pageNum 4 just ends the load.
                if (pageNum <= totalPage) {
                    getData();
                } else {
                    mSmartRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Requests six records per page for this card's CARD_ID at page pageNum.
     */
    protected void getData() {
        Log.e("CARD_ID",id);
        PostRequest post = OkGo.post(InfoUtils.getURL() + "app/advOrderList").params("CARD_ID", id).params("showCount", 6).params("currentPage", pageNum);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("JSON",s);
                // GsonUtil maps the body to ZanZhiJiluBean; only a result of "success" is read as
                // data, and any other result string is toasted as is.
                ZanZhiJiluBean bean = GsonUtil.GsonToBean(s, ZanZhiJiluBean.class);
                String result = bean.getResult();
                if (result.equals("success")) {
                    ZanZhiJiluBean.Page page = bean.getPage();
                    // Both totals are refreshed from every successful response, and the load-more
                    // listener compares pageNum against totalPage.
                    total = page.getTotalResult();
                    totalPage = page.getTotalPage();
                    List<ZanZhiJiluBean.VarList> varList = bean.getVarList();
                    if (!IsNull.isNullOrEmpty(varList) && pageNum == 1) {//如果是第一页就直接设置 NewData
                        mAdapter.setNewData(varList);
                        // The empty view with its placeholder text is attached only after a
                        // non-empty first page.
                        final RecyclerEmptyView view = new RecyclerEmptyView(CardBagDetailActivity.this);
                        view.setEmptyContent("暂无暂支记录!");
                        mAdapter.setEmptyView(view);
                    } else if (IsNull.isNullOrEmpty(varList)) {
                        if (pageNum == 1) {
                            mAdapter.setNewData(varList);
                            pageNum++;
                        } else {//数据如果等于总结果则不需要在添加数据
                            if (total > mAdapter.getData().size()) {
                                mAdapter.addData(varList);
                                pageNum++;
                            }
                        }
                    }
                    // Ends the load-more spinner on every successful result.
                    mSmartRefreshLayout.finishLoadMore();
                } else {
                    ToastUtils.showShort(bean.getResult());
                }
            }

            // On failure the spinner is stopped and a network error toast shown; pageNum is
            // unchanged, so the next load-more retries the same page.
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mSmartRefreshLayout.finishLoadMore();
                ToastUtils.showShort("网络异常，请稍后重试");
            }
        });

    }

    /**
     * Posts to app/advAllReturnIntegral for the given order ID and this card's id, with the stored
     * token both as the token header and as MEMBER_ID.
     */
    private void comit(String jifen, String orderId) {
        PostRequest params = OkGo.post(InfoUtils.getURL() + "app/advAllReturnIntegral")
                .headers("token", SPUtil.getString("SP_KEY_TOKEN"))
                .params("MEMBER_ID", SPUtil.getString("SP_KEY_TOKEN"))
                .params("ID", orderId)
                .params("CARD_ID", id);
        params.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("SSS", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String flag = jsonObject.optString("flag");
                    // flag "0" opens GuiHuanSuccesActivity and finishes this screen; any other
                    // flag toasts msg. optString never returns null here, so a missing flag falls
                    // into the message branch.
                    if (flag.equals("0")) {
                        startActivity(new Intent(CardBagDetailActivity.this, GuiHuanSuccesActivity.class));
                        finish();
                    } else {
                        String msg = jsonObject.optString("msg");
                        ToastUtils.showShort(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Clearing uuid makes later popup confirms show the server-error toast instead of
                // submitting.
                uuid = null;
            }
        });
    }

    /**
     * Non-static inner popup so that its confirm button can read the activity's uuid and call
     * comit; it shows the amount passed in and offers cancel on button and confirm on button2.
     */
    public class submitPopup extends CenterPopupView {
        //防止重复点击
        public static final long TIME_INTERVAL = 5000L;// 两次点击间隔不能少于5000ms
        /**
         * Kept per popup instance and starting at 0, so the first confirm always passes.
         */
        private long mLastClickTime = 0L;
        Context context;
        String jifen;

        public submitPopup(@NonNull Context context, String jifen) {
            super(context);
            this.context = context;
            this.jifen = jifen;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            TextView guihuanjifen = findViewById(R.id.guihuanjifen);
            guihuanjifen.setText("归还积分:" + jifen);
            findViewById(R.id.button).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            findViewById(R.id.button2).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    long currentTime = System.currentTimeMillis();
                    // With a confirm accepted at time T, another at T+3000 ms is rejected and one
                    // at T+6000 ms passes. The popup is dismissed after every click, so the check
                    // only matters when the same instance is shown again.
                    if (currentTime - mLastClickTime > TIME_INTERVAL) {
                        mLastClickTime = currentTime;
                        // A null uuid means an earlier comit failed in this activity instance.
                        if (uuid == null) {
                            Toast.makeText(CardBagDetailActivity.this, "服务器异常，请退出重进", Toast.LENGTH_SHORT).show();
                        } else {
                            comit(jifen, uuid);
                        }
                    } else {
                        Toast.makeText(context, "请勿频繁操作", Toast.LENGTH_SHORT).show();
                    }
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
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.quanbupop;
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

    /**
     * Formats with the default locale's NumberFormat, so the decimal separator follows the device
     * locale and 12.34 may appear as 12,34. Grouping is off, so 1234.5 prints as 1234.5 rather
     * than 1,234.5. At most number fraction digits are kept, extra digits are rounded half-even,
     * and trailing zeros are not padded.
     */
    public static String doubleTransitionString(double aDouble, int number) {
        NumberFormat numberFormat = NumberFormat.getInstance(); //精确的小数位;
        numberFormat.setGroupingUsed(false);
        numberFormat.setMaximumFractionDigits(number);
        String result = numberFormat.format(aDouble); //返回的是String类型的
        return result;
    }

}
