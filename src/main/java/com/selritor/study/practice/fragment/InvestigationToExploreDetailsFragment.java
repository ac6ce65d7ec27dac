/*
 * Shows one discussion topic as a header above a paged list of its replies, with an input bar for
 * commenting and buttons for liking. onCreate reads the topic id from the arguments, and initViews
 * asks the presenter for details. The presenter answers through showDetails, which fills the
 * header; showResult, which fills the list; and showPraise and showCommentSuccess, which follow
 * user actions. Every callback switches to the UI thread and drops its result when the fragment
 * has no activity. mCommentParams is shared state: the header and reply handlers set its target,
 * and getCommentParams adds the typed text when the presenter reads it. Keyboard listeners measure
 * list rows to scroll the chosen item above the input bar.
 */
package com.selritor.study.practice.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.selritor.R;
import com.selritor.base.BaseListFragment;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.study.activity.PlayLocalVideoActivity;
import com.selritor.customView.CommentListView;
import com.selritor.entity.BbsPostsViewsBean;
import com.selritor.entity.BbsPostsViewsBeanAll;
import com.selritor.entity.CommentConfig;
import com.selritor.entity.CommentParams;
import com.selritor.entity.PlayVideoParams;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.contract.InvestigationToExploreDetailsContract;
import com.selritor.mvp.model.BbsTopicViewsBean;
import com.selritor.mvp.presenter.InvestigationToExploreDetailsPresenter;
import com.selritor.study.activity.ThumbUpListActivity;
import com.selritor.study.practice.adapter.InvestigationToExploreDetailsAdapter;
import com.selritor.utils.CommonUtils;
import com.selritor.utils.GlideImageLoader;
import com.selritor.utils.KeyBoardUtils;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.Logger;
import com.selritor.utils.TimeUtils;
import com.selritor.utils.ToastUtil;
import com.selritor.utils.view.CircleImageView;
import com.selritor.utils.view.MultiImageView;

import java.util.ArrayList;
import java.util.List;

public class InvestigationToExploreDetailsFragment extends BaseListFragment implements InvestigationToExploreDetailsContract.View, InvestigationToExploreDetailsAdapter.ItemOnClickListener {

    @Nullable
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;


    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Topic id taken from the first argument; getBbsId returns it and initViews copies it into
     * mPostId.
     */
    private String mBbsId;
    private String mParam2;
    private String mPostId;
    /**
     * Id of the item to like, either the topic id from the header or a comment id from the
     * adapter; the presenter reads it through getPraiseId during praise().
     */
    private String mPraiseId;
    private OnCollectionListener mOnCollectionListener;
    private InvestigationToExploreDetailsAdapter mAdapter;
    private InvestigationToExploreDetailsPresenter mPresenter;

    /**
     * Values go into fragment arguments rather than fields, so they survive when the system
     * recreates the fragment and onCreate reads them again.
     */
    public static InvestigationToExploreDetailsFragment newInstance(String param1, String param2) {
        InvestigationToExploreDetailsFragment fragment = new InvestigationToExploreDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_investigation_to_explore_details_1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mBbsId = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    protected View setHeaderView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.header_investigation_to_explore_details, null, false);
        mHeadViewHolder = new HeadViewHolder(view);
        mHeadViewHolder.mRootHeadView.setVisibility(View.GONE);
        return view;
    }

    /**
     * Null until setHeaderView runs; showDetails and showResult dereference it, so they rely on
     * the header having been created first.
     */
    HeadViewHolder mHeadViewHolder;

    @Override
    public void initViews(View view) {
        this.LoadTestData = false;
        super.initViews(view);

        // Created before getDetails is requested, so showDetails and the click handlers it
        // installs never see a null params object.
        mCommentParams = new CommentParams();

        // The input bar stays hidden until a details response arrives; showDetails makes it
        // visible again.
        llBottom.setVisibility(View.GONE);
        mPresenter.getDetails();
        mPostId = mBbsId;
        edittextbody = (LinearLayout) rootView.findViewById(R.id.ll_bottom);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected BaseListContract.Presenter createPresenter() {
        mPresenter = new InvestigationToExploreDetailsPresenter(this);
        return mPresenter;
    }

    @Override
    protected BaseListAdapter setAdapter() {
        mAdapter = new InvestigationToExploreDetailsAdapter(mContext, this);
        return mAdapter;
    }

    @Override
    public String getPostId() {
        return mPostId;
    }

    @Override
    public String getText() {
        // Trimmed, so comment() treats input made only of whitespace as empty.
        return edContent.getText().toString().trim();
    }

    @Override
    public String getPraiseId() {
        return mPraiseId;
    }

    //刷新界面
    public void refresh() {
        mPresenter.getDetails();
    }

    @Override
    public void showCommentSuccess(int code, Object result) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // page is reset to 1 before RefreshData, so the reloaded list starts from the
                    // first page and the new comment can appear.
                    page = 1;
                    mPresenter.RefreshData();
                    edContent.getText().clear();
                    KeyBoardUtils.closeKeyBoard(mContext, edContent);
                }
            });
        }
    }

    @Override
    public void showPraise(int code, Object result) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Closes the dialog opened in praise(); the details are fetched again so the
                    // like count and icon reflect the new state.
                    LoadDialog.dismiss(mContext);
                    page = 1;
                    mPresenter.RefreshData();
                    mPresenter.getDetails();
                    ToastUtil.showShort(mContext, "点赞成功");
                }
            });
        }
    }

    @Override
    public String getBbsId() {
        return mBbsId;
    }


    @Override
    public void showDetails(int code, Object result) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    llBottom.setVisibility(View.VISIBLE);
                    mHeadViewHolder.mRootHeadView.setVisibility(View.VISIBLE);
                    // The result must be a BbsTopicViewsBean; any other type makes this cast
                    // throw.
                    final BbsTopicViewsBean entity = (BbsTopicViewsBean) result;
                    //参与人数
                    mHeadViewHolder.llJoinNumber.setVisibility(View.GONE);
                    int participantsQty = entity.getParticipantsQty();
                    if (0 != participantsQty) {
                        mHeadViewHolder.llJoinNumber.setVisibility(View.VISIBLE);
                        mHeadViewHolder.tvJoinNumber.setText(participantsQty + "人");
                    }

                    List<String> scList = new ArrayList<String>();
                    List<String> stringList = entity.getImageUrls();
                    // getImageUrls must return a non-null list here, because addAll dereferences
                    // its argument.
                    scList.addAll(stringList);

                    // 用户名称
                    String nickName = CommonUtils.ifNullReplace(entity.getNickName());
                    // 描述
                    String summary = CommonUtils.ifNullReplace(entity.getSummary());
                    //用户头像
                    String profile = CommonUtils.ifNullReplace(entity.getProfile());

                    //题目
                    String subject = CommonUtils.ifNullReplace(entity.getSubject());

                    //视频地址
                    final String videoUrl = CommonUtils.ifNullReplace(entity.getVideoUrl());

                    //时间
                    String timeText = TimeUtils.getFormat(entity.getCreateTime(), "MM-dd HH:mm") + " 发布";

                    //名称，统一显示年级名称
                    String gradeName = CommonUtils.ifNullReplace(entity.getGradeName());

                    //点赞数
                    int likeQty = entity.getLikeQty();
                    // The count is shown as a number, for example 5 gives "5"; a count of 0 is
                    // replaced by a fixed label.
                    String praiseText = likeQty + "";
                    if (0 == likeQty) {
                        praiseText = "赞";
                    }

                    //评论数
                    String commentsText = entity.getBbsPostsQty() + "";

                    // The listener receives true only when isCollect equals 1, and false for any
                    // other value; nothing is sent when no listener is set.
                    if (null != mOnCollectionListener) {
                        boolean isCollection = false;
                        if (1 == entity.getIsCollect()) {
                            isCollection = true;
                        }
                        mOnCollectionListener.collection(isCollection);
                    }

                    //被点赞图标
                    Drawable drawableLeftLike = getResources().getDrawable(R.mipmap.dianzandianjixiaoguo);
                    Drawable drawableLeftLike1 = getResources().getDrawable(R.mipmap.dianzan);
                    // The highlighted icon is used only when isLike equals 1.
                    Drawable drawableLike = 1 == entity.getIsLike() ? drawableLeftLike : drawableLeftLike1;

                    // This is the default comment target: the topic itself. A plain send after
                    // loading comments on the topic until a reply handler changes the target.
                    mCommentParams.setTopicId(entity.getId());
                    mCommentParams.setType("to_topic");
                    edContent.setHint("我来说两句...");
                    GlideImageLoader.loadImage(mContext, profile, mHeadViewHolder.mCircleImageView, R.mipmap.morentoxiang);
                    mHeadViewHolder.tvName.setText(nickName);
                    mHeadViewHolder.tvContent.setText(summary);
                    mHeadViewHolder.tvTime.setText(timeText);
                    mHeadViewHolder.tvTitle.setText(subject);
                    mHeadViewHolder.tvGrade.setText(gradeName);
                    mHeadViewHolder.tvPraiseNumber.setText(praiseText);
                    mHeadViewHolder.tvPraiseNumber.setCompoundDrawablesWithIntrinsicBounds(drawableLike, null, null, null);
                    mHeadViewHolder.tvCommentsNumber.setText(commentsText);
                    // Unlike tvPraiseNumber, this label always shows the raw count, including 0.
                    mHeadViewHolder.tvPraiseListNumber.setText(entity.getLikeQty() + "人点赞过");
                    // The value "N" selects the picture layout; any other value takes the video
                    // branch.
                    if (entity.getHasVideo().equals("N")) {  //图片
                        mHeadViewHolder.relThePicture.setVisibility(View.VISIBLE);
                        //设置图片
                        mHeadViewHolder.mMultiImageView.setList(scList);
                        // The preview list is built in the same order as scList, so the clicked
                        // grid position indexes the same image in selectImags.
                        final List<LocalMedia> selectImags = new ArrayList<>();
                        for (int j = 0; j < scList.size(); j++) {
                            LocalMedia media = new LocalMedia();
                            media.setPath(scList.get(j).toString());
                            selectImags.add(media);
                        }
                        //设置图片监听 预览图片
                        mHeadViewHolder.mMultiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Logger.e("position=" + position);
                                PictureSelector.create(getActivity()).externalPicturePreview(position, selectImags);
                            }
                        });
                    } else {
                        // The video block is shown only when a video URL exists. The cover is the
                        // first image URL when there is one; otherwise it stays null and the
                        // placeholder is shown.
                        if (!TextUtils.isEmpty(videoUrl)) {  //不为空。则显示视频
                            mHeadViewHolder.relVideo.setVisibility(View.VISIBLE);
                            //视频封面
                            String coverDrawable = null;
                            if (scList.size() > 0) {
                                String drawable = stringList.get(0);
                                coverDrawable = drawable;
                            }
                            String img = CommonUtils.ifNullReplace(entity.getImg());
                            GlideImageLoader.loadImage(mContext, coverDrawable, mHeadViewHolder.imgVideo, R.mipmap.xinxijishutu);
                            mHeadViewHolder.imgVideo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The player is started for a remote video, with the entity's
                                    // image as thumbnail; any exception during the launch is
                                    // printed and the click does nothing.
                                    try {
                                        Intent intent = new Intent(mContext, PlayLocalVideoActivity.class);
                                        PlayVideoParams params = new PlayVideoParams();
                                        params.setLocalVideo(false);
                                        params.setVideoThumbnailUrl(entity.getImg());
                                        params.setVideoUrl(videoUrl);
                                        intent.putExtra("PlayVideoParams", params);
                                        jumpToActivity(mContext, intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } else {
                            // A non-"N" value with an empty video URL hides both media blocks.
                            mHeadViewHolder.relVideo.setVisibility(View.GONE);
                            mHeadViewHolder.relThePicture.setVisibility(View.GONE);
                        }
                    }

                    //点赞
                    mHeadViewHolder.tvPraiseNumber.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (1 == entity.getIsLike()) {
                                ToastUtil.showShort(mContext, "您已经点过赞了！");
                                return;
                            }
                            mPraiseId = entity.getId();
                            praise();
                        }
                    });

                    //评论
                    mHeadViewHolder.tvCommentsNumber.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Clearing the params first drops any reply target left by commentTwoC
                            // or commentThreeC before the topic is set as the target again.
                            mCommentParams.clearData();
                            mCommentParams.setTopicId(entity.getId());
                            mCommentParams.setType("to_topic");
                            edContent.requestFocus();
                            edContent.setHint("我来说两句...");
                            KeyBoardUtils.openKeyBoard(mContext, edContent);
                        }
                    });
                    //点赞列表
                    mHeadViewHolder.tvPraiseListNumber.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens the like list for this topic, passing its id under the extra
                            // key the target activity reads.
                            Intent intent = new Intent(mContext, ThumbUpListActivity.class);
                            intent.putExtra("bbsTopicId", entity.getId());
                            jumpToActivity(mContext, intent);
                        }
                    });

                }
            });
        }
    }

    /**
     * Reply target set by updateEditTextBodyVisible; when it is non-null, the keyboard listener
     * scrolls the list to that row.
     */
    private CommentConfig commentConfig;
    /**
     * Set by the layout listener in setViewTreeObserver from the root view height; this field is
     * separate from the local of the same name in addLayoutListener.
     */
    private int screenHeight;           //屏幕高度
    private int editTextBodyHeight;
    /**
     * Last keyboard height seen; the listener skips layout passes where the height has not
     * changed.
     */
    private int currentKeyboardH;
    /**
     * Height of the selected list row and the gap below the selected comment, both measured in
     * measureCircleItemHighAndCommentItemOffset.
     */
    private int selectCircleItemH;  //评论的view的高度
    private int selectCommentItemOffset;

    private CommentParams mCommentParams;

    /**
     * Number of header rows before the replies; an item's adapter position is circlePosition plus
     * this value, for example item 3 sits at position 4.
     */
    int HEADVIEW_SIZE = 1;


    /**
     * 返回评论信息，评论的数据
     */
    @Override
    public CommentParams getCommentParams() {
        // The current trimmed text is copied in each time the presenter asks, so it sends what is
        // typed at send time.
        mCommentParams.setContent(getText());
        return mCommentParams;
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public void showResult(int code, Object result) {
        List<BbsPostsViewsBean> scList = new ArrayList<>();
        // Only a BbsPostsViewsBeanAll is handled; the base class receives its inner list of
        // replies, and any other result type is ignored.
        if (result instanceof BbsPostsViewsBeanAll) {
            final BbsPostsViewsBeanAll finalBbsPostsViewsBeanAll = (BbsPostsViewsBeanAll) result;
            super.showResult(code, finalBbsPostsViewsBeanAll.getBbsPostsViews());

            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadDialog.dismiss(mContext);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        emptyViewLl.setVisibility(View.GONE);

                        // The comment counter in the header is refreshed from the list response
                        // total, so it updates after each list load without a details request.
                        int bbsPostsQty = finalBbsPostsViewsBeanAll.getBbsPostsQty();
                        mHeadViewHolder.tvCommentsNumber.setText(bbsPostsQty + "");

                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        }
    }

    /**
     * Treats the keyboard as open when the part of the root view hidden below the visible frame is
     * more than a quarter of the root height. For example, a root of 2000 with a visible bottom of
     * 1200 hides 800, which is more than 500. main is then scrolled up by how far scroll's bottom
     * lies below the visible frame: a bottom at 1400 gives scrollTo(0, 200).
     */
    public void addLayoutListener(final View main, final View scroll) {
        main.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect rect = new Rect();
                        main.getWindowVisibleDisplayFrame(rect);
                        int mainInvisibleHeight = main.getRootView().getHeight() - rect.bottom;
                        int screenHeight = main.getRootView().getHeight();
                        int softKeyboardHeight = screenHeight / 4;
                        // isOpen keeps a second layout pass while open from scrolling again. Any
                        // pass with the keyboard hidden resets the scroll to 0.
                        if (mainInvisibleHeight > softKeyboardHeight && !isOpen) {
                            // show
                            int[] location = new int[2];
                            scroll.getLocationInWindow(location);
                            int scrollHeight = (location[1] + scroll.getHeight())
                                    - rect.bottom;
                            main.scrollTo(0, scrollHeight);
                            isOpen = true;
                        } else if (mainInvisibleHeight <= softKeyboardHeight) {
                            // hide
                            main.scrollTo(0, 0);
                            isOpen = false;
                        }
                    }
                });
    }

    /**
     * Shared between layout passes of addLayoutListener; it stays true from the first open pass
     * until a hidden pass.
     */
    boolean isOpen;

    /**
     * Same ll_bottom view as llBottom, looked up manually; its height is used in the list offset
     * calculation.
     */
    private LinearLayout edittextbody;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    Unbinder unbinder;

    @OnClick({R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                comment();
                break;
        }
    }

    /**
     * 点赞评论
     */
    @Override
    public void praiseTheComment(String Id) {
        mPraiseId = Id;
        praise();
    }

    /**
     * 回复二级
     */
    @Override
    public void commentTwoC(BbsPostsViewsBean bbsPosts, CommentConfig commentConfig) {
        mCommentParams.clearData();
        //被回复人的Id
        mCommentParams.setTeachingLength(bbsPosts.getId());
        String nickName = CommonUtils.ifNullReplace(bbsPosts.getNickName());
        String hint = "回复" + nickName;
        edContent.setHint(hint);
        edContent.requestFocus();
        KeyBoardUtils.openKeyBoard(mContext, edContent);
    }

    /**
     * 回复3级
     */
    @Override
    public void commentThreeC(BbsPostsViewsBean bbsPosts, CommentConfig commentConfig) {
        mCommentParams.clearData();
        //被回复人的Id
        mCommentParams.setCurriculumDifficulty(bbsPosts.getId());
        String nickName = CommonUtils.ifNullReplace(bbsPosts.getNickName());
        String hint = "回复" + nickName;
        edContent.setHint(hint);
        edContent.requestFocus();
        KeyBoardUtils.openKeyBoard(mContext, edContent);
    }


    /**
     * Keyboard height is the root height minus the visible frame height, with top forced to the
     * status bar height. For example, 1920 - (1100 - 60) = 880. A result under 150 counts as
     * hidden: the keyboard is closed and commentConfig is cleared. Otherwise the selected row is
     * scrolled into place.
     */
    private void setViewTreeObserver() {
        bodyLayout = (RelativeLayout) rootView.findViewById(R.id.rl_root);
        bodyLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        bodyLayout.getWindowVisibleDisplayFrame(r);
                        int statusBarH = getStatusBarHeight();//状态栏高度
                        int screenH = bodyLayout.getRootView().getHeight();
                        if (r.top != statusBarH) {
                            //在沉浸式状态栏时r.top＝0，通过getStatusBarHeight获取状态栏高度
                            r.top = statusBarH;
                        }
                        int keyboardH = screenH - (r.bottom - r.top);
                        Log.d("pks", "screenH＝ " + screenH + " &keyboardH = " + keyboardH + " &r.bottom=" + r.bottom + " &top=" + r.top + " &statusBarH=" + statusBarH);

                        if (keyboardH == currentKeyboardH) {//有变化时才处理，否则会陷入死循环
                            return;
                        }

                        currentKeyboardH = keyboardH;
                        screenHeight = screenH;//应用屏幕的高度
                        editTextBodyHeight = edittextbody.getHeight();

                        if (keyboardH < 150) {//说明是隐藏键盘的情况
                            updateEditTextBodyVisible(View.GONE, null);
                            return;
                        }
                        //偏移listview
                        if (layoutManager != null && commentConfig != null) {
                            // The row is placed at its adapter position, shifted by the header
                            // count, with a top offset from getListviewOffset; nothing scrolls
                            // when there is no layout manager or no reply target.
                            layoutManager.scrollToPositionWithOffset(commentConfig.circlePosition + HEADVIEW_SIZE, getListviewOffset(commentConfig));
                        }
                    }
                });
    }


    private RelativeLayout bodyLayout;

    private int getStatusBarHeight() {
        // Reads the platform status bar dimension by name; the result stays 0 when that resource
        // id is not found.
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 打开，关闭，软键盘
     */
    public void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig) {
        // A null config clears the reply target, so later keyboard events do not scroll the list;
        // the measurement call returns at once for null.
        this.commentConfig = commentConfig;
        measureCircleItemHighAndCommentItemOffset(commentConfig);
        // Only VISIBLE and GONE act on the keyboard; any other value only stores the config and
        // measures.
        if (View.VISIBLE == visibility) {
            edContent.requestFocus();
            edContent.requestFocusFromTouch();

            KeyBoardUtils.openKeyBoard(mContext, edContent);
        } else if (View.GONE == visibility) {
            KeyBoardUtils.closeKeyBoard(mContext, edContent);
        }
    }

    /**
     * 偏移的
     *
     * @param commentConfig
     * @return
     */
    private int getListviewOffset(CommentConfig commentConfig) {
        // The offset is screen height minus row height, keyboard height and input bar height. For
        // example, 1920 - 300 - 880 - 120 = 620, which puts the row's bottom at the top of the
        // input bar when the list starts at the top of the screen. A reply adds
        // selectCommentItemOffset, for example +80 gives 700, so the chosen comment's bottom lines
        // up there instead.
        if (commentConfig == null) {
            return 0;
        }
        //这里如果分组展开/关闭的时候，不对，需要偏移，后期需要处理。
        int listviewOffset = screenHeight - selectCircleItemH - currentKeyboardH - editTextBodyHeight;
        if (commentConfig.commentType == CommentConfig.Type.REPLY) {
            //回复评论的情况
            listviewOffset = listviewOffset + selectCommentItemOffset;
        }
        return listviewOffset;
    }


    /**
     * 测量偏移量
     */
    private void measureCircleItemHighAndCommentItemOffset(CommentConfig commentConfig) {
        if (commentConfig == null) {
            return;
        }

        // getChildAt indexes only attached children, so the adapter position is converted by
        // subtracting the first visible position; for example, item 3 + 1 - 2 = child 2. When the
        // row is not attached, the last measured height is kept.
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        //只能返回当前可见区域（列表可滚动）的子项
        View selectCircleItem = layoutManager.getChildAt(commentConfig.circlePosition + HEADVIEW_SIZE - firstPosition);
        //如果是删除，这个就需要做修改，如果找不到了
        if (selectCircleItem != null) {
            selectCircleItemH = selectCircleItem.getHeight();
        }

        if (selectCircleItem != null && commentConfig.commentType == CommentConfig.Type.REPLY) {
            //偏移距离
            CommentListView commentLv = (CommentListView) selectCircleItem.findViewById(R.id.commentList);

            if (commentLv == null) {
                return;
            }
            //找到要回复的评论view,计算出该view距离所属动态底部的距离
            View selectCommentItem = commentLv.getChildAt(commentConfig.commentPosition);
            if (selectCommentItem != null) {
                //选择的commentItem距选择的CircleItem底部的距离
                selectCommentItemOffset = 0;
                View parentView = selectCommentItem;
                do {
                    int subItemBottom = parentView.getBottom();
                    parentView = (View) parentView.getParent();
                    if (parentView != null) {
                        selectCommentItemOffset += (parentView.getHeight() - subItemBottom);
                    }
                } while (parentView != null && parentView != selectCircleItem);
            }
        }
    }

    /**
     * The listener is told the saved state on every showDetails call, including each refresh.
     */
    public void setOnCollectionListener(OnCollectionListener onCollectionListener) {
        mOnCollectionListener = onCollectionListener;
    }

    public interface OnCollectionListener {
        void collection(boolean isCollection);
    }

    //点赞
    private void praise() {
        // The dialog shown here is dismissed in showPraise when the presenter reports the result.
        LoadDialog.show(mContext);
        mPresenter.praise();
    }

    //评论
    private void comment() {
        // Empty trimmed input shows a toast and returns before any dialog or request starts.
        if (TextUtils.isEmpty(getText())) {
            ToastUtil.showShort(mContext, "请输入评论内容");
            return;
        }
        LoadDialog.show(mContext);
        mPresenter.comment();
    }

    /**
     * Holds the header views; ButterKnife fills the annotated fields from headViewRoot through the
     * generated binding class, and the root is kept so its visibility can be toggled.
     */
    static class HeadViewHolder {

        public View mRootHeadView;
        @BindView(R.id.mCircleImageView)
        CircleImageView mCircleImageView;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_information)
        LinearLayout llInformation;
        @BindView(R.id.tv_grade)
        TextView tvGrade;
        @BindView(R.id.tv_join_number)
        TextView tvJoinNumber;
        @BindView(R.id.ll_join_number)
        LinearLayout llJoinNumber;
        @BindView(R.id.ll_grade)
        LinearLayout llGrade;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.img_video)
        ImageView imgVideo;
        @BindView(R.id.img_video_player)
        ImageView imgVideoPlayer;
        @BindView(R.id.rel_video)
        RelativeLayout relVideo;
        @BindView(R.id.mMultiImageView)
        MultiImageView mMultiImageView;
        @BindView(R.id.rel_the_picture)
        RelativeLayout relThePicture;
        @BindView(R.id.tv_praise_number)
        TextView tvPraiseNumber;
        @BindView(R.id.tv_comments_number)
        TextView tvCommentsNumber;
        @BindView(R.id.tv_praise_list_number)
        TextView tvPraiseListNumber;

        HeadViewHolder(View headViewRoot) {
            mRootHeadView = headViewRoot;
            ButterKnife.bind(this, headViewRoot);
        }
    }
}
