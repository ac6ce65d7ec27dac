/*
 * Shows a list of posts filtered by a grade and a subject, picked from two horizontal selector
 * rows above the list. initViews asks the presenter for subjects and grades. The showSubjects and
 * showGrades callbacks store the first ids, and whichever arrives second starts the first list
 * load. Taps on either row replace an id and reload. getParams hands the current ids and URL to
 * the presenter for each list request. When typeKey is laborTechnology, the page uses the job
 * sharing layout, URLs and header counts; otherwise it uses the social practice ones. The release
 * button opens the publish screen, and a RESULT_OK return refreshes the list.
 */
package com.selritor.study.practice.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selritor.R;
import com.selritor.base.BaseListFragment;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.entity.ClassificationParams;
import com.selritor.entity.PracticeIssuedParams;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.contract.InvestigationToExploreContract;
import com.selritor.mvp.model.PostingsModel;
import com.selritor.mvp.model.SearchGradesModel;
import com.selritor.mvp.model.SearchProjectModel;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.presenter.InvestigationToExplorePresenter;
import com.selritor.practice.adapter.JobSharingAdapter;
import com.selritor.study.grade.activity.Class_InfoActivity;
import com.selritor.study.practice.activity.PracticeIssuedActivity;
import com.selritor.study.practice.activity.PracticeSearchActivity;
import com.selritor.study.practice.adapter.InvestigationToExploreGradeAdapter;
import com.selritor.study.practice.adapter.InvestigationToExplorePracticeAdapter;
import com.selritor.utils.ApplicationUtil;
import com.selritor.utils.GlideImageLoader;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class InvestigationToExploreFragment extends BaseListFragment implements InvestigationToExploreContract.View, View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Request code shared by the publish screen and the topic detail screen; onActivityResult
     * reloads only for this code together with RESULT_OK.
     */
    private final int RELEASE_RESULT_CODE = 123;
    /**
     * Same instance that createPresenter returns to the base class, kept typed to the contract so
     * subject, grade and header calls can be made; initPracticeRX relies on it already being set.
     */
    private InvestigationToExploreContract.Presenter mPresenter;

    /**
     * These views are bound as optional, so each is null when the inflated layout lacks it and
     * must be checked or used only in the matching layout.
     */
    @Nullable
    @BindView(R.id.img_back)
    ImageView ivBlack;

    @Nullable
    @BindView(R.id.img_search)
    ImageView imgSearch;

    @Nullable
    @BindView(R.id.tv_new_post_number)
    TextView tvNewPostNumber;

    @Nullable
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Nullable
    @BindView(R.id.iv_header)
    ImageView ivHeadImg;

    @Nullable
    @BindView(R.id.tv_post_number)
    TextView tvPostNumber;

    @BindView(R.id.img_release)
    ImageView imgRelease;
    @BindView(R.id.mRecyclerView_grade)
    RecyclerView mRecyclerViewGrade;
    @BindView(R.id.mRecyclerView_practice)
    RecyclerView mRecyclerViewPractice;
    private List<SearchGradesModel.CateViewsBean> gradeViews;
    private List<SearchProjectModel.CateViewsBean> practiceLists;
    private List<String> gradeLists;
    private InvestigationToExploreGradeAdapter mGradeAdapter;
    private InvestigationToExplorePracticeAdapter mPracticeAdapter;
    /**
     * Filter ids sent with every list request through getParams. They start as the first grade and
     * the chosen subject from the callbacks and are then replaced by row taps.
     */
    private String mGradeId;
    private String mSubjectsId;
    /**
     * Null when newInstance got null params; then getClassificationParams falls back to defaults
     * and the investigation layout is used.
     */
    private ClassificationParams mClassificationParams;
    private JobSharingAdapter mAdapter;

    private String grade = "";
    private String isShow;
    private String mParam1;
    private String mParam2;
    Unbinder unbinder;

    /**
     * Params travel in the argument Bundle as a Serializable and are read back in onCreate, so
     * they survive the fragment being recreated by the system.
     */
    public static InvestigationToExploreFragment newInstance(ClassificationParams params, String param2) {
        InvestigationToExploreFragment fragment = new InvestigationToExploreFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, params);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mClassificationParams = (ClassificationParams) getArguments().getSerializable(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Only typeKey laborTechnology selects the job sharing layout; null params and every other key
     * get the investigation layout.
     */
    @Override
    protected int getContentLayoutId() {
        if (mClassificationParams != null && isJobSharingTwoPage()) {
            return R.layout.fragment_job_sharing_type;
        }
        return R.layout.fragment_investigation_to_explore;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initViews(View view) {
        // Both base flags are set false before super.initViews so they are in place during the
        // base setup. The list's first load is started later by refresh calls in showGrades or
        // showSubjects, once both ids exist.
        LoadTestData = false;
        firstLoadInBaseList = false;
        super.initViews(view);
        initPracticeRX();
        initRXG();

        // This branch writes to the optional title and header views, so it relies on the job
        // sharing layout containing tv_title and iv_header.
        if (mClassificationParams != null && isJobSharingTwoPage()) {
            tvTitle.setText(mClassificationParams.getTitle());
            GlideImageLoader.loadImage(mContext, mClassificationParams.getTitleImgUrl(), ivHeadImg, R.mipmap.laodongjishutu);
        }


        // Back and search icons are optional bindings, so listeners are attached only when
        // present; onClick handles both ids.
        if (null != ivBlack) {
            ivBlack.setOnClickListener(this);
        }
        if (null != imgSearch)
            imgSearch.setOnClickListener(this);
    }

    /**
     * Requests the subjects, then builds the subject row over an empty list that showSubjects
     * replaces through setNewData. The highlighted item starts from ApplicationUtil.position.
     */
    private void initPracticeRX() {
        mPresenter.getSubjects();
        practiceLists = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewPractice.setLayoutManager(layoutManager);
        mRecyclerViewPractice.addItemDecoration(new SpaceItemDecoration(30));

        mPracticeAdapter = new InvestigationToExplorePracticeAdapter(practiceLists);
        mPracticeAdapter.setPosition(ApplicationUtil.position);
        mRecyclerViewPractice.setAdapter(mPracticeAdapter);
        // A subject tap stores that item's id and isShow value, moves the highlight, hides the
        // empty view and reloads the list, which picks up the new cateId from getParams.
        mPracticeAdapter.setmOnItemOnClickLisenter(new InvestigationToExplorePracticeAdapter.OnItemOnClickLisenter() {
            @Override
            public void OnItemOnClick(int position) {
                isShow = mPracticeAdapter.getItem(position).getIsShow();
                mSubjectsId = mPracticeAdapter.getItem(position).getId();
                mPracticeAdapter.setPosition(position);
                mPracticeAdapter.notifyDataSetChanged();
                emptyViewLl.setVisibility(View.GONE);
                mRecyclerView.refresh();


            }
        });
    }

    /**
     * Sets up only the grade row's layout manager. Its adapter is built in showGrades and attached
     * through the handler, and the loading dialog shown here is dismissed there.
     */
    private void initRXG() {
        gradeLists = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewGrade.setLayoutManager(layoutManager);

        LoadDialog.show(mContext);
        mPresenter.gradesList();
    }

    @Override
    protected BaseListContract.Presenter createPresenter() {
        mPresenter = new InvestigationToExplorePresenter(this);
        return mPresenter;
    }

    /**
     * Tapping a post opens Class_InfoActivity with its topicId under the shared request code, so a
     * RESULT_OK return also reloads the list.
     */
    @Override
    protected BaseListAdapter setAdapter() {
        mAdapter = new JobSharingAdapter(mContext, topicId -> {
            Intent intent = new Intent(mContext, Class_InfoActivity.class);
            intent.putExtra("topicId", topicId);
            startActivityForResult(intent, RELEASE_RESULT_CODE);
        });
        return mAdapter;
    }

    /**
     * Without params from newInstance, a default object with dept 1, typeKey practicalActivity and
     * isShow N is built on every call, so changes made to a returned default are not kept.
     */
    @Override
    public ClassificationParams getClassificationParams() {
        ClassificationParams params = mClassificationParams;
        if (params == null) {
            params = new ClassificationParams();
            params.setDept("1");
            params.setTypeKey("practicalActivity");
            params.setIsShow("N");
        }
        return params;
    }

    /**
     * Builds a fresh request per call. Job sharing pages use the job sharing list URL plus
     * blockType; isJobSharingTwoPage is true only for non null params, so getBlockType cannot hit
     * null. Other pages use the social practice URL. Example: after grade G and subject S are
     * chosen, a non job sharing request carries listSocialPractice, cateId S and gradeId G.
     */
    @Override
    public PracticeIssuedParams getParams() {
        PracticeIssuedParams mPracticeIssuedParams = new PracticeIssuedParams();
        if (isJobSharingTwoPage()) {
            mPracticeIssuedParams.setHttpUrl(Url.listJobSharing);
            mPracticeIssuedParams.setBlockType(mClassificationParams.getBlockType());
            mPracticeIssuedParams.setCateId(mSubjectsId);
        } else {
            mPracticeIssuedParams.setHttpUrl(Url.listSocialPractice);
            mPracticeIssuedParams.setCateId(mSubjectsId);
        }

        mPracticeIssuedParams.setGradeId(mGradeId);

        return mPracticeIssuedParams;
    }

    @Override
    public void showPraise(int type, Object data) {

    }

    /**
     * Created without an explicit looper, so messages run on the thread that built the fragment.
     * Message 0 from showGrades attaches the newest grade adapter and installs its tap listener. A
     * grade tap stores the id, moves the highlight, hides the empty view and reloads the list.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                mRecyclerViewGrade.setAdapter(mGradeAdapter);
                mGradeAdapter.notifyDataSetChanged();
                mGradeAdapter.setmOnItemClickListener(new InvestigationToExploreGradeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClic(String gradeId, int position) {
                        mGradeAdapter.setPosition(position);
                        mGradeId = gradeId;
                        mGradeAdapter.notifyDataSetChanged();
                        emptyViewLl.setVisibility(View.GONE);
                        mRecyclerView.refresh();
                    }
                });
            }
        }
    };

    @Override
    public void showGrades(int type, Object data) {
        // Skipped once the fragment is detached, as in the other callbacks.
        if (getActivity() == null) {
            return;
        }
        // Builds a new grade adapter over the received list and posts message 0 to attach it. The
        // first grade becomes the filter. The list reloads here only if a subject id is already
        // set; otherwise showSubjects does the first load.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadDialog.dismiss(mContext);
                // Unchecked cast, so data must be the grade bean list; a null or empty list leaves
                // mGradeId unchanged and starts no load.
                gradeViews = (List<SearchGradesModel.CateViewsBean>) data;
                mGradeAdapter = new InvestigationToExploreGradeAdapter(R.layout.item_investigation_to_explore_grade, gradeViews);
                handler.sendEmptyMessage(0);

                if (gradeViews != null && gradeViews.size() > 0) {
                    mGradeId = gradeViews.get(0).getId();

                    if (!TextUtils.isEmpty(mSubjectsId)) {
                        mRecyclerView.refresh();
                    }
                }
            }
        });
    }

    @Override
    public String getPostId() {
        return null;
    }

    @Override
    public String getType() {
        return null;
    }

    /**
     * A subject id stored in ApplicationUtil wins over the first item of the list. With a null or
     * empty list, no id is set and no load starts; with no grade id yet, showGrades does the first
     * load later.
     */
    @Override
    public void showSubjects(int type, Object data) {

        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    practiceLists = (List<SearchProjectModel.CateViewsBean>) data;
                    mPracticeAdapter.setNewData(practiceLists);
                    if (practiceLists != null && practiceLists.size() > 0) {
                        if (!TextUtils.isEmpty(ApplicationUtil.mSubjectsId)) {
                            mSubjectsId = ApplicationUtil.mSubjectsId;
                        } else {
                            mSubjectsId = practiceLists.get(0).getId();
                        }
                        if (!TextUtils.isEmpty(mGradeId)) {
                            mRecyclerView.refresh();
                        }

                    }
                }
            });
        }
    }

    /**
     * Counts are written only on the job sharing page, and only when data is a PostingsModel;
     * anything else is ignored.
     */
    @Override
    public void showHeaderData(int type, Object data) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (data instanceof PostingsModel) {
                        PostingsModel headerData = (PostingsModel) data;
                        if (isJobSharingTwoPage()) {
                            tvNewPostNumber.setText(headerData.getNewTopicQty() + "");
                            tvPostNumber.setText(headerData.getAllTopicQty() + "");
                        }
                    }
                }
            });
        }
    }

    /**
     * Opens PracticeIssuedActivity with parameters matching the page. Job sharing pages send the
     * addJobSharing URL with blockType and type JOB_SHARING_ACTIVITY_IN; others send
     * addSocialPractice with PRACTICE_ACTIVITY. Both carry the current subject and grade ids and
     * use the shared request code.
     */
    @OnClick({R.id.img_release})
    public void onViewClicked(View view) {
        PracticeIssuedParams params;
        switch (view.getId()) {
            case R.id.img_release:
                if (mClassificationParams != null && isJobSharingTwoPage()) {
                    params = new PracticeIssuedParams();
                    params.setHttpUrl(Url.addJobSharing);
                    params.setCateId(mSubjectsId);
                    params.setGradeId(mGradeId);
                    params.setBlockType(mClassificationParams.getBlockType());
                    Intent intent = new Intent(mContext, PracticeIssuedActivity.class);
                    intent.putExtra("type", PracticeIssuedActivity.JOB_SHARING_ACTIVITY_IN);
                    intent.putExtra("PracticeIssuedParams", params);
                    String title = "主题贴";
                    intent.putExtra("title", title);
                    startActivityForResult(intent, RELEASE_RESULT_CODE);
                } else {
                    params = new PracticeIssuedParams();
                    params.setHttpUrl(Url.addSocialPractice);
                    params.setCateId(mSubjectsId);
                    params.setGradeId(mGradeId);

                    Intent intent = new Intent(mContext, PracticeIssuedActivity.class);
                    intent.putExtra("type", PracticeIssuedActivity.PRACTICE_ACTIVITY);
                    intent.putExtra("PracticeIssuedParams", params);
                    String title = "活动发布";
                    intent.putExtra("title", title);
                    startActivityForResult(intent, RELEASE_RESULT_CODE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Null params count as not job sharing, which lets callers skip their own null check.
     */
    private boolean isJobSharingTwoPage() {
        if (mClassificationParams != null) {
            return "laborTechnology".equals(mClassificationParams.getTypeKey());
        }
        return false;
    }

    /**
     * Reloads only when the publish or detail screen returns RESULT_OK for the shared request
     * code; a cancelled return leaves the list as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && RELEASE_RESULT_CODE == requestCode) {
            mRecyclerView.refresh();
        }
    }

    /**
     * Back finishes the host activity. Search opens PracticeSearchActivity with this page's type
     * constant through the base jumpToActivity helper.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                getActivity().finish();
                break;
            case R.id.img_search:
                Intent intent = new Intent(mContext, PracticeSearchActivity.class);
                intent.putExtra("type", PracticeSearchActivity.INVESTIGATIONTOEXPLORE_FRAGMENT);
                jumpToActivity(mContext, intent);
                break;
        }
    }
}
