/*
 * Binds shopping-cart goods to ListView rows showing image, name, second name, score price,
 * quantity and a checkbox. Each row's checkbox writes straight into its goods object's checked
 * flag and then calls the RefreshListener. The caller can therefore recompute totals from the same
 * list that getList returns. Both constructors clear every item's checked flag, and setAllCheck
 * sets all of them and redraws. setRefreshListener must be called before any checkbox changes,
 * since the handler calls the listener directly.
 */
package com.privivel.obrao.pay.activity.shoppingmall3;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.entity.ShopCarBean;
import com.privivel.obrao.pay.utils.RefreshListener;

import java.util.List;

public class ShopCarGoodAdapter2 extends BaseAdapter {
    /**
     * Holds the caller's list reference, so checked flags changed here are seen through the
     * caller's list too.
     */
    List<ShopCarBean.VarListBean.GoodsBean> list;
    Context context;
    /**
     * When false, every row hides its checkbox; only the three-argument constructor sets it.
     */
    boolean showCheckbox = true;
    RefreshListener refreshListener;

    public ShopCarGoodAdapter2(List<ShopCarBean.VarListBean.GoodsBean> list, Context context) {
        this.list = list;
        this.context = context;
        // A null list skips the reset, but getCount and getView still need a non-null list.
        if (this.list != null) {
            for (ShopCarBean.VarListBean.GoodsBean goods : this.list) {
                goods.setChecked(false);
            }

        }
    }

    public ShopCarGoodAdapter2(List<ShopCarBean.VarListBean.GoodsBean> list, Context context, boolean checkShow) {
        this.list = list;
        this.context = context;
        this.showCheckbox = checkShow;
        if (this.list != null) {
            for (ShopCarBean.VarListBean.GoodsBean goods : this.list) {
                goods.setChecked(false);
            }

        }
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public List<ShopCarBean.VarListBean.GoodsBean> getList() {
        return list;
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public Object getItem(int i) {
        return this.list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id, so ids shift whenever the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        final ShopCarBean.VarListBean.GoodsBean goods = this.list.get(i);
        // Views are inflated and looked up only for a new row; a recycled row reuses the
        // ViewHolder kept in its tag.
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_shooping_cart_store_details1, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.iv_goods_pic = view.findViewById(R.id.iv_goods_pic);
            viewHolder.tv_goods_name = view.findViewById(R.id.tv_goods_name);
            viewHolder.tv_goods_specifications = view.findViewById(R.id.tv_goods_specifications);
            viewHolder.tv_goods_price = view.findViewById(R.id.tv_goods_price);
            viewHolder.mCheckBoxGood = view.findViewById(R.id.mCheckBoxGood);
            viewHolder.mTvNum = view.findViewById(R.id.mTvNum);
            viewHolder.bt_add = view.findViewById(R.id.bt_add);
            viewHolder.bt_sub = view.findViewById(R.id.bt_sub);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        Log.e("PPPPPP","OOOOOO");
        Glide.with(context).load(goods.getGOODS_IMAGE()).into(viewHolder.iv_goods_pic);
        viewHolder.tv_goods_name.setText(goods.getGoodsName());
        viewHolder.tv_goods_specifications.setText(goods.getGoodsName1());
        // Appending "" turns the score price into text whatever its type.
        viewHolder.tv_goods_price.setText(goods.getSCORE_PRICE() + "");
        // The quantity is shown as "x" followed by SHOPPING_NUMBER, for example "x3".
        viewHolder.mTvNum.setText("x" + goods.getSHOPPING_NUMBER());
        // The old listener is removed first so that setChecked on a recycled row neither flips the
        // previously bound item nor fires a refresh.
        viewHolder.mCheckBoxGood.setOnCheckedChangeListener(null);
        viewHolder.mCheckBoxGood.setChecked(goods.isChecked());
        viewHolder.mCheckBoxGood.setOnCheckedChangeListener((buttonView, isChecked) -> {
            goods.setChecked(isChecked);
            refreshListener.onRefresh();
        });
        // The visibility is only ever set to GONE, which holds because showCheckbox is the same
        // for every row.
        if (!showCheckbox)
            viewHolder.mCheckBoxGood.setVisibility(View.GONE);


        return view;
    }

    private void editNum(TextView tvNum, boolean isAdd, ShopCarBean.VarListBean.GoodsBean goods) {
        int num = Integer.parseInt(tvNum.getText().toString());
        if (isAdd) {
            if (num < 99) {
                num++;
            }
        } else {
            if (num > 1) {
                num--;
            }
        }
        tvNum.setText(num + "");
        goods.setSHOPPING_NUMBER(num + "");
        refreshListener.onRefresh();
    }

    /**
     * 全选和反选
     * 如果要全选就把list中的所有对象的状态设置为true
     * 如果要反选就把list中的所有对象的状态设置为false
     */
    public void setAllCheck(boolean isAllCheck) {
        // notifyDataSetChanged rebinds the rows so the checkboxes match. Their listener is
        // detached while each is set, so no per-row refresh fires.
        for (ShopCarBean.VarListBean.GoodsBean goods : list) {
            goods.setChecked(isAllCheck);
        }
        notifyDataSetChanged();
    }

    class ViewHolder {
        ImageView iv_goods_pic;
        TextView tv_goods_name;
        TextView tv_goods_specifications;
        TextView tv_goods_price;
        CheckBox mCheckBoxGood;
        TextView mTvNum;
        Button bt_add;
        Button bt_sub;

    }
}
