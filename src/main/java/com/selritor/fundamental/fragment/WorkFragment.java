/*
 * Lists the tasks of one course and opens a task's details when an item is tapped. loadData sends
 * two independent requests. The first runs only when a topic id is stored in preferences and
 * fetches the student's type and flag into fields. The second fetches the course's task list and
 * passes the response code and items to showResult. The click listener reads the type and flag
 * fields at tap time, so it forwards whatever has arrived by then.
 */
package com.selritor.fundamental.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.selritor.R;
import com.selritor.base.BaseListFragment;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.entity.CompleteResult;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.entity.StudentType;
import com.selritor.fundamental.activity.WorkDetailsActivity;
import com.selritor.fundamental.adapter.WorkAdapter;
import com.selritor.fundamental.bean.WorkBean;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.net.Url;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;
import com.selritor.utils.SPUtils;
import com.selritor.utils.view.ViewPagerForScrollView;

import java.util.List;

/**
 * Takes the pager in its constructor; a fragment the system recreates through the no-argument
 * constructor has no pager. The lint warning is suppressed.
 */
@SuppressLint("ValidFragment")
public class WorkFragment extends BaseListFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private WorkAdapter mAdapter;
    private String mParam1;
    private String mParam2;
    private ViewPagerForScrollView pager;
    /**
     * Stays -1 until the student-type request succeeds. It remains -1 if that request fails, is
     * skipped for an empty topic id, or has not answered yet, and is forwarded as the type extra.
     */
    private int studentType = -1;
    private int studentFlag = -1;

    public WorkFragment() {
    }

    public WorkFragment(ViewPagerForScrollView pager) {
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
    protected BaseListAdapter setAdapter() {
        mAdapter = new WorkAdapter(mContext);
        // Each tap builds a fresh intent from the tapped item plus the current student type and
        // flag, and starts the details screen from mContext.
        mAdapter.setListener(bean -> {
            Intent intent = new Intent(mContext, WorkDetailsActivity.class);
            intent.putExtra("courseTaskItemId", bean.id);
            intent.putExtra("content", bean.content);
            intent.putExtra("title", bean.title);
            intent.putExtra("workType", bean.type);
            intent.putExtra("type", studentType);
            intent.putExtra("flag", studentFlag);
            mContext.startActivity(intent);
        });
        return mAdapter;
    }

    @Override
    protected BaseListContract.Presenter createPresenter() {
        // Returns no presenter; both requests are made directly in loadData.
        return null;
    }

    @Override
    protected void loadData() {
        // The topic id comes from preferences with an empty-string default and is cast to String,
        // so the stored value must be a String.
        String topicId = (String) SPUtils.get(getContext(), "topicId", "");
        // With no stored topic id the type request is skipped and both fields keep -1.
        if (!TextUtils.isEmpty(topicId)) {
            MyHttpUtil.getInstance()
                    .url(Url.getStudentType)
                    .add("topicId", topicId)
                    .doPost(new MyHttpUtil.CompleteCallback() {
                        @Override
                        public void onSuccess(CompleteResult completeResult) {
                            StudentType studentType = MyJsonUtils.JsonO(completeResult.getData(), StudentType.class);
                            // The local variable shadows the field, hence the explicit
                            // WorkFragment.this.
                            WorkFragment.this.studentType = studentType.getType();
                            WorkFragment.this.studentFlag = studentType.getFlag();
                        }

                        // A failed type request is ignored, leaving type and flag at -1.
                        @Override
                        public void onFail(CompleteResult completeResult) {

                        }
                    });
        }
        // The course id comes from the activity's intent and defaults to 0 when absent.
        int courseId = getActivity().getIntent().getIntExtra("courseId", 0);
        LoadDialog.show(getActivity());
        MyHttpUtil.getInstance()
                .url(Url.getCourseTaskList)
                .add("courseId", courseId + "")
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        if (getActivity() == null) {
                            return;
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                List<WorkBean> jsonList = MyJsonUtils.JsonA(normalModel.getData(), WorkBean.class);
                                // showResult, inherited from BaseListFragment, receives the
                                // server's code together with the parsed list.
                                showResult(normalModel.getCode(), jsonList);
                            }
                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        if (getActivity() == null) {
                            return;
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On failure only the loading dialog is closed.
                                LoadDialog.dismiss(mContext);
                            }
                        });
                    }
                });

    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        if (pager != null) {
            // Registers this page's root view with the pager at the fixed position 5.
            pager.setObjectForPosition(view, 5);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_work;
    }
}
