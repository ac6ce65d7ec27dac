/*
 * Shows one discussion topic, chosen by the id passed in the launching intent. It renders the
 * topic's text, its author and its counts, then either a three-column image grid or a danmaku
 * video player, followed by a comment list in which each comment holds its own nested reply list.
 * The user can comment, reply to a comment or to a reply, like, share, send danmaku, or delete the
 * topic after a confirm dialog. Every server call runs through MyHttpUtil, and its callback moves
 * back to the UI thread before touching views. A reply works in two steps: a tap on a comment or
 * reply stores the target in three fields, and Http_addTopicPosts reads those fields later when
 * the reply is sent. Each reload of the comment list also reloads the topic detail.
 */
package com.selritor.study.grade.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.always.library.Adapter.recycleAdapter.RCommonAdapter;
import com.always.library.Adapter.recycleAdapter.RMultiItemTypeAdapter;
import com.always.library.Adapter.recycleAdapter.base.ViewHolder;
import com.always.library.Utils.LogUtils;
import com.always.library.View.LrRecycleview.recyclerview.LRecyclerView;
import com.always.library.View.LrRecycleview.recyclerview.LRecyclerViewAdapter;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.selritor.R;
import com.selritor.base.MyBaseActivity;
import com.selritor.customView.SquareImageView;
import com.selritor.dialog.BelowDialog;
import com.selritor.dialog.CommonDialog;
import com.selritor.dialog.Listener.OnCloseListener;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.entity.getTopicReviewList_bean;
import com.selritor.entity.getTopicdetail_bean;
import com.selritor.mvp.net.Url;
import com.selritor.utils.ApplicationUtil;
import com.selritor.utils.GlideImageLoader;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.Logger;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;
import com.selritor.utils.ToastUtil;
import com.selritor.utils.log.MyLogUtil;
import com.selritor.utils.nicedialog.BaseNiceDialog;
import com.selritor.utils.nicedialog.DialogClassShare;
import com.selritor.utils.nicedialog.DialogShare;
import com.selritor.utils.nicedialog.NiceDialogSendDanmakuUtils;
import com.selritor.utils.view.CircleImageView;
import com.selritor.utils.view.DanmakuVideoPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;

public class Class_InfoActivity extends MyBaseActivity {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.my_lrecyclerview)
    LRecyclerView my_lrecyclerview;
    @BindView(R.id.et_reply)
    EditText et_reply;
    @BindView(R.id.tv_reply)
    TextView tv_reply;
    @BindView(R.id.recyclerView_comment)
    LRecyclerView recyclerView_comment;

    @BindView(R.id.tv_updated_at)
    TextView tv_updated_at;
    @BindView(R.id.tv_topicTitle)
    TextView tv_topicTitle;
    @BindView(R.id.tv_nikeName)
    TextView tv_nikeName;
    @BindView(R.id.tv_summary)
    TextView tv_summary;
    @BindView(R.id.tv_topicPraiseCount)
    TextView tv_topicPraiseCount;
    @BindView(R.id.tv_topicReviewCount)
    TextView tv_topicReviewCount;
    @BindView(R.id.tv_newpinglun)
    TextView tv_newpinglun;
    @BindView(R.id.ll_dianzan)
    LinearLayout ll_dianzan;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.mCircleImageView)
    CircleImageView mCircleImageView;
    @BindView(R.id.tv_classTopicType)
    TextView tv_classTopicType;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.btn_delete)
    Button btn_delete;
    @BindView(R.id.btn_prise)
    Button btn_prise;
    @BindView(R.id.mDanmakuVideoPlayer)
    DanmakuVideoPlayer mDanmakuVideoPlayer;




    private RMultiItemTypeAdapter<String> img_adapter;
    /**
     * Topic id read from the intent; every request on this screen sends it as "topicId", or as
     * "practiceId" for the non-class delete.
     */
    private String topicId;
    private RMultiItemTypeAdapter<getTopicReviewList_bean.ListBean> comment_adapter;
    private List<getTopicReviewList_bean.ListBean.PostsListBean> arr_list;
    /**
     * Reply-target fields: the tap handlers in band_comment and band_replys set these, and
     * Http_addTopicPosts sends them, so the most recently tapped target is the one used when the
     * reply dialog sends.
     */
    private String teachingLength;
    private String toMeId = "";
    private String curriculumDifficulty = "";
    /**
     * Holds the adapter from the most recent band_replys call; each comment row that binds
     * replaces it, so it does not belong to any single row.
     */
    private RMultiItemTypeAdapter<getTopicReviewList_bean.ListBean.PostsListBean> replys_adapter;
    /**
     * Scratch list shared by every comment row with more than two replies; each such row clears it
     * and puts its first reply in it before binding.
     */
    private List<getTopicReviewList_bean.ListBean.PostsListBean> two_list;
    /**
     * Comment text taken from the input box on send; cleared only after the server accepts the
     * comment.
     */
    private String str_reply = "";
    private boolean is_visible = true;
    private boolean is_click = false;
    /**
     * Praise state kept as the raw string from the server; it starts as "false", so a tap made
     * before Http_isPraise answers still sends a like.
     */
    private String isPraise = "false";
    private int topicReviewCount;
    /**
     * Title and summary are filled by the detail load and passed to the class share dialog; they
     * stay null until that load has succeeded.
     */
    private String summary;
    private String topicTitle;
    /**
     * Creator id from the detail; it is compared with ApplicationUtil.id to decide whether
     * btn_delete is shown.
     */
    private String createById;
    /**
     * Intent flag that picks the class-topic delete endpoint and share dialog over the practice
     * ones; it defaults to false when the extra is absent.
     */
    private boolean classTopic;
    /**
     * Stays null until the video player is first set up; the detail handler checks for null so
     * that repeated detail loads do not set the player up again.
     */
    private OrientationUtils orientationUtils;
    /**
     * isPause follows onPause/onResume, and isPlay becomes true once the video is prepared;
     * onConfigurationChanged forwards rotation only when both allow it.
     */
    private boolean isPause;
    private boolean isPlay = false;

    @Override
    protected int getContentView() {
        return R.layout.activity_class__info;

    }

    @Override
    protected void initData() {
        // The intent must carry "topicId" before setData runs, because every request in setData
        // reads it.
        topicId = getIntent().getStringExtra("topicId");
        classTopic = getIntent().getBooleanExtra("classTopic", false);

        arr_list = new ArrayList<>();
        two_list = new ArrayList<>();
        tvTitleName.setText("主题详情");
        rlFinish.setOnClickListener(this);
        tv_reply.setOnClickListener(this);
        ll_dianzan.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
        tv_share.setOnClickListener(this);
        btn_delete.setOnClickListener(this);
        btn_prise.setOnClickListener(this);

    }

    @Override
    protected void setData() {

        // These requests run asynchronously and their replies can come back in any order; because
        // the review list handler calls Http_getTopicdetail again on success, the detail is
        // requested twice at startup.
        Http_getTopicdetail();
        Http_getTopicReviewList();
        set_EdittextListener();
        Http_isPraise();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_reply:
                // Only empty text is rejected here, so a comment made only of spaces is still
                // sent.
                str_reply = et_reply.getText().toString();
                if (TextUtils.isEmpty(str_reply)) {
                    Toast.makeText(this, "请输入评论内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                Http_addTopicReview();
                break;
            case R.id.ll_dianzan:
                // Any stored value except the exact string "false" blocks a new like and shows the
                // already-liked toast instead.
                if (isPraise.equals("false")) {
                    Http_addPraiseForTopic();
                } else {
                    Toast.makeText(this, "已点赞", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_delete:
            case R.id.btn_delete:
                // The topic is deleted only after the user confirms; cancelling leaves the dialog
                // to its own handling and sends nothing.
                new CommonDialog(mContext, R.style.commonDialogStyle, "确认要删除此主题吗", new OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            dialog.dismiss();
                            // Class topics go to the deleteTopic endpoint and everything else goes
                            // to deletePractice; apart from that, the two methods do the same
                            // thing.
                            if(classTopic){
                                deleteClass();
                            }else {
                                delete();
                            }
                        }
                    }
                }).setTitle("提示").show();
                break;
            case R.id.tv_share:
            case R.id.btn_prise:
                // The class share dialog needs topicTitle and summary from the detail load, while
                // the other share dialog takes no topic data.
                if(classTopic){
                    DialogClassShare.share(mContext,getSupportFragmentManager(),topicId,topicTitle,summary);
                }else {
                    DialogShare.share(mContext,getSupportFragmentManager());
                }
                break;
        }

    }
    /**
     * Deletes a practice item by sending topicId as "practiceId"; on code 200 it returns RESULT_OK
     * so the caller can refresh its list, then closes this screen.
     */
    private void delete() {
        LoadDialog.show(mContext);
        MyHttpUtil.getInstance().url(Url.deletePractice)
                .add("practiceId", topicId)
                .doPostNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        LoadDialog.dismiss(mContext);
                        runOnUiThread(() -> {
                            // When the response carries any code other than 200, the loader is
                            // dismissed but no toast appears and the screen stays open.
                            if(normalModel.getCode()==200){
                                ToastUtil.showShort( Class_InfoActivity.this,"删除成功");
                                setResult(Activity.RESULT_OK);
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel cashPagBean) {
                        runOnUiThread(() -> {
                            LoadDialog.dismiss(mContext);
                            ToastUtil.showShort(mContext, cashPagBean.getMessage());
                            });
                    }
                });
    }
    /**
     * Deletes a class topic by sending "topicId"; its success and error handling match delete().
     */
    private void deleteClass() {
        LoadDialog.show(mContext);
        MyHttpUtil.getInstance().url(Url.deleteTopic)
                .add("topicId", topicId)
                .doPostNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        LoadDialog.dismiss(mContext);
                        runOnUiThread(() -> {
                            if(normalModel.getCode()==200){
                                ToastUtil.showShort( Class_InfoActivity.this,"删除成功");
                                setResult(Activity.RESULT_OK);
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel cashPagBean) {
                        runOnUiThread(() -> {
                            LoadDialog.dismiss(mContext);
                            ToastUtil.showShort(mContext, cashPagBean.getMessage());
                        });
                    }
                });
    }



    /**
     * 获取主题详情
     */
    private void Http_getTopicdetail() {
        // Loads the topic detail. Its success handler fills the header views, then picks between
        // the image grid and the video player.
        MyHttpUtil.getInstance().url(Url.getTopicdetail)
                .add("topicId", topicId)
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        LogUtils.e("ggg", "获取主题详情=====" + normalModel.getData());
                        // The JSON is parsed off the UI thread, and only the finished bean is
                        // passed into the Runnable.
                        getTopicdetail_bean preview_bean = MyJsonUtils.JsonO(normalModel.getData(), getTopicdetail_bean.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                createById = preview_bean.getCreateById();
                                // After each detail load, btn_delete becomes visible when the
                                // logged-in user's id equals the creator id and is hidden
                                // otherwise.
                                if(ApplicationUtil.id.equals(createById)){
                                    btn_delete.setVisibility(View.VISIBLE);
                                }else {
                                    btn_delete.setVisibility(View.GONE);
                                }
                                topicReviewCount = preview_bean.getTopicReviewCount();
                                tv_nikeName.setText(preview_bean.getNikeName());
                                tv_updated_at.setText(preview_bean.getCreateTime());
                                topicTitle = preview_bean.getTopicTitle();
                                summary = preview_bean.getSummary();
                                tv_topicTitle.setText(preview_bean.getTopicTitle());
                                tv_classTopicType.setText(preview_bean.getClassTopicTypeName());
                                // The summary is rendered as HTML, while the raw string is kept in
                                // the summary field for sharing.
                                tv_summary.setText(Html.fromHtml(preview_bean.getSummary()));
                                tv_topicPraiseCount.setText(String.valueOf(preview_bean.getTopicPraiseCount()));
                                tv_topicReviewCount.setText(String.valueOf(preview_bean.getTopicReviewCount()));
                                tv_newpinglun.setText(String.valueOf(preview_bean.getTopicReviewCount()));
                                GlideImageLoader.loadImage(mContext, preview_bean.getUserImage(), mCircleImageView, R.mipmap.tiezitouxiang);

                                // Example: hasVideo "N" with 3 images gives the grid; hasVideo "Y"
                                // gives the player; hasVideo "N" with no images but a non-empty
                                // videoUrl also gives the player; hasVideo "N" with no images and
                                // no url shows neither.
                                if (preview_bean.getHasVideo().equals("N") && preview_bean.getImageList().size() > 0) {
                                    my_lrecyclerview.setVisibility(View.VISIBLE);
                                    band_type(preview_bean.getImageList());
                                }else if(orientationUtils == null && (!TextUtils.isEmpty(preview_bean.getVideoUrl()) || !preview_bean.getHasVideo().equals("N"))){
                                    mDanmakuVideoPlayer.setVisibility(View.VISIBLE);
                                    mDanmakuVideoPlayer.setShrinkImageRes(R.drawable.custom_shrink);
                                    mDanmakuVideoPlayer.setEnlargeImageRes(R.drawable.custom_enlarge);
                                    mDanmakuVideoPlayer.getEnlargeImageRes();
                                    mDanmakuVideoPlayer.setUp(preview_bean.getVideoUrl(), true, null, "");

                                    mDanmakuVideoPlayer.getBackButton().setVisibility(View.GONE);

                                    //外部辅助的旋转，帮助全屏
                                    mDanmakuVideoPlayer.getFullscreenButton().setVisibility(View.VISIBLE);
                                    orientationUtils = new OrientationUtils(Class_InfoActivity.this, mDanmakuVideoPlayer);
                                    // Rotation stays disabled until onPrepared turns it on, so
                                    // turning the device before the video is ready does not go
                                    // fullscreen.
                                    orientationUtils.setEnable(false);

                                    mDanmakuVideoPlayer.setIsTouchWiget(true);
                                    //关闭自动旋转
                                    mDanmakuVideoPlayer.setRotateViewAuto(false);
                                    mDanmakuVideoPlayer.setLockLand(false);
                                    mDanmakuVideoPlayer.setShowFullAnimation(false);
                                    mDanmakuVideoPlayer.setNeedLockFull(true);

                                    // The fullscreen button first lets OrientationUtils rotate the
                                    // screen, then opens the fullscreen window.
                                    mDanmakuVideoPlayer.getFullscreenButton().setOnClickListener(v -> {
                                        MyLogUtil.d("mDanmakuVideoPlayer fullScreenBtn click()");

                                        orientationUtils.resolveByClick();

                                        mDanmakuVideoPlayer.startWindowFullscreen(mContext, true, true);
                                    });

                                    mDanmakuVideoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
                                        @Override
                                        public void onPrepared(String url, Object... objects) {
                                            super.onPrepared(url, objects);
                                            MyLogUtil.d("onPrepared() url = " + url);
                                            //开始播放了才能旋转和全屏
                                            orientationUtils.setEnable(true);
                                            // Once isPlay is true, onConfigurationChanged starts
                                            // forwarding rotation changes to the player.
                                            isPlay = true;

                                            // The danmaku stream is attached each time the video
                                            // is prepared, not when the player is set up.
                                            getDanmu();
                                        }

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
                                            Logger.e("进入全屏");
                                            // The static danmaku bar of DanmakuVideoPlayer is
                                            // hidden when entering fullscreen, and also when
                                            // leaving it, whenever it is non-null.
                                            if(DanmakuVideoPlayer.ll_danmaku!=null){
                                                DanmakuVideoPlayer.ll_danmaku.setVisibility(View.GONE);
                                            }
                                        }

                                        @Override
                                        public void onQuitFullscreen(String url, Object... objects) {
                                            super.onQuitFullscreen(url, objects);
                                            MyLogUtil.d("onQuitFullscreen() url = " + url);
                                            Logger.e("退出全屏");
                                            // On leaving fullscreen the screen is returned to
                                            // portrait through OrientationUtils.
                                            if(orientationUtils!=null)
                                                orientationUtils.backToProtVideo();

                                            if(DanmakuVideoPlayer.ll_danmaku!=null){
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
                                    // Turns on the drawing cache of the danmaku view for the
                                    // player shown on this screen.
                                    mDanmakuVideoPlayer.getDanmakuView().enableDanmakuDrawingCache(true);

                                    // A locked screen turns auto-rotation off and unlocking turns
                                    // it back on, which matches the guard in
                                    // onConfigurationChanged.
                                    mDanmakuVideoPlayer.setLockClickListener(new LockClickListener() {
                                        @Override
                                        public void onClick(View view, boolean lock) {
                                            MyLogUtil.d("mDanmakuVideoPlayer long click()");
                                            if (orientationUtils != null) {
                                                //配合下方的onConfigurationChanged
                                                orientationUtils.setEnable(!lock);
                                            }
                                        }
                                    });
                                    // The back button was hidden during setup; if it is shown,
                                    // this handler closes the screen.
                                    mDanmakuVideoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            MyLogUtil.d("mDanmakuVideoPlayer backBtn click()");
                                            finish();
                                        }
                                    });


                                    // Registered through a static setter on DanmakuVideoPlayer: a
                                    // send request pauses the video and opens a text dialog.
                                    DanmakuVideoPlayer.setmSendDanmaKuListener(new DanmakuVideoPlayer.SendDanmaKuListener() {
                                        @Override
                                        public void sendDanmaKu(int danmakuPosition, DanmakuContext mDanmakuContext, IDanmakuView mDanmakuView, String text) {
                                            MyLogUtil.d("sendDanmaKu()");

                                            mDanmakuVideoPlayer.onVideoPause();

                                            NiceDialogSendDanmakuUtils dialogSendDanmaku = NiceDialogSendDanmakuUtils.newInstance(NiceDialogSendDanmakuUtils.TYPE_DANMAKU, Class_InfoActivity.this);
                                            dialogSendDanmaku.show(getSupportFragmentManager());

                                            dialogSendDanmaku.setMtvReplyListener(new NiceDialogSendDanmakuUtils.tvReplyListener() {
                                                @Override
                                                public void onTvReply(BaseNiceDialog dialog, EditText etText) {
                                                    // Text is trimmed only for the empty check, so "  hi
                                                    // " passes and is sent with its spaces.
                                                    if (TextUtils.isEmpty(etText.getText().toString().trim())) {
                                                        ToastUtil.showShort(mContext, "内容不能为空");
                                                    } else {
                                                        dialog.dismiss();
                                                        sendDanmaku(mDanmakuContext,mDanmakuView, etText.getText().toString());
                                                    }

                                                }
                                            });
                                        }
                                    });

                                    // The toggle listener only logs; the player's own toggle
                                    // handling is not changed.
                                    DanmakuVideoPlayer.setmToogleDanmakuListener(new DanmakuVideoPlayer.ToogleDanmakuListener() {
                                        @Override
                                        public void toogleDanmaku() {
                                            MyLogUtil.d("toogleDanmaku()");
                                        }
                                    });
                                }

                            }
                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel cashPagBean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                ToastUtil.showShort(mContext, cashPagBean.getMessage());
                            }
                        });
                    }
                });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation is passed to the player only after playback is prepared and while the activity
        // is not paused.
        if(isPlay && !isPause){
            mDanmakuVideoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    /**
     * 发送弹幕
     * @param mDanmakuView
     * @param text
     */
    private void sendDanmaku(DanmakuContext mDanmakuContext, IDanmakuView mDanmakuView, String text) {
        // Posts the danmaku text with the topic id. On error it shows the message and resumes the
        // video that was paused when the send dialog opened.
        MyLogUtil.d("sendDanmaku() mDanmakuContext = " + mDanmakuContext + "; mDanmakuView = " + mDanmakuView + "; text = " + text);
        MyHttpUtil.getInstance().url(Url.videosBarragesaddUrl)
                .add("topicId", topicId)
                .add("content", text)
                .doPost(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                            }
                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel cashPagBean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                ToastUtil.showShort(mContext, cashPagBean.getMessage());
                                mDanmakuVideoPlayer.onVideoResume();
                            }
                        });
                    }
                });
    }

    private void getDanmu() {
        // Builds an android.resource URI for the raw danmaku resource bundled with the app, turns
        // it into a string and wraps that string in a File for the player.
        Uri videoUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.danmaku);

        File mFile = new File(String.valueOf(videoUri));

        // The stream is set on getCurrentPlayer(), so it goes to whichever player instance is
        // active at that moment.
        DanmakuVideoPlayer player = (DanmakuVideoPlayer) mDanmakuVideoPlayer.getCurrentPlayer();
        player.setDanmaKuStream(mFile);
    }


    @SuppressLint("RestrictedApi")
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first down event of the back key (repeat count 0) calls finish, so holding the
        // key does not call it again.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            finish();

        }
        // The event is still passed to super, so the default back handling runs as well.
        return super.dispatchKeyEvent(event);
    }


    private void set_EdittextListener() {
    }

    private void Http_addTopicReview() {
        // Posts a top-level comment. On success it clears the input and str_reply, hides the
        // keyboard, empties both list adapters and reloads the comment list.
        MyHttpUtil.getInstance().url(Url.addTopicReply)
                .add("topicId", topicId)
                .add("reply", str_reply)
                .doPostNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        LogUtils.e("ggg", "评论====" + normalModel.getCode());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                str_reply = "";
                                et_reply.setText("");
                                hideInput();
                                if (comment_adapter != null) {
                                    comment_adapter.clear();
                                }
                                if (replys_adapter != null) {
                                    replys_adapter.clear();
                                }
                                // Reloading the list also triggers a detail reload, which
                                // refreshes the comment count shown in the header.
                                Http_getTopicReviewList();
                            }
                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel cashPagBean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                ToastUtil.showShort(mContext, cashPagBean.getMessage());
                            }
                        });
                    }
                });
    }

    /**
     * 获取评论列表
     */
    private void Http_getTopicReviewList() {
        // Requests page 1 with a page size of 100 in a single call, so only that one page is ever
        // shown; there is no paging.
        MyHttpUtil.getInstance().url(Url.getTopicReviewList)
                .add("topicId", topicId)
                .add("pageNumber", "1")
                .add("pageSize", "100")
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        LogUtils.e("ggg", "获取评论====" + normalModel.getData());
                        getTopicReviewList_bean main_model = MyJsonUtils.JsonO(normalModel.getData(), getTopicReviewList_bean.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Every successful list load also reloads the detail, so the
                                // counts and header follow changes in the comments.
                                Http_getTopicdetail();
                                // A null parse result leaves the current list on screen unchanged.
                                if (main_model != null) {
                                    band_comment(main_model.getList());
                                }

                            }
                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel cashPagBean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                ToastUtil.showShort(mContext, cashPagBean.getMessage());
                            }
                        });
                    }
                });
    }

    private void band_comment(List<getTopicReviewList_bean.ListBean> list) {

        // Builds a new comment adapter on every call and replaces the old one, so calling this
        // repeatedly does not append to what is shown.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView_comment.setLayoutManager(manager);
        comment_adapter = new RCommonAdapter<getTopicReviewList_bean.ListBean>(this, R.layout.item_class_comment) {
            @SuppressLint("WrongConstant")
            @Override
            protected void convert(ViewHolder holder, getTopicReviewList_bean.ListBean to, int position) {

                CircleImageView imageView = (CircleImageView) holder.getImageView(R.id.mCircleImageView);
                GlideImageLoader.loadImage(mContext, to.getPartyImage(), imageView, R.mipmap.tiezitouxiang);
                holder.setText(R.id.tv_nickname, to.getNikeName());
                holder.setText(R.id.tv_updated_at, to.getCreateTime());
                holder.setText(R.id.tv_content, to.getReply());
                TextView tv_chakan = holder.getView(R.id.tv_chakan);
                LRecyclerView recyclerView_replys = holder.getView(R.id.recyclerView_replys);
                // Example: 0 replies hides the reply area; 2 replies shows both with no expand
                // button; 5 replies shows only the first plus the expand button, and tapping it
                // shows all 5.
                if (to.getPostsList().size() <= 0) {
                    holder.getView(R.id.ll_chakan).setVisibility(View.GONE);
                    //显示评论的查看按钮
                } else if (to.getPostsList().size() > 2) {
                    tv_chakan.setVisibility(View.VISIBLE);
                    holder.getView(R.id.ll_chakan).setVisibility(View.VISIBLE);
                    // The shared scratch list is refilled with only this row's first reply before
                    // binding.
                    two_list.clear();
                    two_list.add(to.getPostsList().get(0));
                    band_replys(recyclerView_replys, two_list);
                } else {
                    tv_chakan.setVisibility(View.GONE);
                    holder.getView(R.id.ll_chakan).setVisibility(View.VISIBLE);
                    band_replys(recyclerView_replys, to.getPostsList());
                }
                // Captures the reply adapter bound for this row right now, because replys_adapter
                // is overwritten when later rows bind.
                final RMultiItemTypeAdapter<getTopicReviewList_bean.ListBean.PostsListBean> row_adapter = replys_adapter;
                holder.getView(R.id.tv_chakan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The shortened list is cleared, the expand button is hidden, and the row
                        // is rebound with every reply of this comment.
                        if (row_adapter != null) {
                            row_adapter.clear();
                        }
                        tv_chakan.setVisibility(View.GONE);
                        band_replys(recyclerView_replys, to.getPostsList());
                    }
                });
                holder.getView(R.id.tv_huifu).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Replying to a comment: toMeId and curriculumDifficulty are cleared and
                        // teachingLength takes the comment's reviewId.
                        toMeId="";
                        curriculumDifficulty= "";
                        teachingLength= to.getReviewId();
                        showdialog(to.getNikeName());
                    }
                });
            }
        };
        // Load-more and pull-to-refresh are turned off because the whole list comes from one
        // request.
        LRecyclerViewAdapter adapter = new LRecyclerViewAdapter(comment_adapter);
        recyclerView_comment.setAdapter(adapter);
        recyclerView_comment.setLoadMoreEnable(false);
        recyclerView_comment.setRefreshEnabled(false);
        // Data is added after the adapter is attached, then notify redraws the rows.
        comment_adapter.add(list);
        comment_adapter.notifyDataSetChanged();
    }

    private void band_replys(LRecyclerView recyclerView_replys, List<getTopicReviewList_bean.ListBean.PostsListBean> list) {
        recyclerView_replys.setLayoutManager(new LinearLayoutManager(this));
        // Creates a new adapter on each call and stores it in replys_adapter, replacing any
        // adapter from an earlier row.
        replys_adapter = new RCommonAdapter<getTopicReviewList_bean.ListBean.PostsListBean>(this, R.layout.item_replys) {
            @SuppressLint("WrongConstant")
            @Override
            protected void convert(ViewHolder holder, getTopicReviewList_bean.ListBean.PostsListBean pos, int position) {
                // A reply with no toMeId is shown as "name:" followed by its text; a reply with a
                // toMeId shows the reply label, the target name and then the text.
                if (TextUtils.isEmpty(pos.getToMeId())) {
                    holder.getView(R.id.tv_huifu).setVisibility(View.GONE);
                    holder.getView(R.id.tv_ToMeName).setVisibility(View.GONE);
                    holder.setText(R.id.tv_MeName, pos.getMeName() + ":");
                    holder.setText(R.id.tv_content, pos.getContent());
                } else {
                    holder.setText(R.id.tv_MeName, pos.getMeName());
                    holder.getView(R.id.tv_huifu).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_ToMeName).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_ToMeName, pos.getToMeName() + "：");
                    holder.setText(R.id.tv_content, pos.getContent());
                }
                holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Replying to a reply: all three target fields come from that reply, and
                        // its meId becomes toMeId.
                        toMeId = pos.getMeId();
                        teachingLength= pos.getTeachingLength();
                        curriculumDifficulty= pos.getPostsId();
                        showdialog(pos.getMeName());
                    }
                });
            }


        };
        LRecyclerViewAdapter adapter = new LRecyclerViewAdapter(replys_adapter);
        recyclerView_replys.setAdapter(adapter);
        recyclerView_replys.setLoadMoreEnable(false);
        recyclerView_replys.setRefreshEnabled(false);
        replys_adapter.add(list);
        replys_adapter.notifyDataSetChanged();
    }

    /**
     * 回复评论
     */
    private void Http_addTopicPosts(String content) {
        // Sends the reply together with the target chosen at the last tap; teachingLength is sent
        // as it stands, even if no target was tapped.
        MyHttpUtil.getInstance().url(Url.addTopicPosts)
                .add("topicId", topicId)
                .add("content", content)
                .add("toMeId", toMeId)
                .add("teachingLength", teachingLength)
                .add("curriculumDifficulty", curriculumDifficulty)
                .doPostNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        LogUtils.e("ggg", "回复成功====" + normalModel.getCode());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Both adapters are emptied before the reload so stale rows
                                // disappear at once, even though band_comment then builds fresh
                                // adapters.
                                if (comment_adapter != null) {
                                    comment_adapter.clear();
                                }
                                if (replys_adapter != null) {
                                    replys_adapter.clear();
                                }
                                Http_getTopicReviewList();
                                hideInput();
                            }
                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel cashPagBean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                ToastUtil.showShort(mContext, cashPagBean.getMessage());
                            }
                        });
                    }
                });
    }

    /**
     * 点赞
     */
    private void Http_addPraiseForTopic() {
        // Sends a like; on success it bumps the shown count locally instead of reloading the
        // detail.
        MyHttpUtil.getInstance().url(Url.addPraiseForTopic)
                .add("topicId", topicId)
                .doPostNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        LogUtils.e("ggg", "点赞====" + normalModel.getCode());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The count is read back from the TextView; for example "12"
                                // becomes 13, which requires the text to hold a plain integer.
                                int zanshu = Integer.parseInt(tv_topicPraiseCount.getText().toString()) + 1;
                                tv_topicPraiseCount.setText(String.valueOf(zanshu));
                                ToastUtil.showShort(Class_InfoActivity.this, "点赞成功");
                                // Asks the server again so isPraise changes and later taps show
                                // the already-liked toast.
                                Http_isPraise();
                            }
                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel cashPagBean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                ToastUtil.showShort(mContext, cashPagBean.getMessage());
                            }
                        });
                    }
                });
    }

    /**
     * 是否点赞
     */
    private void Http_isPraise() {
        // Reads the current user's like state for this topic and stores it in isPraise.
        MyHttpUtil.getInstance().url(Url.isPraise)
                .add("topicId", topicId)
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        LogUtils.e("ggg", "点赞====" + normalModel.getData());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The stored string decides whether a like tap sends a request;
                                // only "false" allows one.
                                isPraise = normalModel.getData();
                                if (normalModel.getData().equals(true)) {
                                    LogUtils.e("ggg", "已点赞");
                                }
                            }
                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel cashPagBean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                ToastUtil.showShort(mContext, cashPagBean.getMessage());
                            }
                        });
                    }
                });
    }

    public void showdialog(String nickName) {
        View view;
        //显示回复输入框
        view = View.inflate(this, R.layout.includ_reply, null);
        // A bottom dialog holds its own input box, separate from et_reply, and its hint names the
        // person being replied to.
        BelowDialog dialog1 = new BelowDialog(this, R.style.ActionSheetDialogStyle);
        dialog1.setContentView(view);
        dialog1.show();
        EditText et_comment = view.findViewById(R.id.ed_content);
        TextView sendView = view.findViewById(R.id.tv_send);
        et_comment.setHint("回复" + nickName + "：");
        // The new box gets focus and an implicit request for the soft keyboard.
        showInput(et_comment);

        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is refused without closing the dialog; text made only of spaces is
                // not refused.
                if (TextUtils.isEmpty(et_comment.getText().toString())) {
                    ToastUtil.showShort(Class_InfoActivity.this, "请输入回复内容");
                    return;
                }
                // The reply is posted with whatever target fields the last tap stored.
                Http_addTopicPosts(et_comment.getText().toString());
                // The keyboard is hidden using the decor view's window token before the dialog
                // closes.
                InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                View currentFocus = getWindow().peekDecorView();
                if (null != currentFocus) {
                    inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(),
                            0);
                }
                dialog1.dismiss();
            }
        });

        // Closing the dialog in any way, not only by sending, also hides the keyboard.
        dialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                LogUtils.e("ggg", "关闭");


                hideInput();
            }
        });
    }

    /**
     * 显示软键盘
     */
    private void showInput(EditText aEdit) {
        // Focus must come before showSoftInput, because the keyboard attaches to the focused view.
        aEdit.requestFocus();
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(aEdit,
                InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 隐藏软键盘
     */
    protected void hideInput() {
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so it works even when no EditText currently has
        // focus; it does nothing when the decor view is not yet created.
        View currentFocus = getWindow().peekDecorView();
        if (null != currentFocus) {
            inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(),
                    0);
        }
    }

    /**
     * 绑定图片
     *
     * @param list
     */
    private void band_type(List<String> list) {

        // Images are laid out in a grid with three columns and no paging.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        my_lrecyclerview.setLayoutManager(manager);
        // A new image adapter is built on every detail load, replacing the previous grid.
        img_adapter = new RCommonAdapter<String>(this, R.layout.item_class_info) {
            @SuppressLint("WrongConstant")
            @Override
            protected void convert(ViewHolder holder, String s, final int position) {
                SquareImageView imageView1 = holder.getView(R.id.iv_img);
                GlideImageLoader.loadImage(mContext, s, imageView1);
                /**
                 *图片点击事件 跳转到图片详情界面
                 */
                imageView1.setOnClickListener(v -> {
                    // The cast is needed because putStringArrayListExtra accepts an ArrayList, and
                    // getDatas returns the adapter's image list.
                    List<String> test = getDatas();
                    int pos;
                    // Example: a position of 3 becomes index 2, while positions 0 and 1 both
                    // become index 0.
                    if(position>0){
                        pos = position-1;
                    }else {
                        pos = position;
                    }

                    // Opens the image viewer with the full url list and the index to start from.
                    Intent intent = new Intent(mContext, Msg_InfoActivity.class);
                    intent.putStringArrayListExtra("data", (ArrayList<String>) test);
                    intent.putExtra("position", pos);
                    startActivity(intent);

                });

            }


        };
        LRecyclerViewAdapter adapter = new LRecyclerViewAdapter(img_adapter);
        my_lrecyclerview.setAdapter(adapter);
        img_adapter.add(list);
        my_lrecyclerview.setLoadMoreEnable(false);
        my_lrecyclerview.setRefreshEnabled(false);
        img_adapter.notifyDataSetChanged();

    }


    /**
     * Returns the fullscreen player while one exists, so pause and resume reach the player that is
     * actually visible.
     */
    private GSYVideoPlayer getCurPlay() {
        if (mDanmakuVideoPlayer.getFullWindowPlayer() != null) {
            return  mDanmakuVideoPlayer.getFullWindowPlayer();
        }
        return mDanmakuVideoPlayer;
    }

    @Override
    protected void onPause() {


        // The video is paused before super.onPause runs, and isPause is set after it so rotation
        // forwarding stops.
        if (mDanmakuVideoPlayer != null && getCurPlay() != null) {
            getCurPlay().onVideoPause();
        }

        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        MyLogUtil.d("onResume()");
        // Resumes whichever player is current; mDanmakuVideoPlayer is bound by the view binder, so
        // it is normally non-null here.
        if (mDanmakuVideoPlayer != null) {
            getCurPlay().onVideoResume();
        }

        super.onResume();

        // Any loader left showing, for example by an error handler, is closed whenever the screen
        // comes back.
        LoadDialog.dismiss(mContext);
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mDanmakuVideoPlayer != null ) {
            // Stops the player, and releases the rotation listener only if a video player was ever
            // set up.
            mDanmakuVideoPlayer.onVideoPause1();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }
}
