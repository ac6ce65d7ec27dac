package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.AndroidDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;

/**
 * Stand-in for DanmakuFlameMaster's BaseDanmakuParser. A subclass implements parse(), reading
 * mDataSource (set by load(); from a loader: parser.android.AndroidFileSource for Bilibili XML,
 * parser.android.JSONSource for an AcFun JSON array) and making items with
 * mContext.mDanmakuFactory. DanmakuView.prepare() sets mContext and mDisp, then calls getDanmakus().
 */
public abstract class BaseDanmakuParser {

    protected IDataSource<?> mDataSource;
    protected DanmakuContext mContext;
    protected IDisplayer mDisp;

    private IDanmakus mDanmakus;

    public BaseDanmakuParser load(IDataSource<?> source) {
        mDataSource = source;
        return this;
    }

    public BaseDanmakuParser setConfig(DanmakuContext config) {
        mContext = config;
        return this;
    }

    public DanmakuContext getConfig() {
        return mContext;
    }

    public BaseDanmakuParser setDisplayer(IDisplayer disp) {
        mDisp = disp;
        return this;
    }

    /** The displayer set by the view, or one for the whole screen before that. */
    public IDisplayer getDisplayer() {
        if (mDisp == null) {
            mDisp = new AndroidDisplayer();
        }
        return mDisp;
    }

    /** The parsed items; parse() runs once (a null result counts as none). */
    public IDanmakus getDanmakus() {
        if (mDanmakus == null) {
            if (mContext == null) {
                mContext = DanmakuContext.create();
            }
            IDanmakus parsed = parse();
            mDanmakus = parsed != null ? parsed : new Danmakus();
            releaseDataSource();
        }
        return mDanmakus;
    }

    protected abstract IDanmakus parse();

    public void release() {
        releaseDataSource();
    }

    private void releaseDataSource() {
        if (mDataSource != null) {
            mDataSource.release();
        }
        mDataSource = null;
    }
}
