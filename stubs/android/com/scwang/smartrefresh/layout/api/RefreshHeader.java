// Stand-in for SmartRefreshLayout 1.x's RefreshHeader
// (com.scwang.smartrefresh:SmartRefreshLayout), which is not served: a small stand-in written from
// the app's calls. What a header creator returns.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
