/*
 * Binds forum topic entries into rows that show the author avatar and name, the posting time, a
 * category and grade tag, title, summary, participant count, like and comment counts, and either
 * an image grid or a video cover. Strings pass through CommonUtils.ifNullReplace before display. A
 * row click goes to the OnItemClickListener given to the two-argument constructor with the topic
 * id. When no listener was given, it opens Class_InfoActivity with that id as topicId. Tapping an
 * image in the grid opens Msg_InfoActivity with the image list and the tapped index.
 */
package com.selritor.practice.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritor.R;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.fundamental.OnItemClickListener;
import com.selritor.mvp.model.BbsTopicViewsBean;
import com.selritor.study.grade.activity.Class_InfoActivity;
import com.selritor.study.grade.activity.Msg_InfoActivity;
import com.selritor.utils.CommonUtils;
import com.selritor.utils.GlideImageLoader;
import com.selritor.utils.TimeUtils;
import com.selritor.utils.view.CircleImageView;
import com.selritor.utils.view.MultiImageView;

import java.util.ArrayList;
import java.util.List;

public class JobSharingAdapter extends BaseListAdapter<BbsTopicViewsBean, JobSharingAdapter.ViewHolder> {
    /**
     * Stays null when the one-argument constructor is used, which makes row clicks open the detail
     * screen directly.
     */
    private OnItemClickListener<String> onItemClickListener;

    public JobSharingAdapter(Context context) {
        super(context);
    }

    public JobSharingAdapter(Context context, OnItemClickListener<String> onItemClickListener) {
        super(context);
        this.onItemClickListener = onItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mCircleImageView)
        CircleImageView mCircleImageView;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_information)
        LinearLayout llInformation;
        @BindView(R.id.tv_grade)
        TextView tvGrade;
        @BindView(R.id.tv_join_number)
        TextView tvJoinNumber;
        @BindView(R.id.ll_join_number)
        LinearLayout llJoinNumber;
        @BindView(R.id.ll_grade)
        LinearLayout llGrade;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.img_video)
        ImageView imgVideo;
        @BindView(R.id.img_video_player)
        ImageView imgVideoPlayer;
        @BindView(R.id.rel_video)
        RelativeLayout relVideo;
        @BindView(R.id.mMultiImageView)
        MultiImageView mMultiImageView;
        @BindView(R.id.rel_the_picture)
        RelativeLayout relThePicture;
        @BindView(R.id.tv_praise_number)
        TextView tvPraiseNumber;
        @BindView(R.id.tv_comments_number)
        TextView tvCommentsNumber;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected void onBindMyViewHolder(ViewHolder holder, final BbsTopicViewsBean entity, int position) {
        //参加人数
        holder.llJoinNumber.setVisibility(View.GONE);
        // The join block was just hidden so a recycled row keeps no count from an earlier entity;
        // it is shown again only for a nonzero count, e.g. 12 shows "12人".
        int postCount = entity.getParticipantsQty();
        if (postCount != 0) {
            holder.llJoinNumber.setVisibility(View.VISIBLE);
            holder.tvJoinNumber.setText(postCount + "人");
        }


        // img_data is a fresh list, so the grid never receives null; with no image urls it is
        // simply empty.
        final List<String> img_data = new ArrayList<>();
        final List<String> imageUrls = entity.getImageUrls();
        if (imageUrls != null) {
            img_data.addAll(imageUrls);
        }

        String name = CommonUtils.ifNullReplace(entity.getNickName());
        String content = CommonUtils.ifNullReplace(entity.getSummary());
        String profile = CommonUtils.ifNullReplace(entity.getProfile());
        String tile = CommonUtils.ifNullReplace(entity.getSubject());
        String videoUrl = CommonUtils.ifNullReplace(entity.getVideoUrl());
        String time = TimeUtils.getFormat(entity.getCreateTime(), "MM-dd HH:mm") + " 发布";
        // Category and grade join into one tag, e.g. cateName A and gradeName B give "#A/B".
        String theme = "#" + CommonUtils.ifNullReplace(entity.getCateName());
        String grade = "/" + CommonUtils.ifNullReplace(entity.getGradeName());
        // A count of 7 shows as "7", while 0 shows the word 赞 instead of a number.
        int likeCount = entity.getLikeQty();
        String praise = likeCount + "";
        if (likeCount == 0) praise = "赞";

        Drawable typeFaceDone = mContext.getResources().getDrawable(R.mipmap.dianzandianjixiaoguo);
        Drawable typeFabeNoDoen = mContext.getResources().getDrawable(R.mipmap.dianzan);
        Drawable drawable = typeFabeNoDoen;
        // Only isLike equal to 1 selects the highlighted icon; every other value keeps the plain
        // one.
        boolean isLike = 1 == entity.getIsLike() ? true : false;
        if (isLike) drawable = typeFaceDone;

        String tv_post_count = entity.getBbsPostsQty() + "";
        //头像
        GlideImageLoader.loadImage(mContext, profile, holder.mCircleImageView, R.mipmap.morentoxiang);
         holder.tvName.setText(name);//名字
        holder.tvContent.setText(content);//内容
        holder.tvTime.setText(time);//时间
        holder.tvTitle.setText(tile);  //标题
        holder.tvGrade.setText(theme + grade);
        ;//主题和年级
        holder.tvPraiseNumber.setText(praise);//赞
        // The icon goes to the left of the count text, sized by its own intrinsic bounds.
        holder.tvPraiseNumber.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);//赞的图片
        holder.tvCommentsNumber.setText(tv_post_count);//评论

        // Both media blocks are hidden first and at most one is shown below, so a recycled row
        // never shows the previous entity's media.
        holder.relVideo.setVisibility(View.GONE);
        holder.relThePicture.setVisibility(View.GONE);
        // hasVideo must be non-null because equals is called on it; exactly "N" selects the image
        // grid, and any other value is handled as a video post.
        if (entity.getHasVideo().equals("N")) {
            holder.relThePicture.setVisibility(View.VISIBLE);
            holder.mMultiImageView.setList(img_data);
            holder.mMultiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(holder.itemView.getContext(), Msg_InfoActivity.class);
                    // The cast needs getImageUrls to return an ArrayList, and position is the
                    // index of the tapped image in that list.
                    intent.putStringArrayListExtra("data", (ArrayList<String>) imageUrls);
                    intent.putExtra("position", position);
                    holder.itemView.getContext().startActivity(intent);
                }
            });

        } else {
            // When videoUrl is empty, a video post shows neither media block.
            if (!TextUtils.isEmpty(videoUrl)) {
                String videoPicturePath = null;
                // The first image url serves as the video cover; with no images, videoPicturePath
                // stays null and loadImage is given the xinxijishutu placeholder.
                if (entity.getImageUrls() != null && entity.getImageUrls().size() > 0) {  //视频图片
                    videoPicturePath = entity.getImageUrls().get(0);
                }
                String videoPath = CommonUtils.ifNullReplace(entity.getImg());
                holder.relVideo.setVisibility(View.VISIBLE);
                GlideImageLoader.loadImage(mContext, videoPicturePath, holder.imgVideo, R.mipmap.xinxijishutu);
            }
        }
        // The listener is replaced on every bind so it always uses the current entity's id.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(entity.getId());
                } else {
                    //详情
                    String postsID = entity.getId();
                    Intent intent = new Intent(mContext, Class_InfoActivity.class);
                    intent.putExtra("topicId", postsID);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_job_sharing, parent, false);
        return new JobSharingAdapter.ViewHolder(view);
    }
}
