/*
 * Lists course search results: each row shows subject, category, date, video length and an image,
 * and a tap opens a detail screen chosen by the item's imgModel. BaseListAdapter supplies the
 * entity for each position to onBindMyViewHolder, and the holder's view fields are filled by
 * ButterKnife binding.
 */
package com.selritor.study.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.always.library.Utils.LogUtils;
import com.selritor.R;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.mvp.model.StudySearchModel;
import com.selritor.study.activity.CourseDetailsActivityNew;
import com.selritor.study.grade.activity.Class_InfoActivity;
import com.selritor.utils.DateUtils;
import com.selritor.utils.GlideImageLoader;

/**
 * 课程搜索列表
 */
public class StudySearchAdapter extends BaseListAdapter<StudySearchModel.BbsTopicViewsBean, StudySearchAdapter.ViewHolder> {

    private String text;

    public StudySearchAdapter(Context context, String text) {
        super(context);
        this.text = text;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_study_search, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindMyViewHolder(ViewHolder holder, final StudySearchModel.BbsTopicViewsBean entity, int position) {
        //填充数据
        holder.tvTitle.setText(entity.getSubject());
        holder.tvType.setText("#" + entity.getCateName());
        // DateUtils formats the creation time with the pattern yyyy-MM-dd, a date without a time.
        holder.tvTime.setText(DateUtils.getDateToDateFormatString(entity.getCreateTime(), "yyyy-MM-dd"));
        holder.tvVideoLength.setText(entity.getVideoLength() + ":" + entity.getVideoLengthSecond());

        // A null img falls back to the profile image; an empty img string is still passed to the
        // loader as is.
        if (entity.getImg() != null) {
            GlideImageLoader.loadImage(mContext, entity.getImg(), holder.imgLeft);
        } else {
            GlideImageLoader.loadImage(mContext, entity.getProfile(), holder.imgLeft);
        }

        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Logs imgModel at error level under the "ggg" tag on every tap.
                LogUtils.e("ggg", "imgmodel===" + entity.getImgModel());

                // imgModel 1 opens CourseDetailsActivityNew with the extras id and param1; any
                // other value opens Class_InfoActivity with only topicId, so the two screens read
                // different extra keys.
                if (entity.getImgModel() == 1) {
                    //跳到详情
                    Intent intent = new Intent(mContext, CourseDetailsActivityNew.class);
                    intent.putExtra("id", entity.getId());
                    intent.putExtra("param1", entity.getImg());
                    mContext.startActivity(intent);

                } else {

                    Intent intent = new Intent(mContext, Class_InfoActivity.class);
                    intent.putExtra("topicId", entity.getId());
                    mContext.startActivity(intent);
                }

            }
        });


    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_left)
        ImageView imgLeft;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_video_length)
        TextView tvVideoLength;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
