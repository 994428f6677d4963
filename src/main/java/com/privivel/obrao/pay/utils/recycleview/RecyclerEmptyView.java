/*
 * Builds its content in code: a vertical LinearLayout that fills its parent and centres one
 * TextView, whose text callers set through setEmptyContent.
 */
package com.privivel.obrao.pay.utils.recycleview;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The "no data" row a list shows while its adapter is empty (CommonRecyclerAdapter.setEmptyView):
 * a centred line of grey text.
 */
public class RecyclerEmptyView extends LinearLayout {

    private final TextView mTvContent;

    public RecyclerEmptyView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Converts 60dp to pixels for the screen density, for example 180 px at density 3, and
        // uses it as top and bottom padding.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);
        mTvContent = new TextView(context);
        mTvContent.setTextColor(Color.parseColor("#999999"));
        // The size is in sp, so it follows the user's font scale.
        mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(mTvContent);
    }

    public void setEmptyContent(String content) {
        mTvContent.setText(content);
    }
}
