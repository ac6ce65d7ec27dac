/*
 * Shows one teacher course: it reads the course id and cover URL from the launching intent, asks
 * the presenter for the course detail, and fills the header, a detail fragment and a downloadable
 * courseware list from the reply. A danmaku video player plays whatever item a broadcast selects,
 * and document items are opened through a viewer activity instead. The detail result stored in
 * model must arrive before downloading, broadcast playback or sending danmaku can work.
 * downloadList is shared with the popup adapter, and a one-second Handler tick adds watched time
 * to currentSecond, started and stopped through isPlayerTime.
 */
package com.selritor.teacher.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.selritor.R;
import com.selritor.base.MyBaseActivity;
import com.selritor.entity.MyVideoBean;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.entity.StorageBean;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.contract.TeacherContract;
import com.selritor.mvp.model.PlayerVideoUrlModel;
import com.selritor.mvp.model.TeacherCourseDetailBean;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.presenter.TeacherPresenter;
import com.selritor.study.activity.CacheManagementActivity;
import com.selritor.study.adapter.PopupwindowCourseCacheAdapter;
import com.selritor.study.fragment.VideoCourseFragmentNew;
import com.selritor.teacher.fragment.TeacherDetailsFragment;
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

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.os.Environment.MEDIA_MOUNTED;

/**
 * Implements the EasyPermissions callbacks so a storage grant can resume the pending download, and
 * TeacherContract.View so the presenter can deliver the detail and favourite results by URL.
 */
public class TeacherCourseDetailsActivity extends MyBaseActivity implements
        EasyPermissions.PermissionCallbacks, TeacherContract.View {

    @BindView(R.id.iv_top_bar_backBtn)
    ImageView backBtnIv;

    @BindView(R.id.tv_top_bar_title)
    TextView     titleTv;
    @BindView(R.id.mDanmakuVideoPlayer)
    DanmakuVideoPlayer videoPlayDvp;

    @BindView(R.id.include_course_detail_topBar)
    ConstraintLayout topBarLayout;
    @BindView(R.id.tv_title)
    TextView         videoTitleTv;
    @BindView(R.id.tv_type_class)
    TextView         videoTypeTv;
    @BindView(R.id.tv_study_number)
    TextView         videoStudyNumberTv;
    @BindView(R.id.tv_course_xiazai_size)
    TextView         videoDownloadNumberTv;

    @BindView(R.id.img_xiazai)
    ImageView videoDownloadIv;
    @BindView(R.id.img_shoucang)
    ImageView videoFavoriteIv;
    @BindView(R.id.img_zhuanfa)
    ImageView videoShareIv;
    @BindView(R.id.tv_time)
    TextView  videoTimeTv;

    @BindView(R.id.fragment)
    FrameLayout otherViewLayout;

    /**
     * Comes from the "param1" intent extra and is used twice: as the player's thumbnail and as an
     * argument to the detail fragment.
     */
    private String imgUrl = "";// 视频封面

    /**
     * Set true only in onPrepared; it gates rotation handling in onConfigurationChanged and the
     * player release in onDestroy.
     */
    private boolean isPlay = false;
    /**
     * Mirrors the activity lifecycle: true after onPause, false after onResume, so rotation is
     * ignored while the screen is in the background.
     */
    private boolean isPause;

    private OrientationUtils orientationUtils;

    /**
     * Derived as currentSecond / 1000 and then reset, e.g. currentSecond 7000 gives 7.
     */
    private int playerTime = 0;// 当前播放时间 second

    private TeacherPresenter mPresenter;
    /**
     * Stays null until the detail request returns code 200, so every path that reads it runs only
     * after that reply.
     */
    private TeacherCourseDetailBean model;

    /**
     * Rebuilt from scratch on a worker thread by getCacheSize; only its size is shown, in
     * tv_cache_number.
     */
    private List<MyVideoBean>    currentUserDownloadList;// 当前用户已下载的数据
    private MyBroadcastReceiver  mMyBroadcastReceiver;
    /**
     * Read from SPUtils under "phone", falling back to "Tourist"; a download record belongs to
     * this user when its file path contains this value.
     */
    private String               currentUserPhone;
    private PopupwindowCourseCacheAdapter mPopupAdapter;

    private CommonPopupWindow popupWindow;
    private StorageBean       mSdCardStorageBean;
    private StorageBean       mFuselageStorageBean;
    /**
     * Null until the cache popup is inflated the first time, so cache counts computed earlier are
     * not displayed.
     */
    private TextView tv_cache_number;
    /**
     * Together with fileName, filled by a popup item click just before the single-item permission
     * request, so downloadVideo can pick them up after the grant.
     */
    private String mDownLoadUrl;
    private String fileName;
    /**
     * The two request codes travel through EasyPermissions and back into downloadVideo, where they
     * choose between queueing every item (ALL) and only the clicked one (ONE).
     */
    private int    STORAGE_REQUEST_CODE_ALL = 123;
    private int    STORAGE_REQUEST_CODE_ONE = 124;
    /**
     * The same list instance is handed to the popup adapter, so getDownloadData's clear-and-refill
     * and setThere on an item show up there after notifyDataSetChanged.
     */
    private List<PlayerVideoUrlModel> downloadList = new ArrayList<>();
    private String id;
    private String isFree;
    /**
     * playUrl, videoTitle and videoId are unassigned until a broadcast selects an item; videoId is
     * what sendDanmaku reports as the video id.
     */
    private String playUrl;
    private String videoTitle;
    private String videoId;

    @Override
    protected int getContentView() {
        return R.layout.activity_course_details_new;
    }

    @Override
    protected void initData() {
        // Created first because sendGetCourseDetailCmd at the end of this method uses it.
        mPresenter = new TeacherPresenter(this);

        id = getIntent().getStringExtra("id");
        imgUrl = getIntent().getStringExtra("param1");

        backBtnIv.setOnClickListener(v -> finish());
        videoFavoriteIv.setVisibility(View.GONE);

        videoDownloadIv.setOnClickListener(v -> {
            // Taps made before the detail has arrived are ignored.
            if (null != model) {
                // Either the course reports itself purchased or the shared flag is set; the flag
                // is reset below and later copied from the model in showResultUrl.
                if (model.isPurchase() || ApplicationUtil.isBuy) {
                    // 下载至本地
                    initPopup(videoDownloadIv);
                } else {
                    ToastUtil.showShort(mContext, "视频需购买后才可下载");
                }
            }
        });
        videoShareIv.setOnClickListener(v -> {
            // 分享
            DialogShare.share(mContext, getSupportFragmentManager());
        });

        currentUserPhone = (String) SPUtils.get(mContext, "phone", "Tourist");
        // Clears the shared purchase flag so a value left by another screen does not unlock this
        // course before its own detail is loaded.
        ApplicationUtil.isBuy = false;

        mMyBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(VideoCourseFragmentNew.VIDEO_COURSE_FRAGMENT);
        // The permission argument restricts delivery to senders holding that custom permission;
        // the receiver is unregistered in onDestroy.
        registerReceiver(mMyBroadcastReceiver, intentFilter,
                "com.selritor.custom.permission", null);

        initPlayer();

        // At this point the popup has not been built, so this only fills currentUserDownloadList;
        // the count is shown later when initPopupData calls it again.
        getCacheSize();
        sendGetCourseDetailCmd();
    }

    /**
     * 获取课程详情
     */
    private void sendGetCourseDetailCmd() {
        // The loading dialog shown here is dismissed in showResultUrl or showErrorUrl, and also by
        // onResume.
        LoadDialog.show(this);
        mPresenter.getCourseDetail(id);
    }

    /**
     * 初始化播放器
     */
    private void initPlayer() {
        // Looks the player up again by the same id as the bound field and overwrites it with the
        // result.
        videoPlayDvp = findViewById(R.id.mDanmakuVideoPlayer);

        videoPlayDvp.setShrinkImageRes(R.drawable.custom_shrink);
        videoPlayDvp.setEnlargeImageRes(R.drawable.custom_enlarge);

        // playUrl and videoTitle have not been assigned yet at this point; the broadcast receiver
        // calls setUp again once an item is chosen.
        videoPlayDvp.setUp(playUrl, true, null, videoTitle);

        ImageView coverImageView = new ImageView(this);
        coverImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // An IllegalArgumentException from the loader is only logged, and the player keeps the
        // empty cover view.
        try {
            GlideImageLoader.loadImage(mContext, imgUrl, coverImageView);
        } catch (IllegalArgumentException e) {
            Logger.e(e.toString());
        }
        videoPlayDvp.setThumbImageView(coverImageView);

        resolveNormalVideoUI();

        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, videoPlayDvp);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);

        // Orientation helper is created disabled and only enabled in onPrepared, so the screen
        // cannot rotate before a video is playing.
        videoPlayDvp.setIsTouchWiget(true);
        //关闭自动旋转
        videoPlayDvp.setRotateViewAuto(false);
        videoPlayDvp.setLockLand(false);
        videoPlayDvp.setShowFullAnimation(false);
        videoPlayDvp.setNeedLockFull(true);

        //设置全屏按键功能
        videoPlayDvp.getFullscreenButton().setOnClickListener(v -> {
            MyLogUtil.d("mDanmakuVideoPlayer fullScreenBtn click()");

            // The orientation helper is resolved before the fullscreen window is opened so both
            // agree on the new orientation.
            orientationUtils.resolveByClick();

            //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
            videoPlayDvp.startWindowFullscreen(mContext, true, true);
        });

        // Play, start and resume callbacks restart the watch-time tick through
        // isPlayerTime(false); stop, pause and completion stop it with isPlayerTime(true).
        videoPlayDvp.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                MyLogUtil.d("onPrepared() url = " + url);
                //开始播放了才能旋转和全屏
                orientationUtils.setEnable(true);
                // Marks the player as started so onConfigurationChanged and onDestroy act on it.
                isPlay = true;
                // The danmaku source is attached only once the video is prepared.
                getDanmu();
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                MyLogUtil.d("onAutoComplete() url = " + url);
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
                // ll_danmaku is a static view on DanmakuVideoPlayer; it is shown only in
                // fullscreen and hidden again on leaving it.
                if (DanmakuVideoPlayer.ll_danmaku != null) {
                    DanmakuVideoPlayer.ll_danmaku.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                MyLogUtil.d("onQuitFullscreen() url = " + url);
                Logger.e("退出全屏");
                if (orientationUtils != null) {
                    // Returns the screen to portrait when fullscreen is left.
                    orientationUtils.backToProtVideo();
                }
                if (DanmakuVideoPlayer.ll_danmaku != null) {
                    DanmakuVideoPlayer.ll_danmaku.setVisibility(View.GONE);
                }
            }

            //暂停按钮的点击事件
            @Override
            public void onClickStopFullscreen(String url, Object... objects) {
                super.onClickStopFullscreen(url, objects);
                MyLogUtil.d("onClickStopFullscreen() url = " + url);
                isPlayerTime(true);
            }

            //开始按钮的点击事件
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
                // A fresh start from the start icon zeroes both counters before the tick resumes,
                // so time from the previous item is not carried over.
                playerTime = 0; currentSecond = 0;
                isPlayerTime(false);
                mhandle.postDelayed(timeRunable,1000);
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
        // Enables the danmaku view's drawing cache.
        videoPlayDvp.getDanmakuView().enableDanmakuDrawingCache(true);
        videoPlayDvp.setLockClickListener((view, lock) -> {
            MyLogUtil.d("mDanmakuVideoPlayer long click()");
            //配合下方的onConfigurationChanged
            if (orientationUtils != null) {
                // While the screen is locked the orientation helper is disabled, so the rotation
                // handled in onConfigurationChanged cannot change the view.
                orientationUtils.setEnable(!lock);
            }
        });

        videoPlayDvp.getBackButton().setOnClickListener(v->{
            MyLogUtil.d("mDanmakuVideoPlayer backBtn click()");
            // Stops the tick before leaving so no further time is counted.
            isPlayerTime(true);
            finish();
        });

        // Registered as a static listener on DanmakuVideoPlayer. Sending pauses the tick and the
        // video, then opens the input dialog; addDanmaku resumes both after a successful post.
        DanmakuVideoPlayer.setmSendDanmaKuListener((view,
                                                    danmaKuContext,
                                                    danmaKuView,
                                                    danmaKuEditText) -> {
            /**
             * 发送弹幕
             */
            MyLogUtil.d("sendDanmaKu()");
            isPlayerTime(true);
            videoPlayDvp.onVideoPause();

            NiceDialogSendDanmakuUtils dialogUtils = NiceDialogSendDanmakuUtils
                    .newInstance(NiceDialogSendDanmakuUtils.TYPE_DANMAKU, this);
            dialogUtils.show(getSupportFragmentManager());
            dialogUtils.setMtvReplyListener((baseNiceDialog, replyETV) -> {
                String replyContent = replyETV.getText().toString().trim();
                // Empty or whitespace-only input keeps the dialog open and only shows a toast.
                if (TextUtils.isEmpty(replyContent)) {
                    ToastUtil.showShort(mContext, "内容不能为空");
                } else {
                    baseNiceDialog.dismiss();
                    // The trimmed text is used only for the empty check; the untrimmed text is
                    // what gets posted and drawn.
                    sendDanmaku(danmaKuContext, danmaKuView, replyETV.getText().toString());
                }
            });
        });

        DanmakuVideoPlayer.setmToogleDanmakuListener(() -> {
            MyLogUtil.d("toogleDanmaku()");
            // 打开关闭弹幕
        });
    }

    /**
     * Posts the danmaku with the course id from model and the current videoId. On success it is
     * drawn locally through addDanmaku; on a server error the message is toasted and the video
     * resumes. model must already be set, because its id is read when the request is built.
     */
    private void sendDanmaku(DanmakuContext mDanmakuContext, IDanmakuView mDanmakuView, String replyContent) {
        MyHttpUtil.getInstance()
                .url(Url.videosBarragesaddUrl)
                .add("topicId", "" + model.getId())// 课程id
                .add("vediosId", videoId)// 专辑视频id
                .add("content", replyContent)
                .doPost(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalMode) {
                        // The UI work in both callbacks is posted with runOnUiThread, because
                        // Android only allows view changes on the main thread.
                        runOnUiThread(() -> {
                            LoadDialog.dismiss(mContext);
                            addDanmaku(true, mDanmakuContext, mDanmakuView, replyContent);
                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel model) {
                        runOnUiThread(() -> {
                            LoadDialog.dismiss(mContext);
                            ToastUtil.showShort(mContext, model.getMessage());
                            videoPlayDvp.onVideoResume();
                        });
                    }
                });

    }

    /**
     * Delay offset for locally sent danmaku, in milliseconds; it starts at 500 and grows by 500
     * per send.
     */
    private int time = 500;

    /**
     * 增加弹幕
     */
    private void addDanmaku(boolean islive,
                            DanmakuContext mDanmakuContext,
                            IDanmakuView mDanmakuView,
                            String replyContent) {
        // Incremented before use, so the first danmaku gets 1000 ms, the second 1500 ms, the third
        // 2000 ms.
        time += 500;
        BaseDanmaku danmu = mDanmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);// 滚动弹幕
        // If the factory yields nothing or there is no view, nothing is drawn and the method
        // returns.
        if (danmu == null || mDanmakuView == null) {
            return;
        }

        danmu.text = replyContent;
        danmu.padding = 5;
        // Priority 8 marks it as a locally sent danmaku that must always be shown.
        danmu.priority = 8; // 一定会显示, 一般用于本机发送的弹幕
        danmu.isLive = islive;
        // Scheduled relative to the danmaku clock, e.g. a current time of 20000 ms with a third
        // send (offset 2000) places it at 22000 ms.
        danmu.setTime(mDanmakuView.getCurrentTime() + time);
        danmu.textSize = 60f;
        danmu.textColor = Color.WHITE;

        mDanmakuView.addDanmaku(danmu);

        // Restarts the tick and the video that the send listener paused.
        isPlayerTime(false);
        videoPlayDvp.onVideoResume();
    }

    /**
     * 获取弹幕
     */
    private void getDanmu() {
        // Builds an android.resource URI for this package, wraps its string form as a File, and
        // hands it to the current player, which may be the fullscreen instance.
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/2131689472");
        File file = new File(String.valueOf(uri));
        ((DanmakuVideoPlayer) videoPlayDvp.getCurrentPlayer()).setDanmaKuStream(file);
    }

    /**
     * Makes the title and back button visible on the inline player.
     */
    private void resolveNormalVideoUI() {
        //增加title
        videoPlayDvp.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayDvp.getBackButton().setVisibility(View.VISIBLE);
    }

    private Handler mhandle = new Handler();
    private boolean isTimePause = false;
    private long currentSecond = 0;// 当前播放时间
    /**
     * Each run adds 1000 ms to currentSecond and posts itself again one second later, but only
     * while isTimePause is false; e.g. five ticks give 5000.
     */
    private Runnable timeRunable = new Runnable() {
        @Override
        public void run() {
            if (!isTimePause) {
                currentSecond += 1000;
                mhandle.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Passing true only sets the flag, so the next queued run stops reposting; passing false
     * clears the flag and posts a new run one second later.
     */
    private void isPlayerTime(boolean isPauseRes){
        if (isPauseRes) {
            isTimePause = true;
        } else {
            isTimePause = false;
            mhandle.postDelayed(timeRunable,1000);
        }
    }

    /**
     * 获取当前用户已下载数据的大小
     */
    private void getCacheSize() {
        // Runs on a worker thread because it reads every download record and extracts a thumbnail
        // for each one that matches the user.
        new Thread( ()->{
            currentUserDownloadList = new ArrayList<>();
            List<Progress> allData = DownloadManager.getInstance().getAll();
            Progress mProgress;
            for (int i = 0; i < allData.size(); i++) {
                mProgress = allData.get(i);
                String path = mProgress.filePath;
                // Records whose file path does not contain the current user's phone value are
                // skipped.
                if (path.contains(currentUserPhone)) {
                    MyVideoBean mBean = new MyVideoBean();
                    mBean.setBitmap(VideoUtils.getVideoThumbnail(path));
                    mBean.setSize(mProgress.totalSize);
                    mBean.setTitle(mProgress.fileName);
                    currentUserDownloadList.add(mBean);
                }
            }
            if (null != tv_cache_number) {
                int cacheCount = currentUserDownloadList.size();
                // The count is copied into a local so the lambda can capture it, and the text is
                // set on the UI thread.
                runOnUiThread(() -> tv_cache_number.setText(cacheCount + ""));
            }
        }).start();
    }

    /**
     * A new popup is built on every tap. getDownloadData runs first so the adapter created in
     * initPopupData sees the fresh list, and tv_cache_number is bound before initPopupData
     * triggers getCacheSize so the count can be displayed.
     */
    private void initPopup(ImageView anchor) {
        MyLogUtil.d("initPopup()");
        getDownloadData();
        View customView = LayoutInflater.from(mContext)
                .inflate(R.layout.popupwindow_course_cache_list, null, false);
        ImageView cancelImg = customView.findViewById(R.id.img_cancel);
        // 取消弹窗
        cancelImg.setOnClickListener(v -> popupWindow.dismiss());

        TextView tv_cache_all = customView.findViewById(R.id.tv_cache_all);
        TextView tv_storage = customView.findViewById(R.id.tv_storage);
        // Fills the free-space label before the popup is shown.
        setCacheSizeShow(tv_storage);

        tv_cache_all.setOnClickListener(v -> {
            // 全部缓存
            requestWriteExternalStoragePermissions(STORAGE_REQUEST_CODE_ALL);
        });

        LinearLayout ll_cache_management = customView.findViewById(R.id.ll_cache_management);
        ll_cache_management.setOnClickListener(v -> {
            // 缓存管理
            popupWindow.dismiss();
            startActivity(CacheManagementActivity.class);
        });
        tv_cache_number = customView.findViewById(R.id.tv_cache_number);

        initPopupData(customView);

        popupWindow = new CommonPopupWindow.Builder(mContext)
                .setView(customView)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT,
                        PhoneHighWideMobileUtil.getHeight(mContext)-500)
                .setOutsideTouchable(false)
                .create();

        // Gravity 80 is Gravity.BOTTOM, so the popup is anchored to the bottom of the window.
        popupWindow.showAtLocation(anchor, 80, 0, 0);

        // The lambda parameters have the same names as the fields, so they are stored with this.
        // The item is marked as present before the permission result is known.
        mPopupAdapter.setmOnItemClickListener((mDownLoadUrl, fileName, position) -> {
            this.mDownLoadUrl = mDownLoadUrl;
            this.fileName = fileName;
            if (null != downloadList) {
                PlayerVideoUrlModel itemBean = downloadList.get(position);
                itemBean.setThere(true);
            }
            requestWriteExternalStoragePermissions(STORAGE_REQUEST_CODE_ONE);
        });
    }

    /**
     * 申请读写权限
     */
    private void requestWriteExternalStoragePermissions(int requestCode) {
        // When WRITE is not granted, both storage permissions are checked and, if any is missing,
        // requested with the given code so onPermissionsGranted can resume the matching download.
        // A denial does nothing.
        if (ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            String[] perms = {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(this, perms)) {// 检查权限
                downloadVideo(requestCode);
            } else {
                EasyPermissions.requestPermissions(this, "需授权", requestCode, perms);
            }
        } else {
            downloadVideo(requestCode);
        }
    }

    private void initPopupData(View customView) {
        MyLogUtil.d("initPopupData()");
        // The download helper is initialised before the adapter or any download request uses it.
        OkDownloadUtils.getInit(mContext);
        RecyclerView mRecyclerView = customView.findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        mPopupAdapter = new PopupwindowCourseCacheAdapter(R.layout.item_popupwindow_course_cache_list,
                downloadList);
        mRecyclerView.setAdapter(mPopupAdapter);
        mPopupAdapter.notifyDataSetChanged();

        // Refreshes the cache count now that tv_cache_number is bound.
        getCacheSize();
    }

    /**
     * 获取下载链接
     */
    private void getDownloadData() {
        MyLogUtil.d("getDownloadData()");
        // Without a loaded model the list is left unchanged.
        if (null == downloadList || null == model) return;
        downloadList.clear();
        List<Progress> progressList = DownloadManager.getInstance().getAll();
        Logger.e("progressList=" + progressList.size());
        for (int i = 0; i < model.getCoursewareFileList().size(); i++) {
            PlayerVideoUrlModel mUrlModel = new PlayerVideoUrlModel();

            // Entry i is marked as already there only when a download record for the same URL
            // has a file path containing the current user's phone.
            boolean there = false;
            for (Progress mProgress : progressList) {
                String path = mProgress.filePath;
                MyLogUtil.d("getDownloadData() path = " + path + "; curUsePhone = " + currentUserPhone);
                if (path != null && path.contains(currentUserPhone)
                        && TextUtils.equals(model.getCoursewareFileList().get(i).getPath(), mProgress.url)) {
                    there = true;
                    break;
                }
            }
            mUrlModel.setThere(there);
            mUrlModel.setUrl(model.getCoursewareFileList().get(i).getPath());
            mUrlModel.setTitle(model.getCoursewareFileList().get(i).getName());
            downloadList.add(mUrlModel);
        }
    }

    /**
     * Sorts the mounted volumes into removable and built-in; if several of a kind exist, the last
     * one wins. It then shows the free space of the volume whose path prefixes the user's download
     * folder. Because the built-in volume is checked second, it wins when both match, and the text
     * stays empty when neither does.
     */
    private void setCacheSizeShow(TextView tv_storage) {
        MyLogUtil.d("setCacheSizeShow()");
        // 当前用户下载缓存文件路径
        String currentUserDownloadFolder = StorageUtils.getCurrentUserDownloadFolder(mContext);
        // Without a download folder the label shows a placeholder and no volume is inspected.
        if (TextUtils.isEmpty(currentUserDownloadFolder)) {
            tv_storage.setText("剩余--");
            return;
        }
        String usedSize = "";
        // 获取所有可获取到的文件存储路径
        List<StorageBean> mData = StorageUtils.getStorageData(mContext);

        for (int i = 0; i < mData.size(); i++) {
            StorageBean mStorageBean = mData.get(i);
            String mounted = mStorageBean.getMounted();
            if (MEDIA_MOUNTED.equals(mounted)) {
                if (mStorageBean.getRemovable()) {
                    mSdCardStorageBean = mStorageBean;
                } else {
                    mFuselageStorageBean = mStorageBean;
                }
            }
        }

        String sdCardPath = "";
        if (null != mSdCardStorageBean) {
            sdCardPath = mSdCardStorageBean.getPath();
            if (!TextUtils.isEmpty(sdCardPath)) {
                if (currentUserDownloadFolder.startsWith(sdCardPath)) {
                    mSdCardStorageBean.getTotalSize();
                    usedSize = "剩余" + CacheUtil.getFormatSize(mSdCardStorageBean.getAvailableSize());
                }
            }
        }

        if (null != mFuselageStorageBean) {
            String mPath = mFuselageStorageBean.getPath();
            if (!TextUtils.isEmpty(mPath)) {
                // E.g. a folder "/storage/emulated/0/app/x" under a built-in path
                // "/storage/emulated/0" shows that volume's available space.
                if (currentUserDownloadFolder.startsWith(mPath)) {
                    mFuselageStorageBean.getTotalSize();
                    usedSize = "剩余" + CacheUtil.getFormatSize(mFuselageStorageBean.getAvailableSize());
                }
            }
        }

        tv_storage.setText(usedSize);
    }

    /**
     * Queues an OkDownload task keyed by the download folder plus the file URL and saved under
     * fileName. On finish the loading dialog is closed and the file is opened; on error a toast is
     * shown. The caller shows the dialog beforehand.
     */
    private void downlaodFile(String fileUrl, String fileName) {
        String vidPath = StorageUtils.getCurrentUserDownloadFolder(this);
        GetRequest<File> request = OkGo.get(fileUrl);
        OkDownload
                .request(vidPath + fileUrl, request)
                .fileName(fileName)
                .save()
                .register(new DownloadListener("downloadOpenFile") {
                    @Override
                    public void onStart(Progress progress) {
                    }

                    @Override
                    public void onProgress(Progress progress) {

                    }

                    @Override
                    public void onError(Progress progress) {
                        LoadDialog.dismiss(TeacherCourseDetailsActivity.this);
                        ToastUtil.showShort(TeacherCourseDetailsActivity.this, "文件打开失败");
                    }

                    @Override
                    public void onFinish(File file, Progress progress) {
                        LoadDialog.dismiss(TeacherCourseDetailsActivity.this);
                        openFile(file, fileName);
                    }

                    @Override
                    public void onRemove(Progress progress) {

                    }
                })
                .start();
    }

    /**
     * Chooses the MIME type from the file name's ending for doc, docx, ppt, pptx and pdf. On API
     * 24 and above it uses a FileProvider content URI, otherwise a file URI. Any other ending
     * leaves intent null, and no activity is started.
     */
    private void openFile(File file, String fileName) {
        Intent intent = null;
        if (fileName.endsWith("doc")) {//DOC文档
            intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //设置intent的data和Type属性
            Uri uri = Build.VERSION.SDK_INT >= 24
                    ? FileProvider.getUriForFile(this, "com.selritor.provider", file) : Uri.fromFile(file);
            intent.setDataAndType(uri, "application/msword");
        } else if (fileName.endsWith("docx")) {//DOCX文档
            intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //设置intent的data和Type属性
            Uri uri = Build.VERSION.SDK_INT >= 24
                    ? FileProvider.getUriForFile(this, "com.selritor.provider", file) : Uri.fromFile(file);
            intent.setDataAndType(uri, "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        } else if (fileName.endsWith("ppt")) { //PPT文档
            intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //设置intent的data和Type属性
            Uri uri = Build.VERSION.SDK_INT >= 24
                    ? FileProvider.getUriForFile(this, "com.selritor.provider", file) : Uri.fromFile(file);
            intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
        } else if (fileName.endsWith("pptx")) {//PPTX文档
            intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //设置intent的data和Type属性
            Uri uri = Build.VERSION.SDK_INT >= 24
                    ? FileProvider.getUriForFile(this, "com.selritor.provider", file) : Uri.fromFile(file);
            intent.setDataAndType(uri, "application/vnd.openxmlformats-officedocument.presentationml.presentation");
        } else if (fileName.endsWith("pdf")) {//pdf
            intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //设置intent的data和Type属性。
            Uri uri = Build.VERSION.SDK_INT >= 24
                    ? FileProvider.getUriForFile(this, "com.selritor.provider", file) : Uri.fromFile(file);
            intent.setDataAndType(uri, "application/pdf");
        }
        if (intent != null) {
            // Grants the viewer read access to the content URI for this launch.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        }
    }

    @Override
    public void showResult(int code, Object result) {

    }

    /**
     * Dispatches on the request URL. For the detail reply it fills the header, rebuilds the
     * download list, copies the purchase state into the shared flag and shows the detail fragment.
     * Any non-200 code is expected to carry a NormalModel message.
     */
    @Override
    public void showResultUrl(String url, int code, Object result) {
        if (url.equals(Url.getTeacherCourseDetail)) {
            runOnUiThread(() -> {
                LoadDialog.dismiss(TeacherCourseDetailsActivity.this);
                if (code == 200) {
                    model = (TeacherCourseDetailBean) result;
                    if (null != model) {
                        videoTypeTv.setText("#" + CommonUtils.ifNullReplace(model.getCourseTitle()));
                        videoStudyNumberTv.setText("已学习" + model.getStudyNum() + "人");// 学习人数

                        // 获取文件名及下载链接
                        getDownloadData();

                        ApplicationUtil.isBuy = model.isPurchase();

                        // commitAllowingStateLoss lets the transaction run even if the reply
                        // arrives after the activity state has been saved.
                        getSupportFragmentManager()
                                .beginTransaction()
                                .replace(R.id.fragment, TeacherDetailsFragment.newInstance(imgUrl, model))
                                .commitAllowingStateLoss();
                    }
                } else {
                    NormalModel mNormalModel = (NormalModel) result;
                    ToastUtil.showShort(TeacherCourseDetailsActivity.this, mNormalModel.getMessage());
                }
            });
        } else if (url.equals(Url.addRecordsAll)) {
            runOnUiThread(() -> {
                LoadDialog.dismiss(TeacherCourseDetailsActivity.this);
                if (code == 200) {
                    // A 200 reply to the favourite request switches the icon to the selected
                    // state.
                    videoFavoriteIv.setImageResource(R.mipmap.shoucanglanse);
                    ToastUtil.showShort(mContext, "收藏成功");
                } else {
                    ToastUtil.showShort(TeacherCourseDetailsActivity.this, ((NormalModel) result).getMessage());
                }
            });
        }
    }

    @Override
    public void showErrorUrl(String url, int code, String error) {
        runOnUiThread(() -> {
            LoadDialog.dismiss(mContext);
            if (url.equals(Url.addRecordsAll)) {
                // A failed favourite request puts the icon back to its normal image.
                videoFavoriteIv.setImageResource(R.mipmap.top_shoucang_normal);
            }
            ToastUtil.showShort(TeacherCourseDetailsActivity.this, error);
        });
    }

    @Override
    public void setPresenter(BaseListContract.Presenter presenter) {

    }

    @Override
    public void showError(int code, String error) {

    }

    /**
     * Accepts an item only when the course is purchased. The title's ending decides whether it is
     * a video to load into the player or a document to open.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (model.isPurchase() || ApplicationUtil.isBuy) {
                videoTitle = intent.getStringExtra("title");
                playUrl = intent.getStringExtra("url");

                // E.g. "lesson1.mp4" is a video and "notes.pdf" is a file; any other ending
                // matches neither branch, and the broadcast is ignored.
                boolean isVideo = videoTitle.endsWith(".mp4") || videoTitle.endsWith(".mkv");
                boolean isFile = videoTitle.endsWith("doc") || videoTitle.endsWith("docx")
                        || videoTitle.endsWith("ppt") || videoTitle.endsWith("pptx")
                        || videoTitle.endsWith("pdf");// 文件

                if (isVideo) {
                    videoId = intent.getStringExtra("videoId");
                    videoTitleTv.setText(videoTitle);

                    if (videoPlayDvp != null) {
                        videoPlayDvp.setUp(playUrl, true, null, videoTitle);

                        // Switching videos stops the tick, and the time is then cleared so the new
                        // video starts counting from zero.
                        isPlayerTime(true);
                        playerTime = (int) (currentSecond / 1000);
                        currentSecond = 0; playerTime = 0;
                    }
                } else if (isFile) {
                    // 文件
                    File fileHint = new File("/storage/emulated/0/download/" + videoTitle);
                    // A document already present in the fixed download directory under the same
                    // name is opened directly; otherwise it is downloaded first and opened in
                    // onFinish.
                    if (fileHint.exists() && fileHint.isFile()) {
                        openFile(fileHint, videoTitle);
                    } else {
                        LoadDialog.show(TeacherCourseDetailsActivity.this);
                        downlaodFile(playUrl, videoTitle);
                    }
                }
            } else {
                ToastUtil.customToastGravity(mContext, "课程未购买，只可观看免费视频",
                        0, Gravity.CENTER, 0, 0);
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // The request code passed back here selects which download to run.
        downloadVideo(requestCode);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    /**
     * Queues every list item for ALL, or the clicked item for ONE when a URL was set, then
     * refreshes the adapter and the cache count. mPopupAdapter is set because both codes are only
     * requested from inside the popup.
     */
    private void downloadVideo(int requestCode) {
        if (STORAGE_REQUEST_CODE_ALL == requestCode) {
            for (PlayerVideoUrlModel pvum : downloadList) {
                OkDownloadUtils.sendRequest(pvum.getUrl(), pvum.getTitle());
            }
        } else if (STORAGE_REQUEST_CODE_ONE == requestCode) {
            if (!TextUtils.isEmpty(mDownLoadUrl)) {
                OkDownloadUtils.sendRequest(mDownLoadUrl, fileName);
            }
        }
        mPopupAdapter.notifyDataSetChanged();
        if (null != tv_cache_number) {
            getCacheSize();
        }
    }

    /**
     * Returns the fullscreen player when one exists, so lifecycle calls reach the instance
     * actually on screen.
     */
    private GSYVideoPlayer getCurPlay() {
        if (videoPlayDvp.getFullWindowPlayer() != null) {
            return videoPlayDvp.getFullWindowPlayer();
        }
        return videoPlayDvp;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            // Rotation is only passed on after a video is prepared and while the activity is in
            // the foreground.
            videoPlayDvp.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    @Override
    protected void onPause() {
        // The current player is paused before the superclass pause, and isPause is set after it.
        if (null != videoPlayDvp && null != getCurPlay()) {
            getCurPlay().onVideoPause();
        }
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        MyLogUtil.d("onResume()");
        if (null != videoPlayDvp) {
            getCurPlay().onVideoResume();
        }
        super.onResume();
        // Also clears any loading dialog still showing when the screen comes back.
        LoadDialog.dismiss(mContext);
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        // Stops the tick and clears the counters, releases the player only if it ever started,
        // unregisters the receiver, releases the orientation listener and dismisses an open popup.
        super.onDestroy();
        Logger.e("onDestroy");
        if (videoPlayDvp != null) {
            isPlayerTime(true);
            playerTime = (int) (currentSecond/1000);
            if (playerTime > 0) { Logger.e("ok");currentSecond = 0;playerTime = 0;}

            if (isPlay) {
                getCurPlay().release();
            }
        }

        if (mMyBroadcastReceiver != null) {
            unregisterReceiver(mMyBroadcastReceiver);
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 在此接收订阅的推送消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(MyEventMessage eventMessage) {
        // A type 1005 message whose text is "success" triggers a new detail request, which
        // refreshes model and the shared purchase flag.
        if (eventMessage.getMsgType() == 1005) {
            if (!MyCommonUtils.isEmptyString(eventMessage.getMessage())
                    && "success".equals(eventMessage.getMessage())) {
                // 重新获取课程详情
                sendGetCourseDetailCmd();
            }
        }
    }

    @Override
    public void onClick(View v) {

    }
}
