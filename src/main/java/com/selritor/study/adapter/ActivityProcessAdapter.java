/*
 * Shows a list of ActivityBean rows, each with a title and a collapsible nested list of its
 * ActivitySubBean children. The drop view toggles the nested list, and each bind starts the row
 * collapsed. A tap on a child row is passed to the OnSubClickListener set through
 * setSubClickListener. The inner SubActivityAdapter is non-static, so it uses the outer context
 * and reads the outer listener field when a click happens.
 */
package com.selritor.study.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selritor.R;
import com.selritor.entity.ActivityBean;
import com.selritor.entity.ActivitySubBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ActivityProcessAdapter extends RecyclerView.Adapter<ActivityProcessAdapter.ActivityViewHolder> {

    private Context context;
    /**
     * Kept by reference, not copied, so later changes to this list only show after a notify call
     * on the adapter.
     */
    private List<ActivityBean> activityList;
    /**
     * May stay null; child rows check for null on each click, so the listener can be set before or
     * after rows are bound.
     */
    private OnSubClickListener subClickListener;
    /**
     * Replaced on every onBindViewHolder call, so it holds only the child adapter of the most
     * recently bound row.
     */
    private SubActivityAdapter subAdapter;

    public ActivityProcessAdapter(Context context, List<ActivityBean> activityBeanList) {
        this.context = context;
        this.activityList = activityBeanList;
    }

    public void setSubClickListener(OnSubClickListener listener) {
        this.subClickListener = listener;
    }

    @NonNull
    @NotNull
    @Override
    public ActivityViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_activity_process, parent, false);
        return new ActivityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ActivityViewHolder holder, int position) {
        ActivityBean process = activityList.get(position);
        // Hides the top view on the first row and the bottom view on the last. With 3 items, row 0
        // hides top, row 2 hides bottom, and row 1 shows both; a single item hides both.
        holder.top.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.bottom.setVisibility(position == (activityList.size() - 1) ? View.GONE : View.VISIBLE);
        // mutate() gives this view its own drawable state, so the alpha does not spread to other
        // views that share the same background resource; 128 of 255 is about half opacity.
        holder.mid_bg.getBackground().mutate().setAlpha(128);
        holder.mainTitle.setText(process.getName());
        // A recycled holder may have been left expanded, so every bind collapses it again.
        holder.subRecyclerView.setVisibility(View.GONE);
        // Toggles between the two visibility states and swaps the arrow icon to match; any other
        // visibility value is left unchanged.
        holder.drop.setOnClickListener(view -> {
            if (holder.subRecyclerView.getVisibility() == View.VISIBLE) {
                holder.subRecyclerView.setVisibility(View.GONE);
                holder.img_open.setImageResource(R.mipmap.icon_drop_down);
            } else if (holder.subRecyclerView.getVisibility() == View.GONE) {
                holder.subRecyclerView.setVisibility(View.VISIBLE);
                holder.img_open.setImageResource(R.mipmap.icon_pullup);
            }
        });
        List<ActivitySubBean> subBeans = process.getChildRen();
        // Vertical scrolling is turned off so the nested list does not take vertical drags inside
        // the outer row.
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // A new child adapter is created on each bind, so the nested list always matches this
        // row's children.
        subAdapter = new SubActivityAdapter(subBeans);
        holder.subRecyclerView.setLayoutManager(manager);
        holder.subRecyclerView.setAdapter(subAdapter);
        // Uses the holder's adapter position, which can be -1 (RecyclerView.NO_POSITION) while
        // layout updates are pending.
        subAdapter.setFatherPosition(holder.getAdapterPosition());
        // When the outer row is the last one, every child row hides its subMid view.
        subAdapter.setLast(position == activityList.size() - 1);
    }

    @Override
    public int getItemCount() {
        return activityList.size();
    }

    /**
     * Caches the view lookups of one outer row so binding does not search the layout again.
     */
    static class ActivityViewHolder extends RecyclerView.ViewHolder {
        private final TextView mainTitle;
        private final RecyclerView subRecyclerView;
        private final RelativeLayout drop;
        private final View top;
        private final View bottom;
        private final View mid_bg;
        private final ImageView img_open;

        public ActivityViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            mainTitle = itemView.findViewById(R.id.mainTitle);
            subRecyclerView = itemView.findViewById(R.id.activitySubRecyclerView);
            drop = itemView.findViewById(R.id.drop);
            top = itemView.findViewById(R.id.top);
            bottom = itemView.findViewById(R.id.bottom);
            mid_bg = itemView.findViewById(R.id.mid_bg);
            img_open = itemView.findViewById(R.id.img_open);
        }
    }

    /**
     * Non-static inner class, so each instance is tied to the outer adapter and uses its context
     * and subClickListener.
     */
    class SubActivityAdapter extends RecyclerView.Adapter<SubActivityAdapter.SubViewHolder> {

        private List<ActivitySubBean> subList;

        private int fatherPosition;

        private boolean isLast = false;

        public SubActivityAdapter(List<ActivitySubBean> subList) {
            this.subList = subList;
        }

        public void setFatherPosition(int fatherPosition) {
            this.fatherPosition = fatherPosition;
        }

        public void setLast(boolean last) {
            isLast = last;
        }

        @NonNull
        @NotNull
        @Override
        public SubViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_sub_activity_process, parent, false);
            return new SubViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull @NotNull SubViewHolder holder, int position) {
            ActivitySubBean subVideo = subList.get(position);
            holder.subTitle.setText(subVideo.getName());
            // The same flag applies to every child of one parent: all show subMid, or all hide it.
            holder.subMid.setVisibility(isLast ? View.GONE : View.VISIBLE);
            holder.itemView.setOnClickListener(view -> {
                if (subClickListener!=null){
                    subClickListener.onSubClick(subVideo);
                }
            });
        }

        @Override
        public int getItemCount() {
            return subList.size();
        }


        class SubViewHolder extends RecyclerView.ViewHolder {
            private final TextView subTitle;
            private final View subMid;

            public SubViewHolder(@NonNull @NotNull View itemView) {
                super(itemView);
                subTitle = itemView.findViewById(R.id.subTitle);
                subMid = itemView.findViewById(R.id.subMid);
            }
        }
    }

    /**
     * Receives the tapped child bean from the nested lists.
     */
    public interface OnSubClickListener {
        void onSubClick(ActivitySubBean subVideo);
    }
}
