/*
 * Provides a job-sharing list screen built on BaseListFragment, which is given a JobSharingAdapter
 * through setAdapter, and adds two horizontal single-choice strips for practice categories and
 * grades. Views are bound in onCreateView right after the base class returns the inflated layout,
 * and they are unbound in onDestroyView. initViews runs the base setup first and then builds both
 * strips. The category strip starts with an empty list, while the grade strip is filled with six
 * fixed labels. The header buttons close the host activity, open the search screen or open the
 * posting editor.
 */
package com.selritor.practice.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selritor.R;
import com.selritor.base.BaseListFragment;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.entity.PracticeIssuedParams;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.model.SearchProjectModel;
import com.selritor.mvp.net.Url;
import com.selritor.practice.activity.JobSharingTypeSearchActivity;
import com.selritor.practice.adapter.JobSharingAdapter;
import com.selritor.study.practice.activity.PracticeIssuedActivity;
import com.selritor.study.practice.adapter.InvestigationToExploreGradeAdapter;
import com.selritor.study.practice.adapter.InvestigationToExplorePracticeAdapter;
import com.selritor.utils.ToastUtil;
import com.selritor.utils.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class JobSharingTypeFragment extends BaseListFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_fatie)
    ImageView imgFatie;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.tv_post_number)
    TextView tvPostNumber;
    @BindView(R.id.tv_new_post_number)
    TextView tvNewPostNumber;
    @BindView(R.id.mRecyclerView_practice)
    RecyclerView mRecyclerViewPractice;
    @BindView(R.id.mRecyclerView_grade)
    RecyclerView mRecyclerViewGrade;
    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroyView uses it to clear the bound
     * views.
     */
    Unbinder unbinder;

    private JobSharingAdapter mAdapter;
    private List<String> gradeLists;
    private List<SearchProjectModel.CateViewsBean> practiceLists;
    private InvestigationToExplorePracticeAdapter mPracticeAdapter;
    private InvestigationToExploreGradeAdapter     mGradeAdapter;

    public static JobSharingTypeFragment newInstance(String param1, String param2) {
        JobSharingTypeFragment fragment = new JobSharingTypeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        initPracticeRX();
        initRXG();
    }

    private void initPracticeRX() {
        practiceLists = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewPractice.setLayoutManager(manager);
        mRecyclerViewPractice.addItemDecoration(new SpaceItemDecoration(30));
        mPracticeAdapter = new InvestigationToExplorePracticeAdapter(practiceLists);
        mRecyclerViewPractice.setAdapter(mPracticeAdapter);
        // Tapping a category stores its position in the adapter and redraws every row, so the
        // selection shown moves to the tapped item.
        mPracticeAdapter.setmOnItemOnClickLisenter(new InvestigationToExplorePracticeAdapter.OnItemOnClickLisenter() {
            @Override
            public void OnItemOnClick(int position) {
                mPracticeAdapter.setPosition(position);
                mPracticeAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initRXG() {

        // Six fixed labels are added here, and nothing in this class changes the list afterwards.
        gradeLists = new ArrayList<>();
        gradeLists.add("一年级");
        gradeLists.add("一年级");
        gradeLists.add("一年级");
        gradeLists.add("一年级");
        gradeLists.add("一年级");
        gradeLists.add("一年级");

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewGrade.setLayoutManager(manager);
        mGradeAdapter = new InvestigationToExploreGradeAdapter(R.layout.item_investigation_to_explore_grade, gradeLists);
        mRecyclerViewGrade.setAdapter(mGradeAdapter);

        // On a tap, the clicked index becomes the adapter's selected position, every row is
        // redrawn and the tapped title is shown in a short toast. For example, tapping the third
        // item sets position 2.
        mGradeAdapter.setmOnItemClickListener(new InvestigationToExploreGradeAdapter.OnItemClickListener() {
            @Override
            public void onItemClic(String title, int i) {
                mGradeAdapter.setPosition(i);
                mGradeAdapter.notifyDataSetChanged();
                ToastUtil.showShort(mContext, title);
            }
        });
    }

    @Override
    protected BaseListAdapter setAdapter() {
        // Keeps its own reference to the adapter while handing the same instance to
        // BaseListFragment.
        mAdapter = new JobSharingAdapter(mContext);
        return mAdapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding comes after inflation because ButterKnife looks up the @BindView fields in the
        // view hierarchy returned here.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is destroyed. It depends on onCreateView
        // having set unbinder.
        unbinder.unbind();
    }

    /**
     * img_search opens JobSharingTypeSearchActivity. img_fatie opens the posting editor with
     * Url.addSocialPractice as its target URL and the JOB_SHARING_ACTIVITY type.
     */
    @OnClick({R.id.img_back, R.id.img_search, R.id.img_fatie})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                getActivity().finish();
                break;
            case R.id.img_search:
                jumpToActivity(mContext, JobSharingTypeSearchActivity.class);
                break;
            case R.id.img_fatie:
                PracticeIssuedParams mPracticeIssuedParams = new PracticeIssuedParams();
                mPracticeIssuedParams.setHttpUrl(Url.addSocialPractice);
                Intent mIntent = new Intent(mContext, PracticeIssuedActivity.class);
                mIntent.putExtra("type", PracticeIssuedActivity.JOB_SHARING_ACTIVITY);
                mIntent.putExtra("title", "主题贴");
                mIntent.putExtra("PracticeIssuedParams", mPracticeIssuedParams);
                jumpToActivity(mContext, mIntent);
                break;
        }
    }

    @Override
    protected BaseListContract.Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_job_sharing_type;
    }


}
