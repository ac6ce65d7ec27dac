/*
 * Shows a list of file entries, each with a name and a type icon picked from the path's extension.
 * Tapping a row opens the file in one of two screens. Office and PDF paths go to PDFActivity. All
 * other paths, including empty ones, go to MyWebViewActivity. BaseListAdapter supplies the entity
 * for each bound position and the mContext used for inflating, image loading and starting
 * activities.
 */
package com.selritor.fundamental.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selritor.R;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.common.PDFActivity;
import com.selritor.fundamental.bean.DatabaseBean;
import com.selritor.study.grade.activity.MyWebViewActivity;
import com.selritor.utils.log.MyLogUtil;

/**
 * 数据库详情的adapter
 */
public class DatabaseDetailsAdapter extends BaseListAdapter<DatabaseBean.FilesBean, DatabaseDetailsAdapter.ViewHolder> {

    public DatabaseDetailsAdapter(Context context) {
        super(context);
    }

    /**
     * A null entity leaves the recycled row exactly as it was: its text, its icon and its old
     * click listener are all kept.
     */
    @Override
    protected void onBindMyViewHolder(final ViewHolder holder, final DatabaseBean.FilesBean entity, int position) {
        if (entity != null) {
            holder.item_database_tv.setText(entity.name);
            // A null path is treated as empty here; the click handler checks for empty paths.
            String path = entity.path == null ? "" : entity.path;
            // The checks run in order and the first match wins. For example, "notes.docx" fails
            // the PowerPoint test, matches ".doc" and gets the Word icon. A path matching none of
            // the branches gets no icon load for this row.
            if (path.contains(".ppt") || path.contains(".pptx")) {
                Glide.with(mContext).load(R.mipmap.icon_ppt).into(holder.item_database_iv);
            } else if (path.contains(".doc") || path.contains(".docx")) {
                Glide.with(mContext).load(R.mipmap.icon_word).into(holder.item_database_iv);
            } else if (path.contains(".pdf")) {
                Glide.with(mContext).load(R.mipmap.icon_pdf).into(holder.item_database_iv);
            } else if (path.contains(".xls") || path.contains(".xlsx")) {
                Glide.with(mContext).load(R.mipmap.icon_excel).into(holder.item_database_iv);
            } else if (path.contains(".jpg") || path.contains(".png") || path.contains(".jpeg")) {
                Glide.with(mContext).load(R.mipmap.icon_picture).into(holder.item_database_iv);
            } else if (path.contains(".mp4")) {
                Glide.with(mContext).load(R.mipmap.video_3).into(holder.item_database_iv);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyLogUtil.d("enpath:" + entity.path);
                    // Only ".docx", ".pdf" and ".pptx"/".ppt" paths go to the PDF screen. For
                    // example, "a.doc" contains no ".docx" and falls to the web view, and so does
                    // "b.xls" or "c.mp4". The two screens read the path under different extra
                    // keys: "pdfUrl" and "content_url".
                    if (!TextUtils.isEmpty(entity.path) && (entity.path.contains(".docx") || entity.path.contains(".pdf") || entity.path.contains(".pptx") || entity.path.contains(".ppt"))) {
                        Intent intent = new Intent(mContext, PDFActivity.class);
                        intent.putExtra("pdfUrl", entity.path);
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, MyWebViewActivity.class);
                        intent.putExtra("content_url", entity.path);
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false lets the row's layout params come from
        // the RecyclerView without adding the view twice.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_database_item, parent, false);
        return new ViewHolder(view);
    }


    /**
     * This is an inner (non-static) class, so each holder keeps a reference to its adapter.
     * ButterKnife.bind fills the two annotated fields through the matching ViewBinding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_database_iv)
        ImageView item_database_iv;
        @BindView(R.id.item_database_tv)
        TextView item_database_tv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
