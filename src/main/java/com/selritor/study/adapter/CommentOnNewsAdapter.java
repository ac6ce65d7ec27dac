/*
 * Shows a list of reply notifications. Each row gives the replier's nickname, the time, the reply
 * text, the topic subject and an unread marker. Tapping a row posts the item id to the
 * commentMsgUpdate URL. Only when that post succeeds does the row hide its marker and open the
 * topic details screen with the topic id. mContext is inherited from BaseListAdapter, and
 * ButterKnife fills the ViewHolder's views when the holder is created.
 */
package com.selritor.study.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritor.R;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.model.CommentOnNewsModel;
import com.selritor.mvp.net.Url;
import com.selritor.study.practice.activity.InvestigationToExploreDetailsActivity;
import com.selritor.utils.CommonUtils;
import com.selritor.utils.DateUtils;
import com.selritor.utils.MyHttpUtil;

/*
评论内容
* */
public class CommentOnNewsAdapter extends BaseListAdapter<CommentOnNewsModel.TopicLogViewsBean, CommentOnNewsAdapter.ViewHolder> {


    public CommentOnNewsAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindMyViewHolder(ViewHolder holder, CommentOnNewsModel.TopicLogViewsBean entity, int position) {

        holder.tvTitle.setText(CommonUtils.ifNullReplace(entity.getToNickName()));
        // Formats the timestamp without a year, as month-day hour:minute, for example 03-07 14:05.
        holder.tvTime.setText(DateUtils.getDateToDateFormatString(entity.getCreateTime(), "MM-dd HH:mm"));
        holder.tvReplyContent.setText("回复 我：" + CommonUtils.ifNullReplace(entity.getReply()));
        holder.tvReplyToTopicsContent.setText("回复主题：" + CommonUtils.ifNullReplace(entity.getSubject()));
        // The marker is hidden only when isSee is exactly the string "0". Any other value,
        // including null, shows it.
        holder.tvMessage.setVisibility("0".equals(entity.getIsSee()) ? View.GONE : View.VISIBLE);


        // The listener is replaced on every bind, so a recycled holder always acts on the entity
        // it currently shows. The captured holder and entity are the ones from this bind.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MyHttpUtil.getInstance().url(Url.commentMsgUpdate)
                        .add("id", entity.getId())
                        .doPost(new MyHttpUtil.AfterCallback() {
                            @Override
                            public void onSuccess(NormalModel means) {

                                // Runs only after the server accepts the update. The marker is
                                // hidden locally without rebinding, and then the details screen
                                // opens for the entity's topicId under the extra key "id".
                                holder.tvMessage.setVisibility(View.GONE);
                                Intent intent = new Intent(mContext, InvestigationToExploreDetailsActivity.class);
                                intent.putExtra("id", entity.getTopicId());
                                mContext.startActivity(intent);
                            }

                            // The error callback does nothing. A failed update leaves the marker
                            // visible and opens no screen.
                            @Override
                            public void onErrorHint(SpecialModel means) {

                            }
                        });
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_comment_on_news, parent, false);


        return new ViewHolder(inflate);
    }

    /**
     * The fields are package-private so the generated binding class in the same package can assign
     * them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_reply_content)
        TextView tvReplyContent;
        @BindView(R.id.tv_reply_to_topics)
        TextView tvReplyToTopics;
        @BindView(R.id.tv_reply_to_topics_content)
        TextView tvReplyToTopicsContent;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.tv_message)
        TextView tvMessage;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
