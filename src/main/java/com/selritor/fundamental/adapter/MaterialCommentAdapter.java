/*
 * Renders a list of comments, each row showing the commenter's nickname and avatar, the comment
 * text, an optional seller reply and an optional strip of images. The images arrive as one
 * comma-separated string, which is split into a list for MultiImageView. Tapping an image opens
 * Msg_InfoActivity with the whole image list and the index tapped. setData replaces the list and
 * redraws everything, and a null list gives zero rows.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selritor.R;
import com.selritor.entity.MaterialCommentBean;
import com.selritor.fundamental.OnItemClickListener;
import com.selritor.study.grade.activity.Msg_InfoActivity;
import com.selritor.utils.log.MyLogUtil;
import com.selritor.utils.view.MultiImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MaterialCommentAdapter extends RecyclerView.Adapter<MaterialCommentAdapter.SpecialDetailsHolder> {
    private List<MaterialCommentBean.ListBean> list;
    private OnItemClickListener<MaterialCommentBean.ListBean> onItemClickListener;
    private Context mContext;

    public MaterialCommentAdapter(Context context, OnItemClickListener<MaterialCommentBean.ListBean> onItemClickListener) {
        mContext = context;
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(List<MaterialCommentBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SpecialDetailsHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SpecialDetailsHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.material_comment_adapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SpecialDetailsHolder holder, int i) {
        MaterialCommentBean.ListBean  bean= list.get(i);
        if (bean != null) {
            holder.tv_name_special.setText(bean.getNickName());
            Glide.with(mContext).load(bean.getIcon()).into(holder.iv_head_special);
            holder.tv_content_special.setText(bean.getUserEvaluate());
            // The reply line appears only when a reply exists, prefixed with "回复："; otherwise it
            // is set to GONE so a recycled row does not keep another comment's reply.
            if (!TextUtils.isEmpty(bean.getSellerReply())) {
                holder.tv_real_comment.setText("回复："+bean.getSellerReply());
                holder.tv_real_comment.setVisibility(View.VISIBLE);
            } else {
                holder.tv_real_comment.setVisibility(View.GONE);
            }


            // An empty or null image string hides the whole picture area in the else branch below,
            // for the same recycling reason.
            if (!TextUtils.isEmpty(bean.getImgs())) {
                holder.rel_the_picture.setVisibility(View.VISIBLE);
                // The regex matches a literal comma. Example: "a.jpg,b.jpg" gives two entries and
                // "a.jpg" gives one, while a string of only commas splits to zero entries because
                // String.split drops trailing empty parts.
                String[] strArray = bean.getImgs().split("\\,");
                if (strArray.length > 0) {
                    // This local list shadows the field of the same name, and the click handler
                    // below captures it.
                    List<String> list = new ArrayList<>(strArray.length);
                    Collections.addAll(list, strArray);
                    MyLogUtil.d("图片长度:" + list.size());
                    holder.mMultiImageView.setList(list);
                    holder.mMultiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Intent intent = new Intent(holder.itemView.getContext(), Msg_InfoActivity.class);
                            // The cast holds because the list was built as an ArrayList just
                            // above, and putStringArrayListExtra needs that type.
                            ArrayList<String> msg = (ArrayList<String>) list;
                            intent.putStringArrayListExtra("data", msg);
                            // position is the index of the tapped image within this comment's
                            // list, not the comment's row.
                            intent.putExtra("position", position);
                            holder.itemView.getContext().startActivity(intent);

                        }
                    });

                }

            }else {
                holder.rel_the_picture.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class SpecialDetailsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head_special)
        ImageView iv_head_special;
        @BindView(R.id.tv_name_special)
        TextView tv_name_special;
        @BindView(R.id.tv_content_special)
        TextView tv_content_special;
        @BindView(R.id.rel_the_picture)
        RelativeLayout rel_the_picture;
        @BindView(R.id.mMultiImageView)
        MultiImageView mMultiImageView;
        @BindView(R.id.tv_real_comment)
        TextView tv_real_comment;


        public SpecialDetailsHolder(@NonNull View itemView) {
            super(itemView);


            ButterKnife.bind(this, itemView);
        }
    }
}
