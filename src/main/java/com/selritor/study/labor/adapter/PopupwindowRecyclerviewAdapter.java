/*
 * Shows an untyped list with BaseQuickAdapter using the layout passed to the constructor. convert
 * sets no text, so row content comes only from that layout. Tapping a row's ll_item passes the
 * item's toString() to the listener set through setmOnItemOnClick.
 */
package com.selritor.study.labor.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selritor.R;

import java.util.List;

public class PopupwindowRecyclerviewAdapter extends BaseQuickAdapter {
    private OnItemOnClick mOnItemOnClick;

    public PopupwindowRecyclerviewAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    public interface OnItemOnClick {
        void setItemOnClick(String txt);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        helper.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is captured per bind, so the string sent matches the row that was
                // tapped. The listener must be set before any tap.
                mOnItemOnClick.setItemOnClick(item.toString());
            }
        });
    }

    public void setmOnItemOnClick(OnItemOnClick mOnItemOnClick) {
        this.mOnItemOnClick = mOnItemOnClick;
    }
}
