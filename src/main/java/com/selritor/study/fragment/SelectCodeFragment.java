/*
 * Presents a coupon-selection screen with two tabs, coupons and cash coupons, each shown as a
 * child fragment in the contentView container. initViews sizes the title bar and opens the coupons
 * tab. Tapping a tab restyles both tab labels and calls setChoiceItem. That method hides every
 * child created so far, then adds the chosen one on first use or shows it again later. Children
 * are tagged when added, so onCreate can pick up instances restored by the child fragment manager
 * instead of creating duplicates. View fields are bound in onCreateView and released in
 * onDestroyView.
 */
package com.selritor.study.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selritor.R;
import com.selritor.base.BaseFragment;
import com.selritor.utils.LiuHaibingPhone;

/**
 * <p>选择优惠码</p>
 */
public class SelectCodeFragment extends BaseFragment {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_coupons)
    TextView tvCoupons;
    @BindView(R.id.tv_cash_coupon)
    TextView tvCashCoupon;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.contentView)
    FrameLayout contentView;

    private String mParam1;
    private String mParam2;
    Unbinder unbinder;

    //优惠券Fragment
    private CouponsFragment couponsFragment;
    //代金券的Fragment
    private CashCouponFragment cashCouponFragment;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG_COUPONS = "coupons";
    private static final String TAG_CASH_COUPON = "cash_coupon";
    public static final int COUPONS_FRAGMENT = 1;
    public static final int CASH_COUPON_FRAGMENT = 2;

    public SelectCodeFragment() {
        // Required empty public constructor
    }
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SelectCodeFragment.
     */
    public static SelectCodeFragment newInstance(String param1, String param2) {
        SelectCodeFragment fragment = new SelectCodeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a fresh start both lookups return null. A recreated fragment gets the restored
        // children back, so setChoiceItem shows them rather than adding a second copy under the
        // same tag.
        couponsFragment = (CouponsFragment) getChildFragmentManager().findFragmentByTag(TAG_COUPONS);
        cashCouponFragment = (CashCouponFragment) getChildFragmentManager().findFragmentByTag(TAG_CASH_COUPON);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_select_code;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow the base onCreateView, which supplies the inflated layout; the
        // returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initViews(View view) {
        // Runs after binding, so rlTitle is already set; the coupons tab is the one shown first.
        LiuHaibingPhone.setTitleHeight(mContext, rlTitle);
        setChoiceItem(COUPONS_FRAGMENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners so they do not outlive this fragment's
        // view.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_back, R.id.tv_coupons, R.id.tv_cash_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // Closes the whole hosting activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.tv_coupons:
                // The selected tab gets orangeColor2 text and the other gets blackColor3, each
                // with a matching background, before its child is shown.
                tvCoupons.setTextColor(getResources().getColor(R.color.orangeColor2));
                tvCoupons.setBackground(getResources().getDrawable(R.drawable.layer_list_sreoke_black3_bg_black3_r4t));
                tvCashCoupon.setTextColor(getResources().getColor(R.color.blackColor3));
                tvCashCoupon.setBackground(getResources().getDrawable(R.drawable.layer_list_sreoke_black3_bg_orange2_l4t));
                setChoiceItem(COUPONS_FRAGMENT);
                break;
            case R.id.tv_cash_coupon:
                tvCoupons.setTextColor(getResources().getColor(R.color.blackColor3));
                tvCoupons.setBackground(getResources().getDrawable(R.drawable.layer_list_sreoke_black3_bg_orange2_r4t));
                tvCashCoupon.setTextColor(getResources().getColor(R.color.orangeColor2));
                tvCashCoupon.setBackground(getResources().getDrawable(R.drawable.layer_list_sreoke_black3_bg_black3_l4t));
                setChoiceItem(CASH_COUPON_FRAGMENT);
                break;
        }
    }

    public void setChoiceItem(int index) {
        // getChildFragmentManager is this fragment's own manager, so the children live and are
        // restored with this fragment.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // Hiding runs before the chosen field may be newly assigned, so a child created in this
        // call is never hidden. An index other than the two constants leaves every existing child
        // hidden and shows nothing.
        hideFragment(ft);
        switch (index) {
            case COUPONS_FRAGMENT://优惠券
                if (couponsFragment == null) {
                    // Only the coupons child receives the second argument; the cash coupon child
                    // gets two empty strings.
                    couponsFragment = CouponsFragment.newInstance("", mParam2);
                    ft.add(R.id.contentView, couponsFragment, TAG_COUPONS);
                } else {
                    ft.show(couponsFragment);
                }
                break;
            case CASH_COUPON_FRAGMENT://代金券
                if (cashCouponFragment == null) {
                    cashCouponFragment = CashCouponFragment.newInstance("", "");
                    ft.add(R.id.contentView, cashCouponFragment, TAG_CASH_COUPON);
                } else {
                    ft.show(cashCouponFragment);
                }
                break;
        }
        // commit schedules the transaction to run later on the main thread rather than running it
        // at once.
        ft.commit();
    }

    private void hideFragment(FragmentTransaction ft) {
        // The null checks let this run before either child exists, as on the first call from
        // initViews.
        if (cashCouponFragment != null) {
            ft.hide(cashCouponFragment);
        }
        if (couponsFragment != null) {
            ft.hide(couponsFragment);
        }
    }
}
