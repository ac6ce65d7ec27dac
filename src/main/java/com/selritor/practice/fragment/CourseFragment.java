/*
 * Shows a course's question list, titled from the first argument, and offers two links to history
 * and wrong-topic activities, each given the second argument as "id". The overrides supply the
 * base list fragment with its presenter, layout and adapter. The second argument is also exposed
 * as the project id through the contract view. The list reloads on every resume.
 */
package com.selritor.practice.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selritor.R;
import com.selritor.base.BaseListFragment;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.contract.CourseContract;
import com.selritor.mvp.presenter.CoursePresenter;
import com.selritor.practice.activity.CourseHistoryActivity;
import com.selritor.practice.activity.MyWrongTopicActivity;
import com.selritor.practice.adapter.CourseAdapter;

public class CourseFragment extends BaseListFragment implements CourseContract.View {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.ll_course_history)
    LinearLayout llCourseHistory;
    @BindView(R.id.ll_wrong_topic)
    LinearLayout llWrongTopic;
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    Unbinder unbinder;

    private String mParam1;
    private String mParam2;
    private CourseAdapter mAdapter;
    private CourseContract.Presenter mPresenter;

    public CourseFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment CourseFragment.
     */
    public static CourseFragment newInstance(String param1, String param2) {
        CourseFragment fragment = new CourseFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the bare constructor instead of
        // newInstance, so both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * 初始化View
     **/
    @Override
    public void initViews(View viewRoot) {
        super.initViews(viewRoot);
        // String concatenation turns a null mParam1 into the literal text "null" before the
        // suffix.
        tvCourseTitle.setText(mParam1 + "课程题目");
    }

    /**
     * 创建presenter
     **/
    @Override
    protected BaseListContract.Presenter createPresenter() {
        // The assignment keeps a typed reference in mPresenter while the same object goes back to
        // the base class.
        return mPresenter = new CoursePresenter(this);
    }

    /**
     * 初始化View布局
     **/
    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_course;
    }

    /**
     * 创建Adapter
     **/
    @Override
    protected BaseListAdapter setAdapter() {
        // As with the presenter, the adapter is kept in a field and also returned to the base
        // class.
        return mAdapter = new CourseAdapter(mContext);
    }

    @OnClick({R.id.ll_course_history, R.id.ll_wrong_topic})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_course_history:
                intent = new Intent(mContext, CourseHistoryActivity.class);
                // Both targets get the same key "id" with mParam2, the value getProjectId also
                // returns.
                intent.putExtra("id", mParam2);
                jumpToActivity(mContext, intent);
                break;
            case R.id.ll_wrong_topic:
                intent = new Intent(mContext, MyWrongTopicActivity.class);
                intent.putExtra("id", mParam2);
                jumpToActivity(mContext, intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume reloads the list each time the user comes back, including
        // from the two activities opened here.
        mRecyclerView.refresh();
    }

    /**
     * 项目id
     **/
    @Override
    public String getProjectId() {
        return mParam2;
    }

}
