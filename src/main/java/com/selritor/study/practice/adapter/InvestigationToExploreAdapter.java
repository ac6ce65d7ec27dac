/*
 * Shows each entry of a BaseListAdapter list as one card inflated from
 * item_investigation_to_explore. onCreateViewHolder inflates the card, and the ViewHolder
 * constructor has ButterKnife attach its sixteen view fields. onBindMyViewHolder then fills the
 * image grid, chooses which media block is visible and wires two taps. Both taps start a new
 * screen from the mContext kept by BaseListAdapter, and neither puts any extras into its Intent.
 */
package com.selritor.study.practice.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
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
import com.selritor.study.activity.OthersHomePageActivity;
import com.selritor.study.practice.activity.InvestigationToExploreDetailsActivity;
import com.selritor.utils.view.CircleImageView;
import com.selritor.utils.view.MultiImageView;

import java.util.ArrayList;
import java.util.List;

public class InvestigationToExploreAdapter extends BaseListAdapter<String, InvestigationToExploreAdapter.ViewHolder> {
    public InvestigationToExploreAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindMyViewHolder(ViewHolder holder, String entity, int position) {
        List<Object> objectList = new ArrayList<>();
        objectList.add(R.mipmap.banner);
        objectList.add(R.mipmap.banner);
        objectList.add(R.mipmap.banner);
        objectList.add(R.mipmap.banner);
        objectList.add(R.mipmap.banner);
        holder.mMultiImageView.setList(objectList);

        // Only the row at position 0 shows the video block, and every other row shows the picture
        // grid instead. Both branches set both views because RecyclerView reuses holders. Without
        // that, a holder that last showed row 0 would keep its video block when bound to row 3.
        if (position == 0) {
            holder.relVideo.setVisibility(View.VISIBLE);
            holder.relThePicture.setVisibility(View.GONE);
        } else {
            holder.relVideo.setVisibility(View.GONE);
            holder.relThePicture.setVisibility(View.VISIBLE);
        }

        // A fresh listener is set on each bind and replaces the one left on a reused holder, so a
        // tap on the card opens InvestigationToExploreDetailsActivity for whichever row the holder
        // now shows.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, InvestigationToExploreDetailsActivity.class);
                mContext.startActivity(intent);
            }
        });

        // Tapping the avatar starts OthersHomePageActivity with a bare Intent, so nothing about
        // the row is passed along.
        holder.mCircleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //进入他人的个人主页
                Intent intent = new Intent(mContext, OthersHomePageActivity.class);
                mContext.startActivity(intent);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // attachToRoot is false because RecyclerView adds the item view itself. parent is still
        // passed so the card's root layout parameters are resolved against it.
        View view = inflater.inflate(R.layout.item_investigation_to_explore, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Fields are package-private so the binding class in this package can assign them.
     * ButterKnife.bind in the constructor locates that class and fills all sixteen fields before
     * the holder is returned.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mCircleImageView)
        CircleImageView mCircleImageView;
        @BindView(R.id.tv_name)
        TextView tvName;//姓名
        @BindView(R.id.tv_time)
        TextView tvTime;//时间
        @BindView(R.id.ll_information)
        LinearLayout llInformation;
        @BindView(R.id.tv_grade)
        TextView tvGrade;//年级
        @BindView(R.id.tv_join_number)
        TextView tvJoinNumber;//参与人数
        @BindView(R.id.tv_title)
        TextView tvTitle;//主题
        @BindView(R.id.tv_content)
        TextView tvContent;//内容
        @BindView(R.id.img_video)
        ImageView imgVideo;//视频
        @BindView(R.id.img_video_player)
        ImageView imgVideoPlayer;//播放图标
        @BindView(R.id.rel_video)
        RelativeLayout relVideo;//视频/播放图标
        @BindView(R.id.mMultiImageView)
        MultiImageView mMultiImageView;//图片
        @BindView(R.id.rel_the_picture)
        RelativeLayout relThePicture;//图片
        @BindView(R.id.tv_praise_number)
        TextView tvPraiseNumber;//点赞数量
        @BindView(R.id.tv_comments_number)
        TextView tvCommentsNumber;//评论数量
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
