/*
 * Glide-based image loading. An ImageLoader for the banner library loads any path Glide accepts.
 * Static helpers build shared RequestOptions and load URLs with placeholder and error images, at
 * original size, or as a center-cropped bitmap through RoundedCornersTransform. The URL helpers
 * other than load_Image skip loading off the main thread, and dip2px turns the corner radius from
 * dp into pixels.
 */
package com.selritor.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;
import com.selritor.R;
import com.selritor.utils.view.RoundedCornersTransform;
import com.youth.banner.loader.ImageLoader;

/**
 * @function: 图片加载方式
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);

    }



    /**
     * Uses one resource as both the placeholder and the error image.
     */
    public  static RequestOptions requestOptions(int resID) {
        return requestOptions(resID, resID);
    }
    public static RequestOptions requestOptions(int defaultImageResID, int errorImageResID) {
        // Caches both source and transformed data on disk, keeps memory caching on and turns off
        // Glide's crossfade.
        return new RequestOptions()
                .placeholder(defaultImageResID).
                dontAnimate().
                diskCacheStrategy(DiskCacheStrategy.ALL).
                skipMemoryCache(false).
                error(errorImageResID);
    }



    public static void loadImage( Context context, String url, ImageView imageView) {
        // A call from a background thread is dropped and nothing loads.
        if(Util.isOnMainThread()) {
            loadImage( context, url, imageView, R.mipmap.pingjiatianjiatupian);
        }
    }

    public static void loadImage( Context context, String url, ImageView imageView, int defaultResID) {
        if(Util.isOnMainThread()) {
            Glide.with(context)
                    .load(url)
                    .apply(requestOptions(defaultResID))
                    .into(imageView);
        }
    }

    public static void loadImageOriginal( Context context, String url, ImageView imageView) {
        if(Util.isOnMainThread()) {
            // SIZE_ORIGINAL on both axes makes Glide decode at the source's own dimensions instead
            // of the view's size; white shows while loading and on failure.
            Glide.with(context).load(url).apply(new RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .placeholder(R.color.white)
                    .error(R.color.white)
                    .dontAnimate()).into(imageView);
        }
    }

    public static void load_Image( Context context, String url, ImageView imageView, int radius) {
        // The radius arrives in dp and is converted to pixels before the transform gets it.
        RoundedCornersTransform transform = new RoundedCornersTransform(context, GlideImageLoader.dip2px(context, radius));
        transform.setNeedCorner(true, true, false, false);

        RequestOptions options1 = new RequestOptions().centerCrop().transform(transform);

        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(options1)
                .into(imageView);
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for positive values: 10 dp at density
        // 2.75 gives 27.5 + 0.5, which is 28 px.
        return (int) (dpValue * scale + 0.5f);
    }
}
