// Stand-in for Banner 1.4.x's ImageLoaderInterface (com.youth.banner:banner), which is not served:
// a small stand-in written from the app's calls. Puts one banner image into its ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoaderInterface {
    void displayImage(Context context, Object path, ImageView imageView);
}
