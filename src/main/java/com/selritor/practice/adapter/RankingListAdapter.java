/*
 * Shows ranking entries as rows inflated from ranking_list_item, each with an avatar, a nickname,
 * a learn time and a rank. The holder's fields are filled by ButterKnife. onBindMyViewHolder
 * chooses a trophy drawable from the entity's seq value. The first three adapter positions show
 * that drawable, and every later row shows its rank number as text.
 */
package com.selritor.practice.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.selritor.entity.RankingListBean;
import com.selritor.utils.CommonUtils;
import com.selritor.utils.GlideImageLoader;
import com.selritor.utils.view.CircleImageView;

/**
 * 简介：我的 -- 排行榜
 */
public class RankingListAdapter extends BaseListAdapter<RankingListBean.RankPartyViewBean, RecyclerView.ViewHolder> {

    int head_type = 1;
    int other_type = 0;
    private int mQueryType;

    public RankingListAdapter(Context context, int queryType) {
        super(context);
        mQueryType = queryType;
    }

    @Override
    protected void onBindMyViewHolder(RecyclerView.ViewHolder holder, RankingListBean.RankPartyViewBean entity, int position) {
        // Stays null when seq is not 1, 2 or 3, and then the rank view gets no left icon.
        Drawable drawable = null;
        ViewHolder viewHolder = (ViewHolder) holder;
        int seq = entity.getSeq();

        //seq==1 第一名，奖杯
        if (seq == 1) {
            drawable = mContext.getResources().getDrawable(R.mipmap.diyiming);
            // setCompoundDrawables draws a drawable only within its bounds, so the bounds are set
            // to the drawable's minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        } else if (seq == 2) {
            drawable = mContext.getResources().getDrawable(R.mipmap.dierming);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        } else if (seq == 3) {
            drawable = mContext.getResources().getDrawable(R.mipmap.disanming);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }



        String nickName = CommonUtils.ifNullReplace(entity.getNickName());
        // The stored length is divided by 60 before it is shown.
        String learnTime = entity.getLength() / 60 + "";
        viewHolder.tvNickName.setText(nickName);
        viewHolder.tvLearnTime.setText(learnTime);

        // A null profile URL is replaced through ifNullReplace before it is passed to Glide.
        String profile = CommonUtils.ifNullReplace(entity.getProfile());
        GlideImageLoader.loadImage(mContext, profile, viewHolder.mCircleImageView);


        // The first three positions show the trophy with empty text; later positions show text
        // with no icon. Both branches set the text and the drawables, so a recycled row drops the
        // old state.
        if (position < 3) {
            viewHolder.tvRankingNum.setText("");
            viewHolder.tvRankingNum.setCompoundDrawables(drawable, null, null, null);
        } else {
            // The addition runs before the string concatenation, so position 3 shows "4", not
            // "31".
            viewHolder.tvRankingNum.setText(position + 1 + "");
            viewHolder.tvRankingNum.setCompoundDrawables(null, null, null, null);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.ranking_list_item, viewGroup, false);
        return new RankingListAdapter.ViewHolder(view);

    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_ranking_num)
        TextView tvRankingNum;
        @BindView(R.id.mCircleImageView)
        CircleImageView mCircleImageView;
        @BindView(R.id.tv_nick_name)
        TextView tvNickName;
        @BindView(R.id.tv_learn_time)
        TextView tvLearnTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
