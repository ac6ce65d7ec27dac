/*
 * Lists SpecialClassBean entries as cards, each showing an image, a title and "浏览人数：" followed by
 * the visit count. setData swaps in a list and redraws all rows, and a null list gives zero rows.
 * A tap on a row hands its bean to the OnItemClickListener set through setOnItemClickListener, and
 * does nothing when none is set.
 */
package com.selritor.fundamental.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selritor.R;
import com.selritor.fundamental.OnItemClickListener;
import com.selritor.fundamental.bean.SpecialClassBean;

import java.util.List;

/**
 * 文件描述：特级课堂
 */
public class SpecialClassAdapter extends RecyclerView.Adapter<SpecialClassAdapter.SpecialClasseHolder> {
    private List<SpecialClassBean.ListBean> mData;

    public void setData(List<SpecialClassBean.ListBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    private OnItemClickListener<SpecialClassBean.ListBean> onItemClickListener;

    /**
     * The click lambda reads this field at tap time, so a listener set after binding still applies
     * to rows already shown.
     */
    public void setOnItemClickListener(OnItemClickListener<SpecialClassBean.ListBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public SpecialClasseHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SpecialClasseHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_specail_class, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SpecialClasseHolder holder, int i) {
        // A null bean skips all binding, so the row keeps whatever the holder showed before.
        SpecialClassBean.ListBean bean = mData.get(i);
        if (holder != null && bean != null) {
            holder.tv_title.setText(bean.getTitle());
            holder.tv_count.setText("浏览人数：" + bean.getVisitTime());
            Glide.with(holder.itemView.getContext()).load(bean.getImg()).into(holder.iv_image);
            holder.itemView.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(bean);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class SpecialClasseHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_count)
        TextView tv_count;


        public SpecialClasseHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
