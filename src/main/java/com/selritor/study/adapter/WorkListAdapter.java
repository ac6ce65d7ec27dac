/*
 * Lists work items, showing each title and how many people submitted work, and opens
 * WorkDetailActivity for the tapped item. onCreateViewHolder inflates item_work_list into a
 * ButterKnife-bound ViewHolder, and onBindMyViewHolder fills it and sets its click handler. The
 * purchase flag set through setPurchase is forwarded to the detail screen with the item id.
 */
package com.selritor.study.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.selritor.mvp.model.WorkListBean;
import com.selritor.study.activity.WorkDetailActivity;

/**
 * 作业列表适配器
 */
public class WorkListAdapter extends BaseListAdapter<WorkListBean, WorkListAdapter.ViewHolder> {

    private OnWorkListOnClcikListener mOnPraiseOnClcikListener;
    /**
     * Read inside the click handler rather than at bind time, so a change through setPurchase also
     * applies to rows bound earlier.
     */
    private boolean isPurchase;

    public WorkListAdapter(Context context) {
        super(context);
    }


    public void setPurchase(boolean purchase) {
        isPurchase = purchase;
    }

    @Override
    protected void onBindMyViewHolder(ViewHolder holder, WorkListBean bean, final int position) {
        holder.titleTv.setText(bean.getTitle());
        // The submit count is joined with the suffix text; for example, 5 gives "5  人提交作业".
        holder.numberTv.setText(bean.getCommitNum() + "  人提交作业");
        // Each bind replaces the row's click listener, so a recycled row opens the item it
        // currently shows.
        holder.itemLayout.setOnClickListener(view -> {
            Intent networkClassDetailsActivity = new Intent(mContext, WorkDetailActivity.class);
            Bundle bundle = new Bundle();
            // The id is sent as a string under "param1" and the purchase flag as a boolean under
            // "param2"; these two keys make up the extras handed to WorkDetailActivity.
            bundle.putString("param1", bean.getId() + "");
            bundle.putBoolean("param2", isPurchase);
            networkClassDetailsActivity.putExtras(bundle);
            mContext.startActivity(networkClassDetailsActivity);
        });
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_work_list_title)
        TextView titleTv;
        @BindView(R.id.tv_work_list_number)
        TextView numberTv;
        @BindView(R.id.ll_item_work_list)
        LinearLayout itemLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_work_list, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Callback that takes a position string; the instance given to the setter is kept in
     * mOnPraiseOnClcikListener.
     */
    public interface OnWorkListOnClcikListener {
        void onPraiseClick(String position);
    }

    public void setmOnWorkListOnClcikListener(OnWorkListOnClcikListener mOnPraiseOnClcikListener) {
        this.mOnPraiseOnClcikListener = mOnPraiseOnClcikListener;
    }

}
