/*
 * Lists a course's courseware files, showing each file's name with an optional sequence number.
 * The play-count view is hidden on every row. A tap on a row forwards the file's name, path and id
 * to the listener set through setmOnItemOnClickListener. Rows are inflated from item_video_course,
 * and ButterKnife binds their views.
 */
package com.selritor.teacher.adapter;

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
import com.selritor.mvp.model.TeacherCourseDetailBean;
import com.selritor.utils.Logger;

/**
 * 教师视频课程适配器
 */
public class TeacherVideoCourseAdapter extends BaseListAdapter<TeacherCourseDetailBean.CoursewareFileListBean, TeacherVideoCourseAdapter.ViewHolder> {
    /**
     * Must be set before any row is tapped, because the click handler calls it without checking
     * for null.
     */
    private OnItemOnClickListener mOnItemOnClickListener;

    public TeacherVideoCourseAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindMyViewHolder(ViewHolder holder, final TeacherCourseDetailBean.CoursewareFileListBean data, final int position) {
        Logger.e("getItemCount=" + getItemCount());
        // A single file gets no number. Otherwise numbering starts at 1: position 0 shows "1、" and
        // position 2 shows "3、".
        if (getItemCount() == 1) {
            holder.tvNumber.setText("");
        } else {
            holder.tvNumber.setText((position + 1) + "、");
        }
        //播放次数
        holder.tvStudy.setVisibility(View.GONE);

        holder.tvTitle.setText(data.getName());

        holder.llItem.setOnClickListener(v -> {
            // Only the title, url and id arguments carry data. The courseId, teacherName and
            // schoolName arguments are passed as empty strings, and the id is turned into a
            // string.
            mOnItemOnClickListener.onItemListener(position, data.getName(), data.getPath(), "", "", "", data.getId() + "");
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // mContext comes from BaseListAdapter. Passing false attaches the row to the RecyclerView
        // later instead of now.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_video_course, parent, false);
        return new ViewHolder(view);
    }

    public void setmOnItemOnClickListener(OnItemOnClickListener mOnItemOnClickListener) {
        this.mOnItemOnClickListener = mOnItemOnClickListener;
    }

    public interface OnItemOnClickListener {
        void onItemListener(int position, String title, String url, String courseId, String teacherName,
                            String schoolName, String id);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_study)
        TextView tvStudy;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the matching ViewHolder binding class.
            ButterKnife.bind(this, view);
        }
    }
}
