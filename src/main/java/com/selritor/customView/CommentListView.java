/*
 * Builds one TextView per reply on every setDatas call, with names tinted and the rest in the body
 * colour. The click listener is read when a line is tapped, so it can be set before or after the
 * data.
 */
package com.selritor.customView;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selritor.entity.BbsPostsViewsBean;

import java.util.List;

/**
 * Replies under a comment, one line each ("name 回复 toName: content", or "name: content"
 * without a target). Child i is the line of reply i; tapping it reports i.
 */
public class CommentListView extends LinearLayout {

    private static final int NAME_COLOR = Color.parseColor("#576B95");
    private static final int TEXT_COLOR = Color.parseColor("#333333");

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int commentPosition);
    }

    public CommentListView(Context context) {
        this(context, null);
    }

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the replies and rebuilds the lines; null clears the view.
     */
    public void setDatas(List<BbsPostsViewsBean> list) {
        // Old lines go first, so repeated calls never stack, and a null or empty list leaves the
        // view empty.
        removeAllViews();
        for (int i = 0; list != null && i < list.size(); i++) {
            addView(createItem(i, list.get(i)), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private View createItem(final int position, BbsPostsViewsBean bean) {
        TextView textView = new TextView(getContext());
        // 3 dp converted to pixels for the current screen, added above and below each line.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        textView.setPadding(0, padding, 0, padding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(TEXT_COLOR);

        // textOf turns null fields into empty strings, so a missing name still leaves an empty
        // tinted span followed by the separator and content.
        String name = textOf(bean.getNickName());
        String toName = textOf(bean.getToNickName());
        SpannableStringBuilder builder = new SpannableStringBuilder();
        appendName(builder, name);
        // The reply part is added only when toName has text. For example, "A", "B", "hi" gives "A
        // 回复 B: hi" with A and B tinted, while an empty toName gives "A: hi".
        if (!TextUtils.isEmpty(toName)) {
            builder.append(" 回复 ");
            appendName(builder, toName);
        }
        builder.append(": ");
        builder.append(textOf(bean.getContent()));
        textView.setText(builder);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reports the index captured for this line, which is its place in the last
                    // list given to setDatas.
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        return textView;
    }

    private static void appendName(SpannableStringBuilder builder, String name) {
        int start = builder.length();
        builder.append(name);
        // EXCLUSIVE_EXCLUSIVE keeps text appended later, such as ": ", from taking on the name
        // colour.
        builder.setSpan(new ForegroundColorSpan(NAME_COLOR), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private static String textOf(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
