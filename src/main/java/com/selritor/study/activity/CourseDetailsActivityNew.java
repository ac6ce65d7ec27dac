/*
 * Shows one course's details, plays its selected video with scrolling comment overlays, and lets
 * the user favorite, share and download the course's videos. initData wires the controls,
 * registers a receiver for switching videos, builds the player, counts the user's downloads in the
 * background, and then asks the presenter for the course details. showResultUrl fills the header
 * and picks the video to show, but sets a play URL only when the user may watch it. It then posts
 * message 0, which swaps in the details fragment and restarts comment loading. While a video
 * plays, a one-second tick counts the watched time and polls the server for new comments. The
 * watched seconds are reported when the video is switched and when the activity is destroyed.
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
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.selritor.R;
import com.selritor.base.MyBaseActivity;
import com.selritor.entity.BarrageBean;
import com.selritor.entity.BarrageBeanNew;
import com.selritor.entity.MyVideoBean;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.entity.StorageBean;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.contract.WorkContract;
import com.selritor.mvp.model.CourseDetailBean;
import com.selritor.mvp.model.PlayerVideoUrlModel;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.presenter.WorkPresenter;
import com.selritor.study.adapter.PopupwindowCourseCacheAdapter;
import com.selritor.study.fragment.CourseDetailsFragmentNew;
import com.selritor.study.fragment.VideoCourseFragmentNew;
import com.selritor.utils.ApplicationUtil;
import com.selritor.utils.CacheUtil;
import com.selritor.utils.CommonUtils;
import com.selritor.utils.GlideImageLoader;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.Logger;
import com.selritor.utils.MyCommonUtils;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;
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
 * Presenter replies come back through the WorkContract.View methods. Of these, only showResultUrl
 * and showErrorUrl do any work, and both move it onto the UI thread. The EasyPermissions callbacks
 * continue a download once storage access has been granted.
 */
public class CourseDetailsActivityNew extends MyBaseActivity implements pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks, WorkContract.View {

    /**
     * ButterKnife binds this view, and initPlayer looks it up again with findViewById before
     * configuring it.
     */
    @BindView(R.id.mDanmakuVideoPlayer)
    DanmakuVideoPlayer videoPlayDvp;
    @BindView(R.id.iv_top_bar_backBtn)
    ImageView backBtnIv;
    @BindView(R.id.tv_type_class)
    TextView videoTypeTv;
    @BindView(R.id.tv_study_number)
    TextView videoStudyNumberTv;
    @BindView(R.id.img_xiazai)
    ImageView videoDownloadIv;
    @BindView(R.id.tv_course_xiazai_size)
    TextView videoDownloadNumberTv;
    @BindView(R.id.img_shoucang)
    ImageView videoFavoriteIv;
    @BindView(R.id.img_zhuanfa)
    ImageView videoShareIv;
    @BindView(R.id.tv_title)
    TextView videoTitleTv;
    @BindView(R.id.tv_time)
    TextView videoTimeTv;
    @BindView(R.id.fragment)
    FrameLayout otherViewLayout;

    @BindView(R.id.tv_top_bar_title)
    TextView titleTv;
    @BindView(R.id.include_course_detail_topBar)
    ConstraintLayout topBarLayout;


    //下载视频列表popWindow
    private PopupwindowCourseCacheAdapter mPopupAdapter;
    /**
     * A new popup is built each time the download button opens the cache list. onDestroy dismisses
     * it if it is still showing.
     */
    private CommonPopupWindow popupWindow;
    /**
     * This view exists only after initPopup has inflated the popup. Until then it is null, which
     * is why handler message 1 and downloadVideo check it before use.
     */
    private TextView tv_cache_number;
    /**
     * The popup's item click stores the chosen video URL and name here before it asks for storage
     * permission. downloadVideo reads them when the request code is STORAGE_REQUEST_CODE_ONE.
     */
    private String mDownLoadUrl, fileName;

    //课程详情
    private CourseDetailBean model;

    /**
     * Created in initPlayer in a disabled state. It is enabled only once onPrepared reports that
     * playback can start, so rotation cannot go full screen before a video is ready.
     */
    private OrientationUtils orientationUtils;
    /**
     * isPlay turns true in onPrepared and decides whether onDestroy releases the player. isPause
     * follows onPause and onResume, so configuration changes reach the player only while it is
     * visible and has started.
     */
    private boolean isPlay, isPause;

    /**
     * getCacheSize replaces this list on a background thread with the current user's finished or
     * queued downloads. Only its size is shown, through handler message 1.
     */
    private List<MyVideoBean> currentUserDownloadList;
    /**
     * Holds the stored phone number, or "Tourist" when none is stored. Downloads count as this
     * user's when their file path contains this text.
     */
    private String currentUserPhone;
    /**
     * These describe the video currently loaded in the player. videoId keys the comment fetch,
     * comment posting and watch-time reports, so it must change only after the old video's time
     * has been reported.
     */
    private String videoTitle, videoLengthSecond, videoLength, videoId, isFree;

    /**
     * Stays null unless the user is entitled to the chosen video, in which case setUp receives no
     * playable source.
     */
    private String playUrl;
    private String imgUrl = "";//背景url

    /**
     * The course id comes from the "id" extra. It is used for the details request, favoriting and
     * the comment save path.
     */
    private String id = "";//课程id
    /**
     * setCacheSizeShow fills these and never clears them, so a volume found on an earlier call is
     * still used on a later one.
     */
    private StorageBean mSdCardStorageBean, mFuselageStorageBean;

    private MyBroadcastReceiver mMyBroadcastReceiver;
    private WorkPresenter mPresenter;

    /**
     * Whole seconds derived from currentSecond in onDestroy, for the watch-time report. Starting
     * playback and a successful report both reset it to 0.
     */
    private int playerTime = 0;
    /**
     * These request codes travel through the permission request, so the grant callback knows
     * whether to queue every video (123) or only the selected one (124).
     */
    private int STORAGE_REQUEST_CODE_ALL = 123;
    private int STORAGE_REQUEST_CODE_ONE = 124;

    /**
     * The full comment list from a fetch with maxId 0, handed to the player as one batch.
     */
    public List<BarrageBeanNew.BarragesBean> barrageBeans = new ArrayList<>();


    /**
     * The handler runs on the main thread. Message 0 follows a loaded course or a video switch.
     * Message 1 follows the background download count in getCacheSize.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Each time, a new fragment is built from the current model and background
                    // image. Allowing state loss keeps the commit from throwing if it runs after
                    // the activity has saved its state.
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.fragment, CourseDetailsFragmentNew.newInstance(imgUrl, model))
                            .commitAllowingStateLoss();
                    // Resetting the cursor makes the next fetch replace the whole comment list for
                    // the new video instead of appending to the old one.
                    maxId = 0;
                    getBarrage();
                    break;
                case 1:
                    if (tv_cache_number != null) {
                        // The list was filled on the worker thread, and the size is read here on
                        // the main thread after that thread posts this message.
                        tv_cache_number.setText(currentUserDownloadList.size() + "");
                    }
                    break;
            }
        }
    };
    /**
     * When true, the video to show comes from the launching intent's extras. Otherwise it is the
     * first entry of the course's video list.
     */
    private boolean isFromDatabase = false;

    @Override
    protected int getContentView() {
        return R.layout.activity_course_details_new;
    }

    @Override
    protected void initData() {
        mPresenter = new WorkPresenter(this);
        id = getIntent().getStringExtra("id");
        // The "param1" extra is the image URL used for the player thumbnail and passed to the
        // details fragment.
        imgUrl = getIntent().getStringExtra("param1");
        isFromDatabase = getIntent().getBooleanExtra("isFromDatabase", false);

        backBtnIv.setOnClickListener(v -> finish());
        // The loading dialog stays up until the presenter calls back. Both showErrorUrl and the
        // favorite branch of showResultUrl dismiss it.
        videoFavoriteIv.setOnClickListener(v -> {
            LoadDialog.show(this);
            mPresenter.getCollection(id);
        });
        // Nothing happens until the course details have loaded. After that, the cache popup opens
        // only for a purchased course or when the shared isBuy flag is set.
        videoDownloadIv.setOnClickListener(v -> {
            if (model != null) {
                if (model.isPurchase() || ApplicationUtil.isBuy) {
                    initPopup(videoDownloadIv);
                } else {
                    ToastUtil.showShort(mContext, "视频需购买后才可下载");
                }
            }
        });
        videoShareIv.setOnClickListener(v -> {
            DialogShare.share(mContext, getSupportFragmentManager());
        });

        currentUserPhone = (String) SPUtils.get(mContext, "phone", "Tourist");
        // The flag is shared through ApplicationUtil, so it is cleared here. That way another
        // course's purchase cannot unlock downloads before showResultUrl sets it for this course.
        ApplicationUtil.isBuy = false;

        mMyBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(VideoCourseFragmentNew.VIDEO_COURSE_FRAGMENT);
        // The receiver gets a video-switch broadcast only if the sender holds the named
        // permission. onDestroy unregisters it.
        registerReceiver(mMyBroadcastReceiver, intentFilter, "com.selritor.custom.permission", null);

        // Any failure while building the player is printed and swallowed, so the course details
        // are still requested.
        try {
            initPlayer();
        } catch (Exception e) {
            e.printStackTrace();
        }

        getCacheSize();

        sendGetCourseDetailCmd();
    }

    @Override
    protected void setData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (isPlay && !isPause) {
            videoPlayDvp.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    /**
     * Also called when event 1005 reports success, so the header and purchase state are fetched
     * again.
     */
    private void sendGetCourseDetailCmd() {
        LoadDialog.show(this);
        mPresenter.getCourseDetail(id);
    }

    /**
     * On first run, playUrl and videoTitle are still null here. showResultUrl later calls setUp
     * again with the real source.
     */
    private void initPlayer() {
        videoPlayDvp = findViewById(R.id.mDanmakuVideoPlayer);
        videoPlayDvp.setShrinkImageRes(R.drawable.custom_shrink);
        videoPlayDvp.setEnlargeImageRes(R.drawable.custom_enlarge);
        videoPlayDvp.setUp(playUrl, true, null, videoTitle);
        if (DanmakuVideoPlayer.ll_danmaku != null) {
            DanmakuVideoPlayer.ll_danmaku.setVisibility(View.VISIBLE);
        }
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // A load that throws IllegalArgumentException is only logged, and the player keeps the
        // empty thumbnail view.
        try {
            GlideImageLoader.loadImage(mContext, imgUrl, imageView);
        } catch (IllegalArgumentException illegalArgumentException) {
            Logger.e(illegalArgumentException.toString());
        }

        videoPlayDvp.setThumbImageView(imageView);
        //增加title
        resolveNormalVideoUI();

        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, videoPlayDvp);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);
        videoPlayDvp.setIsTouchWiget(true);
        //关闭自动旋转
        videoPlayDvp.setRotateViewAuto(false);
        videoPlayDvp.setLockLand(false);
        videoPlayDvp.setShowFullAnimation(false);
        //是否需要全屏锁定屏幕功能
        videoPlayDvp.setNeedLockFull(true);

        // Full screen is started by hand here, because automatic rotation is turned off above.
        videoPlayDvp.getFullscreenButton().setOnClickListener(v -> {
            MyLogUtil.d("mDanmakuVideoPlayer fullScreenBtn click()");
            orientationUtils.resolveByClick();
            //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
            videoPlayDvp.startWindowFullscreen(mContext, true, true);
        });

        // These callbacks drive the watch-time tick. Completion, stop and stop in full screen
        // pause it through isPlayerTime(true). Start and both resume events restart it through
        // isPlayerTime(false).
        videoPlayDvp
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        MyLogUtil.d("onPrepared() url = " + url);
                        orientationUtils.setEnable(true);
                        isPlay = true;
                        // Reloads the comment stream from the raw resource each time a video
                        // becomes ready.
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
                            orientationUtils.backToProtVideo();
                        }
                        if (DanmakuVideoPlayer.ll_danmaku != null) {
                            DanmakuVideoPlayer.ll_danmaku.setVisibility(View.VISIBLE);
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

                        // A fresh start clears the counted time, so a later report covers only
                        // this session. Resume events do not clear it and keep accumulating.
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
        videoPlayDvp.getDanmakuView().enableDanmakuDrawingCache(true);
        // While the full-screen lock is on, orientation handling is disabled. Unlocking enables it
        // again.
        videoPlayDvp.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                MyLogUtil.d("mDanmakuVideoPlayer long click()");
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        });

        // 设置返回按键功能
        videoPlayDvp.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLogUtil.d("mDanmakuVideoPlayer backBtn click()");
                // The tick is stopped before finish so that onDestroy reports a final, unchanging
                // count.
                isPlayerTime(true);
                finish();
            }
        });

        //设置发送按键功能
        DanmakuVideoPlayer.setmSendDanmaKuListener(new DanmakuVideoPlayer.SendDanmaKuListener() {
            @Override
            public void sendDanmaKu(int position, DanmakuContext mDanmakuContext, IDanmakuView mDanmakuView, String detailImageUrl) {
                //发送弹幕
                MyLogUtil.d("sendDanmaKu()");
                // Playback and the tick pause while the input dialog is open. addDanmaku resumes
                // both after the server accepts the comment, and the error path resumes the video.
                isPlayerTime(true);
                videoPlayDvp.onVideoPause();
                NiceDialogSendDanmakuUtils dialog = NiceDialogSendDanmakuUtils.newInstance(NiceDialogSendDanmakuUtils.TYPE_DANMAKU, CourseDetailsActivityNew.this);
                dialog.show(getSupportFragmentManager());
                dialog.setMtvReplyListener(new NiceDialogSendDanmakuUtils.tvReplyListener() {
                    @Override
                    public void onTvReply(BaseNiceDialog dialog, EditText etContent) {
                        // Blank or whitespace-only text is rejected with a toast and the dialog
                        // stays open. Otherwise the untrimmed text is sent.
                        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                            ToastUtil.showShort(mContext, "内容不能为空");
                        } else {
                            dialog.dismiss();
                            sendDanmaku(mDanmakuContext, mDanmakuView, etContent.getText().toString());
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

    /**
     * Created with the activity on the main thread, so timeRunable ticks there and can touch views
     * and fields without locking.
     */
    private Handler mhandle = new Handler();

    /**
     * The server's comment cursor. 0 requests the full list, and any other value asks only for
     * comments newer than the last fetch.
     */
    private int maxId = 0;

    /**
     * Fetches comments for videoId starting after maxId. Success and error both set isStatus and
     * stamp currentTime, which lets timeRunable schedule the next poll five seconds after this
     * reply.
     */
    private void getBarrage() {

        String url = Url.getTimeBarrageList;

        MyHttpUtil.getInstance()
                .url(url)
                .add("videoId", "" + videoId)
                .add("maxId", "" + maxId)
                .doGetNew(new MyHttpUtil.AfterCallback() {

                    @Override
                    public void onSuccess(NormalModel onSuccebackSpecial) {
                        runOnUiThread(() -> {
                            isStatus = true;
                            currentTime = System.currentTimeMillis();
                            if (onSuccebackSpecial != null) {
                                BarrageBeanNew barrageBean = MyJsonUtils.JsonO(onSuccebackSpecial.getData(), BarrageBeanNew.class);
                                // An empty or missing list leaves maxId unchanged, so the next
                                // poll asks again from the same cursor.
                                if (barrageBean != null && barrageBean.getBarrages() != null && barrageBean.getBarrages().size() > 0) {
                                    if (maxId == 0) {
                                        barrageBeans.clear();
                                        List<BarrageBeanNew.BarragesBean> barrages = barrageBean.getBarrages();
                                        barrageBeans.addAll(barrages);
                                        videoPlayDvp.setBarrageBeans(barrageBeans);
                                    } else {
                                        for (int i = 0; i < barrageBean.getBarrages().size(); i++) {
                                            BarrageBeanNew.BarragesBean mBarrageBean = barrageBean.getBarrages().get(i);
                                            if (mBarrageBean != null) {
                                                // Server times are in seconds. For example, a
                                                // comment at 12 is added at 12,000 ms of playback.
                                                videoPlayDvp.addDanmaku(mBarrageBean.text, mBarrageBean.time * 1000);
                                            }
                                        }
                                    }
                                    // The cursor advances only after the comments have been
                                    // applied.
                                    maxId = barrageBean.getMaxId();
                                }
                            }
                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        runOnUiThread(() -> {
                            isStatus = true;
                            currentTime = System.currentTimeMillis();
                        });
                    }
                });
    }

    /**
     * Posts the comment as JSON under "danmu" to barrage/save/{course id}/{video id}. It uses
     * white text, size 1 and position 0, with the time in whole seconds. For example, a view time
     * of 12,345 ms becomes "12". The local time and currentTime shadow the fields of the same
     * names, so polling state is untouched.
     */
    private void sendDanmaku(DanmakuContext mDanmakuContext, IDanmakuView mDanmakuView, String msg) {
        //发送到服务器
        String mUrl = Url.newBaseUrl + "barrage/save/" + id + "/" + videoId;
        BarrageBean barrageBean = new BarrageBean();
        barrageBean.color = "#FFFFFF";
        barrageBean.size = 1;
        barrageBean.position = 0;
        barrageBean.text = msg;
        long time = mDanmakuView.getCurrentTime();
        // The cast applies before the division, so the long is narrowed to int first and then
        // divided by 1000.
        int currentTime = (int) time / 1000;
        MyLogUtil.d("sendDanmaku  time: " + currentTime);
        barrageBean.time = currentTime + "";
        String danmu = gson.toJson(barrageBean);
        MyLogUtil.d("上传信息:" + danmu);
        MyHttpUtil.getInstance()
                .url(mUrl)
                .add("danmu", danmu)
                .doPostNew(new MyHttpUtil.AfterCallback() {

                    @Override
                    public void onSuccess(NormalModel onSuccebackSpecial) {

                        runOnUiThread(() -> {
                            LoadDialog.dismiss(mContext);
                            //添加弹幕
                            addDanmaku(true, mDanmakuContext, mDanmakuView, msg);
                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        runOnUiThread(() -> {
                            LoadDialog.dismiss(mContext);
                            ToastUtil.showShort(mContext, specialModel.getMessage());
                            videoPlayDvp.onVideoResume();
                        });
                    }
                });
    }

    Gson gson = new Gson();

    /**
     * Extra delay in ms before a locally sent comment appears. It grows by 500 on each send and is
     * never reset: the first send shows 1,000 ms ahead of the current time, the second 1,500 ms
     * ahead.
     */
    private int time = 500;//弹幕时间

    /**
     * Builds a right-to-left scrolling comment from the factory, with padding 5, text size 60 and
     * white text. It schedules the comment at the view's current time plus the growing offset,
     * then restarts the tick and playback paused by the send dialog.
     */
    private void addDanmaku(boolean islive, DanmakuContext mDanmakuContext, IDanmakuView mDanmakuView, String content) {
        time = time + 500;
        BaseDanmaku danmaku = mDanmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        // If the factory gives no object or the view is missing, the method returns before
        // playback and the tick are resumed.
        if (danmaku == null || mDanmakuView == null) {
            return;
        }
        danmaku.text = content;
        danmaku.padding = 5;
        danmaku.priority = 8;  // 一定会显示, 一般用于本机发送的弹幕
        danmaku.isLive = islive;
        danmaku.setTime(mDanmakuView.getCurrentTime() + time);
        danmaku.textSize = 60f;
        danmaku.textColor = Color.WHITE;
        mDanmakuView.addDanmaku(danmaku);
        isPlayerTime(false);
        videoPlayDvp.onVideoResume();
    }

    //从Raw中取弹幕
    private void getDanmu() {
        // The android.resource URI string for R.raw.comments is wrapped in a File and handed to
        // whichever player is current, inline or full screen.
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.comments);
        File file = new File(String.valueOf(uri));
        ((DanmakuVideoPlayer) videoPlayDvp.getCurrentPlayer()).setDanmaKuStream(file);
    }

    private void resolveNormalVideoUI() {
        //增加title
        videoPlayDvp.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayDvp.getBackButton().setVisibility(View.VISIBLE);
    }

    /**
     * Each tick that is not paused adds 1000 ms of watched time and schedules the next tick. A new
     * poll starts only when the last one has answered (isStatus) and more than
     * barrageIntervalSeconds have passed. For example, a reply at 10,000 ms allows a poll on the
     * first tick after 15,000 ms.
     */
    private Runnable timeRunable = new Runnable() {
        @Override
        public void run() {
            // A paused tick does not reschedule itself, so the chain stops until
            // isPlayerTime(false) posts it again.
            if (!isTimePause) {
                currentSecond = currentSecond + 1000;
                mhandle.postDelayed(this, 1000);
                long time = System.currentTimeMillis();
                if (isStatus && time > (currentTime + (barrageIntervalSeconds * 1000))) {
                    isStatus = false;
                    getBarrage();
                }
            }
        }
    };
    /**
     * Set by isPlayerTime. timeRunable checks it so that a tick already queued adds no time once
     * the timer is paused.
     */
    private boolean isTimePause = false;

    /**
     * Watched time in milliseconds, one second per tick. onDestroy, the video-switch receiver and
     * a successful report read or reset it.
     */
    private long currentSecond = 0;
    private long currentTime = 0;
    private int barrageIntervalSeconds = 5;
    /**
     * Cleared while a comment request is in flight, so two polls never overlap.
     */
    private boolean isStatus = true;

    /**
     * Removing pending callbacks first keeps at most one tick queued. Without it, each resume
     * would add another chain and count time two or more times per second.
     */
    private void isPlayerTime(boolean isPauseTime) {
        isTimePause = isPauseTime;
        mhandle.removeCallbacks(timeRunable);
        if (!isPauseTime) {
            mhandle.postDelayed(timeRunable, 1000);
        }
    }

    /**
     * The thumbnails are read from video files, so the scan runs off the main thread. Each record
     * whose path contains the user's phone text is kept, and message 1 shows the final count.
     */
    private void getCacheSize() {
        new Thread(() -> {
            //加载数据
            currentUserDownloadList = new ArrayList<>();
            for (Progress progress : DownloadManager.getInstance().getAll()) {
                String path = progress.filePath;
                if (path.contains(currentUserPhone)) {
                    MyVideoBean myVideoBean = new MyVideoBean();
                    Bitmap bitmap = VideoUtils.getVideoThumbnail(path);
                    myVideoBean.setBitmap(bitmap);
                    myVideoBean.setSize(progress.totalSize);
                    myVideoBean.setTitle(progress.fileName);
                    currentUserDownloadList.add(myVideoBean);
                }
            }
            handler.sendEmptyMessage(1);
        }).start();
    }

    /**
     * Rebuilds the shared video list first. It then inflates the popup and wires close,
     * download-all and cache management, and sizes the popup to the full width and the screen
     * height minus 500 px. The adapter exists only after initPopupData, so the item listener is
     * attached afterwards.
     */
    private void initPopup(ImageView view) {
        MyLogUtil.d("initPopup()");
        // Must run before initPopupData, because the adapter is built over
        // DanmakuVideoPlayer.mList.
        getDownloadData();
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_course_cache_list, null);
        //关闭按钮  在popwindow列表里面
        ImageView imgCancelIv = contentView.findViewById(R.id.img_cancel);
        imgCancelIv.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        //全部缓存
        TextView tvCacheAllTv = contentView.findViewById(R.id.tv_cache_all);
        //存储容量
        TextView tvStorageTv = contentView.findViewById(R.id.tv_storage);
        //显示存储容量
        setCacheSizeShow(tvStorageTv);
        //全部缓存的点击事件
        tvCacheAllTv.setOnClickListener(v -> {
            requestWriteExternalStoragePermissions(STORAGE_REQUEST_CODE_ALL);
        });
        // 缓存管理
        LinearLayout llCacheManagementLayout = contentView.findViewById(R.id.ll_cache_management);
        llCacheManagementLayout.setOnClickListener(v -> {
            //popwindow消失  再页面跳转
            popupWindow.dismiss();
            startActivity(CacheManagementActivity.class);
        });
        tv_cache_number = contentView.findViewById(R.id.tv_cache_number);
        initPopupData(contentView);
        popupWindow = new CommonPopupWindow.Builder(mContext)
                .setView(contentView)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, PhoneHighWideMobileUtil.getHeight(mContext) - 500)
                .setOutsideTouchable(false)
                .create();
        //显示在底部
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        mPopupAdapter.setmOnItemClickListener(new PopupwindowCourseCacheAdapter.OnItemClickListener() {
            @Override
            public void itemOnClick(String url, String name, int taskId) {
                //下载这个
                mDownLoadUrl = url;
                fileName = name;
                if (DanmakuVideoPlayer.mList != null) {
                    // The adapter's taskId is used directly as the index into the shared list.
                    // Marking the entry before the permission step makes the list show it as
                    // present.
                    DanmakuVideoPlayer.mList.get(taskId).setThere(true);
                }
                requestWriteExternalStoragePermissions(STORAGE_REQUEST_CODE_ONE);
            }
        });
    }

    /**
     * With write access already granted, the download starts at once. Otherwise the read and write
     * permissions are checked together and, if missing, requested with the same code, so
     * onPermissionsGranted can resume the right kind of download.
     */
    private void requestWriteExternalStoragePermissions(int REQUEST_CODE) {
        //动态申请权限
        if (ContextCompat.checkSelfPermission(CourseDetailsActivityNew.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(this, perms)) {
                //已经打开权限
                downloadVideo(REQUEST_CODE);

            } else {
                //没有打开相关权限、申请权限
                EasyPermissions.requestPermissions(this, "需授权", REQUEST_CODE, perms);
            }
        } else {
            downloadVideo(REQUEST_CODE);
        }
    }

    private void initPopupData(View contentView) {
        MyLogUtil.d("initPopupData()");
        // The download helper is initialised before the list is shown.
        OkDownloadUtils.getInit(mContext);
        RecyclerView recyclerViewView = contentView.findViewById(R.id.mRecyclerView);
        recyclerViewView.setLayoutManager(new LinearLayoutManager(mContext));

        mPopupAdapter = new PopupwindowCourseCacheAdapter(R.layout.item_popupwindow_course_cache_list, DanmakuVideoPlayer.mList);
        recyclerViewView.setAdapter(mPopupAdapter);
        mPopupAdapter.notifyDataSetChanged();
        // Refreshes the count view that was just found in the popup.
        getCacheSize();
    }

    /**
     * Does nothing until both the shared list and the course model exist. It rebuilds the list
     * with one entry per course video and flags an entry when a download record has the same URL
     * and a path containing the user's phone. For example, three course videos with one of them
     * downloaded give three entries, one flagged.
     */
    private void getDownloadData() {
        if (DanmakuVideoPlayer.mList != null && model != null) {
            DanmakuVideoPlayer.mList.clear();
            List<Progress> progressList = DownloadManager.getInstance().getAll();
            Logger.e("progressList=" + progressList.size());
            for (int i = 0; i < model.getVideoList().size(); i++) {
                PlayerVideoUrlModel playerVideoUrlModel = new PlayerVideoUrlModel();
                playerVideoUrlModel.setThere(false);
                String videoUrl = model.getVideoList().get(i).getUrl();
                for (Progress progress : progressList) {
                    //有视频下载
                    String path = progress.filePath;
                    if (videoUrl != null && videoUrl.equals(progress.url) && path != null && path.contains(currentUserPhone)) {
                        //是这个用户的视频
                        playerVideoUrlModel.setThere(true);
                        break;
                    }
                }
                playerVideoUrlModel.setUrl(model.getVideoList().get(i).getUrl());
                playerVideoUrlModel.setTitle(model.getVideoList().get(i).getVideoName());
                DanmakuVideoPlayer.mList.add(playerVideoUrlModel);
            }
        }
    }

    /**
     * Finds which mounted volume holds the user's download folder by path prefix and shows its
     * free space. The built-in volume is checked last, so when both prefixes match, its free space
     * is what ends up shown.
     */
    private void setCacheSizeShow(TextView tvStorageTv) {
        MyLogUtil.d("setCacheSizeShow()");
        String currentUserDownloadFolder = StorageUtils.getCurrentUserDownloadFolder(mContext);
        // With no download folder there is nothing to measure, so a placeholder is shown.
        if (TextUtils.isEmpty(currentUserDownloadFolder)) {
            tvStorageTv.setText("剩余--");
            return;
        }
        long sizeNum;
        List<StorageBean> mStorageBeans = StorageUtils.getStorageData(mContext);
        for (StorageBean storageBean : mStorageBeans) {
            //type为mounted  表示SD卡正常；unmounted 表示SD卡不存在或SD卡被移除
            if (Environment.MEDIA_MOUNTED.equals(storageBean.getMounted())) {
                if (storageBean.getRemovable()) {
                    mSdCardStorageBean = storageBean;
                } else {
                    mFuselageStorageBean = storageBean;
                }
            }
        }
        if (mSdCardStorageBean != null) {
            String sdCardPath = mSdCardStorageBean.getPath();
            if (!TextUtils.isEmpty(sdCardPath)) {
                if (currentUserDownloadFolder.startsWith(sdCardPath)) {
                    sizeNum = mSdCardStorageBean.getTotalSize();
                    tvStorageTv.setText("剩余" + CacheUtil.getFormatSize(mSdCardStorageBean.getAvailableSize()));
                } else {
                    tvStorageTv.setText("");
                }
            } else {
                tvStorageTv.setText("");
            }
        } else {
            tvStorageTv.setText("");
        }
        // Runs after the removable-volume branch and can overwrite the text it set.
        if (mFuselageStorageBean != null) {
            String fuselagePath = mFuselageStorageBean.getPath();
            if (!TextUtils.isEmpty(fuselagePath)) {
                if (currentUserDownloadFolder.startsWith(fuselagePath)) {
                    sizeNum = mFuselageStorageBean.getTotalSize();
                    tvStorageTv.setText("剩余" + CacheUtil.getFormatSize(mFuselageStorageBean.getAvailableSize()));
                }
            }
        }

    }

    @Override
    public void setPresenter(BaseListContract.Presenter presenter) {

    }

    @Override
    public void showResult(int action, Object data) {

    }

    @Override
    public void showError(int action, String msg) {

    }

    /**
     * Replies are told apart by request URL and handled on the UI thread. Course details fill the
     * header, favoriting updates the icon, and a watch-time report clears the counters.
     */
    @Override
    public void showResultUrl(String url, int code, Object data) {
        if (url.equals(Url.getCourseDetail)) {
            runOnUiThread(() -> {
                LoadDialog.dismiss(CourseDetailsActivityNew.this);
                if (code == 200) {
                    model = (CourseDetailBean) data;
                    if (model != null) {
                        String gradeName = CommonUtils.ifNullReplace(model.getGradeName());
                        videoTypeTv.setText("#" + CommonUtils.ifNullReplace(model.getCateName()) + "  /" + gradeName);

                        videoStudyNumberTv.setText("已学习" + model.getStudyNum() + "人");
                        // 是否收藏
                        if ("0".equals(model.getIsCollect())) {
                            videoFavoriteIv.setImageResource(R.mipmap.top_shoucang_normal);
                        } else if ("1".equals(model.getIsCollect())) {
                            videoFavoriteIv.setImageResource(R.mipmap.shoucanglanse);
                        }
                        // Now that model exists, the shared download list can be built against it.
                        getDownloadData();
                        if (isFromDatabase) {
                            Intent intent = getIntent();
                            String isFree = intent.getStringExtra("isFree");
                            String videoUrl = intent.getStringExtra("url");
                            videoTitle = intent.getStringExtra("title");
                            videoId = intent.getStringExtra("videoId");
                            videoLength = intent.getStringExtra("length");
                            videoLengthSecond = intent.getStringExtra("videoLengthSecond");
                            boolean isVip = intent.getBooleanExtra("isVip", false);
                            boolean isPurchase = intent.getBooleanExtra("isPurchase", false);
                            videoTitleTv.setText(videoTitle);
                            // In this branch the title comes from the intent, but the duration
                            // shown is still the course's first video.
                            videoTimeTv.setText(model.getVideoList().get(0).getMinutes() + ":" + model.getVideoList().get(0).getSeconds());

                            // The play URL is set only for VIP or purchased access or a free
                            // video, and the shared isBuy flag follows the same VIP-or-purchase
                            // rule.
                            if (isVip || isPurchase || isFree.equals("1")) {
                                playUrl = videoUrl;
                            }
                            if (isVip) {
                                ApplicationUtil.isBuy = true;
                            } else {
                                ApplicationUtil.isBuy = isPurchase;
                            }
                        } else {
                            // With an empty video list, no title, id or URL is set, and setUp
                            // below receives null.
                            if (model.getVideoList().size() > 0) {
                                videoTitle = model.getVideoList().get(0).getVideoName();
                                videoTitleTv.setText(videoTitle);
                                videoTimeTv.setText(model.getVideoList().get(0).getMinutes() + ":" + model.getVideoList().get(0).getSeconds());
                                videoId = model.getVideoList().get(0).getId();
                                if (model.isVip() || model.isPurchase() || model.getVideoList().get(0).getIsFree().equals("1")) {
                                    playUrl = model.getVideoList().get(0).getUrl();
                                }

                                if (model.isVip()) {
                                    ApplicationUtil.isBuy = true;
                                } else {
                                    ApplicationUtil.isBuy = model.isPurchase();
                                }

                            }
                        }

                        videoPlayDvp.setUp(playUrl, true, null, videoTitle);
                        // Message 0 loads the details fragment and the first comments for the
                        // video chosen above.
                        handler.sendEmptyMessage(0);

                    }
                } else {
                    // On failure, the data object is expected to be a NormalModel carrying the
                    // server message.
                    ToastUtil.showShort(CourseDetailsActivityNew.this, ((NormalModel) data).getMessage());
                }
            });
        } else if (url.equals(Url.addRecordsAll)) {
            runOnUiThread(() -> {
                LoadDialog.dismiss(CourseDetailsActivityNew.this);
                if (code == 200) {
                    videoFavoriteIv.setImageResource(R.mipmap.shoucanglanse);
                    ToastUtil.showShort(mContext, "收藏成功");
                } else {
                    ToastUtil.showShort(CourseDetailsActivityNew.this, ((NormalModel) data).getMessage());
                }
            });
        } else if (url.equals(Url.videoLogsadd)) {
            runOnUiThread(() -> {
                LoadDialog.dismiss(CourseDetailsActivityNew.this);
                // A report the server accepted clears the counters, so the same seconds are not
                // sent again.
                if (code == 200) {
                    currentSecond = 0;
                    playerTime = 0;
                } else {
                    ToastUtil.showShort(CourseDetailsActivityNew.this, ((NormalModel) data).getMessage());
                }
            });
        }
    }

    @Override
    public void showErrorUrl(String url, int error, String msg) {
        runOnUiThread(() -> {
            LoadDialog.dismiss(mContext);
            // A failed favorite request puts back the unfavorited icon.
            if (url.equals(Url.addRecordsAll)) {
                videoFavoriteIv.setImageResource(R.mipmap.top_shoucang_normal);
            }
            ToastUtil.showShort(CourseDetailsActivityNew.this, msg);
        });
    }

    /**
     * Denial does nothing, and the chosen download is not queued.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // The request code tells downloadVideo whether to queue one video or all of them.
        downloadVideo(requestCode);

    }

    /**
     * 123 queues every entry in the shared list, and 124 queues the stored selection when its URL
     * is not empty. Both then refresh the popup list, and the count is recalculated once the popup
     * exists.
     */
    private void downloadVideo(int REQUEST_CODE) {
        if (STORAGE_REQUEST_CODE_ALL == REQUEST_CODE) {
            //下载所有
            for (PlayerVideoUrlModel playerVideoUrlModel : DanmakuVideoPlayer.mList) {
                OkDownloadUtils.sendRequest(playerVideoUrlModel.getUrl(), playerVideoUrlModel.getTitle());
            }
        } else if (STORAGE_REQUEST_CODE_ONE == REQUEST_CODE) {
            //下载这个
            if (!TextUtils.isEmpty(mDownLoadUrl)) {
                OkDownloadUtils.sendRequest(mDownLoadUrl, fileName);
            }
        }
        // Only the popup's buttons ask for storage permission, and the adapter has been created by
        // then.
        mPopupAdapter.notifyDataSetChanged();
        if (tv_cache_number != null) {
            getCacheSize();
        }
    }

    /**
     * While full screen is active, the full-window player is the one that should pause, resume or
     * be released.
     */
    private GSYVideoPlayer getCurPlay() {
        if (videoPlayDvp.getFullWindowPlayer() != null) {
            return videoPlayDvp.getFullWindowPlayer();
        }
        return videoPlayDvp;
    }

    @Override
    protected void onPause() {
        if (videoPlayDvp != null) {
            GSYVideoPlayer gsyVideoPlayer = getCurPlay();
            if (gsyVideoPlayer != null) {
                gsyVideoPlayer.onVideoPause();
            }
        }
        super.onPause();
        // Marks the screen as hidden, so onConfigurationChanged stops forwarding to the player.
        isPause = true;
    }

    @Override
    protected void onResume() {
        MyLogUtil.d("onResume()");
        if (videoPlayDvp != null) {
            getCurPlay().onVideoResume();
        }
        super.onResume();
        // Any loading dialog still showing is dismissed on every resume.
        LoadDialog.dismiss(mContext);
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        Logger.e("onDestroy");
        if (videoPlayDvp != null) {
            // The tick stops first, so the count cannot change during the report. For example,
            // 95,000 ms becomes a 95 second report, and nothing is sent when the count is under
            // one second.
            isPlayerTime(true);
            playerTime = (int) (currentSecond / 1000);
            if (playerTime > 0) {
                Logger.e("ok");
                mPresenter.getPlayerLength(model.getId(), videoId, playerTime);
            }
            // The player is released only if a video was ever prepared.
            if (isPlay) {
                getCurPlay().release();
            }
        }
        if (mMyBroadcastReceiver != null) {
            unregisterReceiver(mMyBroadcastReceiver);
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
        super.onDestroy();
    }

    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            isFree = intent.getStringExtra("isFree");
            if ("1".equals(isFree)) {
                //免费
                playUrl = intent.getStringExtra("url");
                if (playUrl.contains("http:") && Url.newBaseUrl.startsWith("https:")) {
                    playUrl = "https:" + playUrl.substring(playUrl.indexOf(':') + 1);
                }
                videoTitle = intent.getStringExtra("title");
                // The old video's watched seconds are reported before videoId is overwritten, so
                // the time is credited to the video that was actually watched.
                mPresenter.getPlayerLength(model.getId(), videoId, (int) (currentSecond / 1000));
                videoId = intent.getStringExtra("videoId");
                videoLength = intent.getStringExtra("length");
                videoLengthSecond = intent.getStringExtra("videoLengthSecond");
                videoTimeTv.setText(videoLength + ":" + videoLengthSecond);
                videoTitleTv.setText(videoTitle);
                handler.sendEmptyMessage(0);
                if (videoPlayDvp != null) {
                    videoPlayDvp.setUp(playUrl, true, null, videoTitle);
                    // The tick stays stopped until the user presses start, which also clears the
                    // counted time.
                    isPlayerTime(true);
                }
            } else {
                if (model.isPurchase() || ApplicationUtil.isBuy || model.isVip()) {
                    //购买
                    playUrl = intent.getStringExtra("url");
                    if (playUrl.contains("http:") && Url.newBaseUrl.startsWith("https:")) {
                        playUrl = "https:" + playUrl.substring(playUrl.indexOf(':') + 1);
                    }
                    videoTitle = intent.getStringExtra("title");
                    // As in the free branch, this report must come before videoId changes.
                    mPresenter.getPlayerLength(model.getId(), videoId, (int) (currentSecond / 1000));
                    videoId = intent.getStringExtra("videoId");
                    videoLength = intent.getStringExtra("length");
                    videoLengthSecond = intent.getStringExtra("videoLengthSecond");
                    videoTimeTv.setText(videoLength + ":" + videoLengthSecond);
                    videoTitleTv.setText(videoTitle);
                    handler.sendEmptyMessage(0);

                    if (videoPlayDvp != null) {
                        videoPlayDvp.setUp(playUrl, true, null, videoTitle);
                        isPlayerTime(true);
                    }
                } else {
                    //未购买
                    ToastUtil.customToastGravity(mContext,
                            "课程未购买，只可观看免费视频",
                            Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0);
                }
            }
        }
    }


    /**
     * Message type 1005 with the text "success" fetches the course details again, which updates
     * the purchase state and the header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(MyEventMessage event) {
        switch (event.getMsgType()) {
            case 1005:
                if (!MyCommonUtils.isEmptyString(event.getMessage())) {
                    if ("success".equals(event.getMessage())) {
                        sendGetCourseDetailCmd();
                    }
                }
                break;
        }
    }
}
