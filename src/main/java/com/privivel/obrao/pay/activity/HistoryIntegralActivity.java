/*
 * Shows the user's points history for one card number as a paged ListView with pull-to-refresh and
 * load-more. Each page is a GET that carries the stored token, the card number and the page
 * number. Rows build up in dataNewBeans, and the adapter is built on that list. initdataNew and
 * the load-more listener share currentPage, totalpage and the loading flag: the page number is
 * advanced before a request and stepped back if the request fails. Load-more is refused while a
 * request is running or once the last page has been reached.
 */
package com.privivel.obrao.pay.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.adapter.IntegralDetailNewAdapter2;
import com.privivel.obrao.pay.entity.HistoryBean;
import com.privivel.obrao.pay.entity.IntegralEnity;
import com.privivel.obrao.pay.utils.DialogTool;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.WindowUtils;
import com.privivel.obrao.pay.utils.comm.StatusBarUtil;
import com.privivel.obrao.pay.utils.comm.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的积分历史记录
 */
public class HistoryIntegralActivity extends AppCompatActivity {

    private ImageView mBack;
    private ListView mListView;
    private ArrayList<IntegralEnity.DataBean.UserIntegralDtoBean> dataBeans;
    private String cnumber;
    IntegralDetailNewAdapter2 integralAdapter;
    /**
     * Holds every row loaded so far; a refresh empties it before page 1 is added, and a load-more
     * appends to it.
     */
    private List<HistoryBean.VarList> dataNewBeans = new ArrayList<>();
    /**
     * Page number of the latest request, starting at 1.
     */
    private int currentPage = 1;
    // 是否在加载中 避免滚动的时候重复加载数据
    private boolean loading;
    SmartRefreshLayout mSmartRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_integral);
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtil.setLightMode(this);
        // initView must run first, because it assigns mBack and the refresh layout, which are used
        // right after.
        initView();

        // cnumber is read before the first request, which sends it as a parameter.
        cnumber = getIntent().getStringExtra("cnumber");

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The first load is a refresh, with the loading dialog shown.
        initdataNew(true, true);
    }

    /**
     * Used until the first response replaces it with the server's total page count.
     */
    int totalpage = 3;


    /**
     * refresh chooses between starting over at page 1 and fetching the next page; showLoading
     * controls only the modal dialog.
     */
    private void initdataNew(final boolean refresh, boolean showLoading) {
        getSharedPreferences("user", Context.MODE_PRIVATE);
        // The token is read through SPUtil under SP_KEY_TOKEN and sent with every page request.
        String token = SPUtil.getString("SP_KEY_TOKEN");
        if (showLoading)
            DialogTool.showLoading(this);
        // Set before the request and cleared in onSuccess or onError. Load-more is ignored while it
        // is true.
        loading = true;
        // Example: after pages 1 and 2 have loaded, a load-more sets currentPage to 3 before the
        // request, and a refresh sets it back to 1.
        if (refresh) currentPage = 1;
        else currentPage++;
        GetRequest getRequest = OkGo.get(InfoUtils.getURL() + "wx/usernewIntegralBfOneList");
        getRequest.params("token", token);
        getRequest.params("cnumber", cnumber);
        // Twenty rows per page.
        getRequest.params("showCount", 20);
        getRequest.params("currentPage", currentPage);//参数为键值对形式，也可以直接将json等参数post上传
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                DialogTool.dismiss();
                HistoryBean integralEnity = new Gson().fromJson(s, HistoryBean.class);
                // A refresh clears the list only once the response has arrived, so the old rows
                // stay on screen until the new ones replace them.
                if (refresh)
                    dataNewBeans.clear();
                // totalpage is updated from every response, so the load-more check always uses the
                // latest server count.
                totalpage = integralEnity.getPage().getTotalPage();
                dataNewBeans.addAll(integralEnity.getVarList());
                // The toast appears only when no rows have been loaded at all, not when a later
                // page comes back empty.
                if (dataNewBeans.size() == 0) {
                    ToastUtils.showShort("暂无数据");

                }
                // The adapter is created once, on the first successful response, on top of the
                // shared dataNewBeans list.
                if (integralAdapter == null) {
                    integralAdapter = new IntegralDetailNewAdapter2(getApplicationContext(), dataNewBeans);
                    mListView.setAdapter(integralAdapter);
                } else {
                    integralAdapter.addData(dataNewBeans);
                }

                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                loading = false;
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                DialogTool.dismiss();
                // A failed load-more steps the page number back, so the next attempt asks for the
                // same page again; for example, a failed request for page 3 returns currentPage to
                // 2.
                if (!refresh) currentPage--;
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                // The flag is cleared on failure as well, so load-more can fire again.
                loading = false;
            }
        });
    }

    private void initView() {
        // These creators are set on the SmartRefreshLayout class rather than on this screen's
        // instance, and they supply the classic header and footer styles.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.refresh_bg_color, android.R.color.white);
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
        mBack = findViewById(R.id.iv_back);
        mListView = findViewById(R.id.mListView);
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh skips the dialog, because the refresh header already shows
                // progress.
                initdataNew(true, false);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!loading) {
                    // The check is for reaching or passing the last page. With totalpage 3, after
                    // page 3 the toast shows and no request is made.
                    if (currentPage >= totalpage) {
                        Toast.makeText(HistoryIntegralActivity.this, "没有更多啦", Toast.LENGTH_SHORT).show();
                        mSmartRefreshLayout.finishLoadMore();
                        return;
                    }
                    // Load-more shows the modal dialog as well as the footer.
                    initdataNew(false, true);
                }
            }
        });

    }


}
