/*
 * Reads the task id from the intent before the base onCreate. initViews sets the title and status
 * line from the intent's own extras. loadData then fetches questionTasks/get with the id as "key"
 * and fills the remaining views. The "type" extra is read twice, once for the status line and once
 * to decide whether the grade line appears. Both request callbacks switch to the UI thread with
 * runOnUiThread before closing the loading dialog or touching views.
 */
package com.selritor.practice.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.model.JobSubmissionDetailsModel;
import com.selritor.mvp.net.Url;
import com.selritor.utils.CommonUtils;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;
import com.selritor.utils.ToastUtil;
import com.selritor.utils.view.MultiImageView;

import java.util.Arrays;

/**
 * 作业详情: a homework task that has been handed in (status "2", waiting for the teacher) or
 * graded (status "3"), opened from JobSubmissionAdapter with "type" (the status as text), "id"
 * and "title". Shows the task requirements and the student's name, school, grade and class
 * (questionTasks/get), like the header of StudentsJobSubmissionActivity, then the answer handed in
 * (text and pictures) and, once graded, the teacher's grade as JobSubmissionAdapter words it.
 */
public class JobSubmissionDetailsActivity extends BaseActivity {

    /**
     * Looked up by id in initViews and written by the response callback in loadData.
     */
    private TextView tvTitle;
    private TextView tvType;
    private TextView tvStudentName;
    private TextView tvSchool;
    private TextView tvGrade;
    private TextView tvJobRequirements;
    private TextView tvContent;
    private MultiImageView mMultiImageView;
    private TextView tvScore;

    /**
     * Task key sent as "key" to questionTasks/get; it is null when the intent has no "id" extra.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before setContentView, which runs loadData().
        id = getIntent().getStringExtra("id");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_submission_details);
    }

    @Override
    public void initViews() {
        setCenterTitleText("作业详情");
        setBack();
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvType = (TextView) findViewById(R.id.tv_type);
        tvStudentName = (TextView) findViewById(R.id.tv_student_name);
        tvSchool = (TextView) findViewById(R.id.tv_school);
        tvGrade = (TextView) findViewById(R.id.tv_grade);
        tvJobRequirements = (TextView) findViewById(R.id.tv_job_requirements);
        tvContent = (TextView) findViewById(R.id.tv_content);
        mMultiImageView = (MultiImageView) findViewById(R.id.mMultiImageView);
        tvScore = (TextView) findViewById(R.id.tv_score);

        // The title comes from the intent rather than the response, so it shows before the request
        // finishes.
        tvTitle.setText(getIntent().getStringExtra("title"));
        // Status 3 is graded, status 2 waits for the teacher.
        tvType.setText("3".equals(getIntent().getStringExtra("type")) ? "老师已评价" : "等待老师评价");
    }

    @Override
    public void loadData() {
        // The dialog is dismissed in both callbacks, so either outcome of the request closes it.
        LoadDialog.show(mContext);
        MyHttpUtil.getInstance().url(Url.questionTasksget).add("key", id).doGet(new MyHttpUtil.AfterCallback() {
            @Override
            public void onSuccess(final NormalModel normalModel) {
                runOnUiThread(() -> {
                    LoadDialog.dismiss(mContext);
                    // A null model or a missing task returns early. The dialog is already closed
                    // at that point, and the views keep what initViews set.
                    JobSubmissionDetailsModel model = MyJsonUtils.JsonO(normalModel.getData(), JobSubmissionDetailsModel.class);
                    if (model == null || model.getQuestionTaskView() == null) {
                        return;
                    }
                    JobSubmissionDetailsModel.QuestionTaskViewBean task = model.getQuestionTaskView();
                    tvJobRequirements.setText("作业要求：" + CommonUtils.ifNullReplace(task.getDemand()));
                    JobSubmissionDetailsModel.QuestionTaskViewBean.QuestionTaskAnswerViewBean answer = task.getQuestionTaskAnswerView();
                    // Without an answer object, the student fields, content, pictures and grade
                    // line stay as laid out; only the requirements line is filled.
                    if (answer != null) {
                        tvStudentName.setText(CommonUtils.ifNullReplace(answer.getNickName()));
                        tvSchool.setText(CommonUtils.ifNullReplace(answer.getSchoolName()));
                        // Grade name comes from the task and class name from the answer, joined
                        // with no separator; for example, grade "三年级" and class "2班" show "三年级2班".
                        tvGrade.setText(CommonUtils.ifNullReplace(task.getGradeName()) + CommonUtils.ifNullReplace(answer.getClassName()));
                        tvContent.setText("提交内容：" + CommonUtils.ifNullReplace(answer.getContent()));
                        // imageUrls: the uploaded pictures' URLs joined with commas, empty for none
                        if (!TextUtils.isEmpty(answer.getImageUrls())) {
                            // Splits on commas with no trimming, so "a.jpg,b.jpg" gives two
                            // pictures. When imageUrls is null or empty, setList is not called and
                            // the grid keeps its layout state.
                            mMultiImageView.setList(Arrays.asList(answer.getImageUrls().split(",")));
                        }
                        // The grade line is made visible only for status "3"; for other statuses
                        // it keeps the visibility the layout gives it.
                        if ("3".equals(getIntent().getStringExtra("type"))) {
                            String evaluate = answer.getEvaluate();
                            // Evaluate "1" reads 优, "2" reads 良 and "3" reads 合格; anything else,
                            // null included, reads 继续努力.
                            tvScore.setText("老师评价：" + ("1".equals(evaluate) ? "优" : "2".equals(evaluate) ? "良" : "3".equals(evaluate) ? "合格" : "继续努力"));
                            tvScore.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void onErrorHint(final SpecialModel specialModel) {
                runOnUiThread(() -> {
                    LoadDialog.dismiss(mContext);
                    ToastUtil.showShort(mContext, specialModel.getMessage());
                });
            }
        });
    }
}
