// Stand-in for loader.ImageLoader of youth5201314 banner 1.4.x (not on the registry): loads one
// banner picture (URL, resource id...) into the page's ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
