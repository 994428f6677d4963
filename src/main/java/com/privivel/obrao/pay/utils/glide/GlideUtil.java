/*
 * Both loaders start Glide from the image view's own context and load the url into that view.
 */
package com.privivel.obrao.pay.utils.glide;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Image loading through Glide.
 */
public class GlideUtil {

    public static void loadImage(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    /**
     * Center-cropped, corners rounded by radius px, shown in grey.
     */
    public static void loadGrayscaleImage(ImageView imageView, String url, int radius) {
        // Saturation 0 makes the colour matrix greyscale; the filter stays on the view, so later
        // loads into the same view also show grey.
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
        // CenterCrop runs before RoundedCorners, so the corners are cut from the cropped image.
        Glide.with(imageView.getContext()).load(url).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }
}
