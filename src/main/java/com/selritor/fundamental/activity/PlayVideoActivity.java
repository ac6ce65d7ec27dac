/*
 * Plays the video at the videoUrl intent extra in a player with a danmaku overlay and a
 * full-screen mode. onCreate binds the player view and calls initVideo, which sets up the player,
 * an OrientationUtils helper and the listeners. The lifecycle methods then pause, resume and
 * release the current player. Rotation stays off until the player reports onPrepared, which turns
 * it on and loads the danmaku stream. Sending danmaku pauses playback and opens an input dialog;
 * text that is not blank is passed to sendDanmaku. The send and toggle listeners and the
 * ll_danmaku panel are static members of DanmakuVideoPlayer, so they belong to the class rather
 * than to this one view.
 */
package com.selritor.fundamental.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.selritor.R;
import com.selritor.utils.Logger;
import com.selritor.utils.ToastUtil;
import com.selritor.utils.log.MyLogUtil;
import com.selritor.utils.nicedialog.NiceDialogSendDanmakuUtils;
import com.selritor.utils.view.DanmakuVideoPlayer;

import java.io.File;

import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;

public class PlayVideoActivity extends AppCompatActivity {
    @BindView(R.id.mDanmakuVideoPlayer)
    DanmakuVideoPlayer mDanmakuVideoPlayer;

    private OrientationUtils orientationUtils;
    /**
     * Set to true only when the player reports onPrepared.
     */
    private boolean isPlay = false;//是否加载视频成功

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video2);
        ButterKnife.bind(this);
        initVideo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mDanmakuVideoPlayer.getCurrentPlayer().onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mDanmakuVideoPlayer.getCurrentPlayer().onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // orientationUtils is checked for null because it is only set once initVideo has run.
        mDanmakuVideoPlayer.getCurrentPlayer().release();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    private void initVideo() {
        String videoUrl = getIntent().getStringExtra("videoUrl");
        mDanmakuVideoPlayer.setVisibility(View.VISIBLE);
        mDanmakuVideoPlayer.setShrinkImageRes(R.drawable.custom_shrink);// 全屏时缩小按钮图片
        mDanmakuVideoPlayer.setEnlargeImageRes(R.drawable.custom_enlarge);// 全屏图片
        mDanmakuVideoPlayer.getEnlargeImageRes();
        // The url is whatever the intent carried, and is null if the extra is absent; the title is
        // empty.
        mDanmakuVideoPlayer.setUp(videoUrl, true, null, "");
        mDanmakuVideoPlayer.getBackButton().setVisibility(View.GONE);
        // 设置全屏切换按钮
        mDanmakuVideoPlayer.getFullscreenButton().setVisibility(View.VISIBLE);
        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, mDanmakuVideoPlayer);
        // 初始不能横屏
        orientationUtils.setEnable(false);
        // Rotation was turned off just above and stays off until onPrepared turns it on.
        mDanmakuVideoPlayer.setIsTouchWiget(true);// 设置播放过程中的触摸事件
        // 根据屏幕方向自动进入/退出全屏
        mDanmakuVideoPlayer.setRotateViewAuto(false);// 是否自动旋转，跟随系统，关闭屏幕旋转 禁止 横竖屏切换
        mDanmakuVideoPlayer.setLockLand(false);// 锁屏后是否自动旋转
        mDanmakuVideoPlayer.setShowFullAnimation(false);// 显示 全屏动画 （从小屏全屏切换 大屏全屏 动画）
        mDanmakuVideoPlayer.setNeedLockFull(true); //设置在横屏情况下是否开放锁屏旋转屏幕
        // 全屏按钮
        mDanmakuVideoPlayer.getFullscreenButton().setOnClickListener(view -> {
            // resolveByClick rotates the screen to landscape first, then startWindowFullscreen
            // moves the player into its full-screen window.
            MyLogUtil.d("mDanmakuVideoPlayer fullScreenBtn click()");
            //根据屏幕旋转角度，获取横屏的角度
            orientationUtils.resolveByClick();
            // 第一个true是否需要隐藏actionbar
            // 第二个true是否需要隐藏statusbar
            mDanmakuVideoPlayer.startWindowFullscreen(this, true, true);
        });
        // 设置视频播放监听回调
        mDanmakuVideoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                MyLogUtil.d("onPrepared() url = " + url);
                // This pairs with the earlier setEnable(false), so rotation becomes possible only
                // once a video is ready; getDanmu runs on every onPrepared call.
                orientationUtils.setEnable(true);// 启动旋转屏幕
                isPlay = true;// 可以使用 弹幕
                getDanmu();//加载弹幕内容
            }

            // This and the remaining callbacks, apart from the full-screen ones, only log after
            // calling the base implementation.
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                MyLogUtil.d("onAutoComplete() url = " + url);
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
                // 进入全屏模式 显示全屏 弹幕操作控制页面
                Logger.e("进入全屏");
                // ll_danmaku is a static field that may still be null, so it is checked before the
                // full-screen danmaku controls are shown.
                if (DanmakuVideoPlayer.ll_danmaku != null) {
                    DanmakuVideoPlayer.ll_danmaku.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                MyLogUtil.d("onQuitFullscreen() url = " + url);
                Logger.e("退出全屏");
                // 退出全屏模式 隐藏 全屏弹幕操作控制页面
                // 将屏幕旋转设置为 “竖屏”
                if (orientationUtils != null) {
                    // Returns the screen to portrait before the full-screen danmaku controls are
                    // hidden below.
                    orientationUtils.backToProtVideo();
                }
                if (DanmakuVideoPlayer.ll_danmaku != null) {
                    DanmakuVideoPlayer.ll_danmaku.setVisibility(View.GONE);
                }

            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {
                super.onClickStopFullscreen(url, objects);
                MyLogUtil.d("onClickStopFullscreen() url = " + url);
            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {
                super.onClickResumeFullscreen(url, objects);
                MyLogUtil.d("onClickResumeFullscreen() url = " + url);
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {
                super.onClickStartIcon(url, objects);
                MyLogUtil.d("onClickStartIcon() url = " + url);
            }

            @Override
            public void onClickResume(String url, Object... objects) {
                super.onClickResume(url, objects);
                MyLogUtil.d("onClickResume() url = " + url);
            }

            @Override
            public void onClickStop(String url, Object... objects) {
                super.onClickStop(url, objects);
                MyLogUtil.d("onClickStop() url = " + url);
            }
        });
        //是否启用DrawingCache
        mDanmakuVideoPlayer.getDanmakuView().enableDanmakuDrawingCache(true);


        // While the full-screen lock is on, rotation is disabled, and unlocking turns it back on.
        mDanmakuVideoPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                MyLogUtil.d("mDanmakuVideoPlayer long click()");
                if (orientationUtils != null) {
                    orientationUtils.setEnable(!lock);
                }
            }
        });
        // Finishes the activity; the button was set to GONE earlier in this method.
        mDanmakuVideoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLogUtil.d("mDanmakuVideoPlayer backBtn click()");
                finish();
            }
        });

        // Registered through a static setter, so the DanmakuVideoPlayer class holds this listener
        // rather than this player instance.
        DanmakuVideoPlayer.setmSendDanmaKuListener(new DanmakuVideoPlayer.SendDanmaKuListener() {
            @Override
            public void sendDanmaKu(int threadPosition, DanmakuContext mDanmakuContext, IDanmakuView mDanmakuView, String msg) {
                MyLogUtil.d("sendDanmaKu()");
                mDanmakuVideoPlayer.onVideoPause();//暂停视频播放 & 暂停弹幕

                // Playback is paused before the dialog opens, so the video and danmaku stay
                // stopped while the user types.
                NiceDialogSendDanmakuUtils utilsNiceDialog = NiceDialogSendDanmakuUtils.newInstance(NiceDialogSendDanmakuUtils.TYPE_DANMAKU, PlayVideoActivity.this);
                utilsNiceDialog.show(getSupportFragmentManager());
                utilsNiceDialog.setMtvReplyListener((dialog, editText) -> {
                    // Text that is empty after trimming shows a toast and leaves the dialog open;
                    // otherwise the untrimmed text is sent, so "  hi " keeps its spaces.
                    if (TextUtils.isEmpty(editText.getText().toString().trim())) {//键盘的发送键也需要判断是否为空
                        ToastUtil.showShort(PlayVideoActivity.this, "内容不能为空");
                        return;
                    }
                    dialog.dismiss();
                    // Passes on the context and view that the player supplied to the listener.
                    sendDanmaku(mDanmakuContext, mDanmakuView, editText.getText().toString());
                });
            }
        });

        DanmakuVideoPlayer.setmToogleDanmakuListener(new DanmakuVideoPlayer.ToogleDanmakuListener() {
            @Override
            public void toogleDanmaku() {
                // Toggling danmaku only logs here.
                MyLogUtil.d("toogleDanmaku()");
            }
        });
    }

    private void sendDanmaku(DanmakuContext mDanmakuContext, IDanmakuView mDanmakuView, String msg) {
        // Logs the danmaku context, view and message it receives.
        MyLogUtil.d("sendDanmaku() mDanmakuContext = " + mDanmakuContext + "; mDanmakuView = " + mDanmakuView + "; text = " + msg);
    }

    private void getDanmu() {
        // Builds an android.resource URI from the package name and a fixed resource number, then
        // wraps the URI's string form in a File that the current player takes as its danmaku
        // source.
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/2131689472");
        File file = new File(uri + "");
        ((DanmakuVideoPlayer) mDanmakuVideoPlayer.getCurrentPlayer()).setDanmaKuStream(file);
    }


}
