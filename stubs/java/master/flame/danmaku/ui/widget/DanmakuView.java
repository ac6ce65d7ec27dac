/*
 * Keeps parsed and later-added danmaku in one time-ordered Danmakus and derives the position from
 * positionBase plus uptime since runningSince; pause() folds the elapsed time into positionBase,
 * so a base of 5000 ms after 1200 ms of running gives 6200.
 */
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.AndroidDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Stand-in for DanmakuFlameMaster's DanmakuView. It draws nothing: it keeps the danmaku it is
 * given (getDanmakus()) and the player state. prepare() runs the parser's parse() and then calls
 * Callback.prepared() on the main thread. The clock runs from start()/resume() until pause(); start()
 * keeps the current position (0 or the last seekTo), start(long) sets it.
 */
public class DanmakuView extends View implements IDanmakuView {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Danmakus danmakus = new Danmakus();

    private DrawHandler.Callback callback;
    private BaseDanmakuParser parser;
    private DanmakuContext config;
    private boolean prepared;
    private boolean started;
    private boolean paused = true;
    private boolean danmakuVisible = true;
    private boolean drawingCacheEnabled;
    /** Clock position (ms) when it last stopped or was set. */
    private long positionBase;
    /** Uptime (ms) when the clock last started. */
    private long runningSince;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        this.parser = parser;
        this.config = config;
        AndroidDisplayer displayer = new AndroidDisplayer(getResources().getDisplayMetrics());
        if (getWidth() > 0 && getHeight() > 0) {
            displayer.setSize(getWidth(), getHeight());
        }
        parser.setConfig(config).setDisplayer(displayer);
        // Parsing runs here on the caller's thread; DanmakuFlameMaster's view instead hands the
        // parser to a DrawHandler that prepares on its own thread.
        IDanmakus parsed = parser.getDanmakus();
        for (BaseDanmaku item : parsed.getItems()) {
            danmakus.addItem(item);
        }
        prepared = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (prepared && callback != null) {
                    callback.prepared();
                }
            }
        });
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    @Override
    public void start() {
        start(getCurrentTime());
    }

    @Override
    public void start(long position) {
        positionBase = Math.max(0, position);
        runningSince = SystemClock.uptimeMillis();
        started = true;
        paused = false;
    }

    @Override
    public void pause() {
        if (!paused) {
            positionBase = getCurrentTime();
            paused = true;
        }
    }

    @Override
    public void resume() {
        if (prepared && paused) {
            runningSince = SystemClock.uptimeMillis();
            started = true;
            paused = false;
        }
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public void seekTo(long ms) {
        positionBase = Math.max(0, ms);
        runningSince = SystemClock.uptimeMillis();
    }

    @Override
    public void release() {
        prepared = false;
        started = false;
        paused = true;
        positionBase = 0;
        danmakus.clear();
        if (parser != null) {
            parser.release();
        }
        parser = null;
    }

    @Override
    public void show() {
        danmakuVisible = true;
    }

    @Override
    public void hide() {
        danmakuVisible = false;
    }

    @Override
    public boolean isShown() {
        return danmakuVisible && getVisibility() == VISIBLE;
    }

    @Override
    public long getCurrentTime() {
        if (!started) {
            return positionBase;
        }
        return paused ? positionBase : positionBase + (SystemClock.uptimeMillis() - runningSince);
    }

    @Override
    public void addDanmaku(BaseDanmaku item) {
        danmakus.addItem(item);
    }

    @Override
    public void enableDanmakuDrawingCache(boolean enable) {
        // Nothing in this stub reads the flag; DanmakuFlameMaster passes it on for cached drawing
        // of danmaku.
        drawingCacheEnabled = enable;
    }

    @Override
    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    /** The danmaku this view holds (parsed and added), ordered by time. */
    public IDanmakus getDanmakus() {
        return danmakus;
    }

    public DanmakuContext getConfig() {
        return config;
    }
}
