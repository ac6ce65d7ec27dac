/*
 * Shows a paged list of comments for one course and lets the user post a comment, reply to a
 * comment or to a reply, and like a comment. initViews wires the adapter and its listeners, then
 * requests page 1 through TeacherPresenter. The presenter reports back through showResultUrl and
 * showErrorUrl, which pick the request by its url and update views on the UI thread. curPage is
 * the shared paging state: a footer tap advances it, a refresh resets it to 1, and a failed list
 * request steps it back. A successful post or like reloads the list from page 1.
 */
package com.selritor.teacher.fragment;

import android.content.Context;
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
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.selritor.R;
import com.selritor.base.BaseFragment;
import com.selritor.dialog.BelowDialog;
import com.selritor.entity.CommentParams;
import com.selritor.entity.CourseCommentsBean;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.contract.TeacherContract;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.presenter.TeacherPresenter;
import com.selritor.study.adapter.CourseCommentsAdapter;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyCommonUtils;
import com.selritor.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表
 */

public class TeacherCommentsFragment extends BaseFragment implements TeacherContract.View {
    @BindView(R.id.ed_content)
    TextView edContent;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_course_comments_lastCommentContent)
    TextView commentsNumberTv;
    @BindView(R.id.srl_course_comments_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_course_comments_content)
    RecyclerView commentContentRv;
    private TeacherPresenter mPresenter;
    private CourseCommentsAdapter mCommentsAdapter;
    /**
     * Read from the arguments in onCreate and used both to list comments and to post them; it
     * stays null when no arguments were set.
     */
    private String courseId;
    private CommentParams mCommentParams;
    /**
     * Id of the comment last liked, kept as a string for the presenter call.
     */
    private String praiseId;
    /**
     * The adapter holds this same list, so it is changed in place and then notified, never
     * reassigned.
     */
    private List<CourseCommentsBean.ListBean> commentData = new ArrayList<>();
    /**
     * Must equal the page of the last list request, because showResultUrl uses it to decide
     * between clearing the list and appending to it.
     */
    private int curPage = 1;//当前页
    private final int pageSize = 10;

    public TeacherCommentsFragment() {
    }


    public static TeacherCommentsFragment newInstance(String courseId) {
        TeacherCommentsFragment fragment = new TeacherCommentsFragment();
        Bundle args = new Bundle();
        // Stored as a Serializable, but onCreate reads it back with getString, which works because
        // the value is a String.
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
            courseId = getArguments().getString("param1");
        }
        // The fragment is the presenter's view, so results return through showResultUrl and
        // showErrorUrl.
        mPresenter = new TeacherPresenter(this);
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_course_comments;
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void initViews(View view) {
        // Needs an attached activity and context for inflating and for the layout manager; when
        // detached, nothing is wired and no request is sent.
        if (getActivity() == null || getContext() == null) return;
        // The input field stays hidden, and tvContent acts as a tap target that opens the comment
        // dialog.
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
        // Maps the adapter's loading, failed and ended states to views in layout_load_more.
        mCommentsAdapter.setLoadMoreView(new LoadMoreView() {
            @Override
            public int getLayoutId() {
                return R.layout.layout_load_more;
            }

            @Override
            protected int getLoadingViewId() {
                return R.id.tv_common_loadMore;
            }

            @Override
            protected int getLoadFailViewId() {
                return R.id.tv_common_loadMoreFail;
            }

            @Override
            protected int getLoadEndViewId() {
                return R.id.tv_common_loadMoreEnd;
            }
        });
        mRefreshLayout.setOnRefreshListener(() -> refreshData());
        // A separate copy of the load-more layout serves as a tappable footer. Its visibility
        // comes from the server's hasNextPage flag, and each tap fetches the next page.
        mCommentsAdapter.setFooterView(LayoutInflater.from(getContext()).inflate(R.layout.layout_load_more, null));
        mCommentsAdapter.getFooterLayout().setOnClickListener(view1 -> {
            // Incremented before the request, so the result has curPage greater than 1 and is
            // appended rather than replacing the list.
            curPage++;
            sendGetCommentListCmd();
        });
        mCommentsAdapter.setOnItemClickListener((adapter, view1, i) -> {
            // Tapping a comment opens a reply with type "1", and both the target id and the
            // comment id set to that comment's id.
            showdialog(commentData.get(i).getNickName(), String.valueOf(commentData.get(i).getId()), "1", String.valueOf(commentData.get(i).getId()));
        });
        mCommentsAdapter.setOnItemChildClickListener((adapter, view1, i) -> {
            switch (view1.getId()) {
                case R.id.tv_item_comments_praiseBtn://点赞
                    praiseId = commentData.get(i).getId() + "";
                    // The loading dialog opened here is closed in showResultUrl or showErrorUrl
                    // when the like request returns.
                    LoadDialog.show(mContext);
                    mPresenter.praise(praiseId);
                    break;
                case R.id.tv_item_comments_replyBtn://回复
                    showdialog(commentData.get(i).getNickName(), String.valueOf(commentData.get(i).getId()), "1", String.valueOf(commentData.get(i).getId()));
                    break;
                case R.id.tv_item_comments_reply_loadMore://加载更多回复
                    // Marks the comment to show all its replies and rebinds only that row.
                    commentData.get(i).setLoadMore(true);
                    mCommentsAdapter.notifyItemChanged(i);
                    break;
            }
        });
        // i indexes the parent's reply list and o is the parent comment. Replying to the first
        // reply (id 57) of comment 42 sends targetId "57", type "2" and commentId "42".
        mCommentsAdapter.setReplyItemClickListener((i, o) -> {
            CourseCommentsBean.ListBean bean = (CourseCommentsBean.ListBean) o;
            showdialog(bean.getReplyCommentList().get(i).getNickName(), String.valueOf(bean.getReplyCommentList().get(i).getId()), "2", String.valueOf(bean.getId()));
        });
        tvContent.setOnClickListener(view1 -> {
            // A top-level comment sends "0" for the target id, the type and the comment id.
            showdialog("评价", "0", "0", "0");
        });
        refreshData();
    }

    /**
     * Opens a bottom sheet for writing a comment or reply. The type value comes from the caller:
     * "0" for a comment on the course, "1" for a reply to a comment, "2" for a reply to a reply.
     * The post result arrives in showResultUrl under Url.setTeacherSaveComment.
     */
    public void showdialog(String htfName, String targetId, String type, String commentId) {
        if (getActivity() == null || getContext() == null) return;
        View view = View.inflate(getContext(), R.layout.includ_reply, null);
        BelowDialog dialog = new BelowDialog(getContext(), R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        dialog.show();
        EditText textView = view.findViewById(R.id.ed_content);
        TextView send = view.findViewById(R.id.tv_send);
        // The 100 ms delay requests the keyboard only after the dialog has been shown and laid
        // out.
        view.postDelayed(() -> {
            showInput(textView);
        }, 100);
        textView.setHint("回复 " + htfName + "：");
        send.setOnClickListener(view1 -> {
            String content = textView.getText().toString();
            // Empty input only shows a toast, and the dialog stays open.
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showShort(getContext(), "请输入回复内容");
            } else {
                LoadDialog.show(mContext);
                mPresenter.sendComment(content, courseId, targetId, type, commentId);
                InputMethodManager im = (InputMethodManager) getContext()
 .getSystemService(Context.INPUT_METHOD_SERVICE);
                View view11 = getActivity().getWindow().peekDecorView();
                if (null != im && null != view11) {
                    // The keyboard is hidden before the dialog closes. The dismiss listener below
                    // also hides it when the user closes the dialog without sending.
                    im.hideSoftInputFromWindow(view11.getWindowToken(), 0);
                }
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(dialogInterface -> {
            LogUtils.e("ggg", "关闭");
            hideInput();
        });
    }

    private void showInput(EditText et_content) {
        // The field must have focus, or showSoftInput has no view to attach the keyboard to.
        et_content.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext()
 .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et_content, InputMethodManager.SHOW_IMPLICIT);
    }

    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard using the activity's decor window token, which is skipped if the
        // decor view does not exist yet.
        View v = getActivity().getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    private void refreshData() {
        // Resetting to page 1 makes the next successful result clear the list before filling it.
        curPage = 1;
        sendGetCommentListCmd();
    }

    private void sendGetCommentListCmd() {
        // Page and size are sent as strings; the second page becomes "2" and "10".
        mPresenter.getCommentList(courseId, curPage + "", pageSize + "");
    }


    @Override
    public void setPresenter(BaseListContract.Presenter presenter) {

    }

    @Override
    public void showResult(int type, Object object) {

    }

    @Override
    public void showResultUrl(String url, int code, Object object) {
        // Results can arrive after the fragment is detached; in that case they are dropped.
        if (getActivity() == null) {
            return;
        }
        if (url.equals(Url.getTeacherCommentList)) {
            // Results can arrive on a non-UI thread, so view changes are posted with
            // runOnUiThread.
            getActivity().runOnUiThread(() -> {
                LoadDialog.dismiss(getContext());
                // The pull-to-refresh spinner stops on success and on failure alike.
                if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(false);
                }
                if (code == 200) {
                    if (curPage == 1) {//刷新数据必须清空，加载下一页数据不需要清空
                        commentData.clear();
                        mCommentsAdapter.notifyDataSetChanged();
                    }
                    CourseCommentsBean courseCommentsBean = (CourseCommentsBean) object;
                    // A null body or list leaves the current list unchanged.
                    if (courseCommentsBean != null && courseCommentsBean.getList() != null && commentData != null) {
                        // A null or empty body leaves the list as it is; after a page-1 clear it
                        // shows empty.
                        MyCommonUtils.listAddAllAvoidNPE(commentData, courseCommentsBean.getList());
                        // Shows the server's total count of comments, not the number loaded so
                        // far.
                        commentsNumberTv.setText(String.valueOf(courseCommentsBean.getTotal()));
                        // Hiding the footer when there is no next page stops further page
                        // requests.
                        mCommentsAdapter.getFooterLayout().setVisibility(!courseCommentsBean.isHasNextPage() ? View.GONE : View.VISIBLE);
                        mCommentsAdapter.notifyDataSetChanged();
                    }
                } else {
                    // After a failed response the footer is hidden, so no more pages can be
                    // requested until the next refresh.
                    mCommentsAdapter.getFooterLayout().setVisibility(View.GONE);
                    ToastUtil.showShort(getContext(), "网络请求失败");
                }
            });
        }else if (url.equals(Url.setTeacherSaveComment)) {
            getActivity().runOnUiThread(() -> {
                LoadDialog.dismiss(getContext());
                if (code == 200) {
                    // Reloads from page 1 so the new comment or reply appears.
                    refreshData();
                } else {
                    ToastUtil.showShort(getContext(), "网络请求失败");
                }
            });
        } else if (url.equals(Url.glStatisticss)) {
            getActivity().runOnUiThread(() -> {
                LoadDialog.dismiss(getContext());
                if (code == 200) {
                    ToastUtil.showShort(mContext, "点赞成功");
                    // Reloads from page 1, so the list is replaced.
                    refreshData();
                } else {
                    ToastUtil.showShort(getContext(), "网络请求失败");
                }
            });
        }
    }

    @Override
    public void showErrorUrl(String url, int code, String message) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            LoadDialog.dismiss(getContext());
            if (mRefreshLayout != null && mRefreshLayout.isRefreshing()){
                mRefreshLayout.setRefreshing(false);
            }
            // Stepping the page back makes the next footer tap request the failed page again. If
            // page 3 fails, curPage returns to 2, and the next tap asks for 3.
            if (url.equals(Url.getTeacherCommentList) && curPage > 1) {
                curPage--;
            }
            ToastUtil.showShort(getContext(), message);
        });
    }

    @Override
    public void showError(int type, String errorMsg) {

    }

}
