/*
 * Shows the comments of a post as RecyclerView rows, each a BbsPostsViewsBean rendered into
 * item_comment_on_news_details, with that comment's replies listed inside the row.
 * onBindMyViewHolder first derives the display values from the bean, then wires the taps and
 * finally writes the values into the holder's views. Each tap is handed to the ItemOnClickListener
 * given to the constructor. A like passes only the comment id, while the two kinds of reply also
 * pass a CommentConfig naming the row and reply type.
 */
package com.selritor.study.practice.adapter;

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

import com.selritor.R;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.customView.CommentListView;
import com.selritor.entity.BbsPostsViewsBean;
import com.selritor.entity.CommentConfig;
import com.selritor.study.adapter.ReplyAdapter;
import com.selritor.utils.CommonUtils;
import com.selritor.utils.GlideImageLoader;
import com.selritor.utils.TimeUtils;
import com.selritor.utils.view.CircleImageView;

import java.util.List;

public class InvestigationToExploreDetailsAdapter extends BaseListAdapter<BbsPostsViewsBean, InvestigationToExploreDetailsAdapter.ViewHolder> {

    private ReplyAdapter mAdapter;
    private List<String> replyList;
    /**
     * Receives every tap this adapter wires. It is called without a null check, so the constructor
     * argument must not be null.
     */
    private ItemOnClickListener mItemOnClickListener;

    public InvestigationToExploreDetailsAdapter(Context context, ItemOnClickListener itemOnClickListener) {
        super(context);
        this.mItemOnClickListener = itemOnClickListener;
    }

    @Override
    protected void onBindMyViewHolder(ViewHolder holder, BbsPostsViewsBean entity, int position) {
        String name = CommonUtils.ifNullReplace(entity.getNickName());
        CommonUtils.ifNullReplace(entity.getToNickName());
        String icon = CommonUtils.ifNullReplace(entity.getProfile());
        String time = TimeUtils.getFormat(entity.getCreateTime(), "yyyy-MM-dd HH:mm");
        String content = CommonUtils.ifNullReplace(entity.getContent());
        // The counter shows the count, so likeQty 12 gives "12". A count of 0 is replaced by the
        // word 赞, so the row shows a label rather than a zero.
        String praiseNumber = entity.getLikeQty() + "";
        if (entity.getLikeQty() == 0) {
            praiseNumber = "赞";
        }

        // isLike 0 selects the dianzan icon, and any other value selects dianzandianjixiaoguo.
        int image = R.mipmap.dianzandianjixiaoguo;
        if (entity.getIsLike() == 0) {
            image = R.mipmap.dianzan;
        }

        // Only the comment id is passed on. This code changes neither the icon nor the counter, so
        // they update only when the row is bound again with new data.
        holder.llPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemOnClickListener.praiseTheComment(entity.getId());
            }
        });

        holder.tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A reply to the comment itself is typed PUBLIC and carries the row position;
                // commentPosition is not set here.
                CommentConfig commentConfig = new CommentConfig();
                commentConfig.circlePosition = position;
                commentConfig.commentType = CommentConfig.Type.PUBLIC;
                mItemOnClickListener.commentTwoC(entity, commentConfig);
            }
        });

        final List<BbsPostsViewsBean> commentList = entity.getBbsPostsViews();
        // A null or empty reply list hides the whole reply block. GONE is set explicitly because a
        // reused holder may still show another comment's replies.
        if (commentList != null && commentList.size() > 0) {
            holder.llContentOfTheReply.setVisibility(View.VISIBLE);
            holder.commentList.setDatas(entity.getBbsPostsViews());
            holder.commentList.setOnItemClickListener(new CommentListView.OnItemClickListener() {
                @Override
                public void onItemClick(int commentPosition) {
                    try {
                        // A tap on a reply is typed REPLY and records both the row and the tapped
                        // index: the third reply under row 4 gives circlePosition 4 and
                        // commentPosition 2. Any exception, such as an index outside commentList,
                        // is printed and the tap is dropped.
                        CommentConfig commentConfig = new CommentConfig();
                        commentConfig.circlePosition = position;
                        commentConfig.commentPosition = commentPosition;
                        commentConfig.commentType = CommentConfig.Type.REPLY;
                        mItemOnClickListener.commentThreeC(commentList.get(commentPosition), commentConfig);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            holder.llContentOfTheReply.setVisibility(View.GONE);
        }

        holder.imgPraise.setBackgroundResource(image);
        holder.tvName.setText(name);
        holder.tvTime.setText(time);
        holder.tvContent.setText(content);
        GlideImageLoader.loadImage(mContext, icon, holder.mCircleImageView, R.mipmap.morentoxiang);
        holder.tvPraiseNumber.setText(praiseNumber);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.item_comment_on_news_details, parent, false);
        return new ViewHolder(view);
    }

    /**
     * This is an inner class, so each holder also holds a reference to its adapter.
     * ButterKnife.bind fills its eleven fields from the inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mCircleImageView)
        CircleImageView mCircleImageView;//头像
        @BindView(R.id.tv_name)
        TextView tvName;//昵称
        @BindView(R.id.tv_floor)
        TextView tvFloor;//楼层
        @BindView(R.id.tv_time)
        TextView tvTime;//时间
        @BindView(R.id.img_praise)
        ImageView imgPraise;//点赞图标
        @BindView(R.id.tv_praise_number)
        TextView tvPraiseNumber;//点赞数量
        @BindView(R.id.tv_content)
        TextView tvContent;//文字内容
        @BindView(R.id.ll_praise)
        LinearLayout llPraise;//点赞
        @BindView(R.id.ll_content_of_the_reply)
        LinearLayout llContentOfTheReply;//回复内容
        @BindView(R.id.tv_reply)
        TextView tvReply;//回复
        @BindView(R.id.commentList)
        CommentListView commentList;//回复的内容

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The implementer carries out the like and reply actions. This adapter only reports which bean
     * and which position were tapped.
     */
    public interface ItemOnClickListener {
        void praiseTheComment(String id);//点赞

        void commentTwoC(BbsPostsViewsBean bean, CommentConfig commentConfig);//评论层数c二

        void commentThreeC(BbsPostsViewsBean bean, CommentConfig commentConfig);//评论层数c三
    }
}
