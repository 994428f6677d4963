/*
 * Shows a titled screen for one menu entry, with a banner carousel in the list header above a
 * vertical list of business entries. Both are fetched for the PARENT_ID passed in the launching
 * Intent, and MENU_NAME fills the title. onCreate calls initView, setAdapter and getData in that
 * order, because setAdapter uses the RecyclerView found by initView and getData's callbacks fill
 * the mBanner and mAdapter that setAdapter creates. One loading dialog covers two independent GET
 * requests. Banner taps read the stored banner response, and list taps open
 * BusinessDetailsActivity.
 */
package com.privivel.obrao.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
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
import com.privivel.obrao.pay.entity.RightBusinessEnity;
import com.privivel.obrao.pay.entity.ShoppingBannerBean;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.WindowUtils;
import com.privivel.obrao.pay.utils.comm.IsNull;
import com.privivel.obrao.pay.utils.comm.StatusBarUtil;
import com.privivel.obrao.pay.utils.recycleview.RecyclerManager;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class EntertainmentActivity extends AppCompatActivity {
    private ImageView mBack;
    private CommonRecyclerAdapter<RightBusinessEnity.DataBean> mAdapter;
    RecyclerView mRecyclerView;
    TextView name;
    Banner mBanner;
    /**
     * Read from the launching Intent and null when the extra is absent; PARENT_ID is sent
     * unchanged with both requests.
     */
    String PARENT_ID;
    String MENU_NAME;
    /**
     * Shared by both requests: it is shown before either request starts and dismissed only from
     * the list request's callbacks.
     */
    ZLoadingDialog dialog1;
    /**
     * Last parsed banner response; the banner click listener reads its varList by the clicked
     * position.
     */
    ShoppingBannerBean datasetBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entertainment);
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtil.setLightMode(this);
        PARENT_ID = getIntent().getStringExtra("PARENT_ID");
        MENU_NAME = getIntent().getStringExtra("MENU_NAME");
        initView();
        setAdapter();
        getData();
    }

    /**
     * Shows a loading dialog that a touch outside does not close, then starts two GETs that
     * complete independently. The banner request fills the header carousel, and the list request
     * replaces the adapter data. Only the list request closes the dialog, on success or on error,
     * so the banner result has no effect on when the dialog goes away.
     */
    private void getData() {
        dialog1 = new ZLoadingDialog(EntertainmentActivity.this);
        dialog1.setLoadingBuilder(Z_TYPE.STAR_LOADING)//设置类型
                .setLoadingColor(Color.RED)//颜色
                .setHintText("正在加载中...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.WHITE)  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#ffffff")) // 设置背景色
                .show();
        // Collects one URL per varList entry, in order, and hands them to the banner; style,
        // animation and a 3000 ms delay are set after start().
        OkGo.<String>get(InfoUtils.getURL() + "app/getMenuBannber")
                .params("PARENT_ID", PARENT_ID)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        // Kept in the field so the banner click listener can look up CENTENT for
                        // the clicked position.
                        datasetBean = gson.fromJson(s, ShoppingBannerBean.class);
                        List<String> url1 = new ArrayList<>();
                        for (int i = 0; i < datasetBean.getVarList().size(); i++) {
                            // An entry without an image keeps its place, so banner positions match the list.
                            String url = datasetBean.getVarList().get(i).getCOMPANY_BIG_URL();
                            url1.add(url != null ? url.trim() : "");
                        }
                        //设置图片加载器
                        mBanner.setImages(url1)
                                .setImageLoader(new GlidApplication())
                                .start();
                        //样式
                        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                        //动画
                        mBanner.setBannerAnimation(Transformer.ZoomOutSlide);
                        //轮播间隔
                        mBanner.setDelayTime(3000);
                    }
                });
        // The stored token is sent together with PARENT_ID on the list request.
        String token = SPUtil.getString("SP_KEY_TOKEN");
        OkGo.<String>get(InfoUtils.getURL() + "wx/pointrighe")
                .params("token", token)
                .params("PARENT_ID", PARENT_ID)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        RightBusinessEnity rightBusinessEnity = gson.fromJson(s, RightBusinessEnity.class);
                        // setNewData replaces the list rows with the response's data list.
                        mAdapter.setNewData(rightBusinessEnity.getData());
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
     * Binds the title to MENU_NAME and makes the back arrow call finish(); it runs before
     * setAdapter because mRecyclerView is assigned here.
     */
    private void initView() {
        name = findViewById(R.id.name);
        name.setText(MENU_NAME);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mBack = findViewById(R.id.iv_back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Creates the row adapter, attaches a header layout that holds the banner, and installs a
     * vertical linear layout manager through RecyclerManager before the adapter is set.
     */
    private void setAdapter() {
        mAdapter = new CommonRecyclerAdapter<RightBusinessEnity.DataBean>() {

            @Override
            protected void onBind(RecyclerViewHolder holder, int position, RightBusinessEnity.DataBean item) {
                // Row fields are bound only when this IsNull check passes; the click listener
                // further down is set for every row either way.
                if (IsNull.isNullOrEmpty(item)) {
                    holder.setImageByUrl(R.id.iv_right, item.getCOMPANY_SMALL_URL(), 13);
                    holder.setText(R.id.tv_title, item.getCOMPANY_NAME());
                    holder.setText(R.id.tv_address, "地址:" + item.getDETAILED_ADDRESS());
                    if (item.getPHONE() != null) {
                        holder.setText(R.id.tv_phone, item.getPHONE());
                    } else {
                        holder.setText(R.id.tv_phone, "-");
                    }
                    LabelsView labelsView = holder.getView(R.id.labels);
                    // FLAG_NAME is split on the full-width comma "，", so "A，B" shows two labels; a
                    // null FLAG_NAME hides the label view.
                    if (item.getFLAG_NAME() != null) {
                        String labels[] = item.getFLAG_NAME().split("，");
                        labelsView.setLabels(Arrays.asList(labels));
                        labelsView.setVisibility(View.VISIBLE);
                    } else {
                        labelsView.setVisibility(View.GONE);
                    }
                }

                // Each row opens BusinessDetailsActivity with the item's ID as "id" and a fixed
                // "type" of 2.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(EntertainmentActivity.this, BusinessDetailsActivity.class);
                        intent.putExtra("id", item.getID());
                        intent.putExtra("type", 2);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public int setLayoutId(int type) {
                return R.layout.item_right;
            }
        };
        // The header is inflated with no parent and mBanner is looked up inside it, so the banner
        // sits in the list's first row and scrolls with the list.
        View inflate = LayoutInflater.from(BaseApplication.getContext()).inflate(R.layout.ll1, null);
        mAdapter.setHeaderView(inflate);
        mBanner = inflate.findViewById(R.id.mbanner);
        RecyclerManager.LinearLayoutManager(SPUtil.mContext, mRecyclerView, LinearLayoutManager.VERTICAL);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setFocusableInTouchMode(false);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // An entry whose CENTENT is exactly "0000" opens nothing; any other value is
                // passed as "data" to Fuwenben2Activity. The position matches the varList index
                // because getData adds one URL per entry.
                if (!datasetBean.getVarList().get(position).getCENTENT().equals("0000")) {
                    Intent intent = new Intent(EntertainmentActivity.this, Fuwenben2Activity.class);
                    intent.putExtra("data", datasetBean.getVarList().get(position).getCENTENT());
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Image loader for the banner: Glide loads the URL string into the banner's ImageView using
     * memory and full disk caching, shows ic_error on failure, and rounds the corners with a
     * 20-pixel radius.
     */
    public class GlidApplication extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context)
                    .load(path)
                    .error(R.mipmap.ic_error)
                    .apply(new RequestOptions()
                            .skipMemoryCache(false) // 使用内存缓存
                            .onlyRetrieveFromCache(false)//设置可以从网络抓取
                            .diskCacheStrategy(DiskCacheStrategy.ALL)//Glide的缓存策略
                            .transforms(new RoundedCorners(20)))//圆角弧度
                    .into(imageView);
        }
    }
}
