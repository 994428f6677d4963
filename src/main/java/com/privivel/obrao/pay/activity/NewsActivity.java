/*
 * Shows a paged news list. A RecyclerView holds news items loaded from the newsList endpoint five
 * at a time, and tapping an item opens either a rich-text screen or a URL screen. initData
 * triggers the first getData, and the refresh layout's load-more listener calls getData again
 * while pageNum has not passed totalPage. Each request shows a loading dialog, records total and
 * totalPage from the reply's page data, and fills or extends the adapter depending on pageNum.
 * pageNum and total are not declared here, so they are fields inherited from BaseActivity.
 */
package com.privivel.obrao.pay.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.CommonRecyclerAdapter;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.RecyclerViewHolder;
import com.privivel.obrao.pay.entity.NewBean;
import com.privivel.obrao.pay.utils.comm.IsNull;
import com.privivel.obrao.pay.utils.comm.ToastUtils;
import com.privivel.obrao.pay.utils.recycleview.RecyclerEmptyView;
import com.privivel.obrao.pay.utils.recycleview.RecyclerManager;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class NewsActivity extends BaseActivity {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * The reply callback writes into this adapter, and on later pages its data size is compared
     * with total.
     */
    private CommonRecyclerAdapter<NewBean.VarList> mAdapter;
    /**
     * A new dialog is built on every getData call; it is dismissed from both the success callback
     * and the error callback.
     */
    ZLoadingDialog dialog1;
    /**
     * Page count from the latest reply; load more compares pageNum against it before requesting
     * another page.
     */
    int totalPage;

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_news;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText("集团新闻");
        setLeftIcon(R.mipmap.fanhui);
        setAdapter();
    }

    private void setAdapter() {
        // Each row binds image, title, author and date from one NewBean.VarList and gets a click
        // listener that chooses the target screen.
        mAdapter = new CommonRecyclerAdapter<NewBean.VarList>() {

            @Override
            protected void onBind(RecyclerViewHolder holder, int position, NewBean.VarList vo) {
                if (IsNull.isNullOrEmpty(vo)){
                    holder.setImageByUrl(R.id.iv_right,vo.getIMAGE_URL(),13);
                    holder.setText(R.id.tv_title,vo.getTITLE());
                    holder.setText(R.id.company,vo.getAUTHOR());
                    try {
                        // FB_DATE is parsed and formatted with the same yyyy-MM-dd pattern. Text
                        // after the date part, such as a time, is ignored by parse and dropped
                        // from the displayed value. A value that cannot be parsed is only logged,
                        // and the time view keeps what it held before.
                        String strDate1=vo.getFB_DATE();
                        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                        Date date1=sdf1.parse(strDate1);
                        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
                        String temp=sdf2.format(date1);
                        holder.setText(R.id.time,temp);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // A listener is set on every row. NEWS_TYPE "0" opens FuwenbenActivity with the
                // content, title, author and raw date as extras, "1" opens UrlActivity with the
                // news URL, and any other value does nothing.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (vo.getNEWS_TYPE().equals("0")){
                            Intent intent = new Intent(mContext, FuwenbenActivity.class);
                            intent.putExtra("data",vo.getCENTENT());
                            intent.putExtra("title",vo.getTITLE());
                            intent.putExtra("company",vo.getAUTHOR());
                            intent.putExtra("time",vo.getFB_DATE());
                            startActivity(intent);
                        }else if (vo.getNEWS_TYPE().equals("1")){
                            Intent intent = new Intent(mContext, UrlActivity.class);
                            intent.putExtra("data",vo.getNEWS_URL());
                            startActivity(intent);
                        }
                    }
                });
            }

            @Override
            public int setLayoutId(int i) {
                return R.layout.item_news;
            }
        };
        // Vertical linear layout set through a project helper before the adapter is attached.
        RecyclerManager.LinearLayoutManager(mContext, mRecyclerView, RecyclerView.VERTICAL);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setFocusableInTouchMode(false);
        // Pull-to-refresh is off, so data only arrives from the first load and from load more at
        // the bottom.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Another page is requested while pageNum is at most totalPage; otherwise the
            // load-more spinner is closed at once. For example, with totalPage 3 and pageNum 4 no
            // request is sent.
            if (pageNum <= totalPage) {
                getData();
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void getData() {
        dialog1 = new ZLoadingDialog(this);
        dialog1.setLoadingBuilder(Z_TYPE.STAR_LOADING)//设置类型
                .setLoadingColor(Color.RED)//颜色
                .setHintText("正在加载中...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16F) // 设置字体大小
                .setHintTextColor(Color.WHITE)  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比
                .setDialogBackgroundColor(Color.parseColor("#ffffff")) // 设置背景色
                .show();
        // Sends page size 5, the current pageNum as currentPage, and IS_NOT_USE 0.
        OkGo.post(InfoUtils.getURL() + "app/newsList")
                .params("showCount", 5)
                .params("currentPage",pageNum)
                .params("IS_NOT_USE", 0)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        NewBean newsBean = gson.fromJson(s, NewBean.class);
                        String result = newsBean.getResult();
                        // A result of "success" marks a good reply; any other result string is
                        // itself shown as a toast.
                        if (result.equals("success")) {
                            Log.e("DDDDDD",s);
                            NewBean.Page page= newsBean.getPage();
                            // total and totalPage are refreshed from every successful reply, so
                            // later load-more checks use the latest server counts.
                            total=page.getTotalResult();
                            totalPage=page.getTotalPage();
                            List<NewBean.VarList> leaders = newsBean.getVarList();
                            // When the first page (pageNum 0) has items, they replace the adapter
                            // data and an empty view is attached for when the list is empty.
                            if (!IsNull.isNullOrEmpty(leaders) && pageNum == 0) {
                                mAdapter.setNewData(leaders);
                                RecyclerEmptyView recyclerEmptyView = new RecyclerEmptyView(mContext);
                                recyclerEmptyView.setEmptyContent("暂无数据，请稍后再试!");
                                mAdapter.setEmptyView(recyclerEmptyView);
                            } else {
                                if (IsNull.isNullOrEmpty(leaders)) {
                                    if (pageNum == 0) {
                                        mAdapter.setNewData(leaders);
                                        ++pageNum;
                                    } else {
                                        // A later page is appended only while the adapter holds
                                        // fewer items than the server's total, and pageNum
                                        // advances only then.
                                        if (total> mAdapter.getData().size()) {
                                            mAdapter.addData(leaders);
                                            ++pageNum;
                                        }
                                    }
                                    mSmartRefreshLayout.finishLoadMore();
                                }
                            }
                        }else {
                            String msg1 = newsBean.getResult();
                            ToastUtils.showShort(msg1);
                        }
                        // Dismissed after either result branch; onError dismisses it too, so a
                        // failed request does not leave the dialog on screen.
                        dialog1.dismiss();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dialog1.dismiss();
                    }
                });
    }
}
