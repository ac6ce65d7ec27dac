/*
 * Lists the user's courses. Each row shows the subject, the summary, the creation time to the
 * minute, and a cover image in a rounded image view. onCreateViewHolder inflates item_my_course
 * and ButterKnife fills the holder's fields. onBindMyViewHolder writes one BbsTopicViewsBean into
 * them. Tapping a row opens CourseDetailsActivityNew with the course id and image URL.
 */
package com.selritor.person.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritor.R;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.mvp.model.BbsTopicViewsBean;
import com.selritor.study.activity.CourseDetailsActivityNew;
import com.selritor.utils.CommonUtils;
import com.selritor.utils.GlideImageLoader;
import com.selritor.utils.TimeUtils;
import com.selritor.utils.view.XCRoundRectImageView;

/**
 * @Description 我的课程
 */

public class MyCourseAdapter extends BaseListAdapter<BbsTopicViewsBean, MyCourseAdapter.ViewHolder> {

    public MyCourseAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindMyViewHolder(ViewHolder holder, final BbsTopicViewsBean entity, int position) {
        String title = CommonUtils.ifNullReplace(entity.getSubject());/*标题*/
        // Despite its name, this holds the summary text, which tvTip shows.
        String phone = CommonUtils.ifNullReplace(entity.getSummary());
        String imgUrl = CommonUtils.ifNullReplace(entity.getImg());/*封面图*/
        // The creation time is shown to the minute, without seconds.
        String h_m = TimeUtils.getFormat(entity.getCreateTime(), "yyyy-MM-dd HH:mm");
        holder.tvTitle.setText(title);
        holder.tvTip.setText(phone);
        holder.tvTime.setText(h_m);
        // A placeholder resource is passed alongside the cover URL.
        GlideImageLoader.loadImage(mContext, imgUrl, holder.mXCRoundRectImageView, R.mipmap.morentoxiang);

        /**点击事件*/
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String id = entity.getId();
                Intent intent = new Intent(mContext, CourseDetailsActivityNew.class);
                intent.putExtra("id", id);
                // Here the raw image value is passed, not the null-replaced one, so this extra can
                // be null.
                intent.putExtra("param1", entity.getImg());
                mContext.startActivity(intent);
            }
        });
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_course, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mXCRoundRectImageView)
        com.selritor.utils.view.XCRoundRectImageView mXCRoundRectImageView;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_tip)
        TextView tvTip;

        ViewHolder(View view) {
            super(view);
            // After this line every field is non-null, or construction has already thrown.
            ButterKnife.bind(this, view);
        }
    }
}
