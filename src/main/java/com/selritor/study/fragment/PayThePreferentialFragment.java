/*
 * Shows a list of exchangeable coupons and lets the user pick one that fits the amount passed in
 * as the second argument. initViews builds the presenter and asks it to refresh the list. The
 * contract getters give it the type (first argument) and the amount. A tap reads the exchange
 * type, code and amount from whichever of three model types sits at that position. It then checks
 * the difference from the order amount and either returns the choice to the hosting activity and
 * closes it, or shows a toast.
 */
package com.selritor.study.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.selritor.base.BaseListFragment;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.contract.PayThePreferentialContract;
import com.selritor.mvp.model.PayThePreferentialModel;
import com.selritor.mvp.model.PayThePreferentialOneListModel;
import com.selritor.mvp.presenter.PayThePreferentialPresenter;
import com.selritor.study.adapter.PayThePreferentialAdapter;

public class PayThePreferentialFragment extends BaseListFragment implements PayThePreferentialContract.View  {
    private PayThePreferentialAdapter mAdapter;
    private static final String ARG_PARAM1 = "param1";
    /**
     * 钱数
     */
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private PayThePreferentialContract.Presenter mPresenter;

    public PayThePreferentialFragment() {
        // Required empty public constructor
    }
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment PayThePreferentialFragment.
     */
    public static PayThePreferentialFragment newInstance(String param1, String param2) {
        PayThePreferentialFragment fragment = new PayThePreferentialFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment is built through newInstance; otherwise both
        // params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public void initViews(View view) {
        super.initViews(view);
        mPresenter = new PayThePreferentialPresenter(this);
        mPresenter.RefreshData();
        // mAdapter is assigned only in setAdapter, so that must have run before this listener is
        // attached.
        mAdapter.setmOnClickListener(new PayThePreferentialAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String title, String content, int type, int position) {
                // The position indexes the adapter's own data list. An item of none of the three
                // types leaves mtype, mcode and mamout as the previous tap set them.
                Object object = mAdapter.getDatas().get(position);
                if(object instanceof PayThePreferentialModel.CouponExchangeMJViewBean){
                    PayThePreferentialModel.CouponExchangeMJViewBean mj = (PayThePreferentialModel.CouponExchangeMJViewBean)object;
                    mtype = mj.getExchangeType();
                    mcode = mj.getExchangeCode();
                    mamout = mj.getAmout() + "";
                }else if(object instanceof PayThePreferentialModel.CouponExchangeViewBean){
                    PayThePreferentialModel.CouponExchangeViewBean bean = (PayThePreferentialModel.CouponExchangeViewBean)object;
                    mtype = bean.getExchangeType();
                    mcode = bean.getExchangeCode();
                    mamout = bean.getAmout() + "";
                }else if(object instanceof PayThePreferentialOneListModel){
                    PayThePreferentialOneListModel bean = (PayThePreferentialOneListModel)object;
                    mtype = bean.getExchangeType();
                    mcode = bean.getExchangeCode();
                    mamout = bean.getAmout() + "";
                    // Only this model type carries an exchange amount; after a tap on the other
                    // two types, typeAmout keeps its last value (0.0 before any).
                    typeAmout = bean.getExchangeAmout();
                }
                // Both strings are parsed as doubles, so a non-numeric value throws
                // NumberFormatException. Example: an order amount of "36" and a coupon amount of
                // 30 give a = 6, which is accepted; a coupon amount of 20 gives 16 and shows the
                // toast.
                double a  = Double.valueOf(mParam2) -  Double.valueOf(mamout);
                // The match is exact equality against six fixed differences, so a difference such
                // as 6.5 is rejected.
                if(0 == a ||6 ==  a ||12 ==  a ||18 ==  a || 25 ==  a || 30 ==  a){
                    Intent intent=new Intent();
                    intent.putExtra("title",mcode);
                    intent.putExtra("amout",mamout);
                    intent.putExtra("type",mtype);
                    intent.putExtra("typeAmout",typeAmout);
                    // Code, amount, type and exchange amount go back to the starting activity
                    // under the keys title, amout, type and typeAmout, and that activity is then
                    // closed.
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }else{
                    Toast.makeText(mContext, "该券不可用", Toast.LENGTH_LONG).show();
                    return;
                }

            }
        });
    }
    @Override
    protected BaseListContract.Presenter createPresenter() {
        // Hands the base class the presenter field, which stays null until initViews assigns it.
        return mPresenter;
    }

    @Override
    protected BaseListAdapter setAdapter() {
        mAdapter = new PayThePreferentialAdapter(mContext);
        return mAdapter;
    }

    @Override
    public String getAmout() {
        return mParam2;
    }

    @Override
    public String getType() {
        return mParam1;
    }

    /**
     * State of the last tapped item, filled by the click handler and copied into the result
     * intent.
     */
    private String mcode;
    private String mamout;//金额
    private int mtype;
    private double typeAmout;//兑换金额
}
