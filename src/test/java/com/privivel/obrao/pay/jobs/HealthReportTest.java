/*
 * Checks the health-report lookup by ID number. The query screen lists that ID's health checks,
 * and a check opens the report form, which needs a name, the phone and an SMS code. On success the
 * form loads a web page of report states. The report list screen is then driven from its own
 * launch intent: a report not yet out gives a tip, and a ready one downloads its PDF to a file
 * whose path goes on to the viewer screen. The second test shows that a wrong SMS code brings the
 * server's message and starts no screen.
 */
package com.privivel.obrao.pay.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.privivel.obrao.pay.JobBase;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.MainActivity;
import com.privivel.obrao.pay.activity.QueryReport1Activity;
import com.privivel.obrao.pay.activity.QueryReport2Activity;
import com.privivel.obrao.pay.activity.UrlActivity;
import com.privivel.obrao.pay.activity.medicalhealth.MedicalHealthActivity;
import com.privivel.obrao.pay.activity.medicalhealth.OpenReportActivity;
import com.privivel.obrao.pay.activity.medicalhealth.QueryReportActivity;
import com.privivel.obrao.pay.activity.medicalhealth.ReportDetailActivity2;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The health-check records and reports of an ID number. */
public class HealthReportTest extends JobBase {
    private static final String ID_NUMBER = "110101199001011234";

    @Test
    public void findsTheChecksAndReportsOfAnIdNumber() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ll_medical_health);
        MedicalHealthActivity medical = follow(main, MedicalHealthActivity.class);
        click(medical, R.id.ll_report);
        QueryReport1Activity query = follow(medical, QueryReport1Activity.class);
        type(query, R.id.et_id, ID_NUMBER);
        click(query, R.id.bt_sure);
        QueryReport2Activity checks = follow(query, QueryReport2Activity.class);
        RecyclerView list = checks.findViewById(R.id.mRecyclerView);
        // A RecyclerView creates row views only once measured and laid out, so without these two
        // calls getChildAt(0) would return null. A 1080 by 1920 frame leaves room for both rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("TJ2026110001", ((TextView) first.findViewById(R.id.bianhao)).getText().toString());
        assertEquals("体检状态：已完成主检", ((TextView) first.findViewById(R.id.state)).getText().toString());

        // Each row's own sure button opens the report form for that check's number and the queried
        // ID.
        first.findViewById(R.id.bt_sure).performClick();
        QueryReportActivity report = follow(checks, QueryReportActivity.class);
        assertEquals("TJ2026110001", text(report, R.id.bianhao));
        assertEquals(ID_NUMBER, text(report, R.id.et_id));
        type(report, R.id.et_name, "王小明");
        // The screen reads the phone from et_code and the code from et_phone (the layout's order).
        type(report, R.id.et_code, USER);
        // A code must be requested for USER before smsCode(USER) is typed into the code field.
        click(report, R.id.tv_get_code);
        type(report, R.id.et_phone, smsCode(USER));
        click(report, R.id.bt_sure);
        UrlActivity page = follow(report, UrlActivity.class);
        // Robolectric's WebView shadow only records the last address loaded, so the page is
        // fetched over HTTP below instead of rendered.
        String address = shadowOf((WebView) page.findViewById(R.id.mWebView)).getLastLoadedUrl();

        // The page lists the reports with their state, a ready one with a link to its file.
        String html = new OkHttpClient().newCall(new Request.Builder().url(address).build()).execute().body().string();
        String file = server.url() + "reports/TJ2026110001.pdf";
        // The html is the assertion's message, so a failure prints the page. One report must be
        // out with a link to its PDF, and the other not yet out.
        assertTrue(html, html.contains("2026-11-20 已出报告 <a href=\"" + file + "\">") && html.contains("2026-12-05 报告未出"));

        // The list screen opens from its launch intent with the reports.
        JsonArray reports = server.table("reports").deepCopy();
        reports.get(0).getAsJsonObject().addProperty("REPORT_URL", file);
        ReportDetailActivity2 detail = open(ReportDetailActivity2.class, new Intent().putExtra("data", reports.toString()));
        ListView rows = detail.findViewById(R.id.mListView);
        assertEquals(2, rows.getAdapter().getCount());
        // populateItems builds the ListView's row views, so getChildAt can reach each row's look
        // button.
        shadowOf(rows).populateItems();
        // The second report has no file, so its button only shows the generating tip.
        rows.getChildAt(1).findViewById(R.id.bt_look).performClick();
        assertEquals("报告生成中", ((TextView) dialog().findViewById(R.id.mTvTip)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.bt_look).performClick();
        await();
        // The finished download is announced in an AlertDialog; its positive button opens the
        // viewer screen.
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(findText(dialog(), "下载完成"));
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await();
        OpenReportActivity pdf = follow(detail, OpenReportActivity.class);
        // The saved file must start with the PDF header, which shows the downloaded bytes reached
        // the path handed to the viewer.
        assertTrue(new String(Files.readAllBytes(Paths.get(pdf.getIntent().getStringExtra("path"))),
                StandardCharsets.US_ASCII).startsWith("%PDF-1.4"));
        // PdfRenderer can't run under Robolectric here: the screen shows its own failure message.
        assertEquals("报告打开失败", ((TextView) dialog().findViewById(R.id.mTvTip)).getText().toString());
    }

    @Test
    public void aWrongSmsCodeGetsTheServersMessageAndNoReport() throws Exception {
        // Opened straight from an intent carrying the ID as data and the check number as bianhao,
        // without signing in.
        QueryReportActivity report = open(QueryReportActivity.class,
                new Intent().putExtra("data", ID_NUMBER).putExtra("bianhao", "TJ2026110001"));
        type(report, R.id.et_name, "王小明");
        type(report, R.id.et_code, USER);
        click(report, R.id.tv_get_code);
        // The extra 0 makes the code one digit longer, so it cannot match.
        type(report, R.id.et_phone, smsCode(USER) + "0");
        click(report, R.id.bt_sure);
        assertEquals("验证码错误", ((TextView) dialog().findViewById(R.id.mTvTip)).getText().toString());
        // No started activity means the report page never opened.
        assertNull(shadowOf(report).getNextStartedActivity());
    }
}
