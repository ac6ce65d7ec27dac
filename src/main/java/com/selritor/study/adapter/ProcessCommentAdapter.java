/*
 * Shows a list of comments in a RecyclerView, one row per Comment, in list order. getItemCount and
 * onBindViewHolder both read the same list passed to the constructor, so a change in its size must
 * be followed by a notify call. Each row loads the avatar through Glide with a circular crop,
 * shows the name, a shortened creation time and the text, and hides its divider on the last row.
 */
package com.selritor.study.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.selritor.R;
import com.selritor.study.adapter.process.Comment;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ProcessCommentAdapter extends RecyclerView.Adapter<ProcessCommentAdapter.CommentViewHolder>{
    private Context context;
    private List<Comment> commentList;

    public ProcessCommentAdapter(Context context, List<Comment> commentList){
        this.context = context;
        this.commentList = commentList;
    }

    @NonNull
    @NotNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        return new CommentViewHolder(LayoutInflater.from(context).inflate(R.layout.item_process_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull CommentViewHolder holder, int position) {
        Comment comment = commentList.get(position);
        Glide.with(context).load(comment.getProfile()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.userIcon);
        holder.userName.setText(comment.getNickName());
        // Only the text before the first space of the creation time is shown: for "X Y" the row
        // shows "X", and a value with no space is shown whole.
        String[] data = comment.getCreateTime().split(" ");
        holder.commentTime.setText(data[0]);
        holder.commentContent.setText(comment.getContent());
        // The divider is hidden only on the last row. The else branch turns it back on because a
        // recycled holder may have been the last row before.
        if (position == commentList.size() - 1){
            holder.bottomLine.setVisibility(View.GONE);
        } else {
            holder.bottomLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return commentList.size();
    }

    /**
     * Looks up the row's five views once, so each bind does not search the layout again.
     */
    static class CommentViewHolder extends RecyclerView.ViewHolder {
        private final ImageView userIcon;
        private final TextView userName;
        private final TextView commentTime;
        private final TextView commentContent;
        private final View bottomLine;

        public CommentViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            userIcon = itemView.findViewById(R.id.userIcon);
            userName = itemView.findViewById(R.id.userName);
            commentTime = itemView.findViewById(R.id.commentTime);
            commentContent = itemView.findViewById(R.id.commentContent);
            bottomLine = itemView.findViewById(R.id.bottomLine);
        }
    }
}
