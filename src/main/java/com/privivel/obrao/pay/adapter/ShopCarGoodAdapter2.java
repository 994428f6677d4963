/*
 * Binds a list of cart goods beans to rows showing an image, name, spec text, one price chosen by
 * a type code, a quantity, a supplier line and a CheckBox. The store and type strings passed in
 * apply to every row. The constructors clear every bean's checked flag. A user check writes into
 * the shared bean and calls the RefreshListener, and setAllCheck sets all flags and redraws. The
 * list is held by reference and returned by getList, so selection is read from the same beans.
 * setRefreshListener must come before any user check, as the listener is called without a null
 * test.
 */
package com.privivel.obrao.pay.adapter;

import android.content.Context;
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

/**
 * @describe 购物车条目商品项
 */
public class ShopCarGoodAdapter2 extends BaseAdapter {
    List<ShopCarBean.VarListBean.GoodsBean> list;
    Context context;
    RefreshListener refreshListener;
  boolean showCheckbox =true;
  /**
   * Fixed for the adapter's lifetime: type selects which price getter fills the price view, and
   * store fills the supplier line on every row.
   */
  String store,type;

  public void setRefreshListener(RefreshListener refreshListener) {
    this.refreshListener = refreshListener;
  }

  /**
   * This form leaves store and type null, so rows show the market price and an empty supplier
   * name.
   */
  public ShopCarGoodAdapter2(List<ShopCarBean.VarListBean.GoodsBean> list, Context context) {
    this.list = list;
    this.context = context;
    if (list != null) {
      for (ShopCarBean.VarListBean.GoodsBean bean : list) {
        bean.setChecked(false);
      }
    }
  }
  /**
   * The list is stored rather than copied, so the flag reset also clears the caller's beans; a
   * null list skips it.
   */
  public ShopCarGoodAdapter2(List<ShopCarBean.VarListBean.GoodsBean> list, Context context, boolean showCheckbox, String store,String type) {
    this.list = list;
    this.context = context;
    this.showCheckbox = showCheckbox;
    this.store = store;
    this.type = type;
    if (list != null) {
      for (ShopCarBean.VarListBean.GoodsBean bean : list) {
        bean.setChecked(false);
      }
    }
  }

  public List<ShopCarBean.VarListBean.GoodsBean> getList() {
    return list;
  }

  @Override
  public int getCount() {
    return list.size();
  }

  @Override
  public Object getItem(int position) {
    return list.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ShopCarBean.VarListBean.GoodsBean goodsBean = list.get(position);
    ViewHolder viewHolder;
    if (convertView == null) {
      // Child views are looked up only on first inflation; recycled rows take their ViewHolder
      // from the tag.
      convertView = LayoutInflater.from(context).inflate(R.layout.item_shooping_cart_store_details2, parent, false);
      viewHolder = new ViewHolder();
      viewHolder.iv_goods_pic = (ImageView) convertView.findViewById(R.id.iv_goods_pic);
      viewHolder.tv_goods_name = (TextView) convertView.findViewById(R.id.tv_goods_name);
      viewHolder.tv_goods_specifications = (TextView) convertView.findViewById(R.id.tv_goods_specifications);
      viewHolder.tv_goods_price = (TextView) convertView.findViewById(R.id.tv_goods_price);
      viewHolder.mCheckBoxGood = (CheckBox) convertView.findViewById(R.id.mCheckBoxGood);
      viewHolder.mTvNum = (TextView) convertView.findViewById(R.id.mTvNum);
      viewHolder.bt_add = (Button) convertView.findViewById(R.id.bt_add);
      viewHolder.bt_sub = (Button) convertView.findViewById(R.id.bt_sub);
      viewHolder.tv_goods_specification = (TextView) convertView.findViewById(R.id.tv_goods_specification);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) convertView.getTag();
    }
    Glide.with(context).load(goodsBean.getGOODS_IMAGE()).into(viewHolder.iv_goods_pic);
    viewHolder.tv_goods_name.setText(goodsBean.getGoodsName());
    viewHolder.tv_goods_specifications.setText("规格: " + goodsBean.getGoodsName1());
    // A null type, "0" or "1" shows getMARKET_PRICE, "2" shows getMEMBER_PRICE, and "3" shows
    // getNTEGRAL_PRICE. Any other value sets nothing, so the view keeps the text it had from
    // inflation or a previous bind.
    if(type!=null){
      if(type.equals("0")){
        viewHolder.tv_goods_price.setText("" + goodsBean.getMARKET_PRICE());
      }else  if(type.equals("1")){
        viewHolder.tv_goods_price.setText("" + goodsBean.getMARKET_PRICE());
      }else  if(type.equals("2")){
        viewHolder.tv_goods_price.setText("" + goodsBean.getMEMBER_PRICE());
      }else  if(type.equals("3")){
        viewHolder.tv_goods_price.setText("" + goodsBean.getNTEGRAL_PRICE());
      }
    }else{
      viewHolder.tv_goods_price.setText("" + goodsBean.getMARKET_PRICE());
    }
    // The quantity gets an "x" prefix, so "2" shows as "x2".
    viewHolder.mTvNum.setText("x" + goodsBean.getSHOPPING_NUMBER());
    // A null store still prints the label, followed by an empty name.
    viewHolder.tv_goods_specification.setText("供应商: "+(store != null ? store : ""));
    // drop the recycled row's listener so it does not update the previous bean
    viewHolder.mCheckBoxGood.setOnCheckedChangeListener(null);
    // With the listener detached, restoring the saved state during binding does not write to a
    // bean or call onRefresh.
    viewHolder.mCheckBoxGood.setChecked(goodsBean.isChecked());
    // The CheckBox shows its own state, so only the bean is updated and the listener told, with no
    // redraw.
    viewHolder.mCheckBoxGood.setOnCheckedChangeListener((v, isCheck) -> {
      goodsBean.setChecked(isCheck);
      refreshListener.onRefresh();
    });
    if(!showCheckbox){
      viewHolder.mCheckBoxGood.setVisibility(View.GONE);
    }
    return convertView;
  }

  class ViewHolder {
    ImageView iv_goods_pic;
    TextView tv_goods_name;
    TextView tv_goods_specifications;
    TextView tv_goods_price;
    CheckBox mCheckBoxGood;
    TextView mTvNum;
    Button bt_add, bt_sub;
    TextView tv_goods_specification;
  }

  private void editNum(TextView tvNum, boolean isAdd, ShopCarBean.VarListBean.GoodsBean bean) {
    int num = Integer.parseInt(tvNum.getText().toString());
    if (isAdd) {
      num = num < 99 ? num + 1 : num;
    } else {
      num = num > 1 ? num - 1 : num;
    }
    tvNum.setText("" + num);
    bean.setSHOPPING_NUMBER("" + num);
    refreshListener.onRefresh();
  }

  /**
   * @describe 全选 商品 或 取消全选
   */
  public void setAllCheck(boolean isCheck) {
    // The redraw rebinds each visible row with its listener detached, so setting all flags
    // produces no refresh calls; the caller recomputes totals itself.
    for (ShopCarBean.VarListBean.GoodsBean bean : list) {
      bean.setChecked(isCheck);
    }
    notifyDataSetChanged();
  }

}
