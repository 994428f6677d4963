// Stand-in for SmartRefreshLayout 1.x's DefaultRefreshFooterCreator
// (com.scwang.smartrefresh:SmartRefreshLayout), which is not served: a small stand-in written from
// the app's calls.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
