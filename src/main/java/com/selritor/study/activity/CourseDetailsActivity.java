/*
 * Runs a course video page: it loads the course details through a presenter, plays the selected
 * video with a danmaku overlay, and offers download, favourite, cart and share actions. initViews
 * calls mPresenter.getData, and showResult stores the model and picks the first video. It then
 * sends message 0, whose handler swaps in the details fragment and requests danmaku, and
 * showDanmaku then calls initPlayer. Broadcasts from VideoCourseFragment switch videos, checked
 * against the purchase state kept in the static ApplicationUtil.isBuy. Watch time builds up in
 * currentSecond through timeRunable and is reported as whole seconds through getLength. The
 * download popup lists the shared DanmakuVideoPlayer.mList, asks for storage permission, then
 * queues downloads through OkDownloadUtils.
 */
package com.selritor.study.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.entity.MyVideoBean;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.entity.StorageBean;
import com.selritor.mvp.contract.CourseDetailsContract;
import com.selritor.mvp.model.CourseDetailsModel;
import com.selritor.mvp.model.PlayerVideoUrlModel;
import com.selritor.mvp.model.VideoDanmakuModel;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.presenter.CourseDetailsPresenter;
import com.selritor.study.adapter.PopupwindowCourseCacheAdapter;
import com.selritor.study.fragment.CourseDetailsFragment;
import com.selritor.study.fragment.VideoCourseFragment;
import com.selritor.utils.ApplicationUtil;
import com.selritor.utils.CacheUtil;
import com.selritor.utils.CommonUtils;
import com.selritor.utils.GlideImageLoader;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.Logger;
import com.selritor.utils.MyCommonUtils;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.PhoneHighWideMobileUtil;
import com.selritor.utils.SPUtils;
import com.selritor.utils.StorageUtils;
import com.selritor.utils.ToastUtil;
import com.selritor.utils.VideoUtils;
import com.selritor.utils.eventbus.MyEventMessage;
import com.selritor.utils.log.MyLogUtil;
import com.selritor.utils.nicedialog.BaseNiceDialog;
import com.selritor.utils.nicedialog.DialogShare;
import com.selritor.utils.nicedialog.NiceDialogSendDanmakuUtils;
import com.selritor.utils.popupWindow.CommonPopupWindow;
import com.selritor.utils.view.DanmakuVideoPlayer;
import com.selritor.utils.view.OkDownloadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as its own click listener for the popup views wired in initPopup, as the EasyPermissions
 * callback target, and as the contract view whose getters (getkey, videoId, topicId, length, qty)
 * supply the presenter's request parameters.
 */
public class CourseDetailsActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks, CourseDetailsContract.View {

    @BindView(R.id.mDanmakuVideoPlayer)
    DanmakuVideoPlayer mDanmakuVideoPlayer;
    @BindView(R.id.tv_course_xiazai_size)
    TextView tvCourseXiazaiSize;
    @BindView(R.id.rel_xiazai)
    RelativeLayout relXiazai;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_gouwu)
    ImageView imgGouwu;
    @BindView(R.id.img_shoucang)
    ImageView imgShoucang;
    @BindView(R.id.img_xiazai)
    ImageView imgXiazai;
    @BindView(R.id.img_zhuanfa)
    ImageView imgZhuanfa;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rel_title)
    RelativeLayout relTitle;
    @BindView(R.id.fragment)
    FrameLayout fragment;
    @BindView(R.id.tv_type_class)
    TextView tvTypeClass;
    @BindView(R.id.tv_study_number)
    TextView tvStudyNumber;
    /**
     * Null until showResult runs; click handlers, the receiver and getDownloadData read it to know
     * the course has loaded.
     */
    private CourseDetailsModel model;
    private OrientationUtils orientationUtils;
    /**
     * Set true only in onPrepared; onDestroy releases the player only when it is true, and
     * onConfigurationChanged forwards rotation only when it is true.
     */
    private boolean isPlay = false;
    private boolean isPause = false;
    private String testurl = "http://media.example/icon_20180824170239";
    /**
     * Stays null unless showResult finds the first video bought or free, or a broadcast supplies a
     * new address; initPlayer hands whatever it holds to setUp.
     */
    private String url = null;
    private String url2 = "http://60.22.46.1/f3.market.xiaomi.com/download/AppStore/0b02f24ffa8334bd21b16bd70ecacdb42374eb9cb/com.wepie.snake.new.mi.apk";
    private String url3 = "http://121.29.10.1/f5.market.xiaomi.com/download/AppStore/07a6ee4955e364c3f013b14055c37b8e4f6668161/com.mogujie.apk";
    private String url4 = "http://121.18.239.1/f4.market.xiaomi.com/download/AppStore/0f458c5661acb492e30b808a2e3e4c8672e6b55e2/com.netease.cloudmusic.apk";
    /**
     * The two request codes travel through the permission request so that onPermissionsGranted can
     * resume the same action: the ALL code queues every video and the ONE code queues only the
     * item last tapped.
     */
    private int STORAGE_REQUEST_CODE_ALL = 123;
    private int STORAGE_REQUEST_CODE_ONE = 124;
    public static File file;
    /**
     * Set by showResult for the first video and replaced by each accepted broadcast; sent with new
     * danmaku and read by the presenter through videoId().
     */
    public String videoId;
    public String topicId;
    public static LinearLayout ll_reply;
    private String id;
    /**
     * Falls back to "Tourist" when no phone is stored; download records are matched to this user
     * by checking whether their file path contains this string.
     */
    private String currentUserPhone;
    private CommonPopupWindow popupWindow;
    /**
     * Points into the popup and is assigned only in initPopup, so it stays null until the popup
     * has been opened once; message 1 and downloadVideo check for that.
     */
    private TextView tv_cache_number;
    private PopupwindowCourseCacheAdapter mPopupAdapter;
    /**
     * Filled by the popup item click just before the permission request, so downloadVideo can
     * queue that single video once permission is known.
     */
    private String mDownLoadUrl;
    private String fileName;
    private CourseDetailsContract.Presenter mPresenter;
    private List<PlayerVideoUrlModel> mList;
    /**
     * Seconds watched, derived from currentSecond / 1000 just before a report; the presenter reads
     * it through length().
     */
    private int playerTime = 0;
    /**
     * Start offset in milliseconds for locally added danmaku; it grows by 500 on every addDanmaku
     * call and is never reset, so the first message is placed 1000 ms ahead of the current time
     * and the second 1500 ms ahead.
     */
    private int time = 500;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            MyLogUtil.d("handleMessage() msgWhat = " + msg.what);
            switch (msg.what) {
                case 0:
                    // commitAllowingStateLoss lets the transaction go through even if the message is
                    // handled after the activity state has been saved, where a plain commit would
                    // throw. Each message 0, including one per video-switch broadcast, replaces
                    // the fragment instance.
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment, CourseDetailsFragment.newInstance("", "", model)).commitAllowingStateLoss();
                    // The danmaku response reaches showDanmaku, which runs initPlayer, so each
                    // message 0 also rebuilds the player setup.
                    mPresenter.getDanmaku();
                    break;
                case 1:
                    // initViews starts a scan before any popup exists, so the count text can still
                    // be null when the first message 1 arrives.
                    if (tv_cache_number != null) {
                        // The scan thread swaps in a whole new list before sending message 1, so
                        // this size is the count of the current user's download records found by
                        // that scan.
                        tv_cache_number.setText("" + currentUserDownloadList.size());
                    }
                    break;
            }
        }
    };
    public static boolean isFistOpenDanmaku = true;
    private MyBroadcastReceiver mMyBroadcastReceiver;
    private String isFree;
    private boolean isDestory;
    private StorageBean mFuselageStorageBean;
    private StorageBean mSdCardStorageBean;
    /**
     * Main-thread handler that drives timeRunable once a second.
     */
    private Handler mhandle = new Handler();
    /**
     * When true, the next tick returns without adding time or reposting itself, which ends the
     * chain until isPlayerTime(false) starts a new one.
     */
    private boolean isTimePause = false;
    /**
     * Counts milliseconds in steps of 1000; for example, 45 uninterrupted ticks give 45000, which
     * becomes playerTime 45.
     */
    private long currentSecond = 0;
    private Runnable timeRunable = new Runnable() {
        @Override
        public void run() {
            MyLogUtil.d("timeRunable run() isTimePause = " + isTimePause);
            // The chain stops here rather than in isPlayerTime(true), so a pause costs at most the
            // one tick that is already queued, and that tick adds nothing.
            if (isTimePause) {
                return;
            }
            currentSecond += 1000;
            mhandle.postDelayed(this, 1000);
        }
    };
    private String videoLength;
    private String videoLengthSecond;
    private String videoTitle;
    /**
     * Replaced, not cleared, by each getCacheSize thread; readers on the main thread see either
     * the old list or the finished new one.
     */
    private List<MyVideoBean> currentUserDownloadList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_details);
        // ButterKnife has to run after setContentView, because it looks up the @BindView ids in
        // the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        MyLogUtil.d("initViews()");
        setVisibilityTitle(false);
        // Kept in a static field, so other classes can reach the reply bar of the most recent
        // instance without holding the activity.
        ll_reply = (LinearLayout) rootView.findViewById(R.id.ll_reply);
        currentUserPhone = (String) SPUtils.get(mContext, "phone", "Tourist");
        id = getIntent().getStringExtra("id");
        // Clears the global purchase flag before this course loads; showResult sets it again when
        // the server reports the course as bought.
        ApplicationUtil.isBuy = false;
        mPresenter = new CourseDetailsPresenter(this);
        // The loading dialog opened here is closed by showResult or showError when the presenter
        // answers.
        LoadDialog.show(mContext);
        mPresenter.getData();
        mMyBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(VideoCourseFragment.VIDEO_COURSE_FRAGMENT);
        // Registering with a permission string means only senders that hold that permission can
        // deliver the video-switch broadcast.
        registerReceiver(mMyBroadcastReceiver, intentFilter, "com.selritor.custom.permission", null);
        // Starts the background count of the current user's downloads so that it is ready before
        // the popup is opened.
        getCacheSize(tvCourseXiazaiSize);
    }


    /**
     * Posts the text to the barrage endpoint with the current topicId and videoId; it is shown
     * locally only after the server accepts it. Both callbacks switch to the UI thread because
     * they touch the dialog, toast and player.
     */
    private void sendDanmaku(DanmakuContext mDanmakuContext, IDanmakuView mDanmakuView, String text) {
        MyLogUtil.d("sendDanmaku() mDanmakuContext = " + mDanmakuContext + "; mDanmakuView = " + mDanmakuView + "; text = " + text);
        MyHttpUtil.getInstance().url(Url.videosBarragesaddUrl).add("topicId", topicId).add("vediosId", videoId).add("content", text)
                .doPost(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel bean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                addDanmaku(true, mDanmakuContext, mDanmakuView, text);
                            }
                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                ToastUtil.showShort(mContext, specialModel.getMessage());
                                // Playback was paused when the input dialog opened, so a failed
                                // send must resume it here; the success path resumes it inside
                                // addDanmaku.
                                mDanmakuVideoPlayer.onVideoResume();
                            }
                        });
                    }
                });
    }


    /**
     * Adds one right-to-left scrolling danmaku for text the user has just sent, marked live when
     * called from sendDanmaku, then restarts the watch timer and playback that were paused for
     * input.
     */
    private void addDanmaku(boolean islive, DanmakuContext mDanmakuContext, IDanmakuView mDanmakuView, String text) {
        MyLogUtil.d("addDanmaku() islive = " + islive + "; mDanmakuContext = " + mDanmakuContext + "; mDanmakuView = " + mDanmakuView + "; text = " + text);
        time += 500;
        BaseDanmaku danmaku = mDanmakuContext.mDanmakuFactory.
                createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        // The offset has already grown by this point, so a call that returns here still pushes
        // later danmaku further ahead.
        if (danmaku == null || mDanmakuView == null) {
            return;
        }
        danmaku.text = text;
        danmaku.padding = 5;
        danmaku.priority = 8;  // 可能会被各种过滤器过滤并隐藏显示
        danmaku.isLive = islive;
        // Placing it after the view's current time, rather than at it, keeps the new message from
        // being scheduled for a moment already drawn.
        danmaku.setTime(mDanmakuView.getCurrentTime() + time);
        danmaku.textSize = 60f;
        danmaku.textColor = Color.WHITE;
        mDanmakuView.addDanmaku(danmaku);
        // Restarting the timer before resuming matches the pause done when the send dialog opened.
        isPlayerTime(false);
        mDanmakuVideoPlayer.onVideoResume();
    }

    /**
     * 初始化播放器
     */
    private void initPlayer() {
        MyLogUtil.d("initPlayer");
        mDanmakuVideoPlayer.initUIState();
        mDanmakuVideoPlayer.setShrinkImageRes(R.drawable.custom_shrink);
        mDanmakuVideoPlayer.setEnlargeImageRes(R.drawable.custom_enlarge);
        mDanmakuVideoPlayer.setUp(url, true, null, videoTitle);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A failed thumbnail load is only logged, so that the rest of the player setup still runs.
        try {
            GlideImageLoader.loadImage(mContext, model.getBbsTopicView().getImg(), imageView);
        } catch (IllegalArgumentException e) {
            Logger.e(e.toString());
        }
        mDanmakuVideoPlayer.setThumbImageView(imageView);
        resolveNormalVideoUI();
        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, mDanmakuVideoPlayer);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);
        //设置全屏是否点击屏幕文字变化
        mDanmakuVideoPlayer.setIsTouchWiget(true);
        mDanmakuVideoPlayer.setRotateViewAuto(false);
        mDanmakuVideoPlayer.setLockLand(false);
        mDanmakuVideoPlayer.setShowFullAnimation(false);
        mDanmakuVideoPlayer.setNeedLockFull(true);
        mDanmakuVideoPlayer.setReleaseWhenLossAudio(false);
        //设置全屏按键功能,这是使用的是选择屏幕，而不是全屏
        mDanmakuVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLogUtil.d("mDanmakuVideoPlayer fullScreenBtn click()");
                // Rotates the screen first and then opens the full-window player, so the
                // full-window view starts in the new orientation.
                orientationUtils.resolveByClick();
                mDanmakuVideoPlayer.startWindowFullscreen(mContext, true, true);
            }
        });
        //设置视频播放的回调监听
        mDanmakuVideoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                MyLogUtil.d("onPrepared() url = " + url);
                //开始播放了才能旋转和全屏
                orientationUtils.setEnable(true);
                isPlay = true;
                // The danmaku stream is attached only after the video has prepared.
                getDanmu();
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                MyLogUtil.d("onAutoComplete() url = " + url);
                // Finishing the video stops the watch timer; the seconds counted so far remain in
                // currentSecond.
                isPlayerTime(true);
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);
                MyLogUtil.d("onClickStartError() url = " + url);
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
                MyLogUtil.d("onEnterFullscreen() url = " + url);
                Logger.e("进入全屏");
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                MyLogUtil.d("onQuitFullscreen() url = " + url);
                Logger.e("退出全屏");
                if (orientationUtils != null) {
                    //保正返回的时候可以尝试恢复成原先状态
                    orientationUtils.backToProtVideo();
                }
            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {
                super.onClickStopFullscreen(url, objects);
                MyLogUtil.d("onClickStopFullscreen() url = " + url);
                isPlayerTime(true);
            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {
                super.onClickResumeFullscreen(url, objects);
                MyLogUtil.d("onClickResumeFullscreen() url = " + url);
                isPlayerTime(false);
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {
                super.onClickStartIcon(url, objects);
                MyLogUtil.d("onClickStartIcon() url = " + url);
                // A fresh start resets both counters, so time from any earlier session of this
                // view is dropped before timing begins.
                playerTime = 0;
                currentSecond = 0;
                isPlayerTime(false);

            }

            @Override
            public void onClickResume(String url, Object... objects) {
                super.onClickResume(url, objects);
                MyLogUtil.d("onClickResume() url = " + url);
                isPlayerTime(false);
            }

            @Override
            public void onClickStop(String url, Object... objects) {
                super.onClickStop(url, objects);
                MyLogUtil.d("onClickStop() url = " + url);
                isPlayerTime(true);
            }
        });
        mDanmakuVideoPlayer.getDanmakuView().enableDanmakuDrawingCache(true);
        //设置锁屏按钮功能，长按
        mDanmakuVideoPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                MyLogUtil.d("mDanmakuVideoPlayer long click()");
                if (orientationUtils != null) {
                    // While the screen is locked, automatic rotation is turned off, and unlocking
                    // turns it back on.
                    orientationUtils.setEnable(!lock);
                }
            }
        });
        //返回面板，单击
        mDanmakuVideoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLogUtil.d("mDanmakuVideoPlayer backBtn click()");
                // Stops the timer before closing, so onDestroy converts a settled value into
                // playerTime.
                isPlayerTime(true);
                finish();
            }
        });
        // The listener is registered on the class, not on this player, so each initPlayer call
        // replaces the one set by the previous setup.
        DanmakuVideoPlayer.setmSendDanmaKuListener(new DanmakuVideoPlayer.SendDanmaKuListener() {
            @Override
            public void sendDanmaKu(int item, DanmakuContext mDanmakuContext, IDanmakuView mDanmakuView, String text) {
                MyLogUtil.d("sendDanmaKu()");
                // Both the timer and playback stay paused while the dialog is open; addDanmaku or
                // the error path of sendDanmaku resumes them.
                isPlayerTime(true);
                mDanmakuVideoPlayer.onVideoPause();
                NiceDialogSendDanmakuUtils niceDialog = NiceDialogSendDanmakuUtils.newInstance(NiceDialogSendDanmakuUtils.TYPE_DANMAKU,CourseDetailsActivity.this);
                niceDialog.show(getSupportFragmentManager());
                niceDialog.setMtvReplyListener(new NiceDialogSendDanmakuUtils.tvReplyListener() {
                    @Override
                    public void onTvReply(BaseNiceDialog dialog, EditText editText) {
                        // Blank or whitespace-only input leaves the dialog open and shows a toast;
                        // other text is sent as typed, without trimming.
                        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                            ToastUtil.showShort(mContext, "内容不能为空");
                        } else {
                            dialog.dismiss();
                            sendDanmaku(mDanmakuContext, mDanmakuView, editText.getText().toString());
                        }
                    }
                });
            }
        });
        DanmakuVideoPlayer.setmToogleDanmakuListener(new DanmakuVideoPlayer.ToogleDanmakuListener() {
            @Override
            public void toogleDanmaku() {
                MyLogUtil.d("toogleDanmaku()");
            }
        });

    }

    @OnClick({R.id.img_gouwu, R.id.img_shoucang, R.id.rel_xiazai, R.id.img_zhuanfa, R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_gouwu:
                // Once the course counts as bought, tapping the cart does nothing, and no loading
                // dialog is shown.
                if (!ApplicationUtil.isBuy) {
                    LoadDialog.show(mContext);
                    mPresenter.getAddCartItems();
                }
                break;
            case R.id.img_shoucang:
                // topicId is only known after showResult, so the favourite request is skipped
                // until then.
                if (topicId == null) {
                    return;
                }
                LoadDialog.show(mContext);
                mPresenter.getCollection();
                break;
            case R.id.rel_xiazai:
                if (model == null) {
                    return;
                }
                // Downloading is allowed when the server marks the course bought or the global
                // flag says so.
                if (model.getBbsTopicView().getIsBuy() == 1 || ApplicationUtil.isBuy) {
                    initPopup(imgXiazai);
                } else {
                    ToastUtil.showShort(mContext, "视频需购买后才可下载");
                }

                break;
            case R.id.img_zhuanfa:
                DialogShare.share(mContext, getSupportFragmentManager());
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * Builds the cache popup on each open: it refreshes the shared list, shows free space, wires
     * the buttons, and anchors the window to the bottom of the given view.
     */
    private void initPopup(ImageView imageView) {
        MyLogUtil.d("initPopup()");
        // Rebuilds DanmakuVideoPlayer.mList from the model before initPopupData hands that list to
        // the adapter.
        getDownloadData();
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_course_cache_list, null);
        ImageView imgCancel = (ImageView) contentView.findViewById(R.id.img_cancel);
        imgCancel.setOnClickListener(this);
        TextView tvCacheAll = (TextView) contentView.findViewById(R.id.tv_cache_all);
        TextView tvStorage = (TextView) contentView.findViewById(R.id.tv_storage);

        setCacheSizeShow(tvStorage);

        tvCacheAll.setOnClickListener(this);
        LinearLayout llCacheManagement = (LinearLayout) contentView.findViewById(R.id.ll_cache_management);
        llCacheManagement.setOnClickListener(this);
        // Keeping this reference lets message 1 and downloadVideo update the count while the popup
        // is showing.
        tv_cache_number = (TextView) contentView.findViewById(R.id.tv_cache_number);
        initPopupData(contentView);
        popupWindow = new CommonPopupWindow.Builder(mContext)
                .setView(contentView)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, PhoneHighWideMobileUtil.getHeight(mContext) - 500)
                .setOutsideTouchable(false)
                .create();
        popupWindow.showAtLocation(imageView, Gravity.BOTTOM, 0, 0);
        // The listener can only be set after initPopupData, because that call creates
        // mPopupAdapter.
        mPopupAdapter.setmOnItemClickListener(new PopupwindowCourseCacheAdapter.OnItemClickListener() {
            @Override
            public void itemOnClick(String url, String title, int position) {
                mDownLoadUrl = url;
                fileName = title;
                // The position indexes the shared list, and the item is marked present as soon as
                // it is tapped, before the storage permission or the download has finished.
                if (DanmakuVideoPlayer.mList != null) {
                    DanmakuVideoPlayer.mList.get(position).setThere(true);
                }
                requestWriteExternalStoragePermissions(STORAGE_REQUEST_CODE_ONE);
            }
        });
    }

    private void initPopupData(View contentView) {
        MyLogUtil.d("initPopupData()");
        OkDownloadUtils.getInit(mContext);
        RecyclerView mRecyclerView = (RecyclerView) contentView.findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter shares the static list, so later rebuilds by getDownloadData appear after
        // notifyDataSetChanged.
        mPopupAdapter = new PopupwindowCourseCacheAdapter(R.layout.item_popupwindow_course_cache_list, DanmakuVideoPlayer.mList);
        mRecyclerView.setAdapter(mPopupAdapter);
        mPopupAdapter.notifyDataSetChanged();
        // Recounts downloads now that tv_cache_number exists, so message 1 has a view to fill.
        getCacheSize(tv_cache_number);
    }

    /**
     * Counts the current user's download records on a new thread, because each record also needs a
     * video thumbnail taken from its file. The result goes into currentUserDownloadList, and
     * message 1 shows the count. The argument is not read.
     */
    private void getCacheSize(TextView tv_cache_number) {
        MyLogUtil.d("getCacheSize()");
        new Thread(new Runnable() {
            @Override
            public void run() {
                currentUserDownloadList = new ArrayList<>();
                List<Progress> progressList = DownloadManager.getInstance().getAll();
                for (Progress progress : progressList) {
                    String path = progress.filePath;
                    // Only records whose file path contains the current user's phone string are
                    // counted.
                    if (path.contains(currentUserPhone)) {
                        MyVideoBean bean = new MyVideoBean();
                        Bitmap bitmap = VideoUtils.getVideoThumbnail(path);
                        bean.setBitmap(bitmap);
                        long size = progress.totalSize;
                        bean.setSize(size);
                        String title = progress.fileName;
                        bean.setTitle(title);
                        currentUserDownloadList.add(bean);
                    }
                }
                // Hands off to the main-thread handler, which is the only place the count text is
                // set.
                handler.sendEmptyMessage(1);
            }
        }).start();
    }

    /**
     * 判断所下载的视频存放目录是在内部版 SD（机身存储）内还是外置 SD（扩展卡）内 再显示剩余存储
     */
    private void setCacheSizeShow(TextView tv_storage) {
        MyLogUtil.d("setCacheSizeShow()");
        String cacheMainPath = StorageUtils.getCurrentUserDownloadFolder(mContext);
        if (TextUtils.isEmpty(cacheMainPath)) {
            tv_storage.setText("剩余--");
            return;
        }

        List<StorageBean> list = StorageUtils.getStorageData(mContext);

        // Only mounted volumes are kept; if several of one kind are mounted, the last one in the
        // list is used.
        for (StorageBean bean : list) {
            String mounted = bean.getMounted();
            if ("mounted".equals(mounted)) {
                if (bean.getRemovable()) {
                    mSdCardStorageBean = bean;
                } else {
                    mFuselageStorageBean = bean;
                }
            }
        }

        String sdCardPath = "";
        String innerSDPath = "";
        long sdCardAvailableSize = 0;
        long innerSDAvailableSize = 0;
        String showSize = "";
        if (mSdCardStorageBean != null) {
            sdCardPath = mSdCardStorageBean.getPath();
            // The volume counts as the cache location when the cache path starts with its mount
            // path. For example, with a card at /storage/ABCD-1234, a cache under
            // /storage/ABCD-1234/... selects the card.
            if (!TextUtils.isEmpty(sdCardPath) && cacheMainPath.startsWith(sdCardPath)) {
                long totalSize = mSdCardStorageBean.getTotalSize();
                sdCardAvailableSize = mSdCardStorageBean.getAvailableSize();

                String sdAvailableSize = CacheUtil.getFormatSize(sdCardAvailableSize);
                showSize = "剩余" + sdAvailableSize;
            }
        }


        if (mFuselageStorageBean != null) {
            innerSDPath = mFuselageStorageBean.getPath();
            // This check runs after the card check, so when the cache path starts with both mount
            // paths, the built-in storage figure replaces the card figure.
            if (!TextUtils.isEmpty(innerSDPath) && cacheMainPath.startsWith(innerSDPath)) {
                long totalSize = mFuselageStorageBean.getTotalSize();
                innerSDAvailableSize = mFuselageStorageBean.getAvailableSize();
                String innerSDAvailableSizeFormat = CacheUtil.getFormatSize(innerSDAvailableSize);
                showSize = "剩余" + innerSDAvailableSizeFormat;
            }
        }

        // If neither volume matches, showSize is still empty and the label is cleared.
        tv_storage.setText(showSize);

    }

    @Override
    public void onClick(View v) {
        // These ids belong to views inside the popup, registered in initPopup; the ButterKnife
        // handler above covers the page views.
        switch (v.getId()) {
            case R.id.img_cancel:
                popupWindow.dismiss();
                break;
            case R.id.tv_cache_all:
                requestWriteExternalStoragePermissions(STORAGE_REQUEST_CODE_ALL);
                break;
            case R.id.ll_cache_management:
                popupWindow.dismiss();
                jumpToActivity(mContext, CacheManagementActivity.class);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        MyLogUtil.d("onBackPressed()");
        // Restores the portrait state first, then lets the player library leave the full-window
        // player; only when it does not handle the press does the activity go back.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        MyLogUtil.d("onPause()");
        // getCurPlay picks the full-window player when one exists, so whichever player is on
        // screen gets paused.
        if (mDanmakuVideoPlayer != null && getCurPlay() != null)
            getCurPlay().onVideoPause();
        super.onPause();
        // Read by onConfigurationChanged, so rotation is not forwarded while the activity is in
        // the background.
        isPause = true;
    }

    @Override
    protected void onResume() {
        MyLogUtil.d("onResume()");
        if (mDanmakuVideoPlayer != null) {
            getCurPlay().onVideoResume();
        }
        super.onResume();
        LoadDialog.dismiss(mContext);
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.e("onDestroy");
        if (mDanmakuVideoPlayer != null) {
            // Stops the timer and turns milliseconds into whole seconds; a session of at least one
            // second, such as 45000 ms, is reported as 45 through getLength.
            isPlayerTime(true);
            playerTime = (int) (currentSecond / 1000);
            if (playerTime > 0) {
                Logger.e("ok");
                mPresenter.getLength();
            }
            // The player is released only if it ever prepared a video.
            if (isPlay) {
                getCurPlay().release();
            }

        }
        if (mMyBroadcastReceiver != null) {
            // Matches the registerReceiver call in initViews.
            unregisterReceiver(mMyBroadcastReceiver);
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        isDestory = true;
        // Closes a still-open cache popup along with the activity.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        MyLogUtil.d("onConfigurationChanged() isPlay = " + isPlay + "; isPause = " + isPause);
        // Only a playing, foreground player gets the new configuration, which it applies through
        // orientationUtils.
        if (isPlay && !isPause) {
            mDanmakuVideoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }


    /**
     * Builds an android.resource URI string for the bundled raw danmaku file, wraps it in a File,
     * and passes it to the player that is currently showing.
     */
    private void getDanmu() {
        MyLogUtil.d("getDanmu()");
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.raw_danmu);

        File file = new File(String.valueOf(uri));
        DanmakuVideoPlayer danmakuVideoPlayer = (DanmakuVideoPlayer) mDanmakuVideoPlayer.getCurrentPlayer();
        danmakuVideoPlayer.setDanmaKuStream(file);

    }

    private void resolveNormalVideoUI() {
        MyLogUtil.d("resolveNormalVideoUI()");
        //增加title
        mDanmakuVideoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        mDanmakuVideoPlayer.getBackButton().setVisibility(View.VISIBLE);
    }

    /**
     * Returns the full-window player while one exists, otherwise the embedded player, so pause,
     * resume and release reach the visible one.
     */
    private GSYVideoPlayer getCurPlay() {
        MyLogUtil.d("getCurPlay()");
        if (mDanmakuVideoPlayer.getFullWindowPlayer() != null) {
            return mDanmakuVideoPlayer.getFullWindowPlayer();
        }
        return mDanmakuVideoPlayer;
    }


    /**
     * Downloads at once when write permission is already granted; otherwise it asks for write and
     * read access, passing the code along so that onPermissionsGranted can continue with the same
     * action.
     */
    private void requestWriteExternalStoragePermissions(int STORAGE_REQUEST_CODE) {
        MyLogUtil.d("requestWriteExternalStoragePermissions() code = " + STORAGE_REQUEST_CODE);
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(this, perms)) {
                downloadVideo(STORAGE_REQUEST_CODE);
            } else {
                EasyPermissions.requestPermissions(this, "需授权", STORAGE_REQUEST_CODE, perms);
            }
        } else {
            downloadVideo(STORAGE_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 解析请求权限结果
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        MyLogUtil.d("onPermissionsGranted() requestCode = " + requestCode);
        // The request code is the one passed in requestWriteExternalStoragePermissions, so the
        // same single or all download runs.
        downloadVideo(requestCode);
    }

    /**
     * A refusal queues nothing and leaves the popup as it is.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    private void downloadVideo(int STORAGE_REQUEST_CODE) {
        MyLogUtil.d("downloadVideo() code = " + STORAGE_REQUEST_CODE);
        // ALL queues every entry of the shared list; ONE queues only the URL saved by the last
        // item tap, and skips it when that URL is empty.
        if (STORAGE_REQUEST_CODE_ALL == STORAGE_REQUEST_CODE) {
            for (PlayerVideoUrlModel model : DanmakuVideoPlayer.mList) {
                OkDownloadUtils.sendRequest(model.getUrl(), model.getTitle());
            }
        } else if (STORAGE_REQUEST_CODE_ONE == STORAGE_REQUEST_CODE) {
            if (!TextUtils.isEmpty(mDownLoadUrl))
                OkDownloadUtils.sendRequest(mDownLoadUrl, fileName);
        }
        // Redraws the popup rows and recounts downloads; the recount needs the popup's count view,
        // so it is skipped if none exists.
        mPopupAdapter.notifyDataSetChanged();
        if (tv_cache_number != null) {
            getCacheSize(tv_cache_number);
        }

    }


    @Override
    public String getkey() {
        return id;
    }

    @Override
    public void showResult(int code, Object obj) {
        MyLogUtil.d("showResult() code = " + code + "; obj = " + obj);
        runOnUiThread(new Runnable() {
            @SuppressLint("SetTextI18n")
            @Override
            public void run() {
                LoadDialog.dismiss(mContext);
                model = (CourseDetailsModel) obj;
                if (model != null) {
                    tvTypeClass.setText("#" + CommonUtils.ifNullReplace(model.getBbsTopicView().getCateName()) + "  /" + CommonUtils.ifNullReplace(model.getBbsTopicView().getGradeName()));
                    tvStudyNumber.setText("已学习" + model.getBbsTopicView().getSeeQty() + "人");
                    if (model.getBbsTopicView().getIsCollect() == 0) {
                        imgShoucang.setBackgroundResource(R.mipmap.top_shoucang_normal);
                    } else if (model.getBbsTopicView().getIsCollect() == 1) {
                        imgShoucang.setBackgroundResource(R.mipmap.shoucanglanse);
                    }
                    getDownloadData();
                    if (model.getBbsTopicView().getVideoViews().size() > 0) {
                        videoTitle = model.getBbsTopicView().getVideoViews().get(0).getVideoName();
                        tvTitle.setText(videoTitle);
                        tvTime.setText(model.getBbsTopicView().getVideoViews().get(0).getVideoLength() + ":" + model.getBbsTopicView().getVideoViews().get(0).getVideoLengthSecond());

                        topicId = model.getBbsTopicView().getId();
                        videoId = model.getBbsTopicView().getVideoViews().get(0).getId();
                        //如果是购买或免费视频标识
                        if (model.getBbsTopicView().getIsBuy() == 1 || model.getBbsTopicView().getVideoViews().get(0).getIsFree().equals("1")) {
                            url = model.getBbsTopicView().getVideoViews().get(0).getVideoAddress();
                        } else {
                            ApplicationUtil.isBuy = false;
                        }
                        if (model.getBbsTopicView().getIsBuy() == 1) {
                            ApplicationUtil.isBuy = true;
                        }
                    }
                    // Sent even when the course has no videos, so the details fragment and the
                    // danmaku request still run.
                    handler.sendEmptyMessage(0);
                }
            }
        });

    }

    /**
     * Rebuilds the shared list with one entry per course video. A video is marked present when a
     * download record of the current user has the same URL as the video.
     * Nothing is done while the shared list is null or the course data has not loaded.
     */
    private void getDownloadData() {
        MyLogUtil.d("getDownloadData()");
        if (DanmakuVideoPlayer.mList != null) {
            if (model == null) {
                return;
            }
            DanmakuVideoPlayer.mList.clear();
            List<Progress> progressList = DownloadManager.getInstance().getAll();
            Logger.e("progressList=" + progressList.size());
            for (int i = 0; i < model.getBbsTopicView().getVideoViews().size(); i++) {
                PlayerVideoUrlModel playerVideoUrlModel = new PlayerVideoUrlModel();
                playerVideoUrlModel.setThere(false);
                String videoAddress = model.getBbsTopicView().getVideoViews().get(i).getVideoAddress();
                for (Progress progress : progressList) {
                    String path = progress.filePath;
                    Logger.e("path=" + path);
                    Logger.e("currentUserPhone=" + currentUserPhone);
                    // A video counts as downloaded only when one record both belongs to this
                    // user's path and has exactly the video's address as its URL.
                    if (path != null && path.contains(currentUserPhone) && videoAddress != null && videoAddress.equals(progress.url)) {
                        playerVideoUrlModel.setThere(true);
                    }
                }
                playerVideoUrlModel.setUrl(model.getBbsTopicView().getVideoViews().get(i).getVideoAddress());
                playerVideoUrlModel.setTitle(model.getBbsTopicView().getVideoViews().get(i).getVideoName());
                DanmakuVideoPlayer.mList.add(playerVideoUrlModel);
            }
        }

    }

    @Override
    public void showError(int code, String error) {
        MyLogUtil.d("showError() code = " + code + "; error = " + error);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadDialog.dismiss(mContext);
                ToastUtil.showShort(mContext, error);
            }
        });
    }

    @Override
    public String qty() {
        return "1";
    }

    @Override
    public void showDanmaku(int code, Object obj) {
        MyLogUtil.d("showDanmaku() code = " + code + "; obj = " + obj);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadDialog.dismiss(mContext);
                if (mDanmakuVideoPlayer != null) {
                    mDanmakuVideoPlayer.setDanmakuModel((VideoDanmakuModel) obj);
                }
                initPlayer();
            }
        });

    }


    @Override
    public void showPlayerLength(int code, Object obj) {
        MyLogUtil.d("showPlayerLength() code = " + code + "; obj = " + obj);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadDialog.dismiss(mContext);
                Logger.e(obj.toString());
                currentSecond = 0;
                playerTime = 0;
            }
        });
    }

    @Override
    public void showCollection(int code, Object obj) {
        MyLogUtil.d("showCollection() code = " + code + "; obj = " + obj);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadDialog.dismiss(mContext);
                // A successful favourite only sets the highlighted icon; this code has no path
                // that clears it after success.
                imgShoucang.setBackgroundResource(R.mipmap.shoucanglanse);
                ToastUtil.showShort(mContext, "收藏成功");
            }
        });
    }

    @Override
    public void showErrorCollection(int code, Object obj) {
        MyLogUtil.d("showErrorCollection() code = " + code + "; obj = " + obj);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadDialog.dismiss(mContext);
                // On failure the icon goes back to its normal state and the server's message is
                // shown.
                imgShoucang.setBackgroundResource(R.mipmap.top_shoucang_normal);
                ToastUtil.showShort(mContext, obj + "");
            }
        });
    }

    @Override
    public void setPresenter(CourseDetailsContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public String videoId() {
        return videoId;
    }

    @Override
    public String topicId() {
        return topicId;
    }

    @Override
    public int length() {
        return playerTime;
    }

    @Override
    public void showAddCartItems(int code, Object obj) {
        MyLogUtil.d("showAddCartItems() code = " + code + "; obj = " + obj);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadDialog.dismiss(mContext);
                ToastUtil.customToastGravity(mContext, "添加成功，在购物车等你～", 0, Gravity.CENTER, 0, 0);
            }
        });
    }

    @Override
    public void showErrorAddCartItems(int code, Object obj) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Every error code dismisses the loading dialog and shows its message.
                LoadDialog.dismiss(mContext);
                ToastUtil.showShort(mContext, obj + "");

            }
        });
    }

    /**
     * true only raises the pause flag, and the running chain stops on its next tick. false clears
     * the flag, removes any queued tick and posts one after a second. Without that removal, two
     * calls in a row would run two chains and add 2000 per second.
     */
    private void isPlayerTime(boolean b) {
        MyLogUtil.d("isPlayerTime() b = " + b);
        if (b) {
            isTimePause = true;
        } else {
            isTimePause = false;
            mhandle.removeCallbacks(timeRunable);
            mhandle.postDelayed(timeRunable, 1000);
        }
    }

    /**
     * Handles a video picked in the course list. For a paid video (isFree "2") in a course that is
     * not bought, and with the global flag not set, it only shows a toast. Otherwise it updates
     * url, title, id and length labels, sets up the player with the new address, and reports the
     * time watched on the previous video.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {


        @Override
        public void onReceive(Context context, Intent intent) {
            MyLogUtil.d("onReceive()");
            isFree = intent.getStringExtra("isFree");
            MyLogUtil.d("onReceive() isFree = " + isFree);
            if (isFree.equals("2") && model.getBbsTopicView().getIsBuy() == 0) {
                if (!ApplicationUtil.isBuy) {
                    ToastUtil.customToastGravity(mContext, "课程未购买，只可观看免费视频", 0, Gravity.CENTER, 0, 0);
                    return;
                }
            }
            url = intent.getStringExtra("url");
            videoTitle = intent.getStringExtra("title");
            videoId = intent.getStringExtra("videoId");
            videoLength = intent.getStringExtra("length");
            videoLengthSecond = intent.getStringExtra("videoLengthSecond");
            tvTime.setText(videoLength + ":" + videoLengthSecond);
            tvTitle.setText(videoTitle);
            // Message 0 swaps the fragment and fetches danmaku again, which ends in initPlayer for
            // the new video.
            handler.sendEmptyMessage(0);
            if (mDanmakuVideoPlayer != null) {
                mDanmakuVideoPlayer.setUp(url, true, null, videoTitle);
                // The counters still hold the previous video's time here; they are reset in
                // showPlayerLength once the report is accepted.
                isPlayerTime(true);
                playerTime = (int) (currentSecond / 1000);
                mPresenter.getLength();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(MyEventMessage message) {
        int msgType = message.getMsgType();
        // Only type 1005 carrying the text "success" triggers a reload, which leads back to
        // showResult and refreshes the purchase and favourite state.
        if (msgType == 1005) {
            boolean empty = MyCommonUtils.isEmptyString(message.getMessage());
            if (!empty && "success".equals(message.getMessage())) {
                mPresenter.getData();
            }
        }
    }

    @Override
    public void loadData() {

    }
}
