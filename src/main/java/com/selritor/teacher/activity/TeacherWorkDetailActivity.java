/*
 * Shows one homework's details to a teacher, plus a paged four-column grid of the students who
 * submitted it. initData reads the work id and a submit flag from the intent extras and wires the
 * clicks. It then asks TeacherPresenter for the work detail and for page 1 of the student list.
 * Replies arrive in showResultUrl, which tells them apart by request URL and applies them on the
 * UI thread. curPage is shared by the refresh, load-more and reply paths: a refresh resets it to
 * 1, and each successful list reply appends rows and advances it. An EventBus message of type 1006
 * reloads both requests.
 */
package com.selritor.teacher.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.selritor.R;
import com.selritor.base.MyBaseActivity;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.contract.TeacherContract;
import com.selritor.mvp.model.WorkDetailBean;
import com.selritor.mvp.model.WorkDetailStudentListBean;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.presenter.TeacherPresenter;
import com.selritor.study.activity.StudentsWorkDetailActivity;
import com.selritor.study.activity.TeacherStudentSubmitWorkDialogActivity;
import com.selritor.study.adapter.WorkDetailUserAdapter;
import com.selritor.utils.HtmlUtil;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyCommonUtils;
import com.selritor.utils.ToastUtil;
import com.selritor.utils.eventbus.MyEventMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeacherWorkDetailActivity extends MyBaseActivity implements TeacherContract.View {

    @BindView(R.id.iv_top_bar_backBtn)
    ImageView backBtnIv;
    @BindView(R.id.tv_top_bar_title)
    TextView titleTv;

    @BindView(R.id.tv_work_detail_title)
    TextView workTitleTv;
    @BindView(R.id.tv_work_detail_intro)
    TextView workIntroTv;
    @BindView(R.id.tv_work_detail_content)
    TextView workContentTv;
    @BindView(R.id.wv_work_detail_content)
    WebView workContentWv;
    @BindView(R.id.tv_work_detail_submitNumber)
    TextView submitNumberTv;
    @BindView(R.id.rv_work_detail_user_content)
    RecyclerView submitUserRv;
    @BindView(R.id.tv_work_detail_userLoadMore)
    TextView useLoadMoreBtnTv;
    @BindView(R.id.tv_work_detail_submitWorkBtn)
    TextView submitWorkBtnTv;

    /**
     * Stays empty when there are no extras; if the bundle lacks "param1", getString gives null
     * instead. Both send methods return early when MyCommonUtils.isEmptyString reports it empty,
     * so no request is made and no dialog is shown.
     */
    private String workId = "";
    /**
     * False when the extras are missing, which hides the submit button.
     */
    private boolean isCanSubmitHomeWork;

    private TeacherPresenter mPresenter;
    private WorkDetailUserAdapter mWorkDetailUserAdapter;
    private List<WorkDetailStudentListBean.ListBean> userData = new ArrayList<>();
    /**
     * One-based number of the next page to request. It is advanced only by a successful list reply
     * that carries a non-null list.
     */
    private int curPage = 1;
    private final int pageSize = 10;

    @Override
    protected int getContentView() {
        return R.layout.activity_work_detail;
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // These keys match the ones TeacherWorkListAdapter puts when it opens this screen.
            workId = bundle.getString("param1");
            isCanSubmitHomeWork = bundle.getBoolean("param2");
        }

        submitWorkBtnTv.setVisibility(isCanSubmitHomeWork
                ? View.VISIBLE
                : View.GONE);
        // The debouncing listener drops repeated taps that arrive before it re-enables itself, so
        // a quick double tap opens the submit screen once.
        submitWorkBtnTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("param1", workId);
                startActivity(TeacherStudentSubmitWorkDialogActivity.class, bundle);
            }
        });
        backBtnIv.setOnClickListener((v) -> {
            finish();
        });
        titleTv.setText("作业详情");

        mPresenter = new TeacherPresenter(this);

        // The adapter is given the same userData list that showResultUrl clears and appends to, so
        // each change is followed by notifyDataSetChanged.
        mWorkDetailUserAdapter = new WorkDetailUserAdapter(userData);
        submitUserRv.setLayoutManager(new GridLayoutManager(this, 4));
        submitUserRv.setAdapter(mWorkDetailUserAdapter);
        // 跳转作业详情
        mWorkDetailUserAdapter.setOnItemClickListener(((adapter, view, position) -> {
            Bundle b = new Bundle();
            b.putSerializable("param1", userData.get(position));
            startActivity(StudentsWorkDetailActivity.class, b);
        }));

        // Load more does not reset curPage, so it requests the page after the last one received.
        useLoadMoreBtnTv.setOnClickListener((v) -> {
            sendGetSubmitStudentsCmd();
        });

        // Both requests show the progress dialog, and each reply hides it, so the first reply to
        // arrive dismisses it.
        sendGetWorkInfoCmd();
        refreshStudentList();
    }

    @Override
    protected void setData() {

    }

    private void sendGetWorkInfoCmd() {
        if(MyCommonUtils.isEmptyString(workId)) {
            return;
        }
        showProgressDialog("",true);
        mPresenter.getWorkDetail(workId);
    }

    private void refreshStudentList() {
        curPage = 1;
        sendGetSubmitStudentsCmd();
    }

    private void sendGetSubmitStudentsCmd() {
        if(MyCommonUtils.isEmptyString(workId)) {
            return;
        }
        showProgressDialog("",true);
        // Paging values go out as strings. After a successful page-1 reply curPage is 2, so load
        // more sends "2" and "10".
        mPresenter.getStudentList(workId, curPage + "", pageSize + "");
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setPresenter(BaseListContract.Presenter presenter) {

    }

    @Override
    public void showResult(int id, Object data) {

    }

    @Override
    public void showError(int id, String msg) {

    }

    @Override
    public void showResultUrl(String url, int status, Object data) {
        // Only these two URLs are handled; replies for any other URL are ignored.
        if(url.equals(Url.getTeacherWorkDetail)) {
            // Views are updated inside runOnUiThread, so this callback may be invoked from any
            // thread.
            runOnUiThread(()->{
                hintProgressDialog();
                // Any status other than 200 shows a toast and leaves the current content
                // untouched.
                if(status == 200) {
                    WorkDetailBean workDetailBean = (WorkDetailBean) data;
                    updateUi(workDetailBean);
                } else {
                    ToastUtil.showShort(this,"网络请求失败");
                }
            });
        } else if(url.equals(Url.getStudentSubmitWorkList)) {
            runOnUiThread(()->{
                hintProgressDialog();
                if(status == 200) {
                    // Clearing happens before the null check, so a refresh whose page-1 reply has
                    // no list leaves the grid empty.
                    if(curPage == 1) {
                        userData.clear();
                        mWorkDetailUserAdapter.notifyDataSetChanged();
                    }
                    WorkDetailStudentListBean bean = (WorkDetailStudentListBean) data;
                    if(bean == null || bean.getList() == null) {
                        return;
                    }
                    MyCommonUtils.listAddAllAvoidNPE(userData, bean.getList());
                    mWorkDetailUserAdapter.notifyDataSetChanged();
                    // Example: a page-1 reply with hasNextPage true sets curPage to 2 and shows
                    // the load-more button. A reply for the last page hides the button.
                    curPage++;
                    useLoadMoreBtnTv.setVisibility(bean.isHasNextPage() ? View.VISIBLE : View.GONE);
                } else {
                    ToastUtil.showShort(this,"网络请求失败");
                }
            });
        }
    }

    /**
     * 显示UI
     * @param bean
     */
    private void updateUi(WorkDetailBean bean) {
        // Null titles are passed through MyCommonUtils.ifIsNullReplace2EmptyContent before they
        // are shown.
        workTitleTv.setText(MyCommonUtils.ifIsNullReplace2EmptyContent(bean.getCourseTitle()));
        workIntroTv.setText(MyCommonUtils.ifIsNullReplace2EmptyContent(bean.getHomeworkTitle()));

        // web
        String content = HtmlUtil.getJSContent(MyCommonUtils.ifIsNullReplace2EmptyContent(bean.getContent()));
        // The HTML is loaded with a null base URL and UTF-8 encoding, after HtmlUtil.getJSContent
        // has wrapped the raw content.
        workContentWv.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);

        // These settings are applied again on every detail reply, after the content has been
        // loaded.
        WebSettings settings = workContentWv.getSettings();
        settings.setJavaScriptEnabled(true);    // 加载JS
        settings.setAllowFileAccess(false);     // 不允许访问本地文件
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        WebSettings webSettings = workContentWv.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setBuiltInZoomControls(false);

        // Example: a commitNum of 5 gives "已经提交5人".
        String number = "已经提交" + bean.getCommitNum() + "人";
        submitNumberTv.setText(number);
    }

    @Override
    public void showErrorUrl(String url, int status, String errorMsg) {
        // Every failed URL is handled the same way: the dialog is closed through LoadDialog, not
        // hintProgressDialog, and the server's message is shown.
        runOnUiThread(()->{
            LoadDialog.dismiss(mContext);
            ToastUtil.showShort(mContext, errorMsg);
        });
    }

    //-------EventBus start
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessageHandle(MyEventMessage msg) {
        // Type 1006 reloads the detail and restarts the student list from page 1.
        if(msg.getMsgType() == 1006) {
            sendGetWorkInfoCmd();
            refreshStudentList();
        }
    }
    //------EventBus end
}
