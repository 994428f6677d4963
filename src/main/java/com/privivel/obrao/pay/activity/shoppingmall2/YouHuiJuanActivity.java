/*
 * Shows a paged two-column grid of mall goods from the wx/mall/page endpoint and opens a goods
 * detail screen when an item is tapped, passing along the che and type values this screen
 * received. initView builds the adapter and reads the intent extras, and initData makes the first
 * getData call. After that, each load-more gesture calls getData again while pageNum has not
 * passed totalPage. getData parses the reply into GoodBean with Gson and updates the adapter, the
 * shared paging fields and the refresh layout. The buy button opens JuanBaoActivity, and a nested
 * Glide-backed loader serves banner images.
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
 * 优惠卷
 */
public class YouHuiJuanActivity extends BaseActivity {
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Item adapter built in setAdapter; getData replaces or appends its data and installs its
     * empty view.
     */
    private CommonRecyclerAdapter<GoodBean.VarListBean> mAdapter;
    @BindView(R.id.mBtnBuy)
    Button mBtnBuy;


    /**
     * Read from the "che" intent extra, 0 when absent, and forwarded unchanged to
     * GoodsDetailActivity on each item tap.
     */
    int che;
    @Override
    protected int setLayoutContent() {
        return R.layout.activity_you_hui_juan2;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText("优惠劵");
        setLeftIcon(R.mipmap.fanhui);

        // setAdapter runs before che and type are read. This still works because the item click
        // listener reads those fields when tapped, not when the row is bound.
        setAdapter();

        che = getIntent().getIntExtra("che",0);
        type = getIntent().getIntExtra("type",0);


        mBtnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, JuanBaoActivity.class);
                startActivity(intent);
            }
        });

    }



    private  BuyCardActivity.MyImageLoader mMyImageLoader;
    private ArrayList<Object> imagePath;
    private Banner mBanner;
    /**
     * Sets mBanner to cycle three bundled card images every 3000 ms with a zoom-out slide
     * transition, using BuyCardActivity's image loader. mBanner must already refer to a view
     * before this runs.
     */
    private void View(){

        mMyImageLoader = new BuyCardActivity.MyImageLoader();

        mBanner.setBannerStyle(1);
        mBanner.setImageLoader(mMyImageLoader);
        mBanner.setBannerAnimation(Transformer.ZoomOutSlide);

        imagePath = new ArrayList<>();
        imagePath.add(R.mipmap.gouka_cheng);
        imagePath.add(R.mipmap.gouka_zise);
        imagePath.add(R.mipmap.gouka_lanse);

        //设置轮播时间
        mBanner.setDelayTime(3000);
        //设置是否自动轮播（不设置则默认自动）
        mBanner.isAutoPlay(true);

        mBanner.setIndicatorGravity(6);
        mBanner.setImages(imagePath).start();
    }

    /**
     * Read from the "type" intent extra, 0 when absent, and sent to GoodsDetailActivity together
     * with che.
     */
    int type;


    private void setAdapter() {
        mAdapter = new CommonRecyclerAdapter<GoodBean.VarListBean>() {
            @Override
            public int setLayoutId(int viewType) {
                return R.layout.item_goods;
            }

            @Override
            protected void onBind(RecyclerViewHolder holder, int position, GoodBean.VarListBean item) {

                // Binds picture URL, name and member price; the tap handler below sends the item's
                // ID as the "data" extra.
                holder.setImageByUrl(R.id.iv_goods_pic, item.getGOODS_IMAGE(), 13);
                holder.setText(R.id.iv_goods_name, item.getGOODS_NAME());
                holder.setText(R.id.mTvAmt1, item.getMEMBER_PRICE());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(mContext,GoodsDetailActivity.class);
                        intent.putExtra("data",item.getID());
                        intent.putExtra("type",type);
                        intent.putExtra("che",che);
                        startActivity(intent);
                    }
                });
            }
        };
        // Two vertical columns; the staggered manager packs cells of different heights without
        // aligning rows.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setFocusableInTouchMode(false);

        // Pull-to-refresh is off, so after the first load only the load-more gesture calls
        // getData.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // pageNum and totalPage are shared with getData, which resets totalPage from every
            // reply. With totalPage 3, pageNum 1 to 3 fetch, while pageNum 4 ends loading with the
            // no-more-data footer.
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

    @Override
    protected void getData() {

        // Asks for 20 items of the page in pageNum, sending MALL_TYPE "0" and IS_NOT_PACKAGE "0"
        // as strings.
        OkGo.post(InfoUtils.getURL() + "wx/mall/page")
                .params("showCount", 20)
                .params("currentPage", pageNum)
                .params("MALL_TYPE", "0")
                .params("IS_NOT_PACKAGE","0")//是否套餐
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        GoodBean bean = new Gson().fromJson(s, GoodBean.class);

                        // Any result other than "success" is shown as a toast and leaves the list
                        // as it was.
                        if (bean.getResult().equals("success")) {
                            Log.e("JSON", s);


                            GoodBean.PageBean page = bean.getPage();
                            // total and totalPage are overwritten on every successful reply, so
                            // the load-more check follows the latest server counts.
                            total = page.getTotalResult();
                            totalPage = page.getTotalPage();

                            List<GoodBean.VarListBean> varList = bean.getVarList();

                            // A non-empty first page replaces the list and installs the "no goods"
                            // empty view; this branch leaves pageNum unchanged.
                            if (!IsNull.isNullOrEmpty(varList) && pageNum == 1)
                            {
                                mAdapter.setNewData(varList);

                                RecyclerEmptyView emptyView = new RecyclerEmptyView(mContext);
                                emptyView.setEmptyContent("暂无商品，补货中!");
                                mAdapter.setEmptyView(emptyView);
                            }
                            else if (IsNull.isNullOrEmpty(varList))
                            {
                                // Reached when varList is null or empty. On page 1 the list is
                                // replaced and pageNum advances; on later pages the data is
                                // appended and pageNum advances only while total exceeds the items
                                // already held.
                                if (pageNum == 1)
                                {
                                    mAdapter.setNewData(varList);
                                    pageNum++;
                                }
                                else if (total > mAdapter.getData().size())
                                {
                                    mAdapter.addData(varList);
                                    pageNum++;
                                }
                            }

                            // Both finish calls run whatever the branch, so neither the refresh
                            // header nor the load-more footer keeps spinning.
                            mSmartRefreshLayout.finishRefresh();
                            mSmartRefreshLayout.finishLoadMore();

                        } else {
                            ToastUtils.showShort(bean.getResult());
                            mSmartRefreshLayout.finishRefresh();
                            mSmartRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // After the base error handling, stops both indicators so another
                        // load-more can be attempted.
                        super.onError(call, response, e);
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadMore();
                    }
                });
    }



    /**
     * Banner loader that hands any path Glide accepts, such as a resource id or URL, to Glide. The
     * application context keeps the request from being tied to the calling screen's lifecycle.
     */
    public static class MyImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {

            Glide.with(context.getApplicationContext())
                    .load(path)
                    .into(imageView);
        }
    }
}
