/*
 * Shows a news screen: a header with an image carousel and two entry tiles sits above a paged list
 * of news items loaded from the server. onCreate sets up the views, then the adapter and its
 * header, then starts the banner request and the first list request. That order matters because
 * each step uses views or the adapter made by the step before. The banner response is kept in
 * datasetBean and read again by the carousel click listener. The list request updates pageNum,
 * total and totalPage, which the load-more listener checks before it asks for another page.
 */
package com.privivel.obrao.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseApplication;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.CommonRecyclerAdapter;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.RecyclerViewHolder;
import com.privivel.obrao.pay.entity.NewBean;
import com.privivel.obrao.pay.entity.ShoppingBannerBean;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.WindowUtils;
import com.privivel.obrao.pay.utils.comm.IsNull;
import com.privivel.obrao.pay.utils.comm.StatusBarUtil;
import com.privivel.obrao.pay.utils.comm.ToastUtils;
import com.privivel.obrao.pay.utils.recycleview.RecyclerEmptyView;
import com.privivel.obrao.pay.utils.recycleview.RecyclerManager;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class GuanWangActivity extends AppCompatActivity {
    RecyclerView mRecyclerView;
    private ImageView mBack;

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Sent as currentPage and showCount. pageNum starts at 1, and the load-more listener requests
     * again only while pageNum is no greater than totalPage.
     */
    int pageNum = 1;
    int showCount = 10;

    /**
     * Last banner response. Its list positions line up with the carousel images, so the click
     * listener indexes into it by carousel position.
     */
    ShoppingBannerBean datasetBean;
    /**
     * Both come from the page block of the last successful list response and stay 0 until one
     * arrives. With pageNum 1 and totalPage 0, load-more only stops the footer.
     */
    int total;
    int totalPage;

    ZLoadingDialog dialog1;

    private CommonRecyclerAdapter<NewBean.VarList> mAdapter;

    Banner mBanner;
    RelativeLayout re1;
    RelativeLayout re2;
    TextView more;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guan_wang);
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtil.setLightMode(this);

        // initView must run first because setAdapter uses mRecyclerView and mSmartRefreshLayout.
        // setAdapter must come next because it creates mBanner and mAdapter, which the two request
        // callbacks use.
        initView();
        setAdapter();
        getbanner();
        getData();

    }

    /**
     * Requests one page of six banner entries and stores the parsed response for later clicks. It
     * then gives the carousel one URL per entry, which it loads with GlidApplication and switches
     * every 3000 ms.
     */
    private void getbanner() {

        OkGo.<String>post(InfoUtils.getURL()+"app/newsActionvity")
                .params("IS_NOT_USE", 0)
                .params("showCount", 6)
                .params("currentPage", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        datasetBean = new Gson().fromJson(s, ShoppingBannerBean.class);

                        List<String> listUrl = new ArrayList<>();

                        for (int i = 0; i < datasetBean.getVarList().size(); i++) {

                            // An entry without an image keeps its place, so banner positions match the list.
                            String url = datasetBean.getVarList().get(i).getIMAGE_URL();
                            listUrl.add(url != null ? url : "");

                        }

                        mBanner.setImages(listUrl).setImageLoader(new GlidApplication()).start();
                        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);// 改变指示器显示样式
                        mBanner.setBannerAnimation(Transformer.ZoomOutSlide);// 切换动画
                        mBanner.setDelayTime(3000); // 滑动间隔

                    }
                });
    }

    /**
     * Carousel image loader: Glide loads each path with memory and full disk caching, rounds the
     * corners with a 20-pixel radius, and shows ic_error when loading fails.
     */
    public class GlidApplication extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {


            RequestOptions options = new RequestOptions();
            options.skipMemoryCache(false)
                    .onlyRetrieveFromCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);//启动缓存

            RoundedCorners roundedCorners=new RoundedCorners(20);
            RequestOptions requestOptions = options.transforms(roundedCorners);


            Glide.with(context).load(path)
                    .error(R.mipmap.ic_error)
                    .apply(requestOptions)
                    .into(imageView);

        }
    }
    /**
     * Shows a loading dialog that a touch outside cannot dismiss, then posts one list request for
     * page pageNum with showCount rows. The dialog is dismissed in both the success callback and
     * the error callback.
     */
    private void getData() {
        dialog1 = new ZLoadingDialog(GuanWangActivity.this);
        dialog1
                .setLoadingBuilder(Z_TYPE.STAR_LOADING)//设置类型
                .setLoadingColor(Color.RED)//颜色
                .setHintText("正在加载中...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.WHITE)  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#ffffff")) // 设置背景色
                .show();


        OkGo.<String>post(InfoUtils.getURL()+"app/newsList")
                .params("showCount", showCount)
                .params("currentPage", pageNum)
                .params("IS_NOT_USE", 0)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        NewBean newBean = new Gson().fromJson(s, NewBean.class);
                            // Any other result string is shown to the user as a toast, and the
                            // paging fields keep their values.
                            if (newBean.getResult().equals("success")) {

                            Log.e("DDDDDD",s);
                            NewBean.Page page = newBean.getPage();
                            // Kept for the load-more listener, which compares pageNum against
                            // totalPage.
                            total = page.getTotalResult();
                            totalPage = page.getTotalPage();


                            List<NewBean.VarList> varListList = newBean.getVarList();

                            if (!IsNull.isNullOrEmpty(varListList) && pageNum == 0) {
                                mAdapter.setNewData(varListList);
                                RecyclerEmptyView emptyView = new RecyclerEmptyView(SPUtil.mContext);
                                emptyView.setEmptyContent("暂无数据，请稍后再试!");
                                mAdapter.setEmptyView(emptyView);

                                } else if(IsNull.isNullOrEmpty(varListList)) {
                                if (pageNum == 0) {
                                    mAdapter.setNewData(varListList);
                                    pageNum++;
                                } else {
                                    // Rows are appended only while the server total exceeds the
                                    // number of rows already held, so repeated loads stop adding
                                    // once that count reaches total.
                                    if (total > mAdapter.getData().size()) {
                                        mAdapter.addData(varListList);
                                        pageNum++;
                                    }

                                }

                                // Ends the footer loading state that a pull-up started.
                                mSmartRefreshLayout.finishLoadMore();
                            }

                        } else {
                            ToastUtils.showShort(newBean.getResult());
                        }
                        dialog1.dismiss();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {

                        super.onError(call, response, e);
                        dialog1.dismiss();
                    }
                });
    }

    /**
     * Finds the views by id; mSmartRefreshLayout is assigned here directly. The back icon closes
     * the screen.
     */
    private void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.mSmartRefreshLayout);

        mBack = (ImageView) findViewById(R.id.iv_back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Builds the list adapter, attaches the header that holds the banner and the two tiles, and
     * sets up load-more paging. Pull-down refresh is turned off, so only pull-up sends list
     * requests.
     */
    private void setAdapter() {
        mAdapter = new CommonRecyclerAdapter<NewBean.VarList>() {
            @Override
            public int setLayoutId(int viewType) {
                return R.layout.item_news;
            }

            @Override
            protected void onBind(RecyclerViewHolder holder, int position, NewBean.VarList item) {
                if (IsNull.isNullOrEmpty(item)) {
                    holder.setImageByUrl(R.id.iv_right, item.getIMAGE_URL(), 13);
                    holder.setText(R.id.tv_title, item.getTITLE());
                    holder.setText(R.id.company, item.getAUTHOR());

                    try {

                        // Parsing and then formatting with one pattern normalizes the date text,
                        // so a value with a trailing time keeps only its day part. On a parse
                        // failure the time text is not set for this row.
                        Date date1=new SimpleDateFormat("yyyy-MM-dd").parse(item.getFB_DATE());
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

                        holder.setText(R.id.time, dateFormat.format(date1));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // NEWS_TYPE 0 opens the rich-text screen with the extras keys that
                        // FuwenbenActivity reads. 1 opens UrlActivity with the item's URL. Any
                        // other type does nothing on tap.
                        if(item.getNEWS_TYPE().equals("0")){
                            Intent intent = new Intent(mContext, FuwenbenActivity.class);
                            intent.putExtra("data", item.getCENTENT());
                            intent.putExtra("title", item.getTITLE());
                            intent.putExtra("company", item.getAUTHOR());
                            intent.putExtra("time", item.getFB_DATE());
                            startActivity(intent);
                        }else if(item.getNEWS_TYPE().equals("1")){
                            Intent intent = new Intent(mContext, UrlActivity.class);
                            intent.putExtra("data", item.getNEWS_URL());
                            startActivity(intent);
                        }



                    }
                });
            }
        };

        // The header is inflated without a parent and becomes the list's header, so the carousel
        // and the tiles scroll with the list.
        View headView = LayoutInflater.from(BaseApplication.getContext()).inflate(R.layout.ll2, null);
        mAdapter.setHeaderView(headView);
        mBanner= (Banner) headView.findViewById(R.id.mbanner);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

               // Position indexes datasetBean's list in the same order as the images built in
               // getbanner. An entry whose CENTENT is "0000" opens nothing; any other entry passes
               // its CENTENT to Fuwenben2Activity.
               if(!datasetBean.getVarList().get(position).getCENTENT().equals("0000")){
                   Intent intent = new Intent(GuanWangActivity.this, Fuwenben2Activity.class);
                   intent.putExtra("data", datasetBean.getVarList().get(position).getCENTENT());
                   startActivity(intent);
               }

            }
        });


        // re1 and re2 are the two header tiles: re2 opens ShortvideoActivity and re1 opens
        // LiveActivity.
        re1= (RelativeLayout) headView.findViewById(R.id.re1);
        re2= (RelativeLayout) headView.findViewById(R.id.re2);



        RecyclerManager.LinearLayoutManager(SPUtil.mContext, mRecyclerView, LinearLayoutManager.VERTICAL);
        mSmartRefreshLayout.setEnableRefresh(false);
        // Each pull-up requests page pageNum with 10 rows while pageNum is at most totalPage;
        // otherwise it only ends the footer animation. For example, with totalPage 3 and pageNum
        // 4, no request is sent.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (pageNum <= totalPage) {
                showCount=10;
                getData();
            } else {

                mSmartRefreshLayout.finishLoadMore();
            }
        });


        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setFocusableInTouchMode(false);
        re2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GuanWangActivity.this, ShortvideoActivity.class);
                startActivity(intent);
            }
        });

        re1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GuanWangActivity.this, LiveActivity.class);
                startActivity(intent);
            }
        });

    }



    /**
     * Returns true when pkgName matches the package name of any installed package. It scans the
     * list in order and logs each name it checks; a null or empty name, or an empty package list,
     * gives false.
     */
    private boolean checkAppInstalled(Context context, String pkgName) {
        if (pkgName == null || pkgName.isEmpty()) {
            return false;
        }
        List<PackageInfo> info = context.getPackageManager().getInstalledPackages(0);
        if (info == null || info.isEmpty())
            return false;
        for (int i = 0; i < info.size(); i++) {
            Log.e("DDDD",info.get(i).packageName);
            if (pkgName.equals(info.get(i).packageName)) {
                return true;
            }
        }
        return false;
    }



}
