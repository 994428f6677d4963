/*
 * Binds a list of cart goods beans to rows showing a rounded image, name, spec text, two labelled
 * prices, a quantity and a CheckBox. The constructors clear every bean's checked flag. Checking a
 * row writes the flag into the shared bean and calls the RefreshListener, and setAllCheck sets
 * every flag at once and redraws. The list is stored by reference and returned by getList, so the
 * caller reads the selection from the same beans. setRefreshListener must be called before the
 * user checks a row, since the listener is called without a null test.
 */
package com.privivel.obrao.pay.adapter;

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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.entity.ShopCarBean;
import com.privivel.obrao.pay.utils.RefreshListener;

import java.util.List;

/**
 * @describe 购物车条目商品项
 */
public class ShopCarGoodAdapter1 extends BaseAdapter {
    List<ShopCarBean.VarListBean.GoodsBean> list;
    Context context;
    RefreshListener refreshListener;
  boolean showCheckbox =true;

  public void setRefreshListener(RefreshListener refreshListener) {
    this.refreshListener = refreshListener;
  }

  /**
   * Clearing the flags also changes the caller's beans, because the list is stored rather than
   * copied; a null list skips the reset.
   */
  public ShopCarGoodAdapter1(List<ShopCarBean.VarListBean.GoodsBean> list, Context context) {
    this.list = list;
    this.context = context;
    if (list != null) {
      for (ShopCarBean.VarListBean.GoodsBean bean : list) {
        bean.setChecked(false);
      }
    }
  }
  /**
   * Adds the option to hide the CheckBox on every row, with the same flag reset.
   */
  public ShopCarGoodAdapter1(List<ShopCarBean.VarListBean.GoodsBean> list, Context context, boolean showCheckbox) {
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
    // Views are looked up once per inflated row and cached in the tag; recycled rows reuse that
    // holder.
    if (convertView == null) {
      convertView = LayoutInflater.from(context).inflate(R.layout.item_shooping_cart_store_details1, parent, false);
      viewHolder = new ViewHolder();
      viewHolder.iv_goods_pic = (ImageView) convertView.findViewById(R.id.iv_goods_pic);
      viewHolder.tv_goods_name = (TextView) convertView.findViewById(R.id.tv_goods_name);
      viewHolder.tv_goods_specifications = (TextView) convertView.findViewById(R.id.tv_goods_specifications);
      viewHolder.tv_goods_price = (TextView) convertView.findViewById(R.id.tv_goods_price);
      viewHolder.mCheckBoxGood = (CheckBox) convertView.findViewById(R.id.mCheckBoxGood);
      viewHolder.string3 = (TextView) convertView.findViewById(R.id.string3);
      viewHolder.mTvNum = (TextView) convertView.findViewById(R.id.mTvNum);
      viewHolder.bt_add = (Button) convertView.findViewById(R.id.bt_add);
      viewHolder.bt_sub = (Button) convertView.findViewById(R.id.bt_sub);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) convertView.getTag();
    }
    Log.e("PPPPPP","OOOOOO");
    // Keeps the memory cache, allows loading beyond the cache, stores both source and transformed
    // images on disk, and rounds corners with a 20 px radius; the options object is rebuilt on
    // every bind.
    RequestOptions myOptions = new RequestOptions().skipMemoryCache(false).onlyRetrieveFromCache(false)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transforms(new RoundedCorners(20));
    Glide.with(context).load(goodsBean.getGOODS_IMAGE()).apply(myOptions).into(viewHolder.iv_goods_pic);
    viewHolder.tv_goods_name.setText(goodsBean.getGoodsName());
    viewHolder.tv_goods_specifications.setText(goodsBean.getGoodsName1());
    // Each price is shown as its label text followed directly by the getter's value.
    viewHolder.tv_goods_price.setText("积分价"+goodsBean.getNTEGRAL_PRICE());
    viewHolder.string3.setText("会员价"+goodsBean.getMEMBER_PRICE());
    // The quantity is prefixed with "x", so a SHOPPING_NUMBER of "3" shows as "x3".
    viewHolder.mTvNum.setText("x" + goodsBean.getSHOPPING_NUMBER());
    // drop the recycled row's listener so it does not update the previous bean
    viewHolder.mCheckBoxGood.setOnCheckedChangeListener(null);
    // Because the listener is detached first, restoring the saved state here neither writes to a
    // bean nor calls onRefresh.
    viewHolder.mCheckBoxGood.setChecked(goodsBean.isChecked());
    // A user change stores the new state and notifies; no redraw is needed because the CheckBox
    // already shows its own state.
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
    TextView string3;
    TextView mTvNum;
    Button bt_add, bt_sub;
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
    // notifyDataSetChanged rebinds the visible rows, and since each bind detaches the listener
    // before setChecked, no per-row refresh call follows.
    for (ShopCarBean.VarListBean.GoodsBean bean : list) {
      bean.setChecked(isCheck);
    }
    notifyDataSetChanged();
  }

}
