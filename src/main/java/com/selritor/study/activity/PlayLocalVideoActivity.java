/*
 * Plays one video, taken from a URL or a PlayVideoParams extra, in a StandardGSYVideoPlayer with a
 * fullscreen button, a touch lock and rotation support. initViews picks the URL and builds the
 * player; the player callbacks and the activity lifecycle then share isPlay, isPause and
 * orientationUtils. Rotation stays off until the video is prepared. Configuration changes reach
 * the player only while it is playing and not paused, and the player is released on destroy only
 * if it was prepared.
 */
package com.selritor.study.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.entity.PlayVideoParams;

public class PlayLocalVideoActivity extends BaseActivity {

    @BindView(R.id.mStandardGSYVideoPlayer)
    StandardGSYVideoPlayer mStandardGSYVideoPlayer;

    /**
     * Set once the video is prepared and never reset; it gates release in onDestroy and forwarding
     * in onConfigurationChanged.
     */
    private boolean isPlay = false;
    /**
     * True between onPause and the next onResume.
     */
    private boolean isPause = false;
    /**
     * Replaced in initViews by the intent's "url" extra, or by the video of its PlayVideoParams
     * extra when there is no "url".
     */
    private String url = "http://9890.vod.myqcloud.com/9890_4e292f9a3dd011e6b4078980237cc3d3.f20.mp4";
    private OrientationUtils orientationUtils;   //视频旋转

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_local_video);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        // This overwrites the field's initial value even when the extra is absent, so url becomes
        // null then, and it stays null if the PlayVideoParams extra is missing too.
        url = getIntent().getStringExtra("url");
        PlayVideoParams params = (PlayVideoParams) getIntent().getSerializableExtra("PlayVideoParams");
        if (url == null && params != null) {
            url = params.getVideoUrl();
        }

        initVideoPlayer();
    }


    /**
     * 初始化视频播放器
     */
    private void initVideoPlayer() {
        //创建视频图片
        ImageView imageView = new ImageView(mContext);
        imageView.setBackgroundResource(R.mipmap.banner);
        //旋转
        orientationUtils = new OrientationUtils(this, mStandardGSYVideoPlayer);
        // Rotation is switched on only in onPrepared, so turning the device before the video is
        // ready does not change orientation.
        orientationUtils.setEnable(false); // 设置不可旋转
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)  //视屏是否跟随系统标题栏旋转
                .setLockLand(false)  //是否需要全屏横向显示
                .setAutoFullWithSize(true)   //默认点击按钮为全屏横向 true  竖向为false
                .setShowFullAnimation(false)  //全屏动画
                .setNeedLockFull(true)  //是否需要锁定全屏触摸功能
                .setUrl(url)
                .setCacheWithPlay(false)   //边缓存边播放
                .setVideoTitle("测试视频")
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // From here on orientationUtils follows device rotation, and isPlay lets
                        // onDestroy release the player.
                        orientationUtils.setEnable(true);
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);     //title
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);     //当前非全屏player
                        if (orientationUtils != null) {
                            // Leaving fullscreen also returns the screen to portrait.
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        }).build(mStandardGSYVideoPlayer);


        mStandardGSYVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();
                // 第一个true是否需要隐藏ActionBar， 第二个true是否需要隐藏statusBar
                mStandardGSYVideoPlayer.startWindowFullscreen(mContext, true, true);
            }
        });
        //设置返回按键功能
        mStandardGSYVideoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                // Closes the activity directly, without the portrait and fullscreen handling that
                // onBackPressed does.
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first returns to portrait; if the player is in window fullscreen,
        // backFromWindowFull leaves it and consumes the press, and only otherwise does the
        // activity close.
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
        // The video is paused before the superclass runs, and isPause makes onConfigurationChanged
        // ignore rotation until the next resume.
        mStandardGSYVideoPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        // Clearing isPause after resuming lets rotation reach the player again.
        mStandardGSYVideoPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a player that has been prepared is released.
        if (isPlay) {
            mStandardGSYVideoPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏

        if (isPlay && !isPause) {
            // Reached only while a video has been prepared and the activity is not paused, so a
            // rotation before preparation or during a pause leaves the player as it is.
            mStandardGSYVideoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    @Override
    public void loadData() {

    }
}
