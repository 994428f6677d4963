/*
 * Static helpers that put a layout manager or a divider decoration on the RecyclerView they are
 * given; nothing is kept between calls.
 */
package com.privivel.obrao.pay.utils.recycleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout managers and dividers for the app's lists. orientation: 1 vertical, any other value
 * (the code passes 2) horizontal.
 */
public class RecyclerManager {

    public static void LinearLayoutManager(Context context, RecyclerView recyclerView, int orientation) {
        // The last argument false means items are never laid out in reverse.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, orientation == 1 ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL, false));
    }

    /**
     * spanCount gives the number of columns in vertical mode and the number of rows in horizontal
     * mode.
     */
    public static void GridLayoutManager(Context context, RecyclerView recyclerView, int spanCount, int orientation) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount, orientation == 1 ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL, false));
    }

    /**
     * A divider height px high in color below every row.
     */
    public static void addItemDecoration(RecyclerView recyclerView, final int height, int color) {
        final Paint paint = new Paint();
        paint.setColor(color);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Reserves height px under every item, so the bar drawn in onDraw fills that space
                // instead of covering the item.
                outRect.set(0, 0, 0, height);
            }

            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Only attached children get a bar, spanning each child's width from its bottom
                // edge. This runs on every redraw, so the Paint is created once outside it.
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View child = parent.getChildAt(i);
                    c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height, paint);
                }
            }
        });
    }
}
