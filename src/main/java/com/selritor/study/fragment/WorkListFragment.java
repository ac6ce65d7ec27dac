/*
 * Shows the homework list for one course, using the base list fragment with loading more turned
 * off. The course id and the purchased and free flags come from the arguments and configure both
 * the presenter and the adapter before the first fetch. Results come back through showResultUrl
 * and are routed by request URL: a list result with code 200 goes to the base class, any other
 * code shows an empty list. An event bus subscription, active between view creation and
 * destruction, reloads the list when message type 1006 arrives.
 */
package com.selritor.study.fragment;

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
import com.selritor.mvp.contract.WorkContract;
import com.selritor.mvp.model.WorkListBean;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.presenter.WorkPresenter;
import com.selritor.study.adapter.WorkListAdapter;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.ToastUtil;
import com.selritor.utils.eventbus.EventBusHelper;
import com.selritor.utils.eventbus.MyEventMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkListFragment extends BaseListFragment implements WorkContract.View{
    Unbinder unbinder;
    private WorkPresenter mPresenter;
    private String courseId;
    private WorkListAdapter mAdapter;
    /**
     * Empty list handed to the adapter in initViews, before the first load returns.
     */
    private List<WorkListBean> listData=new ArrayList<>();
    private boolean isPurchase;
    private boolean isFree;

    /**
     * Arguments: "param1" is the course id, "param2" whether the course is purchased, "param3"
     * whether it is free.
     */
    public static WorkListFragment newInstance(String param1, boolean param2, boolean isFree) {
        WorkListFragment fragment = new WorkListFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putBoolean("param2", param2);
        args.putBoolean("param3", isFree);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 自定义列表头部
     *
     * @return 头部视图
     */
   @Override
    protected View setHeaderView() {
        // Returning null means the list is shown without a header view.
        return null;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            courseId = bundle.getString("param1");
            isPurchase = bundle.getBoolean("param2");
            isFree=bundle.getBoolean("param3");
        }

    }

    @Override
    public void initViews(View view) {
        // Set before super.initViews so the base setup already sees loading more turned off.
        LoadingMoreEnabled = false;
        super.initViews(view);
        mPresenter.setRefreshUrl(Url.getHomeWorkList);
        mPresenter.setCourseId(courseId);
        mAdapter.setList(listData);
        // Items are treated as purchased when the course is either purchased or free.
        if (isPurchase||isFree){
            mAdapter.setPurchase(true);
        }else {
            mAdapter.setPurchase(false);
        }
        // The first fetch is started here, after the presenter has its URL and course id.
        mPresenter.getWorkList(courseId);
    }

    @Override
    protected BaseListAdapter setAdapter() {
        mAdapter = new WorkListAdapter(mContext);
        return mAdapter;
    }

    @Override
    protected BaseListContract.Presenter createPresenter() {
        return mPresenter = new WorkPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_work_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so events are only handled while the
        // view exists.
        EventBusHelper.register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBusHelper.unregister(this);
    }

    @Override
    public void showResultUrl(String url, int code, Object data) {
        if (getActivity()==null){
            return;
        }
        // Replies are matched by URL; a result for any other URL is ignored.
        if (url.equals(Url.getHomeWorkList)){
            getActivity().runOnUiThread(()->{
                if (code==200) {
                    // Only code 200 hands the data to the base list handling; every other code
                    // stops the refresh and shows an empty list.
                    super.showResult( code, data);
                }else {
                    mRecyclerView.refreshComplete();
                    mAdapter.setList(new ArrayList<>());
                    mAdapter.notifyDataSetChanged();
                }
            });
        }else  if (url.equals(Url.getHomeWorkDetail)){
            getActivity().runOnUiThread(()->{

                // A failed detail request only shows a toast; success does nothing here.
                if (code!=200) {
                    ToastUtil.showShort(getContext(),"作业详情请求失败");
                }
            });

        }

    }

    @Override
    public void showErrorUrl(String url, int code, String msg) {
        if (getActivity()==null){
            return;
        }
        getActivity().runOnUiThread(()->{
            // Every error, for any URL, hides the loading dialog, stops the refresh indicator and
            // shows the server message.
            LoadDialog.dismiss(mContext);
            mRecyclerView.refreshComplete();
            ToastUtil.showShort(getContext(),msg);
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessageHandle(MyEventMessage msg) {
        switch (msg.getMsgType()) {
            // Message type 1006 reloads the list for the same course.
            case 1006:
                mPresenter.getWorkList(courseId);
                break;
            default:
                break;

        }
    }

}
