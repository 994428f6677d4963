/*
 * Lists the goods of one menu category in a two-column staggered grid, loading 20 at a time from
 * the mall "wx/mall/page" endpoint. initView reads the title "name", the category id "iD" and the
 * "che" extra, then builds the adapter, adding a banner header when the title is the gift card
 * label. initData then requests the first page. Pull-to-refresh is off, and only load-more
 * triggers further getData calls, guarded by the totalPage value from the last response. Tapping a
 * good opens GoodsDetailActivity with its id, type 0 and the same "che" value.
 */
package com.privivel.obrao.pay.activity.shoppingmall2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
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

public class JinGangActivity extends BaseActivity {

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private CommonRecyclerAdapter<GoodBean.VarListBean> mAdapter;
    String MENUTYPE_ID;
    private Banner mBanner;
    private ArrayList<Object> imagePath;
    private BuyCardActivity.MyImageLoader mMyImageLoader;       //轮播图加载器
    /**
     * Holds the page count from the latest successful response and stays 0 until then.
     */
    int totalPage;
    /**
     * The "che" value from the launch intent, forwarded unchanged to each detail screen.
     */
    int che;
    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_jin_gang;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText(getIntent().getStringExtra("name"));
        setLeftIcon(R.mipmap.fanhui);
        MENUTYPE_ID=getIntent().getStringExtra("iD");
        che=getIntent().getIntExtra("che",0);
        setAdapter();
    }


    /**
     * Configures the header banner with three local card images that cycle every 3000 ms and play
     * automatically. It must run after mBanner is taken from the inflated header view.
     */
    private void View(){
        mMyImageLoader = new BuyCardActivity.MyImageLoader();
        mBanner.setBannerStyle(1);
        mBanner.setImageLoader(mMyImageLoader);
        mBanner.setBannerAnimation(Transformer.ZoomOutSlide);

        // The images are drawable resource ids, which the banner's loader passes straight to
        // Glide.
        imagePath = new ArrayList<>();
        imagePath.add(R.mipmap.gouka_cheng);
        imagePath.add(R.mipmap.gouka_zise);
        imagePath.add(R.mipmap.gouka_lanse);
        mBanner.setDelayTime(3000);
        mBanner.isAutoPlay(true);
        mBanner.setIndicatorGravity(6);
        mBanner.setImages(imagePath).start();
    }

    private void setAdapter() {
        mAdapter = new CommonRecyclerAdapter<GoodBean.VarListBean>() {
            @Override
            protected void onBind(RecyclerViewHolder holder, final int position, final GoodBean.VarListBean item) {
                holder.setImageByUrl(R.id.iv_goods_pic, item.getGOODS_IMAGE(), 13);
                holder.setText(R.id.iv_goods_name, item.getGOODS_NAME());
                holder.setText(R.id.mTvAmt1, item.getMEMBER_PRICE());
                // Each row opens the detail screen for its own item, because item is captured as
                // final when the row is bound.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                        intent.putExtra("data", item.getID());
                        intent.putExtra("type", 0);
                        intent.putExtra("che",che);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public int setLayoutId(int viewType) {
                return R.layout.item_goods;
            }
        };
        // Only the category titled with the gift card label gets the banner header. The header is
        // attached to the adapter before the adapter is set on the grid.
        if(getIntent().getStringExtra("name").equals("礼品卡")){
            View view = LayoutInflater.from(this).inflate(R.layout.bannertoo, null);
            mAdapter.setHeaderView(view);
            mBanner = view.findViewById(R.id.mbanner);
            View();
        }

        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));  //创建2列瀑布流式布局效果
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setFocusableInTouchMode(false);
// Refresh is disabled, so after the first page only the load-more gesture calls getData.
mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // Requests continue while pageNum is at most totalPage. For example, with totalPage 3
            // and pageNum 4, the no-more-data footer is shown instead of sending a request.
            if (pageNum <= totalPage) {

                getData();

            } else {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }


        });
    }
    @Override
    protected void getData() {
        // Asks for page pageNum with 20 items per page; the last three fields are fixed filter
        // values sent on every request.
        PostRequest params = OkGo.post(InfoUtils.getURL() + "wx/mall/page")
                .params("MENUTYPE_ID", MENUTYPE_ID)
                .params("showCount", 20)
                .params("currentPage", pageNum)
                .params("MALL_TYPE", "0")
                .params("IS_NOT_PACKAGE", "1")
                .params("IS_NOT_TJ", "1");

        params.execute(new StringCallback() {
            @Override
            public void onSuccess(String res, Call call, Response response) {
                GoodBean bean = new Gson().fromJson(res, GoodBean.class);

                if (bean.getResult().equals("success")) {
                    Log.e("JSON",res);
                    GoodBean.PageBean bean2 = bean.getPage();
                    // total and totalPage are stored for the load-more guard above and the append
                    // check below.
                    total=bean2.getTotalResult();
                    totalPage=bean2.getTotalPage();

                    List<GoodBean.VarListBean> goodBeans = bean.getVarList();
                    // A non-empty first page replaces the adapter data and installs the
                    // empty-state view, which appears whenever the list has no items.
                    if (!IsNull.isNullOrEmpty(goodBeans) && pageNum == 1) {
                        mAdapter.setNewData(goodBeans);
                        RecyclerEmptyView emptyView = new RecyclerEmptyView(mContext);
                        emptyView.setEmptyContent("暂无商品，补货中!");
                        mAdapter.setEmptyView(emptyView);
                    } else if (IsNull.isNullOrEmpty(goodBeans)){
                        if (pageNum == 1) {
                            mAdapter.setNewData(goodBeans);
                            pageNum++;
                        } else {
                            // On later pages, data is added and pageNum advanced only while the
                            // server total exceeds the loaded count. For example, a total of 45
                            // with 40 loaded appends.
                            if(total>mAdapter.getData().size()) {
                                mAdapter.addData(goodBeans);
                                pageNum++;
                            }
                        }
                    }
                    // Both indicators are finished so the load-more spinner stops after each
                    // successful response.
                    mSmartRefreshLayout.finishRefresh();
                    mSmartRefreshLayout.finishLoadMore();
                }else{
                    // On a non-success result, the server's result text is shown as a toast.
                    ToastUtils.showShort(bean.getResult());
                }
            }

            @Override
            public void onError(Call call, Response resp, Exception e) {
                super.onError(call, resp, e);
                // Errors also stop both indicators, so the user can try loading more again.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                ToastUtils.showShort("网络请求失败");
            }
        });
    }

    /**
     * 轮播图加载
     */
    public static class MyImageLoader extends ImageLoader {
        /**
         * Glide loads whatever path the banner holds, whether a resource id or a url. It uses the
         * application context so the request is not tied to the activity's lifecycle.
         */
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context.getApplicationContext()).load(path).into(imageView);
        }
    }
}
