/*
 * Feeds a list that mixes plain strings and video log beans into two row layouts. getItemViewType
 * picks the layout from each item's class, and onCreateViewHolder inflates the matching holder.
 * onBindMyViewHolder then sets either the header text, or the video image, the names and a tap
 * that opens the course details screen. The two type constants link these three methods, so all
 * three must stay in step.
 */
package com.selritor.practice.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritor.R;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.entity.LearningProcessBean;
import com.selritor.study.activity.CourseDetailsActivityNew;
import com.selritor.utils.CommonUtils;
import com.selritor.utils.GlideImageLoader;

/**
 * Lists watched videos, with String items shown as time headers.
 */
public class LearningProcessAdapter extends BaseListAdapter<Object, RecyclerView.ViewHolder> {

    /**
     * These can serve as switch case labels because they are final ints initialized from
     * constants.
     */
    private final int NORMAL_TYPE = 0;
    private final int TIME_TYPE = 1;

    public LearningProcessAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is not a String is treated as a video row. For example, data ["header",
        // bean, bean] gives view types 1, 0 and 0.
        if (getDatas().get(position) instanceof String) {
            return TIME_TYPE;
        } else {
            return NORMAL_TYPE;
        }
    }

    @Override
    protected void onBindMyViewHolder(RecyclerView.ViewHolder holder, Object mData, int position) {
        if (holder instanceof TimeViewHolder) {
            TimeViewHolder timeViewHolder = (TimeViewHolder) holder;
            String model = (String) mData;
            timeViewHolder.tvVideoTime.setText(model);
        }
        // Items that are not strings are cast to VideoLogViewsBean, so the data may hold only
        // strings and such beans. The title and the subtitle both show the video name, each passed
        // through ifNullReplace.
        if (holder instanceof ViewHolder) {
            LearningProcessBean.VideoLogMapViewsBean.VideoLogViewsBean model = (LearningProcessBean.VideoLogMapViewsBean.VideoLogViewsBean) mData;
            ViewHolder viewHolder = (ViewHolder) holder;

            String videoTitle = CommonUtils.ifNullReplace(model.getVideoName());
            String videoSubtitle = CommonUtils.ifNullReplace(model.getVideoName());
            String imageUrl = CommonUtils.ifNullReplace(model.getImageUrl());

            GlideImageLoader.loadImage(mContext, imageUrl, viewHolder.ivVideoPreview, R.mipmap.banjishequtu);
            viewHolder.tvVideoTitle.setText(videoTitle);
            viewHolder.tvVideoSubtitle.setText(videoSubtitle);
            // The extras carry the topic id converted to a string and the image address as stored
            // on the bean, not the null-replaced copy used for loading.
            viewHolder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, CourseDetailsActivityNew.class);
                intent.putExtra("id", model.getTopicId() + "");
                intent.putExtra("param1", model.getImageUrl());
                mContext.startActivity(intent);
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case NORMAL_TYPE:
                return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.learning_process_item, parent, false));
            case TIME_TYPE:
                return new TimeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.learning_process_time_item, parent, false));
        }
        // Reached only for a view type other than the two constants, and getItemViewType returns
        // only those two.
        return null;
    }


    /**
     * Row for a video log item, inflated from learning_process_item.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_video_preview)
        ImageView ivVideoPreview;
        @BindView(R.id.tv_video_time)
        TextView tvVideoTime;
        @BindView(R.id.tv_video_title)
        TextView tvVideoTitle;
        @BindView(R.id.tv_video_subtitle)
        TextView tvVideoSubtitle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Header row for a string item, inflated from learning_process_time_item; it uses the same
     * tv_video_time id as the video row.
     */
    static class TimeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_video_time)
        TextView tvVideoTime;

        TimeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
