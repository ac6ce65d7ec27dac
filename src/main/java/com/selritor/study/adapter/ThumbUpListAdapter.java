/*
 * Renders one row per user who liked the topic. Each bind reads the name, time and avatar from the
 * parsed entry through MyJsonUtils.field, and BaseListAdapter supplies the rows and the context
 * used for inflation and image loading.
 */
package com.selritor.study.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selritor.R;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.utils.GlideImageLoader;
import com.selritor.utils.MyJsonUtils;
import com.selritor.utils.TimeUtils;
import com.selritor.utils.view.CircleImageView;


/**
 * Who liked a topic (ThumbUpListFragment, Url.glStatisticssList). Rows are the glStatisticsViews
 * entries as parsed: maps of the JSON fields "nickName", "profile" (avatar URL) and "createTime".
 */
public class ThumbUpListAdapter extends BaseListAdapter<Object, ThumbUpListAdapter.ViewHolder> {

    public ThumbUpListAdapter(Context con) {
        super(con);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_thumb_up_list, parent, false));
    }

    @Override
    protected void onBindMyViewHolder(ViewHolder holder, Object entity, int position) {
        // The name is set exactly as the field returns it, without a fallback text.
        holder.tvName.setText(MyJsonUtils.field(entity, "nickName"));
        String createTime = MyJsonUtils.field(entity, "createTime");
        // A blank time stays empty instead of going to TimeUtils; otherwise it is shown to the
        // minute, for example 2021-05-03 10:20.
        holder.tvTime.setText(TextUtils.isEmpty(createTime) ? "" : TimeUtils.getFormat(createTime, "yyyy-MM-dd HH:mm"));
        // R.mipmap.morentoxiang is handed to GlideImageLoader together with the "profile" URL for
        // the circular avatar.
        GlideImageLoader.loadImage(mContext, MyJsonUtils.field(entity, "profile"), holder.mCircleImageView, R.mipmap.morentoxiang);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView mCircleImageView;
        TextView tvName;
        TextView tvTime;

        /**
         * Views are looked up once per inflated row and reused on each later bind.
         */
        ViewHolder(View view) {
            super(view);
            mCircleImageView = (CircleImageView) view.findViewById(R.id.mCircleImageView);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
        }
    }
}
