/*
 * Lists homework file names in a plain RecyclerView. The list passed to the constructor is kept by
 * reference, so the item count and rows reflect its contents whenever the view asks. Tapping a row
 * reports that row's current adapter position to an optional listener.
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
import com.selritor.fundamental.bean.CourseAchievementBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HomeworkFileAdapter extends RecyclerView.Adapter<HomeworkFileAdapter.FileViewHolder> {

    private Context context;
    private List<CourseAchievementBean.AchievementFileBean> fileList;
    private OnItemClickListener itemClickListener;

    public HomeworkFileAdapter(Context context, List<CourseAchievementBean.AchievementFileBean> fileList) {
        this.context = context;
        this.fileList = fileList;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    static class FileViewHolder extends RecyclerView.ViewHolder {
        /**
         * This view is looked up once when the holder is built and reused on every rebind.
         */
        private final TextView fileName;

        public FileViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);

            fileName = (TextView) itemView.findViewById(R.id.fileName);
        }
    }

    @NonNull
    @NotNull
    @Override
    public FileViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_homework_file, parent, false);
        return new FileViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull FileViewHolder holder, int position) {
        // Shows the fileName field of the item at this position, as is.
        String fileNameStr = fileList.get(position).fileName;
        holder.fileName.setText(fileNameStr);
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                // getAdapterPosition is read at click time rather than captured at bind time, so
                // the index stays correct after items move. It can be RecyclerView.NO_POSITION
                // while a removal is pending.
                itemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must be non-null, since its size is read directly.
        return fileList.size();
    }
}
