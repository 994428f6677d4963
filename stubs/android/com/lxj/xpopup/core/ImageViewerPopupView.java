// Stand-in for XPopup's ImageViewerPopupView (com.lxj:xpopup), which is not served: a small
// stand-in written from the app's calls. A full-screen popup showing one picture; a tap on it
// dismisses the popup.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lxj.xpopup.util.SmartGlideImageLoader;

public class ImageViewerPopupView extends BasePopupView {

    protected ImageView srcView;
    protected Object src;
    protected SmartGlideImageLoader imageLoader;
    // Stored only: one picture here has no indicator, placeholder or save button.
    protected boolean isShowIndicator = true;
    protected boolean isShowPlaceholder = true;
    protected boolean isShowSaveButton = true;

    public ImageViewerPopupView(Context context) {
        super(context);
    }

    /** The picture src, opened from srcView (whose drawable shows until src has loaded). */
    public ImageViewerPopupView setSingleSrcView(ImageView srcView, Object src) {
        this.srcView = srcView;
        this.src = src;
        return this;
    }

    public ImageViewerPopupView setXPopupImageLoader(SmartGlideImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public ImageViewerPopupView isShowIndicator(boolean show) {
        isShowIndicator = show;
        return this;
    }

    public ImageViewerPopupView isShowPlaceholder(boolean show) {
        isShowPlaceholder = show;
        return this;
    }

    public ImageViewerPopupView isShowSaveButton(boolean show) {
        isShowSaveButton = show;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        setBackgroundColor(Color.BLACK);
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(image, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (srcView != null && srcView.getDrawable() != null) {
            image.setImageDrawable(srcView.getDrawable());
        }
        if (imageLoader != null && src != null) {
            imageLoader.loadImage(src, image);
        }
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
