/*
 * Holds two child JobSubmissionListFragment tabs in fl_job_submission and switches between them
 * from the two title-bar texts. loadData fetches the grade groups once into gradeModel. Only then
 * can showTab create a list, passing it the grades and the category id that cateId picks from the
 * SearchProjectModel argument. currentTab remembers the requested tab, so a tap made before the
 * grades arrive is honoured when they do. Child lists are added under tags and found again by tag
 * in onCreate, so after recreation the restored children are reused rather than added a second
 * time.
 */
package com.selritor.practice.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selritor.R;
import com.selritor.base.BaseFragment;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.model.JobSubmissionGradeModel;
import com.selritor.mvp.model.SearchProjectModel;
import com.selritor.mvp.net.Url;
import com.selritor.utils.LiuHaibingPhone;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;
import com.selritor.utils.ToastUtil;

/**
 * 作业提交 (hosted by JobSubmissionActivity): a title bar with back and the two subject tabs
 * 劳动技术 / 信息技术. Each tab shows a JobSubmissionListFragment of its project category (the
 * categories of the SearchProjectModel argument: index 1 labour technology, index 0 information
 * technology, as in CurriculumReviewActivity) with the grade strip from grade/listGroup.
 */
public class JobSubmissionFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    /**
     * Tags under which the child lists are added; onCreate looks them up again after the fragment
     * is recreated.
     */
    private static final String TAG_LABOR = "labor";
    private static final String TAG_INFORMATION = "information";
    /**
     * The tab values double as indexes into getCateViews through cateId, so
     * showTab(LABOR_TECHNOLOGY) uses the category at index 1.
     */
    private static final int LABOR_TECHNOLOGY = 1;
    private static final int INFORMATION_TECHNOLOGY = 0;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_labor_technology)
    TextView tvLaborTechnology;
    @BindView(R.id.tv_information_technology)
    TextView tvInformationTechnology;

    private String mParam1;
    private String mParam2;
    private SearchProjectModel mParam3;
    private JobSubmissionGradeModel gradeModel;
    /**
     * Starts on the labour tab. showTab updates it even when it returns early, so the later grade
     * callback opens the last tab asked for.
     */
    private int currentTab = LABOR_TECHNOLOGY;
    private JobSubmissionListFragment laborFragment;
    private JobSubmissionListFragment informationFragment;

    public JobSubmissionFragment() {
        // Required empty public constructor
    }

    public static JobSubmissionFragment newInstance(String param1, String param2, SearchProjectModel searchProjectModel) {
        JobSubmissionFragment fragment = new JobSubmissionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putSerializable(ARG_PARAM3, searchProjectModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up before the arguments are read. On a fresh start both are null; after a restore
        // they are the children the child FragmentManager brought back.
        laborFragment = (JobSubmissionListFragment) getChildFragmentManager().findFragmentByTag(TAG_LABOR);
        informationFragment = (JobSubmissionListFragment) getChildFragmentManager().findFragmentByTag(TAG_INFORMATION);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mParam3 = (SearchProjectModel) getArguments().getSerializable(ARG_PARAM3);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_job_submission_tab;
    }

    @Override
    public void initViews(View rootView) {
        LiuHaibingPhone.setTitleHeight(mContext, rl_title);
    }

    /**
     * Loads the grades once; the tab's list is shown when they arrive.
     */
    @Override
    protected void loadData() {
        // On later calls the cached grades are reused and only the current tab is shown again.
        if (gradeModel != null) {
            showTab(currentTab);
            return;
        }
        LoadDialog.show(mContext);
        MyHttpUtil.getInstance().url(Url.gradelistGroup).doGet(new MyHttpUtil.AfterCallback() {
            @Override
            public void onSuccess(NormalModel normalModel) {
                // The callback can arrive after the fragment has left its activity; then
                // getActivity() is null and the result is dropped.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    LoadDialog.dismiss(mContext);
                    // gradeModel stays null if parsing yields nothing; showTab then returns
                    // without adding a list, and the next loadData requests the grades again.
                    gradeModel = MyJsonUtils.JsonO(normalModel.getData(), JobSubmissionGradeModel.class);
                    showTab(currentTab);
                });
            }

            @Override
            public void onErrorHint(SpecialModel specialModel) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    LoadDialog.dismiss(mContext);
                    ToastUtil.showShort(mContext, specialModel.getMessage());
                });
            }
        });
    }

    /**
     * Adds the tab's list on first use and afterwards only shows or hides it, so each list keeps
     * its grade and page.
     */
    private void showTab(int tab) {
        currentTab = tab;
        // JobSubmissionListFragment reads the grade list in onCreate, so it needs one.
        if (!isAdded() || gradeModel == null || gradeModel.getGradeViews() == null) {
            return;
        }
        // Both existing lists are hidden first and then only the wanted one is shown or added, so
        // exactly one is visible after the commit.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (laborFragment != null) {
            ft.hide(laborFragment);
        }
        if (informationFragment != null) {
            ft.hide(informationFragment);
        }
        // Any value other than LABOR_TECHNOLOGY selects the information tab.
        if (tab == LABOR_TECHNOLOGY) {
            if (laborFragment == null) {
                // The first argument is left empty; the second is the category id, or "" when
                // mParam3 has no category at that index.
                laborFragment = JobSubmissionListFragment.newInstance("", cateId(LABOR_TECHNOLOGY), gradeModel);
                ft.add(R.id.fl_job_submission, laborFragment, TAG_LABOR);
            } else {
                ft.show(laborFragment);
            }
        } else {
            if (informationFragment == null) {
                informationFragment = JobSubmissionListFragment.newInstance("", cateId(INFORMATION_TECHNOLOGY), gradeModel);
                ft.add(R.id.fl_job_submission, informationFragment, TAG_INFORMATION);
            } else {
                ft.show(informationFragment);
            }
        }
        // commitAllowingStateLoss lets a switch requested from the network callback go through
        // even after state is saved, but the change can then be lost on restore.
        ft.commitAllowingStateLoss();
    }

    private String cateId(int index) {
        // Returns "" when there is no model, no category list, or too short a list; with a single
        // category, for example, cateId(1) gives "".
        if (mParam3 == null || mParam3.getCateViews() == null || mParam3.getCateViews().size() <= index) {
            return "";
        }
        return mParam3.getCateViews().get(index).getId();
    }

    @OnClick({R.id.ll_back, R.id.tv_labor_technology, R.id.tv_information_technology})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back closes the hosting activity, not just this fragment.
            case R.id.ll_back:
                getActivity().finish();
                break;
            // The tapped tab gets orange text, the other black, with matching left and right
            // backgrounds, as in JobSubmissionFragment_1.
            case R.id.tv_labor_technology:
                tvLaborTechnology.setTextColor(getResources().getColor(R.color.orangeColor2));
                tvLaborTechnology.setBackground(getResources().getDrawable(R.drawable.layer_list_sreoke_black3_bg_black3_r4t));
                tvInformationTechnology.setTextColor(getResources().getColor(R.color.blackColor3));
                tvInformationTechnology.setBackground(getResources().getDrawable(R.drawable.layer_list_sreoke_black3_bg_orange2_l4t));
                showTab(LABOR_TECHNOLOGY);
                break;
            case R.id.tv_information_technology:
                tvLaborTechnology.setTextColor(getResources().getColor(R.color.blackColor3));
                tvLaborTechnology.setBackground(getResources().getDrawable(R.drawable.layer_list_sreoke_black3_bg_orange2_r4t));
                tvInformationTechnology.setTextColor(getResources().getColor(R.color.orangeColor2));
                tvInformationTechnology.setBackground(getResources().getDrawable(R.drawable.layer_list_sreoke_black3_bg_black3_l4t));
                showTab(INFORMATION_TECHNOLOGY);
                break;
        }
    }
}
