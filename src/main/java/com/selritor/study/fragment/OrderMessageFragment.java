/*
 * Lists order messages by plugging SystemMessagePresenter and OrderMessageAdapter into
 * BaseListFragment, and points the presenter at the order-log endpoint through getUrl. The two
 * newInstance arguments are kept in the fragment's Bundle and copied to fields in onCreate.
 */
package com.selritor.study.fragment;

import android.os.Bundle;

import com.selritor.base.BaseListFragment;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.contract.SystemMessageContract;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.presenter.SystemMessagePresenter;
import com.selritor.study.adapter.OrderMessageAdapter;

/**
 * 订单消息 (hosted by OrderMessageActivity): the order log messages (orderLogs/list), paged; a
 * row opens the order or the course (OrderMessageAdapter).
 */
public class OrderMessageFragment extends BaseListFragment implements SystemMessageContract.View {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public OrderMessageFragment() {
        // Required empty public constructor
    }

    /**
     * Bundle arguments survive the framework recreating the fragment, unlike constructor
     * parameters.
     */
    public static OrderMessageFragment newInstance(String param1, String param2) {
        OrderMessageFragment fragment = new OrderMessageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields stay null when the fragment was created without arguments.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected BaseListContract.Presenter createPresenter() {
        return new SystemMessagePresenter(this);
    }

    @Override
    protected BaseListAdapter setAdapter() {
        return new OrderMessageAdapter(mContext);
    }

    /**
     * This SystemMessageContract.View method is how the fragment tells SystemMessagePresenter
     * which list to request; here it is always Url.orderLogslist.
     */
    @Override
    public String getUrl() {
        return Url.orderLogslist;
    }
}
