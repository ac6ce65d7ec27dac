/*
 * Shows the list of material bags for one course, with a pay bar that opens the purchase agreement
 * or starts a purchase. The course model is passed into newInstance as an argument, read back in
 * onCreate, and its topic id drives the presenter's list request in initViews. List responses
 * arrive in showResultUrl and are posted to the UI thread through the host activity before the
 * base list class renders them. Errors arrive in showErrorUrl, which dismisses the loading dialog
 * and shows a toast. The pay-bar views are bound with ButterKnife in onCreateView and released in
 * onDestroyView.
 */
package com.selritor.study.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.selritor.R;
import com.selritor.base.BaseListFragment;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.common.AgreementActivity;
import com.selritor.entity.NormalModel;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.contract.WorkContract;
import com.selritor.mvp.model.CourseDetailsModel;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.presenter.WorkPresenter;
import com.selritor.study.adapter.MaterialIsRecommendedAdapter;
import com.selritor.study.grade.activity.StuffBuyActivity;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.ToastUtil;

/**
 * @description 资料包
 */
public class MaterialIsRecommendedFragment extends BaseListFragment implements WorkContract.View {

    private MaterialIsRecommendedAdapter mAdapter;
    private WorkPresenter mPresenter;

    @BindView(R.id.tv_pay_number)
    TextView priceTv;
    @BindView(R.id.tv_pay_agreement)
    TextView protocolTv;
    @BindView(R.id.tv_pay)
    TextView buyBtnTv;
    Unbinder unbinder;

    private boolean isOpen = true;
    private CourseDetailsModel model;

    public MaterialIsRecommendedFragment() {
    }

    /**
     * The model is stored under the key "param3", and onCreate reads it back with the same key, so
     * the two keys must stay identical.
     */
    public static MaterialIsRecommendedFragment newInstance(CourseDetailsModel model) {
        MaterialIsRecommendedFragment fragment = new MaterialIsRecommendedFragment();
        Bundle args = new Bundle();
        args.putSerializable("param3", model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If there are no arguments, model stays null, yet initViews reads it without a check.
            // The fragment must therefore be built through newInstance with a non-null model.
            model = (CourseDetailsModel) getArguments().getSerializable("param3");
        }
    }

    @Override
    public void initViews(View view) {
        // This flag is cleared before super.initViews runs, so the base setup already sees
        // loading-more as off.
        LoadingMoreEnabled = false;
        super.initViews(view);
        // The same url later acts as the filter in showResultUrl, so a response is only handled if
        // the presenter reports it under this exact url.
        mPresenter.setRefreshUrl(Url.getMaterialsBagList);
        // The topic id is both stored as the course id and used for the first request, so later
        // refreshes and this initial load target the same course.
        mPresenter.setCourseId(model.getBbsTopicView().getId());
        mPresenter.getMaterialsBagList(model.getBbsTopicView().getId());
        //购买协议
        protocolTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                AgreementActivity.start(mContext, "购买协议", "buyProtocol");
            }
        });

        //购买资料包
        buyBtnTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // If the fragment is detached or has no model, the tap is ignored instead of
                // starting the purchase screen.
                if (getActivity() == null || model == null) {
                    return;
                }
                Intent intent = new Intent(mContext, StuffBuyActivity.class);
                intent.putExtra("materialBagId", model.getBbsTopicView().getId());
                // The price is turned into a String by concatenating it with "". For example, a
                // price of 30 is sent as the extra "30".
                intent.putExtra("price", model.getBbsTopicView().getPrice() + "");
                intent.putExtra("content", model.getBbsTopicView().getSubject());
                jumpToActivity(mContext, intent);
            }
        });
    }

    @Override
    protected BaseListContract.Presenter createPresenter() {
        // The presenter is kept in mPresenter so that initViews can call setRefreshUrl,
        // setCourseId and getMaterialsBagList on it. initViews therefore relies on this method
        // having run first.
        mPresenter = new WorkPresenter(this);
        return mPresenter;
    }

    @Override
    protected BaseListAdapter setAdapter() {
        mAdapter = new MaterialIsRecommendedAdapter(mContext);
        return mAdapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The @BindView fields are bound against the root view that the base class builds. The
        // Unbinder is kept so that onDestroyView can clear the fields.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the three pay-bar fields back to null once the view hierarchy is gone.
        unbinder.unbind();
    }

    @Override
    public void showResultUrl(String Url, final int code, final Object o) {
        // The parameter named Url shadows the Url class, so the class constant is written with its
        // full name. Responses for any other url are ignored.
        if (Url.equals(com.selritor.mvp.net.Url.getMaterialsBagList)) {
            if (getActivity() == null) {
                return;
            }
            // The view and toast work below is done inside runOnUiThread. It is skipped entirely
            // if the fragment is no longer attached.
            getActivity().runOnUiThread(() -> {
                if (code == 200 || o != null) {
                    // The price label is blanked before the base class renders the list. This
                    // fragment never fills the label with a value.
                    priceTv.setText("");
                    MaterialIsRecommendedFragment.super.showResult(code, o);
                } else {
                    ToastUtil.showShort(getContext(), ((NormalModel) o).getMessage());
                }
            });
        }

    }

    @Override
    public void showErrorUrl(String url, int code, final String error) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                // The loading dialog is dismissed for every error, whichever url failed.
                LoadDialog.dismiss(mContext);
                ToastUtil.showShort(mContext, error);
            });
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_material_is_recommended;
    }
}
