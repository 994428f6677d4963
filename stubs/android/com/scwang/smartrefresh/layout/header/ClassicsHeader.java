// Stand-in for SmartRefreshLayout 1.x's ClassicsHeader
// (com.scwang.smartrefresh:SmartRefreshLayout), which is not served: a small stand-in written from
// the app's calls. A header view that shows nothing here.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class ClassicsHeader extends FrameLayout implements RefreshHeader {

    public ClassicsHeader(Context context) {
        super(context);
    }
}
