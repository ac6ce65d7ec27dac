/*
 * Shows course comments. Each row has a head image, a nickname, a time, the content and a nested
 * list of replies. A row that is not flagged as loaded-more and has more than two replies shows
 * only the first two, together with a load-more button. Otherwise the row shows every reply and
 * hides the button. Taps on a reply are forwarded with the reply's position and its parent
 * comment. The reply, praise and load-more buttons are registered as child clicks for whoever
 * listens on this adapter.
 */
package com.selritor.study.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selritor.R;
import com.selritor.entity.CourseCommentsBean;
import com.selritor.utils.GlideImageLoader;
import com.selritor.utils.MyCommonUtils;
import com.selritor.utils.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CourseCommentsAdapter extends BaseQuickAdapter<CourseCommentsBean.ListBean, BaseViewHolder> {

    private CourseCommentsReplyAdapter mReplyAdapter;
    private IDialogItemClickCallback replyItemClickListener;
    private RecyclerView replyRv;


    public CourseCommentsAdapter(@Nullable List<CourseCommentsBean.ListBean> data) {
        super(R.layout.item_course_comments, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseCommentsBean.ListBean itemDate) {
        // The head image is loaded only for a non-empty URL.
        CircleImageView userHead = helper.getView(R.id.iv_item_comments_userHead);
        if (!MyCommonUtils.isEmptyString(itemDate.getHeadImage()))
            GlideImageLoader.loadImage(mContext, itemDate.getHeadImage(), userHead);
        helper.setText(R.id.tv_item_comments_useName, itemDate.getNickName());
        // The creation time is shown exactly as the bean provides it, without formatting.
        helper.setText(R.id.tv_item_comments_releaseTime, itemDate.getCreteTime());
        helper.setText(R.id.tv_item_comments_content, itemDate.getContent());

        if (itemDate.getReplyCommentList() != null) {
            List<CourseCommentsBean.ListBean.ReplyCommentListBean> replyList = new ArrayList<>();
            // Collapsed view shows only the first two replies
            if (!itemDate.isLoadMore() && itemDate.getReplyCommentList().size() > 2) {
                for (int i = 0; i < itemDate.getReplyCommentList().size(); i++) {
                    if (i == 0 || i == 1) {
                        // listAddAvoidNull is used to add each of the first two replies.
                        MyCommonUtils.listAddAvoidNull(replyList, itemDate.getReplyCommentList().get(i));
                    }
                }
                helper.setVisible(R.id.tv_item_comments_reply_loadMore, true);
            } else {
                helper.setVisible(R.id.tv_item_comments_reply_loadMore, false);
                // Copies the whole reply list, used both for expanded rows and for rows with two
                // or fewer replies.
                MyCommonUtils.listAddAllAvoidNPE(replyList, itemDate.getReplyCommentList());
            }

            // A new reply adapter and layout manager are built on every bind. The two fields
            // therefore refer only to the most recently bound row.
            mReplyAdapter = new CourseCommentsReplyAdapter(replyList);
            replyRv = helper.getView(R.id.rv_item_comments_reply);
            replyRv.setLayoutManager(new LinearLayoutManager(mContext));
            replyRv.setAdapter(mReplyAdapter);
            // The forwarded position indexes the displayed sub-list, so in a collapsed row it is 0
            // or 1. A listener set after a row is bound reaches only rows bound later.
            if (replyItemClickListener != null)
                mReplyAdapter.setOnItemClickListener((adapter, view, position) -> replyItemClickListener.onItemClick(position, itemDate));
        }

        // These ids are passed to BaseQuickAdapter's child-click mechanism.
        helper.addOnClickListener(R.id.tv_item_comments_replyBtn);
        helper.addOnClickListener(R.id.tv_item_comments_praiseBtn);
        helper.addOnClickListener(R.id.tv_item_comments_reply_loadMore);
    }

    public void setReplyItemClickListener(IDialogItemClickCallback replyItemClickListener) {
        this.replyItemClickListener = replyItemClickListener;
    }


}
