/*
 * Shows a topic course's tasks in a RecyclerView. onCreateViewHolder inflates item_work_list into
 * a ViewHolder, whose fields ButterKnife fills. onBindMyViewHolder gets a bean and its position,
 * writes a 1-based number and the title, and attaches a click handler to the whole row. The
 * listener field is read only when a tap happens, so setListener may be called before or after
 * rows are bound.
 */
package com.selritor.fundamental.adapter;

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
import com.selritor.fundamental.OnItemClickListener;
import com.selritor.fundamental.bean.WorkBean;

/**
 * 课题作业列表：tasks of a topic course, numbered in list order; a tap hands the task to the
 * listener set by the host.
 */
public class WorkAdapter extends BaseListAdapter<WorkBean, WorkAdapter.ViewHolder> {

    private OnItemClickListener<WorkBean> listener;

    public WorkAdapter(Context context) {
        super(context);
    }

    public void setListener(OnItemClickListener<WorkBean> listener) {
        this.listener = listener;
    }

    @Override
    protected void onBindMyViewHolder(ViewHolder holder, WorkBean bean, int position) {
        // Numbers start at 1: position 0 shows "1." and position 4 shows "5.".
        holder.numberTv.setText((position + 1) + ".");
        holder.titleTv.setText(bean.title);
        // Every bind replaces the row's handler, so a recycled row reports the bean it shows now,
        // not the one it showed before.
        holder.itemLayout.setOnClickListener(view -> {
            // Until setListener is given a non-null listener, taps do nothing.
            if (listener != null) {
                listener.onItemClickListener(bean);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is passed
        // only so the row's layout params apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_work_list, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The fields are package-private so the binding class in the same package can assign them.
     */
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
