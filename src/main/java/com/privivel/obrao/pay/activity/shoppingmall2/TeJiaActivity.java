/*
 * Shows discounted mall goods in a two-column staggered grid, loaded from the server 20 at a time
 * with pull-to-refresh off and only load-more on. initData makes the first getData call. After
 * that, the load-more listener requests again while pageNum is at most totalPage, and each
 * successful response updates totalPage. Tapping a good opens GoodsDetailActivity with the good's
 * ID plus the type and che extras this screen received, and the buy button opens JuanBaoActivity.
 */
package com.privivel.obrao.pay.activity.shoppingmall2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.BuyCardActivity;
import com.privivel.obrao.pay.activity.base.BaseActivity;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.CommonRecyclerAdapter;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.RecyclerViewHolder;
import com.privivel.obrao.pay.entity.GoodBean;
import com.privivel.obrao.pay.utils.comm.IsNull;
import com.privivel.obrao.pay.utils.comm.ToastUtils;
import com.privivel.obrao.pay.utils.recycleview.RecyclerEmptyView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @Desc 特价商品
 */

public class TeJiaActivity extends BaseActivity {

    /**
     * Fields marked with BindView are assigned directly by TeJiaActivity_ViewBinding, which is why
     * they are not private.
     */
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.mBtnBuy)
    Button mBtnBuy;

    private Banner mBanner;
    private BuyCardActivity.MyImageLoader mMyImageLoader;
    private ArrayList<Object> imagePath;

    /**
     * Read from the launching Intent as "type" and "che", both defaulting to 0, and forwarded
     * unchanged to each GoodsDetailActivity.
     */
    int type;
    int channel;
    private CommonRecyclerAdapter<GoodBean.VarListBean> mAdapter;
    /**
     * Page count from the last successful response; it stays 0 until one arrives.
     */
    int totalPage;

    /**
     * setAdapter runs before the extras are read, which works because the item click handlers read
     * type and channel only when tapped.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText("积分享特价");
        setLeftIcon(R.mipmap.fanhui);
        setAdapter();
        type = getIntent().getIntExtra("type", 0);
        channel = getIntent().getIntExtra("che", 0);

        mBtnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, JuanBaoActivity.class);
                startActivity(intent);
            }
        });
    }


    private void View() {

        mMyImageLoader = new BuyCardActivity.MyImageLoader();
        //设置图片加载器
        mBanner.setBannerStyle(1);
        mBanner.setImageLoader(mMyImageLoader);
        mBanner.setBannerAnimation(Transformer.ZoomOutSlide);
        imagePath = new ArrayList<>();

        imagePath.add(R.mipmap.gouka_cheng);
        imagePath.add(R.mipmap.gouka_zise);
        imagePath.add(R.mipmap.gouka_lanse);
        mBanner.setDelayTime(3000);
        mBanner.isAutoPlay(true);
        mBanner.setIndicatorGravity(6);
        mBanner.setImages(imagePath).start();
    }

    /**
     * Each bound item shows GOODS_IMAGE, GOODS_NAME and the NTEGRAL_PRICE value. The click
     * listener is set on every bind, so a recycled view always opens the item now at its position.
     */
    private void setAdapter() {
        mAdapter = new CommonRecyclerAdapter<GoodBean.VarListBean>() {

            @Override
            protected void onBind(RecyclerViewHolder holder, int position, GoodBean.VarListBean item) {
                holder.setImageByUrl(R.id.iv_goods_pic, item.getGOODS_IMAGE(), 13);
                holder.setText(R.id.iv_goods_name, item.getGOODS_NAME());
                holder.setText(R.id.mTvAmt1, item.getNTEGRAL_PRICE());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                        intent.putExtra("data", item.getID());
                        intent.putExtra("type", TeJiaActivity.this.type);
                        intent.putExtra("che", TeJiaActivity.this.channel);
                        TeJiaActivity.this.startActivity(intent);
                    }
                });
            }

            @Override
            public int setLayoutId(int viewType) {
                return R.layout.item_goods;
            }
        };
        // Two columns laid out vertically.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.setFocusableInTouchMode(false);
        mSmartRefreshLayout.setEnableRefresh(false);
        // Requests another page while pageNum is at most totalPage; e.g. with totalPage 3, pageNum
        // 4 ends loading in the no-more-data state instead of sending a request.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (pageNum <= totalPage) {
                getData();
            } else {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }


    @Override
    protected void initData() {
        getData();
    }

    /**
     * Requests page pageNum of 20 goods with MALL_TYPE "0" and IS_NOT_TJ "0". Only a result of
     * "success" updates total and totalPage and touches the adapter. Every outcome, including a
     * network error, ends the refresh and load-more animations.
     */
    @Override
    protected void getData() {
        OkGo.<String>post(InfoUtils.getURL() + "wx/mall/page")
                .params("showCount", 20)
                .params("currentPage", pageNum)
                .params("MALL_TYPE", "0")
                .params("IS_NOT_TJ","0")
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String body, Call call, Response response) {

                        Gson gson = new Gson();
                        GoodBean goodBean = gson.fromJson(body, GoodBean.class);
                        if (goodBean.getResult().equals("success")) {
                            Log.e("JSON", body);

                            GoodBean.PageBean pageBean = goodBean.getPage();
                            total = pageBean.getTotalResult();
                            totalPage = pageBean.getTotalPage();
                            List<GoodBean.VarListBean> varListBeans = goodBean.getVarList();
                            // A non-empty first page replaces the adapter data and installs the
                            // empty view text; this branch leaves pageNum unchanged.
                            if (!IsNull.isNullOrEmpty(varListBeans) && pageNum == 1) {
                                mAdapter.setNewData(varListBeans);
                                RecyclerEmptyView mRecyclerEmptyView = new RecyclerEmptyView(mContext);
                                mRecyclerEmptyView.setEmptyContent("暂无商品，补货中!");
                                mAdapter.setEmptyView(mRecyclerEmptyView);
                            } else if (IsNull.isNullOrEmpty(varListBeans)) {
                                if (pageNum == 1) {
                                    mAdapter.setNewData(varListBeans);
                                    pageNum++;
                                } else if (total > mAdapter.getData().size()) {
                                    mAdapter.addData(varListBeans);
                                    pageNum++;
                                }
                            }
                            mSmartRefreshLayout.finishRefresh();
                            mSmartRefreshLayout.finishLoadMore();
                        } else {
                            // The result value itself is shown as the toast text.
                            ToastUtils.showShort(goodBean.getResult());
                            mSmartRefreshLayout.finishRefresh();
                            mSmartRefreshLayout.finishLoadMore();
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_te_jia;
    }

    /**
     * Banner image loader that hands each path to Glide with the application context, tying the
     * load to the application rather than to this activity.
     */
    public static class MyImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context.getApplicationContext()).load(path).into(imageView);
        }
    }
}
