/*
 * Binds course material entries as cover images and opens StuffInfoActivity for the tapped entry.
 * onCreateViewHolder inflates item_material_is_recommended with mContext. onBindMyViewHolder
 * receives each holder together with its CourseMaterialsBean, loads the cover, and sets a click
 * handler that starts the detail screen with that entry's id.
 */
package com.selritor.study.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selritor.R;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.mvp.model.CourseMaterialsBean;
import com.selritor.study.grade.activity.StuffInfoActivity;
import com.selritor.utils.GlideImageLoader;

/**
 * 资料页面资料推荐Adapter
 */
public class MaterialIsRecommendedAdapter extends BaseListAdapter<CourseMaterialsBean, MaterialIsRecommendedAdapter.ViewHolder> {

    public MaterialIsRecommendedAdapter(Context context) {
        super(context);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View headView = LayoutInflater.from(mContext).inflate(R.layout.item_material_is_recommended, parent, false);
        return new ViewHolder(headView);
    }

    @Override
    protected void onBindMyViewHolder(final ViewHolder holder, final CourseMaterialsBean courseMaterialsBean, int position) {
        // The cover URL goes to GlideImageLoader with the holder's image view. Only the image is
        // filled here.
        GlideImageLoader.loadImage(mContext, courseMaterialsBean.getCover(), holder.contentIv);

        // A new listener replaces the old one on every bind, so a recycled row always opens the
        // entry it currently shows.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, StuffInfoActivity.class);
            // The material id is passed under the key materialBagId.
            intent.putExtra("materialBagId", courseMaterialsBean.getId());
            mContext.startActivity(intent);
        });
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView contentTv;
        ImageView contentIv;

        /**
         * The text and image views are found by id here, before ButterKnife.bind runs on the same
         * view.
         */
        ViewHolder(View itemView) {
            super(itemView);
            contentTv = itemView.findViewById(R.id.tv_materials_content);
            contentIv = itemView.findViewById(R.id.iv_materials_content);
            ButterKnife.bind(this, itemView);
        }
    }

}
