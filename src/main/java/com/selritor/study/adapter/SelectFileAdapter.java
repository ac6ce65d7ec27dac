/*
 * Lists files in a RecyclerView, each row showing an icon picked from the file's type code and the
 * file's name with its extension. In show mode each row has a delete button that reports to
 * OnFileDeleteListener. Otherwise each row has a checkbox whose state is written back into the
 * FileBean. Tapping any row opens the file's path with TBSFileViewActivity.viewFile.
 */
package com.selritor.study.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hanlyjiang.library.fileviewer.tbs.TBSFileViewActivity;
import com.selritor.R;
import com.selritor.entity.FileBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SelectFileAdapter extends RecyclerView.Adapter<SelectFileAdapter.FileViewHolder> {
    private final List<FileBean> fileList;
    private final Context context;
    private final boolean isShow;
    private OnFileDeleteListener fileDeleteListener;


    public SelectFileAdapter(Context context, List<FileBean> fileList, boolean isShow) {
        this.context = context;
        // The caller's list object is kept and is later changed in place by update.
        this.fileList = fileList;
        this.isShow = isShow;
    }

    public void setFileDeleteListener(OnFileDeleteListener fileDeleteListener) {
        this.fileDeleteListener = fileDeleteListener;
    }

    /**
     * Clears the held list and then copies the new entries in, so passing that same list object
     * would empty it before the copy.
     */
    public void update(List<FileBean> fileBeanList) {
        fileList.clear();
        fileList.addAll(fileBeanList);
        notifyDataSetChanged();
    }

    @NonNull
    @NotNull
    @Override
    public FileViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_file, parent, false);
        return new FileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull FileViewHolder holder, int position) {
        FileBean fileBean = fileList.get(position);
        // Type codes -1, -99, -2, -3 and -4 map to the PPT, PDF, Word, Excel and generic file
        // icons; any other code leaves the image as it was.
        switch (fileBean.getMineType()) {
            case -1:
                Glide.with(context).load(R.mipmap.icon_ppt).into(holder.fileRes);
                break;
            case -99:
                Glide.with(context).load(R.mipmap.icon_pdf).into(holder.fileRes);
                break;
            case -2:
                Glide.with(context).load(R.mipmap.icon_word).into(holder.fileRes);
                break;
            case -3:
                Glide.with(context).load(R.mipmap.icon_excel).into(holder.fileRes);
                break;
            case -4:
                Glide.with(context).load(R.mipmap.file).into(holder.fileRes);
                break;

        }
        // A bean named notes with type pdf shows as notes.pdf.
        String x = fileBean.getFileName() + "." + fileBean.getType();
        holder.fileName.setText(x);
        if (isShow) {
            holder.deleteFile.setVisibility(View.VISIBLE);
            holder.isSelect.setVisibility(View.GONE);
            // The delete click is attached only while a listener is set, so rows bound before
            // setFileDeleteListener have none until they are bound again.
            if (fileDeleteListener != null) {
                // getAdapterPosition is read at click time, so it follows removals made since this
                // bind, and it is RecyclerView.NO_POSITION if the row is no longer in the adapter.
                holder.deleteFile.setOnClickListener(v -> fileDeleteListener.onFileDelete(holder.getAdapterPosition()));
            }
        } else {
            holder.deleteFile.setVisibility(View.GONE);
            holder.isSelect.setVisibility(View.VISIBLE);
            // The listener from the row's earlier bind is cleared first, so this change is not
            // written into that row's old FileBean.
            holder.isSelect.setOnCheckedChangeListener(null);
            holder.isSelect.setChecked(fileBean.isSelect());
            holder.isSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Storing the state in the bean lets the checkbox be restored on rebind and lets
                // the caller read the selection from the list.
                fileBean.setSelect(isChecked);
            });
        }

        holder.itemView.setOnClickListener(v -> {
            String path = fileBean.getPath();
            TBSFileViewActivity.viewFile(context, path);
        });
    }

    @Override
    public int getItemCount() {
        return fileList.size();
    }

    static class FileViewHolder extends RecyclerView.ViewHolder {
        private final ImageView fileRes;
        private final ImageView deleteFile;
        private final TextView fileName;
        private final CheckBox isSelect;

        public FileViewHolder(@NonNull View itemView) {
            super(itemView);
            fileRes = itemView.findViewById(R.id.fileRes);
            deleteFile = itemView.findViewById(R.id.delete_file);
            fileName = itemView.findViewById(R.id.fileName);
            isSelect = itemView.findViewById(R.id.isSelect);
        }
    }

    public interface OnFileDeleteListener {
        void onFileDelete(int adapterPosition);
    }
}
