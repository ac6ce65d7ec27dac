/*
 * Draws the wrong-question answer sheet, one cell per QuestionEntityViewBean. Each cell is
 * labelled with the question's sequence value and is always styled as white text on a red circle.
 */
package com.selritor.practice.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selritor.R;
import com.selritor.mvp.model.WrongTopicAnalysisModel;
import com.selritor.utils.CommonUtils;

import java.util.List;

/**
 * 简介：错题，答题卡
 */
public class WrongTopicThisAdapter extends BaseQuickAdapter {

    public WrongTopicThisAdapter(List data) {
        super(R.layout.item_the_last_sheet, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        WrongTopicAnalysisModel.QuestionEntityViewBean model = (WrongTopicAnalysisModel.QuestionEntityViewBean) item;
        // The label comes from the model's sequence, not from the adapter position, and a null
        // value goes through ifNullReplace.
        helper.setText(R.id.tv_select, CommonUtils.ifNullReplace(model.getQuesitonSeq()));

        // The style does not depend on the item, so every cell looks the same apart from its
        // label.
        helper.setTextColor(R.id.tv_select, mContext.getResources().getColor(R.color.whiteColor));
        helper.setBackgroundRes(R.id.tv_select, R.drawable.tv_circular_redcolor);

    }
}
