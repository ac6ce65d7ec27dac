/*
 * Lists GradeLevelsBean entries by name in a popup's RecyclerView through BaseQuickAdapter, which
 * inflates item_popupwindow_recyclerview for each entry and calls convert to fill it.
 */
package com.selritor.fundamental.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selritor.R;
import com.selritor.fundamental.bean.GradeLevelsBean;

import java.util.List;

public class PopupwindowRecyclerviewClassAdapter extends BaseQuickAdapter<GradeLevelsBean, BaseViewHolder> {
private OnItemOnClick mOnItemOnClick;
    public PopupwindowRecyclerviewClassAdapter(List data) {
        super(R.layout.item_popupwindow_recyclerview,data);

    }

    @Override
    protected void convert(BaseViewHolder helper, GradeLevelsBean data) {
        helper.setText(R.id.tv_title,data.name);
        // A tap on ll_item passes the entry's name and id out. setmOnItemOnClick must be called
        // before the first tap, since the listener is used with no null check.
        helper.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               mOnItemOnClick.setItemOnClick(data.name,data.id);
            }
        });

    }

    public interface OnItemOnClick{
        public void setItemOnClick( String name,String id);
    }
    public void setmOnItemOnClick(OnItemOnClick mOnItemOnClick) {
        this.mOnItemOnClick = mOnItemOnClick;
    }
}
