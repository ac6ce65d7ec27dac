/*
 * Shows a paged list of comments for one course and lets the user post a comment, reply to a
 * comment or to a reply, and like a comment. initViews wires the adapter and click handlers, then
 * loads page 1. Each request goes through a WorkPresenter, and its answer comes back in
 * showResultUrl or showErrorUrl, sorted by request URL and run on the UI thread. pageNumber is the
 * paging state they share: refreshData resets it to 1, the footer click raises it, and a failed
 * list request lowers it again. A successful post or like reloads from page 1.
 */
package com.selritor.study.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.always.library.Utils.LogUtils;
import com.selritor.R;
import com.selritor.base.BaseFragment;
import com.selritor.dialog.BelowDialog;
import com.selritor.entity.CommentParams;
import com.selritor.entity.CourseCommentsBean;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.contract.WorkContract;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.presenter.WorkPresenter;
import com.selritor.study.adapter.CourseCommentsAdapter;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyCommonUtils;
import com.selritor.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 即时课程视频下面的描述列表   评价页面
 */
public class CommentsFragment extends BaseFragment implements WorkContract.View {
    /**
     * Hidden in initViews; tvContent is shown in its place as the tap target.
     */
    @BindView(R.id.ed_content)
    TextView edContent;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_send)
    TextView tvSend;

    /**
     * Receives the total comment count from each list response.
     */
    @BindView(R.id.tv_course_comments_lastCommentContent)
    TextView commentsNumberTv;
    @BindView(R.id.srl_course_comments_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_course_comments_content)
    RecyclerView commentContentRv;

    /**
     * Created in onCreate, so it exists before initViews sends the first request.
     */
    private WorkPresenter mPresenter;

    private CommentParams mCommentParams;

    private CourseCommentsAdapter mCommentsAdapter;

    /**
     * The same list instance the adapter was built with, so clearing or appending here and then
     * notifying the adapter changes what is shown.
     */
    private List<CourseCommentsBean.ListBean> commentData = new ArrayList<>();

    /**
     * Id of the comment most recently liked, kept as a string.
     */
    private String praiseId;

    /**
     * 1-based page number for the next list request.
     */
    private int pageNumber = 1;
    private int pageSize = 10;
    /**
     * Read from the arguments in onCreate; stays null if the fragment was created without
     * arguments.
     */
    private String courseId;

    /**
     * Stores the course id under "param1", the key onCreate reads back.
     */
    public static CommentsFragment newInstance(String courseId) {
        CommentsFragment fragment = new CommentsFragment();
        Bundle args = new Bundle();
        args.putSerializable("param1", courseId);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            courseId =  getArguments().getString("param1");
        }
        mPresenter = new WorkPresenter(this);
    }

    /**
     * Returns early when detached, because the adapter, dialogs and layout manager all need a
     * context.
     */
    @Override
    public void initViews(View view) {
        if (getActivity() == null || getContext() == null) {
            return;
        }
        edContent.setVisibility(View.GONE);
        tvContent.setVisibility(View.VISIBLE);
        tvContent.setText("评价");
        edContent.setHint("评价");
        mCommentParams = new CommentParams();
        mCommentParams.setTopicId(courseId);
        mCommentParams.setType("to_topic");
        mCommentsAdapter = new CourseCommentsAdapter(commentData);
        commentContentRv.setLayoutManager(new LinearLayoutManager(getContext()));
        commentContentRv.setAdapter(mCommentsAdapter);
        mRefreshLayout.setOnRefreshListener(this::refreshData);

        // Tapping a row opens the reply dialog addressed to that commenter, with article type "1"
        // and the comment's own id as both comment id and parent id.
        mCommentsAdapter.setOnItemClickListener((adapter,view1, position) -> {
            showdialog(commentData.get(position).getNickName(),
                    commentData.get(position).getId() + "",
                    "1",
                    commentData.get(position).getId() + "");
        });
        // The footer is the load-more control. Its visibility is set from each list response.
        mCommentsAdapter.setFooterView(LayoutInflater.from(getContext()).inflate(R.layout.layout_load_more, null));
        mCommentsAdapter.getFooterLayout().setOnClickListener(v -> {
            // For example, with page 1 shown, a tap sets pageNumber to 2. The response is
            // appended, because only page 1 clears the list.
            pageNumber += 1;
            sendGetCommentListCmd();
        });

        mCommentsAdapter.setOnItemChildClickListener((adapter,view1, position) -> {
            switch (view1.getId()) {
                case R.id.tv_item_comments_praiseBtn: //点赞
                    praiseId = commentData.get(position).getId() + "";
                    // The loading dialog is dismissed again in showResultUrl or showErrorUrl.
                    LoadDialog.show(mContext);
                    mPresenter.praise(praiseId);
                    break;
                case R.id.tv_item_comments_replyBtn: //回复
                    showdialog(commentData.get(position).getNickName(),
                            commentData.get(position).getId() + "",
                            "1",
                            commentData.get(position).getId() + "");
                    break;
                case R.id.tv_item_comments_reply_loadMore:
                    // Flags this comment to show all its replies and rebinds only that row.
                    commentData.get(position).setLoadMore(true);
                    mCommentsAdapter.notifyItemChanged(position);
                    break;
            }
        });


        //回复的监听
        mCommentsAdapter.setReplyItemClickListener((position, item) -> {
            // Here position indexes the reply inside its parent comment. The reply's id becomes
            // the comment id, with article type "2" and the top-level comment's id as parent.
            CourseCommentsBean.ListBean listBean = (CourseCommentsBean.ListBean)item;
            showdialog(listBean.getReplyCommentList().get(position).getNickName(),
                    listBean.getReplyCommentList().get(position).getId()+"",
                    "2",
                    listBean.getId()+"");
        });

        // "0" for the comment id, article type and parent id makes this a new top-level comment on
        // the course.
        tvContent.setOnClickListener((view1) -> showdialog("评价", "0", "0", "0"));
        refreshData();

    }
    /**
     * Builds a fresh bottom dialog on each call and passes the four arguments unchanged to
     * sendComment, together with courseId.
     */
    public  void showdialog(String name, String commentId, String articleType, String parentId){
        if (getActivity() == null || getContext() == null) {
            return;
        }
        View view = View.inflate(getContext(), R.layout.includ_reply, null);
        final BelowDialog dialog = new BelowDialog(getContext(), R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        dialog.show();
        EditText contentEt =  view.findViewById(R.id.ed_content);
        TextView sendView =  view.findViewById(R.id.tv_send);

        // The keyboard is requested 100 ms after show, once the dialog's view is laid out in its
        // window.
        view.postDelayed(() -> showInput(contentEt), 100);
        contentEt.setHint("回复 " + name + "：");
        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String replyContent = contentEt.getText().toString();
                // Empty text only shows a toast and leaves the dialog open.
                if (TextUtils.isEmpty(replyContent)) {
                    ToastUtil.showShort(getContext(), "请输入回复内容");
                } else {

                    // Dismissed in the sendCourseComment branch of showResultUrl or in
                    // showErrorUrl.
                    LoadDialog.show(mContext);
                    mPresenter.sendComment(replyContent,courseId,commentId,articleType,parentId);

                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // peekDecorView can return null, hence the check before hiding the keyboard.
                    View v1 = getActivity().getWindow().peekDecorView();
                    if (null != imm && null != v1) {
                        imm.hideSoftInputFromWindow(v1.getWindowToken(), 0);
                    }
                    // Dismissing also fires the dismiss listener below, which hides the keyboard a
                    // second time.
                    dialog.dismiss();
                }
            }
        });
        /**
         * 点击空白处dialog消失的监听事件
         */
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                LogUtils.e("ggg","关闭");
                hideInput();
            }
        });
    }
    /**
     * 显示输入法
     * @param et
     */
    private void showInput(EditText et) {
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }
    protected void hideInput() {
        InputMethodManager imm =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getActivity().getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Resetting to page 1 makes the list handler clear the old rows before adding the new ones.
     */
    private void refreshData() {
        pageNumber = 1;
        sendGetCommentListCmd();
    }

    /**
     * Page number and size are sent as strings, for example "1" and "10".
     */
    private void sendGetCommentListCmd() {
        mPresenter.getCommentList(courseId, pageNumber + "", pageSize + "");
    }

    @Override
    public void showResultUrl(String url, int code, Object result) {
        if (getActivity() == null) {
            return;
        }
        if (url.equals(Url.getCourseCommentList)) {//评价的列表
            getActivity().runOnUiThread(() -> {
                LoadDialog.dismiss(getContext());
                // Stops the swipe spinner when a pull-to-refresh started this load.
                if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(false);
                }
                if (code == 200) {
                    // The list is cleared before the null checks, so an empty or malformed first
                    // page leaves the list empty and redrawn.
                    if (pageNumber == 1) {
                        commentData.clear();
                        mCommentsAdapter.notifyDataSetChanged();
                    }
                    CourseCommentsBean detailBean = (CourseCommentsBean)result;
                    if (detailBean == null || detailBean.getList() == null || commentData == null) {
                        return;
                    }
                    // Appends this page after any rows already loaded.
                    MyCommonUtils.listAddAllAvoidNPE(commentData, detailBean.getList());
                    commentsNumberTv.setText(String.valueOf(detailBean.getTotal()));

                    // The footer stays visible only while the response reports another page.
                    mCommentsAdapter.getFooterLayout().setVisibility(detailBean.isHasNextPage() ? View.VISIBLE : View.GONE);
                    mCommentsAdapter.notifyDataSetChanged();
                } else {
                    mCommentsAdapter.getFooterLayout().setVisibility(View.GONE);
                    ToastUtil.showShort(getContext(), "网络请求失败");
                }
            });

        } else if (url.equals(Url.sendCourseComment)) {
            getActivity().runOnUiThread(() -> {
                LoadDialog.dismiss(getContext());
                if (code == 200) {
                    // A successful post reloads from page 1, so the new comment appears in the
                    // list.
                    refreshData();
                } else {
                    ToastUtil.showShort(getContext(), "网络请求失败");
                }
            });
        } else if (url.equals(Url.glStatisticss)) { //点赞
            getActivity().runOnUiThread(() -> {
                LoadDialog.dismiss(getContext());
                if (code == 200) {
                    ToastUtil.showShort(mContext, "点赞成功");
                    // Reloads from page 1 so the whole list is replaced rather than extended.
                    refreshData();
                } else {
                    ToastUtil.showShort(getContext(), "网络请求失败");
                }
            });
        }
    }

    @Override
    public void showErrorUrl(String url, int code, String errorMsg) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            LoadDialog.dismiss(getContext());
            if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(false);
            }
            // Only list failures beyond page 1 are rolled back. For example, if a footer tap
            // raised pageNumber to 3 and the request failed, it returns to 2, so the next tap asks
            // for page 3 again.
            if (url.equals(Url.getCourseCommentList) && pageNumber > 1) {
                pageNumber--;
            }
            ToastUtil.showShort(getContext(), errorMsg);
        });

    }

    /**
     * Left empty because initViews starts the first load through refreshData.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_course_comments;
    }

    /**
     * This fragment uses the URL-keyed callbacks above, so these contract methods are left empty.
     */
    @Override
    public void setPresenter(BaseListContract.Presenter presenter) {

    }

    @Override
    public void showError(int code, String error) {

    }

    @Override
    public void showResult(int code, Object result) {

    }



}
