/*
 * Extras are read in onCreate before the base class setup. initViews shows the task text and
 * builds the adapter over a list the activity owns, and loadData refills that same list from a GET
 * keyed by the task id. The adapter is given workDetailsBeanList when it is built and afterwards
 * is only notified, so loadData clears and refills the list in place instead of replacing it.
 * onRestart runs the request again each time the activity comes back from being stopped, which
 * covers the return from the submit screen.
 */
package com.selritor.fundamental.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.fundamental.adapter.WorkDetailsAdapter;
import com.selritor.fundamental.bean.WorkDetailsBean;
import com.selritor.mvp.net.Url;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;
import com.selritor.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 课题作业详情：one task of a topic course (opened from WorkFragment with "courseTaskItemId",
 * "content", "title", "workType", "type", "flag"). Shows the task text and the achievements the
 * students handed in (each opens HomeworkDetailActivity); the bottom button opens
 * ClassroomSubmitActivity for this task. The list is reloaded when the screen comes back, so a
 * just submitted achievement shows up.
 */
public class WorkDetailsActivity extends BaseActivity {

    private TextView tvContent;
    private TextView tvSubmit;
    private RecyclerView rvWorkDetails;

    /**
     * 0 when the extra is missing; the request is still sent, with "0".
     */
    private int courseTaskItemId;
    private String content;
    private String title;
    /**
     * Final and shared with the adapter, so it is always changed in place and never reassigned.
     */
    private final List<WorkDetailsBean> workDetailsBeanList = new ArrayList<>();
    /**
     * Null until initViews runs, which is why loadData checks it before notifying.
     */
    private WorkDetailsAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before setContentView, because the base class runs loadData() from
        // there and the request needs the task id.
        Intent intent = getIntent();
        courseTaskItemId = intent.getIntExtra("courseTaskItemId", 0);
        content = intent.getStringExtra("content");
        title = intent.getStringExtra("title");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_details);
    }

    @Override
    public void initViews() {
        setCenterTitleText(title);
        setBack();
        tvContent = (TextView) findViewById(R.id.tv_work_details_content);
        tvSubmit = (TextView) findViewById(R.id.tv_work_details_submit);
        rvWorkDetails = (RecyclerView) findViewById(R.id.rv_work_details);

        tvContent.setText(content);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvWorkDetails.setLayoutManager(manager);
        // content and title are passed on as well, for the detail screens the rows open.
        mAdapter = new WorkDetailsAdapter(mContext, workDetailsBeanList, content, title);
        rvWorkDetails.setAdapter(mAdapter);

        // Only the task id is passed, and the screen is not started for a result; the refresh
        // after a submit comes from onRestart.
        tvSubmit.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ClassroomSubmitActivity.class);
            intent.putExtra("courseTaskItemId", courseTaskItemId);
            jumpToActivity(mContext, intent);
        });
    }

    @Override
    public void loadData() {
        LoadDialog.show(mContext);
        MyHttpUtil.getInstance()
                .url(Url.getCourseTaskStudentList)
                .add("courseTaskItemId", courseTaskItemId + "")
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        runOnUiThread(() -> {
                            LoadDialog.dismiss(mContext);
                            // The data is parsed as an array; a null result leaves the list empty
                            // after the clear below.
                            List<WorkDetailsBean> list = MyJsonUtils.JsonA(normalModel.getData(), WorkDetailsBean.class);
                            // Clearing first stops reloads from piling up rows: reloading a task
                            // with 3 achievements shows 3 rows, not 6.
                            workDetailsBeanList.clear();
                            if (list != null) {
                                workDetailsBeanList.addAll(list);
                            }
                            // If the response arrives before initViews, the list is already filled
                            // when the adapter is built over it, so skipping the notify loses
                            // nothing.
                            if (mAdapter != null) {
                                mAdapter.notifyDataSetChanged();
                            }
                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        runOnUiThread(() -> {
                            LoadDialog.dismiss(mContext);
                            // On error, the toast shows the server's message and the rows already
                            // shown are kept.
                            ToastUtil.showShort(mContext, specialModel.getMessage());
                        });
                    }
                });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart does not run on the first start, so this does not duplicate the initial load;
        // it runs only when the activity returns from being stopped.
        loadData();
    }
}
