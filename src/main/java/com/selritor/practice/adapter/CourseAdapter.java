/*
 * Binds course practice entries into list rows that show the title, a question count line and a
 * status label. The isComplete value drives both the label and the click: 0 shows a red "not
 * finished" label and opens StartingToWorkActivity to start answering, 1 shows a blue "finished"
 * label and opens MyWrongTopicDetailsActivity to review, and any other value hides the label and
 * makes the click do nothing. Rows are inflated from item_course, and the click listener is
 * rebuilt on every bind so each row acts on the entity it currently shows.
 */
package com.selritor.practice.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritor.R;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.mvp.model.CourseModel;
import com.selritor.practice.activity.MyWrongTopicDetailsActivity;
import com.selritor.practice.activity.StartingToWorkActivity;

/**
 * @desc 练习页面 课程adapter
 */


public class CourseAdapter extends BaseListAdapter<CourseModel.QuestionCollectViewBean, CourseAdapter.ViewHolder> {
    public CourseAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindMyViewHolder(ViewHolder viewHolder, final CourseModel.QuestionCollectViewBean entity, int position) {
        viewHolder.tvTitle.setText(entity.getTitle());
        // Example: selectQrt 5 and qrt 3 give "共5道单选题，3道多选题" followed by five spaces.
        viewHolder.tvTopicNumber.setText("共" + entity.getSelectQrt() + "道单选题，" + entity.getQrt() + "道多选题" + "     ");
        if (entity.getIsComplete() == 0) {
            // Each shown branch sets VISIBLE again because a recycled holder may still carry GONE
            // from an earlier row.
            viewHolder.tvType.setVisibility(View.VISIBLE);
            viewHolder.tvType.setText("未完成");
            viewHolder.tvType.setTextColor(mContext.getResources().getColor(R.color.redColor));
        } else if (entity.getIsComplete() == 1) {
            viewHolder.tvType.setVisibility(View.VISIBLE);
            viewHolder.tvType.setText("已完成");
            viewHolder.tvType.setTextColor(mContext.getResources().getColor(R.color.blueColor));
        }else {
            viewHolder.tvType.setVisibility(View.GONE);
        }

        // entity is final so the anonymous listener can capture it; replacing the listener on each
        // bind keeps a recycled row from opening the previous entry.
        viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (entity.getIsComplete() == 0) {
                    Intent intent = new Intent(mContext, StartingToWorkActivity.class);//开始做题
                    intent.putExtra("title", entity.getTitle());
                    // The start screen reads the entry id under the key collectId, while the
                    // review screen below reads it under id, so the keys must stay as they are.
                    intent.putExtra("collectId", entity.getId());
                    mContext.startActivity(intent);
                } else if (entity.getIsComplete() == 1) {
                    Intent intent = new Intent(mContext, MyWrongTopicDetailsActivity.class);//查看做题
                    intent.putExtra("type", MyWrongTopicDetailsActivity.COURSE_FRAGMENT);
                    intent.putExtra("title", entity.getTitle());
                    intent.putExtra("id", entity.getId());
                    mContext.startActivity(intent);

                }

            }
        });


    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, so they are set as soon as the
     * holder exists.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_topic_number)
        TextView tvTopicNumber;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row's layout params apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_course, parent, false);
        return new CourseAdapter.ViewHolder(view);
    }
}
