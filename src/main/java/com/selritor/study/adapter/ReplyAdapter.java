/*
 * Binds a list of strings where the row at adapter position 0 is shown as the comment and every
 * later row as a reply, by toggling two layouts inside item_reply.
 */
package com.selritor.study.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selritor.R;

import java.util.List;

public class ReplyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ReplyAdapter(List<String> data) {
        // BaseQuickAdapter inflates item_reply for each row and calls convert with that row's
        // string.
        super(R.layout.item_reply, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        //评论布局
        if (helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.ll_comments, true);
            helper.setVisible(R.id.ll_reply, false);
            helper.setText(R.id.tv_comments_content_item, item);
            //回复布局
        } else {
            helper.setVisible(R.id.ll_comments, false);
            helper.setVisible(R.id.ll_reply, true);
            helper.setText(R.id.tv_be_reply_content, item);
        }
    }
}
