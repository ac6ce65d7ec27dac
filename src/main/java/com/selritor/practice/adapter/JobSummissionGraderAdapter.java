/*
 * Shows grade names in a list and highlights the row whose adapter position equals the stored
 * position, which starts at 0. A tap reports the row position and grade to the registered
 * listener. The highlight changes only when setPosition is called and the rows are bound again.
 */
package com.selritor.practice.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selritor.R;
import com.selritor.mvp.model.JobSubmissionGradeModel;

import java.util.List;

public class JobSummissionGraderAdapter extends BaseQuickAdapter {


    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    private int position;

    public JobSummissionGraderAdapter(List data) {
        super(R.layout.item_job_summisson_grader, data);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, Object item) {
        // The adapter uses the raw type, so every data item must be a GradeViewsBean or this cast
        // throws ClassCastException.
        final JobSubmissionGradeModel.GradeViewsBean model= (JobSubmissionGradeModel.GradeViewsBean) item;
        baseViewHolder.setText(R.id.tv_title,model.getGrade());

        if (getPosition() == baseViewHolder.getAdapterPosition()) {
            baseViewHolder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.blueColor2));
            baseViewHolder.getView(R.id.view).setBackgroundResource(R.color.blueColor2);
        } else {
            baseViewHolder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.blackColor3));
            baseViewHolder.getView(R.id.view).setBackgroundResource(R.color.whiteColor);

        }

        baseViewHolder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the row is tapped. The listener must be set through
                // setmOnItemOnClickLisenter before any tap.
                mOnItemOnClickLisenter.OnItemOnClick(baseViewHolder.getAdapterPosition(),model.getGrade());

            }
        });
    }

    private OnItemOnClickLisenter mOnItemOnClickLisenter;

    public void setmOnItemOnClickLisenter(OnItemOnClickLisenter mOnItemOnClickLisenter) {
        this.mOnItemOnClickLisenter = mOnItemOnClickLisenter;
    }

    public interface OnItemOnClickLisenter{

        void OnItemOnClick(int position,String grade);
    }

}
