// Stand-in for SmartRefreshLayout 1.x's ClassicsFooter
// (com.scwang.smartrefresh:SmartRefreshLayout), which is not served: a small stand-in written from
// the app's calls. A footer view that shows nothing here.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends FrameLayout implements RefreshFooter {

    private float drawableSize;

    public ClassicsFooter(Context context) {
        super(context);
    }

    /** Size of the arrow and progress icons, in dp; stored only. */
    public ClassicsFooter setDrawableSize(float size) {
        drawableSize = size;
        return this;
    }
}
