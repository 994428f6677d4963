/*
 * onCreate wires the back arrow and passes the "path" extra to showPdf. showPdf opens the file
 * read-only, renders each page in order into a bitmap as wide as the screen, and adds it to the
 * ll_pages container as an ImageView, all on the main thread. Nested try/finally blocks close each
 * page before the next one is opened, then close the renderer and the descriptor. Any exception,
 * such as a null path, a missing file or a file that is not a valid PDF, is logged and shown in a
 * dialog; pages already added stay on screen.
 */
package com.privivel.obrao.pay.activity.medicalhealth;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.utils.DialogTool;
import com.privivel.obrao.pay.utils.WindowUtils;
import com.privivel.obrao.pay.utils.comm.StatusBarUtil;

import java.io.File;

/**
 * Shows a downloaded PDF report, the file named by the "path" extra: each page is drawn with
 * Android's PdfRenderer into a picture, one under the other.
 */
public class OpenReportActivity extends AppCompatActivity {

    private ImageView mBack;
    private LinearLayout mPages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_report);
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtil.setLightMode(this);
        mBack = findViewById(R.id.iv_back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPages = findViewById(R.id.ll_pages);
        showPdf(getIntent().getStringExtra("path"));
    }

    private void showPdf(String path) {
        try {
            // A null path or a missing file throws here, and the outer catch handles it.
            ParcelFileDescriptor fd = ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
            // Starts as null so the finally can tell whether the renderer was created before the
            // descriptor is closed.
            PdfRenderer renderer = null;
            try {
                renderer = new PdfRenderer(fd);
                int width = getResources().getDisplayMetrics().widthPixels;
                // PdfRenderer allows only one open page at a time, so each page is closed in its
                // own finally before openPage is called for the next one.
                for (int i = 0; i < renderer.getPageCount(); i++) {
                    PdfRenderer.Page page = renderer.openPage(i);
                    try {
                        // Keeps the page's shape at screen width. For example, a width of 1080 and
                        // a page of 612 by 792 give 1080 * 792 / 612 = 1397 after integer
                        // division. A page with zero width falls back to a square.
                        int height = page.getWidth() > 0 ? width * page.getHeight() / page.getWidth() : width;
                        // Math.max keeps the height at 1 or more, because createBitmap rejects a
                        // height of zero.
                        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(height, 1), Bitmap.Config.ARGB_8888);
                        // The new bitmap is transparent, so it is filled white first; otherwise a
                        // page with no background of its own would show the layout through it.
                        bitmap.eraseColor(Color.WHITE);
                        // With a null clip and a null transform, the page is scaled to fill the
                        // whole bitmap.
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        ImageView image = new ImageView(this);
                        // With a height of wrap_content, adjustViewBounds keeps the image's shape.
                        image.setAdjustViewBounds(true);
                        image.setImageBitmap(bitmap);
                        mPages.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    } finally {
                        page.close();
                    }
                }
            } finally {
                if (renderer != null) {
                    renderer.close();
                }
                // The descriptor is closed after the renderer that reads from it.
                fd.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            DialogTool.showToastDialog(this, "报告打开失败");
        }
    }
}
