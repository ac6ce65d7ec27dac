/*
 * Binds completed practice entries into history rows that show the title, the completion date, qrt
 * as the total and selectQrt as the answer count. Rows are inflated from item_course_history. A
 * position-and-id click callback can be stored through setmOnItemClickListener.
 */
package com.selritor.practice.adapter;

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
import com.selritor.mvp.model.CourseModel;
import com.selritor.utils.DateUtils;

/**
 * 历史 adapter
 */
public class CourseHistoryAdapter extends BaseListAdapter<CourseModel.QuestionCollectViewBean, CourseHistoryAdapter.ViewHolder> {
    public CourseHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindMyViewHolder(ViewHolder holder, CourseModel.QuestionCollectViewBean entity, int position) {
        holder.tvTitleType.setText(entity.getTitle());
        // completeTime is formatted as a four-digit year, two-digit month and two-digit day joined
        // by dots.
        holder.tvTime.setText(DateUtils.getDateToDateFormatString(entity.getCompleteTime(), "yyyy.MM.dd"));
        // Concatenating with "" turns the count into a String, so setText shows the number instead
        // of treating an int as a string resource id.
        holder.tvTotal.setText(entity.getQrt() + "");
        holder.tvAnswerNumber.setText(entity.getSelectQrt() + "");

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_course_history, parent, false);
        return new CourseHistoryAdapter.ViewHolder(view);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title_type)
        TextView tvTitleType;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_total)
        TextView tvTotal;
        @BindView(R.id.tv_Answer_number)
        TextView tvAnswerNumber;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Public and nullable; it stays null until setmOnItemClickListener is called.
     */
    public OnItemClickListener mOnItemClickListener;

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * The callback receives the row position and the entry id as a string.
     */
    public interface OnItemClickListener {
        void onItemListener(int position, String id);
    }
}
