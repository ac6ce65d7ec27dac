/*
 * Shows classroom discussion comments. Each row has the author, the text, the time, an optional
 * picture grid and a nested list of second-level replies. Replies are fetched lazily per comment
 * with getCourseSecondReviewList and cached on the entity, so a recycled row redraws them without
 * another request. Tapping a row opens an InputDialog that posts a reply with
 * addCourseSecondReview and then asks the owning DiscussFragment to refresh. The network callbacks
 * touch views only through ClassroomDetailsActivity.runOnUiThread, so they act only when mContext
 * is that activity.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selritor.R;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.fundamental.OnItemClickListener;
import com.selritor.fundamental.activity.ClassroomDetailsActivity;
import com.selritor.fundamental.bean.CourseSecondReviewBean;
import com.selritor.fundamental.bean.DiscussBean;
import com.selritor.fundamental.dialog.InputDialog;
import com.selritor.fundamental.fragment.DiscussFragment;
import com.selritor.mvp.net.Url;
import com.selritor.study.grade.activity.Msg_InfoActivity;
import com.selritor.utils.ApplicationUtil;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;
import com.selritor.utils.TimeUtils;
import com.selritor.utils.ToastUtil;
import com.selritor.utils.view.MultiImageView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 课堂研讨的adapter
 */
public class DiscussAdapter extends BaseListAdapter<DiscussBean.DiscussListBean, DiscussAdapter.ViewHolder> {
    /**
     * The fragment may be null; it is only used to trigger a refresh after a reply is posted.
     */
    DiscussFragment discussFragment;
    private OnItemClickListener<DiscussBean.DiscussListBean> onItemClickListener;

    public DiscussAdapter(Context context, DiscussFragment discussFragment, OnItemClickListener<DiscussBean.DiscussListBean> onItemClickListener) {
        super(context);
        this.discussFragment = discussFragment;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onBindMyViewHolder(final ViewHolder holder, final DiscussBean.DiscussListBean entity, int position) {
        // The row is tagged with the entity it shows, even when that entity is null. loadData
        // later compares this tag with the entity to tell whether a late response still belongs to
        // the row.
        holder.itemView.setTag(R.id.discuss_item_content_ll, entity);
        if (entity != null) {
            if (entity.userId.equals(ApplicationUtil.id)) {//自己的评论可以删除
                holder.iv_delete_comment.setVisibility(View.VISIBLE);
                // The listener passes the whole entity to the caller, which decides what to do
                // with it.
                holder.iv_delete_comment.setOnClickListener(view -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClickListener(entity);
                    }
                });
            } else {
                holder.iv_delete_comment.setVisibility(View.GONE);
            }
            holder.tv_reply.setVisibility(View.VISIBLE);
            holder.item_discuss_content_tv.setText(entity.content);
            holder.item_discuss_name_tv.setText(entity.nickname);
            holder.item_discuss_time_tv.setText(TimeUtils.getDescriptionTimeFromTimestamp(entity.createTime));

            // For example, "a.jpg,b.jpg" splits into two entries. ",," splits into an empty array,
            // because split drops trailing empty strings, so the picture area is hidden.
            if (!TextUtils.isEmpty(entity.images)) {
                String[] images = entity.images.split(",");
                final List<String> list = new ArrayList<>();
                if (images != null && images.length > 0) {
                    holder.rel_the_picture.setVisibility(View.VISIBLE);
                    for (String image : images) {
                        list.add(image);
                    }
                    // The grid gets its own copy, and the original list stays with the click
                    // handler that passes it to Msg_InfoActivity.
                    List<String> lis = new ArrayList<>();
                    lis.addAll(list);
                    holder.mMultiImageView.setList(lis);
                    // Any tapped image opens the viewer with the full list; the tapped index is
                    // not passed.
                    holder.mMultiImageView.setOnItemClickListener((view, position1) -> {
                        Intent intent = new Intent(holder.itemView.getContext(), Msg_InfoActivity.class);
                        intent.putStringArrayListExtra("data", (ArrayList<String>) list);
                        holder.itemView.getContext().startActivity(intent);
                    });
                } else {
                    holder.rel_the_picture.setVisibility(View.GONE);
                }

            } else {
                holder.rel_the_picture.setVisibility(View.GONE);
            }
            Glide.with(mContext).load(entity.headerUrl).into(holder.item_discuss_head_iv);
            // If replies are already cached on the entity, they are redrawn from memory. Otherwise
            // the old replies from a recycled row are cleared first, and a fetch starts once per
            // entity.
            if (entity.courseSecondReviewBean != null) {
                setChildDate(holder, entity.courseSecondReviewBean.list);
            } else {
                setChildDate(holder, null);
                // isLoad is set to true inside loadData before the request goes out, so binding
                // the same entity again while the request is pending does not start a second one.
                if (!entity.isLoad) {
                    loadData(holder, entity.id, entity);
                }
            }

            // Tapping anywhere on the row, not only on tv_reply, opens the reply dialog for this
            // comment.
            holder.itemView.setOnClickListener(view -> {
                InputDialog dialog = new InputDialog(mContext);
                dialog.setName(entity.nickname);
                dialog.setContentOnClick((String content) -> {
                    LoadDialog.show(mContext);
                    // The text is escaped with JSONObject.quote, which adds its own surrounding
                    // quotes. The id is an int inserted inside literal quotes. For example, id 7
                    // and the text say "hi" give {"reviewId":"7","content":"say \"hi\""}.
                    String json = "{\"reviewId\":\"" + entity.id + "\",\"content\":" + JSONObject.quote(content) + "}";
                    MyHttpUtil.getInstance().url(Url.addCourseSecondReview).postJson(json, new MyHttpUtil.AfterCallback() {
                        @Override
                        public void onSuccess(final NormalModel normalModel) {
                            // The result is handled on the UI thread of the hosting activity,
                            // since it dismisses a dialog and shows a toast.
                            if (mContext instanceof ClassroomDetailsActivity) {
                                ((ClassroomDetailsActivity) mContext).runOnUiThread(() -> {
                                    LoadDialog.dismiss(mContext);
                                    ToastUtil.showLong(mContext, "回复成功! ");
                                    if (discussFragment != null) {
                                        // A refresh reloads the list, which brings the new reply
                                        // in from the server.
                                        discussFragment.onRefresh();
                                    }
                                });
                            }
                        }

                        @Override
                        public void onErrorHint(SpecialModel specialModel) {
                            if (mContext instanceof ClassroomDetailsActivity) {
                                ((ClassroomDetailsActivity) mContext).runOnUiThread(() -> {
                                    LoadDialog.dismiss(mContext);
                                });
                            }
                        }
                    });
                });
                Window window = dialog.getWindow();
                window.getAttributes();
                // SOFT_INPUT_STATE_VISIBLE asks for the keyboard to open as soon as the dialog is
                // shown.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                dialog.show();
            });
        }
        // This listener is set even when the entity is null. Each tap requests page 1 of the
        // replies again.
        holder.item_discuss_add_load_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showLong(mContext, "加载更多！！！");
                loadData(holder, entity.id, entity);
            }
        });
    }

    /**
     * Rebuilds the reply list for one row. A null or empty list leaves the reply area empty and
     * hidden.
     */
    private void setChildDate(final ViewHolder holder, List<CourseSecondReviewBean.DiscussListBean> list) {
        // Recycled holders still carry the previous comment's reply views, so they are removed
        // before anything is added.
        holder.discuss_item_content_ll.removeAllViews();
        holder.discuss_bottom_ll.setVisibility(View.GONE);
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                holder.discuss_bottom_ll.setVisibility(View.VISIBLE);
                // Each reply gets a freshly inflated view with no parent, and its fields are
                // filled from one CourseSecondReviewBean.DiscussListBean.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_course_second_item, null);
                ImageView item_discuss_head_iv = (ImageView) view.findViewById(R.id.item_discuss_head_iv);
                TextView item_discuss_name_tv = (TextView) view.findViewById(R.id.item_discuss_name_tv);
                TextView item_discuss_time_tv = (TextView) view.findViewById(R.id.item_discuss_time_tv);
                TextView item_discuss_content_tv = (TextView) view.findViewById(R.id.item_discuss_content_tv);
                View tv_reply = view.findViewById(R.id.tv_reply);
                tv_reply.setVisibility(View.VISIBLE);
                CourseSecondReviewBean.DiscussListBean bean = list.get(i);
                Glide.with(mContext).load(bean.headerUrl).into(item_discuss_head_iv);
                item_discuss_name_tv.setText(bean.nickname);
                item_discuss_content_tv.setText(bean.content);
                item_discuss_time_tv.setText(TimeUtils.getDescriptionTimeFromTimestamp(bean.createTime));
                holder.discuss_item_content_ll.addView(view);
            }
        }
        // The "load more" text is hidden on every call, whether or not replies were drawn.
        holder.item_discuss_add_load_tv.setVisibility(View.GONE);
    }

    /**
     * Fetches the first 20 replies of one comment, caches them on the entity and draws them into
     * the holder if the row still shows that entity.
     */
    private void loadData(final ViewHolder holder, int id, final DiscussBean.DiscussListBean entity) {
        // This flag is set before the request and is not reset on error, so a failed fetch is not
        // retried when the row is bound again.
        entity.isLoad = true;
        MyHttpUtil.getInstance().url(Url.getCourseSecondReviewList)
                .add("reviewId", "" + id)
                .add("pageNumber", "1")
                .add("pageSize", "20")
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(final NormalModel normalModel) {
                        if (mContext instanceof ClassroomDetailsActivity) {
                            ((ClassroomDetailsActivity) mContext).runOnUiThread(() -> {
                                LoadDialog.dismiss(mContext);
                                CourseSecondReviewBean bean = MyJsonUtils.JsonO(normalModel.getData(), CourseSecondReviewBean.class);
                                if (bean != null) {
                                    // isLoad now follows hasNextPage. Because
                                    // courseSecondReviewBean is now set, later binds take the
                                    // cached branch anyway.
                                    entity.isLoad = bean.hasNextPage;
                                    entity.courseSecondReviewBean = bean;
                                    // holder may be bound to another entity by the time the
                                    // response arrives, so replies are drawn only if it still
                                    // shows this entity.
                                    if (holder.itemView.getTag(R.id.discuss_item_content_ll) == entity) {
                                        setChildDate(holder, bean.list);
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        if (mContext instanceof ClassroomDetailsActivity) {
                            ((ClassroomDetailsActivity) mContext).runOnUiThread(() -> {
                                LoadDialog.dismiss(mContext);
                            });
                        }
                    }
                });
    }

    /**
     * Every row uses the same layout; viewType is ignored.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_discuss_item, parent, false);
        return new ViewHolder(view);
    }


    /**
     * A static nested class, so the holder keeps no reference to the adapter. Its fields are
     * filled by ButterKnife.bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.discuss_item_content_ll)
        LinearLayout discuss_item_content_ll;
        @BindView(R.id.item_discuss_content_tv)
        TextView item_discuss_content_tv;
        @BindView(R.id.item_discuss_name_tv)
        TextView item_discuss_name_tv;
        @BindView(R.id.item_discuss_time_tv)
        TextView item_discuss_time_tv;
        @BindView(R.id.item_discuss_head_iv)
        ImageView item_discuss_head_iv;
        @BindView(R.id.item_discuss_add_load_tv)
        TextView item_discuss_add_load_tv;
        @BindView(R.id.discuss_bottom_ll)
        View discuss_bottom_ll;
        @BindView(R.id.rel_the_picture)
        RelativeLayout rel_the_picture;
        @BindView(R.id.mMultiImageView)
        MultiImageView mMultiImageView;
        @BindView(R.id.tv_reply)
        TextView tv_reply;
        @BindView(R.id.iv_delete_comment)
        ImageView iv_delete_comment;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
