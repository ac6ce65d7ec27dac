/*
 * Pads a title view so its content clears the status bar, using the height from the platform's
 * status_bar_height dimension. On API 19 and above each method sets top and bottom padding from
 * that height. Below API 19 they instead write the view's current height back into its layout
 * params. The variant taking an activity also changes the window's system UI visibility flags, and
 * below API 19 it asks to hide the navigation and status bars in sticky immersive mode.
 */
package com.selritor.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

/**
 * @function: 在头部空留出来状态栏
 */
public class LiuHaibingPhone {
    /**
     * 作用:获取状态栏高度
     * @param context 上下文
     */
    public static int getStatusBarHeight(Context context) {
        // Stays 0 when the resource lookup finds no id, so callers then get zero-based padding.
        int result = 0;
        //获取status_bar_height的id
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取相应的尺寸
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static void setTitleHeight(Context context, View title) {
        if (title == null) {
            return;
        }
       int statusBarHeight = getStatusBarHeight(context);
        // The bottom padding is the bar height less 15 px; a 72 px bar gives top 72 and bottom 57.
        if (Build.VERSION.SDK_INT >= 19) {
            //4.4及以上
            title.setPadding(0, statusBarHeight, 0, statusBarHeight-15);
        } else {
            //4.4以下
            ViewGroup.LayoutParams ps = title.getLayoutParams();
            // getHeight is 0 until the view has been laid out, so an early call sets the height to
            // 0.
            ps.height = title.getHeight();
            title.setLayoutParams(ps);
        }

    }


    public static void setTitleHeightBaseActivity(Context context, View title, Activity activity) {
        if (title == null) {
            return;
        }
        int statusBarHeight = getStatusBarHeight(context);
        // Integer division gives half the bar height on top and a third below; a 75 px bar gives
        // 37 and 25.
        if (Build.VERSION.SDK_INT >= 19) {
            //4.4及以上
            title.setPadding(0, statusBarHeight / 2, 0, statusBarHeight / 3);
            activity.getWindow().getDecorView()
                    .setSystemUiVisibility(8);
        } else {
            //4.4以下
            ViewGroup.LayoutParams ps = title.getLayoutParams();
            ps.height = title.getHeight();
            title.setLayoutParams(ps);
            activity.getWindow().getDecorView()
                    .setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }

    }


    /**
     * Same padding rules as the activity variant, but the window's system UI flags stay untouched.
     */
    public static void setTitleHeightBaseActivity(Context context, View title) {
        if (title == null) {
            return;
        }
        int statusBarHeight = getStatusBarHeight(context);
        if (Build.VERSION.SDK_INT >= 19) {
            //4.4及以上
            title.setPadding(0, statusBarHeight / 2, 0, statusBarHeight / 3);
        } else {
            //4.4以下
            ViewGroup.LayoutParams ps = title.getLayoutParams();
            ps.height = title.getHeight();
            title.setLayoutParams(ps);
        }

    }

}
