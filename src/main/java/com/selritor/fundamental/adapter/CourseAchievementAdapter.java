/*
 * Shows course achievement files as rows, each with a file name and one fixed icon, and opens a
 * viewer chosen from the name when a row is tapped. onCreateViewHolder inflates the row and wraps
 * it in ViewHolder, whose fields ButterKnife fills. onBindMyViewHolder then writes one
 * AchievementFileBean into those fields and attaches a listener. The listener picks an activity by
 * substrings of fileName and passes filePath to it as an extra.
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
import com.selritor.fundamental.activity.PlayVideoActivity;
import com.selritor.fundamental.bean.CourseAchievementBean;
import com.selritor.study.grade.activity.Msg_InfoActivity;
import com.selritor.study.grade.activity.MyWebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class CourseAchievementAdapter extends BaseListAdapter<CourseAchievementBean.AchievementFileBean, CourseAchievementAdapter.ViewHolder> {
    public CourseAchievementAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindMyViewHolder(ViewHolder holder, CourseAchievementBean.AchievementFileBean entity, int position) {
        if (entity != null) {
            holder.item_database_tv.setText(entity.fileName);

            // Every row gets the same video icon, whatever kind of file it lists.
            Glide.with(mContext).load(R.mipmap.icon_video_icon).into(holder.item_database_iv);

            // Each bind replaces the old listener, so a recycled row opens the file of the entity
            // bound to it last.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Extension checks are substring matches, so a name like "a.png.txt" still
                    // counts as an image. Image checks run first, and an empty or null fileName
                    // skips every extension check.
                    if (!TextUtils.isEmpty(entity.fileName) && (entity.fileName.contains(".jpg") || entity.fileName.contains(".png") || entity.fileName.contains(".jpeg")
                            || entity.fileName.contains(".JPG") || entity.fileName.contains(".PNG") || entity.fileName.contains(".JPEG"))) {
                        List<String> strings = new ArrayList<>();
                        strings.add(entity.filePath);
                        Intent intent = new Intent(holder.itemView.getContext(), Msg_InfoActivity.class);
                        // The cast holds because strings was created as an ArrayList. The viewer
                        // gets a one-element list under the data key.
                        intent.putStringArrayListExtra("data", (ArrayList<String>) strings);
                        holder.itemView.getContext().startActivity(intent);
                    } else if (!TextUtils.isEmpty(entity.fileName) && (entity.fileName.contains(".docx") || entity.fileName.contains(".pdf") || entity.fileName.contains(".pptx") || entity.fileName.contains(".ppt"))) {
                        Intent intent = new Intent(mContext, PDFActivity.class);
                        intent.putExtra("pdfUrl", entity.filePath);
                        mContext.startActivity(intent);
                    } else if (!TextUtils.isEmpty(entity.fileName) && entity.fileName.contains(".mp4")) {
                        Intent intent = new Intent(holder.itemView.getContext(), PlayVideoActivity.class);
                        intent.putExtra("videoUrl", entity.filePath);
                        holder.itemView.getContext().startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, MyWebViewActivity.class);
                        intent.putExtra("content_url", entity.filePath);
                        mContext.startActivity(intent);
                    }

                }
            });


        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so the parent's layout params apply while RecyclerView itself
        // adds the row.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_database_item, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_database_iv)
        ImageView item_database_iv;
        @BindView(R.id.item_database_tv)
        TextView item_database_tv;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills both annotated fields from itemView before any bind reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
