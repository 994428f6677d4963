/*
 * Shows a list of health reports decoded from the JSON "data" extra and downloads a report when
 * its row is tapped. A row with an empty REPORT_URL only shows a "report being generated" dialog.
 * Any other row goes to download, which fetches the file with OkGo tagged with this activity, so
 * onDestroy can cancel it, and on success offers to open it. Only paths ending in ".pdf" are
 * passed on to OpenReportActivity.
 */
package com.privivel.obrao.pay.activity.medicalhealth;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.adapter.ReportAdapter;
import com.privivel.obrao.pay.entity.HealthReportBean;
import com.privivel.obrao.pay.utils.DialogTool;
import com.privivel.obrao.pay.utils.WindowUtils;
import com.privivel.obrao.pay.utils.comm.StatusBarUtil;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ReportDetailActivity2 extends AppCompatActivity {

    private ImageView mBack;
    private ListView mListView;
    List<HealthReportBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_detail2);
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtil.setLightMode(this);
        String data = getIntent().getStringExtra("data");
        // The TypeToken keeps the generic element type for Gson. The decoded list is shared by the
        // adapter and the click handler, which both index it by row position.
        list = new Gson().fromJson(data, new TypeToken<List<HealthReportBean>>() {
        }.getType());
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any download still running for this screen, since each request made in download
        // is tagged with this activity.
        OkGo.getInstance().cancelTag(this);
    }

    private void initView() {
        mBack = (ImageView) findViewById(R.id.iv_back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mListView = (ListView) findViewById(R.id.mListView);
        ReportAdapter adapter = new ReportAdapter(list, ReportDetailActivity2.this);
        adapter.setOnClickItem(new ReportAdapter.OnClickItem() {
            @Override
            public void onClickItem(int pos) {
                // TextUtils.isEmpty treats both null and "" as no report file yet.
                if (TextUtils.isEmpty(list.get(pos).getREPORT_URL())){
                    DialogTool.showToastDialog(ReportDetailActivity2.this,"报告生成中");
                }else {
                    download(pos);
                }
            }
        });
        mListView.setAdapter(adapter);
    }

    /**
     * Returns the text after the last '/', cut before the last '?' when that '?' is at index 2 or
     * later. For example, "dir/rep.pdf?t=5" gives "rep.pdf", while "a?x" has its '?' at index 1
     * and comes back whole. A name with no '/' starts at index 0, because lastIndexOf returns -1.
     */
    public static String getUrlFileName(String fileName) {

        //如果fileName = Test/test.html?v=1.1.1.1
        int indexOfPoint = fileName.lastIndexOf('?');
        if (indexOfPoint > 1) {
            //就会截取到Test/test.html?v=1.1.1.1中的test.html
            return fileName.substring(fileName.lastIndexOf('/') + 1, indexOfPoint);
        } else {
            //就会截取到Test/test.html中的test.html
            return fileName.substring(fileName.lastIndexOf('/') + 1);
        }
    }
    private void download(int pos) {
        int sdkInt = Build.VERSION.SDK_INT;
        String downloadDir = "", fileName = "";
        // Only on API 29 and up are the directory (the app's external cache) and the name taken
        // from the URL filled in. On older versions both strings are passed to FileCallback as
        // initialised.
        if (sdkInt >= 29) {// Android 10 及以上保存到应用的外部缓存目录
            downloadDir = getExternalCacheDir().getPath();
            fileName = getUrlFileName(list.get(pos).getREPORT_URL());
        }
        OkGo.<File>get(list.get(pos).getREPORT_URL())        // 请求方式和请求url
                .tag(this)// 请求的 tag, 主要用于取消对应的请求
                .execute(new FileCallback(downloadDir, fileName) {  // 文件下载时，需要指定下载的文件目录和文件名
                    @Override
                    public void onSuccess(File file, Call call, Response response) {
                        new AlertDialog.Builder(ReportDetailActivity2.this)
                                .setTitle("下载完成")
                                .setMessage("文件路径：" + file.getPath())
                                .setPositiveButton("查看", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The suffix test is case-sensitive, so a file saved as
                                        // "rep.PDF" gets the unsupported-type dialog. The choice
                                        // dialog is dismissed here only when a PDF is opened.
                                        if (file.getPath().endsWith(".pdf")) {
                                            dialog.dismiss();
                                            Intent intent = new Intent(ReportDetailActivity2.this, OpenReportActivity.class);
                                            intent.putExtra("path", file.getPath());
                                            startActivity(intent);
                                        } else {
                                            DialogTool.showToastDialog(ReportDetailActivity2.this, "不支持打开此种类型的文件");
                                        }
                                    }
                                })
                                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .create()
                                .show();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Runs the default error handling first, then shows one generic failure
                        // dialog; the cause in e is not shown to the user.
                        DialogTool.showToastDialog(ReportDetailActivity2.this, "下载失败");
                    }
                });
    }
}
