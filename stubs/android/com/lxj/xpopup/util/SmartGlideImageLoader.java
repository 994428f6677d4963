// Stand-in for XPopup's SmartGlideImageLoader (com.lxj:xpopup), which is not served: a small
// stand-in written from the app's calls. Loads an image viewer's picture through Glide (served).
package com.lxj.xpopup.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class SmartGlideImageLoader {

    public SmartGlideImageLoader() {
    }

    /** Loads src (url, file, resource id ...) into imageView. */
    public void loadImage(Object src, ImageView imageView) {
        Glide.with(imageView).load(src).into(imageView);
    }
}
