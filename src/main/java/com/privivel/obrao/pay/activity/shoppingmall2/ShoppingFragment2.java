/*
 * Shows a shopping cart grouped by store and lets the user check goods one at a time, per store or
 * all at once. It also lets the user change quantities, swipe-delete goods, and pass the checked
 * goods on to the order form. getData fills the outer adapter from the cart list request, and
 * setAdapter binds each store row with a nested swipe list over that store's goods. Checked flags
 * live on the store and goods beans themselves. Each checkbox and quantity listener ends by
 * calling total, which recomputes the shown amount and the select-all box from the outer adapter's
 * data. gotoNext reads the same flags to build the order payload.
 */
package com.privivel.obrao.pay.activity.shoppingmall2;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseFragment;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.CommonRecyclerAdapter;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.RecyclerViewHolder;
import com.privivel.obrao.pay.entity.ShopCarBean;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.comm.Common;
import com.privivel.obrao.pay.utils.comm.IsNull;
import com.privivel.obrao.pay.utils.comm.ToastUtils;
import com.privivel.obrao.pay.utils.recycleview.RecyclerEmptyView;
import com.privivel.obrao.pay.utils.recycleview.RecyclerManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车2
 */
public class ShoppingFragment2 extends BaseFragment {
    /**
     * Outer list with one row per store; each row holds its own nested list of that store's goods.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Select-all box. total() leaves it checked exactly when no good in the cart is unchecked, and
     * that includes an empty cart.
     */
    @BindView(R.id.rb_check)
    CheckBox rb_check;

    /**
     * Shows the sum computed by total(); getData resets it to "0" after each successful load.
     */
    @BindView(R.id.tv_integral)
    TextView tv_amt;

    @BindView(R.id.tv_integral1)
    TextView tv_amt1;

    @BindView(R.id.tv_integral2)
    TextView tv_amt2;

    /**
     * Bottom bar with the amount and checkout button. The delete callback hides it once varList is
     * empty, and one branch of getData hides it too.
     */
    @BindView(R.id.co)
    RelativeLayout bottomBar;

    /**
     * Outer adapter. total() and gotoNext() walk its data, so a flag counts only when it is set on
     * these beans.
     */
    private CommonRecyclerAdapter<ShopCarBean.VarListBean> mAdapter;
    /**
     * Store list from the last successful load. The delete callback removes stores from it by
     * position.
     */
    List<ShopCarBean.VarListBean> varList;

    String flag;
    /**
     * Select-all state last chosen by the user; only the select-all listener writes it.
     */
    boolean type = false;

    @Override
    protected void initData() {

    }


    @Override
    protected int setLayoutContent() {
        return R.layout.fragment_shopping_2;
    }

    @Override
    protected void initView(Bundle savedInstanceState, View view) {
        super.initView(savedInstanceState, view);
        // Pushes the single select-all state down to every store and every good, then redraws and
        // recomputes the total.
        rb_check.setOnClickListener(view1 -> {
            // The new select-all state is taken from the box, which the click has already toggled,
            // so type always agrees with what is shown.
            type = rb_check.isChecked();
            //全选或者全部取消选中
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                ShopCarBean.VarListBean varListBean =mAdapter.getData().get(i);
                varListBean.setChecked(type);
                List<ShopCarBean.VarListBean.GoodsBean> list =varListBean.getGoods();
                for(int j =0;j<list.size();j++) {
                    list.get(j).setChecked(type);
                }
            }
            // A full refresh is needed because every store row, and with it every nested goods
            // list, may have changed.
            mAdapter.notifyDataSetChanged();
            total();
        });
        setAdapter();
    }

    /**
     * Builds the two-level adapter. Binding a store row makes a fresh goods adapter over that
     * store's goods and wires its checkbox, quantity and swipe-delete handlers. Those handlers
     * close over this bind's parentPosition, parentItem and goods.
     */
    private void setAdapter() {
        mAdapter = new CommonRecyclerAdapter<ShopCarBean.VarListBean>() {
            @Override
            public void onBind(final RecyclerViewHolder holder, final int parentPosition, final ShopCarBean.VarListBean parentItem) {
                holder.setText(R.id.mTvGoodName, parentItem.getNAME());
                List<ShopCarBean.VarListBean.GoodsBean> goods = parentItem.getGoods();
                ImageView parentCheckBox = holder.getView(R.id.parentCheckBox);
                // The store box is an ImageView, so its selected state, not a check state, mirrors
                // the store's checked flag.
                parentCheckBox.setSelected(parentItem.isChecked());
                SwipeRecyclerView goodsRecycler = holder.getView(R.id.goods_list);
                CommonRecyclerAdapter<ShopCarBean.VarListBean.GoodsBean> adapter = new CommonRecyclerAdapter<ShopCarBean.VarListBean.GoodsBean>(goods) {
                    @Override
                    public void onBind(final RecyclerViewHolder holder1, final int position, final ShopCarBean.VarListBean.GoodsBean item) {
                        holder1.setImageByUrl(R.id.iv_goods_pic, item.getGOODS_IMAGE(), 20);
                        holder1.setText(R.id.tv_goods_name, item.getGoodsName());
                        holder1.setText(R.id.tv_goods_specifications, item.getGoodsName1());
                        holder1.setText(R.id.tv_goods_price, "积分价:" + item.getNTEGRAL_PRICE());
                        holder1.setText(R.id.string3, "会员价:" + item.getMEMBER_PRICE());
                        holder1.setText(R.id.string4, "原价:" + item.getMARKET_PRICE());
                        holder1.setText(R.id.mTvNum, item.getSHOPPING_NUMBER() + "");
                        ImageView mCheckBoxGood = holder1.getView(R.id.mCheckBoxGood);
                        mCheckBoxGood.setSelected(item.isChecked());
                        final TextView mTvNum = holder1.getView(R.id.mTvNum);

                        // Toggles this good, then sets the store flag to true only if no good in
                        // the store is left unchecked. For example, with three goods, checking the
                        // third after the other two checks the store, and unchecking any one
                        // clears it.
                        holder1.setOnClickListener(R.id.mCheckBoxGood, view -> {
                            item.setChecked(!item.isChecked());
                            boolean isAllChildChecked = true;
                            for (int i = 0; i < goods.size(); i++) {
                                if (!goods.get(i).isChecked()) {
                                    isAllChildChecked = false;
                                    break;
                                }
                            }
                            parentItem.setChecked(isAllChildChecked);
                            // Two rows are refreshed: this good's row for its own box, and the
                            // store row for the store box.
                            notifyItemChanged(position);
                            mAdapter.notifyItemChanged(parentPosition);
                            total();
                        }).setOnClickListener(R.id.bt_add, view -> {
                            // Reads the count back from the TextView rather than the bean, and
                            // caps it at 99: a click at 99 leaves 99. The text must parse as an
                            // int, or parseInt throws.
                            int num = Integer.parseInt(mTvNum.getText().toString());
                            if (num < 99) {
                                num = num + 1;
                            }
                            mTvNum.setText(num + "");
                            // The bean keeps the count as a string, which total() parses back with
                            // Integer.parseInt.
                            item.setSHOPPING_NUMBER(num + "");

                            total();
                        }).setOnClickListener(R.id.bt_sub, view -> {
                            // Floor of 1: a click at 1 leaves 1, so decrementing never removes a
                            // good from the cart.
                            int num = Integer.parseInt(mTvNum.getText().toString());
                            if (num > 1) {
                                num = num - 1;
                            }
                            mTvNum.setText(num + "");
                            item.setSHOPPING_NUMBER(num + "");

                            total();
                        });

                    }

                    @Override
                    public int setLayoutId(int viewType) {
                        return R.layout.item_shooping_cart_store_details;
                    }
                };

                // Each goods row gets one right-swipe delete item, 200 wide and 280 high, with a
                // white label over the red background.
                SwipeMenuCreator swipeMenuCreator = (swipeLeftMenu, swipeRightMenu, viewType) -> {
                    SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                            .setBackground(R.drawable.selector_red)
                            .setImage(R.mipmap.ic_action_delete)
                            .setText("删除")
                            .setTextColor(Color.WHITE)
                            .setWidth(200)
                            .setHeight(280);
                    swipeRightMenu.addMenuItem(deleteItem);
                };

                // 菜单创建器只能在设置适配器之前设置
                goodsRecycler.setAdapter(null);
                // Store rows are recycled, so this nested list may still hold the adapter from an
                // earlier bind. Clearing it just above is what allows a new creator to be set
                // here.
                goodsRecycler.setSwipeMenuCreator(swipeMenuCreator);
                //删除菜单点击监听
                goodsRecycler.setOnItemMenuClickListener(new OnItemMenuClickListener() {
                    // Closes the menu, then asks the server to delete the good at adapterPosition
                    // by its ID. The local lists change only after a "success" result.
                    @Override
                    public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                        //menuBridge：用于关闭菜单
                        //adapterPosition：需要删除的Item的Position
                        menuBridge.closeMenu();
                        OkGo.get(InfoUtils.getURL() + "wx/del/shopDel")
                                .params("ID", goods.get(adapterPosition).getID())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String body, Call call, Response response) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(body);
                                            String result = jsonObject.optString("result");
                                            // Any other result value shows a failure toast and
                                            // leaves the lists untouched; a body that is not JSON
                                            // is only printed.
                                            if (result.equals("success")) {
                                                // When this is the store's last good, the whole
                                                // store is dropped from varList at parentPosition,
                                                // so no empty store row remains. Otherwise only the
                                                // good is removed and the store flag is recomputed:
                                                // removing the only unchecked good makes the store
                                                // fully checked.
                                                if (goods.size() == 1) {
                                                    varList.remove(parentPosition);
                                                    mAdapter.notifyDataSetChanged();
                                                } else {
                                                    goods.remove(adapterPosition);
                                                    boolean isAllChildChecked = true;
                                                    for (int i = 0; i < goods.size(); i++) {
                                                        if (!goods.get(i).isChecked()) {
                                                            isAllChildChecked = false;
                                                            break;
                                                        }
                                                    }
                                                    parentItem.setChecked(isAllChildChecked);
                                                    notifyDataSetChanged();
                                                }
                                                // With no store left, the bar is hidden and an
                                                // empty-cart view is set. Otherwise the total is
                                                // recomputed, because the removed good may have been
                                                // checked.
                                                if (varList.size() == 0) {
                                                    bottomBar.setVisibility(View.GONE);
                                                    RecyclerEmptyView recyclerEmptyView = new RecyclerEmptyView(mContext);
                                                    recyclerEmptyView.setEmptyContent("亲，您的购物车还没有商品哦!");
                                                    mAdapter.setEmptyView(recyclerEmptyView);
                                                } else {
                                                    total();
                                                }
                                            } else {
                                                ToastUtils.showShort("删除失败");
                                            }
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
                });
                // The nested list gets its own vertical layout manager before the new goods
                // adapter is attached.
                RecyclerManager.LinearLayoutManager(mContext, goodsRecycler, LinearLayoutManager.VERTICAL);

                goodsRecycler.setAdapter(adapter);

                // With no item animator, notifyItemChanged on a goods row redraws it in place,
                // without the default change animation.
                goodsRecycler.setItemAnimator(null);

                // Flips the store flag and copies it to every good in the store, then refreshes
                // the nested list, the store row and the total.
                parentCheckBox.setOnClickListener(view -> {
                    parentItem.setChecked(!parentItem.isChecked());
                    for (int i = 0; i < goods.size(); i++) {
                        goods.get(i).setChecked(parentItem.isChecked());
                    }
                    adapter.notifyDataSetChanged();
                    mAdapter.notifyItemChanged(parentPosition);
                    total();
                });

            }

            @Override
            public int setLayoutId(int viewType) {
                return R.layout.item_shopping_cart_store;
            }
        };

        // The outer list is vertical with 20-unit dividers in the common background color.
        RecyclerManager.LinearLayoutManager(mContext, mRecyclerView, LinearLayoutManager.VERTICAL);
        RecyclerManager.addItemDecoration(mRecyclerView, 20, Common.getColor(R.color.common_bg));
        mRecyclerView.setAdapter(mAdapter);
        // Store rows are refreshed often through notifyItemChanged; with no animator they redraw
        // in place.
        mRecyclerView.setItemAnimator(null);
    }


    /**
     * Loads the cart of the member whose id is the saved token, with MALL_TYPE "0". Gson parses
     * the body into ShopCarBean, and on "success" the store list replaces the adapter data.
     */
    @Override
    public void getData() {
        String token = SPUtil.getString("SP_KEY_TOKEN");
        OkGo.get(InfoUtils.getURL() + "wx/shopcart/list")
                .params("MEMBER_ID", token)
                .params("MALL_TYPE", "0")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        Gson gson = new Gson();
                        ShopCarBean bean = gson.fromJson(body, ShopCarBean.class);
                        // Comparing from the literal keeps this null-safe: a missing result field
                        // leads to the failure toast instead of an exception.
                        if ("success".equals(bean.getResult())) {
                            varList = bean.getVarList();
                            // Both branches give varList to the adapter; they differ only in the
                            // bar's visibility and whether an empty view is set.
                            if (IsNull.isNullOrEmpty(varList)) {
                                mAdapter.setNewData(varList);
                                bottomBar.setVisibility(View.VISIBLE);
                            } else {
                                bottomBar.setVisibility(View.GONE);
                                mAdapter.setNewData(varList);
                                RecyclerEmptyView recyclerEmptyView = new RecyclerEmptyView(mContext);
                                recyclerEmptyView.setEmptyContent("亲，您的购物车还没有商品哦!");
                                mAdapter.setEmptyView(recyclerEmptyView);
                            }
                            // After a reload the amount reads "0" and the select-all box is
                            // cleared. setChecked does not run the box's click listener, so no
                            // bean flag changes here.
                            tv_amt.setText("0");
                            rb_check.setChecked(false);
                        } else {
                            ToastUtils.showShort("获取数据失败");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * 统计选中的商品并计算总价
     */
    private List<ShopCarBean.VarListBean.GoodsBean> total() {
        // Walks every good of every store in the adapter data. Each checked good adds its quantity
        // times its member price, and any unchecked good clears the select-all flag. For example,
        // 2 of a good at 15.5 plus 1 at 9.0 gives 40.0, shown as "40.0".
        double total = 0;
        boolean isAllChecked = true;
        List<ShopCarBean.VarListBean.GoodsBean> list = new ArrayList<>();
        for (ShopCarBean.VarListBean parent : mAdapter.getData()) {
            for (ShopCarBean.VarListBean.GoodsBean child : parent.getGoods()) {
                if (child.isChecked()) {
                    // The quantity string must parse as an int, or this throws
                    // NumberFormatException.
                    total += Integer.parseInt(child.getSHOPPING_NUMBER()) * child.getMEMBER_PRICE();
                    list.add(child);
                } else {
                    isAllChecked = false;
                }
            }
        }
        tv_amt.setText(total + "");
        // Brings the select-all box back in step with the per-good flags after any single change.
        rb_check.setChecked(isAllChecked);
        // The returned list holds the checked goods themselves, not copies of them.
        return list;
    }

    /**
     * Checkout button: records flag "0" and builds the order payload.
     */
    @OnClick(R.id.bt_check)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_check:
                flag = "0";
                gotoNext();
                break;
        }

    }

    /**
     * Builds one new store bean per store, copying GOODS_ID, NAME, MEMBER_ID and USER_ID. Each
     * bean gets only the checked goods, which are the same GoodsBean objects held in the cart.
     */
    private void gotoNext() {
        List<ShopCarBean.VarListBean> sub=new ArrayList<>();
        List<ShopCarBean.VarListBean.GoodsBean> goodsBeans;
        for(int i = 0; i< mAdapter.getData().size(); i++) {
            ShopCarBean.VarListBean bean=new ShopCarBean.VarListBean();
            goodsBeans=new ArrayList<>();
            bean.setGOODS_ID(mAdapter.getData().get(i).getGOODS_ID());
            bean.setNAME( mAdapter.getData().get(i).getNAME());
            bean.setMEMBER_ID( mAdapter.getData().get(i).getMEMBER_ID());
            bean.setUSER_ID( mAdapter.getData().get(i).getUSER_ID());
            // The goods list is attached before it is filled, and the inner loop adds to that same
            // list.
            bean.setGoods(goodsBeans);
            sub.add(bean);
            for(int j = 0; j< mAdapter.getData().get(i).getGoods().size(); j++) {
                if (mAdapter.getData().get(i).getGoods().get(j).isChecked()) {
                    goodsBeans.add(mAdapter.getData().get(i).getGoods().get(j));

                }
            }
        }
        // Drops stores with no checked goods, and i-- re-examines the index the next store slid
        // into. With counts [0, 0, 2]: i=0 removes a store, steps back to 0, removes again, and
        // the store with 2 stays.
        for(int i = 0; i<sub.size(); i++) {
            if(sub.get(i).getGoods().size()==0){
                sub.remove(i);
                i--;
            }
        }
        Log.e("list", sub.toString());
        // An empty payload means nothing was checked, so the user is prompted instead of the order
        // form opening.
        if (sub.size() == 0) {
            ToastUtils.showShort(("请选择商品"));
        } else {
            Intent intent = new Intent(mContext, FillTheOrderForm2Activity.class);
            // sub is an ArrayList, so the cast to Serializable holds; the payload travels under
            // the key "data".
            intent.putExtra("data", (Serializable) sub);
            startActivity(intent);
        }
    }
}
