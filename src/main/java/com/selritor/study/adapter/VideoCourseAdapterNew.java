/*
 * Shows a course's videos from CourseDetailBean.VideoListBean as numbered RecyclerView rows with
 * an optional free-trial label, and passes taps to an external listener. onCreateViewHolder
 * inflates the shared row layout. onBindMyViewHolder sets the texts and a click lambda for each
 * entity. ViewHolder gets its views through ButterKnife.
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
import com.selritor.mvp.model.CourseDetailBean;
import com.selritor.utils.ApplicationUtil;
import com.selritor.utils.Logger;

public class VideoCourseAdapterNew extends BaseListAdapter<CourseDetailBean.VideoListBean, VideoCourseAdapterNew.ViewHolder> {

    public VideoCourseAdapterNew(Context context) {
        super(context);
    }

    @Override
    protected void onBindMyViewHolder(final ViewHolder holder, final CourseDetailBean.VideoListBean entity, final int position) {
        Logger.e("getItemCount=" + getItemCount());
        // A list with a single item gets no number. Longer lists show position plus one, so index
        // 2 displays "3、".
        if (getItemCount() == 1) {
            holder.tvNumber.setText("");
        } else {
            holder.tvNumber.setText((position + 1) + "、");
        }
        holder.tvTitle.setText(entity.getVideoName());
        // isFree "1" shows the free-trial text only while ApplicationUtil.isBuy is false. All
        // other paths clear the text so that a reused row does not keep an old label.
        if (entity.getIsFree().equals("1")) {
            if (!ApplicationUtil.isBuy) {
                holder.tvStudy.setText("免费试学");
            } else {
                holder.tvStudy.setText("");
            }
        } else {
            holder.tvStudy.setText("");
        }
        // The entity's getUrl, getMinutes and getSeconds fill the interface's videoAddress,
        // videoLength and videoLengthSecond parameters. The position and entity are captured at
        // bind time.
        holder.llItem.setOnClickListener((view) -> mOnItemOnClickListener.onItemListener(position, entity.getVideoName(), entity.getUrl(), entity.getMinutes(), entity.getSeconds(), entity.getIsFree(), entity.getId()));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false keeps the inflated row detached so that the RecyclerView can add it.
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
            // Fills the annotated fields through VideoCourseAdapterNew$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Null until setmOnItemOnClickListener assigns it.
     */
    private OnItemOnClickListener mOnItemOnClickListener;


    public interface OnItemOnClickListener {
        void onItemListener(int position, String videoName, String videoAddress, String videoLength, String videoLengthSecond, String isFree, String id);
    }

    public void setmOnItemOnClickListener(OnItemOnClickListener mOnItemOnClickListener) {
        this.mOnItemOnClickListener = mOnItemOnClickListener;
    }

}
