/*
 * Shows post rows in a RecyclerView. onCreateViewHolder inflates item_investigation_to_explore and
 * wraps it in a ViewHolder whose fields ButterKnife fills, then onBindMyViewHolder sets each row's
 * images, media block and click target. Every row gets the same five banner images, and which
 * media block shows depends only on position. Tapping a row starts
 * OtherPeopleIsPostsDetailsActivity with an Intent that carries no extras.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritor.R;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.study.activity.OtherPeopleIsPostsDetailsActivity;
import com.selritor.utils.view.CircleImageView;
import com.selritor.utils.view.MultiImageView;

import java.util.ArrayList;
import java.util.List;

public class OtherPeopleIsPostsAdapter extends BaseListAdapter<String, OtherPeopleIsPostsAdapter.ViewHolder> {

    public OtherPeopleIsPostsAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindMyViewHolder(ViewHolder holder, String bean, int position) {
        // A new list is built on each bind and handed to MultiImageView, so a recycled holder does
        // not keep the previous row's list.
        List<Object> list = new ArrayList<Object>();
        list.add(R.mipmap.banner);
        list.add(R.mipmap.banner);
        list.add(R.mipmap.banner);
        list.add(R.mipmap.banner);
        list.add(R.mipmap.banner);
        holder.mMultiImageView.setList(list);
        // Position 0 shows the video block and hides the picture block, and every other position
        // does the reverse. Both are set on every bind because a recycled holder keeps whatever
        // visibility its last row had. For example, a holder moved from row 0 to row 4 would
        // otherwise still show the video.
        if (position==0){
            holder.relVideo.setVisibility(View.VISIBLE);
            holder.relThePicture.setVisibility(View.GONE);
        }else {
            holder.relVideo.setVisibility(View.GONE);
            holder.relThePicture.setVisibility(View.VISIBLE);
        }
        // The grade row is hidden for every item, including on recycled holders.
        holder.llGrade.setVisibility(View.GONE);

        // A fresh listener replaces the one from the holder's previous row. The whole llItem area
        // is the tap target.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OtherPeopleIsPostsDetailsActivity.class);
                mContext.startActivity(intent);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself, while passing parent
        // still lets the row's XML layout params be resolved.
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_investigation_to_explore, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Static nested, so holders keep no reference to the adapter. ButterKnife fills the annotated
     * package-private fields through OtherPeopleIsPostsAdapter$ViewHolder_ViewBinding.
     */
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
        @BindView(R.id.ll_grade)
        LinearLayout llGrade;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        ViewHolder(View view) {
            super(view);
            // Binding runs once per holder here, not once per bind, so recycled rows repeat no id
            // lookups.
            ButterKnife.bind(this, view);
        }
    }

}
