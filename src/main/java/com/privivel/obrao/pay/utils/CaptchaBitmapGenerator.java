/*
 * Draws a given code string onto a new 120x44 ARGB bitmap over a light grey fill. It adds four
 * random grey lines and 80 random-coloured dots as noise, then draws each character with its own
 * dark colour, skew and vertical jitter. A fresh Random per call makes each image differ even for
 * the same code.
 */
package com.privivel.obrao.pay.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

public class CaptchaBitmapGenerator {

    public static Bitmap create(String code) {
        // Null or empty code yields null rather than a blank image, and the dialog checks for that
        // null before showing it.
        if (code == null || code.isEmpty()) return null;
        int w = 120;
        int h = 44;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Random random = new Random();

        canvas.drawColor(Color.rgb(240, 240, 240));

        Paint linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(1.5f);
        linePaint.setColor(Color.rgb(180, 180, 180));
        for (int i = 0; i < 4; i++) {
            canvas.drawLine(random.nextInt(w), random.nextInt(h), random.nextInt(w), random.nextInt(h), linePaint);
        }

        Paint dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        for (int i = 0; i < 80; i++) {
            // Noise channels fall in 150..229, staying lighter than the text colours below (0..99
            // per channel) so characters stand out.
            dotPaint.setColor(Color.rgb(150 + random.nextInt(80), 150 + random.nextInt(80), 150 + random.nextInt(80)));
            canvas.drawCircle(random.nextInt(w), random.nextInt(h), 0.5f + random.nextFloat() * 1.5f, dotPaint);
        }

        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(32f);
        textPaint.setFakeBoldText(true);
        // Characters sit 28 px apart from x=15, so a fourth starts at x=99 inside the 120 px
        // width; each baseline is 32 plus -5..4, i.e. 27 to 36, and skew spans -0.3 to 0.3.
        for (int i = 0; i < code.length(); i++) {
            textPaint.setColor(Color.rgb(random.nextInt(100), random.nextInt(100), random.nextInt(100)));
            float skew = (random.nextFloat() * 0.6f) - 0.3f;
            textPaint.setTextSkewX(skew);
            canvas.drawText(String.valueOf(code.charAt(i)),
                    15 + i * 28,
                    32 + (random.nextInt(10) - 5),
                    textPaint);
        }
        return bitmap;
    }
}
