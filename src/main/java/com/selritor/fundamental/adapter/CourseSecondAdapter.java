/*
 * Lists second-level discussion replies and lets the user answer one by tapping it.
 * onBindMyViewHolder fills a row from a DiscussListBean and attaches a listener that opens
 * InputDialog. When the dialog hands back its text, the reply is posted as JSON to
 * Url.addCourseSecondReview, and a loading dialog stays up until the request answers. The network
 * callbacks go back to the UI thread through the hosting BaseActivity before they touch the
 * loading dialog or show a toast.
 */
package com.selritor.fundamental.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.fundamental.bean.CourseSecondReviewBean;
import com.selritor.fundamental.dialog.InputDialog;
import com.selritor.mvp.net.Url;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.TimeUtils;
import com.selritor.utils.ToastUtil;

public class CourseSecondAdapter extends BaseListAdapter<CourseSecondReviewBean.DiscussListBean, CourseSecondAdapter.ViewHolder> {
    public CourseSecondAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindMyViewHolder(ViewHolder holder, CourseSecondReviewBean.DiscussListBean entity, int position) {

        // Each bind replaces the listener, so a recycled row replies to the entity it shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputDialog inputDialog = new InputDialog(mContext);
                // The window is set up before show, so the soft input mode is in place when the
                // dialog first appears.
                Window win = inputDialog.getWindow();
                win.getAttributes();
                // show the soft keyboard together with the dialog
                win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                inputDialog.setName(entity.nickname);
                // Runs with the text the user submits, and each submission sends one request.
                inputDialog.setContentOnClick(new InputDialog.ContentOnClick() {
                    @Override
                    public void content(String content) {
                        LoadDialog.show(mContext);
                        // The body has two string properties. For example, reviewId 42 and content
                        // ok give {"reviewId":"42","content":"ok"}.
                        JsonObject json = new JsonObject();
                        json.addProperty("reviewId", String.valueOf(entity.reviewId));
                        json.addProperty("content", String.valueOf(content));
                        String CDiscussBean = json.toString();
                        MyHttpUtil.getInstance().url(Url.addCourseSecondReview)
                                .postJson(CDiscussBean, new MyHttpUtil.AfterCallback() {
                                    @Override
                                    public void onSuccess(NormalModel normalModel) {
                                        // The UI work runs only when mContext is a BaseActivity,
                                        // since runOnUiThread is reached through that cast. The
                                        // loading dialog is dismissed before the success toast
                                        // shows.
                                        if (mContext instanceof BaseActivity) {
                                            ((BaseActivity) mContext).runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    LoadDialog.dismiss(mContext);
                                                    ToastUtil.showLong(mContext, "回复成功! ");
                                                }
                                            });
                                        }
                                    }

                                    @Override
                                    public void onErrorHint(SpecialModel specialModel) {
                                        // Errors only close the loading dialog; this callback
                                        // shows no message of its own.
                                        if (mContext instanceof BaseActivity) {
                                            ((BaseActivity) mContext).runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    LoadDialog.dismiss(mContext);
                                                }
                                            });
                                        }
                                    }
                                });
                    }
                });
                inputDialog.show();
            }
        });


        if (entity != null) {
            // Content, nickname, time text and avatar are written on every bind, so a recycled row
            // shows the current reply.
            holder.item_discuss_content_tv.setText(entity.content);
            holder.item_discuss_name_tv.setText(entity.nickname);
            // createTime is turned into descriptive time text by TimeUtils instead of being shown
            // raw.
            holder.item_discuss_time_tv.setText(TimeUtils.getDescriptionTimeFromTimestamp(entity.createTime));
            // Glide loads headerUrl into the avatar view, and a new load into a recycled view
            // replaces the earlier request for that view.
            Glide.with(mContext).load(entity.headerUrl).into(holder.item_discuss_head_iv);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView adds the row while the parent's layout params
        // still apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_course_second_item, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_discuss_content_tv)
        TextView item_discuss_content_tv;
        @BindView(R.id.item_discuss_name_tv)
        TextView item_discuss_name_tv;
        @BindView(R.id.item_discuss_time_tv)
        TextView item_discuss_time_tv;
        @BindView(R.id.item_discuss_head_iv)
        ImageView item_discuss_head_iv;


        ViewHolder(View itemView) {
            super(itemView);
            // Fills the four annotated fields from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
