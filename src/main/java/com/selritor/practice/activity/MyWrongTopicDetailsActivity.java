/*
 * Loads a finished quiz through StartingToWorkPresenter, which reads the collect id from
 * getCollectId, and shows the returned questions one at a time. showResult stores the question
 * list and resets the index sum to 0. showQuestion renders the question at sum, and the previous
 * and next buttons move sum within the list bounds before re-rendering. Each shown question gets a
 * new MyWrongTopicDetailsAdapter over its own answer options.
 */
package com.selritor.practice.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.mvp.contract.StartingToWorkContract;
import com.selritor.mvp.model.StartingToWorkModel;
import com.selritor.mvp.presenter.StartingToWorkPresenter;
import com.selritor.practice.adapter.MyWrongTopicDetailsAdapter;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.ToastUtil;

import java.util.List;

/**
 * 查看做题: the questions of a finished quiz course ("id" = collect id, "title", "type" =
 * COURSE_FRAGMENT from CourseAdapter), one at a time with the right options marked
 * (MyWrongTopicDetailsAdapter), paged with previous / next.
 */
public class MyWrongTopicDetailsActivity extends BaseActivity implements StartingToWorkContract.View, View.OnClickListener {

    public static String COURSE_FRAGMENT = "CourseFragment";

    private TextView tvSingleOrDouble;
    private TextView tvNumber;
    private TextView tvTheTitle;
    private RecyclerView mRecyclerView;

    private String id;
    private StartingToWorkContract.Presenter mPresenter;
    /**
     * Null until showResult runs, and null again when the response has no model; onClick and
     * showQuestion both check for that.
     */
    private List<StartingToWorkModel.QuestionEntityViewBean> questionEntityView;
    /**
     * Zero-based index of the question on screen.
     */
    private int sum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wrong_topic_details);
    }

    @Override
    public void initViews() {
        setCenterTitleText(getIntent().getStringExtra("title"));
        setBack();
        id = getIntent().getStringExtra("id");
        tvSingleOrDouble = (TextView) findViewById(R.id.tv_single_or_double);
        tvNumber = (TextView) findViewById(R.id.tv_number);
        tvTheTitle = (TextView) findViewById(R.id.tv_the_title);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        findViewById(R.id.tv_on).setOnClickListener(this);
        findViewById(R.id.tv_next).setOnClickListener(this);

        // Loading starts here rather than in loadData; showResult or showError closes the dialog.
        mPresenter = new StartingToWorkPresenter(this);
        LoadDialog.show(mContext);
        mPresenter.getData();
    }

    @Override
    public void loadData() {

    }

    private void showQuestion() {
        // A null or empty list returns before get(sum), so the index is never used without a
        // question and the views keep their previous content.
        if (questionEntityView == null || questionEntityView.isEmpty()) {
            return;
        }
        StartingToWorkModel.QuestionEntityViewBean question = questionEntityView.get(sum);
        // Type 1 is single choice; any other value is multiple choice, as in the quiz.
        tvSingleOrDouble.setText(question.getType() == 1 ? "单选题" : "多选题");
        // The counter is one-based for display: sum 0 of 10 questions shows "1/10".
        tvNumber.setText((sum + 1) + "/" + questionEntityView.size());
        tvTheTitle.setText(question.getTitle());
        mRecyclerView.setAdapter(new MyWrongTopicDetailsAdapter(question.getQuestionAnswerViews()));
    }

    @Override
    public void onClick(View v) {
        // Taps before the data arrives, or after a response without a question list, do nothing.
        if (questionEntityView == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_on:
                // At the first question, "previous" does nothing and shows no message.
                if (sum > 0) {
                    sum--;
                    showQuestion();
                }
                break;
            case R.id.tv_next:
                // With 5 questions, sum 4 is the last one, so a tap shows 已经是最后一题 instead of
                // moving. With an empty list, size - 1 is -1, so the toast shows as well.
                if (sum < questionEntityView.size() - 1) {
                    sum++;
                    showQuestion();
                } else {
                    ToastUtil.showShort(mContext, "已经是最后一题");
                }
                break;
        }
    }

    @Override
    public void setPresenter(StartingToWorkContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public String getCollectId() {
        return id;
    }

    @Override
    public void showResult(int code, Object data) {
        runOnUiThread(() -> {
            LoadDialog.dismiss(mContext);
            // A null model clears the list, and showQuestion then returns without changing the
            // views.
            StartingToWorkModel model = (StartingToWorkModel) data;
            questionEntityView = model == null ? null : model.getQuestionEntityView();
            // Every new response starts again at the first question, whatever index was showing
            // before.
            sum = 0;
            showQuestion();
        });
    }

    @Override
    public void showError(int code, String msg) {
        runOnUiThread(() -> {
            LoadDialog.dismiss(mContext);
            ToastUtil.showShort(mContext, msg);
        });
    }
}
