/*
 * Renders one reply as a single line of styled HTML. The nickname is colored, followed either by
 * "回复" and a colored target name or by a colored colon, then the content. Every user-supplied
 * string is HTML-escaped before Html.fromHtml, so markup inside names or content appears as
 * literal text.
 */
package com.selritor.study.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selritor.R;
import com.selritor.entity.CourseCommentsBean;
import com.selritor.utils.MyCommonUtils;

import java.util.List;

public class CourseCommentsReplyAdapter extends BaseQuickAdapter<CourseCommentsBean.ListBean.ReplyCommentListBean, BaseViewHolder> {
    public CourseCommentsReplyAdapter(@Nullable List<CourseCommentsBean.ListBean.ReplyCommentListBean> data) {
        super(R.layout.item_course_comments_reply, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseCommentsBean.ListBean.ReplyCommentListBean item) {
        TextView content = helper.getView(R.id.tv_comments_reply_content);
        String firstPart = "<font color='#00B5BA'>" + escapeText(item.getNickName()) + "</font>";
        String replyUser = item.getReplyName();
        String secondPart;
        if (!MyCommonUtils.isEmptyString(replyUser)) {
            // Removes every "回复" from the target name so the label is not doubled, for example
            // "回复abc" becomes "abc" and is shown as "  回复  abc".
            replyUser = replyUser.replace("回复", "");
            secondPart = "  回复  " + "<font color='#00B5BA'>" + escapeText(replyUser) + "</font> ";
        } else {
            secondPart = "<font color='#00B5BA'>:</font> ";
        }
        String finalString = firstPart + secondPart + escapeText(item.getContent());

        content.setText(Html.fromHtml(finalString));
    }

    private static String escapeText(String text) {
        // String.valueOf turns a null value into the text "null" before it is escaped.
        return TextUtils.htmlEncode(String.valueOf(text));
    }
}
