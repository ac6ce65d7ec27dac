/*
 * Fills item_popupwindow_recyclerview rows with CourseSubjectListBean entries. Each row shows
 * getName(), and a tap passes the name together with getId() to the listener set through
 * setmOnItemOnClick.
 */
package com.selritor.study.labor.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selritor.R;
import com.selritor.mvp.model.CourseSubjectListBean;

import java.util.List;

public class PopupwindowRecyclerviewLaborAdapterNew extends BaseQuickAdapter {
    private OnItemOnClick mOnItemOnClick;

    public PopupwindowRecyclerviewLaborAdapterNew(List list) {
        super(R.layout.item_popupwindow_recyclerview, list);
    }

    public interface OnItemOnClick {
        void setItemOnClick(String txt, String id);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        //设置控件数据
        CourseSubjectListBean model = ((CourseSubjectListBean) item);
        helper.setText(R.id.tv_title, model.getName());
        helper.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The captured model is the tapped row's own. The callback is called without a
                // null check, so it must be set first.
                mOnItemOnClick.setItemOnClick(model.getName(), model.getId());
            }
        });
    }

    public void setmOnItemOnClick(OnItemOnClick mOnItemOnClick) {
        this.mOnItemOnClick = mOnItemOnClick;
    }
}
