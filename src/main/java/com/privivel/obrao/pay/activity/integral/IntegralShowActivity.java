/*
 * Shows a user's points records in a pull-to-refresh list, for the card number passed in the
 * "cnumber" extra. Each load first asks the server which list format applies, through check. Flag
 * "0" fetches the whole list at once from the older endpoint, and flag "1" fetches 20 entries per
 * page from the newer one. Both pull-to-refresh and load-more go through check. The loading flag,
 * currentPage and totalpage are shared between the paging callbacks and the load-more listener,
 * which uses them to skip overlapping requests and stop past the last page.
 */
package com.privivel.obrao.pay.activity.integral;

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
import com.privivel.obrao.pay.adapter.IntegralDetailAdapter;
import com.privivel.obrao.pay.adapter.IntegralDetailNewAdapter;
import com.privivel.obrao.pay.entity.IntegralEnity;
import com.privivel.obrao.pay.entity.IntegralEnityNew;
import com.privivel.obrao.pay.entity.IntegralShowEnity;
import com.privivel.obrao.pay.entity.JifenCheckBean;
import com.privivel.obrao.pay.utils.DialogTool;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.WindowUtils;
import com.privivel.obrao.pay.utils.comm.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class IntegralShowActivity extends AppCompatActivity {

    private ImageView mBack;
    private String cnumber;
    private ListView mListView;
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Older-format rows, flattened from each DataBean's entry list. The list is rebuilt from
     * scratch on every older-format response.
     */
    private ArrayList<IntegralEnity.DataBean.UserIntegralDtoBean> dataBeans;
    /**
     * One-based page index for the newer endpoint. It is reset to 1 on refresh and incremented
     * before each load-more request, so while a request is in flight it already holds the page
     * being fetched.
     */
    private int currentPage = 1;
    /**
     * Newer-format rows accumulated across pages. The newer adapter is built over this same list
     * instance.
     */
    private List<IntegralEnityNew.DataBean> dataNewBeans = new ArrayList<>();
    /**
     * Placeholder total until the first new-version response replaces it with the server's page
     * count. Load-more stops once currentPage reaches it.
     */
    int totalpage = 3;
    /**
     * Set when a list request starts and cleared at the end of its success callback. Load-more
     * returns early while it is set.
     */
    private boolean loading;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_show);
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        // cnumber is read here, before check is called below, so every list request carries it.
        cnumber = getIntent().getStringExtra("cnumber");
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The first load resets paging to page 1 and shows the loading dialog.
        check(true,true);

    }

    /**
     * Created on the first newer-format response and reused afterwards. It stays null while only
     * the older format is used.
     */
    IntegralDetailNewAdapter integralAdapter;
    /**
     * 判断新旧版本
     */
    private void check(final boolean refresh, final boolean showLoading) {
        // Sends the stored token and branches on the returned flag. refresh and showLoading both
        // reach initdataNew, but initdata takes only showLoading. A flag other than "0" or "1"
        // starts no load, so this call then leaves the refresh header or load-more footer open.
        OkGo.get(InfoUtils.getURL() + "wx/isnotoldornew").params("token", SPUtil.getString("SP_KEY_TOKEN")).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JifenCheckBean jifenCheckBean = new Gson().fromJson(s, JifenCheckBean.class);
                if ("0".equals(jifenCheckBean.getFlag())) {
                    initdata(showLoading);
                } else if ("1".equals(jifenCheckBean.getFlag())) {
                    /** 新版本*/
                    initdataNew(refresh, showLoading);
                }
            }
        });
    }

    //旧版本
    private void initdata(final boolean showLoading) {
        String token = SPUtil.getString("SP_KEY_TOKEN");
        if (showLoading) {
            DialogTool.showLoading(this);
        }
        loading = true;
        OkGo.<String>get(InfoUtils.getURL() + "wx/userIntegral")
                .params("token", token)
                .params("cnumber", cnumber)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DialogTool.dismiss();
                        // The response holds a list of DataBean, each with its own entry list, and
                        // these are merged into one list. For example, two beans with 3 and 4
                        // entries give 7 rows.
                        IntegralEnity jifenShowEnity = new Gson().fromJson(s, IntegralEnity.class);
                        List<IntegralEnity.DataBean> data = jifenShowEnity.getData();
                        dataBeans = new ArrayList<>();
                        // A null or empty data list leaves dataBeans empty, so the list shows no
                        // rows.
                        if (data != null && data.size() > 0) {
                            for (IntegralEnity.DataBean dataBean : data) {
                                dataBeans.addAll(dataBean.getUserIntegralDto());
                            }
                        }

                        // A new adapter replaces whatever adapter is set on the list, including a
                        // newer-format one.
                        IntegralDetailAdapter integralAdapter = new IntegralDetailAdapter(getApplicationContext(), dataBeans);
                        mListView.setAdapter(integralAdapter);
                        // Both finish calls run because this path serves both refresh and
                        // load-more. The older endpoint takes no page, so currentPage stays 1 here
                        // and a load-more reloads the full list.
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadMore();
                        loading = false;
                    }
                });
    }

    //新版
    private void initdataNew(final boolean refresh, final boolean showLoading) {
        getSharedPreferences("user", Context.MODE_PRIVATE);
        String token = SPUtil.getString("SP_KEY_TOKEN");
        if (showLoading)
            DialogTool.showLoading(this);
        loading = true;
        // For example, after pages 1 and 2 are loaded, a load-more sets currentPage to 3 before
        // sending the request, while a refresh sets it back to 1.
        if (refresh) {
            currentPage = 1;
        } else {
            currentPage = currentPage + 1;
        }
        OkGo.<String>get(InfoUtils.getURL() + "wx/usernewIntegralList")
                .params("token", token)
                .params("cnumber", cnumber)
                .params("showCount", 20)
                .params("currentPage", currentPage)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DialogTool.dismiss();
                        IntegralShowEnity enity = new Gson().fromJson(s, IntegralShowEnity.class);
                        // Earlier pages are cleared only on refresh, so a load-more appends to
                        // them.
                        if (refresh) {
                            dataNewBeans.clear();
                        }
                        // Every newer-format response replaces the placeholder total, which
                        // load-more compares against currentPage.
                        totalpage = enity.getPage().getTotalPage();
                        dataNewBeans.addAll(enity.getData());
                        // The adapter is created once over dataNewBeans. Later responses pass it
                        // the whole accumulated list, not just the newly fetched page.
                        if (integralAdapter == null) {
                            integralAdapter = new IntegralDetailNewAdapter(getApplicationContext(), dataNewBeans);
                            mListView.setAdapter(integralAdapter);
                        } else {
                            integralAdapter.addData(dataNewBeans);
                        }
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadMore();
                        loading = false;
                    }
                });
    }

    private void initView() {
        // Registers static defaults on SmartRefreshLayout: a classic header coloured from
        // refresh_bg_color and white, and a classic footer with a drawable size of 20.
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
        mBack = (ImageView) findViewById(R.id.iv_back);
        mListView = findViewById(R.id.mListView);
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        // Pull-to-refresh re-checks the format and reloads from page 1 without the loading dialog.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                check(true,false);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // While a request is pending the gesture is ignored, so currentPage is not
                // advanced a second time.
                if (loading) {
                    return;
                }
                // A greater-or-equal test, so loading stops when the current page reaches the server
                // total. finishLoadMore closes the footer that the gesture opened.
                if (currentPage >= totalpage) {
                    Toast.makeText(IntegralShowActivity.this, "没有更多啦", Toast.LENGTH_SHORT).show();
                    mSmartRefreshLayout.finishLoadMore();
                    //没有更多啦
                    return;
                }
                // Load-more shows the dialog. In the newer format it also advances currentPage by
                // one.
                check(false,true);
            }
        });
    }
}
