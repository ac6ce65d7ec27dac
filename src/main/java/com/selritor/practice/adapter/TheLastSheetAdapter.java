/*
 * Draws the answer sheet as one numbered circle per StartingToWorkSelectModel. A circle is filled
 * blue with white text when the question is answered. Otherwise it is white with a blue stroke.
 */
package com.selritor.practice.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selritor.R;
import com.selritor.mvp.model.StartingToWorkSelectModel;

import java.util.List;

/**
 * 简介：最后一页，答题卡
 */
public class TheLastSheetAdapter extends BaseQuickAdapter {

    public TheLastSheetAdapter(List data) {
        super(R.layout.item_the_last_sheet, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        StartingToWorkSelectModel selectmodel = (StartingToWorkSelectModel) item;
        // The label is the adapter position plus one, not a model field, so the first cell shows
        // "1".
        helper.setText(R.id.tv_select, (helper.getAdapterPosition()+1)+"");

        // Both branches set colour and background, so a recycled cell never keeps the other style.
        if(selectmodel.isAnswer()) {
            helper.setTextColor(R.id.tv_select, mContext.getResources().getColor(R.color.whiteColor));
            helper.setBackgroundRes(R.id.tv_select, R.drawable.tv_circular_stroke_white_solid_blue);
        } else {
            helper.setTextColor(R.id.tv_select, mContext.getResources().getColor(R.color.blueColor));
            helper.setBackgroundRes(R.id.tv_select, R.drawable.tv_circular_stroke_blue_solid_white);
        }
    }
}
