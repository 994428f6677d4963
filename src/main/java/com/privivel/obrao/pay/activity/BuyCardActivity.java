/*
 * initView builds a fixed banner of three local card-face images and a two-column staggered grid
 * whose adapter starts empty. initData then posts a single request for the first page of the
 * gift-card menu and hands its varList to that adapter. The adapter is the state the two steps
 * share, so initView has to run first. A reply that is not "success" leaves the grid empty and
 * toasts the result text.
 */
package com.privivel.obrao.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.CommonRecyclerAdapter;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.RecyclerViewHolder;
import com.privivel.obrao.pay.activity.shoppingmall2.GoodsDetailActivity;
import com.privivel.obrao.pay.entity.GoodBean;
import com.privivel.obrao.pay.utils.comm.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Buying a card: a banner of the card faces, and the gift cards on sale in the mall (wx/mall/page,
 * the 礼品卡 menu that the home page's buy-card entry opens). Tapping a card opens its
 * GoodsDetailActivity, where it is bought. Its MyImageLoader is the banner loader the mall screens
 * share.
 */
public class BuyCardActivity extends BaseActivity {

    /**
     * MENUTYPE_ID of the mall's 礼品卡 (gift card) menu, as HomeFragment's ll_buy_card sends it.
     */
    private static final String GIFT_CARD_MENU_ID = "6b3e0085504247a1947a266160fb68f2";

    private Banner mBanner;
    private RecyclerView mRecyclerView;
    /**
     * Filled by initData's reply. Each bound item opens the detail page of its own goods ID.
     */
    private CommonRecyclerAdapter<GoodBean.VarListBean> mAdapter;

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_buy_card;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText("购卡");
        setLeftIcon(R.mipmap.fanhui);
        mBanner = findViewById(R.id.mbanner);
        mRecyclerView = findViewById(R.id.mRecyclerView);

        // The banner gets drawable resource IDs, not URLs; MyImageLoader passes them to Glide as
        // they are.
        ArrayList<Object> imagePath = new ArrayList<>();
        imagePath.add(R.mipmap.gouka_cheng);
        imagePath.add(R.mipmap.gouka_zise);
        imagePath.add(R.mipmap.gouka_lanse);
        mBanner.setBannerStyle(1);
        mBanner.setImageLoader(new MyImageLoader());
        mBanner.setBannerAnimation(Transformer.ZoomOutSlide);
        mBanner.setDelayTime(3000);
        mBanner.isAutoPlay(true);
        mBanner.setIndicatorGravity(6);
        // Images are set before start, which begins the 3000 ms auto-play with the ZoomOutSlide
        // animation set above.
        mBanner.setImages(imagePath).start();

        mAdapter = new CommonRecyclerAdapter<GoodBean.VarListBean>() {
            @Override
            protected void onBind(RecyclerViewHolder holder, int position, final GoodBean.VarListBean item) {
                holder.setImageByUrl(R.id.iv_goods_pic, item.getGOODS_IMAGE(), 13);
                holder.setText(R.id.iv_goods_name, item.getGOODS_NAME());
                // The member price is shown here, which matches the type 0 sent when the card is
                // opened.
                holder.setText(R.id.mTvAmt1, item.getMEMBER_PRICE());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // type 0: member price; che 1: no cart shortcut, as for the home page's cards.
                        Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                        // The goods ID travels as "data".
                        intent.putExtra("data", item.getID());
                        intent.putExtra("type", 0);
                        intent.putExtra("che", 1);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public int setLayoutId(int viewType) {
                return R.layout.item_goods;
            }
        };
        // Two columns with free heights, so cards whose pictures differ in height pack without
        // gaps.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Only one page is requested: 20 items from page 1. A menu with more than 20 cards
        // therefore shows just the first 20, and the three flag parameters go as fixed strings.
        OkGo.<String>post(InfoUtils.getURL() + "wx/mall/page")
                .params("MENUTYPE_ID", GIFT_CARD_MENU_ID)
                .params("showCount", 20)
                .params("currentPage", 1)
                .params("MALL_TYPE", "0")
                .params("IS_NOT_PACKAGE", "1")
                .params("IS_NOT_TJ", "1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        GoodBean bean = new Gson().fromJson(s, GoodBean.class);
                        // On success the adapter's list is replaced with varList. On failure the
                        // grid keeps its empty start.
                        if ("success".equals(bean.getResult())) {
                            mAdapter.setNewData(bean.getVarList());
                        } else {
                            ToastUtils.showShort(bean.getResult());
                        }
                    }
                });
    }

    /**
     * 轮播图加载: Glide, through the application context.
     */
    public static class MyImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context.getApplicationContext()).load(path).into(imageView);
        }
    }
}
