package com.privivel.obrao.pay.activity.shoppingmall3;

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
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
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

/**
 * Bottom dialog for choosing a points-mall product specification and quantity. onCreate binds
 * views, shows price, code, stock and image for the first entry of listAll, and lists every
 * entry's GOODS_NAME as labels with index 0 selected; selecting a label updates position and those
 * views. The cart button runs putCar, which checks selection and stock, posts to wx/add/shopCart
 * and, on success, calls getNUMBER to refresh the caller's badge and close the dialog. The
 * purchase area opens IntegralFillTheOrderFormActivity with the chosen entry, the quantity and the
 * product.
 */
public class IntergralShoppingCar1Dialog extends Dialog {
    private Context context;
    /**
     * Must be non-null with a non-empty listAll, because onCreate reads entry 0 without checks.
     */
    GoodsDetailBean goodsDetailBean;
    /**
     * Read only when the product's IS_NOT_COUPONS is "1", to pass its pd along to the order form.
     */
    AddressBean addressBean;
    TextView mTvAmt1,mTvAmt2,mTvCode,mTvNum;
    private ImageView iv_goods_pic;

    LabelsView labels;
    /**
     * Index into listAll of the selected specification; the label listener updates it, and the
     * cart request and order form both use it.
     */
    int position=0;
    /**
     * The caller's cart-count badge; getNUMBER hides it or sets its text.
     */
    TextView shuliang;
    public IntergralShoppingCar1Dialog(@NonNull Context context, GoodsDetailBean goodsDetailBean, AddressBean addressBean, TextView shuliang) {
        super(context);
        this.context = context;
        this.goodsDetailBean = goodsDetailBean;
        this.addressBean = addressBean;
        this.shuliang = shuliang;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_goods_choose_specifications3);
        View viewById = findViewById(R.id.mBtnClose);
        viewById.setOnClickListener(view -> {dismiss();});
        View btAdd = findViewById(R.id.bt_add);
        btAdd.setOnClickListener(view ->editNum(false));
        View btSub = findViewById(R.id.bt_sub);
        btSub.setOnClickListener(view ->editNum(true));

        mTvAmt1 = (TextView)findViewById(R.id.mTvAmt1);
        mTvCode= (TextView)findViewById(R.id.mTvCode);
        iv_goods_pic  = (ImageView)findViewById(R.id.iv_goods_pic);
        mTvNum = (TextView)findViewById(R.id.mTvNum);
        labels = (LabelsView)findViewById(R.id.labels);
        findViewById(R.id.mBtnCar).setOnClickListener(view -> {
            if (goodsDetailBean != null) {
                putCar();
            }
        });
        findViewById(R.id.mRlYx).setOnClickListener(view -> {
            if (goodsDetailBean != null) {
                List<Integer> selectLabels = labels.getSelectLabels();
                if (selectLabels == null || selectLabels.size() == 0) {
                    Toast.makeText(context, "请选择商品规格", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    if (goodsDetailBean != null) {
                        Intent intent1 = new Intent(context, IntegralFillTheOrderFormActivity.class);
                        // The "pdBean" extra is added only for products whose IS_NOT_COUPONS is
                        // "1".
                        if(goodsDetailBean.getDetails().getIS_NOT_COUPONS().equals("1")){
                            intent1.putExtra("pdBean",addressBean.getPd());
                        }
                        // The cast picks the Serializable overload of putExtra for the selected
                        // entry.
                        intent1.putExtra("ListAllBean", (Serializable) goodsDetailBean.getListAll().get(position));
                        intent1.putExtra("mTvNum", mTvNum.getText().toString());
                        intent1.putExtra("goodsDetailBean", goodsDetailBean);
                        context.startActivity(intent1);

                    }
                }
            }});
        // The first display uses entry 0 to match setSelects(0) below.
        mTvAmt1.setText(goodsDetailBean.getListAll().get(0).getSCORE_PRICE());
        mTvCode.setText("编号:"+goodsDetailBean.getListAll().get(0).getCODING()+"  库存:"+goodsDetailBean.getListAll().get(0).getINVENTORY_NUMBER());
        Glide.with(context.getApplicationContext()).load(goodsDetailBean.getListAll().get(0).getGOODS_IMAGE()).into(iv_goods_pic);

        ArrayList<String> arrayList = new ArrayList<>();
        for (int i=0;i<goodsDetailBean.getListAll().size();i++){
            arrayList.add(goodsDetailBean.getListAll().get(i).getGOODS_NAME());
        }
        // Labels are built in listAll order, so a label's index equals its listAll index.
        labels.setLabels(arrayList);
        labels.setSelects(0);
        labels.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                // The qualified field name is needed because the listener parameter position
                // shadows the field.
                IntergralShoppingCar1Dialog.this.position = position;
                mTvAmt1.setText(goodsDetailBean.getListAll().get(position).getSCORE_PRICE());
                mTvCode.setText("编号:"+goodsDetailBean.getListAll().get(position).getCODING()+"  库存:"+goodsDetailBean.getListAll().get(position).getINVENTORY_NUMBER());
                Glide.with(IntergralShoppingCar1Dialog.this.context.getApplicationContext()).load(goodsDetailBean.getListAll().get(position).getGOODS_IMAGE()).into(iv_goods_pic);

            }
        });
    }
    /*/wx/add/shopCart*/
    private void putCar() {
        List<Integer> selectLabels1 = labels.getSelectLabels();
        if (selectLabels1 == null || selectLabels1.size() == 0) {
            Toast.makeText(context, "请选择商品规格", Toast.LENGTH_SHORT).show();
        } else {
            // Quantity and stock are parsed as ints: a quantity of 5 against INVENTORY_NUMBER "3"
            // shows the stock toast and sends no request.
            if (Integer.parseInt(mTvNum.getText().toString()) > Integer.parseInt(((GoodsDetailBean.ListAllBean) goodsDetailBean.getListAll()
                    .get(position)).getINVENTORY_NUMBER())) {
                Toast.makeText(context, "库存不足", Toast.LENGTH_SHORT).show();
                return;
            }
            // The token is sent both as token and as MEMBER_ID, with MALL_TYPE "1" for this mall.
            OkGo.get(InfoUtils.getURL() + "wx/add/shopCart")
                    .params("token", SPUtil.getString("SP_KEY_TOKEN"))
                    .params("SPECIF_ID", goodsDetailBean.getListAll()
                            .get(position).getID())
                    .params("SHOPPING_NUMBER", Integer.parseInt(mTvNum.getText().toString()))
                    .params("GOODS_ID", goodsDetailBean.getDetails().getID())
                    .params("MEMBER_ID", SPUtil.getString("SP_KEY_TOKEN"))
                    .params("MALL_TYPE", "1")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            ShopCartBean bean = new Gson().fromJson(s, ShopCartBean.class);
                            // On flag "0" the dialog stays open until getNUMBER has the new count;
                            // other flags show the server's msg.
                            if ("0".equals(bean.getFlag())) {
                                getNUMBER();
                            } else {
                                Toast.makeText(context, bean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                        }
                    });
        }
    }

    /**
     * jian true adds 1 and stops at 99, and false subtracts 1 and stops at 1: 99 stays 99 and 1
     * stays 1, so the quantity stays within 1 to 99.
     */
    private void editNum(boolean jian) {
        int i = Integer.parseInt(mTvNum.getText().toString());
        if (jian) {
            if (i < 99) {
                i=i+1;
            }
        } else {
            if (i > 1) {
                i=i-1;
            }
        }
        mTvNum.setText(i+"");

    }

    private void getNUMBER() {
        OkGo.get(InfoUtils.getURL() + "app/shopCartNumber")
                .params("MEMBER_ID", SPUtil.getString("SP_KEY_TOKEN"))
                .params("MALL_TYPE", "1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("jsonEEEEE",s);

                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // optInt returns 0 when cartNumber is missing, which hides the badge;
                            // otherwise the badge shows the value as text.
                            int cartNumber = jsonObject.optInt("cartNumber");
                            if (cartNumber == 0) {
                                shuliang.setVisibility(View.GONE);

                            } else {
                                shuliang.setVisibility(View.VISIBLE);
                                shuliang.setText(jsonObject.optString("cartNumber"));
                            }
                            // The success toast and dismiss run only after the count is parsed; if
                            // parsing fails, the dialog stays open without a toast.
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
}
