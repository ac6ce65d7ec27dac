/*
 * Shows a user's courses as cards with a cover image, a title and a completion figure, and
 * courseStatus decides the look. Status 1 hides the progress bar, colours the percentage with
 * complete_color and shows the blue finish icon. Any other status shows a progress bar on a 0–100
 * scale, with ing_color and the red icon. A tap goes to the ItemClick callback when one is set;
 * otherwise it opens ClassroomDetailsActivity with the topic id, the course id and the joined
 * flag. List storage and mContext come from BaseListAdapter.
 */
package com.selritor.fundamental.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selritor.R;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.fundamental.activity.ClassroomDetailsActivity;
import com.selritor.fundamental.bean.OngoingCourseBean;
import com.selritor.utils.view.CustomProgressBar;

/**
 * 我的课堂
 */
public class MyClassroomAdapter extends BaseListAdapter<OngoingCourseBean.ListBean, MyClassroomAdapter.ViewHolder> {

    private ItemClick itemClick;

    public MyClassroomAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindMyViewHolder(ViewHolder holder, OngoingCourseBean.ListBean entity, int position) {
        if (entity != null) {
            Glide.with(mContext).load(entity.topicCoverUrl).into(holder.classItemImage);
            holder.classItemTitle.setText(entity.topicName);
            // Example: completedPercent 40 with courseStatus 0 fills 40 of 100 on the bar and
            // reads "完成度 40%".
            if (entity.courseStatus == 1) {
                // Both branches set visibility, the text colour and the icon, so a recycled holder
                // never carries over the other state.
                holder.progressContent.setVisibility(View.GONE);
                holder.classItemCompleteText.setText("完成度 " + entity.completedPercent + "%");
                holder.classItemCompleteText.setTextColor(mContext.getResources().getColor(R.color.complete_color));
                holder.classItemStatus.setImageResource(R.mipmap.button_finish_blue);
            } else {
                holder.progressContent.setVisibility(View.VISIBLE);
                holder.classItemProgress.setMaxCount(100.0F);
                holder.classItemProgress.setCurrentCount(entity.completedPercent);
                holder.classItemCompleteText.setText("完成度 " + entity.completedPercent + "%");
                holder.classItemCompleteText.setTextColor(mContext.getResources().getColor(R.color.ing_color));
                holder.classItemStatus.setImageResource(R.mipmap.button_on_red);
            }

            // A new listener is set on each bind, so a tap always refers to the entity just bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A set ItemClick replaces the default navigation entirely rather than running
                    // alongside it.
                    if (itemClick != null)
                        itemClick.onItemClick(entity.topicId, entity.id, entity.joined);
                    else {
                        Intent intent = new Intent(mContext, ClassroomDetailsActivity.class);
                        // The extras keys "topicId", "courseId" and "joined" must match what
                        // ClassroomDetailsActivity reads.
                        intent.putExtra("topicId", entity.topicId);
                        intent.putExtra("courseId", entity.id);
                        intent.putExtra("joined", entity.joined);
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_classroom_item, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView classItemImage;
        private final ImageView classItemStatus;
        private final RelativeLayout progressContent;
        private final CustomProgressBar classItemProgress;
        private final TextView classItemTitle;
        private final TextView classItemCompleteText;

        ViewHolder(View itemView) {
            super(itemView);
            classItemImage = itemView.findViewById(R.id.classItemImage);
            classItemStatus = itemView.findViewById(R.id.classItemStatus);
            progressContent = itemView.findViewById(R.id.progressContent);
            classItemProgress = itemView.findViewById(R.id.classItemProgress);
            classItemTitle = itemView.findViewById(R.id.classItemTitle);
            classItemCompleteText = itemView.findViewById(R.id.classItemCompleteText);
        }
    }

    public interface ItemClick{
        /**
         * courseId carries the entity's id field.
         */
        void onItemClick(int topicId, int courseId, boolean joined);
    }

    /**
     * Passing null brings back the default of opening ClassroomDetailsActivity.
     */
    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }
}
