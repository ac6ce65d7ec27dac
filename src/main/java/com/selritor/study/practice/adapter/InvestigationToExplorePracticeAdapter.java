/*
 * Lists project choices from SearchProjectModel.CateViewsBean items and marks the one whose
 * adapter position matches the stored position. convert sets the title, the selected or unselected
 * colours and a tap on ll_item that reports only the row position. The caller then decides whether
 * to store that index through setPosition.
 */
package com.selritor.study.practice.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selritor.R;
import com.selritor.mvp.model.SearchProjectModel;
import com.selritor.utils.CommonUtils;

import java.util.List;

public class InvestigationToExplorePracticeAdapter extends BaseQuickAdapter<SearchProjectModel.CateViewsBean, BaseViewHolder> {

    private OnItemOnClickLisenter mOnItemOnClickLisenter;
    /**
     * Starts at 0, so the first project is marked until another index is stored. Storing it
     * redraws no row by itself.
     */
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public InvestigationToExplorePracticeAdapter(List<SearchProjectModel.CateViewsBean> data) {
        super(R.layout.item_investigation_to_explore_practice, data);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, SearchProjectModel.CateViewsBean o) {

        // A null item fails the instanceof test and shows an empty title instead of calling
        // getName on null.
        baseViewHolder.setText(R.id.tv_title, o instanceof SearchProjectModel.CateViewsBean ? CommonUtils.ifNullReplace(o.getName()) : "");

        // The selected row gets blueColor2 for its title and for the R.id.view background. Other
        // rows get blackColor3 text and a whiteColor background, and both branches set both so a
        // reused holder loses the old mark.
        if (getPosition() == baseViewHolder.getAdapterPosition()) {
            baseViewHolder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.blueColor2));
            baseViewHolder.getView(R.id.view).setBackgroundResource(R.color.blueColor2);
        } else {
            baseViewHolder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.blackColor3));
            baseViewHolder.getView(R.id.view).setBackgroundResource(R.color.whiteColor);
        }

        baseViewHolder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at tap time, so a row moved since binding reports its current index.
                mOnItemOnClickLisenter.OnItemOnClick(baseViewHolder.getAdapterPosition());
            }
        });
    }

    public void setmOnItemOnClickLisenter(OnItemOnClickLisenter mOnItemOnClickLisenter) {
        this.mOnItemOnClickLisenter = mOnItemOnClickLisenter;
    }

    public interface OnItemOnClickLisenter {
        void OnItemOnClick(int position);//position 切换的项目position
    }
}
