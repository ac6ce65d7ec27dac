/*
 * Extends the standard GSY video player with a danmaku (scrolling comment) overlay and with share
 * and download popups. init binds the views and builds the DanmakuContext. The danmaku view is
 * prepared with a parser made from the local danmaku file when the video is prepared or playback
 * starts. Its prepared callback then adds timed comments and live comments, applies any pending
 * seek and restores the show/hide state. Pause, resume, seek and fullscreen switches copy the
 * video state onto the danmaku view. The download popup marks entries of the static mList that
 * match the current account's downloads and counts those downloads on a background thread.
 */
package com.selritor.utils.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.selritor.R;
import com.selritor.common.OneKeyShareCallback;
import com.selritor.entity.BarrageBeanNew;
import com.selritor.entity.MyVideoBean;
import com.selritor.mvp.model.PlayerVideoUrlModel;
import com.selritor.mvp.model.VideoDanmakuModel;
import com.selritor.study.activity.CacheManagementActivity;
import com.selritor.study.activity.CourseDetailsActivityNew;
import com.selritor.study.adapter.PopupwindowCourseCacheAdapter;
import com.selritor.utils.ApplicationUtil;
import com.selritor.utils.LiuHaibingPhone;
import com.selritor.utils.Logger;
import com.selritor.utils.SPUtils;
import com.selritor.utils.ToastUtil;
import com.selritor.utils.VideoUtils;
import com.selritor.utils.popupWindow.CommonPopupWindow;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.loader.android.DanmakuLoaderFactory;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.danmaku.parser.IDataSource;
import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Every lifecycle override here keeps the danmaku view in step with video playback, and the static
 * listeners and views are shared by all instances, including the fullscreen copy.
 */
public class DanmakuVideoPlayer extends StandardGSYVideoPlayer {

    protected OrientationUtils mADOrientationUtils;

    /**
     * Playback position to seek the danmaku view to once it reports prepared. -1 means no seek is
     * pending. It is set by onSeekComplete while the view is not yet prepared and by
     * startWindowFullscreen on the new player. The prepared callback consumes it and resets it to
     * -1.
     */
    private long mDanmakuStartSeekPosition = -1;
    /**
     * Public and reassigned from findViewById in clickStartIcon and resolveNormalVideoShow, so
     * callers must not cache it across fullscreen switches.
     */
    public IDanmakuView mDanmakuView;                      //弹幕view
    /**
     * Built once in initDanmaku. It is passed to prepare() together with the parser and is handed
     * to the send listener so the listener can create comments with the same settings.
     */
    private DanmakuContext mDanmakuContext;                 //弹幕配置

    //发送弹幕的按钮
    private TextView mSendDanmaku;
    private ImageView mToogleDanmaku, img_video_download, img_video_zhuanfa;
    /**
     * Static, so one registration through setmSendDanmaKuListener serves every player instance,
     * including fullscreen copies.
     */
    public static SendDanmaKuListener mSendDanmaKuListener;

    //是否显示弹幕，默认显示
    private boolean mDanmaKuShow = true;
    //加载弹幕文件
    public File mDumakuFile;
    /**
     * Static list shared by all players and handed directly to the download popup adapter.
     * getDownloadData and item clicks rewrite its "there" flags in place.
     */
    public static List<PlayerVideoUrlModel> mList = new ArrayList<>();
    private LinearLayout layout_top;
    private ImageView fullscreen;
    /**
     * Holds whichever popup was created last, share or download. The dismiss calls inside the
     * click handlers act on that instance.
     */
    private CommonPopupWindow popupWindow;
    private PopupwindowCourseCacheAdapter mPopupAdapter;
    private TextView tv_cache_number_video;
    /**
     * Account key read from SPUtils, with "Tourist" as the default. A download belongs to this
     * account when its file path contains this string.
     */
    private String currentUserPhone;

    /**
     * Created lazily from mDumakuFile in initDanmaku or getParser. It stays null when no file is
     * set, and then onPrepareDanmaku never prepares the view. Both addDanmaku overloads read its
     * displayer density, so they need it to be non-null.
     */
    private BaseDanmakuParser mParser;

    /**
     * Static, so every init overwrites it. It therefore refers to the view of the most recently
     * initialised player, which is shown in fullscreen and hidden in normal mode.
     */
    private static RelativeLayout rel_right;
    private RelativeLayout rel_layout;
    /**
     * Static like rel_right, and reassigned by each instance's init.
     */
    public static LinearLayout ll_danmaku;

    /**
     * Source of live comments. Only the prepared callback reads it, so it must be set before the
     * danmaku view is prepared.
     */
    private VideoDanmakuModel mDanmakuModel;
    /**
     * Timed comments. They come from setBarrageBeans or, at prepare time, from a
     * CourseDetailsActivityNew host when that host's list is non-empty.
     */
    private List<BarrageBeanNew.BarragesBean> barrageBeans;

    /**
     * The fullscreen copy created in startWindowFullscreen, kept so its danmaku state can be set
     * after creation.
     */
    private DanmakuVideoPlayer gsyDanmaVideoPlayer;

    public static void setmSendDanmaKuListener(SendDanmaKuListener mSendDanmaKuListener) {
        DanmakuVideoPlayer.mSendDanmaKuListener = mSendDanmaKuListener;
    }

    /**
     * Static setter, so the toggle listener is shared across instances in the same way as the send
     * listener.
     */
    public static void setmToogleDanmakuListener(ToogleDanmakuListener mToogleDanmakuListener) {
        DanmakuVideoPlayer.mToogleDanmakuListener = mToogleDanmakuListener;
    }

    //关闭弹幕相关
    private static ToogleDanmakuListener mToogleDanmakuListener;

    /**
     * fullFlag is passed straight to the base player; no danmaku setup happens here, since init
     * does that.
     */
    public DanmakuVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public DanmakuVideoPlayer(Context context) {
        super(context);
    }

    public DanmakuVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id looked up in init, because each result is cast and used
        // without a null check.
        return R.layout.danmaku_layout;
    }

    @Override
    protected void init(Context context) {
        // The base init has to run first so the views from getLayoutId exist before the
        // findViewById calls below.
        super.init(context);
        mDanmakuView = (DanmakuView) findViewById(R.id.danmaku_view);
        mSendDanmaku = (TextView) findViewById(R.id.send_danmaku);
        mToogleDanmaku = (ImageView) findViewById(R.id.toogle_danmaku);
        img_video_download = (ImageView) findViewById(R.id.img_video_download);
        img_video_zhuanfa = (ImageView) findViewById(R.id.img_video_zhuanfa);
        rel_right = (RelativeLayout) findViewById(R.id.rel_right);
        rel_layout = (RelativeLayout) findViewById(R.id.rel_layout);
        layout_top = (LinearLayout) findViewById(R.id.layout_top);
        ll_danmaku = (LinearLayout) findViewById(R.id.ll_danmaku);
        fullscreen = (ImageView) findViewById(R.id.fullscreen);
        LiuHaibingPhone.setTitleHeightBaseActivity(mContext,layout_top);
        // Needs mDanmakuView, found above. If the view is missing, initDanmaku builds only the
        // context and installs no prepared callback.
        initDanmaku();
        // These three buttons are routed to the onClick override below. The send button gets its
        // own listener instead.
        mToogleDanmaku.setOnClickListener(this);
        img_video_zhuanfa.setOnClickListener(this);
        img_video_download.setOnClickListener(this);

        mSendDanmaku.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSendDanmaKuListener != null) {
                    // Sends type 1 along with the shared context and view. The content is the
                    // current text of the send button itself.
                    mSendDanmaKuListener.sendDanmaKu(1, mDanmakuContext, mDanmakuView, mSendDanmaku.getText().toString());
                }
            }
        });
    }


    @Override
    protected void clickStartIcon() {

        // The branches below read mCurrentState after the base call has acted on the click, so
        // they react to the new state.
        super.clickStartIcon();

        Logger.e("mCurrentState=" + mCurrentState);
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            Logger.e("CURRENT_STATE_PREPAREING");
        }
        else if (mCurrentState == CURRENT_STATE_PLAYING) {
            Logger.e("CURRENT_STATE_PLAYING");
            // The position and show flag are recorded before preparing, so that if prepare starts
            // now, the prepared callback seeks to where the video is.
            setDanmakuStartSeekPosition(getCurrentPositionWhenPlaying());
            setDanmaKuShow(getDanmaKuShow());

            onVideoResume();
            // Does nothing if the view is already prepared or there is no parser. The view is then
            // looked up again and started, seeked and resumed so the comments line up with the
            // current video position.
            onPrepareDanmaku(this);
            mDanmakuView = (DanmakuView) findViewById(R.id.danmaku_view);
            mDanmakuView.start();
            mDanmakuView.seekTo((long) getCurrentPositionWhenPlaying());
            mDanmakuView.resume();
        }
        else if (mCurrentState == CURRENT_STATE_PAUSE) {
            // The pause path goes through the override, which pauses the danmaku view only if it
            // is prepared.
            onVideoPause();

        }
        else if (mCurrentState == CURRENT_STATE_NORMAL) {
            Logger.e("CURRENT_STATE_NORMAL");
            boolean isBuy = ApplicationUtil.isBuy;

        }
    }

    @Override
    public void onPrepared() {
        // Prepares the danmaku view once the video is ready. The DrawHandler prepared callback set
        // in initDanmaku then fills in the comments.
        super.onPrepared();
        Logger.e("onPrepared");
        onPrepareDanmaku(this);
    }

    @Override
    public void onVideoPause() {
        super.onVideoPause();
        // Pausing an unprepared danmaku view is skipped. onVideoPause1 below drops this prepared
        // check.
        if (mDanmakuView != null && mDanmakuView.isPrepared()) {
            mDanmakuView.pause();
        }
    }


    /**
     * Same as onVideoPause, except the danmaku view is paused even when it is not prepared.
     */
    public void onVideoPause1() {

        super.onVideoPause();
        if (mDanmakuView != null) {
            mDanmakuView.pause();
        }
    }

    @Override
    public void onVideoResume() {
        super.onVideoResume();
        // Resumes the comments only when the view is prepared and actually paused, so a resume
        // never starts an unprepared view.
        if (mDanmakuView != null && mDanmakuView.isPrepared() && mDanmakuView.isPaused()) {
            mDanmakuView.resume();
        }
    }

    @Override
    public void onCompletion() {
        Logger.e("onCompletion");
        // Releases the danmaku view of this player when playback completes.
        releaseDanmaku(this);
    }

    @Override
    public void onSeekComplete() {
        super.onSeekComplete();
        // Converts the 0–100 progress bar value to a position. For example, progress 25 with a
        // duration of 200000 gives 25 * 200000 / 100 = 50000.
        int time = mProgressBar.getProgress() * getDuration() / 100;
        // Comments are synced only after playback has happened. A prepared view seeks now.
        if(mHadPlay&&getDanmakuView()!=null&&getDanmakuView().isPrepared()){
            resolveDanmakuSeek(this, time);
        }
        else if(mHadPlay&&getDanmakuView()!=null&&!getDanmakuView().isPrepared()){
            setDanmakuStartSeekPosition(time);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.toogle_danmaku:
                // Flips the flag. resolveDanmakuShow then shows or hides the view and swaps the
                // toggle icon on the UI thread.
                mDanmaKuShow = !mDanmaKuShow;
                resolveDanmakuShow();
                break;

            case R.id.img_video_zhuanfa://分享
                initPopupShare(img_video_zhuanfa);
                break;
            case R.id.img_video_download://下载
                // Downloads are allowed only when ApplicationUtil.isBuy is set; otherwise a toast
                // is shown and the popup is not opened.
                if (!ApplicationUtil.isBuy) {
                    ToastUtil.showShort(mContext, "请先购买视频");
                    return;
                }
                initPopupXiaZai(img_video_download);
                break;
            default:
                break;
        }
    }


    private void initPopupShare(ImageView img_video_zhuanfa) {


        // Share popup of width 300 and full height. Each of its four icons dismisses the popup
        // first and then shares to its own platform.
        popupWindow = new CommonPopupWindow.Builder(mContext)
                .setView(R.layout.popupwindow_video_share)
                .setWidthAndHeight(300, ViewGroup.LayoutParams.MATCH_PARENT)
                .setOutsideTouchable(true)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {

                        ImageView img_video_weixinhaoyou = (ImageView) view.findViewById(R.id.img_video_weixinhaoyou);//微信好友
                        ImageView img_video_weixinpengyouquan = (ImageView) view.findViewById(R.id.img_video_weixinpengyouquan);//微信朋友圈
                        ImageView img_video_qq = (ImageView) view.findViewById(R.id.img_video_qq);//qq
                        ImageView img_video_weibo = (ImageView) view.findViewById(R.id.img_video_weibo);//微博

                        img_video_weixinhaoyou.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                                showShare(Wechat.NAME, mContext);
                            }
                        });

                        img_video_weixinpengyouquan.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                                showShare(WechatMoments.NAME, mContext);
                            }
                        });
                        img_video_qq.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                                showShare(QQ.NAME, mContext);
                            }
                        });
                        img_video_weibo.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                                showShare(SinaWeibo.NAME, mContext);
                            }
                        });
                    }
                }).create();
        // Anchored to the share button's window and placed at the right edge.
        popupWindow.showAtLocation(img_video_zhuanfa, Gravity.RIGHT, 0, 0);
    }

    private void showShare(String name, Context context) {
        // Shares a webpage with fixed text, title and URL. The platform is picked by the name
        // passed in.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText("欢迎使用小学生综合实践内容");
        sp.setTitle("欢迎使用小学生综合实践");
        sp.setUrl("https://download.example/app");
        sp.setShareType(Platform.SHARE_WEBPAGE);

        // Despite the variable name, this holds whichever platform name was passed. The share
        // result is reported through OneKeyShareCallback.
        Platform qzone = ShareSDK.getPlatform(name);

        //回调
        qzone.setPlatformActionListener(new OneKeyShareCallback(context));
        //执行图文分享
        qzone.share(sp);
    }

    /* 下载弹窗 */
    private void initPopupXiaZai(ImageView img) {
        // Must run before initPopupData so the adapter is built over mList with fresh download
        // flags.
        getDownloadData();
        View view = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_video_xiazai, null);
        tv_cache_number_video = (TextView) view.findViewById(R.id.tv_cache_number_video);
        // Also creates mPopupAdapter and starts the count. It needs tv_cache_number_video to be
        // set just above.
        initPopupData(view);
        // Wider download popup, 800 wide and full height, placed at the right edge like the share
        // popup.
        popupWindow = new CommonPopupWindow.Builder(mContext)
                .setView(view)
                .setWidthAndHeight(800, ViewGroup.LayoutParams.MATCH_PARENT)
                .setOutsideTouchable(true)
                .create();
        popupWindow.showAtLocation(img, Gravity.RIGHT, 0, 0);
        // Set only after initPopupData has created the adapter for this popup.
        mPopupAdapter.setmOnItemClickListener(new PopupwindowCourseCacheAdapter.OnItemClickListener() {
            @Override
            public void itemOnClick(String url, String fileName, int position) {
                // Starts the download, marks the item by its adapter position in the shared mList,
                // refreshes the list and recounts the cached files.
                OkDownloadUtils.sendRequest(url, fileName);//点击缓存
                if (mList != null)
                    mList.get(position).setThere(true);
                mPopupAdapter.notifyDataSetChanged();
                if (tv_cache_number_video != null)
                    getDownloadSize();
            }
        });

        // Dismisses the popup and opens the cache management screen.
        LinearLayout ll_cache_management = (LinearLayout) view.findViewById(R.id.ll_cache_management_video);

        ll_cache_management.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Intent intent = new Intent(mContext, CacheManagementActivity.class);
                mContext.startActivity(intent);
            }
        });
    }

    private void getDownloadSize() {

        // Runs on a separate thread because a thumbnail is built from each matching file. The
        // count goes back to the UI through TextView.post.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<MyVideoBean> getList = new ArrayList<>();
                List<Progress> all = DownloadManager.getInstance().getAll();
                // A download counts when its path contains the account string. With account abc,
                // the path /x/abc/v.mp4 counts and /x/def/v.mp4 does not.
                String account = (String) SPUtils.get(mContext, "phone", "Tourist");
                for (int i = 0; i < all.size(); i++) {
                    Progress progress = all.get(i);
                    String path = progress.filePath;//获取缓存的路径
                    if (path.contains(account)) {
                        MyVideoBean myVideo = new MyVideoBean();
                        myVideo.setBitmap(VideoUtils.getVideoThumbnail(path));
                        myVideo.setSize(progress.totalSize);
                        myVideo.setTitle(progress.fileName);
                        getList.add(myVideo);
                    }
                }
                // Only the number of matching downloads is displayed.
                final int count = getList.size();
                // Copied into a final local so the posted Runnable can capture it.
                final TextView countView = tv_cache_number_video;
                countView.post(new Runnable() {
                    @Override
                    public void run() {
                        countView.setText("" + count + "");
                    }
                });
            }
        }).start();

    }

    /*获取下载的数据*/
    private void getDownloadData() {
        // Re-read on each popup open, so a change of account is picked up. The default is
        // "Tourist".
        currentUserPhone = (String) SPUtils.get(mContext, "phone", "Tourist");
        List<Progress> all = DownloadManager.getInstance().getAll();
        // Every flag is cleared first, so items whose downloads are gone are no longer marked.
        if (mList != null) {
            for (int j = 0; j < mList.size(); j++) {
                mList.get(j).setThere(false);
            }
        }
        for (int i = 0; i < all.size(); i++) {
            Progress progress = all.get(i);
            String path = progress.filePath;//获取缓存的路径
            // Only downloads whose path contains the current account are considered.
            if (path.contains(currentUserPhone)) {
                if (mList != null) {
                    Logger.e("path=" + path);
                    for (int j = 0; j < mList.size(); j++) {
                        Logger.e("getUrl=" + mList.get(j).getTitle());
                        // A plain substring test. The item titled "A" is marked by any path that
                        // contains "A", so one download can mark several items.
                        if (path.contains(mList.get(j).getTitle())) {
                            mList.get(j).setThere(true);
                        }
                    }
                }
            }
        }
    }


    private void initPopupData(View view) {
        // Called before any item click can reach OkDownloadUtils.sendRequest.
        OkDownloadUtils.getInit(mContext);
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView_video);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // The adapter is backed directly by the static mList, so flag changes made elsewhere
        // appear after notifyDataSetChanged.
        mPopupAdapter = new PopupwindowCourseCacheAdapter(R.layout.item_popupwindow_course_cache_list_video, mList);
        mRecyclerView.setAdapter(mPopupAdapter);
        mPopupAdapter.notifyDataSetChanged();

        // Fills the cache count label, which initPopupXiaZai assigned before calling this method.
        getDownloadSize();
    }


    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        ((DanmakuVideoPlayer) to).mDumakuFile = ((DanmakuVideoPlayer) from).mDumakuFile;
        super.cloneParams(from, to);
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The fullscreen copy inherits the current position as a pending seek and the show flag.
        // If playing, its danmaku is prepared and resumed; otherwise it is paused. Its prepared
        // callback applies the pending seek.
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        if (gsyBaseVideoPlayer != null) {
            gsyDanmaVideoPlayer = (DanmakuVideoPlayer) gsyBaseVideoPlayer;
            gsyDanmaVideoPlayer.setDanmakuStartSeekPosition(getCurrentPositionWhenPlaying());
            gsyDanmaVideoPlayer.setDanmaKuShow(getDanmaKuShow());
            if (gsyBaseVideoPlayer.getGSYVideoManager().isPlaying()) {

                onPrepareDanmaku(gsyDanmaVideoPlayer);
                gsyDanmaVideoPlayer.onVideoResume();
            } else {
                gsyDanmaVideoPlayer.onVideoPause();
            }
        }
        return gsyBaseVideoPlayer;
    }

    @Override
    protected void resolveFullVideoShow(Context context, GSYBaseVideoPlayer gsyBaseVideoPlayer, FrameLayout frameLayout) {
        super.resolveFullVideoShow(context, gsyBaseVideoPlayer, frameLayout);
        // The right-hand controls are visible only in fullscreen; resolveNormalVideoShow hides
        // them again.
        rel_right.setVisibility(View.VISIBLE);

        Logger.e("resolveFullVideoShow");
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        rel_right.setVisibility(View.GONE);
        // Looked up again after returning from fullscreen. If the video is playing, the danmaku
        // restarts at the current position; otherwise it is paused.
        mDanmakuView = (DanmakuView) findViewById(R.id.danmaku_view);
        if (gsyVideoPlayer != null) {
            setDanmaKuShow(getDanmaKuShow());
            if (gsyVideoPlayer.getGSYVideoManager().isPlaying()) {

                mDanmakuView.start();
                mDanmakuView.seekTo((long) getCurrentPositionWhenPlaying());
                mDanmakuView.resume();
            } else {
                mDanmakuView.pause();
            }

        }
    }

    /**
     * Always stores the list. If an earlier prepared callback found no data (isShowDanmu set), the
     * comments are added now and the view is started. Clearing the flag makes that happen at most
     * once.
     */
    public void setBarrageBeans(List<BarrageBeanNew.BarragesBean> barrageBeans) {
        this.barrageBeans = barrageBeans;
        if (isShowDanmu){
            isShowDanmu = false;
            Log.d("aaaaaaaaaaa","setBarrageBeans barrageBeans:" + (barrageBeans == null));
            if (barrageBeans != null && barrageBeans.size() > 0){
                for (int i = 0;i<barrageBeans.size();i++){
                    BarrageBeanNew.BarragesBean barragesBean = barrageBeans.get(i);
                    if (barragesBean != null){

                        // Each bean's time field is multiplied by 10000 to give the danmaku time.
                        addDanmaku(barragesBean.text, barragesBean.time*10000);
                    }
                }
                getDanmakuView().start();

            }
        }
    }

    /**
     * 弹幕准备好时还没有弹幕数据，等数据到达后再添加
     */
    private boolean isShowDanmu = false ;

    private void initDanmaku() {

        // 设置最大行数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        // Right-to-left scrolling comments are limited to 3 lines.
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 3); // 滚动弹幕最大显示3行

        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        // Both scrolling and top-fixed comments get the value true in the overlap map.
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);

        //初始化弹幕显示
        mDanmakuContext = DanmakuContext.create();
        // Stroke outline of width 3, duplicate merging off, scroll speed factor 1.2 and text scale
        // 0.8.
        mDanmakuContext.setDanmakuStyle(IDisplayer.DANMAKU_STYLE_STROKEN, 3).setDuplicateMergingEnabled(false).setScrollSpeedFactor(1.2f)
                .setScaleTextSize(0.8f)
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair);

        // Without the view there is no callback, so neither comments nor the pending seek are ever
        // applied.
        if (mDanmakuView != null) {

            if(mDumakuFile!=null)
            {
                // The parser is built now only if a file is already set. Otherwise getParser
                // builds it later, when setDanmaKuStream supplies the file.
                mParser = createParser(this.getIsStream(mDumakuFile));
            }

            mDanmakuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void prepared() {

                    // The host activity's list replaces the stored one only when it is non-empty.
                    if (getContext() instanceof CourseDetailsActivityNew){
                        CourseDetailsActivityNew context = (CourseDetailsActivityNew) getContext();
                        if (context.barrageBeans != null && context.barrageBeans.size() > 0)
                            barrageBeans = context.barrageBeans;
                    }
                    Log.d("aaaaaaaaaaa","barrageBeans:" + (barrageBeans == null));
                    if (barrageBeans != null && barrageBeans.size() > 0){

                        for (int i = 0;i<barrageBeans.size();i++){
                            BarrageBeanNew.BarragesBean barragesBean = barrageBeans.get(i);
                            if (barragesBean != null){

                                addDanmaku(barragesBean.text, barragesBean.time*10000);
                            }
                        }
                    } else {

                        // No data is available yet, so setBarrageBeans is told to add the comments
                        // when they arrive.
                        isShowDanmu = true;
                    }

                    if (getDanmakuView() != null) {
                        // Live comments from the model are added with growing offsets from the
                        // current danmaku time; see the tiem field.
                        if (mDanmakuModel != null && mDanmakuModel.getVideosBarrageViews().size() > 0) {
                            for (VideoDanmakuModel.VideosBarrageViewsBean danmakuModel : mDanmakuModel.getVideosBarrageViews()) {
                                addDanmaku(true, danmakuModel.getContent());
                            }
                        }
                        // A pending seek is applied once and then reset to -1 so it cannot repeat
                        // on a later prepare.
                        if (getDanmakuStartSeekPosition() != -1) {
                            resolveDanmakuSeek(DanmakuVideoPlayer.this, getDanmakuStartSeekPosition());
                            setDanmakuStartSeekPosition(-1);
                        }
                        getDanmakuView().start();
                        // Reapplies the current show/hide flag after starting, because the view
                        // starts visible.
                        resolveDanmakuShow();
                    }
                }

                @Override
                public void updateTimer(DanmakuTimer timer) {
                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {
                }

                @Override
                public void drawingFinished() {

                }
            });
            // Turns on the danmaku view's drawing cache.
            mDanmakuView.enableDanmakuDrawingCache(true);
        }


    }

    /**
     * 读取本地弹幕文件
     *
     * @param number 弹幕文件
     */
    private InputStream getIsStream(File number) {
        // Wraps the file's lines in <i>…</i> and joins them without line breaks, then returns the
        // result as a byte stream. It returns null if the file is missing or reading fails, and
        // createParser then gives an empty parser.
        InputStream is = null;
        try {
            InputStream fin = new FileInputStream(number);
            InputStreamReader isr = new InputStreamReader(fin);
            BufferedReader bufReader = new BufferedReader(isr);
            String line = "";
            StringBuilder sb = new StringBuilder();
            sb.append("<i>");
            // readLine strips line endings, so the lines are joined with no separator.
            while ((line = bufReader.readLine()) != null)
                sb.append(line);
            sb.append("</i>");
            Log.e("3333333", sb.toString());
            fin.close();
            is = new ByteArrayInputStream(sb.toString().getBytes());

        } catch (FileNotFoundException e) {
            Log.d("TestFile", "The File doesn't not exist.");
        } catch (IOException e) {
            Log.d("TestFile", e.getMessage());
        }

        return is;
    }


    //显示或者关闭弹幕
    private void resolveDanmakuShow() {
        // Posted so the view and icon change on the UI thread. getDanmakuView must not be null by
        // then.
        post(new Runnable() {
            @Override
            public void run() {
                if (mDanmaKuShow) {
                    if (!getDanmakuView().isShown())
                        getDanmakuView().show();
                    mToogleDanmaku.setBackgroundResource(R.mipmap.danmukai);
                    //显示弹幕

                } else {
                    if (getDanmakuView().isShown())
                        getDanmakuView().hide();
                    mToogleDanmaku.setBackgroundResource(R.mipmap.danmuguan);
                    //隐藏弹幕
                }
            }
        });
    }

    private void onPrepareDanmaku(DanmakuVideoPlayer gsyVideoPlayer) {
        // All three conditions must hold: the view exists, it is not yet prepared, and a parser is
        // available. With no danmaku file there is no prepare and so no prepared callback.
        if (gsyVideoPlayer.getDanmakuView() != null && !gsyVideoPlayer.getDanmakuView().isPrepared() && gsyVideoPlayer.getParser() != null) {
            Logger.e("onPrepareDanmaku");
            gsyVideoPlayer.getDanmakuView().prepare(gsyVideoPlayer.getParser(), gsyVideoPlayer.getDanmakuContext());
        }
    }

    public void resolveDanmakuSeek(DanmakuVideoPlayer gsyVideoPlayer, long time) {

        // The same mHadPlay and prepared checks as onSeekComplete, so this method can be called
        // directly from the prepared callback.
        if (mHadPlay && gsyVideoPlayer.getDanmakuView() != null && gsyVideoPlayer.getDanmakuView().isPrepared()) {

            gsyVideoPlayer.getDanmakuView().seekTo(time);
        }
    }


    private BaseDanmakuParser createParser(InputStream stream) {

        // A missing stream gives a parser that returns an empty Danmakus, so prepare still
        // succeeds with no comments.
        if (stream == null) {
            return new BaseDanmakuParser() {

                @Override
                protected Danmakus parse() {
                    return new Danmakus();
                }
            };
        }

        // Uses the bili loader. If the load throws, the error is printed and a parser is still
        // built from the loader's data source.
        ILoader loader = DanmakuLoaderFactory.create(DanmakuLoaderFactory.TAG_BILI);

        try {
            loader.load(stream);
        } catch (IllegalDataException e) {
            e.printStackTrace();
        }
        BaseDanmakuParser parser = new BiliDanmukuParser();
        IDataSource<?> dataSource = loader.getDataSource();
        parser.load(dataSource);
        return parser;

    }

    /**
     * Parses danmaku from a string with the acfun loader. Unlike createParser, it returns null
     * when the data is rejected.
     */
    private BaseDanmakuParser createMyParser(String str) {

        if (str == null) {
            return new BaseDanmakuParser() {
                @Override
                protected IDanmakus parse() {
                    return new Danmakus();
                }
            };
        }

        try {
            ILoader loader = DanmakuLoaderFactory.create(DanmakuLoaderFactory.TAG_ACFUN);
            loader.load(str);


            BaseDanmakuParser parser = new AcFunDanmakuParser();
            IDataSource<?> dataSource = loader.getDataSource();
            parser.load(dataSource);
            return parser;
        } catch (IllegalDataException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void releaseDanmaku(DanmakuVideoPlayer danmakuVideoPlayer) {
        // Skipped when the player or its view is null.
        if (danmakuVideoPlayer != null && danmakuVideoPlayer.getDanmakuView() != null) {
            Debuger.printfError("release Danmaku!");
            danmakuVideoPlayer.getDanmakuView().release();
        }
    }

    public interface SendDanmaKuListener {
        void sendDanmaKu(int danmuType, DanmakuContext danmakuContext, IDanmakuView mDanmakuView, String content);
    }

    /**
     * Builds the parser on first use from mDumakuFile. It stays null while no file is set.
     */
    public BaseDanmakuParser getParser() {
        if (mParser == null) {
            if(mDumakuFile!=null)
            {
                mParser = createParser(this.getIsStream(mDumakuFile));
            }
        }
        return mParser;
    }

    public DanmakuContext getDanmakuContext() {
        return mDanmakuContext;
    }

    public IDanmakuView getDanmakuView() {
        return mDanmakuView;
    }

    public long getDanmakuStartSeekPosition() {
        return mDanmakuStartSeekPosition;
    }

    public void setDanmakuStartSeekPosition(long danmakuStartSeekPosition) {
        this.mDanmakuStartSeekPosition = danmakuStartSeekPosition;
    }

    public void setDanmaKuShow(boolean danmaKuShow) {
        this.mDanmaKuShow = danmaKuShow;
    }

    public boolean getDanmaKuShow() {
        return mDanmaKuShow;
    }

    public void setDanmaKuStream(File url) {
        this.mDumakuFile = url;
        // If the view is not prepared yet, preparation is tried on the current player, which may
        // be the fullscreen copy rather than this instance.
        if (!getDanmakuView().isPrepared()) {
            onPrepareDanmaku((DanmakuVideoPlayer) getCurrentPlayer());
        }
    }

    public interface ToogleDanmakuListener {
        void toogleDanmaku();
    }

    /**
     * Offset that grows by 500 on each live comment and is never reset. The first comment lands
     * 1000 after the danmaku view's current time, the second 1500 after, and so on.
     */
    private int tiem =500;
    //添加弹幕内容
    private void addDanmaku(boolean islive, String msg) {
        tiem+=500;
        // The factory may return null, and then nothing is added.
        BaseDanmaku danmaku = mDanmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (danmaku == null || mDanmakuView == null) {
            return;
        }
        danmaku.text = msg;
        danmaku.padding = 5;
        // Live comments get priority 8, while timed comments added through the other overload get
        // 0.
        danmaku.priority = 8;
        danmaku.setTime(mDanmakuView.getCurrentTime() + tiem);
        // Scales with screen density. For example, a density of 3 gives 30 * (3 - 0.6) = 72.
        danmaku.textSize = 30 * (mParser.getDisplayer().getDensity() - 0.6f);
        danmaku.textColor = Color.WHITE;
        mDanmakuView.addDanmaku(danmaku);
    }

    /**
     * 在指定时间添加弹幕
     */
    public void addDanmaku(String msg,long time) {
        // Places the comment at the absolute danmaku time given, unlike the live overload, which
        // offsets from the current time.
        BaseDanmaku danmaku = mDanmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (danmaku == null || mDanmakuView == null) {
            return;
        }
        danmaku.text = msg;
        danmaku.padding = 5;
        danmaku.priority = 0 ;
        danmaku.setTime(time);
        danmaku.textSize = 30 * (mParser.getDisplayer().getDensity() - 0.6f);
        danmaku.textColor = Color.WHITE;
        mDanmakuView.addDanmaku(danmaku);
    }

    public VideoDanmakuModel getDanmakuModel() {
        return mDanmakuModel;
    }

    /**
     * Only read inside the prepared callback, so the model must be set before the danmaku view is
     * prepared.
     */
    public void setDanmakuModel(VideoDanmakuModel danmakuModels) {
        mDanmakuModel = danmakuModels;
    }
}
