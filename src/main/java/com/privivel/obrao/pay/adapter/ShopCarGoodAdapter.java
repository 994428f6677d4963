/*
 * Binds a list of cart goods beans to rows showing an image, name, spec text, price, quantity,
 * plus and minus buttons and a selectable check image. The constructors clear every bean's checked
 * flag. The stored list is the caller's own, so check and quantity changes made through the rows
 * land in the caller's beans and can be read back via getList. Row taps change a bean and then
 * call the RefreshListener so an outer view can recompute. setRefreshListener must be called
 * before any row is tapped, because the handlers call the listener without a null check.
 */
package com.privivel.obrao.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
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
public class ShopCarGoodAdapter extends BaseAdapter {
    List<ShopCarBean.VarListBean.GoodsBean> list;
    Context context;
    RefreshListener refreshListener;
  boolean showCheckbox =true;

  public void setRefreshListener(RefreshListener refreshListener) {
    this.refreshListener = refreshListener;
  }

  /**
   * The list is kept by reference, so clearing the checked flags here also clears them in the
   * caller's beans; a null list skips the reset.
   */
  public ShopCarGoodAdapter(List<ShopCarBean.VarListBean.GoodsBean> list, Context context) {
    this.list = list;
    this.context = context;
    if (list != null) {
      for (ShopCarBean.VarListBean.GoodsBean bean : list) {
        bean.setChecked(false);
      }
    }
  }
  /**
   * Same reset as the two-argument constructor, and also lets the caller hide the check image on
   * every row.
   */
  public ShopCarGoodAdapter(List<ShopCarBean.VarListBean.GoodsBean> list, Context context,boolean showCheckbox) {
    this.list = list;
    this.context = context;
    this.showCheckbox = showCheckbox;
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
    // Child views are looked up only when a row is first inflated; a recycled row brings its
    // ViewHolder in its tag.
    if (convertView == null) {
      convertView = LayoutInflater.from(context).inflate(R.layout.item_shooping_cart_store_details, parent, false);
      viewHolder = new ViewHolder();
      viewHolder.iv_goods_pic = (ImageView) convertView.findViewById(R.id.iv_goods_pic);
      viewHolder.tv_goods_name = (TextView) convertView.findViewById(R.id.tv_goods_name);
      viewHolder.tv_goods_specifications = (TextView) convertView.findViewById(R.id.tv_goods_specifications);
      viewHolder.tv_goods_price = (TextView) convertView.findViewById(R.id.tv_goods_price);
      viewHolder.mCheckBoxGood = (ImageView) convertView.findViewById(R.id.mCheckBoxGood);
      viewHolder.mTvNum = (TextView) convertView.findViewById(R.id.mTvNum);
      viewHolder.bt_add = (Button) convertView.findViewById(R.id.bt_add);
      viewHolder.bt_sub = (Button) convertView.findViewById(R.id.bt_sub);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) convertView.getTag();
    }
    Glide.with(context).load(goodsBean.getGOODS_IMAGE()).into(viewHolder.iv_goods_pic);
    viewHolder.tv_goods_name.setText(goodsBean.getGoodsName());
    viewHolder.tv_goods_specifications.setText(goodsBean.getGoodsName1());
    viewHolder.tv_goods_price.setText(""+goodsBean.getMARKET_PRICE());
    viewHolder.mTvNum.setText("" + goodsBean.getSHOPPING_NUMBER());
    // Listeners are replaced on every bind, so a recycled row acts on the bean at its current
    // position.
    viewHolder.bt_add.setOnClickListener(v -> editNum(viewHolder.mTvNum, true, goodsBean));
    viewHolder.bt_sub.setOnClickListener(v -> editNum(viewHolder.mTvNum, false, goodsBean));
    viewHolder.mCheckBoxGood.setSelected(goodsBean.isChecked());
    // Flips the bean flag, then redraws all rows so the image's selected state follows the flag,
    // then tells the listener.
    viewHolder.mCheckBoxGood.setOnClickListener(v -> {
      goodsBean.setChecked(!goodsBean.isChecked());
      notifyDataSetChanged();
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
    ImageView mCheckBoxGood;
    TextView mTvNum;
    Button bt_add, bt_sub;
  }

  /**
   * The count is read back from the TextView, clamped to 1..99, and written both to the view and,
   * as a string, to the bean: "5" plus gives 6, "99" plus stays 99, "1" minus stays 1.
   * Integer.parseInt throws NumberFormatException if the text is not a plain integer.
   */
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
    // Only redraws the rows; the refresh listener is not called here, so the caller updates any
    // totals itself.
    for (ShopCarBean.VarListBean.GoodsBean bean : list) {
      bean.setChecked(isCheck);
    }
    notifyDataSetChanged();
  }

}
