/*
 * Binds shopping-cart goods to ListView rows with image, name, a labelled specification, score
 * price, quantity, a supplier line and a checkbox. Each checkbox writes into its goods object's
 * checked flag and then calls the RefreshListener, so the caller can recompute from the list that
 * getList returns. Both constructors clear every checked flag, and setAllCheck sets them all and
 * redraws. The supplier name and type come from the five-argument constructor and apply alike to
 * every row. setRefreshListener must be called before any checkbox changes.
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

public class ShopCarGoodAdapter3 extends BaseAdapter {
    /**
     * Holds the caller's list reference, so checked flags set here are visible to the caller.
     */
    List<ShopCarBean.VarListBean.GoodsBean> list;
    Context context;
    boolean showCheckbox = true;
    RefreshListener refreshListener;
    /**
     * store fills each row's supplier line and type selects the price branch in getView; only the
     * five-argument constructor sets them.
     */
    String store,type;

    public ShopCarGoodAdapter3(List<ShopCarBean.VarListBean.GoodsBean> list, Context context) {
        this.list = list;
        this.context = context;
        if (this.list != null) {
            for (ShopCarBean.VarListBean.GoodsBean goods : this.list) {
                goods.setChecked(false);
            }

        }
    }

    /**
     * When checkShow is false, the checkboxes are hidden; storeName and type apply to every row
     * alike.
     */
    public ShopCarGoodAdapter3(List<ShopCarBean.VarListBean.GoodsBean> list, Context context,boolean checkShow,String storeName,String type) {
        this.list = list;
        this.context = context;
        this.showCheckbox = checkShow;
        this.store = storeName;
        this.type = type;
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
        // The position doubles as the row id, so ids shift when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        final ShopCarBean.VarListBean.GoodsBean goods = this.list.get(i);
        // A new row inflates item_shooping_cart_store_details2, which must also hold
        // tv_goods_specification for the supplier line. Recycled rows reuse the ViewHolder in
        // their tag.
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_shooping_cart_store_details2, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.iv_goods_pic = view.findViewById(R.id.iv_goods_pic);
            viewHolder.tv_goods_name = view.findViewById(R.id.tv_goods_name);
            viewHolder.tv_goods_specifications = view.findViewById(R.id.tv_goods_specifications);
            viewHolder.tv_goods_price = view.findViewById(R.id.tv_goods_price);
            viewHolder.mCheckBoxGood = view.findViewById(R.id.mCheckBoxGood);
            viewHolder.mTvNum = view.findViewById(R.id.mTvNum);
            viewHolder.bt_add = view.findViewById(R.id.bt_add);
            viewHolder.bt_sub = view.findViewById(R.id.bt_sub);
            viewHolder.tv_goods_specification = view.findViewById(R.id.tv_goods_specification);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        Log.e("PPPPPP",goods.getMEMBER_PRICE()+"");
        Glide.with(context).load(goods.getGOODS_IMAGE()).into(viewHolder.iv_goods_pic);
        viewHolder.tv_goods_name.setText(goods.getGoodsName());
        // The second name is shown after a specification label.
        viewHolder.tv_goods_specifications.setText("规格: "+goods.getGoodsName1());
        // A null type and each of "0" through "4" show SCORE_PRICE. Any other type sets no price,
        // so the recycled row's old text remains.
        if(this.type!=null){
            if (this.type.equals("0")){
                viewHolder.tv_goods_price.setText(goods.getSCORE_PRICE() + "");
            }else if (this.type.equals("1")){
                viewHolder.tv_goods_price.setText(goods.getSCORE_PRICE() + "");
            }else if (this.type.equals("2")){
                viewHolder.tv_goods_price.setText(goods.getSCORE_PRICE() + "");
            }else if (this.type.equals("3")){
                viewHolder.tv_goods_price.setText(goods.getSCORE_PRICE() + "");
            }else if (this.type.equals("4")){
                viewHolder.tv_goods_price.setText(goods.getSCORE_PRICE() + "");
            }
        }else {
            viewHolder.tv_goods_price.setText(goods.getSCORE_PRICE() + "");
        }
        // The quantity reads as "x" plus SHOPPING_NUMBER, for example "x2".
        viewHolder.mTvNum.setText("x" + goods.getSHOPPING_NUMBER());
        // Every row shows the same store name passed to the constructor.
        viewHolder.tv_goods_specification.setText("供应商: "+store);
        // The listener is detached before setChecked so that binding a recycled row neither
        // changes the previous item nor fires a refresh.
        viewHolder.mCheckBoxGood.setOnCheckedChangeListener(null);
        viewHolder.mCheckBoxGood.setChecked(goods.isChecked());
        viewHolder.mCheckBoxGood.setOnCheckedChangeListener((buttonView, isChecked) -> {
            goods.setChecked(isChecked);
            refreshListener.onRefresh();
        });
        // Views are only ever hidden, which holds because showCheckbox is shared by all rows.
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
        // Sets each flag and then rebinds through notifyDataSetChanged. Listeners are detached
        // while checkboxes are set, so no per-row refresh fires.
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
        TextView tv_goods_specification;

    }
}
