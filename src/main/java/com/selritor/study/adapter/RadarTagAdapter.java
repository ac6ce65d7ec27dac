/*
 * Shows one TextView per string of a tag list, inflating item_tag for each row and setting its
 * text to the string at that position.
 */
package com.selritor.study.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selritor.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RadarTagAdapter extends RecyclerView.Adapter<RadarTagAdapter.TagViewHolder> {

    private Context context;
    private List<String> tagList;

    /**
     * The list is held by reference and nothing here notifies the adapter, so later changes to it
     * show only after the caller refreshes the adapter.
     */
    public RadarTagAdapter(Context context, List<String> tagList) {
        this.context = context;
        this.tagList = tagList;
    }

    @NonNull
    @NotNull
    @Override
    public TagViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tag, parent, false);
        return new TagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull TagViewHolder holder, int position) {
        String s = tagList.get(position);
        holder.itemTag.setText(s);
    }

    @Override
    public int getItemCount() {
        // A null list would make this throw, so the constructor needs a non-null list.
        return tagList.size();
    }

    static class TagViewHolder extends RecyclerView.ViewHolder {
        private final TextView itemTag;

        public TagViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            itemTag = itemView.findViewById(R.id.itemTag);
        }
    }
}
