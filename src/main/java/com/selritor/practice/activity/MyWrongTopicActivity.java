/*
 * Lists the wrong answers of one project in an XRecyclerView. Pull to refresh resets page to 1 and
 * asks the presenter to refresh, and load-more bumps page and requests that page. The presenter
 * reports back through showResult or showError and reads the project through getProjectId. The
 * page field is the shared state: it tells showResult whether to replace or append, and it lets
 * showError roll back a failed load-more.
 */
package com.selritor.practice.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.contract.MyWrongTopicContract;
import com.selritor.mvp.model.CourseModel;
import com.selritor.mvp.presenter.MyWrongTopicPresenter;
import com.selritor.practice.adapter.MyWrongTopicAdapter;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.ToastUtil;

import java.util.List;

/**
 * 我的错题: the wrong-answer book of one project ("id" extra from CourseFragment), paged with
 * pull to refresh and load more. A row opens WrongTopicAnalysisActivity (MyWrongTopicAdapter).
 */
public class MyWrongTopicActivity extends BaseActivity implements MyWrongTopicContract.View {

    private String id;
    /**
     * Number of the page last requested; 1 means the first page, which replaces the list.
     */
    private int page = 1;
    private XRecyclerView mRecyclerView;
    private MyWrongTopicAdapter mAdapter;
    private BaseListContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wrong_topic);
    }

    @Override
    public void initViews() {
        setCenterTitleText("我的错题");
        setBack();
        id = getIntent().getStringExtra("id");
        mRecyclerView = (XRecyclerView) findViewById(R.id.XRecyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mAdapter = new MyWrongTopicAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                mPresenter.RefreshData();
            }

            @Override
            public void onLoadMore() {
                page += 1;
                mPresenter.LoadMoreData(page);
            }
        });
        // Created before refresh() below, because that call starts the first load through the
        // listener's onRefresh, which uses mPresenter.
        mPresenter = new MyWrongTopicPresenter(this);
        mRecyclerView.refresh();
    }

    @Override
    public void loadData() {

    }

    @Override
    public String getProjectId() {
        return id;
    }

    @Override
    public void setPresenter(BaseListContract.Presenter presenter) {
        // Keeps whatever presenter registers itself, replacing the one assigned in initViews.
        mPresenter = presenter;
    }

    /**
     * Page 1 replaces the list, a later page is appended, and an empty later page ends paging.
     */
    @Override
    public void showResult(int code, Object data) {
        runOnUiThread(() -> {
            LoadDialog.dismiss(mContext);
            // Unchecked cast; the presenter must deliver a list of QuestionCollectViewBean rows,
            // or the adapter calls below fail.
            List<CourseModel.QuestionCollectViewBean> list = (List<CourseModel.QuestionCollectViewBean>) data;
            if (page == 1) {
                mAdapter.refresh(list);
                mRecyclerView.refreshComplete();
            } else if (list == null || list.isEmpty()) {
                mRecyclerView.setNoMore(true);
            } else {
                mAdapter.append(list);
                mRecyclerView.loadMoreComplete();
            }
        });
    }

    @Override
    public void showError(int code, String msg) {
        runOnUiThread(() -> {
            LoadDialog.dismiss(mContext);
            // A failed load-more steps page back, so the next scroll retries the same page: if
            // page 3 fails, page becomes 2 and the next onLoadMore asks for 3 again. Page 1 is
            // never lowered.
            if (page > 1) {
                page -= 1;
            }
            // Both completions are called because the failure may come from either a refresh or a
            // load-more.
            mRecyclerView.refreshComplete();
            mRecyclerView.loadMoreComplete();
            ToastUtil.showShort(mContext, msg);
        });
    }
}
