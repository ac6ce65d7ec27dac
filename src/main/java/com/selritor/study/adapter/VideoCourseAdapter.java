/*
 * Shows a course's videos as RecyclerView rows, each with a sequence number, the video name and an
 * optional free-trial label, and passes row taps to a listener supplied from outside.
 * onCreateViewHolder inflates one row layout for every view type, and ViewHolder fills its fields
 * through ButterKnife. onBindMyViewHolder, the BaseListAdapter hook, fills one row from one
 * VideoViewsBean and attaches the click handler. The listener is read from its field only when a
 * row is tapped.
 */
package com.selritor.study.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritor.R;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.mvp.model.CourseDetailsModel;
import com.selritor.utils.ApplicationUtil;
import com.selritor.utils.Logger;

public class VideoCourseAdapter extends BaseListAdapter<CourseDetailsModel.VideoViewsBean, VideoCourseAdapter.ViewHolder> {

    public VideoCourseAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindMyViewHolder(final ViewHolder holder, final CourseDetailsModel.VideoViewsBean entity, final int position) {
        Logger.e("getItemCount=" + getItemCount());
        // With exactly one item the number is left blank. Otherwise positions count from 1, so
        // position 0 shows "1、" and position 4 shows "5、".
        if (getItemCount() == 1) {
            holder.tvNumber.setText("");
        } else {
            holder.tvNumber.setText((position + 1) + "、");
        }
        holder.tvTitle.setText(entity.getVideoName());
        // The label is shown only when isFree equals "1" and ApplicationUtil.isBuy is false. Every
        // other case sets an empty string so that a recycled row does not keep a label from an
        // earlier bind.
        if (entity.getIsFree().equals("1")) {
            if (!ApplicationUtil.isBuy) {
                holder.tvStudy.setText("免费试学");
            } else {
                holder.tvStudy.setText("");
            }
        } else {
            holder.tvStudy.setText("");
        }
        // The handler captures the position and entity from this bind, so a tap reports the values
        // from the most recent bind of this row, in the order the interface declares them.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemOnClickListener.onItemListener(position, entity.getVideoName(), entity.getVideoAddress(), entity.getVideoLength(), entity.getVideoLengthSecond(), entity.getIsFree(), entity.getId());
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to parent itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_video_course, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_study)
        TextView tvStudy;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields below from the inflated row, using
            // VideoCourseAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Stays null until setmOnItemOnClickListener is called.
     */
    private OnItemOnClickListener mOnItemOnClickListener;


    public interface OnItemOnClickListener {
        /**
         * Receives the tapped row's position, then the entity's name, address, length, length in
         * seconds, isFree flag and id.
         */
        void onItemListener(int position, String videoName, String videoAddress, String videoLength, String videoLengthSecond, String isFree, String id);
    }

    public void setmOnItemOnClickListener(OnItemOnClickListener mOnItemOnClickListener) {
        this.mOnItemOnClickListener = mOnItemOnClickListener;
    }

}
