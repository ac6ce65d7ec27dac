/*
 * Loads each banner picture with Glide, first cropped to fill the ImageView and then rounded at
 * the corners.
 */
package com.selritor.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner image loader that shows the pictures cropped to fill, with rounded corners.
 */
public class CornerImageLoader extends ImageLoader {

    private static final int RADIUS_DP = 8;

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The 8 dp are converted through GlideImageLoader.dip2px on every call. The result is kept
        // at least 1 pixel because RoundedCorners accepts only a positive radius.
        int radius = GlideImageLoader.dip2px(context, RADIUS_DP);
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped picture and
        // match the view's edges.
        Glide.with(context)
                .load(path)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(Math.max(1, radius))))
                .into(imageView);
    }
}
