// Stand-in for Banner 1.4.x's ImageLoader (com.youth.banner:banner), which is not served: a small
// stand-in written from the app's calls. The app subclasses it to load images with Glide.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface {

    @Override
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
