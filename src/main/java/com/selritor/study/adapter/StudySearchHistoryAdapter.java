/*
 * Shows search history strings as tappable entries and hands the tapped text to the listener set
 * through setmOnItemOnclickListener.
 */
package com.selritor.study.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selritor.R;

import java.util.List;

/**
 * 搜索历史
 */

public class StudySearchHistoryAdapter extends BaseQuickAdapter {


    private OnItemOnclickListener mOnItemOnclickListener;


    public void setmOnItemOnclickListener(OnItemOnclickListener mOnItemOnclickListener) {
        this.mOnItemOnclickListener = mOnItemOnclickListener;
    }




    public StudySearchHistoryAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

        // Only the row at adapter position 0 shows tv_left; every other row hides it again,
        // because views are recycled.
        if (helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.tv_left, true);
        } else {
            helper.setVisible(R.id.tv_left, false);

        }

        helper.setText(R.id.tv_history, item.toString());
        helper.setOnClickListener(R.id.tv_history, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the same item.toString() text that is shown in tv_history.
                mOnItemOnclickListener.onItemClick(item.toString());
            }
        });


    }


    public interface OnItemOnclickListener {
        void onItemClick(String item);
    }


}
