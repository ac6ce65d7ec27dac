/*
 * Provides rows for a post-details list by inflating item_investigation_to_explore_details through
 * BaseListAdapter. Binding does nothing, so every row shows the layout exactly as inflated.
 */
package com.selritor.study.grade.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.selritor.R;
import com.selritor.base.adapter.BaseListAdapter;

public class ClassCommunityDetailsAdapter extends BaseListAdapter<String, ClassCommunityDetailsAdapter.ViewHolder> {
    public ClassCommunityDetailsAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected void onBindMyViewHolder(ViewHolder holder, String bean, int Myposition) {

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout parameters.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_investigation_to_explore_details, parent, false);
        return new ClassCommunityDetailsAdapter.ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
