/*
 * Lists homework submissions, one row per WorkDetailsBean, showing the submitter's nickname, the
 * submit time and, when present, the teacher's score and comment. The assignment's content and
 * title stay the same for the whole adapter. Together with the row's nickname and
 * courseAchievementId, they go into the Intent that opens HomeworkDetailActivity when a row is
 * tapped. Row views are inflated from item_work_details_layout and bound through ButterKnife.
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
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritor.R;
import com.selritor.fundamental.bean.WorkDetailsBean;
import com.selritor.study.activity.HomeworkDetailActivity;
import com.selritor.utils.TimeUtils;

import java.util.List;

public class WorkDetailsAdapter extends RecyclerView.Adapter<WorkDetailsAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Same for every row, and sent to the detail screen as the "content" extra.
     */
    private String content;
    /**
     * Sent to the detail screen under the "task" key.
     */
    private String title;
    private List<WorkDetailsBean> workDetailsBeanList;

    public WorkDetailsAdapter(Context mContext, List<WorkDetailsBean> workDetailsBeanList, String content, String title) {
        this.content = content;
        this.title = title;
        this.mContext = mContext;
        this.workDetailsBeanList = workDetailsBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_work_details_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WorkDetailsBean workDetailsBean = workDetailsBeanList.get(position);
        // A null entry still counts in getItemCount, but its row's views are left unchanged.
        if (workDetailsBean != null) {
            String teacherContent = workDetailsBean.teacherContent;
            // a teacherScore of -1 means no score was given
            int teacherScore = workDetailsBean.teacherScore;
            // With no comment and no score the whole teacher block is hidden. Otherwise exactly
            // one of the three branches below chooses between score only, comment only, or both.
            if (TextUtils.isEmpty(teacherContent) && teacherScore == -1) {
                holder.teacherLayout.setVisibility(View.GONE);
            } else {
                holder.teacherLayout.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(teacherContent) && teacherScore != -1) {
                    holder.teacherScore.setVisibility(View.VISIBLE);
                    holder.teacherContent.setVisibility(View.GONE);
                    // Zero gives rating 0, the same value the halving below would produce.
                    if (teacherScore == 0) {
                        holder.teacherScore.setRating(0);
                    } else {
                        // The rating is half the score, so a teacherScore of 7 gives a rating of
                        // 3.5.
                        holder.teacherScore.setRating((float) (teacherScore / 2.0));
                    }

                }
                if (teacherScore == -1 && !TextUtils.isEmpty(teacherContent)) {
                    holder.teacherContent.setVisibility(View.VISIBLE);
                    holder.teacherScore.setVisibility(View.GONE);
                    // The four leading tab characters indent the comment text.
                    holder.teacherContent.setText("\t\t\t\t" + teacherContent);
                }
                if (teacherScore != -1 && !TextUtils.isEmpty(teacherContent)) {
                    float score = (float) (teacherScore / 2.0);
                    holder.teacherScore.setRating(score);
                    holder.teacherScore.setVisibility(View.VISIBLE);
                    holder.teacherContent.setVisibility(View.VISIBLE);
                    holder.teacherScore.setRating(score);
                    holder.teacherContent.setText("\t\t\t\t" + teacherContent);
                }
            }

            holder.tv_name_work_details.setText(workDetailsBean.nickname);
            try {
                // submitDate is a String. Long.valueOf throws on null or non-numeric text, and the
                // catch then leaves the time view's text as it was.
                String time = TimeUtils.getTime(Long.valueOf(workDetailsBean.submitDate));
                holder.tv_time_work_details.setText(time);
            } catch (Exception e) {
            }
            // Each bind sets a new listener. It captures this position's bean, so a recycled view
            // opens the item it currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, HomeworkDetailActivity.class);
                    intent.putExtra("content", content);
                    intent.putExtra("task", title);
                    intent.putExtra("username", workDetailsBean.nickname);
                    // Appending an empty string keeps the value a String, and a null id becomes
                    // the text "null".
                    intent.putExtra("courseAchievementId", workDetailsBean.courseAchievementId + "");
                    mContext.startActivity(intent);

                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list is treated as zero rows.
        return workDetailsBeanList == null ? 0 : workDetailsBeanList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name_work_details)
        TextView tv_name_work_details;

        @BindView(R.id.tv_time_work_details)
        TextView tv_time_work_details;
        @BindView(R.id.teacherScore)
        RatingBar teacherScore;
        @BindView(R.id.teacherContent)
        TextView teacherContent;
        @BindView(R.id.teacherLayout)
        RelativeLayout teacherLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
