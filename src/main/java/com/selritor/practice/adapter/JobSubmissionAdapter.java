/*
 * Shows homework tasks in a list, where each row's status code picks its icon, label, time line
 * and extra view, and which screen a tap opens. Rows with status 1 or 4 show the publish time and
 * open the submission screen with different type flags. Rows with status 2 or 3 show the
 * submission time from the attached answer view and open the details screen. Status 1 rows also
 * start a countdown to the task's end time, and status 3 rows turn the teacher's evaluate code
 * into a score label.
 */
package com.selritor.practice.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritor.R;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.mvp.model.JobSubmissionModelo;
import com.selritor.practice.activity.JobSubmissionDetailsActivity;
import com.selritor.practice.activity.StudentsJobSubmissionActivity;
import com.selritor.utils.DateUtils;
import com.selritor.utils.Logger;
import com.selritor.utils.countdown.CountdownTime;
import com.selritor.utils.countdown.CountdownView;

public class JobSubmissionAdapter extends BaseListAdapter<JobSubmissionModelo.QuestionTaskViewsBean, JobSubmissionAdapter.ViewHolder> {
    /**
     * Every row's click handler shares this field; each tap overwrites it with a new intent before
     * starting the activity.
     */
    private Intent intent = null;

    public JobSubmissionAdapter(Context context) {
        super(context);
        // This sets a static color on CountdownView, so it affects every countdown view in the
        // process, not only this adapter's rows. The value is ARGB with an alpha of 0xcc.
        CountdownView.COLOR = 0xccff6363;
    }

    @Override
    protected void onBindMyViewHolder(final ViewHolder holder, final JobSubmissionModelo.QuestionTaskViewsBean entity, int position) {
        int status = entity.getStatus();
        holder.tvTitle.setText(entity.getContent());
        holder.tvCourseGrade.setText(entity.getCateName() + "/" + entity.getGradeName());
        if (status == 1) {
            holder.llTheCountdown.setVisibility(View.VISIBLE);
            holder.tvScore.setVisibility(View.GONE);
            holder.imgType.setBackgroundResource(R.mipmap.daiwancheng);
            holder.tvType.setText("，去做作业~");
            holder.tvTime.setText("发布时间" + DateUtils.getDateToDateFormatString(entity.getCreateTime(), "yyyy.MM.dd HH:mm:ss"));
            // The remaining time is in milliseconds. Integer division turns it into whole seconds
            // before the int cast, so an end time 90,500 ms away gives 90. The task id goes along
            // as a string key.
            long remainingTime = entity.getEndTime() - System.currentTimeMillis();
            holder.tvTheCountdown.setCountdownTime((int) (remainingTime / 1000), entity.getId() + "");
            // This assigns a static field, so each status-1 bind replaces the listener set by
            // earlier rows. Only the most recent listener is kept, and it only writes a log line.
            CountdownTime.onTimeCountdownOverListener = new CountdownTime.OnTimeCountdownOverListener() {
                @Override
                public void onTimeCountdownOver() {
                    Logger.e("倒计时结束回调");
                }
            };
        } else if (status == 3) {
            holder.llTheCountdown.setVisibility(View.GONE);
            holder.tvScore.setVisibility(View.VISIBLE);
            holder.imgType.setBackgroundResource(R.mipmap.yiwancheng);
            holder.tvType.setText("老师评价");
            // Evaluate codes "1", "2" and "3" each get their own label, and any other value gets
            // the fallback label. Each comparison calls equals on the value, so for status 3 the
            // answer view and its evaluate string must not be null.
            if (entity.getQuestionTaskAnswerView().getEvaluate().equals("1")) {
                holder.tvScore.setText("优");
            } else if (entity.getQuestionTaskAnswerView().getEvaluate().equals("2")) {
                holder.tvScore.setText("良");
            } else if (entity.getQuestionTaskAnswerView().getEvaluate().equals("3")) {
                holder.tvScore.setText("合格");
            } else {
                holder.tvScore.setText("继续努力");
            }
            holder.tvTime.setText("提交时间" + DateUtils.getDateToDateFormatString(entity.getQuestionTaskAnswerView().getCreateTime(), "yyyy.MM.dd HH:mm:ss"));
        } else if (status == 2) {
            holder.tvType.setText("等待老师评价");
            holder.llTheCountdown.setVisibility(View.GONE);
            holder.tvScore.setVisibility(View.GONE);
            holder.imgType.setBackgroundResource(R.mipmap.daipingjia);
            // Status 2 also reads the answer view's create time, so it too needs a non-null answer
            // view.
            holder.tvTime.setText("提交时间" + DateUtils.getDateToDateFormatString(entity.getQuestionTaskAnswerView().getCreateTime(), "yyyy.MM.dd HH:mm:ss"));

        } else if (status == 4) {
            holder.llTheCountdown.setVisibility(View.GONE);
            holder.tvScore.setVisibility(View.GONE);
            holder.tvType.setText("去做作业~");
            holder.tvTime.setText("发布时间" + DateUtils.getDateToDateFormatString(entity.getCreateTime(), "yyyy.MM.dd HH:mm:ss"));
            holder.imgType.setBackgroundResource(R.mipmap.daibuzuo);
        }
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is read again from the entity when the row is tapped. A status
                // outside 1 to 4 starts nothing.
                if (entity.getStatus() == 1) {
                    intent = new Intent(mContext, StudentsJobSubmissionActivity.class);
                    intent.putExtra("model", entity);
                    intent.putExtra("type", StudentsJobSubmissionActivity.TYPE_PENDING);
                    mContext.startActivity(intent);
                } else if (entity.getStatus() == 4) {
                    intent = new Intent(mContext, StudentsJobSubmissionActivity.class);
                    intent.putExtra("model", entity);
                    intent.putExtra("type", StudentsJobSubmissionActivity.TYPE_TOFILLDO);
                    mContext.startActivity(intent);
                } else if (entity.getStatus() == 3 || entity.getStatus() == 2) {
                    intent = new Intent(mContext, JobSubmissionDetailsActivity.class);
                    // The details screen receives the status as a string, the id in its own type,
                    // and a title copied from the text view, which holds the entity's content.
                    intent.putExtra("type", entity.getStatus()+"");
                    intent.putExtra("id",entity.getId());
                    intent.putExtra("title",holder.tvTitle.getText().toString());
                    mContext.startActivity(intent);
                }

            }
        });


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_job_submission, parent, false);
        return new ViewHolder(v);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_course_grade)
        TextView tvCourseGrade;
        @BindView(R.id.img_type)
        ImageView imgType;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.ll_more)
        LinearLayout llMore;
        @BindView(R.id.tv_the_countdown)
        CountdownView tvTheCountdown;
        @BindView(R.id.ll_the_countdown)
        LinearLayout llTheCountdown;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
