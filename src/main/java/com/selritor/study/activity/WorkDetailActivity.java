/*
 * Shows one homework's title, intro, HTML content and submission count, plus a paged grid of
 * students who submitted. initData reads the work id and the submit permission from the extras,
 * wires the buttons and asks WorkPresenter for the detail and for page 1 of students. Results come
 * back through showResultUrl, which tells the two requests apart by their url and applies them on
 * the UI thread. curPage is shared: refreshStudentList resets it to 1, and each successful student
 * response appends and advances it. An EventBus message of type 1006 reloads both requests.
 */
package com.selritor.study.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.selritor.mvp.contract.WorkContract;
import com.selritor.mvp.model.WorkDetailBean;
import com.selritor.mvp.model.WorkDetailStudentListBean;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.presenter.WorkPresenter;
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

import pub.devrel.easypermissions.EasyPermissions;

public class WorkDetailActivity extends MyBaseActivity implements View.OnClickListener,EasyPermissions.PermissionCallbacks, WorkContract.View {

    @BindView(R.id.iv_top_bar_backBtn)
    ImageView backBtnIv;
    @BindView(R.id.tv_top_bar_title)
    TextView titleTv;

    @BindView(R.id.tv_work_detail_title)
    TextView workTitleTv;
    @BindView(R.id.tv_work_detail_intro)
    TextView workIntroTv;

    @BindView(R.id.tv_work_detail_submitWorkBtn)
    TextView submitWorkBtnTv;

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

    private WorkPresenter mPresenter;
    private WorkDetailUserAdapter mWorkDetailUserAdapter;


    /**
     * Defaults to false when no extras arrive, which hides the submit button.
     */
    private boolean isCanSubmit;
    private String workId = "";

    //分页查询
    private List<WorkDetailStudentListBean.ListBean> userData = new ArrayList<>();
    /**
     * The next page to request; when it is 1, the next student response replaces the list instead
     * of appending.
     */
    private int curPage = 1;
    private final int pageSize = 10;

    @Override
    protected void setData() {

    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            workId = bundle.getString("param1");
            isCanSubmit = bundle.getBoolean("param2");
        }
        submitWorkBtnTv.setVisibility(isCanSubmit ? View.VISIBLE : View.GONE);

        submitWorkBtnTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                Bundle bundle1 = new Bundle();
                bundle1.putString("param1", workId);
                // Passes the same work id under "param1" to the submit screen.
                startActivity(StudentSubmitWorkDialogActivity.class, bundle1);
            }
        });

        backBtnIv.setOnClickListener(v -> finish());

        titleTv.setText("作业详情");

        mPresenter = new WorkPresenter(this);

        mWorkDetailUserAdapter = new WorkDetailUserAdapter(userData);
        // Shows submitted students four per row.
        submitUserRv.setLayoutManager(new GridLayoutManager(this, 4));
        submitUserRv.setAdapter(mWorkDetailUserAdapter);
        mWorkDetailUserAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle1 = new Bundle();
            // Looks up the tapped student in userData by position and passes it as a Serializable.
            bundle1.putSerializable("param1", userData.get(position));
            startActivity(StudentsWorkDetailActivity.class, bundle1);
        });

        // Requests curPage, which the last successful response has already advanced.
        useLoadMoreBtnTv.setOnClickListener((v) -> sendGetSubmitStudentsCmd());

        sendGetWorkInfoCmd();

        refreshStudentList();
    }



    /**
     * Without a work id neither the dialog nor the request is started.
     */
    private void sendGetWorkInfoCmd() {
        if (MyCommonUtils.isEmptyString(workId)) {
            return;
        }
        // Both requests show this dialog, and each matching response hides it.
        showProgressDialog("", true);
        mPresenter.getWorkDetail(workId);
    }


    private void refreshStudentList() {
        curPage = 1;
        sendGetSubmitStudentsCmd();
    }

    private void sendGetSubmitStudentsCmd() {
        if (MyCommonUtils.isEmptyString(workId)) {
            return;
        }
        showProgressDialog("", true);
        mPresenter.getStudentList(workId, curPage + "", pageSize + "");
    }




    @Override
    public void showResult(int requestCode, Object result) {
    }

    @Override
    public void showResultUrl(String url, int requestCode, Object result) {
        // Responses are matched by exact url; any other url is ignored.
        if (url.equals(Url.getHomeWorkDetail)) {
            runOnUiThread(() -> {
                hintProgressDialog();
                // Only requestCode 200 counts as success; any other code shows a failure toast.
                if (requestCode == 200) {
                    WorkDetailBean bean = (WorkDetailBean) result;
                    updateUi(bean);
                } else {
                    ToastUtil.showShort(this, "网络请求失败");
                }
            });
        } else if (url.equals(Url.getStudentWorkList)) {
            runOnUiThread(() -> {
                hintProgressDialog();
                if (requestCode == 200) {
                    // A page 1 response clears the old entries first. For example, after pages 1
                    // and 2 (20 students) curPage is 3; a refresh sets it to 1, and this response
                    // clears the list, adds 10 and leaves curPage at 2.
                    if (curPage == 1) {
                        userData.clear();
                        mWorkDetailUserAdapter.notifyDataSetChanged();
                    }
                    WorkDetailStudentListBean bean = (WorkDetailStudentListBean) result;
                    // A null body returns before curPage advances or the load-more button changes,
                    // though on page 1 the list was already cleared.
                    if (bean == null || bean.getList() == null) {
                        return;
                    }
                    MyCommonUtils.listAddAllAvoidNPE(userData, bean.getList());
                    mWorkDetailUserAdapter.notifyDataSetChanged();

                    // The page advances only after a successful append, so a failed page is
                    // requested again on the next load-more.
                    curPage++;
                    useLoadMoreBtnTv.setVisibility(bean.isHasNextPage() ? View.VISIBLE : View.GONE);
                } else {
                    ToastUtil.showShort(this, "网络请求失败");
                }
            });
        }
    }

    private void updateUi(WorkDetailBean bean) {
        workTitleTv.setText(MyCommonUtils.ifIsNullReplace2EmptyContent(bean.getCourseTitle()) );
        workIntroTv.setText(MyCommonUtils.ifIsNullReplace2EmptyContent(bean.getHomeworkTitle()));

        WebSettings webSettings = workContentWv.getSettings();
        // JavaScript is on, while file and content access are off; the HTML loads with a null base
        // URL and no cache.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setBuiltInZoomControls(false);
        workContentWv.loadDataWithBaseURL(null, HtmlUtil.getJSContent(MyCommonUtils.ifIsNullReplace2EmptyContent(bean.getContent())), "text/html", "utf-8", null);

        // Builds the submitted-count label around getCommitNum.
        String submitStr = "已经提交"+bean.getCommitNum()+"人";
        submitNumberTv.setText(submitStr);
    }

    @Override
    public void showError(int requestCode, String msg) {

    }

    /**
     * Failures dismiss LoadDialog and show the presenter's message, whichever url failed.
     */
    @Override
    public void showErrorUrl(String url, int i, String msg) {
        runOnUiThread(() -> {
            LoadDialog.dismiss(mContext);
            ToastUtil.showShort(mContext,msg);
        });
    }

    @Override
    public void setPresenter(BaseListContract.Presenter presenter) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_work_detail;
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * Delivered on the main thread; type 1006 reloads the detail and restarts the student list at
     * page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessageHandle(MyEventMessage message) {
        if (message.getMsgType() == 1006) {
            sendGetWorkInfoCmd();
            refreshStudentList();
        }
    }
}
