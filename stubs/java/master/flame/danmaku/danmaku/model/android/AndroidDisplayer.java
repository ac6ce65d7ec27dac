package master.flame.danmaku.danmaku.model.android;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import master.flame.danmaku.danmaku.model.IDisplayer;

/** Stand-in for DanmakuFlameMaster's AndroidDisplayer: a size plus the screen's density. */
public class AndroidDisplayer implements IDisplayer {

    private int width;
    private int height;
    private final float density;
    private final float scaledDensity;

    /** The whole screen. */
    public AndroidDisplayer() {
        this(Resources.getSystem().getDisplayMetrics());
    }

    public AndroidDisplayer(DisplayMetrics metrics) {
        this.width = metrics.widthPixels;
        this.height = metrics.heightPixels;
        this.density = metrics.density;
        this.scaledDensity = metrics.scaledDensity;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public float getDensity() {
        return density;
    }

    @Override
    public float getScaledDensity() {
        return scaledDensity;
    }
}
