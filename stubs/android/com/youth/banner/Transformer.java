// Stand-in for Banner 1.4.x's Transformer (com.youth.banner:banner), which is not served: a small
// stand-in written from the app's calls. The banner here does not page, so the page transformer
// is only stored.
package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class Transformer {

    public static final Class<? extends ViewPager.PageTransformer> ZoomOutSlide = ZoomOutSlideTransformer.class;

    public static class ZoomOutSlideTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
