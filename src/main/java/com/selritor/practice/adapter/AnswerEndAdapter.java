/*
 * Renders each answered question of a finished sheet as a numbered circle, red when the item's
 * isRight value is 0 and green for any other value. The list passed in must hold
 * QuestionPlayItemViewsBean items, because convert casts every item to that type.
 */
package com.selritor.practice.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selritor.R;
import com.selritor.mvp.model.TheLastSheetModel;

import java.util.List;

/**
 * 答题结束页面
 */
public class AnswerEndAdapter extends BaseQuickAdapter {


    public AnswerEndAdapter(List data) {
        super(R.layout.item_the_last_sheet, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        TheLastSheetModel.QuestionPlayViewBean.QuestionPlayItemViewsBean entity = (TheLastSheetModel.QuestionPlayViewBean.QuestionPlayItemViewsBean) item;
        // The label is the one-based adapter position, so the first row shows "1" and numbering
        // follows list order rather than any field of the item.
        int myPosition = helper.getAdapterPosition();
        helper.setText(R.id.tv_select, myPosition + 1 + "");

        if (entity.getIsRight() == 0){
            helper.setTextColor(R.id.tv_select,mContext.getResources().getColor(R.color.whiteColor));
            helper.setBackgroundRes(R.id.tv_select, R.drawable.tv_circular_redcolor);
        }else {
            helper.setTextColor(R.id.tv_select,mContext.getResources().getColor(R.color.whiteColor));
            helper.setBackgroundRes(R.id.tv_select, R.drawable.tv_circular_green);
        }

    }
}
