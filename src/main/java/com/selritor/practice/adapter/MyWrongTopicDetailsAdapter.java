/*
 * Renders a question's answer options in item_starting_to_work, showing each option's key and text
 * and marking the correct ones. convert casts every item to QuestionAnswerViewsBean, so the list
 * passed in must hold only that type.
 */
package com.selritor.practice.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selritor.R;
import com.selritor.mvp.model.StartingToWorkModel;

import java.util.List;

/**
 * 简介：个人练习 -- 规格标题
 */
public class MyWrongTopicDetailsAdapter extends BaseQuickAdapter {

    public MyWrongTopicDetailsAdapter(List data) {
        super(R.layout.item_starting_to_work, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        StartingToWorkModel.QuestionEntityViewBean.QuestionAnswerViewsBean entity = (StartingToWorkModel.QuestionEntityViewBean.QuestionAnswerViewsBean) item;
        helper.setText(R.id.tv_select,entity.getUniqueKey());
        helper.setText(R.id.tv_content,entity.getContent());
        // isAnswer 1 gives white text on a green circle; any other value gives blue text on a
        // white circle with a blue stroke. Both branches set both colour and background, so a
        // recycled row never keeps the other state.
        if(entity.getIsAnswer() == 1){
            helper.setTextColor(R.id.tv_select, mContext.getResources().getColor(R.color.whiteColor));
            helper.setBackgroundRes(R.id.tv_select, R.drawable.tv_circular_green);
        } else{
            helper.setTextColor(R.id.tv_select, mContext.getResources().getColor(R.color.blueColor));
            helper.setBackgroundRes(R.id.tv_select, R.drawable.tv_circular_stroke_blue_solid_white);
        }

    }

    public void setmOnClickItemListener(OnClickItemListener mOnClickItemListener) {
        this.mOnClickItemListener = mOnClickItemListener;
    }

    private OnClickItemListener mOnClickItemListener;

    /**
     * The callback receives the position of the clicked option.
     */
    public interface  OnClickItemListener{
        void onItemClick(int position);
    }
}
