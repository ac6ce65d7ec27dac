/*
 * Supplies BaseListFragment with a CouponsPresenter and a SelectCodeAdapter, so loading, paging
 * and display are driven by the base class. newInstance stores two string arguments, which
 * onCreate copies into fields.
 */
package com.selritor.study.fragment;

import android.os.Bundle;

import com.selritor.base.BaseListFragment;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.contract.CouponsContract;
import com.selritor.mvp.presenter.CouponsPresenter;
import com.selritor.study.adapter.SelectCodeAdapter;

/**
 * 优惠券 tab of SelectCodeFragment: the user's coupons (coupon list through CouponsPresenter),
 * shown with SelectCodeAdapter.
 */
public class CouponsFragment extends BaseListFragment implements CouponsContract.View {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public CouponsFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments go into the fragment's Bundle rather than constructor parameters, so the framework
     * can restore them when it recreates the fragment through the empty constructor.
     */
    public static CouponsFragment newInstance(String param1, String param2) {
        CouponsFragment fragment = new CouponsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both fields stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Hands this fragment to the presenter as its CouponsContract.View.
     */
    @Override
    protected BaseListContract.Presenter createPresenter() {
        return new CouponsPresenter(this);
    }

    @Override
    protected BaseListAdapter setAdapter() {
        return new SelectCodeAdapter(mContext);
    }
}
