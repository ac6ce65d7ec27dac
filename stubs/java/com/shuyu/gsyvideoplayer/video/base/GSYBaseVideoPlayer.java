/*
 * Plays nothing: the position comes from the uptime clock and the duration stays 0, so a video
 * never completes, buffers or fails, unlike the library, which decodes the stream and reports
 * those states through the same callbacks.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.io.File;
import java.lang.reflect.Constructor;

/**
 * Stand-in for GSYVideoPlayer's player base (a FrameLayout). Nothing is decoded or drawn: it
 * keeps what the code sets and reads (URL, title, state, position on a clock, callbacks) and runs
 * the state changes of a player. init() inflates getLayoutId() into itself (or builds plain
 * default controls when it is 0) and finds the standard controls by their id names (start, back,
 * title, fullscreen, progress, thumb, surface_container, lock_screen, current, total), each only if
 * the layout has it. Starting goes NORMAL -> PREPAREING -> (posted) onPrepared -> PLAYING; the start
 * button pauses and resumes. Fullscreen adds a second player of the same class over the activity's
 * content view.
 */
public abstract class GSYBaseVideoPlayer extends FrameLayout implements View.OnClickListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    /** Id of the frame that holds the fullscreen player in the activity's content view. */
    private static final int FULLSCREEN_ID = View.generateViewId();

    protected Context mContext;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected boolean mHadPlay;
    protected boolean mIfCurrentIsFullscreen;

    protected String mUrl;
    protected String mTitle;
    protected boolean mCache;
    protected File mCachePath;
    /** Position (ms) when the clock last stopped or was set. */
    protected long mPositionBase;
    /** Uptime (ms) when playing last started. */
    protected long mPlayingSince;
    /** Duration (ms); 0 while unknown (nothing is decoded here). */
    protected int mDuration;
    protected boolean mPauseBeforePrepared;

    protected View mStartButton;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected TextView mTitleTextView;
    protected SeekBar mProgressBar;
    protected ViewGroup mThumbImageViewLayout;
    protected ViewGroup mTextureViewContainer;
    protected View mLockScreen;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected View mThumbImageView;

    protected int mEnlargeImageRes;
    protected int mShrinkImageRes;
    protected boolean mIsTouchWiget = true;
    protected boolean mNeedLockFull;
    protected boolean mLockCurScreen;

    protected VideoAllCallBack mVideoAllCallBack;
    protected LockClickListener mLockClickListener;

    /** In a fullscreen player: the player it was opened from. */
    protected GSYBaseVideoPlayer mOriginPlayer;
    /** In a normal player: its fullscreen player while one is shown. */
    protected GSYBaseVideoPlayer mFullPlayer;

    protected final Handler mHandler = new Handler(Looper.getMainLooper());

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /** Layout inflated into the player; 0 builds the plain default controls. */
    public abstract int getLayoutId();

    protected void init(Context context) {
        mContext = context;
        // A layout id of 0 builds default controls here, whereas the library's standard player
        // returns its own layout and finds controls through the library's ids. Here they are
        // looked up by name in the app's package, and a missing id leaves the field null.
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
            mStartButton = findNamed("start", View.class);
            mBackButton = findNamed("back", ImageView.class);
            mTitleTextView = findNamed("title", TextView.class);
            mFullscreenButton = findNamed("fullscreen", ImageView.class);
            mProgressBar = findNamed("progress", SeekBar.class);
            mThumbImageViewLayout = findNamed("thumb", ViewGroup.class);
            mTextureViewContainer = findNamed("surface_container", ViewGroup.class);
            mLockScreen = findNamed("lock_screen", View.class);
            mCurrentTimeTextView = findNamed("current", TextView.class);
            mTotalTimeTextView = findNamed("total", TextView.class);
        } else {
            buildDefaultControls(context);
        }

        if (mStartButton != null) {
            mStartButton.setOnClickListener(this);
        }
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.setOnClickListener(this);
        }
        if (mLockScreen != null) {
            mLockScreen.setOnClickListener(this);
            mLockScreen.setVisibility(GONE);
        }
        if (mProgressBar != null) {
            mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (mVideoAllCallBack != null) {
                        mVideoAllCallBack.onClickSeekbar(mUrl, mTitle, GSYBaseVideoPlayer.this);
                    }
                    if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
                        // With the duration always 0 here, every drag seeks to 0: progress 50
                        // gives 50 * 0 / 100 = 0, while the library scales by the real duration.
                        seekTo((long) seekBar.getProgress() * getDuration() / 100);
                    }
                }
            });
        }
        updateTimeTexts();
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T findNamed(String idName, Class<T> type) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        if (id == 0) {
            return null;
        }
        View view = findViewById(id);
        return type.isInstance(view) ? (T) view : null;
    }

    private int idOf(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id != 0 ? id : View.generateViewId();
    }

    /**
     * Plain controls for a player without a layout: surface, thumb, top bar (back, title), start,
     * lock, bottom bar (current, progress, total, fullscreen). Ids use the standard names when the
     * app's resources define them.
     */
    private void buildDefaultControls(Context context) {
        FrameLayout surface = new FrameLayout(context);
        surface.setId(idOf("surface_container"));
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTextureViewContainer = surface;

        RelativeLayout thumb = new RelativeLayout(context);
        thumb.setId(idOf("thumb"));
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mThumbImageViewLayout = thumb;

        LinearLayout top = new LinearLayout(context);
        top.setId(idOf("layout_top"));
        top.setGravity(Gravity.CENTER_VERTICAL);
        ImageView back = new ImageView(context);
        back.setId(idOf("back"));
        top.addView(back);
        mBackButton = back;
        TextView title = new TextView(context);
        title.setId(idOf("title"));
        top.addView(title);
        mTitleTextView = title;
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        ImageView start = new ImageView(context);
        start.setId(idOf("start"));
        start.setImageResource(android.R.drawable.ic_media_play);
        addView(start, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mStartButton = start;

        ImageView lock = new ImageView(context);
        lock.setId(idOf("lock_screen"));
        addView(lock, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.START));
        mLockScreen = lock;

        LinearLayout bottom = new LinearLayout(context);
        bottom.setId(idOf("layout_bottom"));
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        TextView current = new TextView(context);
        current.setId(idOf("current"));
        bottom.addView(current);
        mCurrentTimeTextView = current;
        SeekBar progress = new SeekBar(context);
        progress.setId(idOf("progress"));
        progress.setMax(100);
        bottom.addView(progress, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        mProgressBar = progress;
        TextView total = new TextView(context);
        total.setId(idOf("total"));
        bottom.addView(total);
        mTotalTimeTextView = total;
        ImageView fullscreen = new ImageView(context);
        fullscreen.setId(idOf("fullscreen"));
        bottom.addView(fullscreen);
        mFullscreenButton = fullscreen;
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    // ---- set up ----

    /**
     * Sets the video to play (nothing is loaded) and resets the player to NORMAL.
     * @return true
     */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        mUrl = url;
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mTitle = title;
        mPositionBase = 0;
        mHadPlay = false;
        setStateAndUi(CURRENT_STATE_NORMAL);
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
        return true;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setThumbImageView(View view) {
        if (mThumbImageViewLayout != null) {
            if (mThumbImageView != null) {
                mThumbImageViewLayout.removeView(mThumbImageView);
            }
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            mThumbImageViewLayout.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mThumbImageView = view;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setLockClickListener(LockClickListener listener) {
        mLockClickListener = listener;
    }

    public void setEnlargeImageRes(int res) {
        mEnlargeImageRes = res;
        updateFullscreenImage();
    }

    public int getEnlargeImageRes() {
        return mEnlargeImageRes;
    }

    public void setShrinkImageRes(int res) {
        mShrinkImageRes = res;
        updateFullscreenImage();
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public boolean isTouchWiget() {
        return mIsTouchWiget;
    }

    /**
     * Ignores its argument, as do setLockLand, setShowFullAnimation, setAutoFullWithSize and
     * setReleaseWhenLossAudio below; the library stores these and uses them for rotation,
     * fullscreen animation and audio focus.
     */
    public void setRotateViewAuto(boolean rotateViewAuto) {
    }

    public void setLockLand(boolean lockLand) {
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public View getStartButton() {
        return mStartButton;
    }

    public GSYVideoViewBridge getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    // ---- playback (simulated) ----

    @Override
    public void onClick(View v) {
        if (v == mStartButton) {
            clickStartIcon();
        } else if (v == mThumbImageViewLayout) {
            if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_AUTO_COMPLETE
                    || mCurrentState == CURRENT_STATE_ERROR) {
                clickStartIcon();
            }
        } else if (v == mLockScreen) {
            // Only flips the flag and tells the listener, whereas the library also swaps the lock
            // icon and hides the controls while locked.
            mLockCurScreen = !mLockCurScreen;
            if (mLockClickListener != null) {
                mLockClickListener.onClick(v, mLockCurScreen);
            }
        }
    }

    /** The start button: start from NORMAL/completed/error, pause while playing, resume when paused. */
    protected void clickStartIcon() {
        if (TextUtils.isEmpty(mUrl)) {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStartError(mUrl, mTitle, this);
            }
            return;
        }
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_AUTO_COMPLETE
                || mCurrentState == CURRENT_STATE_ERROR) {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStartIcon(mUrl, mTitle, this);
            }
            startPlayLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            if (mVideoAllCallBack != null) {
                if (mIfCurrentIsFullscreen) {
                    mVideoAllCallBack.onClickStopFullscreen(mUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickStop(mUrl, mTitle, this);
                }
            }
            mPositionBase = getCurrentPositionWhenPlaying();
            setStateAndUi(CURRENT_STATE_PAUSE);
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (mVideoAllCallBack != null) {
                if (mIfCurrentIsFullscreen) {
                    mVideoAllCallBack.onClickResumeFullscreen(mUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickResume(mUrl, mTitle, this);
                }
            }
            mPlayingSince = SystemClock.uptimeMillis();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /** Starts "loading" the URL; onPrepared follows on the main thread. */
    public void startPlayLogic() {
        mPositionBase = 0;
        mPauseBeforePrepared = false;
        getGSYVideoManager().setListener(this);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mUrl, mTitle, this);
        }
        setStateAndUi(CURRENT_STATE_PREPAREING);
        // onPrepared runs on the next main-loop pass rather than when a decoder is ready, as it
        // would in the library.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                onPrepared();
            }
        });
    }

    /** The video is ready: PLAYING (or PAUSE if paused meanwhile); calls onPrepared on the callback. */
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        mHadPlay = true;
        mPlayingSince = SystemClock.uptimeMillis();
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        }
        if (mPauseBeforePrepared) {
            mPauseBeforePrepared = false;
            onVideoPause();
        }
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            mPauseBeforePrepared = true;
        }
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mPositionBase = getCurrentPositionWhenPlaying();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    /** Resumes a paused player (seek: whether to go back to the paused position; it always does). */
    public void onVideoResume(boolean seek) {
        mPauseBeforePrepared = false;
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            mPlayingSince = SystemClock.uptimeMillis();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /** Playback was stopped and released: back to NORMAL. */
    public void onCompletion() {
        mPositionBase = 0;
        setStateAndUi(CURRENT_STATE_NORMAL);
        if (getGSYVideoManager().listener() == this) {
            getGSYVideoManager().setListener(null);
        }
    }

    /** Called after a seek (hook for subclasses). */
    public void onSeekComplete() {
    }

    public void seekTo(long position) {
        mPositionBase = Math.max(0, position);
        mPlayingSince = SystemClock.uptimeMillis();
        updateTimeTexts();
        onSeekComplete();
    }

    /**
     * Only resets the state and unregisters from the manager, because there is no decoder to free;
     * the library's release frees the media player through the manager.
     */
    public void release() {
        mPauseBeforePrepared = false;
        mPositionBase = 0;
        setStateAndUi(CURRENT_STATE_NORMAL);
        if (getGSYVideoManager().listener() == this) {
            getGSYVideoManager().setListener(null);
        }
    }

    /** Puts the controls back to the NORMAL look (state is left as is). */
    public void initUIState() {
        setStateAndUi(mCurrentState);
    }

    /** Position in ms: the clock while playing, the stopped position when paused, else 0. */
    public int getCurrentPositionWhenPlaying() {
        long position;
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            position = mPositionBase + (SystemClock.uptimeMillis() - mPlayingSince);
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            position = mPositionBase;
        } else {
            return 0;
        }
        // mDuration is never set from the media here, so this cap does not apply and the clock
        // keeps counting past the end; only cloneParams copies a duration between players.
        if (mDuration > 0) {
            position = Math.min(position, mDuration);
        }
        return (int) position;
    }

    public int getDuration() {
        return mDuration;
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        if (mThumbImageViewLayout != null) {
            boolean showThumb = state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_PREPAREING
                    || state == CURRENT_STATE_AUTO_COMPLETE || state == CURRENT_STATE_ERROR;
            mThumbImageViewLayout.setVisibility(showThumb ? VISIBLE : INVISIBLE);
        }
        if (mStartButton instanceof ImageView && getLayoutId() == 0) {
            ((ImageView) mStartButton).setImageResource(state == CURRENT_STATE_PLAYING
                    ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
        updateTimeTexts();
    }

    private void updateTimeTexts() {
        if (mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(formatTime(getCurrentPositionWhenPlaying()));
        }
        if (mTotalTimeTextView != null) {
            mTotalTimeTextView.setText(formatTime(getDuration()));
        }
    }

    private static String formatTime(int ms) {
        int seconds = ms / 1000;
        // Always minutes and seconds: 3,725,000 ms gives 3725 s and "62:05", where the library's
        // formatter adds hours as "1:02:05".
        return String.format(java.util.Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    private void updateFullscreenImage() {
        if (mFullscreenButton == null) {
            return;
        }
        int res = mIfCurrentIsFullscreen ? mShrinkImageRes : mEnlargeImageRes;
        if (res != 0) {
            mFullscreenButton.setImageResource(res);
        }
    }

    // ---- fullscreen ----

    /**
     * Opens a fullscreen player (a new instance of this class, made with its (Context, Boolean)
     * constructor) over the activity's content view, with this player's parameters and state.
     * @return the fullscreen player, or null when the context has no activity
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // actionBar and statusBar are ignored here, whereas the library hides the action bar and
        // the status bar according to them.
        Activity activity = scanForActivity(context);
        if (activity == null) {
            return null;
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        View old = content.findViewById(FULLSCREEN_ID);
        if (old != null) {
            content.removeView(old);
        }
        GSYBaseVideoPlayer full;
        try {
            Constructor<? extends GSYBaseVideoPlayer> constructor = getClass().getConstructor(Context.class, Boolean.class);
            full = constructor.newInstance(activity, Boolean.TRUE);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass().getName() + " needs a public (Context, Boolean) constructor", e);
        }
        full.mOriginPlayer = this;
        mFullPlayer = full;
        FrameLayout frame = new FrameLayout(activity);
        frame.setId(FULLSCREEN_ID);
        frame.addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        content.addView(frame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        cloneParams(this, full);
        getGSYVideoManager().setListener(full);
        resolveFullVideoShow(activity, full, frame);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, full);
        }
        return full;
    }

    /** Copies what the code set, and the playback state, from one player to the other. */
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mTitle = from.mTitle;
        to.mCache = from.mCache;
        to.mCachePath = from.mCachePath;
        to.mHadPlay = from.mHadPlay;
        to.mPositionBase = from.mPositionBase;
        to.mPlayingSince = from.mPlayingSince;
        to.mDuration = from.mDuration;
        to.mPauseBeforePrepared = from.mPauseBeforePrepared;
        to.mEnlargeImageRes = from.mEnlargeImageRes;
        to.mShrinkImageRes = from.mShrinkImageRes;
        to.mIsTouchWiget = from.mIsTouchWiget;
        to.mNeedLockFull = from.mNeedLockFull;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mLockClickListener = from.mLockClickListener;
        if (to.mTitleTextView != null) {
            to.mTitleTextView.setText(from.mTitle);
        }
        to.setStateAndUi(from.mCurrentState);
        to.updateFullscreenImage();
    }

    /** Sets up the fullscreen player: back and fullscreen buttons leave fullscreen; lock button shown. */
    protected void resolveFullVideoShow(Context context, final GSYBaseVideoPlayer gsyBaseVideoPlayer, FrameLayout frameLayout) {
        gsyBaseVideoPlayer.mIfCurrentIsFullscreen = true;
        gsyBaseVideoPlayer.updateFullscreenImage();
        final Activity activity = scanForActivity(context);
        OnClickListener quit = new OnClickListener() {
            @Override
            public void onClick(View v) {
                backFromWindowFull(activity);
            }
        };
        if (gsyBaseVideoPlayer.mBackButton != null) {
            gsyBaseVideoPlayer.mBackButton.setVisibility(VISIBLE);
            gsyBaseVideoPlayer.mBackButton.setOnClickListener(quit);
        }
        if (gsyBaseVideoPlayer.mFullscreenButton != null) {
            gsyBaseVideoPlayer.mFullscreenButton.setOnClickListener(quit);
        }
        if (gsyBaseVideoPlayer.mLockScreen != null && gsyBaseVideoPlayer.mNeedLockFull) {
            gsyBaseVideoPlayer.mLockScreen.setVisibility(VISIBLE);
        }
    }

    /**
     * Back from fullscreen: removes the fullscreen frame {@code oldF} from {@code vp} and takes over
     * the state of the fullscreen player {@code gsyVideoPlayer}.
     */
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (oldF != null && vp != null) {
            vp.removeView(oldF);
        }
        if (gsyVideoPlayer != null) {
            cloneParams(gsyVideoPlayer, this);
            gsyVideoPlayer.mOriginPlayer = null;
        }
        mFullPlayer = null;
        mIfCurrentIsFullscreen = false;
        updateFullscreenImage();
        getGSYVideoManager().setListener(this);
    }

    /** See GSYVideoManager.backFromWindowFull. */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = scanForActivity(context);
        if (activity == null) {
            return false;
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        View frame = content == null ? null : content.findViewById(FULLSCREEN_ID);
        if (frame == null) {
            return false;
        }
        View child = ((ViewGroup) frame).getChildCount() > 0 ? ((ViewGroup) frame).getChildAt(0) : null;
        GSYBaseVideoPlayer full = child instanceof GSYBaseVideoPlayer ? (GSYBaseVideoPlayer) child : null;
        GSYBaseVideoPlayer origin = full == null ? null : full.mOriginPlayer;
        if (origin == null) {
            content.removeView(frame);
            return true;
        }
        origin.resolveNormalVideoShow(frame, content, full instanceof GSYVideoPlayer ? (GSYVideoPlayer) full : null);
        if (origin.mVideoAllCallBack != null) {
            origin.mVideoAllCallBack.onQuitFullscreen(origin.mUrl, origin.mTitle, origin);
        }
        return true;
    }

    /**
     * Turning the device: landscape opens fullscreen, portrait closes it.
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!mIfCurrentIsFullscreen && mFullPlayer == null) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else {
            if (mFullPlayer != null) {
                backFromWindowFull(activity);
            }
            if (orientationUtils != null) {
                orientationUtils.setEnable(true);
            }
        }
    }

    protected static Activity scanForActivity(Context context) {
        Context current = context;
        while (current != null) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            if (!(current instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) current).getBaseContext();
            if (base == current) {
                return null;
            }
            current = base;
        }
        return null;
    }
}
