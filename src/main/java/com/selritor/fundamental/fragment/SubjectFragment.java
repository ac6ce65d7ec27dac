/*
 * Shows the evaluation items of one topic in a vertical list. For a user who has joined, it also
 * shows two buttons that open the self-assessment and watch-assessment screens. The topic id,
 * course id and joined flag are read from the hosting activity's intent. initViews builds the
 * adapter over the fragment's list and shows or hides the bottom bar. loadData posts the topic id
 * and swaps the returned items into that adapter, so the adapter must exist before the response is
 * handled.
 */
package com.selritor.fundamental.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selritor.R;
import com.selritor.base.BaseFragment;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.fundamental.adapter.SubjectAdapter;
import com.selritor.fundamental.bean.SubjectBean;
import com.selritor.mvp.net.Url;
import com.selritor.study.activity.SelfAssessmentActivity;
import com.selritor.study.activity.WatchAssessmentActivity;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;
import com.selritor.utils.view.ViewPagerForScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Has a constructor with arguments; a fragment the system recreates through the no-argument
 * constructor has no pager. The lint warning is suppressed.
 */
@SuppressLint("ValidFragment")
public class SubjectFragment extends BaseFragment implements View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Null when the system recreates the fragment through the no-argument constructor; initViews
     * checks for that.
     */
    private ViewPagerForScrollView pager;
    @BindView(R.id.subjectRecyclerView)
    RecyclerView subjectRecyclerView;
    @BindView(R.id.bottom_button)
    LinearLayout bottomLayout;
    private SubjectAdapter subjectAdapter;

    /**
     * Starts empty so the adapter built in initViews has a list before any data arrives; each
     * successful load replaces it wholesale.
     */
    private List<SubjectBean> subjectBeanList;

    private String mParam1;
    private String mParam2;

    /**
     * Both ids stay 0 until loadData reads them; 0 is also the intent default when an extra is
     * missing. courseId is what the assessment buttons forward.
     */
    private int topicId;
    private int courseId;

    public SubjectFragment() {
        // Delegates so that both constructors initialise the list and ids the same way.
        this(null);
    }

    public SubjectFragment(ViewPagerForScrollView pager) {
        subjectBeanList = new ArrayList<>();
        topicId = 0;
        courseId = 0;
        this.pager = pager;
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
    protected int getContentLayoutId() {
        return R.layout.fragment_subject;
    }

    @Override
    protected void loadData() {
        // Read from the activity's intent rather than the fragment arguments, so the hosting
        // activity must carry these extras.
        topicId = getActivity().getIntent().getIntExtra("topicId", 0);
        courseId = getActivity().getIntent().getIntExtra("courseId", 0);
        LoadDialog.show(getActivity());
        MyHttpUtil.getInstance()
                .url(Url.getTopicEvaluationItems)
                .add("topicId", topicId + "")
                .doPostNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        if (getActivity() == null) {
                            return;
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                Log.i("myTest", normalModel.getData());
                                // The parsed list replaces the field and is handed to update, so
                                // the adapter shows exactly the latest response.
                                subjectBeanList = MyJsonUtils.JsonA(normalModel.getData(), SubjectBean.class);
                                subjectAdapter.update(subjectBeanList);
                            }
                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        if (getActivity() == null) {
                            return;
                        }
                        if (getActivity() == null) {
                            return;
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On failure only the loading dialog is closed; the list keeps
                                // what it showed before.
                                LoadDialog.dismiss(mContext);
                            }
                        });
                    }
                });

    }

    @Override
    public void initViews(View view) {
        boolean joined = getActivity().getIntent().getBooleanExtra("joined", false);
        if (pager != null) {
            // Passes this page's root view to the pager under position 4 for a joined user and 3
            // otherwise.
            pager.setObjectForPosition(view, joined ? 4 : 3);
        }
        // The assessment buttons are shown only to a user who has joined; otherwise the bar is
        // GONE and takes no space.
        bottomLayout.setVisibility(joined ? View.VISIBLE : View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        subjectAdapter = new SubjectAdapter(getContext(), subjectBeanList);
        subjectRecyclerView.setLayoutManager(layoutManager);
        subjectRecyclerView.setAdapter(subjectAdapter);
    }

    @Override
    @OnClick({R.id.button_selfAssessment, R.id.button_watchAssessment})
    public void onClick(View v) {
        // Both buttons pass the courseId read in loadData; a tap before loadData has run sends 0.
        switch (v.getId()) {
            case R.id.button_selfAssessment:
                Intent self = new Intent(getActivity(), SelfAssessmentActivity.class);
                self.putExtra("courseId", courseId);
                startActivity(self);
                break;
            case R.id.button_watchAssessment:
                Intent watch = new Intent(getActivity(), WatchAssessmentActivity.class);
                watch.putExtra("courseId", courseId);
                startActivity(watch);
                break;
        }
    }
}
