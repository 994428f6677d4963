// Stand-in for XBanner's BaseBannerInfo (com.xhb:xbanner), which is not served: a small stand-in
// written from the app's calls. What a banner item gives: its image and its title.
package com.stx.xhb.xbanner.entity;

public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
