/*
 * Builds the shopping home tab: a header holding an image banner and a grid of menu entries, above
 * a two-column list of goods that loads more pages as the user scrolls down. initView wires the
 * search and back buttons, then setAdapter creates both adapters, inflates the header and sets
 * mBanner and header. After that the banner click listener can be attached. initData sends
 * getData, which requests the banner and a page of goods, and getJin, which requests the menu
 * entries. Those callbacks write to mBanner, mAdapter and mAdapter1, so they depend on setAdapter
 * having run. The constructor's type picks the price shown and is passed to every screen opened
 * from here.
 */
package com.privivel.obrao.pay.activity.shoppingmall2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.MainActivity;
import com.privivel.obrao.pay.activity.base.BaseFragment;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.CommonRecyclerAdapter;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.RecyclerViewHolder;
import com.privivel.obrao.pay.entity.GoodBean;
import com.privivel.obrao.pay.entity.ShoppingBannerBean;
import com.privivel.obrao.pay.entity.ShoppingCenterItemBean;
import com.privivel.obrao.pay.utils.comm.IsNull;
import com.privivel.obrao.pay.utils.comm.ToastUtils;
import com.privivel.obrao.pay.utils.gson.GsonUtil;
import com.privivel.obrao.pay.utils.recycleview.RecyclerEmptyView;
import com.privivel.obrao.pay.utils.recycleview.RecyclerManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ShoppingFragment1 extends BaseFragment {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.sousuo)
    LinearLayout sousuo;
    /**
     * Not bound by ButterKnife: setAdapter takes it from the inflated header, because the banner
     * lives inside the list's header view, not in the fragment layout.
     */
    Banner mBanner;
    /**
     * Holds the last banner response; banner clicks index into its VarList by position.
     */
    ShoppingBannerBean datasetBean;
    String sysmallbanner;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private CommonRecyclerAdapter<GoodBean.VarListBean> mAdapter;
    /**
     * A RecyclerView inside the header view that shows the menu entries through mAdapter1.
     */
    RecyclerView header;
    /**
     * Updated from every goods page response; the load-more listener compares pageNum against it.
     */
    int totalPage;
    int type;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    /**
     * type 0 shows MEMBER_PRICE in the goods list and any other value shows NTEGRAL_PRICE; the
     * value is also sent to GoodsDetailActivity and JinGangActivity.
     */
    public ShoppingFragment1(int type) {
        this.type = type;
    }

    @Override
    protected void initData() {
        super.initData();
        getData();
        getJin();

    }

    private void getJin() {
        // A GET with MALL_TYPE "0"; the reply is parsed into ShoppingCenterItemBean and its
        // VarList goes to mAdapter1 when the IsNull check passes. No error handler is set, so a
        // failed request leaves the menu unchanged.
        OkGo.get(InfoUtils.getURL()+"app/shangchengPageJgq")
                .params("MALL_TYPE","0")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("SSSSS",s);
                        ShoppingCenterItemBean bean = GsonUtil.GsonToBean(s, ShoppingCenterItemBean.class);
                        List<ShoppingCenterItemBean.VarList> list = bean.getVarList();
                        if (IsNull.isNullOrEmpty(list)) {

                            mAdapter1.setNewData(list);
                        }
                    }
                });
    }

    @Override
    protected void initView(Bundle savedInstanceState, View view) {
        super.initView(savedInstanceState, view);
        sousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchActivity.class);
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MainActivity.class);
            }
        });
        setAdapter();
        // The clicked position is used as an index into datasetBean's VarList, and its PARENT_ID
        // is sent as "data", so clicks depend on the banner response having arrived.
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                Log.e("SSSS", "PPPP");
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra("type",type);
                intent.putExtra("data", datasetBean.getVarList().get(position).getPARENT_ID());
                startActivity(intent);
            }
        });
    }

    /**
     * Created in setAdapter1; getJin's callback replaces its data.
     */
    private CommonRecyclerAdapter<ShoppingCenterItemBean.VarList> mAdapter1;

    private void setAdapter() {

        mAdapter = new CommonRecyclerAdapter<GoodBean.VarListBean>() {

            @Override
            public int setLayoutId(int viewType) {
                return R.layout.item_goods;
            }

            @Override
            protected void onBind(RecyclerViewHolder holder, int position, GoodBean.VarListBean item) {

                holder.setImageByUrl(R.id.iv_goods_pic, item.getGOODS_IMAGE(), 13);

                // The price shown depends on type, chosen on every bind.
                if (type == 0)holder.setText(R.id.mTvAmt1,item.getMEMBER_PRICE());
                else holder.setText(R.id.mTvAmt1,item.getNTEGRAL_PRICE());
                holder.setText(R.id.iv_goods_name,item.getGOODS_NAME());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                        // The goods ID is sent under the same "data" key that the banner click
                        // uses for PARENT_ID.
                        intent.putExtra("data", item.getID());
                        intent.putExtra("type",type);
                        startActivity(intent);
                    }
                });

                }
        };
        // Inflated with no parent and set as the adapter header, so the banner and menu grid
        // scroll together with the goods; mBanner and header are taken from this view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ll, null);
        mAdapter.setHeaderView(view);
        header = view.findViewById(R.id.layout_transformer);
        mBanner = (Banner) view.findViewById(R.id.mbanner);
        // Two columns, orientation 1 (vertical).
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, 1));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setFocusableInTouchMode(false);
        // Pull-to-refresh is off, so new data comes only from load-more. Load-more fetches while
        // pageNum <= totalPage and otherwise shows the no-more-data footer: with totalPage 3,
        // pages 1 to 3 are fetched and at pageNum 4 the list stops.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (pageNum <= totalPage) {
                getData();
            } else {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
        // Keeps up to 20 off-screen item views ready so they need not be bound again when they
        // scroll back in.
        mRecyclerView.setItemViewCacheSize(20);
        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // sIsScrolling is true while the list is dragged or settling and false once it is
                // idle; the idle branch does nothing more.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_SETTLING:
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        sIsScrolling = true;
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (sIsScrolling) {
                        }
                        sIsScrolling = false;
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        setAdapter1();
    }

    Boolean sIsScrolling;
    private void setAdapter1() {
        mAdapter1 = new CommonRecyclerAdapter<ShoppingCenterItemBean.VarList>() {

            @Override
            public int setLayoutId(int viewType) {
                return R.layout.item_shopping_center;
            }

            @Override
            protected void onBind(RecyclerViewHolder holder, int position, ShoppingCenterItemBean.VarList item) {
                holder.setImageByUrl(R.id.iv_menu_icon, item.getTYPE_IMG());
                holder.setText(R.id.tv_menu_text, item.getMENU_NAME());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       Intent intent = new Intent(getContext(), JinGangActivity.class);
                        intent.putExtra("iD",item.getID());
                        intent.putExtra("name", item.getMENU_NAME());
                        intent.putExtra("type", type);
                        startActivity(intent);
                    }
                });
            }
        };
        // The header grid gets its layout manager from RecyclerManager before its adapter is set.
        RecyclerManager.GridLayoutManager(mContext, this.header, 4, 1);
        header.setAdapter(mAdapter1);
    }

    @Override
    protected void getData() {
        // Two separate requests: the banner always asks for page 1 with 6 items, while the goods
        // request asks for page pageNum with 20 items.
        OkGo.get(InfoUtils.getURL() + "app/sysbannberListAll")
                .params("TYPE",sysmallbanner)
                .params("DATA_VALUE",0)
                .params("showCount",6)
                .params("currentPage",1)
                .params("MALL_TYPE","0")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("kkk", s);
                        Gson gson = new Gson();
                        datasetBean = gson.fromJson(s, ShoppingBannerBean.class);
                        List<String> imgs = new ArrayList<>();
                        // Image URLs are collected in VarList order, so banner position i matches
                        // VarList index i, which the click listener relies on.
                        for (int i = 0; i < datasetBean.getVarList().size(); i++) {
                            imgs.add(datasetBean.getVarList().get(i).getIMAGE_URL());
                        }
                        // The images and loader are set before start; style, the ZoomOutSlide
                        // animation and the 3000 ms delay are set afterwards.
                        mBanner.setImages(imgs).setImageLoader(new GlidApplication()).start();
                        mBanner.setBannerStyle(1);
                        mBanner.setBannerAnimation(Transformer.ZoomOutSlide);//设置效果
                        mBanner.setDelayTime(3000);//设置轮播时间
                    }
                });


        OkGo.post(InfoUtils.getURL() + "wx/mall/page")
                .params("showCount", 20)
                .params("currentPage", pageNum)
                .params("MALL_TYPE","0")
                .params("IS_NOT_PACKAGE","1")
                .params("IS_NOT_TJ","1")
                .execute(new StringCallback() {
                             @Override
                             public void onSuccess(String s, Call call, Response response) {
                                 Log.e("LLL", s);
                                 GoodBean goodBean = new Gson().fromJson(s, GoodBean.class);
                                 // Any result other than "success" is shown as a toast, and that
                                 // path does not call finishLoadMore.
                                 if (goodBean.getResult().equals("success")) {
                                     Log.e("DDDDDD", s);
                                     GoodBean.PageBean bean = goodBean.getPage();
                                     total = bean.getTotalResult();
                                     totalPage = bean.getTotalPage();

                                     List<GoodBean.VarListBean> mVarLits = goodBean.getVarList();
                                     // The first branch needs the negated IsNull check and pageNum
                                     // 0, and it replaces the data and sets the "no goods" empty
                                     // view. The second needs the plain IsNull check: page 1
                                     // replaces the data, and later pages append only while total
                                     // exceeds the items shown. Each of these advances pageNum.
                                     // With total 45 and 20 per page: page 1 gives 20 items and
                                     // pageNum 2, page 2 gives 40 and pageNum 3, page 3 gives 45
                                     // and pageNum 4, and then 4 > totalPage 3 ends loading.
                                     if (!IsNull.isNullOrEmpty(mVarLits) && pageNum == 0) {
                                         mAdapter.setNewData(mVarLits);
                                         RecyclerEmptyView recyclerEmptyView = new RecyclerEmptyView(mContext);
                                         recyclerEmptyView.setEmptyContent("暂无商品。补货中!");
                                         mAdapter.setEmptyView(recyclerEmptyView);
                                     } else if (IsNull.isNullOrEmpty(mVarLits)) {
                                         if (pageNum == 1) {
                                             mAdapter.setNewData(mVarLits);
                                             pageNum++;
                                             Log.e("kkkk", "kkk");
                                         } else if (total > mAdapter.getData().size()) {
                                             mAdapter.addData(mVarLits);
                                             pageNum++;
                                         }
                                     }
                                     // Stops the load-more footer once a page has been handled;
                                     // onError does the same, so a failed request does not leave
                                     // the footer spinning.
                                     mSmartRefreshLayout.finishLoadMore();

                                 } else {
                                     ToastUtils.showShort(goodBean.getResult());
                                 }
                             }

                             @Override
                             public void onError(Call call, Response response, Exception e) {
                                 super.onError(call, response, e);
                                 mSmartRefreshLayout.finishLoadMore();
                             }
                         }
                );
    }


    @Override
    protected int setLayoutContent() {
        return R.layout.fragment_shopping_1;
    }

    /**
     * Banner image loader: loads each path with Glide, tied to the host activity, showing ic_error
     * on failure. It caches with DiskCacheStrategy.ALL and rounds corners with radius 20.
     */
    public class GlidApplication extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            //Glide 加载图片简单用法

            Glide.with(getActivity()).load(path)
                    .error(R.mipmap.ic_error)
                    .apply(new RequestOptions().skipMemoryCache(false).onlyRetrieveFromCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .transforms(new RoundedCorners(20)))
                    .into(imageView);
        }
    }
}
