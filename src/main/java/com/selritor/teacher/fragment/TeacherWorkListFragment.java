/*
 * Shows the homework list for one course, given its id, whether it was purchased, and whether it
 * is free. initViews sets the presenter's refresh URL and course id, hands the adapter an empty
 * starting list, sets whether submission is allowed, and requests the list. Results and errors
 * come back through showResultUrl and showErrorUrl, which act only while an activity is attached
 * and do their view work on the UI thread. An EventBus message of type 1006 fetches the list again
 * for the same course.
 */
package com.selritor.teacher.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selritor.R;
import com.selritor.base.BaseListFragment;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.contract.TeacherContract;
import com.selritor.mvp.model.WorkListBean;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.presenter.TeacherPresenter;
import com.selritor.teacher.adapter.TeacherWorkListAdapter;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.ToastUtil;
import com.selritor.utils.eventbus.EventBusHelper;
import com.selritor.utils.eventbus.MyEventMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述:老师作业列表
 */

public class TeacherWorkListFragment extends BaseListFragment implements TeacherContract.View {

    Unbinder unbinder;

    private String courseId;
    /**
     * Starts empty and is only the adapter's first list; an error result replaces it with a new
     * empty list.
     */
    private List<WorkListBean> listData = new ArrayList<>();
    private TeacherWorkListAdapter mAdapter;
    private TeacherPresenter mPresenter;
    private boolean isPurchase;
    private boolean isFree;

    public TeacherWorkListFragment() {
        // Required empty public constructor
    }

    /**
     * param3 is stored as isFree; TeacherDetailsFragment passes price == 0 for it.
     */
    public static TeacherWorkListFragment newInstance(String courseId, boolean isPurchase, boolean param3) {
        TeacherWorkListFragment fragment = new TeacherWorkListFragment();
        Bundle args = new Bundle();
        args.putString("param1", courseId);
        args.putBoolean("param2", isPurchase);
        args.putBoolean("param3", param3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            courseId = getArguments().getString("param1");
            isPurchase = getArguments().getBoolean("param2");
            isFree = getArguments().getBoolean("param3");
        }
    }

    @Override
    public void initViews(View view) {
        // Assigned before super.initViews, so the base setup sees paging turned off.
        LoadingMoreEnabled = false;
        super.initViews(view);
        // mPresenter is assigned in createPresenter, which must have run before this point.
        mPresenter.setRefreshUrl(Url.getHomeWorkList);
        mPresenter.setCourseId(courseId);
        mAdapter.setList(listData);
        // Submission is allowed if either flag is true; for example, not purchased but free gives
        // true.
        if (isPurchase || isFree) {
            mAdapter.setCanSubmit(true);
        } else {
            mAdapter.setCanSubmit(false);
        }
        mPresenter.getWorkList(courseId);
    }

    @Override
    protected BaseListContract.Presenter createPresenter() {
        // Keeps a typed reference, because the base only receives the generic presenter contract.
        mPresenter = new TeacherPresenter(this);
        return mPresenter;
    }

    @Override
    protected BaseListAdapter setAdapter() {
        mAdapter = new TeacherWorkListAdapter(mContext);
        return mAdapter;

    }

    @Override
    protected View setHeaderView() {
        return null;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_work_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        EventBusHelper.register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding also happens on destroy, so no view fields are used after this.
        unbinder.unbind();
        EventBusHelper.unregister(this);
    }

    /**
     * Only responses whose url equals Url.getTeacherWorkList are handled; responses for any other
     * url are ignored.
     */
    @Override
    public void showResultUrl(String url, int code, Object object) {
        // No activity means the fragment is detached, so the result is dropped and nothing touches
        // views.
        if (getActivity() == null) {
            return;
        }
        if (url.equals(Url.getTeacherWorkList)) {
            getActivity().runOnUiThread(() -> {
                if (code == 200) {
                    // A 200 response goes to the base list handling; any other code stops the
                    // refresh indicator and shows an empty list.
                    super.showResult(code, object);
                } else {
                    mRecyclerView.refreshComplete();
                    List list = new ArrayList();
                    mAdapter.setList(list);
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Unlike results, errors are handled for every url: the loading dialog is closed, the refresh
     * stops, and the message is shown as a toast.
     */
    @Override
    public void showErrorUrl(String url, int flag, final String msg) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            LoadDialog.dismiss(mContext);
            mRecyclerView.refreshComplete();
            ToastUtil.showShort(getContext(), msg);
        });
    }

    /**
     * eventbus 交互
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessageHandle(MyEventMessage event) {
        // Reloads with the same courseId; other message types are ignored.
        if (event.getMsgType() == 1006) {
            mPresenter.getWorkList(courseId);
        }
    }

}
