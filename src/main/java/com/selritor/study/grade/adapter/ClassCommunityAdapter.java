/*
 * Fills the rows of a class-community feed through BaseListAdapter, which supplies mContext and
 * passes each String item with its position to onBindMyViewHolder. Each bound row hides its
 * join-count block. A tap on the row opens ClassCommunityDetailsActivity. The image grid gets five
 * copies of the same banner drawable. The String item is not read here, so the text views keep
 * whatever the inflated layout gives them.
 */
package com.selritor.study.grade.adapter;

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
import com.selritor.study.grade.activity.ClassCommunityDetailsActivity;
import com.selritor.utils.view.CircleImageView;
import com.selritor.utils.view.MultiImageView;

import java.util.ArrayList;
import java.util.List;

public class ClassCommunityAdapter extends BaseListAdapter<String, ClassCommunityAdapter.ViewHolder> {
    public ClassCommunityAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected void onBindMyViewHolder(ViewHolder holder, String bean, int Myposition) {
        // Hidden again on every bind, so a recycled row shows the same thing as a freshly inflated
        // one.
        holder.llJoinNumber.setVisibility(View.GONE);

        // Replaces the listener on every bind. The intent carries no item data, so every row opens
        // the details screen the same way.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ClassCommunityDetailsActivity.class);
                mContext.startActivity(intent);
            }
        });


        // A new list of five drawable resource ids, boxed as Integer, is built on every bind and
        // handed to the image grid.
        List<Object> list_title = new ArrayList<>();
        list_title.add(R.mipmap.banner);
        list_title.add(R.mipmap.banner);
        list_title.add(R.mipmap.banner);
        list_title.add(R.mipmap.banner);
        list_title.add(R.mipmap.banner);

        holder.mMultiImageView.setList(list_title);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_class_community, parent, false);
        return new ViewHolder(view);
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


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
