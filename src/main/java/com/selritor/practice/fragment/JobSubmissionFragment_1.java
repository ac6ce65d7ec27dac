/*
 * Shows a list of job submissions under a header that has a back row, two mutually exclusive
 * category tabs and a horizontal strip of grade labels. Callers build it through newInstance,
 * which stores two strings and a SearchProjectModel in the arguments bundle; onCreate reads them
 * back. The base list fragment runs the main list with the presenter from createPresenter and the
 * adapter from setAdapter. initViews adds the grade strip, and tapping a grade only moves the
 * highlight. getActivityType and getgrade expose the activityType and gradeText fields through the
 * contract.
 */
package com.selritor.practice.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selritor.R;
import com.selritor.base.BaseListFragment;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.contract.JobSubmissionContract;
import com.selritor.mvp.model.SearchProjectModel;
import com.selritor.mvp.presenter.JobSubmissionPresenter;
import com.selritor.practice.adapter.JobSubmissionAdapter;
import com.selritor.practice.adapter.JobSummissionGraderAdapter;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class JobSubmissionFragment_1 extends BaseListFragment implements JobSubmissionContract.View {
    /**
     * Labels for the horizontal grade strip, built in initRXG and handed to the grade adapter.
     */
    private  List<String> gradeLists;
    private JobSummissionGraderAdapter mPracticeAdapter;
    /**
     * These views are filled in by Butter Knife in onCreateView and cleared through unbinder in
     * onDestroyView. They are null before binding and after the view is destroyed.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_labor_technology)
    TextView tvLaborTechnology;
    @BindView(R.id.tv_information_technology)
    TextView tvInformationTechnology;
    @BindView(R.id.mRecyclerView_grade)
    RecyclerView mRecyclerViewGrade;


    @Override
    public String getActivityType() {
        return activityType;
    }

    @Override
    public String getgrade() {
        return gradeText;
    }
    private String activityType;
    private String gradeText;
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment JobSubmissionFragment_1.
     */
    public static JobSubmissionFragment_1 newInstance(String param1, String param2, SearchProjectModel searchProjectModel) {
        JobSubmissionFragment_1 fragment = new JobSubmissionFragment_1();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putSerializable(ARG_PARAM3,searchProjectModel);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * These keys are shared by newInstance and onCreate. Renaming a key on only one side makes
     * onCreate read null.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private String mParam1;
    private String mParam2;
    private SearchProjectModel mParam3;

    Unbinder unbinder;

    public JobSubmissionFragment_1() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was made with the plain constructor instead of
        // newInstance, and the three fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mParam3 = (SearchProjectModel) getArguments().getSerializable(ARG_PARAM3);

        }
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        initRXG();

    }

    /**
     * Fills the strip with seven copies of the same label. It lays them out in one
     * sideways-scrolling row, with a SpaceItemDecoration created with 55 between items.
     */
    private void initRXG() {
        gradeLists = new ArrayList<>();
        gradeLists.add("一年级");
        gradeLists.add("一年级");
        gradeLists.add("一年级");
        gradeLists.add("一年级");
        gradeLists.add("一年级");
        gradeLists.add("一年级");
        gradeLists.add("一年级");
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewGrade.setLayoutManager(linearLayoutManager);
        mRecyclerViewGrade.addItemDecoration(new SpaceItemDecoration(55));
        mPracticeAdapter = new JobSummissionGraderAdapter(gradeLists);
        mRecyclerViewGrade.setAdapter(mPracticeAdapter);

        // A tap records the position in the adapter, then rebinds every item so that both the
        // previously highlighted label and the new one redraw. The tapped text str is not used
        // here.
        mPracticeAdapter.setmOnItemOnClickLisenter(new JobSummissionGraderAdapter.OnItemOnClickLisenter() {
            @Override
            public void OnItemOnClick(int position, String str) {
                mPracticeAdapter.setPosition(position);
                mPracticeAdapter.notifyDataSetChanged();

            }
        });
    }

    @Override
    protected BaseListContract.Presenter createPresenter() {
        return new JobSubmissionPresenter(this);
    }
    /**
     * Keeps the instance given to the base class, so the fragment holds its own reference to the
     * list adapter.
     */
    private JobSubmissionAdapter mAdapter;
    @Override
    protected BaseListAdapter setAdapter() {
        mAdapter=new JobSubmissionAdapter(mContext);
        return mAdapter;
    }

    @Override
    protected int getContentLayoutId() {

        return R.layout.fragment_job_submission;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showGrades(int requestType, Object dataInfo) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadDialog.dismiss(mContext);
            }
        });
    }

    /**
     * The back row finishes the hosting activity. The two tab cases mirror each other: the tapped
     * tab gets orangeColor2 text and a bg_black3 drawable, while the other tab gets blackColor3
     * text and a bg_orange2 drawable. Tapping either one therefore leaves exactly one tab styled
     * as selected. Nothing here sets an initial selection.
     */
    @OnClick({R.id.ll_back, R.id.tv_labor_technology, R.id.tv_information_technology})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                getActivity().finish();
                break;
            case R.id.tv_labor_technology:
                tvLaborTechnology.setTextColor(getResources().getColor(R.color.orangeColor2));
                tvLaborTechnology.setBackground(getResources().getDrawable(R.drawable.layer_list_sreoke_black3_bg_black3_r4t));
                tvInformationTechnology.setTextColor(getResources().getColor(R.color.blackColor3));
                tvInformationTechnology.setBackground(getResources().getDrawable(R.drawable.layer_list_sreoke_black3_bg_orange2_l4t));
                break;
            case R.id.tv_information_technology:
                tvLaborTechnology.setTextColor(getResources().getColor(R.color.blackColor3));
                tvLaborTechnology.setBackground(getResources().getDrawable(R.drawable.layer_list_sreoke_black3_bg_orange2_r4t));
                tvInformationTechnology.setTextColor(getResources().getColor(R.color.orangeColor2));
                tvInformationTechnology.setBackground(getResources().getDrawable(R.drawable.layer_list_sreoke_black3_bg_black3_l4t));
                break;
        }
    }
}
