/*
 * Renders homework rows, each showing a title and its submission count. Tapping a row starts
 * TeacherWorkDetailActivity with the work's id and the adapter-wide submit flag in the extras.
 * Rows are inflated from item_work_list, and ButterKnife binds their views.
 */
package com.selritor.teacher.adapter;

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
import com.selritor.teacher.activity.TeacherWorkDetailActivity;

public class TeacherWorkListAdapter extends BaseListAdapter<WorkListBean, TeacherWorkListAdapter.ViewHolder> {

    /**
     * One flag for all rows. It is read when a row is tapped, so a call to setCanSubmit after
     * binding still applies to later taps.
     */
    private boolean isCanSubmit;
    private OnWorkListOnClcikListener mOnPraiseOnClcikListener;

    public void setCanSubmit(boolean canSubmit) {
        isCanSubmit = canSubmit;
    }

    public TeacherWorkListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindMyViewHolder(ViewHolder holder, WorkListBean data, final int position) {

        holder.titleTv.setText(data.getTitle());
        // Example: a commitNum of 3 shows "3  人提交作业".
        holder.numberTv.setText(data.getCommitNum() + "  人提交作业");

        holder.itemLayout.setOnClickListener((v) -> {
            // The activity is started from mContext, the context the adapter was built with.
            Intent intent = new Intent(mContext, TeacherWorkDetailActivity.class);
            Bundle bundle = new Bundle();
            // The keys "param1" and "param2" must match the ones
            // TeacherWorkDetailActivity.initData reads. The id is sent as a string.
            bundle.putString("param1",  data.getId() + "");
            bundle.putBoolean("param2",  isCanSubmit);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_work_list, parent, false);
        return new ViewHolder(view);
    }

    public void setmOnWorkListOnClcikListener(OnWorkListOnClcikListener clcikListener) {
        this.mOnPraiseOnClcikListener = clcikListener;
    }

    public interface OnWorkListOnClcikListener {
        void onPraiseClick(String praiseOrggs);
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
}
