/*
 * Fills item_popupwindow_recyclerview rows with LaborTechnologyTopItemModel entries. Each row's
 * tv_title shows getValues(). Tapping the row hands both the text and its id to the listener set
 * through setmOnItemOnClick.
 */
package com.selritor.study.labor.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selritor.R;
import com.selritor.mvp.model.LaborTechnologyTopItemModel;

import java.util.List;

public class PopupwindowRecyclerviewLaborAdapter extends BaseQuickAdapter {
    private OnItemOnClick mOnItemOnClick;

    public PopupwindowRecyclerviewLaborAdapter(List list) {
        super(R.layout.item_popupwindow_recyclerview, list);
    }

    public interface OnItemOnClick {
        void setItemOnClick(String txt, String id);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        //设置控件数据
        LaborTechnologyTopItemModel model = ((LaborTechnologyTopItemModel) item);
        helper.setText(R.id.tv_title, model.getValues());
        helper.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row's own model is captured here, so the pair sent belongs to the tapped
                // row. The listener must be registered before any tap.
                mOnItemOnClick.setItemOnClick(model.getValues(), model.getValuesId());
            }
        });
    }

    public void setmOnItemOnClick(OnItemOnClick mOnItemOnClick) {
        this.mOnItemOnClick = mOnItemOnClick;
    }
}
