// Stand-in for Umeng share's SHARE_MEDIA (com.umeng.umsdk:share-core), which is not served: a
// small stand-in written from the app's calls. The platforms the app shares to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
