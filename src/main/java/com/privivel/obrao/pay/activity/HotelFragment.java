/*
 * Shows a hotel list screen with a banner header. getData fetches banner entries and feeds their
 * image URLs into the Banner, then gethotel fetches one page of up to 20 hotels. When the
 * constructor was given a non-zero latitude, that page is sorted by distance; it then either
 * replaces or extends the adapter's list. setAdapter must run before getData, because both network
 * callbacks write into mAdapter and mBanner, which setAdapter creates. pageNum and totalPage are
 * shared by the response handler and the refresh and load-more listeners to drive paging, and
 * mHandler closes the loading dialog shortly after each response.
 */
package com.privivel.obrao.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.labels.LabelsView;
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
import com.privivel.obrao.pay.activity.base.BaseFragment;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.CommonRecyclerAdapter;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.RecyclerViewHolder;
import com.privivel.obrao.pay.entity.ShoppingBannerBean;
import com.privivel.obrao.pay.entity.hotelbean;
import com.privivel.obrao.pay.utils.Meter;
import com.privivel.obrao.pay.utils.comm.IsNull;
import com.privivel.obrao.pay.utils.comm.ToastUtils;
import com.privivel.obrao.pay.utils.recycleview.RecyclerEmptyView;
import com.privivel.obrao.pay.utils.recycleview.RecyclerManager;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class HotelFragment extends BaseFragment {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    ZLoadingDialog dialog1;
    /**
     * Holds the last banner response. The banner click handler reads it to map a clicked position
     * back to an entry, so it stays null until the first banner request succeeds.
     */
    ShoppingBannerBean datasetBean;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    private CommonRecyclerAdapter<hotelbean.VarList> mAdapter;
    /**
     * The page to request next. At 1 the next response replaces the list, and each accepted page
     * increments it.
     */
    protected int pageNum = 1;
    Banner mBanner;
    /**
     * Both stay 0 unless the two-argument constructor is used, and a zero Latitude turns off
     * distance sorting in gethotel.
     */
    double Latitude = 0;
    double Longitude= 0;
    /**
     * Leaves both coordinates at 0, so a fragment created this way, including one the framework
     * recreates through its no-argument constructor, lists hotels in response order.
     */
    public HotelFragment() {
    }

    public HotelFragment(double latitude, double longitude) {
        this.Latitude=latitude;
        this.Longitude=longitude;
    }

    @Override
    public void getData() {
        // The banner is fetched on every call, so each pull-to-refresh and load-more also reloads
        // it.
        OkGo.<String>post(InfoUtils.getURL()+"app/getMenuBannber")
                .params("PARENT_ID","0fb39eb74f984d90bc1226cb330d29fd")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        datasetBean = new Gson().fromJson(s,ShoppingBannerBean.class);
                        ArrayList<String> images = new ArrayList<>();
                        // Only entries with a non-null COMPANY_BIG_URL become images, so a banner
                        // position can be lower than the entry's list index; OnBannerClick
                        // reverses this mapping.
                        for (int i=0;i<datasetBean.getVarList().size();i++) {
                            if (datasetBean.getVarList().get(i).getCOMPANY_BIG_URL()!=null) {
                            images.add(datasetBean.getVarList().get(i).getCOMPANY_BIG_URL());
                            }
                        }
                                                // The images are URL strings, and
                                                // GlidApplication.displayImage receives each one as
                                                // its path argument.
                                                mBanner.setImages(images)
                                                        .setImageLoader(new GlidApplication())
                                                        .start();

                                                //设置banner样式
                                                mBanner.setBannerStyle(1);

                                                //设置banner动画效果
                                                mBanner.setBannerAnimation(Transformer.ZoomOutSlide);
                                                //设置轮播时间
                                                mBanner.setDelayTime(3000);
                                            }
                                        });
        // The hotel request starts right after the banner request is sent, not after it finishes,
        // so the two responses can arrive in either order.
        gethotel();
    }
    /**
     * total is the server's hotel count and totalPage its page count, both refreshed from every
     * successful response; totalPage gates load-more.
     */
    protected int total;
    int totalPage;
    /**
     * Shows a non-cancelable loading dialog, then requests page pageNum with 20 hotels per page
     * and IS_NOT_USE set to 0.
     */
    private void gethotel() {
        // A new dialog is built on every call and stored in dialog1, which is the one mHandler
        // cancels later.
        dialog1  = new ZLoadingDialog(getActivity());
        dialog1.setLoadingBuilder(Z_TYPE.ROTATE_CIRCLE)
                .setLoadingColor(Color.parseColor("#DF6010"))//颜色
                .setHintText("正在加载中...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)  // 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#DF6010"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#ffffff")) // 设置背景色，白色
                .setCancelable(false)
                .show();
        OkGo.<String>post(InfoUtils.getURL()+"app/apihotelList")
                .params("showCount",20)
                .params("currentPage",pageNum)
                .params("IS_NOT_USE","0")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("LLL",s);
                        // The dialog close is posted 400 ms ahead, before the body is parsed, so
                        // it still closes if parsing throws or the result is not success.
                        mHandler.sendEmptyMessageDelayed(1, 400);
                        hotelbean shangpinbean = new Gson().fromJson(s, hotelbean.class);
                        // Any result other than the literal "success" stops both refresh
                        // indicators and shows the result string itself as a toast.
                        if (shangpinbean.getResult().equals("success")){
                            Log.e("DDDDDD",s);
                            //取出分页信息
                            hotelbean.Page page= shangpinbean.getPage();
                            total = page.getTotalResult();
                            totalPage = page.getTotalPage();
                            List<hotelbean.VarList> mData = shangpinbean.getVarList();
                            if (!IsNull.isNullOrEmpty(mData) && pageNum == 0) {
                                // 没有数据时显示空视图
                                mAdapter.setNewData(mData);
                                RecyclerEmptyView recyclerEmptyView = new RecyclerEmptyView(mContext);
                                recyclerEmptyView.setEmptyContent("暂无酒店!");
                                mAdapter.setEmptyView(recyclerEmptyView);
                            } else if(IsNull.isNullOrEmpty(mData)){

                                            //有定位时按距离排序
                                    if (Latitude!=0){
                                        // Each hotel stores its straight-line distance from the
                                        // saved coordinates in paixu, which onBind reads as
                                        // metres, and the page is then ordered by VarList's own
                                        // compareTo. Only this page is sorted; an appended page is
                                        // not merged into the earlier rows' order.
                                        for (int i=0;i<mData.size();i++){
                                            mData.get(i).setPaixu(Meter.calculateLineDistance(Latitude,Longitude,mData.get(i).getLATITUDE(),mData.get(i).getLONGITUDE()));
                                        }
                                        Collections.sort(mData);
                                    }

                                // Example: with totalPage 3, page 1 replaces the list and sets
                                // pageNum to 2, pages 2 and 3 append and raise it to 4, and after
                                // that the load-more listener stops requesting.
                                if (pageNum == 1) {

                                    mAdapter.setNewData(mData);
                                    pageNum++;
                                    Log.e("kkkk","kkk");
                                } else {
                                    // A later page is appended only while the server total exceeds
                                    // the rows already held by the adapter; otherwise pageNum
                                    // stays unchanged.
                                    if (total > mAdapter.getData().size()) {
                                        mAdapter.addData(mData);
                                        pageNum++;
                                    }
                                }
                            }
                            // Both indicators are finished because this callback cannot tell
                            // whether a refresh or a load-more started the request.
                            mSmartRefreshLayout.finishRefresh();
                            mSmartRefreshLayout.finishLoadMore();
                        }else {
                            mSmartRefreshLayout.finishRefresh();
                            mSmartRefreshLayout.finishLoadMore();
                            ToastUtils.showShort(shangpinbean.getResult());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // On a network error the dialog closes after 500 ms and both indicators
                        // stop, leaving the list and pageNum as they were.
                        mHandler.sendEmptyMessageDelayed(1, 500);
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadMore();
                    }
                });
    }
    /**
     * Closes the current loading dialog when it receives what == 1; both gethotel callbacks post
     * that message after a short delay.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // 取消对话框
                dialog1.cancel();
            }
        }
    };
    @Override
    protected void initView(Bundle savedInstanceState, View v) {
        super.initView(savedInstanceState, v);
        // The back arrow finishes the whole host activity, not just this fragment.
        iv_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getActivity().finish();

            }
        });
        // setAdapter must come first because getData's callbacks use mAdapter and mBanner.
        setAdapter();
        getData();
    }

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_hotel;
    }

    /**
     * Builds the list adapter, attaches the banner header, and registers the banner click, refresh
     * and load-more listeners.
     */
    private void setAdapter() {
        mAdapter = new CommonRecyclerAdapter<hotelbean.VarList>() {
            @Override
            public int setLayoutId(int likeType) {
                return R.layout.itemright1;
            }


            @Override
            protected void onBind(RecyclerViewHolder holder, int position, hotelbean.VarList item) {
                if (IsNull.isNullOrEmpty(item)){
                    holder.setImageByUrl(R.id.iv_right,item.getImgUrl(),20);

                    holder.setText(R.id.tv_title,item.getNAME());
                    // A missing COMMENT_UCE is shown as "-".
                    if (item.getCOMMENT_UCE()!=null){
                        holder.setText(R.id.tv_phone,item.getCOMMENT_UCE());
                    }else {
                        holder.setText(R.id.tv_phone,"-");
                    }
                    holder.setText(R.id.jiage,item.getPRICE());

                    // Uses the truncated whole metres in paixu. 2350.7 shows as 2 km because 2350
                    // / 1000 is integer division, 999.9 shows as 999 m, and anything under 100,
                    // such as 45, shows the "<100米" text. A paixu of exactly 0 shows only
                    // NEARBY_ADDRESS.
                    if (item.getPaixu()!=0){
                        if (Integer.valueOf((int) item.getPaixu())>=1000){
                            holder.setText(R.id.juli,"距您直线"+Integer.valueOf((int) item.getPaixu()/1000)+"公里  "+item.getNEARBY_ADDRESS());
                        }else if (Integer.valueOf((int) item.getPaixu())>=100){
                            holder.setText(R.id.juli,"距您直线"+Integer.valueOf((int) item.getPaixu())+"米  "+item.getNEARBY_ADDRESS());
                        }else {
                            holder.setText(R.id.juli,"距您直线"+"<100米  "+item.getNEARBY_ADDRESS());
                        }
                    }else {
                        holder.setText(R.id.juli,item.getNEARBY_ADDRESS());
                    }
                    // text1 shows the RECOMMEND text unless that text is null or, once trimmed,
                    // exactly "1"; in those two cases setGone is applied to text1.
                    if (item.getRECOMMEND() != null) {
                        if (!item.getRECOMMEND().trim().equals("1")) {
                            holder.setVisible(R.id.text1, true);
                            holder.setText(R.id.text1, item.getRECOMMEND());
                        } else {
                            holder.setGone(R.id.text1,false);
                        }
                    } else {
                        holder.setGone(R.id.text1,false);
                    }
                    LabelsView labelsView = (LabelsView) holder.getView(R.id.labels);

                    if (item.getINTRODUCTION()!=null){
                        // Splits on the full-width comma "，", so a value like "A，B" yields the
                        // labels A and B, while an ASCII comma does not split.
                        String[] splits = item.getINTRODUCTION().split("，");
                        labelsView.setLabels(Arrays.asList(splits));
                        labelsView.setVisibility(View.VISIBLE);
                    }else {
                        labelsView.setVisibility(View.GONE);
                    }

                }

                // The listener is attached outside the check above, so every row opens
                // HotelDetailsActivity with its id, name, CENTENT, DAYS_BOOKED_ADVANCE and the
                // item itself. Passing the item as an extra requires VarList to be Serializable or
                // Parcelable.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(getActivity(),HotelDetailsActivity.class);
                        intent.putExtra("id",item.getID());
                        intent.putExtra("data",item);
                        intent.putExtra("dAYS_BOOKED_ADVANCE",item.getDAYS_BOOKED_ADVANCE());
                        intent.putExtra("hotelname",item.getNAME());
                        intent.putExtra("centent",item.getCENTENT());
                        startActivity(intent);

                    }
                });
            }

        };
        // The banner lives in a header view inflated from ll1, so mBanner exists only after this
        // line and is found inside the header rather than in the fragment layout.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.ll1, null);
        mAdapter.setHeaderView(v);
        mBanner=v.findViewById(R.id.mbanner);

        RecyclerManager.LinearLayoutManager(mContext, mRecyclerView, 1);

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setFocusableInTouchMode(false);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A CENTENT of "0000" means the banner item opens nothing. Otherwise the content
                // is passed on to Fuwenben2Activity.
                // Banner positions count only entries with an image URL.
                int index = -1;
                // Example: entries [A with URL, B without, C with URL] give the images [A, C].
                // Clicking position 1 skips B without counting it, because shown++ runs only after
                // the URL test passes, and selects C at index 2.
                for (int i = 0, shown = 0; i < datasetBean.getVarList().size(); i++) {
                    if (datasetBean.getVarList().get(i).getCOMPANY_BIG_URL() != null && shown++ == position) {
                        index = i;
                        break;
                    }
                }
                // index stays -1 when no counted entry matches the position, and then nothing
                // opens.
                if (index >= 0 && !datasetBean.getVarList().get(index).getCENTENT().equals("0000")){
                    Intent intent=new Intent(mContext,Fuwenben2Activity.class);
                    intent.putExtra("data",datasetBean.getVarList().get(index).getCENTENT());
                    startActivity(intent);
                }
            }
        });

        // Resetting pageNum to 1 makes the next hotel response replace the list instead of
        // appending to it.
        mSmartRefreshLayout.setOnRefreshListener(layout -> {
            pageNum = 1;
            getData();
        });
        mSmartRefreshLayout.setOnLoadMoreListener(layout -> {
            // Requests another page only while pageNum has not passed totalPage. totalPage is 0
            // until the first successful response, so load-more before then just finishes.
            if(pageNum<=totalPage) {
                getData();
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
        });
    }
    /**
     * Loads each banner URL through Glide with memory and full disk caching, 20-pixel rounded
     * corners, and ic_error on failure. It is an inner class because it calls the fragment's
     * getActivity(), which ties each load to the host activity's lifecycle.
     */
    public class GlidApplication extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            RequestOptions options = new RequestOptions()
                    .skipMemoryCache(false)
                    .onlyRetrieveFromCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)

                    .transforms(new RoundedCorners(20));// 圆角
            Glide.with(getActivity()).load(path).error(R.mipmap.ic_error).apply(options).into(imageView);
        }
    }
}
