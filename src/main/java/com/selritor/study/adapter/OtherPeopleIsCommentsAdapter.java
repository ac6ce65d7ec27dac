/*
 * Shows comments from BbsPostsViewsBean entries, each with an avatar, nickname, creation time and
 * content. Tapping a row opens Class_InfoActivity for the entry's topic. onCreateViewHolder
 * inflates item_other_people_is_comments, and onBindMyViewHolder fills the holder's views from its
 * entry.
 */
package com.selritor.study.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.selritor.entity.BbsPostsViewsBean;
import com.selritor.study.grade.activity.Class_InfoActivity;
import com.selritor.utils.CommonUtils;
import com.selritor.utils.GlideImageLoader;
import com.selritor.utils.TimeUtils;
import com.selritor.utils.view.CircleImageView;

/**
 * 他人评论适配器
 */
public class OtherPeopleIsCommentsAdapter extends BaseListAdapter<BbsPostsViewsBean, OtherPeopleIsCommentsAdapter.ViewHolder> {

    public OtherPeopleIsCommentsAdapter(Context context) {
        super(context);

    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View headView = LayoutInflater.from(mContext).inflate(R.layout.item_other_people_is_comments, parent, false);
        return new ViewHolder(headView);
    }

    @Override
    protected void onBindMyViewHolder(final ViewHolder holder, final BbsPostsViewsBean entity, int i) {
        // The avatar URL, nickname and content go through CommonUtils.ifNullReplace before
        // display, so none of them reach the views unchecked.
        String headImgUrl = CommonUtils.ifNullReplace(entity.getProfile());
        String name = CommonUtils.ifNullReplace(entity.getNickName());
        // The creation time is formatted as month-day followed by 24-hour hour and minute, with no
        // year.
        String ReleaseTime = TimeUtils.getFormat(entity.getCreateTime(), "MM-dd HH:mm");
        String content = CommonUtils.ifNullReplace(entity.getContent());
        // The avatar is loaded with R.mipmap.morentoxiang passed as the extra image resource
        // argument.
        GlideImageLoader.loadImage(mContext, headImgUrl, holder.mCircleImageView, R.mipmap.morentoxiang);
        holder.tvName.setText(name);
        holder.tvTime.setText(ReleaseTime);
        holder.tvCommentsContent.setText(content);
        // The original-post text is emptied on every bind so a recycled row never keeps text from
        // an earlier entry.
        holder.tvOriginalPost.setText("");

        // The handler is replaced on each bind, and entity is the one captured for this row.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The topic id is read when the tap happens and is passed under the key topicId.
                String topicId = entity.getTopicId();
                Intent intent = new Intent(mContext, Class_InfoActivity.class);
                intent.putExtra("topicId",topicId);
                mContext.startActivity(intent);
            }
        });

    }


    /**
     * ButterKnife fills these fields through OtherPeopleIsCommentsAdapter$ViewHolder_ViewBinding
     * when the constructor calls bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mCircleImageView)
        CircleImageView mCircleImageView; //头像
        @BindView(R.id.tv_name)
        TextView tvName; //昵称
        @BindView(R.id.tv_time)
        TextView tvTime; //发布时间
        @BindView(R.id.tv_reply)
        TextView tvReply;//回复
        @BindView(R.id.ll_information)
        LinearLayout llInformation;
        @BindView(R.id.tv_comments_content)
        TextView tvCommentsContent; //评论内容
        @BindView(R.id.tv_original_post)
        TextView tvOriginalPost; //原帖
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
