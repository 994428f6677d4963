/*
 * Goods specification sheet that lists each entry of goodsDetailBean.getListAll() as a selectable
 * label. It shows the price, code and image of the chosen entry, and lets the user either add it
 * to the cart over HTTP or go straight to FillTheOrderFormActivity. The label listener keeps
 * position in step with the selected entry, and both actions read that index and the quantity in
 * mTvNum. A successful cart add triggers a second request for the cart count, which updates the
 * caller's shuliang badge before the dialog closes.
 */
package com.privivel.obrao.pay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.shoppingmall2.FillTheOrderFormActivity;
import com.privivel.obrao.pay.entity.AddressBean;
import com.privivel.obrao.pay.entity.GoodsDetailBean;
import com.privivel.obrao.pay.entity.ShopCartBean;
import com.privivel.obrao.pay.utils.SPUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingCar1Dialog extends Dialog {

    private Context context;
    GoodsDetailBean goodsDetailBean;
    AddressBean addressBean;
    TextView shuliang;
    Button mBtnCar;
    /**
     * Index into goodsDetailBean.getListAll() for the selected specification. It starts at 0 to
     * match the setSelects(0) call, because that initial selection comes before the change
     * listener is attached.
     */
    int position = 0;
    Button bt_add, bt_sub;
    TextView mTvAmt1, mTvCode, string3, string4, mTvNum;
    private ImageView iv_goods_pic;
    LabelsView labels;
    ArrayList<String> label;
    /**
     * Chooses which price block is shown (see the type check below) and is passed on to the order
     * screen as the "type" extra.
     */
    int type;
    LinearLayout ll1, ll2;

    public ShoppingCar1Dialog(@NonNull Context context, GoodsDetailBean goodsDetailBean, AddressBean addressBean, TextView shuliang, int type) {
        super(context);
        this.context = context;
        this.goodsDetailBean = goodsDetailBean;
        this.addressBean = addressBean;
        this.shuliang = shuliang;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_goods_choose_specifications1);
        mBtnCar = findViewById(R.id.mBtnCar);
        bt_add = findViewById(R.id.bt_add);
        bt_sub = findViewById(R.id.bt_sub);
        findViewById(R.id.mBtnClose).setOnClickListener(v -> dismiss());
        // editNum(false) lowers the count and editNum(true) raises it; bt_add is wired to false
        // and bt_sub to true.
        findViewById(R.id.bt_add).setOnClickListener(v -> editNum(false));
        findViewById(R.id.bt_sub).setOnClickListener(v -> editNum(true));

        mTvAmt1 = findViewById(R.id.mTvAmt1);
        mTvCode = findViewById(R.id.mTvCode);
        string3 = findViewById(R.id.string3);
        string4 = findViewById(R.id.string4);
        iv_goods_pic = findViewById(R.id.iv_goods_pic);
        mTvNum = findViewById(R.id.mTvNum);
        labels = findViewById(R.id.labels);

        // When IS_NOT_PACKAGE is "0", both quantity buttons are hidden, so mTvNum keeps whatever
        // value the layout starts with.
        if (goodsDetailBean.getDetails().getIS_NOT_PACKAGE().equals("0")) {
            bt_add.setVisibility(View.GONE);
            bt_sub.setVisibility(View.GONE);
        } else {
            bt_add.setVisibility(View.VISIBLE);
            bt_sub.setVisibility(View.VISIBLE);
        }

        findViewById(R.id.mBtnCar).setOnClickListener(v -> {
            if (goodsDetailBean != null) {
                putCar();
            }
        });
        // Order-now path. It needs a selected label and a quantity not above the selected entry's
        // INVENTORY_NUMBER, and both values are parsed with Integer.parseInt. Every branch that
        // passes these checks starts FillTheOrderFormActivity with the same five extras and then
        // dismisses.
        findViewById(R.id.mRlYx).setOnClickListener(v -> {
            if (goodsDetailBean != null) {
                List<Integer> selectLabels = labels.getSelectLabels();
                if (selectLabels == null || selectLabels.size() == 0) {
                    Toast.makeText(context, "请选择商品规格", Toast.LENGTH_SHORT).show();
                } else {
                    if (Integer.parseInt(mTvNum.getText().toString()) >
                            Integer.parseInt(goodsDetailBean.getListAll().get(position).getINVENTORY_NUMBER())) {
                        Toast.makeText(context, "库存不足", Toast.LENGTH_SHORT).show();
                    } else {
                        //是否是套餐
                        if (goodsDetailBean.getDetails().getIS_NOT_PACKAGE().equals("1")) {
                            // Only when both IS_NOT_PACKAGE and IS_NOT_TJ are "1" does the flow
                            // require a default address record. Without one it shows a toast and
                            // stays open. The other branches start the order screen without
                            // checking the address.
                            if (goodsDetailBean.getDetails().getIS_NOT_TJ().equals("1")) {
                                if (addressBean != null && addressBean.getPd() != null) {
                                    if (goodsDetailBean != null && addressBean.getPd() != null) {
                                        Intent intent = new Intent(context, FillTheOrderFormActivity.class);
                                        intent.putExtra("pdBean", addressBean.getPd());
                                        intent.putExtra("ListAllBean", (Serializable) goodsDetailBean.getListAll().get(position));
                                        intent.putExtra("mTvNum", mTvNum.getText().toString());
                                        intent.putExtra("goodsDetailBean", goodsDetailBean);
                                        intent.putExtra("type", type);
                                        context.startActivity(intent);
                                        dismiss();
                                    }

                                } else {
                                    Toast.makeText(context, "请先创建默认配送地址", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                if (goodsDetailBean != null) {
                                    Intent intent = new Intent(context, FillTheOrderFormActivity.class);
                                    intent.putExtra("pdBean", addressBean.getPd());
                                    intent.putExtra("ListAllBean", (Serializable) goodsDetailBean.getListAll().get(position));
                                    intent.putExtra("mTvNum", mTvNum.getText().toString());
                                    intent.putExtra("goodsDetailBean", goodsDetailBean);
                                    intent.putExtra("type", type);
                                    context.startActivity(intent);
                                    dismiss();
                                }
                            }

                        } else {
                            if (goodsDetailBean != null) {
                                Intent intent = new Intent(context, FillTheOrderFormActivity.class);
                                intent.putExtra("pdBean", addressBean.getPd());
                                intent.putExtra("ListAllBean", (Serializable) goodsDetailBean.getListAll().get(position));
                                intent.putExtra("mTvNum", mTvNum.getText().toString());
                                intent.putExtra("goodsDetailBean", goodsDetailBean);
                                intent.putExtra("type", type);
                                context.startActivity(intent);
                                dismiss();
                            }
                        }
                    }
                }
            }
        });
        ll1 = findViewById(R.id.ll1);
        ll2 = findViewById(R.id.ll2);

        // These first texts come from the goods-level details and from entry 0. After any label
        // change, the same views show per-entry prices with label prefixes.
        mTvAmt1.setText(" " + goodsDetailBean.getDetails().getNTEGRAL_PRICE());
        string3.setText(" " + goodsDetailBean.getDetails().getMEMBER_PRICE());
        string4.setText("原价:" + goodsDetailBean.getListAll().get(0).getMARKET_PRICE());
        mTvCode.setText("编号:" + goodsDetailBean.getListAll().get(0).getCODING());

        // type 0 hides mTvAmt1 and ll1, leaving string3 and ll2 visible. Any other type does the
        // reverse.
        if (type == 0) {
            ll1.setVisibility(View.GONE);
            mTvAmt1.setVisibility(View.GONE);
        } else {
            ll2.setVisibility(View.GONE);
            string3.setVisibility(View.GONE);
        }
        // The cart button stays visible only when IS_NOT_PACKAGE is not "0", IS_NOT_TJ is not "0",
        // and IS_NOT_CARD is null or not "0". The IS_NOT_CARD check runs last, so it can still
        // hide a button made visible above.
        if (goodsDetailBean.getDetails().getIS_NOT_PACKAGE().equals("0")) {
            mBtnCar.setVisibility(View.GONE);
        } else {
            if (goodsDetailBean.getDetails().getIS_NOT_TJ().equals("0")) {
                mBtnCar.setVisibility(View.GONE);
            } else {
                mBtnCar.setVisibility(View.VISIBLE);
            }
        }
        if (goodsDetailBean.getDetails().getIS_NOT_CARD() != null) {
            if (goodsDetailBean.getDetails().getIS_NOT_CARD().equals("0")) {
                mBtnCar.setVisibility(View.GONE);
            }
        }

        // Loads entry 0's image with 20-pixel rounded corners and full disk caching. Later loads
        // from the label listener use Glide defaults without the rounding.
        Glide.with(context.getApplicationContext())
                .load(goodsDetailBean.getListAll().get(0).getGOODS_IMAGE())
                .apply(new RequestOptions().skipMemoryCache(false).onlyRetrieveFromCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transforms(new RoundedCorners(20)))
                .into(iv_goods_pic);
        label = new ArrayList<>();

        // One label per list entry, in list order, so a label's index is also its index into
        // getListAll().
        for (int i = 0; i < goodsDetailBean.getListAll().size(); i++) {
            label.add(goodsDetailBean.getListAll().get(i).getGOODS_NAME());
        }
        labels.setLabels(label);
        labels.setSelects(0);
        labels.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                // Saves the index on the outer dialog so that putCar() and the order-now path use
                // this entry for stock, ID and the ListAllBean extra.
                ShoppingCar1Dialog.this.position = position;
                mTvCode.setText("编号:" + goodsDetailBean.getListAll().get(position).getCODING());
                mTvAmt1.setText("积分价:" + goodsDetailBean.getListAll().get(position).getNTEGRAL_PRICE());
                string3.setText("会员价:" + goodsDetailBean.getListAll().get(position).getMEMBER_PRICE());
                string4.setText("原价:" + goodsDetailBean.getListAll().get(position).getMARKET_PRICE());
                Glide.with(context.getApplicationContext())
                        .load(goodsDetailBean.getListAll().get(position).getGOODS_IMAGE())
                        .into(iv_goods_pic);
            }
        });


    }

    /**
     * Add-to-cart path. It runs three checks in order: a label is selected, at least one label
     * exists, and the quantity does not exceed stock. It then sends a GET to wx/add/shopCart with
     * the stored token used as both token and MEMBER_ID, and MALL_TYPE fixed to "0".
     */
    private void putCar() {
        List<Integer> selectLabels = labels.getSelectLabels();
        if (selectLabels == null || selectLabels.size() == 0) {
            Toast.makeText(context, "请选择商品规格", Toast.LENGTH_SHORT).show();
        } else {
            // With a label already selected the list cannot be empty, so this check matters only
            // if the label list is replaced.
            if (label.size() == 0) {
                Toast.makeText(context, "商品暂无规格", Toast.LENGTH_SHORT).show();
            } else {
                if (Integer.parseInt(mTvNum.getText().toString()) >
                        Integer.parseInt(goodsDetailBean.getListAll().get(position).getINVENTORY_NUMBER())) {
                    Toast.makeText(context, "库存不足", Toast.LENGTH_SHORT).show();
                } else {
                    OkGo.get(InfoUtils.getURL() + "wx/add/shopCart")
                            .params("token", SPUtil.getString("SP_KEY_TOKEN"))
                            .params("SPECIF_ID", goodsDetailBean.getListAll().get(position).getID())
                            .params("SHOPPING_NUMBER", Integer.parseInt(mTvNum.getText().toString()))
                            .params("GOODS_ID", goodsDetailBean.getDetails().getID())
                            .params("MEMBER_ID", SPUtil.getString("SP_KEY_TOKEN"))
                            .params("MALL_TYPE", "0")
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    ShopCartBean shopCartBean = new Gson().fromJson(s, ShopCartBean.class);
                                    // A flag of "0" counts as success and leads on to the
                                    // cart-count refresh. Any other flag shows the server's
                                    // message, and the dialog stays open.
                                    if ("0".equals(shopCartBean.getFlag())) {
                                        getNUMBER();
                                    } else {
                                        Toast.makeText(context, shopCartBean.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    super.onError(call, response, e);
                                }
                            });
                }
            }

        }
    }


    /**
     * Steps the quantity by one and clamps it to 1..99. For example, 99 with true stays 99, and 1
     * with false stays 1. mTvNum must hold an integer or parseInt throws.
     */
    private void editNum(boolean b) {
        int num = Integer.parseInt(mTvNum.getText().toString());
        if (b) {
            if (num < 99) {
                num++;
            }
        } else {
            if (num > 1) {
                num--;
            }
        }
        mTvNum.setText(num + "");
    }

    /**
     * Fetches the cart total for the same member and MALL_TYPE "0" and copies it into the caller's
     * shuliang badge. The success toast and the dismiss happen only here, so a failed count
     * request leaves the dialog open.
     */
    private void getNUMBER() {
        OkGo.get(InfoUtils.getURL() + "app/shopCartNumber")
                .params("MEMBER_ID", SPUtil.getString("SP_KEY_TOKEN"))
                .params("MALL_TYPE", "0")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("jsonEEEEE", s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // optInt returns 0 when cartNumber is missing or not numeric, so in
                            // those cases the badge is hidden rather than showing a blank value.
                            if (jsonObject.optInt("cartNumber") == 0) {
                                shuliang.setVisibility(View.GONE);
                            } else {
                                shuliang.setVisibility(View.VISIBLE);
                                shuliang.setText(jsonObject.optString("cartNumber"));
                            }
                            Toast.makeText(context, "加入购物车成功", Toast.LENGTH_SHORT).show();
                            // A JSONException skips both the toast and the dismiss, so the sheet
                            // stays open if the count response is not a JSON object.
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


}
