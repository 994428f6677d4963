/*
 * Drives a goods screen. initView links each header tile to another activity, either plainly or
 * with an int "flag" or String "priceFlag" extra, and it creates the two grid adapters. initData
 * and every accepted load-more call run getData, which sends three requests: banner images, one
 * page of goods for mRecyclerView, and a fixed two-item list for mRecyclerView1. onResume runs
 * initJIFEN, which refreshes the jifen text that the zhangdan tap forwards. datasetBean links the
 * banner request to banner clicks, and pageNum and totalPage link the paged request to the
 * load-more listener.
 */
package com.privivel.obrao.pay.activity.shoppingmall3;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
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
import com.privivel.obrao.pay.entity.InforBean;
import com.privivel.obrao.pay.entity.ShoppingBannerBean;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.comm.Common;
import com.privivel.obrao.pay.utils.comm.IsNull;
import com.privivel.obrao.pay.utils.comm.ToastUtils;
import com.privivel.obrao.pay.utils.recycleview.RecyclerEmptyView;
import com.privivel.obrao.pay.utils.recycleview.RecyclerManager;
import com.privivel.obrao.pay.utils.view.cll.GangedRvActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class IntegralFragment1 extends BaseFragment {
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * mAdapter holds the paged goods shown in mRecyclerView, while mAdapter1 holds the two-item
     * list shown in mRecyclerView1. Both are assigned only in setAdapter and setAdapter1, and
     * getData's callbacks call into them.
     */
    private CommonRecyclerAdapter<GoodBean.VarListBean> mAdapter;
    private CommonRecyclerAdapter<GoodBean.VarListBean> mAdapter1;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRecyclerView1)
    RecyclerView mRecyclerView1;
    @BindView(R.id.mbanner)
    Banner mBanner;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.re1)
    RelativeLayout re1;
    @BindView(R.id.re2)
    RelativeLayout re2;
    @BindView(R.id.re3)
    RelativeLayout re3;

    @BindView(R.id.jifen)
    TextView jifen;
    @BindView(R.id.sousuo)
    LinearLayout sousuo;
    @BindView(R.id.ll_louceng)
    LinearLayout ll_louceng;
    @BindView(R.id.ll_balance)
    LinearLayout ll_balance;
    @BindView(R.id.ll_transfer_deposit)
    LinearLayout ll_transfer_deposit;
    @BindView(R.id.ll_integral)
    LinearLayout ll_integral;
    @BindView(R.id.ll_buy_card)
    LinearLayout ll_buy_card;
    @BindView(R.id.ll_transfer_accounts)
    LinearLayout ll_transfer_accounts;
    @BindView(R.id.ll_shangchang)
    LinearLayout ll_shangchang;
    @BindView(R.id.ll_service)
    LinearLayout ll_service;
    @BindView(R.id.zhangdan)
    TextView zhangdan;
    @BindView(R.id.qiandao)
    RelativeLayout qiandao;
    String sysmallbanner ;
    /**
     * Each successful paged response overwrites this with the page count it reports, and the
     * load-more listener compares pageNum against it.
     */
    int totalPage;
    /**
     * Holds the latest banner response, replaced on each getData call. Banner clicks index into
     * its list, so it must stay in the same order as the image list built from it.
     */
    ShoppingBannerBean datasetBean;


    @Override
    protected int setLayoutContent() {
        return R.layout.fragment_inter_1;
    }

    @Override
    protected void initView(Bundle savedInstanceState, View rootView) {
        super.initView(savedInstanceState, rootView);

        sousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(IntegralSearchActivity.class);
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MainActivity.class);
            }
        });
        setAdapter();
        setAdapter1();
        // The banner position lines up with datasetBean's list because imageUrls is built in list
        // order. For example, a tap on the third slide sends the PARENT_ID of element 2 as "data".
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Log.e("SSSS","PPPP");
                Intent intent=new Intent(mContext,IntegralGoodDetailActivity.class);
                intent.putExtra("data",datasetBean.getVarList().get(position).getPARENT_ID());
                startActivity(intent);
            }
        });
        ll_louceng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(GangedRvActivity.class);
            }
        });
        ll_balance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ShangchangSakyActivity.class);
            }
        });
        qiandao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(BookActivity.class);
            }
        });
        // The five tiles from here down to ll_shangchang open the same activity and differ only in
        // the int "flag" extra: 0, 1, 2, 3 and 5, in that order. No tile on this screen sends 4.
        ll_transfer_deposit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, RedisFuwenbenActivity.class);
                intent.putExtra("flag",0);
                startActivity(intent );
            }
        });
        ll_integral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, RedisFuwenbenActivity.class);
                intent.putExtra("flag",1);
                startActivity(intent );
            }
        });
        ll_buy_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, RedisFuwenbenActivity.class);
                intent.putExtra("flag",2);
                startActivity(intent );
            }
        });
        ll_transfer_accounts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, RedisFuwenbenActivity.class);
                intent.putExtra("flag",3);
                startActivity(intent );
            }
        });

        ll_shangchang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, RedisFuwenbenActivity.class);
                intent.putExtra("flag",5);
                startActivity(intent );
            }
        });
        ll_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SuggesionActivity.class);
            }
        });
        zhangdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext,JiFenActivity.class);
                // This forwards whatever text jifen shows at tap time. That is the value the last
                // initJIFEN response set, or the layout's own text if no response has arrived yet.
                intent.putExtra("jifen",jifen.getText().toString());
                startActivity(intent);
            }
        });
        re1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // priceFlag is sent as a String ("0", "1" or "2" for re1 to re3), unlike the int
                // "flag" above, so the receiving side must read it with the String getter.
                Intent intent=new Intent(mContext, DuiHuanActivity.class);
                intent.putExtra("priceFlag","0");
                startActivity(intent);
            }
        });
        re2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext,DuiHuanActivity.class);
                intent.putExtra("priceFlag","1");
                startActivity(intent);
            }
        });
        re3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext,DuiHuanActivity.class);
                intent.putExtra("priceFlag","2");
                startActivity(intent);
            }
        });


    }

    /**
     * 可兑换商品
     */
    private void setAdapter1() {
        // Binds the same three fields as mAdapter: image URL, name and PRICE text. A tap opens
        // IntegralGoodDetailActivity with the item's ID under "data".
        mAdapter1 = new CommonRecyclerAdapter<GoodBean.VarListBean>() {
            @Override
            public int setLayoutId(int viewType) {
                return R.layout.item_goods1;
            }

            @Override
            protected void onBind(RecyclerViewHolder holder, int position, GoodBean.VarListBean item) {
                holder.setImageByUrl(R.id.iv_goods_pic,item.getGOODS_IMAGE());
                holder.setText(R.id.iv_goods_name,item.getGOODS_NAME());
                holder.setText(R.id.mTvAmt1,item.getPRICE());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(mContext,IntegralGoodDetailActivity.class);
                        // Item rows send getID(), while banner clicks send getPARENT_ID() under
                        // the same "data" key.
                        intent.putExtra("data",item.getID());
                        IntegralFragment1.this.startActivity(intent);
                    }
                });
            }
        };
        RecyclerManager.GridLayoutManager(mContext, mRecyclerView1, 2, 1);
        RecyclerManager.addItemDecoration(mRecyclerView1, 20, Common.getColor(R.color.common_bg));
        mRecyclerView1.setAdapter(mAdapter1);
        mRecyclerView1.setFocusableInTouchMode(false);
    }

    /**
     * 商品分页列表
     */
    private void setAdapter() {
        mAdapter = new CommonRecyclerAdapter<GoodBean.VarListBean>() {
            @Override
            public int setLayoutId(int viewType) {
                return R.layout.item_goods1;
            }

            @Override
            protected void onBind(RecyclerViewHolder holder, int position, GoodBean.VarListBean item) {
                holder.setImageByUrl(R.id.iv_goods_pic,item.getGOODS_IMAGE());
                holder.setText(R.id.iv_goods_name,item.getGOODS_NAME());
                holder.setText(R.id.mTvAmt1,item.getPRICE());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(mContext,IntegralGoodDetailActivity.class);
                        intent.putExtra("data",item.getID());
                        IntegralFragment1.this.startActivity(intent);
                    }
                });
            }
        };
        RecyclerManager.GridLayoutManager(mContext, mRecyclerView, 2, 1);
        RecyclerManager.addItemDecoration(mRecyclerView, 20, Common.getColor(R.color.common_bg));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setFocusableInTouchMode(false);
        // Pull-to-refresh is turned off, so the only gesture on this layout that calls getData is
        // load-more.
        mSmartRefreshLayout.setEnableRefresh(false);
        // Load-more fetches again only while pageNum <= totalPage. For example, with totalPage 3,
        // pageNum 4 skips the request and closes the footer right away, so the spinner does not
        // stay open. Each accepted call re-sends all three requests in getData, not only the page
        // request.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (pageNum <= totalPage){
                getData();
            }else{
                mSmartRefreshLayout.finishLoadMore();
            }

        });
    }


    @Override
    protected void initData() {
        super.initData();
        // The first fetch of banners and both goods lists happens here.
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only the first one, so the jifen text is re-read after
        // returning from any screen opened from here.
        initJIFEN();
    }

    private void initJIFEN() {
        // The stored token is sent as the "ID" parameter.
        String token = SPUtil.getString("SP_KEY_TOKEN");
        OkGo.<String>post(InfoUtils.getURL()+"wx/findByUserNameAndMessage")
                .params("ID",token)
                .execute(new StringCallback(){
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        InforBean inforBean = new Gson().fromJson(s, InforBean.class);
                        // A response without a user object leaves the current jifen text as it is.
                        if (inforBean.getUserX() == null) return;
                        jifen.setText(inforBean.getUserX().getlINTEGAR());
                    }
                });
    }

    @Override
    protected void getData() {
        // The banner request always asks for page 1 with 6 entries, whatever the value of pageNum.
        OkGo.<String>get(InfoUtils.getURL()+"app/sysbannberListAll")
                .params("TYPE",sysmallbanner)
                .params("DATA_VALUE",1)
                .params("showCount",6)
                .params("currentPage",1)
                .params("MALL_TYPE","1")
                .execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // A new image list is built on each response, so a repeated getData replaces the
                // banner contents instead of adding to them.
                datasetBean = new Gson().fromJson(s,ShoppingBannerBean.class);
                List<String> imageUrls = new ArrayList<>();
                for (int i = 0; i < datasetBean.getVarList().size(); i++) {
                    imageUrls.add(datasetBean.getVarList().get(i).getIMAGE_URL());
                }
                // Each URL is loaded through GlidApplication. The style, animation and 3000 ms
                // slide interval are applied after start() on every response.
                mBanner.setImages(imageUrls).setImageLoader(new GlidApplication()).start();
                mBanner.setBannerStyle(1);
                mBanner.setBannerAnimation(Transformer.ZoomOutSlide);
                mBanner.setDelayTime(3000);
            }
        });
        // Requests 6 goods per page, with pageNum as the current page. The response updates total
        // and totalPage as well as the list.
        OkGo.<String>post(InfoUtils.getURL()+"wx/mall/page")
                .params("showCount",6)
                .params("currentPage", pageNum)
                .params("MALL_TYPE","1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        GoodBean goodBean = new Gson().fromJson(s, GoodBean.class);
                        if (goodBean.getResult().equals("success")){
                            Log.e("DDDDDD",s);
                            GoodBean.PageBean pageBean = goodBean.getPage();
                            // total and totalPage come from the page block of every success
                            // response, so they follow what the server last reported.
                            total = pageBean.getTotalResult();
                            totalPage = pageBean.getTotalPage();
                            List<GoodBean.VarListBean> varListBeanList = goodBean.getVarList();
                            if (!IsNull.isNullOrEmpty(varListBeanList)&&pageNum==0){
                                mAdapter.setNewData(varListBeanList);
                                RecyclerEmptyView recyclerEmptyView = new RecyclerEmptyView(mContext);
                                recyclerEmptyView.setEmptyContent("暂无数据，请稍后再试!");
                                mAdapter.setEmptyView(recyclerEmptyView);
                            }else if (IsNull.isNullOrEmpty(varListBeanList)){
                                if (pageNum==0){
                                    mAdapter.setNewData(varListBeanList);
                                    pageNum++;
                                }else if (total>mAdapter.getData().size()){
                                    mAdapter.addData(varListBeanList);
                                    pageNum ++;
                                }
                            }
                            // The load-more footer is closed after every result and on error.
                            mSmartRefreshLayout.finishLoadMore();
                        }else {
                            // A result other than "success" shows the result string as a toast,
                            // and the footer is still closed.
                            ToastUtils.showShort(goodBean.getResult());
                            mSmartRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        mSmartRefreshLayout.finishLoadMore();
                    }
                });
        // Fetches a fixed first page of 2 items with IS_NOT_EXCHANGE "0". setNewData replaces
        // mAdapter1's contents on every call, including load-more calls.
        OkGo.<String>post(InfoUtils.getURL()+"wx/mall/page")
                .params("showCount",2)
                .params("currentPage", 1)
                .params("MALL_TYPE","1")
                .params("IS_NOT_EXCHANGE","0")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        GoodBean goodBean = new Gson().fromJson(s, GoodBean.class);
                        if (goodBean.getResult().equals("success")){
                            Log.e("fffffff",s);
                            List<GoodBean.VarListBean> varListBeanList = goodBean.getVarList();
                            if (!IsNull.isNullOrEmpty(varListBeanList)){
                                mAdapter1.setNewData(varListBeanList);
                                RecyclerEmptyView recyclerEmptyView = new RecyclerEmptyView(mContext);
                                recyclerEmptyView.setEmptyContent("暂无数据，请稍后再试!");
                                mAdapter1.setEmptyView(recyclerEmptyView);
                            }else if (IsNull.isNullOrEmpty(varListBeanList)){
                                mAdapter1.setNewData(varListBeanList);
                            }
                        }else {
                            // A failed result shows its text as a toast, and mAdapter1 keeps its
                            // current items.
                            ToastUtils.showShort(goodBean.getResult());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * Image loader for the banner. Glide center-crops each image to the ImageView, then rounds the
     * corners with a 20-pixel radius, in that order, so the rounding applies to the cropped
     * bitmap. The Glide request is tied to the fragment's mContext, not to the context argument.
     */
    public class GlidApplication extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(mContext).load(path).apply(new RequestOptions().transforms(new CenterCrop(),new RoundedCorners(20))).into(imageView);
        }
    }

}
