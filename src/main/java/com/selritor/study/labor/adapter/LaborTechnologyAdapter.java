/*
 * Shows rows of LaborTechnologyModel.BbsTopicViewsBean in a RecyclerView through BaseListAdapter.
 * Each row gets a Glide-loaded image, the subject, a "#category/grade" tag, a view count and a
 * video length. Tapping a row opens CourseDetailsActivityNew with the entry's id and image.
 * Tapping the share icon forwards to the OnShareClick listener that the host registers through
 * setmOnShareClick.
 */
package com.selritor.study.labor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selritor.R;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.mvp.model.LaborTechnologyModel;
import com.selritor.study.activity.CourseDetailsActivityNew;
import com.selritor.utils.Logger;
import com.selritor.utils.view.XCRoundRectImageView;

public class LaborTechnologyAdapter extends BaseListAdapter<LaborTechnologyModel.BbsTopicViewsBean, LaborTechnologyAdapter.ViewHolder> {
    private OnShareClick mOnShareClick;
    public LaborTechnologyAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindMyViewHolder(ViewHolder holder, LaborTechnologyModel.BbsTopicViewsBean entity, int position) {
        // The two values are joined as they are with a colon, so 12 and 30 give "12:30". No
        // padding is added.
        holder.tvVideoLenght.setText(entity.getVideoLength() + ":" + entity.getVideoLengthSecond());
        Glide.with(mContext).load(entity.getImg()).into(holder.mXCRoundRectImageView);
        holder.tvTitle.setText(entity.getSubject());
        // Appending "" turns the count into a String. Passing a bare int to setText would be read
        // as a string resource id.
        holder.tvStudyNumber.setText(entity.getSeeQty() + "");
        // A category "A" with grade "B" shows as "#A/B".
        holder.tvTitleType.setText("#" + entity.getCateName() + "/" + entity.getGradeName());
        // Holders are reused across rows, so a fresh listener is set on every bind. It replaces
        // the one left over from the row's previous entry.
        holder.imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享
                mOnShareClick.onShareClick();
            }
        });

        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.e("getContentType=" + entity.getContentType());
                Intent intent = new Intent(mContext, CourseDetailsActivityNew.class);
                // The id goes as a String extra under "id", and the same image value that Glide
                // loads goes under "param1".
                intent.putExtra("id", entity.getId() + "");
                intent.putExtra("param1", entity.getImg());
                mContext.startActivity(intent);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing attachToRoot false lets RecyclerView attach the row itself while the parent's
        // layout params still apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_labor_technology, viewGroup, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mXCRoundRectImageView)
        XCRoundRectImageView mXCRoundRectImageView;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.img_share)
        ImageView imgShare;
        @BindView(R.id.tv_title_type)
        TextView tvTitleType;
        @BindView(R.id.tv_study_number)
        TextView tvStudyNumber;
        @BindView(R.id.tv_video_lenght)
        TextView tvVideoLenght;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields below through
            // LaborTechnologyAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

    public interface OnShareClick {
        void onShareClick();
    }

    /**
     * The share click handler calls this listener directly, so it must be set before any share
     * icon can be tapped.
     */
    public void setmOnShareClick(OnShareClick mOnShareClick) {
        this.mOnShareClick = mOnShareClick;
    }
}
