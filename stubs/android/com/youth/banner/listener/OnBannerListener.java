// Stand-in for Banner 1.4.x's OnBannerListener (com.youth.banner:banner), which is not served: a
// small stand-in written from the app's calls. Called with the index of the tapped image.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
