/*
 * Adapts a list of String items into rows inflated from item_comment_on_news_details. Each row's
 * views are bound by ButterKnife when the holder is created. Binding a position hands the work to
 * the holder's own bind(). The String entity and position are not passed through. The adapter's
 * mContext is inherited from BaseListAdapter.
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

/*
查看主体
* */
public class CommentOnNewsDetailsAdapter extends BaseListAdapter<String, CommentOnNewsDetailsAdapter.ViewHolder> {
    private ReplyAdapter mAdapter;
    private List<String> replyList;

    public CommentOnNewsDetailsAdapter(Context context) {
        super(context);
    }



    @Override
    protected void onBindMyViewHolder(ViewHolder holder, String entity, int position) {
        holder.bind();


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent for layout params but not attached, since the
        // RecyclerView adds it itself.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_comment_on_news_details, parent, false);

        return new ViewHolder(inflate);
    }


    /**
     * This is a non-static inner class, so each holder keeps a reference to its adapter and could
     * read the adapter's fields.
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
