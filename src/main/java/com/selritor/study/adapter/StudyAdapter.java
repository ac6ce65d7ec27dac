package com.selritor.study.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selritor.R;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.mvp.model.StudyModel;
import com.selritor.utils.CommonUtils;

/**
 * Study tab course index: one row per section of Url.bbsTopicsindexUrl (bbsTopicMapViews), with
 * the section name over its courses, which StudyItemCourseAdapter lists and opens.
 */
public class StudyAdapter extends BaseListAdapter<StudyModel.BbsTopicMapViewsBean, StudyAdapter.ViewHolder> {

    public StudyAdapter(Context con) {
        super(con);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_study, parent, false));
    }

    @Override
    protected void onBindMyViewHolder(ViewHolder holder, StudyModel.BbsTopicMapViewsBean entity, int position) {
        // A null section name is replaced rather than set as null.
        holder.tvName.setText(CommonUtils.ifNullReplace(entity.getName()));
        // Each bind gives the inner list a fresh adapter for this section's courses, so a recycled
        // row never keeps another section's courses.
        holder.mRecyclerView.setAdapter(new StudyItemCourseAdapter(entity.getBbsTopicViews()));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        RecyclerView mRecyclerView;

        ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            mRecyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
            // Set once per holder; the holder and its inner list are reused across sections, only
            // the adapter changes.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
            // The outer list scrolls; the section's own list only lays its rows out.
            mRecyclerView.setNestedScrollingEnabled(false);
        }
    }
}
