/*
 * Draws slanted four-sided stripes across the width on each onDraw, alternating two colours and
 * reusing one Path and one Paint.
 */
package com.privivel.obrao.pay.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The striped "envelope" line under an order's address: slanted red and blue stripes with gaps,
 * filling the view.
 */
public class ColourLineView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public ColourLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        // A stripe runs 4 heights along the top and the gap 2 heights, so at height 4 px a stripe
        // is 16 px long and the next one starts 24 px later.
        float stripe = height * 4;
        float gap = height * 2;
        int[] colors = {Color.parseColor("#FF6C6C"), Color.parseColor("#6C9DFF")};
        int index = 0;
        // Starting at -height puts the first stripe's top-left corner at 0, so the left edge is
        // covered; each top edge is shifted right by one height, which gives a 45-degree slant.
        for (float x = -height; x < getWidth(); x += stripe + gap) {
            path.reset();
            path.moveTo(x + height, 0);
            path.lineTo(x + height + stripe, 0);
            path.lineTo(x + stripe, height);
            path.lineTo(x, height);
            path.close();
            paint.setColor(colors[index++ % 2]);
            canvas.drawPath(path, paint);
        }
    }
}
