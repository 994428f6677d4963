/*
 * Shows a dialog for choosing one specification of a goods item, adjusting a quantity and adding
 * it to the points-mall cart. onCreate fills the labels from getListAll() and shows entry 0. The
 * label listener stores the chosen index in position, which putCar later reads to pick SPECIF_ID.
 * A successful add starts getNUMBER, which refreshes the caller's cart badge and closes the
 * dialog, so both requests must succeed before the dialog disappears.
 */
package com.privivel.obrao.pay.activity.shoppingmall3;

import android.app.Dialog;
import android.content.Context;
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
import com.privivel.obrao.pay.entity.GoodsDetailBean;
import com.privivel.obrao.pay.entity.ShopCartBean;
import com.privivel.obrao.pay.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class IntergralShoppingCarDialog extends Dialog {
    private Context context;

    LabelsView labels;
    TextView mTvAmt1;
    TextView mTvCode;
    private ImageView iv_goods_pic;
    TextView mTvNum;
    /**
     * Index into getListAll() of the shown specification. It starts at 0 to match setSelects(new
     * int[]{0}) and is overwritten by the label listener.
     */
    int position = 0;
    GoodsDetailBean goodsDetailBean;
    /**
     * Cart badge owned by the caller. getNUMBER hides it when the count is zero and otherwise
     * shows the count.
     */
    TextView shuliang;
    /**
     * Only stores the arguments; views are looked up in onCreate. goodsDetailBean.getListAll()
     * must hold at least one entry by the time the dialog is shown, because onCreate reads index 0
     * unconditionally.
     */
    public IntergralShoppingCarDialog(@NonNull Context context, GoodsDetailBean goodsDetailBean, TextView shuliang) {
        super(context);
        this.context = context;
        this.goodsDetailBean = goodsDetailBean;
        this.shuliang = shuliang;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_goods_choose_specifications);
        findViewById(R.id.mBtnClose).setOnClickListener(v -> dismiss());
        findViewById(R.id.mBtnSure).setOnClickListener(v -> putCar());
        findViewById(R.id.bt_add).setOnClickListener(v -> editNum(true));
        findViewById(R.id.bt_sub).setOnClickListener(v -> editNum(false));



        mTvAmt1 = findViewById(R.id.mTvAmt1);
        mTvCode = findViewById(R.id.mTvCode);
        iv_goods_pic = findViewById(R.id.iv_goods_pic);
        mTvNum = findViewById(R.id.mTvNum);
        labels = findViewById(R.id.labels);

        // Entry 0 is shown first because label 0 is preselected below. An empty list throws
        // IndexOutOfBoundsException here.
        mTvAmt1.setText(goodsDetailBean.getListAll().get(0).getSCORE_PRICE());
        mTvCode.setText("编号:"+goodsDetailBean.getListAll().get(0).getCODING());

        Glide.with(context.getApplicationContext())
                .load(goodsDetailBean.getListAll().get(0).getGOODS_IMAGE())
                .into(iv_goods_pic);

        Log.e("oooo",goodsDetailBean.toString());

        // One label per specification, in list order, so a label's position is also its index in
        // getListAll().
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i <goodsDetailBean.getListAll().size() ; i++) {
            list.add(goodsDetailBean.getListAll().get(i).getGOODS_NAME());
        }
        labels.setLabels(list);
        labels.setSelects(new int[]{0});
        labels.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                // isSelect is not checked, so every selection-change callback overwrites position
                // and refreshes price, code and image for that index.
                IntergralShoppingCarDialog.this.position = position;
                mTvAmt1.setText(goodsDetailBean.getListAll().get(position).getSCORE_PRICE());
                mTvCode.setText("编号:"+goodsDetailBean.getListAll().get(position).getCODING());

                Glide.with(context.getApplicationContext())
                        .load(goodsDetailBean.getListAll().get(position).getGOODS_IMAGE())
                        .into(iv_goods_pic);
            }
        });
    }

    /**
     * Adds the current specification to the cart with the quantity from mTvNum. If no label is
     * selected it shows a toast and sends nothing. The stored token value is sent both as token
     * and as MEMBER_ID, with MALL_TYPE fixed to "1".
     */
    private void putCar() {
        List<Integer> selectLabels = labels.getSelectLabels();
        if (selectLabels == null || selectLabels.size() == 0) {
            Toast.makeText(context, "请选择商品规格", Toast.LENGTH_SHORT).show();
            return;
        }
        OkGo.<String>get(InfoUtils.getURL()+"wx/add/shopCart")
                .params("token", SPUtil.getString( "SP_KEY_TOKEN"))
                .params("SPECIF_ID", goodsDetailBean.getListAll().get(position).getID())
                .params("SHOPPING_NUMBER", Integer.parseInt(mTvNum.getText().toString()))
                .params("GOODS_ID", goodsDetailBean.getDetails().getID())
                .params("MEMBER_ID", SPUtil.getString( "SP_KEY_TOKEN"))
                .params("MALL_TYPE", "1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ShopCartBean flagBean = new Gson().fromJson(s, ShopCartBean.class);
                        // Only flag "0" goes on to refresh the cart count. Any other flag shows
                        // the server's message and leaves the dialog open.
                        if("0".equals(flagBean.getFlag())){
                            getNUMBER();
                        }else {
                            Toast.makeText(context,flagBean.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Only delegates to the base callback, so a network failure shows nothing and
                    // the dialog stays open.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * Steps the quantity by one and keeps it between 1 and 99. For example, "5" plus becomes "6",
     * "99" plus stays "99", and "1" minus stays "1". mTvNum must already hold an integer string,
     * or parseInt throws.
     */
    private void editNum(boolean isPlus) {
        String string = mTvNum.getText().toString();
        int num = Integer.parseInt(string);
        if (isPlus) {
            if (num < 99) num += 1;
        } else {
            if (num > 1) num -= 1;
        }
        mTvNum.setText(num + "");
    }

    /**
     * Reads the member's cart count after a successful add. The success toast and dismiss() happen
     * only after this reply parses as JSON; a parse failure only prints the stack trace and keeps
     * the dialog open.
     */
    private void getNUMBER() {
        OkGo.<String>get(InfoUtils.getURL()+"app/shopCartNumber")
                .params("MEMBER_ID", SPUtil.getString( "SP_KEY_TOKEN"))
                .params("MALL_TYPE", "1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("jsonEEEEE", s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);

                            // optInt returns 0 when cartNumber is missing, so a reply without that
                            // key hides the badge.
                            if (jsonObject.optInt("cartNumber") == 0){
                                shuliang.setVisibility(View.GONE);
                            }else {
                                shuliang.setVisibility(View.VISIBLE);
                                shuliang.setText(jsonObject.optString("cartNumber"));
                            }
                            Toast.makeText(context,"加入购物车成功",Toast.LENGTH_SHORT).show();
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
