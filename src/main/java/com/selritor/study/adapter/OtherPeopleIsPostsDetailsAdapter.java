/*
 * Lists comment rows for a post detail screen. onCreateViewHolder inflates
 * item_comment_on_news_details, and onBindMyViewHolder wires each row's reply text to the listener
 * set through setmOnCommentsListener. The listener receives the row's position as a decimal
 * string; the fourth row, for example, reports "3".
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

import com.selritor.R;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.utils.view.CircleImageView;

import java.util.List;

public class OtherPeopleIsPostsDetailsAdapter extends BaseListAdapter<String,
        OtherPeopleIsPostsDetailsAdapter.ViewHolder> {

    /**
     * Must be set before the list is shown, because the reply click calls it without a null check.
     */
    private OnCommentsListener mOnCommentsListener;
    private OnReplyListener mOnReplyListener;

    public interface OnCommentsListener {
        /**
         * In the binding shown, id is the tapped row's position turned into text.
         */
        void tvCommentsListener(String id);
    }

    public void setmOnCommentsListener(OnCommentsListener onCommentsListener) {
        this.mOnCommentsListener = onCommentsListener;
    }

    private ReplyAdapter mAdapter;

    public interface OnReplyListener {
        void replyListener(String groupId, String comment);
    }

    public void setmOnReplyListener(OnReplyListener onReplyListener) {
        this.mOnReplyListener = onReplyListener;
    }

    private List<String> replyList;

    public OtherPeopleIsPostsDetailsAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindMyViewHolder(ViewHolder holder, String bean, int position) {

        holder.bind();
        // Setting the listener on every bind stops a recycled holder from reporting the position
        // of the row it showed before. The captured position is the value at bind time, so a row
        // that moves without being rebound still reports its old index.
        holder.tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnCommentsListener.tvCommentsListener(""+position);
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_comment_on_news_details, parent, false);
        return new ViewHolder(view);
    }

    /**
     * An inner (non-static) class, so each holder keeps a reference to its adapter. ButterKnife
     * fills its fields through OtherPeopleIsPostsDetailsAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mCircleImageView)
        CircleImageView mCircleImageView;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_floor)
        TextView tvFloor;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.img_praise)
        ImageView imgPraise;
        @BindView(R.id.tv_praise_number)
        TextView tvPraiseNumber;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.ll_content_of_the_reply)
        LinearLayout llContentOfTheReply;
        @BindView(R.id.tv_reply)
        TextView tvReply;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        public void bind() {

        }
    }
}
