/*
 * Lists grade choices in a BaseQuickAdapter and highlights the one whose adapter position equals
 * the stored position. convert binds only items that are SearchGradesModel.CateViewsBean. For
 * those it writes the name, the highlight colour and a tap that reports the grade id and row to
 * the listener. The caller chooses the selection through setPosition.
 */
package com.selritor.study.practice.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selritor.R;
import com.selritor.mvp.model.SearchGradesModel;
import com.selritor.utils.CommonUtils;

import java.util.List;

public class InvestigationToExploreGradeAdapter extends BaseQuickAdapter {
    private OnItemClickListener mOnItemClickListener;
    /**
     * Selected row index. It starts at 0, so the first row is highlighted until set. setPosition
     * only stores it, so rows already on screen keep their colours until bound again.
     */
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public InvestigationToExploreGradeAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, Object o) {

        if (o instanceof SearchGradesModel.CateViewsBean) {
            final SearchGradesModel.CateViewsBean grades = (SearchGradesModel.CateViewsBean) o;

            baseViewHolder.setText(R.id.tv_grade, CommonUtils.ifNullReplace(grades.getName()));
            baseViewHolder.setOnClickListener(R.id.tv_grade, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when tapped, not when bound, so it reflects where the
                    // row sits at that moment.
                    mOnItemClickListener.onItemClic(grades.getId(), baseViewHolder.getAdapterPosition());
                }
            });

            // blackColor3 marks the selected grade, and every other row gets blackColor7.
            if (getPosition() == baseViewHolder.getAdapterPosition()) {
                baseViewHolder.setTextColor(R.id.tv_grade, mContext.getResources().getColor(R.color.blackColor3));
            } else {
                baseViewHolder.setTextColor(R.id.tv_grade, mContext.getResources().getColor(R.color.blackColor7));
            }
        }
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClic(String id, int position);//ID 年级id
    }
}
