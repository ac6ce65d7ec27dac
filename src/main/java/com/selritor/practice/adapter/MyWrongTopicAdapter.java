/*
 * Lists wrong-question collections in a RecyclerView, one row per QuestionCollectViewBean, through
 * BaseListAdapter. onCreateViewHolder inflates item_my_wrong_topic, and the holder's constructor
 * has ButterKnife fill its fields. onBindMyViewHolder then writes the title and the count and
 * makes the row open WrongTopicAnalysisActivity for that entity.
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
import com.selritor.practice.activity.WrongTopicAnalysisActivity;

/**
 * 简介：习题中心，错题本
 */
public class MyWrongTopicAdapter extends BaseListAdapter<CourseModel.QuestionCollectViewBean, MyWrongTopicAdapter.ViewHolder> {

    public MyWrongTopicAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindMyViewHolder(MyWrongTopicAdapter.ViewHolder holder, final CourseModel.QuestionCollectViewBean entity, int position) {
        holder.tvTitleType.setText(entity.getTitle());
        // The count is suffixed with 道, so a count of 5 shows "5道".
        holder.tvNumber.setText(entity.getSelectQrt() + "道");
        // A new listener replaces the old one on every bind, so a recycled row opens the entity it
        // currently shows. The entity parameter is final so the anonymous class can capture it.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(mContext, WrongTopicAnalysisActivity.class);
                // "type" tells the activity which screen opened it, and "id" carries this entity's
                // question play id.
                intent.putExtra("type", WrongTopicAnalysisActivity.MY_WRONG_TOPIC_ADAPTER);
                intent.putExtra("id", entity.getQuestionPlayId());
                mContext.startActivity(intent);

            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_wrong_topic, viewGroup, false);
        return new MyWrongTopicAdapter.ViewHolder(view);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title_type)
        TextView tvTitleType;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        /**
         * ButterKnife.bind runs the generated ViewBinding, which fills the three fields below
         * before any bind call reads them.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
