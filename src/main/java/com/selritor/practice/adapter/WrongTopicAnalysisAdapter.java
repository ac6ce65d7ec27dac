/*
 * Shows a wrong question's options, marking the user's picks in red and the correct answers in
 * green. The picked option ids are read from WrongTopicAnalysisActivity.strarray, a static array
 * shared with that activity. When that array is null, only the correct-answer styling applies. A
 * tap on a row passes its adapter position to the registered listener.
 */
package com.selritor.practice.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selritor.R;
import com.selritor.mvp.model.WrongTopicAnalysisModel;
import com.selritor.practice.activity.WrongTopicAnalysisActivity;
import com.selritor.utils.Logger;

import java.util.List;

/**
 * 简介：错题，具体标题 (adapter)
 */
public class WrongTopicAnalysisAdapter extends BaseQuickAdapter {

    public WrongTopicAnalysisAdapter(List data) {
        super(R.layout.item_starting_to_work, data);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, Object item) {

        WrongTopicAnalysisModel.QuestionEntityViewBean.QuestionAnswerViewsBean Bean =
                (WrongTopicAnalysisModel.QuestionEntityViewBean.QuestionAnswerViewsBean) item;


        baseViewHolder.setText(R.id.tv_select, Bean.getUniqueKey());
        baseViewHolder.setText(R.id.tv_content, Bean.getContent());
        if (WrongTopicAnalysisActivity.strarray != null) {
            // Each picked id is compared in turn: a match styles the option red and stops the
            // loop, and each non-match reapplies the green or plain style. The result is red if
            // any id matches, and otherwise depends on isAnswer. For example, with picks {"a","b"}
            // and option id "b", the first pass applies plain or green and the second turns it
            // red.
            for (int i = 0; i < WrongTopicAnalysisActivity.strarray.length; i++) {
                String answerArray = WrongTopicAnalysisActivity.strarray[i];

                Logger.e("id=" + answerArray);
                //给选中的题标记为红色，则为错误题目
                if (Bean.getId().equals(answerArray)) {
                    baseViewHolder.setTextColor(R.id.tv_select, mContext.getResources().getColor(R.color.whiteColor));
                    baseViewHolder.setBackgroundRes(R.id.tv_select, R.drawable.tv_circular_redcolor);
                    break;

                } else {
                    //给正确答案答案标记为绿色
                    if (Bean.getIsAnswer()==1){
                        baseViewHolder.setTextColor(R.id.tv_select, mContext.getResources().getColor(R.color.whiteColor));
                        baseViewHolder.setBackgroundRes(R.id.tv_select, R.drawable.tv_circular_green);
                    } else {
                        baseViewHolder.setTextColor(R.id.tv_select, mContext.getResources().getColor(R.color.blueColor));
                        baseViewHolder.setBackgroundRes(R.id.tv_select, R.drawable.tv_circular_stroke_blue_solid_white);
                    }

                }
            }
        } else {
            //给正确答案答案标记为绿色
            if (Bean.getIsAnswer()==1){
                baseViewHolder.setTextColor(R.id.tv_select, mContext.getResources().getColor(R.color.whiteColor));
                baseViewHolder.setBackgroundRes(R.id.tv_select, R.drawable.tv_circular_green);
            } else {
                baseViewHolder.setTextColor(R.id.tv_select, mContext.getResources().getColor(R.color.blueColor));
                baseViewHolder.setBackgroundRes(R.id.tv_select, R.drawable.tv_circular_stroke_blue_solid_white);
            }

        }

        // The position is read when the tap happens, so it stays correct after the rows are
        // reordered.
        baseViewHolder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickItemListener.onItemListener(baseViewHolder.getAdapterPosition());
            }
        });
    }


    /**
     * Must be called before any row is tapped, because the click handler calls the listener
     * directly.
     */
    public void setmOnClickItemLisetener(OnClickItemListener mOnClickItemListener) {
        this.mOnClickItemListener = mOnClickItemListener;
    }

    private OnClickItemListener mOnClickItemListener;

    public interface OnClickItemListener{
        void onItemListener(int position);
    }

}
