/*
 * Lists orders in a paged list and lets the user cancel one, either by tapping the cancel button
 * on a row or automatically when the adapter reports that an order's time has run out. Both paths
 * store the order number in mOrderNo and then call the presenter's cancelOrder, which takes no
 * argument. The result comes back in showOrderNoResult, which reloads from page 1 on success. A
 * broadcast receiver registered in initViews and removed in onDestroy also reloads the list when a
 * pay-success action arrives.
 */
package com.selritor.person.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import com.selritor.R;
import com.selritor.base.BaseListFragment;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.entity.HttpParameter;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.contract.CoursesInOrderContract;
import com.selritor.mvp.model.BbsTopicViewsBean;
import com.selritor.mvp.presenter.CoursesInOrderPresenter;
import com.selritor.person.adapter.CoursesInOrderAdapter;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.ToastUtil;
import com.selritor.wxapi.WXPayEntryActivity;

public class CoursesInOrderFragment extends BaseListFragment implements CoursesInOrderContract.View,
        CoursesInOrderAdapter.OnItemClickListener,
        CoursesInOrderAdapter.OnOrderTimeOverCallback {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private CoursesInOrderPresenter mCoursesInOrderPresenter;
    private String mOrderNo;

    private CoursesInOrderAdapter mAdapter;


    public CoursesInOrderFragment() {
        // Required empty public constructor
    }


    public static CoursesInOrderFragment newInstance(String param1, String param2) {
        CoursesInOrderFragment fragment = new CoursesInOrderFragment();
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
        IntentFilter filter = new IntentFilter();
        filter.addAction(WXPayEntryActivity.PAY_SUCCESS);
        mMyBroadcastReceiver = new MyBroadcastReceiver();
        // Because a broadcast permission is passed, only senders holding that permission can
        // deliver PAY_SUCCESS here. The null handler makes onReceive run on the main thread.
        mContext.registerReceiver(mMyBroadcastReceiver, filter, "com.selritor.custom.permission", null);
    }


    @Override
    protected BaseListContract.Presenter createPresenter() {
        // The presenter is kept in a typed field as well as handed to the base class, because this
        // fragment calls cancelOrder and RefreshData on it directly.
        return mCoursesInOrderPresenter = new CoursesInOrderPresenter(this);
    }

    @Override
    protected BaseListAdapter setAdapter() {
        mAdapter = new CoursesInOrderAdapter(mContext);
        // The fragment is both listeners: row clicks go to onClick and expired orders go to
        // onOrderTimeOVer.
        mAdapter.setOnOrderTimeOverCallback(this);
        mAdapter.setOnItemClickListener(this);
        return mAdapter;
    }

    @Override
    public void onClick(View v, BbsTopicViewsBean data) {
        // Only the cancel-order button triggers work; other clicks on a row are ignored. On
        // failure, showOrderNoResult dismisses the dialog shown here.
        if (v.getId() == R.id.tv_cancel_order) {
            LoadDialog.show(mContext);
            // cancelOrder takes no argument, so the order number has to be in mOrderNo, where
            // getOrderNo exposes it, before the call.
            mOrderNo = data.getOrderNo();
            mCoursesInOrderPresenter.cancelOrder();
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_courses_in_order;
    }

    @Override
    public String getOrderNo() {
        return mOrderNo;
    }

    @Override
    public void showOrderNoResult(final int code) {
        // The UI work is posted with runOnUiThread. If getActivity() is null, the result is
        // dropped without any message.
        if (getActivity() != null)
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A code equal to HttpParameter.success shows the order-cancelled toast, sets
                    // page back to 1 and calls RefreshData. Any other code closes the loading
                    // dialog and shows an operation-failed toast.
                    if (HttpParameter.success == code) {
                        ToastUtil.showShort(mContext, "取消订单成功！");
                        page = 1;
                        mCoursesInOrderPresenter.RefreshData();
                    } else {
                        LoadDialog.dismiss(mContext);
                        ToastUtil.showShort(mContext, "操作失败");
                    }
                }
            });
    }

    @Override
    public void onOrderTimeOVer(String orderNo) {
        // Unlike the tap path, this automatic cancel shows no loading dialog before calling the
        // presenter.
        mOrderNo = orderNo;
        mCoursesInOrderPresenter.cancelOrder();
    }

    private MyBroadcastReceiver mMyBroadcastReceiver;

    private class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (WXPayEntryActivity.PAY_SUCCESS.equals(action)) {
                // The presenter is only created in createPresenter, so a broadcast that arrives
                // before then does nothing.
                if (mCoursesInOrderPresenter != null) {
                    LoadDialog.show(mContext);
                    page = 1;
                    mCoursesInOrderPresenter.RefreshData();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where initViews never ran and so no receiver was
        // registered.
        if (mMyBroadcastReceiver != null) {
            mContext.unregisterReceiver(mMyBroadcastReceiver); // 取消广播接收者
        }
    }
}
