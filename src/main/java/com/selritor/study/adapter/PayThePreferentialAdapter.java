/*
 * Shows selectable coupon rows for payment. Items arrive as plain Objects of one of three model
 * types, and onBindMyViewHolder picks a branch with instanceof. Each branch copies the expiry,
 * exchange type, code and amounts into adapter fields and writes the title and amount texts. The
 * method then attaches a click that reports the row's code, amount, type and position to the
 * listener set through setmOnClickListener. The fields are shared by all rows, so each bind
 * overwrites what the previous one stored.
 */
package com.selritor.study.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritor.R;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.mvp.model.PayThePreferentialModel;
import com.selritor.mvp.model.PayThePreferentialOneListModel;
import com.selritor.utils.CommonUtils;
import com.selritor.utils.DateUtils;
import com.selritor.utils.Logger;

public class PayThePreferentialAdapter extends BaseListAdapter<Object, PayThePreferentialAdapter.ViewHolder> {
    /**
     * Must be set before any row is tapped, because the click calls it directly.
     */
    private OnItemClickListener mOnClickListener;

    public interface OnItemClickListener {
        /**
         * amout is the face amount as text, type is the item's exchange type, and position is the
         * row index at bind time.
         */
        void OnItemClick(String code, String amout, int type, int position);
    }

    public void setmOnClickListener(OnItemClickListener onItemClickListener) {
        this.mOnClickListener = onItemClickListener;
    }

    /**
     * These hold the most recently bound item and its derived values; they are not per-row state.
     */
    private PayThePreferentialModel.CouponExchangeViewBean bean;
    private PayThePreferentialModel.CouponExchangeMJViewBean model;
    private String dateFormatString;
    private PayThePreferentialOneListModel newModel;
    private int type;
    private String code;
    private String amout;
    private String exchangeAmout;


    public PayThePreferentialAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_select_code, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindMyViewHolder(ViewHolder holder, Object o, int position) {

        // Spend-and-reduce coupon: the line reads 满exchangeAmout减amout and is shown. For example,
        // exchangeAmout 100 and amout 20 give 满100减20.
        if (o instanceof PayThePreferentialModel.CouponExchangeMJViewBean) {
            model = (PayThePreferentialModel.CouponExchangeMJViewBean) o;
            //截取有效期
            dateFormatString = DateUtils.getDateToDateFormatString(model.getEndTime(), DateUtils.TYPE);
            type = model.getExchangeType();
            //兑换码
            code = model.getExchangeCode();
            //面值
            amout = model.getAmout() + "";
            //钱数
            exchangeAmout = model.getExchangeAmout() + "";
            holder.tvFullReduction.setText("满" + CommonUtils.ifNullReplace(exchangeAmout) + "减" + CommonUtils.ifNullReplace(amout));
            holder.tvCodeTitle.setText("课程满减券");
            // Visibility is set in every branch because a recycled holder may come from a row of
            // the other kind.
            holder.tvFullReduction.setVisibility(View.VISIBLE);
        } else if (o instanceof PayThePreferentialModel.CouponExchangeViewBean) {
            bean = (PayThePreferentialModel.CouponExchangeViewBean) o;
            //截取有效期
            dateFormatString = DateUtils.getDateToDateFormatString(bean.getEndTime(), DateUtils.TYPE);
            type = bean.getExchangeType();
            //兑换码
            code = bean.getExchangeCode();
            //钱数
            amout = bean.getAmout() + "";
            holder.tvCodeTitle.setText("课程优惠券");
            holder.tvFullReduction.setText(CommonUtils.ifNullReplace(amout) + "元");
            holder.tvFullReduction.setVisibility(View.GONE);
        } else if (o instanceof PayThePreferentialOneListModel) {
            newModel = (PayThePreferentialOneListModel) o;
            //截取有效期
            dateFormatString = DateUtils.getDateToDateFormatString(newModel.getEndTime(), DateUtils.TYPE);
            type = newModel.getExchangeType();
            //兑换码
            code = newModel.getExchangeCode();
            //面值
            amout = newModel.getAmout() + "";
            //钱数
            exchangeAmout = newModel.getExchangeAmout() + "";
            Logger.e("newModel.getExchangeAmout()=" + newModel.getExchangeAmout());
            if (newModel.getExchangeAmout() == 0) {
                holder.tvCodeTitle.setText("课程优惠券");
                holder.tvFullReduction.setText(CommonUtils.ifNullReplace(amout) + "元");
                holder.tvFullReduction.setVisibility(View.GONE);
            } else {
                holder.tvCodeTitle.setText("课程满减券");
                holder.tvFullReduction.setText("满" + CommonUtils.ifNullReplace(exchangeAmout) + "减" + CommonUtils.ifNullReplace(amout));
                holder.tvFullReduction.setVisibility(View.VISIBLE);
            }
        }

        // Runs for every item after the branches. If o matches none of the three types, these
        // texts and the click reuse the values left by the previous bind.
        holder.tvCodeTime.setText("有效期至：" + CommonUtils.ifNullReplace(dateFormatString));
        holder.tvCodeCost.setText(CommonUtils.ifNullReplace(amout) + "元");
        // keep this item's values; the fields are overwritten by every later bind
        final String itemCode = code;
        final String itemAmout = amout;
        final int itemType = type;
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time, so it is the index the row had when it was
                // last bound.
                mOnClickListener.OnItemClick(itemCode, itemAmout, itemType, position);
            }
        });
    }

    /**
     * Static nested holder, filled by PayThePreferentialAdapter$ViewHolder_ViewBinding when
     * ButterKnife.bind runs in its constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_code_title)
        TextView tvCodeTitle;
        @BindView(R.id.tv_code_time)
        TextView tvCodeTime;
        @BindView(R.id.tv_code_cost)
        TextView tvCodeCost;
        @BindView(R.id.tv_full_reduction)
        TextView tvFullReduction;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
