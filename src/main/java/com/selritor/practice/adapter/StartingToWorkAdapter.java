/*
 * Shows the answer options of the current question and highlights the chosen ones. In single mode
 * the option whose adapter position equals mPosition is highlighted. In multi mode the
 * per-position flag in the static isSelected map decides. A tap on an option key is passed to the
 * TvOnItemOnClick callback with the view, key, position and option id.
 */
package com.selritor.practice.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selritor.R;
import com.selritor.mvp.model.StartingToWorkModel;

import java.util.HashMap;
import java.util.List;

/**
 * 简介：开始答题，选项
 */
public class StartingToWorkAdapter extends BaseQuickAdapter {
    /**
     * Static, so every instance shares it and it outlives any one adapter; the keys are adapter
     * positions.
     */
    public static HashMap<Integer,Boolean> isSelected = new HashMap<Integer, Boolean>();
    //判断是单选还是多选, 0多选  1单选
    public static int single = 1;
    public StartingToWorkAdapter(List data) {
        super(R.layout.item_starting_to_work, data);
        // -1 means no option is chosen in single mode, because no adapter position is -1.
        setmPosition(-1);
        init();
    }
    //初始化isSelected的数据
    public void init(){
        // put overwrites the entries for the current positions with false, but it leaves any
        // higher keys left over from an earlier, longer list.
        for(int i=0; i< getItemCount(); i++) {
            isSelected.put(i,false);
        }
    }
    @Override
    protected void convert(final BaseViewHolder helper, Object item) {
        final StartingToWorkModel.QuestionEntityViewBean.QuestionAnswerViewsBean model = (StartingToWorkModel.QuestionEntityViewBean.QuestionAnswerViewsBean) item;
        helper.setText(R.id.tv_select,model.getUniqueKey());
        helper.setText(R.id.tv_content,model.getContent());
        helper.setOnClickListener(R.id.tv_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getAdapterPosition is read at tap time, not bind time, so it reflects moves made
                // since the row was bound.
                mTvOnItemOnClick.onItemOnClick((TextView)helper.getView(R.id.tv_select), model.getUniqueKey(),helper.getAdapterPosition(),model.getId());
            }
        });

        if(single == 1){
            //点击后改变样式
            if(getmPosition() == helper.getAdapterPosition()) {
                // The chosen option is drawn filled blue with white text; the other branch
                // restores the plain style, so recycled rows are reset.
                helper.setTextColor(R.id.tv_select, mContext.getResources().getColor(R.color.whiteColor));
                helper.setBackgroundRes(R.id.tv_select, R.drawable.tv_circular_stroke_white_solid_blue);
            } else {
                helper.setTextColor(R.id.tv_select, mContext.getResources().getColor(R.color.blueColor));
                helper.setBackgroundRes(R.id.tv_select, R.drawable.tv_circular_stroke_blue_solid_white);
            }
        } else {
            // Needs an entry for this position, which init puts for each item present at
            // construction.
            if(isSelected.get(helper.getAdapterPosition())) {
                helper.setTextColor(R.id.tv_select, mContext.getResources().getColor(R.color.whiteColor));
                helper.setBackgroundRes(R.id.tv_select, R.drawable.tv_circular_stroke_white_solid_blue);
            } else {
                helper.setTextColor(R.id.tv_select, mContext.getResources().getColor(R.color.blueColor));
                helper.setBackgroundRes(R.id.tv_select, R.drawable.tv_circular_stroke_blue_solid_white);
            }
        }
    }
    //单选时选中的position
    public int mPosition;
    public int getmPosition() {
        return mPosition;
    }
    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    /**
     * Must be set before any option is tapped, because the click handler calls it directly.
     */
    private TvOnItemOnClick mTvOnItemOnClick;
    public void setmTvOnItemOnClick(TvOnItemOnClick mTvOnItemOnClick) {
        this.mTvOnItemOnClick = mTvOnItemOnClick;
    }

    public interface TvOnItemOnClick{
        void onItemOnClick(TextView textView, String uniqueKey, int position,String mId);
    }
}
