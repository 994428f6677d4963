/*
 * Lets the user pick one specification and a quantity of a goods item and add it to the shopping
 * cart. onCreate binds the views, shows either the integral price or the member price depending on
 * type, lists every spec name as a label with the first preselected, and updates prices, code and
 * image when the selection changes. The sure button runs putCar, which checks the selection and
 * stock and sends the add request. On a success flag it calls getNUMBER, which updates the
 * caller's cart-count badge, shows a toast and closes the dialog.
 */
package com.privivel.obrao.pay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import com.privivel.obrao.pay.entity.GoodsDetailBean;
import com.privivel.obrao.pay.entity.ShopCartBean;
import com.privivel.obrao.pay.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingCarDialog extends Dialog {

    private Context context;
    private ImageView iv_goods_pic;
    LabelsView labels;

    GoodsDetailBean goodsDetailBean;
    /**
     * Index into getListAll() of the chosen spec; putCar reads it for the stock check and the spec
     * id, so it must match the label order built in onCreate.
     */
    int position = 0;
    /**
     * Caller's cart-count badge, updated only by getNUMBER after a successful add.
     */
    TextView shuliang;

    TextView mTvCode, mTvNum, mTvAmt1, mTvAmt2;
    TextView string3,string4;
    /**
     * Spec names in list order, built in onCreate; putCar checks its size to refuse goods that
     * have no specs.
     */
    ArrayList<String> label;
    /**
     * Chooses which price row stays visible: 0 leaves ll2 and string3 showing, and any other value
     * leaves ll1 and mTvAmt1.
     */
    int type;
    LinearLayout ll1,ll2;


    public ShoppingCarDialog(@NonNull Context context, GoodsDetailBean goodsDetailBean, TextView shuliang,int type) {
        super(context);
        this.context = context;
        this.goodsDetailBean = goodsDetailBean;
        this.shuliang = shuliang;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_goods_choose_specifications);
        findViewById(R.id.mBtnClose).setOnClickListener(v -> {
            dismiss();
        });
        findViewById(R.id.mBtnSure).setOnClickListener(v -> {
           putCar();
        });
        findViewById(R.id.bt_add).setOnClickListener(v -> editNum(false));
        findViewById(R.id.bt_sub).setOnClickListener(v -> editNum(true));

        mTvAmt1 = findViewById(R.id.mTvAmt1);
        mTvCode = findViewById(R.id.mTvCode);
        iv_goods_pic = findViewById(R.id.iv_goods_pic);
        mTvNum = findViewById(R.id.mTvNum);
        labels = findViewById(R.id.labels);
        string3 = findViewById(R.id.string3);
        string4 = findViewById(R.id.string4);
        ll1 = findViewById(R.id.ll1);
        ll2 = findViewById(R.id.ll2);

        // Initial prices come from getDetails(), while the code and image come from the first
        // spec, the one preselected below.
        mTvAmt1.setText(" " + goodsDetailBean.getDetails().getNTEGRAL_PRICE());
        string3.setText(" " + goodsDetailBean.getDetails().getMEMBER_PRICE());
        string4.setText("原价:"+goodsDetailBean.getDetails().getMARKET_PRICE());
        mTvCode.setText("编号:" + goodsDetailBean.getListAll().get(0).getCODING());

        if (type == 0){
            ll1.setVisibility(View.GONE);
            mTvAmt1.setVisibility(View.GONE);
        }else {
            ll2.setVisibility(View.GONE);
            string3.setVisibility(View.GONE);
        }

        // Caches the image in memory and on disk and rounds its corners with a 20-pixel radius;
        // the image loads in the selection listener don't apply these options.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(false)//允许内存加载
                .onlyRetrieveFromCache(false)//允许磁盘加载
                .diskCacheStrategy(DiskCacheStrategy.ALL)//加载读写策略：读写
                .transforms(new RoundedCorners(20));
        Glide.with(context.getApplicationContext()).load(goodsDetailBean.getListAll().get(0).getGOODS_IMAGE()).apply(options).into(iv_goods_pic);

        Log.e("oooo",goodsDetailBean.toString());
        label = new ArrayList<>();
        for (int i = 0; i < goodsDetailBean.getListAll().size(); i++) {
            label.add(goodsDetailBean.getListAll().get(i).getGOODS_NAME());
        }
        labels.setLabels(label);
        labels.setSelects(new int[]{0});

        labels.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                // position is stored regardless of isSelect, so putCar uses whichever label the
                // view reported last.
                ShoppingCarDialog.this.position = position;
                mTvAmt1.setText(" " + goodsDetailBean.getListAll().get(position).getNTEGRAL_PRICE());
                string3.setText(" " + goodsDetailBean.getListAll().get(position).getMEMBER_PRICE());
                string4.setText("原价:" + goodsDetailBean.getListAll().get(position).getMARKET_PRICE());
                mTvCode.setText("编号:" + goodsDetailBean.getListAll().get(position).getCODING());
                Glide.with(context.getApplicationContext()).load(goodsDetailBean.getListAll().get(position).getGOODS_IMAGE()).into(iv_goods_pic);
            }
        });
    }

    /**
     * Reads the count in mTvNum, moves it by one and writes it back within 1 to 99: with increase
     * true, 99 stays 99; otherwise, 1 stays 1. Non-integer text makes parseInt throw.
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
     * Runs three checks before any request, and each failure shows a toast and returns: a label is
     * selected, the goods has at least one spec, and the quantity does not exceed stock.
     */
    private void putCar() {
        List<Integer> selectLabels = labels.getSelectLabels();
        if (selectLabels == null || selectLabels.size() == 0) {
            Toast.makeText(context, "请选择商品规格", Toast.LENGTH_SHORT).show();
            return;
        }
        if (label.size() == 0) {
            Toast.makeText(context, "商品暂无规格", Toast.LENGTH_SHORT).show();
            return;
        }

        // Both sides are parsed as integers, so a quantity of 5 against an INVENTORY_NUMBER of "3"
        // stops here; a non-numeric stock string throws NumberFormatException.
        if (Integer.parseInt(mTvNum.getText().toString()) > Integer.parseInt(goodsDetailBean.getListAll().get(position).getINVENTORY_NUMBER())) {
            Toast.makeText(context, "库存不足", Toast.LENGTH_SHORT).show();
            return;
        }

        // The stored token is sent both as token and as MEMBER_ID, along with the spec id at
        // position, the quantity, the goods id and MALL_TYPE 0.
        OkGo.<String>get(InfoUtils.getURL() + "wx/add/shopCart")
                .params("token", SPUtil.getString("SP_KEY_TOKEN"))
                .params("SPECIF_ID", goodsDetailBean.getListAll().get(position).getID())
                .params("SHOPPING_NUMBER", Integer.parseInt(mTvNum.getText().toString()))
                .params("GOODS_ID", goodsDetailBean.getDetails().getID())
                .params("MEMBER_ID", SPUtil.getString("SP_KEY_TOKEN"))
                .params("MALL_TYPE", "0")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String json, Call call, Response response) {
                        ShopCartBean shopCartBean = new Gson().fromJson(json, ShopCartBean.class);
                        // A flag of "0" counts as success and leads to the badge refresh, which
                        // also closes the dialog; any other flag shows the server's msg and keeps
                        // the dialog open so the user can try again.
                        if ("0".equals(shopCartBean.getFlag())) {
                            getNUMBER();
                        } else {
                            Toast.makeText(context,shopCartBean.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * Fetches the cart count for MALL_TYPE 0, the same value used when adding. optInt yields 0 for
     * a missing or non-numeric cartNumber and hides the badge; other values are shown as text. The
     * toast and dismiss follow either branch, but a reply that can't be parsed skips both.
     */
    private void getNUMBER() {
        OkGo.<String>get(InfoUtils.getURL() + "app/shopCartNumber")
                .params("MEMBER_ID", SPUtil.getString("SP_KEY_TOKEN"))
                .params("MALL_TYPE", "0")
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
}
