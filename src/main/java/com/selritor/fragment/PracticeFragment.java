/*
 * Shows a screen with four entry rows that each open a different activity. When data loads, it
 * asks StudyImpl for a project list and receives the answer through the DataListenerTag callbacks.
 * Each callback switches to the UI thread before touching the dialog, toast or the model field.
 * The stored model is later passed as an extra to two of the four destination activities.
 */
package com.selritor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selritor.R;
import com.selritor.base.BaseFragment;
import com.selritor.fundamental.activity.SpecialShapeActivity;
import com.selritor.mvp.base.DataListenerTag;
import com.selritor.mvp.model.SearchProjectModel;
import com.selritor.mvp.net.impl.StudyImpl;
import com.selritor.practice.activity.JobSharingActivity;
import com.selritor.practice.activity.JobSubmissionActivity;
import com.selritor.practice.activity.LearningProcessActivity;
import com.selritor.utils.LiuHaibingPhone;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.Logger;
import com.selritor.utils.ToastUtil;

public class PracticeFragment extends BaseFragment implements DataListenerTag {


    Unbinder unbinder;
    @BindView(R.id.tv_center_title)
    TextView tvCenterTitle;

    @BindView(R.id.ll_job_submission)
    LinearLayout llJobSubmission;
    @BindView(R.id.ll_curriculum_review)
    LinearLayout llCurriculumReview;
    @BindView(R.id.ll_job_share)
    LinearLayout llJobShare;
    @BindView(R.id.ll_the_learning_process)
    LinearLayout llTheLearningProcess;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    /**
     * Set only by onSuccess, on the UI thread. It stays null until a load succeeds, and the click
     * handler forwards whatever value it holds at the time.
     */
    private SearchProjectModel model;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_practice;
    }

    /**
     * Passes this fragment as the listener, so the result comes back through onSuccess or onError
     * rather than as a return value.
     */
    @Override
    protected void loadData() {
        new StudyImpl().getProjectList(this);
    }

    @Override
    public void initViews(View contentView) {
        tvCenterTitle.setText("实践");
        // Adjusts the title bar height through LiuHaibingPhone. The title layout must already be
        // bound when initViews runs.
        LiuHaibingPhone.setTitleHeight(mContext,rl_title);
    }

    /**
     * One handler serves all four ids and chooses the destination with a switch on the clicked
     * view's id. An id outside these four does nothing.
     */
    @OnClick({R.id.ll_job_submission, R.id.ll_curriculum_review, R.id.ll_job_share, R.id.ll_the_learning_process})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_job_submission:
                // Both this intent and the curriculum-review intent carry model under the key
                // "model". If no load has succeeded yet, that extra is null.
                Intent intent = new Intent(mContext, JobSubmissionActivity.class);
                intent.putExtra("model", model);
                jumpToActivity(mContext, intent);
                break;
            case R.id.ll_curriculum_review:
                Intent intent1 = new Intent(mContext, SpecialShapeActivity.class);
                intent1.putExtra("model",model);
                jumpToActivity(mContext, intent1);
                break;
            case R.id.ll_job_share:
                // Job sharing and learning process open without extras, through the class-based
                // overload of jumpToActivity.
                jumpToActivity(mContext, JobSharingActivity.class);
                break;
            case R.id.ll_the_learning_process:
                jumpToActivity(mContext, LearningProcessActivity.class);
                break;
        }
    }

    @Override
    public void onSuccess(String tag, int code, Object data) {
        Activity activity = getActivity();
        // With no activity to post to, the result is dropped and neither the dialog nor model is
        // updated.
        if (activity == null) {
            return;
        }
        // The listener may be called off the main thread. Dialog, toast and field updates are
        // therefore posted to the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadDialog.dismiss(mContext);
                Logger.e("obj="+data);
                // The payload is cast without checking tag, so any success delivered here must
                // carry a SearchProjectModel.
                model = (SearchProjectModel) data;
            }
        });
    }

    @Override
    public void onError(String tag, int code, String error) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Closes the loading dialog and shows the error text as a short toast. model keeps
                // its previous value.
                LoadDialog.dismiss(mContext);
                ToastUtil.showShort(mContext,error);
            }
        });
    }
}
