/*
 * RecyclerView adapter for a list of posted works. Each row shows the author, text, time, praise
 * and comment counts, then either a video thumbnail or an image grid, then a nested list of
 * comments and their follow-up replies, inflated fresh on every bind. setData replaces the list
 * and redraws all rows. The delete tap is forwarded to the listener given at construction. Praise,
 * comment and reply taps send network requests, and their callbacks update the UI through
 * runOnUiThread when mContext is a BaseActivity. After a successful comment or reply, the list is
 * reloaded through the hosting SpecialDetailsActivity.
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
import com.selritor.base.BaseActivity;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.fundamental.OnItemClickListener;
import com.selritor.fundamental.activity.PlayVideoActivity;
import com.selritor.fundamental.activity.SpecialDetailsActivity;
import com.selritor.fundamental.bean.WorksBean;
import com.selritor.fundamental.dialog.InputDialog;
import com.selritor.mvp.net.Url;
import com.selritor.study.grade.activity.Msg_InfoActivity;
import com.selritor.utils.ApplicationUtil;
import com.selritor.utils.CommonUtils;
import com.selritor.utils.GlideImageLoader;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.TimeUtils;
import com.selritor.utils.ToastUtil;
import com.selritor.utils.view.MultiImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SpecialDetailsAdapter extends RecyclerView.Adapter<SpecialDetailsAdapter.SpecialDetailsHolder> {


    /**
     * Receives only the delete tap. It may be null, which is checked when the tap happens.
     */
    private OnItemClickListener<WorksBean.ListBean> onItemClickListener;

    /**
     * Kept by reference, not copied. Until setData is called it is null, and getItemCount then
     * reports zero rows.
     */
    private List<WorksBean.ListBean> list;

    /**
     * Used to inflate comment rows, load avatars, build dialogs, and decide by its type whether
     * callbacks can reach the UI thread and trigger a reload.
     */
    Context mContext;

    public SpecialDetailsAdapter(Context mContext, OnItemClickListener<WorksBean.ListBean> onItemClickListener) {
        super();

        this.mContext = mContext;

        this.onItemClickListener = onItemClickListener;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so any list change, even one item, redraws
     * the whole list. Passing null shows an empty list.
     */
    public void setData(List<WorksBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SpecialDetailsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the returned row view itself.
        return new SpecialDetailsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.special_details_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SpecialDetailsHolder holder, int position) {

        // position is within 0..getItemCount()-1, so list is non-null here.
        WorksBean.ListBean itembean = list.get(position);

        // A null entry leaves the holder untouched, with whatever an earlier bind put in it.
        if (itembean != null) {

            // A non-empty video URL selects the video block over the image grid; the final local
            // is captured by the play-click lambda.
            final String finalReviewUrl = CommonUtils.ifNullReplace(itembean.getVideoUrl());


            holder.tv_name_special.setText(itembean.getUserName());
            Glide.with(holder.itemView.getContext()).load(itembean.getUserImg()).into(holder.iv_head_special);
            holder.tv_content_special.setText(itembean.getContent());
            holder.tv_time_special.setText(itembean.getSubmitTime());


            // Concatenating with "" passes text to setText; if the count is an int, passing it
            // directly would be read as a string resource id.
            holder.tv_praise_number.setText("" + itembean.getPraiseCount());
            holder.tv_comments_number.setText("" + itembean.getReviewCount());

            // Both media blocks are hidden first because holders are recycled; exactly one of them
            // is made visible below.
            holder.relVideo.setVisibility(View.GONE);
            holder.relThePicture.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(finalReviewUrl)) {

                String thumbUrl = null;

                if (!TextUtils.isEmpty(itembean.getImgUrl())) {
                    // Only the first comma-separated entry becomes the thumbnail, e.g.
                    // "a.jpg,b.jpg" gives "a.jpg". An imgUrl of just "," splits to an empty array,
                    // since split drops trailing empty strings, so the length check leaves
                    // thumbUrl null.
                    final String[] split = itembean.getImgUrl().split(",");

                    int length = split.length;

                    if (length > 0) {
                        thumbUrl = split[0];
                    }
                }

                holder.relVideo.setVisibility(View.VISIBLE);
                // thumbUrl is null when imgUrl is empty or holds only commas.
                GlideImageLoader.loadImage(holder.itemView.getContext(), thumbUrl, holder.imgVideo, R.mipmap.xinxijishutu);



                // The click listener is replaced on each bind, so the URL it sends always belongs
                // to the item currently shown.
                holder.relVideo.setOnClickListener(v -> {
                    Intent intent = new Intent(holder.itemView.getContext(), PlayVideoActivity.class);
                    intent.putExtra("videoUrl", finalReviewUrl);
                    holder.itemView.getContext().startActivity(intent);
                });
            } else {

                // The picture area is made visible even when imgUrl is empty. In that case the
                // grid is cleared, so it shows nothing from an earlier bind.
                holder.relThePicture.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(itembean.getImgUrl())) {
                    String str = itembean.getImgUrl();
                    // Each comma-separated piece becomes one grid image. Trailing empties are
                    // dropped ("a,b," gives two), but inner ones stay ("a,,b" gives three, one of
                    // them empty).
                    final String[] split = str.split(",");

                    //图片地址集合
                    final int length = split.length;
                    // Both lists hold the same entries: imgList feeds the grid, and stringList is
                    // sent to the viewer screen.
                    ArrayList<String> imgList = new ArrayList<>(length);
                    final List<String> stringList = new ArrayList<>(length);

                    //添加到数组中
                    Collections.addAll(stringList, split);
                    Collections.addAll(imgList, split);

                    holder.mMultiImageView.setList(imgList);

                    //多图查看
                    holder.mMultiImageView.setOnItemClickListener((view, position1) -> {

                        Intent intent = new Intent(holder.itemView.getContext(), Msg_InfoActivity.class);
                        // The cast succeeds because stringList was created as an ArrayList.
                        intent.putStringArrayListExtra("data", (ArrayList<String>) stringList);
                        holder.itemView.getContext().startActivity(intent);
                    });
                } else {
                    holder.mMultiImageView.setList(new ArrayList<>());
                }

            }


            // Delete is offered only when the post's creator id equals ApplicationUtil.id.
            // INVISIBLE keeps the view's space, so the row layout does not shift between own and
            // other posts.
            if (ApplicationUtil.id.equals(itembean.getCreaterId())) {
                holder.tv_delete_special.setVisibility(View.VISIBLE);
            } else {
                holder.tv_delete_special.setVisibility(View.INVISIBLE);
            }

            // Set on every bind so the listener gets the item currently shown, not one from an
            // earlier bind of this holder.
            holder.tv_delete_special.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(itembean);
                }
            });

            // Sends a GET with the work id and, on success, raises the shown count locally instead
            // of reloading the list.
            holder.tv_praise_number.setOnClickListener(v -> {

                LoadDialog.show(mContext);
                MyHttpUtil.getInstance()
                        .url(Url.workPraise)
                        .addWhenValueNoNull("id", itembean.getId() + "")
                        .doGetNew(new MyHttpUtil.AfterCallback() {
                            @Override
                            public void onSuccess(NormalModel model) {


                                if (mContext instanceof BaseActivity) {
                                    ((BaseActivity) mContext).runOnUiThread(() -> {
                                        LoadDialog.dismiss(mContext);
                                        // Only code 200 together with status 0 counts as a
                                        // successful praise; any other answer leaves the count
                                        // unchanged.
                                        if (model.getCode() == 200 && model.getStatus() == 0) {
                                            // Worked example: shown "12" becomes "13". Empty text
                                            // becomes "1". Text that does not parse as an integer,
                                            // such as "1.2k", also becomes "1" through the catch.
                                            String content = holder.tv_praise_number.getText().toString().trim();

                                            boolean isEmpty = TextUtils.isEmpty(content);

                                            if (isEmpty) {
                                                holder.tv_praise_number.setText("1");
                                            } else {
                                                try {
                                                    int anInt = Integer.valueOf(content);
                                                    holder.tv_praise_number.setText("" + (anInt + 1));
                                                } catch (Exception ex) {
                                                    holder.tv_praise_number.setText("1");
                                                }

                                            }
                                        }
                                        // The server's data field is shown as a toast whether or
                                        // not the praise succeeded.
                                        ToastUtil.showLong(mContext, "" + model.getData());
                                    });
                                }
                            }

                            @Override
                            public void onErrorHint(SpecialModel specialModel) {

                                if (mContext instanceof BaseActivity) {
                                    ((BaseActivity) mContext).runOnUiThread(() -> {
                                        LoadDialog.dismiss(mContext);
                                    });
                                }
                            }
                        });
            });

            // Comment views are cleared first because the holder is recycled; without this, each
            // bind would append another copy of the comments.
            holder.ll_comment_special.removeAllViews();

            // A null or empty list leaves the comment area empty.
            if (itembean.getEvaluates() != null && itembean.getEvaluates().size() > 0) {

                List<WorksBean.EvaluatesBean> evaluates = itembean.getEvaluates();

                for (int i = 0; i < evaluates.size(); i++) {

                    WorksBean.EvaluatesBean evaluatesBean = evaluates.get(i);

                    if (evaluatesBean != null) {
                        // Inflated without a parent, so the XML root's layout_ attributes are not
                        // applied; LinearLayout gives the view default parameters when it is
                        // added.
                        View view = LayoutInflater.from(mContext).inflate(R.layout.item_discuss_item_special, null);
                        ImageView ivHead = (ImageView) view.findViewById(R.id.item_discuss_head_iv); // 对方头像
                        TextView tvUsername = (TextView) view.findViewById(R.id.item_discuss_name_tv); // 对方姓名
                        TextView tv_replay = (TextView) view.findViewById(R.id.tv_replay);
                        TextView tvTime = (TextView) view.findViewById(R.id.item_discuss_time_tv);// 什么时间评论的时间
                        TextView tvContent = (TextView) view.findViewById(R.id.item_discuss_content_tv);// 评论内容
                        LinearLayout llBottom = (LinearLayout) view.findViewById(R.id.discuss_bottom_ll);
                        llBottom.getLayoutParams();

                        // The reply marker is shown on every top-level comment.
                        tv_replay.setVisibility(View.VISIBLE);
                        tvUsername.setText(evaluatesBean.getNikeName());
                        Glide.with(mContext).load(evaluatesBean.getPartyImage()).into(ivHead);
                        // The comment time is formatted with the pattern "yy-MM-dd HH:mm", while
                        // follow-ups below show their createTime unchanged.
                        tvTime.setText(TimeUtils.getDescriptionTimeFromTimestamp("yy-MM-dd HH:mm", evaluatesBean.getCreateTime()));
                        tvContent.setText(evaluatesBean.getReply());

                        //判断是否有追问
                        if (evaluatesBean.getPostsList() != null && evaluatesBean.getPostsList().size() > 0) {

                            llBottom.setVisibility(View.VISIBLE);

                            for (int j = 0; j < evaluatesBean.getPostsList().size(); j++) {

                                WorksBean.PostsListBean postsListBean = evaluatesBean.getPostsList().get(j);

                                if (postsListBean != null) {
                                    View viewItem = LayoutInflater.from(mContext).inflate(R.layout.item_course_second_item, null);

                                    TextView itemName = (TextView) viewItem.findViewById(R.id.item_discuss_name_tv);
                                    ImageView itemHeadImage = (ImageView) viewItem.findViewById(R.id.item_discuss_head_iv);
                                    TextView itemTime = (TextView) viewItem.findViewById(R.id.item_discuss_time_tv);
                                    TextView itemContent = (TextView) viewItem.findViewById(R.id.item_discuss_content_tv);

                                    //判断谁回复的
                                    if (!TextUtils.isEmpty(postsListBean.getToMeName())) {
                                        //其中一个人回复给另外一个人
                                        itemName.setText(postsListBean.getMeName() + " 回复 " + postsListBean.getToMeName());

                                    } else {
                                        //自己追问自己
                                        itemName.setText(postsListBean.getMeName());
                                    }

                                    // Each follow-up shows the parent comment's image, not one
                                    // taken from the follow-up itself.
                                    Glide.with(mContext).load(evaluatesBean.getPartyImage()).into(itemHeadImage);
                                    itemTime.setText(postsListBean.getCreateTime());
                                    itemContent.setText(postsListBean.getContent());

                                    // Tapping a follow-up opens a reply addressed to its author;
                                    // the text is posted only when the dialog hands it back.
                                    viewItem.setOnClickListener(v -> {
                                        InputDialog inputDialog = new InputDialog(mContext);
                                        inputDialog.setWorkName("回复" + postsListBean.getMeName() + " 请输入回复内容：");
                                        inputDialog.setContentOnClick(content -> {
                                            LoadDialog.show(mContext);
                                            // Sends topicId, content, toMeId, the parent's review
                                            // id as teachingLength and the follow-up's posts id as
                                            // curriculumDifficulty. Because of the "" +
                                            // concatenation, these values are never null, so a
                                            // null id is sent as the text "null".
                                            MyHttpUtil.getInstance()
                                                    .url(Url.addTopicPostsEvaluate)
                                                    .addWhenValueNoNull("topicId", "" + itembean.getId())
                                                    .addWhenValueNoNull("content", content)
                                                    .addWhenValueNoNull("toMeId", "" + postsListBean.getMeId())
                                                    .addWhenValueNoNull("teachingLength", "" + evaluatesBean.getReviewId())
                                                    .addWhenValueNoNull("curriculumDifficulty", "" + postsListBean.getPostsId())
                                                    .doPostNew(new MyHttpUtil.AfterCallback() {
                                                        @Override
                                                        public void onSuccess(NormalModel model) {

                                                            if (mContext instanceof BaseActivity) {
                                                                ((BaseActivity) mContext).runOnUiThread(() -> {
                                                                    LoadDialog.dismiss(mContext);
                                                                    ToastUtil.showLong(mContext, "回复成功! ");
                                                                    // The list is refreshed only when the host is
                                                                    // SpecialDetailsActivity, by calling its loadData;
                                                                    // other hosts just get the toast.
                                                                    if (mContext instanceof SpecialDetailsActivity) {
                                                                        ((SpecialDetailsActivity) mContext).loadData();
                                                                    }
                                                                });
                                                            }
                                                        }

                                                        @Override
                                                        public void onErrorHint(SpecialModel specialModel) {

                                                            if (mContext instanceof BaseActivity) {
                                                                ((BaseActivity) mContext).runOnUiThread(() -> {
                                                                    LoadDialog.dismiss(mContext);
                                                                });
                                                            }
                                                        }
                                                    });
                                        });

                                        // The soft input mode is set before show(), so the
                                        // keyboard is requested as soon as the dialog opens.
                                        Window windows = inputDialog.getWindow();
                                        windows.getAttributes();
                                        windows.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                                        inputDialog.show();

                                    });

                                    llBottom.addView(viewItem);
                                }

                            }


                        } else {
                            //不显示里面的
                            llBottom.setVisibility(View.GONE);
                        }


                        // Tapping a top-level comment posts a reply with topicId, content and the
                        // review id as teachingLength. It omits toMeId and curriculumDifficulty,
                        // which is what separates it from a follow-up reply.
                        view.setOnClickListener(v -> {

                            InputDialog inputDialog = new InputDialog(mContext);
                            inputDialog.setWorkName("回复" + evaluatesBean.getNikeName() + " 请输入回复内容：");
                            inputDialog.setContentOnClick(content -> {
                                LoadDialog.show(mContext);
                                MyHttpUtil.getInstance()
                                        .url(Url.addTopicPostsEvaluate)
                                        .addWhenValueNoNull("topicId", "" + itembean.getId())
                                        .addWhenValueNoNull("content", content)
                                        .addWhenValueNoNull("teachingLength", "" + evaluatesBean.getReviewId())
                                        .doPostNew(new MyHttpUtil.AfterCallback() {
                                            @Override
                                            public void onSuccess(NormalModel model) {

                                                if (mContext instanceof BaseActivity) {
                                                    ((BaseActivity) mContext).runOnUiThread(() -> {
                                                        LoadDialog.dismiss(mContext);
                                                        ToastUtil.showLong(mContext, "回复成功! ");
                                                        if (mContext instanceof SpecialDetailsActivity) {
                                                            ((SpecialDetailsActivity) mContext).loadData();
                                                        }
                                                    });
                                                }
                                            }

                                            @Override
                                            public void onErrorHint(SpecialModel specialModel) {

                                                if (mContext instanceof BaseActivity) {
                                                    ((BaseActivity) mContext).runOnUiThread(() -> {
                                                        LoadDialog.dismiss(mContext);
                                                    });
                                                }
                                            }
                                        });
                            });

                            Window windows = inputDialog.getWindow();
                            windows.getAttributes();
                            windows.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                            inputDialog.show();


                        });

                        // Only non-null comments get a view, so a null entry in the list produces
                        // no empty row.
                        holder.ll_comment_special.addView(view);
                    }

                }
            }

            // Tapping the comment count posts a new top-level comment to addEvaluate, sending the
            // text as "reply" together with the topic id.
            holder.tv_comments_number.setOnClickListener(v -> {

                InputDialog inputDialog = new InputDialog(mContext);
                inputDialog.setWorkName("请输入评论内容:");
                inputDialog.setContentOnClick(content -> {
                    LoadDialog.show(mContext);
                    MyHttpUtil.getInstance()
                            .url(Url.addEvaluate)
                            .addWhenValueNoNull("topicId", "" + itembean.getId())
                            .addWhenValueNoNull("reply", content)
                            .doPostNew(new MyHttpUtil.AfterCallback() {
                                @Override
                                public void onSuccess(NormalModel model) {

                                    if (mContext instanceof BaseActivity) {
                                        ((BaseActivity) mContext).runOnUiThread(() -> {
                                            LoadDialog.dismiss(mContext);
                                            ToastUtil.showLong(mContext, "评论成功! ");
                                            if (mContext instanceof SpecialDetailsActivity) {
                                                ((SpecialDetailsActivity) mContext).loadData();
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onErrorHint(SpecialModel specialModel) {

                                    if (mContext instanceof BaseActivity) {
                                        ((BaseActivity) mContext).runOnUiThread(() -> {
                                            LoadDialog.dismiss(mContext);
                                        });
                                    }
                                }
                            });
                });

                Window window = inputDialog.getWindow();
                window.getAttributes();
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                inputDialog.show();

            });


        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder never reads from a null list.
        return list == null ? 0 : list.size();
    }


    /**
     * The generated binding class assigns these package-private fields directly, so renaming or
     * retyping one requires the binding to match.
     */
    class SpecialDetailsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_head_special)
        ImageView iv_head_special;

        @BindView(R.id.tv_name_special)
        TextView tv_name_special;

        @BindView(R.id.tv_content_special)
        TextView tv_content_special;

        @BindView(R.id.tv_time_special)
        TextView tv_time_special;

        @BindView(R.id.tv_delete_special)
        TextView tv_delete_special;

        @BindView(R.id.tv_praise_number)
        TextView tv_praise_number;

        @BindView(R.id.tv_comments_number)
        TextView tv_comments_number;

        @BindView(R.id.img_video)
        ImageView imgVideo;

        @BindView(R.id.rel_video)
        RelativeLayout relVideo;

        @BindView(R.id.mMultiImageView)
        MultiImageView mMultiImageView;

        @BindView(R.id.rel_the_picture)
        RelativeLayout relThePicture;

        @BindView(R.id.ll_comment_special)
        LinearLayout ll_comment_special;


        public SpecialDetailsHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields by looking up each id in itemView; the returned Unbinder
            // is not kept.
            ButterKnife.bind(this, itemView);
        }
    }
}
