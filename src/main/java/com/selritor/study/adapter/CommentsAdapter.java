/*
 * Lists comments on a post. Each row shows an avatar, a nickname, a time, the content and a praise
 * count. Tapping the praise area reports the comment's id to a listener set from outside, which
 * handles the actual praise. The adapter keeps no praise state of its own. Row views are found by
 * ButterKnife when a holder is created, and mContext comes from BaseListAdapter.
 */
package com.selritor.study.adapter;

import android.content.Context;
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

import com.bumptech.glide.Glide;
import com.selritor.R;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.entity.BbsPostsViewsBean;
import com.selritor.utils.CommonUtils;
import com.selritor.utils.DateUtils;
import com.selritor.utils.view.CircleImageView;

public class CommentsAdapter extends BaseListAdapter<BbsPostsViewsBean, CommentsAdapter.ViewHolder> {

    /**
     * Receives praise taps. It is called without a null check, so it has to be set before any row
     * can be tapped.
     */
    private OnPraiseOnClcikListener mOnPraiseOnClcikListener;

    public void setmOnPraiseOnClcikListener(OnPraiseOnClcikListener mOnPraiseOnClcikListener) {
        this.mOnPraiseOnClcikListener = mOnPraiseOnClcikListener;
    }

    public CommentsAdapter(Context context) {
        super(context);
    }


    @Override
    protected void onBindMyViewHolder(ViewHolder holder, BbsPostsViewsBean entity, int position) {

        // The reply label is hidden on every bind in this adapter.
        holder.tvReply.setVisibility(View.GONE);

        if (entity.getProfile() != null) {

            // Glide loads the profile image only when a profile value is present.
            Glide.with(mContext).load(entity.getProfile()).into(holder.mCircleImageView);
        }

        // A count of zero shows the word "赞" instead of a number. A count of 5 passes the boxed
        // value 5 to ifNullReplace for display.
        if (entity.getLikeQty() == 0) {
            holder.tvPraiseNumber.setText("赞");
        } else {
            holder.tvPraiseNumber.setText(CommonUtils.ifNullReplace(Integer.valueOf(entity.getLikeQty())));


        }

        holder.tvName.setText(CommonUtils.ifNullReplace(entity.getNickName()));
        holder.tvTime.setText(DateUtils.getDateToString(entity.getCreateTime()));
        holder.tvContent.setText(CommonUtils.ifNullReplace(entity.getContent()));


        // The listener is reset on each bind, so a recycled row reports the id of the comment it
        // now shows.
        holder.llPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                mOnPraiseOnClcikListener.onPraiseClick(entity.getId());

            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_comments, parent, false);
        return new ViewHolder(inflate);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mCircleImageView)
        CircleImageView mCircleImageView;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.img_praise)
        ImageView imgPraise;
        @BindView(R.id.tv_praise_number)
        TextView tvPraiseNumber;
        @BindView(R.id.ll_praise)
        LinearLayout llPraise;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_reply)
        TextView tvReply;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback for praise taps. It gets the comment id only, and the caller is expected to update
     * the count and refresh the list.
     */
    public interface OnPraiseOnClcikListener {

        void onPraiseClick(String id);
    }

}
