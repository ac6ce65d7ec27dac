/*
 * Shows job submissions for one selected grade, with a horizontal strip of grade choices above the
 * list. newInstance stores two strings and a JobSubmissionGradeModel in the arguments, and
 * onCreate takes the grade views from the model and preselects the first grade's text. initViews
 * builds the strip, creates the presenter and starts a first list refresh. Tapping a grade stores
 * its text in gradeText, which getgrade exposes, and refreshes the list. onResume refreshes again
 * each time the fragment returns to the foreground.
 */
package com.selritor.practice.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;

import com.selritor.R;
import com.selritor.base.BaseListFragment;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.contract.JobSubmissionContract;
import com.selritor.mvp.model.JobSubmissionGradeModel;
import com.selritor.mvp.presenter.JobSubmissionPresenter;
import com.selritor.practice.adapter.JobSubmissionAdapter;
import com.selritor.practice.adapter.JobSummissionGraderAdapter;
import com.selritor.utils.view.SpaceItemDecoration;

import java.util.List;

public class JobSubmissionListFragment extends BaseListFragment implements JobSubmissionContract.View {
    private List<String> gradeLists;
    private JobSummissionGraderAdapter mPracticeAdapter;
    public static final int INFORMATION_LIST = 0x1;
    public static final int LABOR_LIST = 0x2;

    /**
     * Returns the second newInstance argument rather than a separate field.
     */
    @Override
    public String getActivityType() {
        return mParam2;
    }

    /**
     * Returns the current grade filter: the first grade's text after onCreate, then the last
     * tapped label. It is null if the model had no grade views.
     */
    @Override
    public String getgrade() {
        return gradeText;
    }

    private JobSubmissionGradeModel model;
    /**
     * Grade entries read from the model, from which the strip's adapter is built.
     */
    private List<JobSubmissionGradeModel.GradeViewsBean> gradeViews;
    private String gradeText;
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment JobSubmissionListFragment.
     */
    public static JobSubmissionListFragment newInstance(String param1, String param2, JobSubmissionGradeModel jobSubmissionGradeModel) {
        JobSubmissionListFragment fragment = new JobSubmissionListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putSerializable(ARG_PARAM3, jobSubmissionGradeModel);
        fragment.setArguments(args);
        return fragment;
    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private String mParam1;
    private String mParam2;

    Unbinder unbinder;

    public JobSubmissionListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When arguments are present, the model and its grade list must be non-null because both
        // are dereferenced directly. An empty list leaves gradeText null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            model = (JobSubmissionGradeModel) getArguments().getSerializable(ARG_PARAM3);
            gradeViews = model.getGradeViews();
            if (gradeViews.size() > 0) {
                gradeText = gradeViews.get(0).getGrade();
            }
        }
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        initRXG();
        mPresenter = new JobSubmissionPresenter(this);
        mRecyclerView.refresh();
    }

    private void initRXG() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewGrade.setLayoutManager(linearLayoutManager);
        mRecyclerViewGrade.addItemDecoration(new SpaceItemDecoration(55));
        mPracticeAdapter = new JobSummissionGraderAdapter(gradeViews);
        mRecyclerViewGrade.setAdapter(mPracticeAdapter);
        // gradeText is set before refresh so that the reload asked for here can see the new grade.
        // The strip adapter is rebound to move the highlight, and the list adapter is notified so
        // the rows on screen redraw.
        mPracticeAdapter.setmOnItemOnClickLisenter(new JobSummissionGraderAdapter.OnItemOnClickLisenter() {
            @Override
            public void OnItemOnClick(int position, String str) {
                mPracticeAdapter.setPosition(position);
                mPracticeAdapter.notifyDataSetChanged();
                gradeText = str;
              mRecyclerView.refresh();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Created in initViews and returned unchanged by createPresenter.
     */
    private JobSubmissionContract.Presenter mPresenter;
    @Override
    protected BaseListContract.Presenter createPresenter() {
        return mPresenter;
    }

    private JobSubmissionAdapter mAdapter;

    @Override
    protected BaseListAdapter setAdapter() {
        mAdapter = new JobSubmissionAdapter(mContext);
        return mAdapter;
    }

    @Override
    protected int getContentLayoutId() {

        return R.layout.fragment_job_submission_list;
    }

    @Override
    public void showGrades(int requestType, Object dataInfo) {

    }

    /**
     * The null check skips the refresh when the list view has not been created or is already gone.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(mRecyclerView!=null){
            mRecyclerView.refresh();
        }
    }
    /**
     * Filled in by JobSubmissionListFragment_ViewBinding; the strip in initRXG is attached to this
     * view.
     */
    @BindView(R.id.mRecyclerView_grade)
    RecyclerView mRecyclerViewGrade;
}
