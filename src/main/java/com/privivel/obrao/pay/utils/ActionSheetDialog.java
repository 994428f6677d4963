/*
 * Builds the whole bottom sheet in code. builder() creates the dialog with its two blocks,
 * addSheetItem appends rows and separators to the upper block, and show() displays it. builder()
 * must be called first, because setCancelable, setCanceledOnTouchOutside, addSheetItem and show
 * all use dialog or lLayoutContent, and only builder() sets them. Each row's index comes from
 * itemCount when that row is added, and any tap on an item or on 取消 dismisses the dialog.
 */
package com.privivel.obrao.pay.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * iOS-style action sheet at the bottom of the screen: a white block of items and a separate
 * "取消" row. Usage: new ActionSheetDialog(context).builder().addSheetItem(...)...show().
 * A tap on an item closes the sheet and calls its listener.
 */
public class ActionSheetDialog {

    public interface OnSheetItemClickListener {
        /** which: the item's place in the sheet, from 0 */
        void onClick(int which);
    }

    /**
     * Only one color is defined; Color.parseColor reads its hex text whenever a row is made.
     */
    public enum SheetItemColor {
        Blue("#037BFF");

        private final String color;

        SheetItemColor(String color) {
            this.color = color;
        }
    }

    private final Context context;
    private Dialog dialog;
    private LinearLayout lLayoutContent;
    /**
     * Number of items added so far, which is also the next item's which value; builder() does not
     * reset it.
     */
    private int itemCount;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        // 8 dp, used both as the outer padding and as the gap above the cancel row.
        int margin = dp(8);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(margin, margin, margin, margin);

        lLayoutContent = new LinearLayout(context);
        lLayoutContent.setOrientation(LinearLayout.VERTICAL);
        lLayoutContent.setBackground(roundWhite());
        root.addView(lLayoutContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView cancel = row("取消", Color.BLACK);
        cancel.setBackground(roundWhite());
        // dialog is read when the row is tapped, not now, so the lambda sees the dialog created a
        // few lines below.
        cancel.setOnClickListener(v -> dialog.dismiss());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(45));
        lp.topMargin = margin;
        root.addView(cancel, lp);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // The transparent window background lets the rounded white blocks show their corners; with
        // full width and LEFT|BOTTOM gravity, the sheet runs along the bottom edge.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color,
                                          OnSheetItemClickListener listener) {
        // Post-increment: the first item gets which 0 and leaves itemCount at 1, and the third
        // item gets 2.
        int which = itemCount++;
        // A one-pixel line goes above every item except the first, so three items get two lines.
        if (which > 0) {
            // 分割线
            View line = new View(context);
            line.setBackgroundColor(Color.parseColor("#DDDDDD"));
            lLayoutContent.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        TextView item = row(strItem, Color.parseColor(color.color));
        item.setOnClickListener(v -> {
            // The sheet closes before the listener runs; a null listener only closes it.
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(which);
            }
        });
        lLayoutContent.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(45)));
        return this;
    }

    public void show() {
        dialog.show();
    }

    private TextView row(String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private GradientDrawable roundWhite() {
        GradientDrawable d = new GradientDrawable();
        d.setColor(Color.WHITE);
        d.setCornerRadius(dp(10));
        return d;
    }

    /**
     * Converts dp to pixels for this context's display and truncates the result; for example, 45
     * dp at density 2.0 gives 90 pixels, and 8 dp at 1.5 gives 12.
     */
    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
