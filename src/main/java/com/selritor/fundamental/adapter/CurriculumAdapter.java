/*
 * Lists course topics as rows and opens ClassroomDetailsActivity for the tapped topic. Each row
 * shows a cover, a title, the author's nickname and avatar, and how many times the course has run.
 * onCreateViewHolder inflates the row and ButterKnife fills the holder. onBindMyViewHolder writes
 * one TopicsBean.ListBean into it and sets the click listener.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selritor.R;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.fundamental.activity.ClassroomDetailsActivity;
import com.selritor.fundamental.bean.TopicsBean;

public class CurriculumAdapter extends BaseListAdapter<TopicsBean.ListBean, CurriculumAdapter.ViewHolder> {
    public CurriculumAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindMyViewHolder(ViewHolder holder, TopicsBean.ListBean entity, int position) {
        if (entity != null) {
            // Both images load through Glide from the bean's URLs: the cover first, then the user
            // avatar.
            Glide.with(mContext).load(entity.coverUrl).into(holder.item_topic_cover_iv);
            holder.item_topic_cover_tv.setText(entity.title);
            holder.item_user_nickname_tv.setText(entity.userNickName);
            Glide.with(mContext).load(entity.userImageUrl).into(holder.item_user_head_iv);
            // copyTimes is joined between a fixed prefix and suffix with no spaces, so a value of
            // 3 shows as the prefix, then 3, then the suffix.
            holder.item_time_tv.setText("已开课" + entity.copyTimes + "次");

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ClassroomDetailsActivity.class);
                    // Only the topic id is passed, under the topicId key.
                    intent.putExtra("topicId", entity.id);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so the parent's layout params apply and RecyclerView adds the
        // row.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_curriculum_item, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_topic_cover_iv)
        ImageView item_topic_cover_iv;
        @BindView(R.id.item_topic_cover_tv)
        TextView item_topic_cover_tv;
        @BindView(R.id.item_user_nickname_tv)
        TextView item_user_nickname_tv;
        @BindView(R.id.item_user_head_iv)
        ImageView item_user_head_iv;
        @BindView(R.id.item_time_tv)
        TextView item_time_tv;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the five annotated fields before the first bind reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
