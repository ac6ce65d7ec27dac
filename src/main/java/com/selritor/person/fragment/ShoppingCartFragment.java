/*
 * Shows the shopping cart list and keeps a running summary of what is selected. Tapping an item,
 * the select-all control or the bottom button each runs doIterateThrough, which rescans the
 * adapter's items and rebuilds the comma-joined id strings, the total price, the selected count
 * and the bottom labels. A header button flips the fragment between checkout mode and delete mode.
 * The bottom button reads that flag to either open MakeSureTheOrderActivity with the selection or
 * ask the presenter to delete it. The presenter reads the selection through ids() and reports a
 * finished delete through showDelete, which reloads the list and clears every selection.
 */
package com.selritor.person.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selritor.R;
import com.selritor.base.BaseListFragment;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.contract.ShoppingCartContract;
import com.selritor.mvp.model.ShoppingCartModel.CartItemViewsBean;
import com.selritor.mvp.presenter.ShoppingCartPresenter;
import com.selritor.person.adapter.ShoppingCartAdapter;
import com.selritor.study.activity.MakeSureTheOrderActivity;
import com.selritor.utils.LiuHaibingPhone;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.Logger;
import com.selritor.utils.ToastUtil;

public class ShoppingCartFragment extends BaseListFragment implements ShoppingCartContract.View {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    Unbinder unbinder;
    @BindView(R.id.iv_back_x)
    ImageView ivBackX;
    @BindView(R.id.ll_back_x)
    LinearLayout llBackX;
    @BindView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @BindView(R.id.tv_ll_right_tv)
    TextView tvLlRightTv;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.tv_jiesuan)
    TextView tvJiesuan;
    @BindView(R.id.ll_right_tv)
    LinearLayout llRightTv;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * True while the fragment is in delete mode; the bottom button then deletes the selection
     * instead of checking out, and doIterateThrough stops rewriting that button's label.
     */
    private boolean isDelete = false;
    private boolean isAllSelect = false;
    private ShoppingCartContract.Presenter mPresenter;
    private ShoppingCartAdapter mAdapter;
    /**
     * Comma-joined getId values of the selected items, rebuilt by doIterateThrough; it is empty
     * when nothing is selected, which the bottom button treats as no selection.
     */
    private String mCheckGoodsIds;
    /**
     * Comma-joined getSaleId values of the same selected items, in the same order as
     * mCheckGoodsIds.
     */
    private String courseIds;
    /**
     * Count of selected items, recomputed from zero together with mTotalPrice on every
     * doIterateThrough call.
     */
    private int num = 0;
    private double mTotalPrice;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ShoppingCartFragment.
     */
    public static ShoppingCartFragment newInstance(String param1, String param2) {
        // Arguments go in a Bundle so onCreate can read them back even when the framework
        // recreates the fragment through the empty constructor.
        ShoppingCartFragment fragment = new ShoppingCartFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public ShoppingCartFragment() {
        // Required empty public constructor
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
        LiuHaibingPhone.setTitleHeightBaseActivity(mContext, rlTitle, getActivity());
        tvCenterTitle.setText("购物车");
        llBack.setVisibility(View.VISIBLE);
        llRightTv.setVisibility(View.VISIBLE);
        tvLlRightTv.setText("编辑");
        tvJiesuan.setText("结算(" + num + ")");
        // Each item tap flips that item's flag and rescans the whole list, so the total and the
        // count always match the adapter's flags; mAdapter is dereferenced here, so setAdapter
        // must have run before this.
        mAdapter.setmOnItemClick(new ShoppingCartAdapter.OnItemClickListener() {
            @Override
            public void OnItemListener(int position) {

                CartItemViewsBean bean = mAdapter.getDatas().get(position);
                bean.setSelect(!bean.isSelect());
                mAdapter.notifyDataSetChanged();
                doIterateThrough();
            }
        });
    }

    @Override
    protected BaseListContract.Presenter createPresenter() {
        // Kept under its contract type so the click handler can call delete(), while the base
        // class receives the same object as a list presenter.
        mPresenter = new ShoppingCartPresenter(this);
        return mPresenter;
    }

    @Override
    protected BaseListAdapter setAdapter() {
        mAdapter = new ShoppingCartAdapter(mContext);
        return mAdapter;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_shopping_cart;
    }


    @Override
    public void onResume() {
        super.onResume();

        // Reloads the list on each return to the screen, then resets the select-all icon, the
        // amount and the bottom label; in delete mode the label keeps the delete text with no
        // count.
        if (mRecyclerView != null)
            mRecyclerView.refresh();

        isAllSelect = false;
        imgSelect.setBackgroundResource(R.mipmap.quanbuxuanzebiase);
        tvMoney.setText("¥0.00");
        tvJiesuan.setText(isDelete ? "删除" : "结算(0)");

    }

    @OnClick({R.id.ll_back, R.id.ll_right_tv, R.id.ll_select, R.id.tv_jiesuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                getActivity().finish();
                break;
            // Swaps between checkout and delete mode; leaving delete mode restores the count from
            // the last rescan, because doIterateThrough leaves the label alone while delete mode
            // is on.
            case R.id.ll_right_tv:

                if (isDelete) {
                    isDelete = false;
                    tvLlRightTv.setText("编辑");
                    tvJiesuan.setText("结算(" + num + ")");
                    llMoney.setVisibility(View.VISIBLE);
                    tvJiesuan.setBackground(getResources().getDrawable(R.drawable.tv_rounded_blue_50));
                } else {
                    isDelete = true;
                    tvLlRightTv.setText("完成");
                    tvJiesuan.setText("删除");
                    llMoney.setVisibility(View.GONE);
                    tvJiesuan.setBackground(getResources().getDrawable(R.drawable.tv_rounded_orange_50));

                }
                break;
            // Flips the flag and icon here, then marks or clears every item and rescans.
            case R.id.ll_select:

                if (isAllSelect) {
                    isAllSelect = false;
                    imgSelect.setBackgroundResource(R.mipmap.quanbuxuanzebiase);
                    allCancel();
                } else {
                    isAllSelect = true;
                    imgSelect.setBackgroundResource(R.mipmap.xuanzhonghognse);
                    allSelect();
                }

                break;
            case R.id.tv_jiesuan:

                // Rescans first so the ids and total checked below reflect the current flags
                // rather than an earlier pass.
                doIterateThrough();

                if (TextUtils.isEmpty(mCheckGoodsIds)) {
                    ToastUtil.showShort(mContext, "请选择商品");
                    return;
                }

                if (isDelete) {
                    Logger.e("mCheckGoodsIds=" + mCheckGoodsIds);
                    mPresenter.delete();
                } else {
                    // In checkout mode, a selection whose prices sum to 0 is rejected the same way
                    // as an empty one.
                    if (mTotalPrice == 0) {
                        ToastUtil.showShort(mContext, "请选择商品");
                        return;
                    }
                    Logger.e("mTotalPrice=" + mTotalPrice);

                    // The checkout screen receives getId values under "id", getSaleId values under
                    // "ids" and the total as a double under "amout"; for example, items with ids 5
                    // and 9 costing 10.0 and 2.5 send "5,9" and 12.5.
                    Intent intent = new Intent(mContext, MakeSureTheOrderActivity.class);
                    intent.putExtra("id", mCheckGoodsIds);
                    intent.putExtra("ids", courseIds);
                    intent.putExtra("amout", mTotalPrice);
                    intent.putExtra("bizType", "1");
                    intent.putExtra("type", MakeSureTheOrderActivity.SHOPPING_CART_FRAGMENT);
                    jumpToActivity(mContext, intent);
                }
                break;
        }
    }

    /**
     * Clears every item's flag and rescans, so the amount drops to ¥0.00 and, in checkout mode,
     * the count drops to 0.
     */
    public void allCancel() {
        for (CartItemViewsBean bean : mAdapter.list) {
            bean.setSelect(false);
        }
        mAdapter.notifyDataSetChanged();
        doIterateThrough();
    }

    private void allSelect() {
        for (CartItemViewsBean bean : mAdapter.list) {
            bean.setSelect(true);
        }
        mAdapter.notifyDataSetChanged();
        doIterateThrough();
    }

    /**
     * Walks mAdapter.list once; for each selected item it appends the id and sale id with a
     * trailing comma and adds the list price. With ids 5 and 9 selected at 10.0 and 2.5, it yields
     * "5,9", a total of 12.5, a count of 2 and the amount "¥12.50". With no selection, both
     * strings stay empty and the total stays 0.
     */
    private synchronized void doIterateThrough() {

        StringBuilder courseIdsBuilder = new StringBuilder();
        StringBuilder psaleIdsBuilder = new StringBuilder();

        // The fields are reset before the loop so nothing from an earlier selection survives.
        mCheckGoodsIds = "";
        courseIds = "";

        mTotalPrice = 0;
        num = 0;

        for (CartItemViewsBean bean : mAdapter.list) {

            if (bean.isSelect()) {
                courseIdsBuilder.append(bean.getId());
                courseIdsBuilder.append(",");

                psaleIdsBuilder.append(bean.getSaleId());
                psaleIdsBuilder.append(",");

                mTotalPrice += bean.getListPrice();
                num++;
            }

        }

        // 去除最后一个 ","
        String result = courseIdsBuilder.toString();

        int length = result.length();

        if (!TextUtils.isEmpty(result) && result.endsWith(",")) {
            result = result.substring(0, length - 1);
        }

        String saleIds = psaleIdsBuilder.toString();

        int length1 = saleIds.length();

        if (!TextUtils.isEmpty(saleIds) && saleIds.endsWith(",")) {
            saleIds = saleIds.substring(0, length1 - 1);
        }

        mCheckGoodsIds = result;
        courseIds = saleIds;

        // The price is shown with two decimals, so a sum of 0 displays "¥0.00".
        tvMoney.setText(String.format(Locale.US, "¥%.2f", mTotalPrice));

        // Delete mode keeps its own label, so only checkout mode shows the fresh count.
        if (!isDelete) {
            tvJiesuan.setText("结算(" + num + ")");
        }

    }

    /**
     * Also stores its answer in the isAllSelect flag; any single unselected item makes it false,
     * and an empty list counts as all selected.
     */
    private boolean isAllSelect() {
        for (CartItemViewsBean bean : mAdapter.list) {
            if (!bean.isSelect()) {
                isAllSelect = false;
                return false;
            }
        }
        isAllSelect = true;
        return true;
    }

    /**
     * Returns the id string from the most recent rescan, so callers see the selection as of the
     * last tap or button press.
     */
    @Override
    public String ids() {
        return mCheckGoodsIds;
    }

    @Override
    public void showDelete(int position, Object data) {

        // Posted to the UI thread before touching the dialog, the list and the labels; clearing
        // all selections afterwards resets the amount and the count.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadDialog.dismiss(mContext);
                mRecyclerView.refresh();
                allCancel();
            }
        });

    }
}
