/*
 * Shows the member's coupons in a list. initData posts the saved token as MEMBER_ID, with STATE
 * "0", to the coupons package endpoint. It parses the reply with Gson and hands the entries to the
 * adapter that initView built. Each row shows a coupon's name, end date, note and value. Tapping
 * the row opens QuXiaoPopup with the note, and tapping its use button builds a QR image from the
 * coupon number and opens YouhuiPopup with it. Both popups are inner classes built with the
 * activity as context, and each closes from its own button.
 */
package com.privivel.obrao.pay.activity.shoppingmall3;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.CommonRecyclerAdapter;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.RecyclerViewHolder;
import com.privivel.obrao.pay.entity.YouHuiBean;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.Utils;
import com.privivel.obrao.pay.utils.comm.IsNull;
import com.privivel.obrao.pay.utils.comm.ToastUtils;
import com.privivel.obrao.pay.utils.recycleview.RecyclerEmptyView;
import com.privivel.obrao.pay.utils.recycleview.RecyclerManager;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Keeps one adapter for its whole lifetime; the network reply replaces that adapter's data rather
 * than creating a new adapter.
 */
public class YouHuiJuanActivity extends BaseActivity {
    /**
     * Assigned by YouHuiJuanActivity_ViewBinding, which throws if the layout lacks this id; it is
     * package-private so the binding can write it.
     */
    @BindView(R.id.mRecyclerView1)
    RecyclerView mRecyclerView1;
    /**
     * Created once in setAdapter1; initData's callback writes into it, so it has to exist before a
     * reply arrives.
     */
    private CommonRecyclerAdapter<YouHuiBean.VarList> mAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText("优惠劵");
        setLeftIcon(R.mipmap.fanhui);
        // The adapter is attached before any data exists, so the list starts empty and later
        // setNewData calls only swap its contents.
        setAdapter1();
    }

    private void setAdapter1() {
        mAdapter = new CommonRecyclerAdapter<YouHuiBean.VarList>() {
            // Runs for each row as it is bound; both listeners are set again on every bind and
            // capture that row's item.
            @Override
            protected void onBind(RecyclerViewHolder holder, int position, YouHuiBean.VarList item) {
                holder.setText(R.id.mingcheng, item.getCOUPONS_NAME());
                holder.setText(R.id.time, "到期时间:" + item.getEND_DATE());
                holder.setText(R.id.guize, "使用规则:" + item.getNOTE());
                // Appending an empty string turns the value into text before it is set.
                holder.setText(R.id.qian, item.getVALUEOF() + "");
                holder.setOnClickListener(R.id.re, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row tap shows only the coupon's note, in a centered popup.
                        new XPopup.Builder(YouHuiJuanActivity.this).asCustom(new QuXiaoPopup(YouHuiJuanActivity.this,item.getNOTE())).show();
                    }
                });
                holder.setOnClickListener(R.id.shiyong, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The QR image is built on every tap from the coupon number, with 800 as
                        // the size argument, and is handed ready-made to the popup.
                        Bitmap bitmap = Utils.createQRImage(YouHuiJuanActivity.this, item.getCOUPONS_NUMBER(), null, 800);
                        new XPopup.Builder(YouHuiJuanActivity.this).asCustom(new YouhuiPopup(YouHuiJuanActivity.this,bitmap,item)).show();
                    }
                });
            }

            @Override
            public int setLayoutId(int viewType) {
                return R.layout.youhuijuan_item;
            }
        };
        // RecyclerView shows no rows without a layout manager, so the helper must set one before
        // data arrives.
        RecyclerManager.LinearLayoutManager(mContext, mRecyclerView1, 1);
        mRecyclerView1.setAdapter(mAdapter);
        // Keeps the list from taking focus when touched.
        mRecyclerView1.setFocusableInTouchMode(false);
    }

    /**
     * The request is asynchronous; the list stays empty until onSuccess hands it data.
     */
    @Override
    protected void initData() {
        // STATE is sent as the string "0", next to the saved token under MEMBER_ID.
        PostRequest post = (PostRequest) OkGo.post(InfoUtils.getURL()+"app/coupons/listcouponsPackage")
                .params("MEMBER_ID", SPUtil.getString("SP_KEY_TOKEN"))
                .params("STATE", "0");
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Logs the raw reply body.
                Log.e("fffffff", s);
                YouHuiBean youHuiBean = new Gson().fromJson(s, YouHuiBean.class);
                // Only a result of "success" reaches the list handling; any other result text is
                // shown to the user as the toast message itself.
                if (youHuiBean.getResult().equals("success")) {
                    List<YouHuiBean.VarList> varList1 = youHuiBean.getVarList();
                    if (!IsNull.isNullOrEmpty(varList1)) {
                        mAdapter.setNewData(varList1);
                        // The empty view is attached only on this branch, after an empty list has
                        // been set.
                        RecyclerEmptyView emptyView = new RecyclerEmptyView(mContext);
                        emptyView.setEmptyContent("暂无数据，请稍后再试!");
                        mAdapter.setEmptyView(emptyView);
                    } else {
                        // Reached only for a list with coupons, which is handed to the adapter as
                        // is.
                        if (IsNull.isNullOrEmpty(varList1)) {
                            mAdapter.setNewData(varList1);
                        }
                    }
                } else {
                    ToastUtils.showShort(youHuiBean.getResult());
                }
            }

            // The library's default handling runs and a toast is shown; the list keeps whatever it
            // showed before.
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.showShort("网络错误，请稍后再试!");
            }
        });
    }

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_you_hui_juan;
    }

    /**
     * Centered popup built from the guizepop layout, showing one coupon's note, with a button that
     * closes it.
     */
    public class QuXiaoPopup extends CenterPopupView {
        Context context;
        String note;
        /**
         * note is only stored here; onCreate writes it into the text view once the popup's layout
         * exists.
         */
        public QuXiaoPopup(@NonNull Context context,String note) {
            super(context);
            this.context = context;
            this.note = note;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            TextView tv1 = findViewById(R.id.text);
            tv1.setText(note);
            findViewById(R.id.button).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.guizepop;
        }

        /**
         * These three overrides only delegate to the library defaults.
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

        /**
         * Both size overrides return 0 in place of a pixel size.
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

    /**
     * Centered popup built from the youhuipop layout, showing the chosen coupon's name, end date,
     * QR image and number.
     */
    public class YouhuiPopup extends CenterPopupView {
        Context context;
        Bitmap bitmap;
        YouHuiBean.VarList varList;
        /**
         * The caller builds the bitmap from the coupon number; the popup only displays it.
         */
        public YouhuiPopup(@NonNull Context context,Bitmap bitmap,YouHuiBean.VarList varList) {
            super(context);
            this.context = context;
            this.bitmap = bitmap;
            this.varList = varList;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            TextView mingzi = findViewById(R.id.mingzi);
            TextView time = findViewById(R.id.time);
            ImageView erweima = findViewById(R.id.erweima);
            TextView juanma = findViewById(R.id.juanma);

            // The coupon number appears twice: as text here and encoded in the bitmap.
            mingzi.setText(varList.getCOUPONS_NAME());
            time.setText("有效期至:" + varList.getEND_DATE());
            erweima.setImageBitmap(bitmap);
            juanma.setText("券码:" + varList.getCOUPONS_NUMBER());
            findViewById(R.id.button).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.youhuipop;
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
    }
}
