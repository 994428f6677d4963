/*
 * Shows a banner of live rooms above a paged vertical list of replay items, both fetched by POST
 * from the server base URL. initData requests the banner list first, then the first list page. The
 * load-more gesture fetches further pages while the inherited pageNum is not past totalPage.
 * Tapping a banner entry either opens a profile in one of two externally installed apps or opens
 * the room URL in UrlActivity, and tapping a list row opens SimpleDetailActivityMode with that
 * row's item. The banner renderer and the banner click handler share listbanner, which getData
 * fills.
 */
package com.privivel.obrao.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.youth.banner.loader.ImageLoader;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;
import com.privivel.obrao.pay.activity.base.BaseApplication;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.CommonRecyclerAdapter;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.RecyclerViewHolder;
import com.privivel.obrao.pay.entity.LiveBean;
import com.privivel.obrao.pay.entity.LiveLupBean;
import com.privivel.obrao.pay.utils.comm.IsNull;
import com.privivel.obrao.pay.utils.comm.ToastUtils;
import com.privivel.obrao.pay.utils.recycleview.RecyclerEmptyView;
import com.privivel.obrao.pay.utils.recycleview.RecyclerManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class LiveActivity extends BaseActivity {

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Banner inside the inflated list header, assigned in setAdapter; getData's success callback
     * writes to it, so setAdapter must have run before that response arrives.
     */
    XBanner mBanner;
    private CommonRecyclerAdapter<LiveLupBean.VarList> mAdapter;
    /**
     * Last parsed banner response; it is only read inside getData's callback.
     */
    LiveBean datasetBean;
    /**
     * Page count from the most recent list response; the load-more listener compares pageNum
     * against it.
     */
    int totalPage;
    /**
     * Banner entries with a non-null IMAGE_URL, in response order; both the banner renderer and
     * the banner click handler index it by banner position, so positions must line up with this
     * list.
     */
    List<LiveBean.VarList> listbanner;
    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText("集团直播间");
        setLeftIcon(R.mipmap.fanhui);
        setAdapter();
    }

    private void setAdapter() {
        mAdapter = new CommonRecyclerAdapter<LiveLupBean.VarList>() {
            @Override
            protected void onBind(RecyclerViewHolder helper, int position, LiveLupBean.VarList item) {
                helper.setImageByUrl(R.id.iv_right, item.getIMAGE_URL(),13);
                helper.setText(R.id.tv_title, item.getLIVE_TITLE());
                try {
                    // DateFormat.parse reads only the leading yyyy-MM-dd part and ignores any
                    // trailing text, so a value that carries a time part is shown as its date
                    // alone.
                    Date date = new SimpleDateFormat("yyyy-MM-dd").parse(item.getCREATE_DATE());
                    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
                    helper.setText(R.id.time,sdf2.format(date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(LiveActivity.this, SimpleDetailActivityMode.class);
                        // The item goes in as an extra, so LiveLupBean.VarList has to be
                        // Serializable or Parcelable to match a putExtra overload.
                        intent.putExtra("data",item);
                        LiveActivity.this.startActivity(intent);
                    }
                });
            }

            @Override
            public int setLayoutId(int position) {
                return R.layout.item_live;
            }
        };
        // The banner is part of a header view inflated with no parent, so the layout params on the
        // XML root are not applied.
        View header = LayoutInflater.from(BaseApplication.getContext()).inflate(R.layout.livebanner, null);
        mAdapter.setHeaderView(header);
        mBanner = (XBanner) header.findViewById(R.id.banner);
        mBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // LIVE_TYPE "0" sends the entry to an external app by its DY_USER_ID; any other
                // type is handled inside this app.
                if (listbanner.get(position).getLIVE_TYPE().equals("0")){
                    boolean isdy= checkAppInstalled(BaseApplication.getContext(), "com.ss.android.ugc.aweme");//判断是否安装了抖音
                    boolean isxg= checkAppInstalled(BaseApplication.getContext(), "com.ss.android.ugc.aweme.lite");//判断是否安装了抖音极速版
                    // The full app is checked first, so it wins when both packages are installed.
                    if (isdy){//安装了抖音
                        Intent intent = new Intent();
                        intent.setData(Uri.parse("snssdk1128://user/profile/"+listbanner.get(position).getDY_USER_ID()));//抖音
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }else if(isxg){//极速版
                        Intent intent = new Intent();
                        intent.setData(Uri.parse("snssdk2329://user/profile/"+listbanner.get(position).getDY_USER_ID()));//抖音新极速版
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }else{//都没有安装
                        Toast.makeText(BaseApplication.getContext(),"请先安装抖音相关应用",Toast.LENGTH_SHORT).show();
                    }
                }else {
                    // IS_NOT_LIVE "0" opens LIVE_URL in UrlActivity; any other value only shows a
                    // not-started notice.
                    if (listbanner.get(position).getIS_NOT_LIVE().equals("0")){
                        Intent intent=new Intent(mContext, UrlActivity.class);
                        intent.putExtra("data",listbanner.get(position).getLIVE_URL());
                        LiveActivity.this.startActivity(intent);
                    }else {
                        ToastUtils.showShort("直播暂未开启，请耐心等待");
                    }
                }
            }
        });
        RecyclerManager.LinearLayoutManager(mContext, mRecyclerView, RecyclerView.VERTICAL);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setFocusableInTouchMode(false);
        // Pull-to-refresh is off, so only load-more triggers further list requests.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // Loads while pageNum is at most totalPage; with a reported totalPage of 3, requests
            // go out up to pageNum 3, and after that the spinner is only closed.
            if (pageNum <= totalPage) {
                findData();
            } else {
                mSmartRefreshLayout.finishLoadMore(); // 关闭加载
            }
        });

    }

    @Override
    protected void initData() {
        // Both requests are asynchronous and independent, so either response may arrive first.
        getData();
        findData();
    }

    /**
     * Requests page pageNum with up to 10 items, filtered with IS_NOT_USE "0"; total and totalPage
     * are updated from the response before the list is touched.
     */
    private void findData() {
        ((PostRequest) OkGo.post(InfoUtils.getURL() + "app/liveLupinList")
                .params("IS_NOT_USE", "0")
                .params("showCount", 10)
                .params("currentPage", pageNum)
        ).execute(new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                Log.e("ffff", body);
                // A body that does not parse into this shape makes Gson throw inside the callback.
                LiveLupBean ecm = new Gson().fromJson(body, LiveLupBean.class);
                if (ecm.getResult().equals("success")) {
                    LiveLupBean.Page page = ecm.getPage();
                    total = page.getTotalResult();
                    totalPage = page.getTotalPage();
                    List<LiveLupBean.VarList> data = ecm.getVarList();
                    // A non-empty first page replaces the adapter data and installs the empty-view
                    // text.
                    if (!IsNull.isNullOrEmpty(data) && pageNum == 0) {
                        mAdapter.setNewData(data);
                        RecyclerEmptyView emptyView = new RecyclerEmptyView(mContext);
                        emptyView.setEmptyContent("暂无数据，请稍后再试!");
                        mAdapter.setEmptyView(emptyView);
                    }else if (IsNull.isNullOrEmpty(data)) {
                        // 第一页
                        if (pageNum == 0) {
                            mAdapter.setNewData(data);
                            pageNum = pageNum + 1;
                        } else if (total > mAdapter.getData().size()) {
                            mAdapter.addData(data);
                            pageNum = pageNum + 1;
                        }
                        mSmartRefreshLayout.finishLoadMore(); // 关闭加载
                    }
                } else {
                    // On a non-success result, the result string itself is shown as the toast.
                    ToastUtils.showShort(ecm.getResult());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception exception) {
                // Closing the spinner lets the user trigger load-more again.
                super.onError(call, response, exception);
                mSmartRefreshLayout.finishLoadMore(); // 关闭加载
                ToastUtils.showShort("加载失败，请稍后再试");
            }
        });
    }

    /**
     * Fetches up to 6 banner rooms using the same pageNum as the list, keeps those with an image
     * URL and rebuilds the banner from them.
     */
    @Override
    protected void getData() {
        ((PostRequest) OkGo.post(InfoUtils.getURL() + "app/newstudioList")
                .params("showCount", 6)
                .params("currentPage", pageNum)
        ).execute(new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                datasetBean = new Gson().fromJson(body, LiveBean.class);
                if(datasetBean.getResult().equals("success")){
                        listbanner=new ArrayList<>();
                    // Entries without IMAGE_URL are dropped, so banner positions index listbanner
                    // rather than the raw response; raw entries A, B (no image), C become
                    // positions 0 and 1 for A and C.
                    for (int i=0;i<datasetBean.getVarList().size();i++){
                        if (datasetBean.getVarList().get(i).getIMAGE_URL()!=null){
                            listbanner.add(datasetBean.getVarList().get(i));
                        }
                    }
                    // Each banner page is inflated from layout_custom_view and filled in by the
                    // loadBanner callback below.
                    mBanner.setBannerData(R.layout.layout_custom_view,listbanner);
                    mBanner.setAutoPlayAble(true);
                    mBanner.setPointsIsVisible(false);
                    mBanner.loadImage(new XBanner.XBannerAdapter() {//加载图片
                        @Override
                        public void loadBanner(XBanner banner, Object model, View view, int position) {
                            TextView text=(TextView) view.findViewById(R.id.text);
                            text.setText("直播间："+listbanner.get(position).getNAME());//设置标题
                            TextView text1=(TextView) view.findViewById(R.id.text1);//图标
                            // The badge text1 is hidden only when IS_NOT_LIVE is "1"; any other
                            // value, including "0", shows it.
                            if (listbanner.get(position).getIS_NOT_LIVE().equals("1")){
                                text1.setVisibility(View.GONE);
                            }else {
                                text1.setVisibility(View.VISIBLE);
                            }
                            ImageView imageView=(ImageView) view.findViewById(R.id.image);//设置图片
                            // A new loader is built for each page render; it holds no state.
                            GlidApplication glid=new GlidApplication();
                            glid.displayImage(LiveActivity.this, listbanner.get(position).getIMAGE_URL(), imageView);
                        }
                    });

                }else{
                    ToastUtils.showShort(datasetBean.getResult());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception exception) {
                // On failure only the superclass handler runs, so the banner keeps its previous
                // data and no message is shown.
                super.onError(call, response, exception);
            }
        });
    }

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_live;
    }
    /**
     * Glide-backed ImageLoader that loads any path with 20-pixel rounded corners, full disk
     * caching and an error placeholder; the banner renderer calls it directly.
     */
    public class GlidApplication extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            RequestOptions options = new RequestOptions()
                    .skipMemoryCache(false)
                    .onlyRetrieveFromCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transforms(new RoundedCorners(20));//圆角效果
            Glide.with(context).load(path).error(R.mipmap.ic_error).apply(options).into(imageView);
        }
    }

    // 判断是否有安装应用
    private boolean checkAppInstalled(Context context, String pkgName) {
        // Null or empty names count as not installed, and the package manager is not queried.
        if (pkgName == null || pkgName.isEmpty()) {
            return false;
        }
        final PackageManager packageManager = context.getPackageManager();
        // Scans the whole installed-package list with flags 0 instead of looking up the name; on
        // newer Android versions, package visibility rules can leave packages out of this list.
        List<PackageInfo> info = packageManager.getInstalledPackages(0);
        if (info == null || info.isEmpty()) {
            return false;
        }
        for (int i = 0; i < info.size(); i++) {
            Log.e("DDDD", info.get(i).packageName);
            // Returns on the first exact package-name match.
            if (pkgName.equals(info.get(i).packageName)) {
                return true;
            }
        }
        return false;
    }
}
