/*
 * Lets the user pick one specification of a goods item and then go on to filling in an order.
 * onCreate binds the views, fills price, code and image from the goods details, lists every spec
 * name as a label with the first preselected, and refreshes price, code and image when the
 * selection changes, storing the chosen index in position. The confirm handler reads position and
 * the address: with no address record it shows QueRenPopup, which leads to adding an address;
 * otherwise it starts the order form with the address, the chosen spec and the whole goods bean.
 * getNUMBER refreshes the caller's cart-count badge.
 */
package com.privivel.obrao.pay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.donkingliang.labels.LabelsView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.shoppingmall2.FillTheOrderFormActivity;
import com.privivel.obrao.pay.activity.shoppingmall2.NewHarvestAddressActivity;
import com.privivel.obrao.pay.entity.AddressBean;
import com.privivel.obrao.pay.entity.GoodsDetailBean;
import com.privivel.obrao.pay.utils.SPUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingCar2Dialog extends Dialog {

    /**
     * Kept so toasts, popups, Glide and activity starts all use the Context the dialog was built
     * with.
     */
    private Context context;
    private ImageView iv_goods_pic;
    /**
     * Holds one label per entry of goodsDetailBean.getListAll(), in the same order, so a label
     * index is also an index into that list.
     */
    LabelsView labels;

    GoodsDetailBean goodsDetailBean;
    /**
     * Index of the chosen spec in getListAll(); it starts at 0 to match the label preselected in
     * onCreate and is updated by the selection listener.
     */
    int position = 0;
    /**
     * Cart-count badge owned by the caller; only getNUMBER writes to it.
     */
    TextView shuliang;

    TextView mTvAmt2,mTvNum,mTvAmt1,mTvCode;

    /**
     * May be null; the confirm handler treats null, or a null getPd(), as having no address yet.
     */
    AddressBean addressBean;

    /**
     * Only stores its arguments; views are looked up in onCreate, after the layout is set.
     */
    public ShoppingCar2Dialog(@NonNull Context context, GoodsDetailBean goodsDetailBean, AddressBean addressBean, TextView shuliang) {
        super(context);
        this.context = context;
        this.goodsDetailBean = goodsDetailBean;
        this.addressBean = addressBean;
        this.shuliang = shuliang;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_goods_choose_specifications2);
        findViewById(R.id.mBtnClose).setOnClickListener(v -> {
            dismiss();
        });
        findViewById(R.id.bt_add).setOnClickListener(v -> editNum(false));
        findViewById(R.id.bt_sub).setOnClickListener(v -> editNum(true));

        mTvAmt1 = findViewById(R.id.mTvAmt1);
        mTvCode = findViewById(R.id.mTvCode);
        iv_goods_pic = findViewById(R.id.iv_goods_pic);
        mTvNum = findViewById(R.id.mTvNum);

        labels = findViewById(R.id.labels);
        // Checks in order that a spec label is selected and then that an address exists; a failed
        // check stops before any activity starts.
        findViewById(R.id.mRlYx).setOnClickListener(v -> {
            if (goodsDetailBean != null){
                List<Integer> selectLabels = labels.getSelectLabels();
                if (selectLabels == null || selectLabels.size() == 0) {
                    Toast.makeText(context, "请选择商品规格", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (addressBean == null || addressBean.getPd() == null){
                    new XPopup.Builder(context)
                            .asCustom(new QueRenPopup(context))
                            .show();
                }else {
                    if (goodsDetailBean != null && addressBean.getPd() != null){
                        Intent intent = new Intent(context, FillTheOrderFormActivity.class);
                        intent.putExtra("pdBean",addressBean.getPd());
                        // The spec passed on is the list entry at position, the index last
                        // reported by the label listener; for example, picking the second label
                        // sends getListAll().get(1).
                        intent.putExtra("ListAllBean",(Serializable)goodsDetailBean.getListAll().get(position));
                        intent.putExtra("goodsDetailBean",goodsDetailBean);
                        context.startActivity(intent);
                    }
                }
            }
        });

        // Before any selection, the price, code and image come from getDetails() rather than from
        // the preselected first spec; after a selection they come from the chosen list entry.
        mTvAmt1.setText(goodsDetailBean.getDetails().getMARKET_PRICE());
        mTvCode.setText("编号:" + goodsDetailBean.getDetails().getCODING());

        Glide.with(context.getApplicationContext()).load(goodsDetailBean.getDetails().getGOODS_IMAGE()).into(iv_goods_pic);

        ArrayList<String> label = new ArrayList<>();
        for (int i = 0; i < goodsDetailBean.getListAll().size(); i++) {
            label.add(goodsDetailBean.getListAll().get(i).getGOODS_NAME());
        }
        labels.setLabels(label);
        // Preselecting index 0 keeps the label view in step with position's starting value.
        labels.setSelects(new int[]{0});

        labels.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                // The index is stored whatever isSelect says, so position always holds the last
                // label the view reported.
                ShoppingCar2Dialog.this.position = position;
                mTvAmt1.setText(goodsDetailBean.getListAll().get(position).getMARKET_PRICE());
                mTvCode.setText("编号:" + goodsDetailBean.getListAll().get(position).getCODING());
                Glide.with(context.getApplicationContext()).load(goodsDetailBean.getListAll().get(position).getGOODS_IMAGE()).into(iv_goods_pic);
            }
        });
    }

    /**
     * Reads the count shown in mTvNum, changes it by one and writes it back, keeping it within 1
     * to 99: with increase true, 99 stays 99; otherwise, 1 stays 1. The text must hold an integer
     * or parseInt throws NumberFormatException.
     */
    private void editNum(boolean increase) {
        int num = Integer.parseInt(mTvNum.getText().toString());
        if (increase) {
            if (num < 99)
                num++;
        } else {
            if (num > 1)
                num--;
        }
        mTvNum.setText(num + "");
    }

    /**
     * Asks the server for the member's cart count, sending the stored token as MEMBER_ID. optInt
     * gives 0 when cartNumber is missing or not numeric, which hides the badge; otherwise the
     * badge shows the value as text. After either branch it confirms with a toast and closes the
     * dialog; a reply that is not valid JSON only prints the stack trace and leaves the dialog
     * open.
     */
    private void getNUMBER() {
        OkGo.<String>get(InfoUtils.getURL() + "app/shopCartNumber")
                .params("MEMBER_ID", SPUtil.getString("SP_KEY_TOKEN"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String json, Call call, Response response) {
                        Log.e("jsonEEEEE",json);
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            if (jsonObject.optInt("cartNumber") == 0) {
                                shuliang.setVisibility(View.GONE);
                            } else {
                                shuliang.setVisibility(View.VISIBLE);
                                shuliang.setText(jsonObject.optString("cartNumber"));
                            }
                            Toast.makeText(context, "加入购物车成功", Toast.LENGTH_SHORT).show();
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

    /**
     * Centered XPopup shown when no address exists; its button opens the new-address screen with
     * the stored token as MEMBER_ID.
     */
    public class QueRenPopup extends CenterPopupView {
        Context context;

        public QueRenPopup(@NonNull Context context) {
            super(context);
            this.context = context;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            findViewById(R.id.button).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, NewHarvestAddressActivity.class);
                    intent.putExtra("MEMBER_ID",SPUtil.getString("SP_KEY_TOKEN"));
                    context.startActivity(intent);
                    // This dismiss is the popup's own method, the nearest one in scope, so it
                    // closes the popup and leaves the outer dialog open.
                    dismiss();
                }
            });
        }

        /**
         * This override and the next two only defer to the base class.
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
         * The layout of the popup body must contain a view with id button, which onCreate looks
         * up.
         */
        @Override
        protected int getImplLayoutId() {
            return R.layout.dizhipop;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }

        @Override
        protected int getPopupHeight() {
            return 0;
        }
    }
}
