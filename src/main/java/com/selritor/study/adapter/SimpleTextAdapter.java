/*
 * Shows each string as a centered row of black 14sp text in the item_comment layout, at least 40dp
 * tall.
 */
package com.selritor.study.adapter;

import android.support.annotation.Nullable;
import android.view.Gravity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selritor.R;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 评论
 */

public class SimpleTextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SimpleTextAdapter(@Nullable List<String> data) {
        super(R.layout.item_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView view = helper.getView(R.id.commentTv);
        view.setText(item);
        // Color and size are set on every bind, overriding whatever the layout defines.
        view.setTextColor(mContext.getResources().getColor(R.color.black));
        view.setTextSize(14.0f);
        // UIUtil.dip2px converts 40dp into pixels for the current screen density.
        view.setMinHeight(UIUtil.dip2px(mContext, 40.0));
        view.setGravity(Gravity.CENTER);
    }
}
