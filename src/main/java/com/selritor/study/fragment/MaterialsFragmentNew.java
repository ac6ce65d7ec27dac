/*
 * Shows a course's material-bag list in the same layout and pay bar as the other materials
 * fragment. Here the price and the purchase data come from the first item of the list response,
 * not from the course model. The model's id drives the presenter request in initViews.
 * showResultUrl caches that first item in materialsBean and shows its price, and the buy button
 * uses it only once it has been loaded. Errors and empty responses end the refresh indicator and
 * show a toast. All of this happens on the UI thread.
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
import com.selritor.mvp.model.CourseDetailBean;
import com.selritor.mvp.model.CourseMaterialsBean;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.presenter.WorkPresenter;
import com.selritor.study.adapter.MaterialIsRecommendedAdapter;
import com.selritor.study.grade.activity.StuffBuyActivity;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.ToastUtil;

import java.util.List;

/**
 * @description 资料包
 */
public class MaterialsFragmentNew extends BaseListFragment implements WorkContract.View {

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
    private CourseDetailBean model;
    /**
     * This field stays null until a list response with at least one item arrives. The buy click
     * checks it for exactly that reason.
     */
    private CourseMaterialsBean materialsBean;

    public MaterialsFragmentNew() {
    }

    public static MaterialsFragmentNew newInstance(CourseDetailBean model) {
        MaterialsFragmentNew fragment = new MaterialsFragmentNew();
        Bundle args = new Bundle();
        args.putSerializable("param3", model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, model stays null, while initViews calls model.getId() unguarded.
            // newInstance with a non-null model is the expected entry point.
            model = (CourseDetailBean) getArguments().getSerializable("param3");
        }
    }

    @Override
    public void initViews(View view) {
        // This flag is cleared before super.initViews, so the base list setup already runs with
        // loading-more off.
        LoadingMoreEnabled = false;
        super.initViews(view);
        mPresenter.setRefreshUrl(Url.getMaterialsBagList);
        mPresenter.setCourseId(model.getId());
        mPresenter.getMaterialsBagList(model.getId());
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
                // A tap made before the list has loaded, or after an empty list, shows a "no
                // detail data" toast instead of opening the purchase screen.
                if (materialsBean != null) {
                    Intent intent = new Intent(mContext, StuffBuyActivity.class);
                    intent.putExtra("materialBagId", materialsBean.getId());
                    // Unlike the other materials fragment, the price is passed as getPrice returns
                    // it, not converted to a String.
                    intent.putExtra("price", materialsBean.getPrice());
                    intent.putExtra("content", materialsBean.getName());
                    jumpToActivity(mContext, intent);
                }else {
                    ToastUtil.showShort(mContext,"未获取到详情数据");
                }

            }
        });
    }

    @Override
    protected BaseListContract.Presenter createPresenter() {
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
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showResultUrl(String Url, final int code1, final Object o) {
        if (Url.equals(com.selritor.mvp.net.Url.getMaterialsBagList)) {
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(() -> {
                if (code1 == 200 || o != null) {
                    // The response is treated as a raw List. Its elements are assumed to be
                    // CourseMaterialsBean instances when the first one is cast below.
                    List result = (List) o;
                    if (result != null && result.size() > 0) {
                        // Only the first item drives the price and the purchase. For example, with
                        // three bags returned and item 0 priced at 20, the label reads "20币" and
                        // the buy button sends item 0's id, price and name.
                        materialsBean = (CourseMaterialsBean) result.get(0);
                        priceTv.setText(materialsBean.getPrice() + "币");
                    }
                    // The base class still receives the whole response, so the list shows every
                    // item even though only the first is cached.
                    MaterialsFragmentNew.super.showResult(code1, o);
                } else {
                    // Because the base showResult is not called on this path, the refresh
                    // indicator is ended here directly.
                    mRecyclerView.refreshComplete();
                    ToastUtil.showShort(getContext(), ((NormalModel) o).getMessage());
                }
            });
        }

    }

    @Override
    public void showErrorUrl(String url, int code, final String error) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                LoadDialog.dismiss(mContext);
                // The refresh indicator is also ended on error, so a failed pull-to-refresh does
                // not stay spinning.
                mRecyclerView.refreshComplete();
                ToastUtil.showShort(getContext(), error);
            });
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_material_is_recommended;
    }
}
