// Stand-in for Banner 1.4.x's BannerConfig (com.youth.banner:banner), which is not served: a small
// stand-in written from the app's calls. The app also passes these values as the literals 1 and 6.
package com.youth.banner;

public class BannerConfig {
    /** Banner style: round dots. */
    public static final int CIRCLE_INDICATOR = 1;
    /** Indicator gravity: centred. */
    public static final int CENTER = 6;
}
