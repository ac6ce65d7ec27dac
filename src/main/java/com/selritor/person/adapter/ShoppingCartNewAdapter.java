/*
 * Shows shopping cart rows in a list and lets the user change each row's quantity, selection and
 * attribute. Binding a row reads a NewShoppingBean.ListBean, fills the holder's views and sets
 * click handlers that capture that entity and position. Quantity changes are posted to the server.
 * They are written back into the entity and the quantity text only when the reply reports success.
 * Attribute changes instead make the owning activity reload its data. Selection toggles and
 * successful quantity changes report the row position through the optional OnItemClickListener.
 */
package com.selritor.person.adapter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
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
import com.selritor.dialog.BelowGoodsDialog;
import com.selritor.entity.NewShoppingBean;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.net.Url;
import com.selritor.study.grade.activity.StuffInfoActivity;
import com.selritor.study.grade.activity.StuffShoppingActivity;
import com.selritor.utils.CommonUtils;
import com.selritor.utils.MyHttpUtil;

public class ShoppingCartNewAdapter extends BaseListAdapter<NewShoppingBean.ListBean, ShoppingCartNewAdapter.ViewHolder> {
    /**
     * The owning screen. It is the intent context, runs network replies through runOnUiThread, and
     * reloads with loadData after an attribute change.
     */
    StuffShoppingActivity activity;
    /**
     * Optional and may stay null, so every call site checks it before use.
     */
    private OnItemClickListener mOnItemClick;
    public ShoppingCartNewAdapter(StuffShoppingActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onBindMyViewHolder(final ViewHolder holder, final NewShoppingBean.ListBean entity, final int position) {
        if (entity != null) {
            // Tapping the row opens StuffInfoActivity with the entity's materialBagId as an extra.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, StuffInfoActivity.class);
                    intent.putExtra("materialBagId", entity.getMaterialBagId());
                    activity.startActivity(intent);
                }
            });
            holder.tv_num_stuff_info.setText("" + entity.getBuyCount());
            Glide.with(mContext).load(entity.getImg()).into(holder.imgVideo);
            holder.tvTitle.setText(CommonUtils.ifNullReplace(entity.getName()));
            if (null != entity.getAttrEntity()) {
                // The shown total is the discount price times the quantity, cast to float. For
                // example, 12.5 × 3 gives "¥37.5". Without an attribute entity, the price and the
                // quantity buttons are cleared.
                holder.tvCoursesMoney.setText("\uffe5" + (float) (entity.getAttrEntity().getDiscountPrice() * entity.getBuyCount()));
                holder.mTextView.setText(entity.getAttrEntity().getAttrName());
                // A decrease never goes below 1. At 3 it posts 2, and at 1 it posts 1 again, so
                // the request is still sent with an unchanged count.
                holder.tv_jian_num.setOnClickListener(v -> {
                    int buyCount = entity.getBuyCount();
                    if (buyCount > 1) {
                        buyCount--;
                        setShowPrice(entity, buyCount, holder.tv_num_stuff_info, position);
                    } else {
                        //送货数不能小于1
                        setShowPrice(entity, buyCount, holder.tv_num_stuff_info, position);
                    }
                });
                // An increase is capped by the attribute's stock. With count 4 and stock 5 it
                // posts 5, and with count 5 it posts 5 again.
                holder.tv_add_num.setOnClickListener(v -> {
                    int buyCount = entity.getBuyCount();
                    if (buyCount < entity.getAttrEntity().getStock()) {
                        buyCount++;
                    }
                    setShowPrice(entity, buyCount, holder.tv_num_stuff_info, position);
                });
            } else {
                // Clearing the handlers matters because holders are recycled. Without it, a row
                // with no attribute would keep handlers that still act on the entity bound before
                // it.
                holder.tvCoursesMoney.setText("");
                holder.mTextView.setText("");
                holder.tv_jian_num.setOnClickListener(null);
                holder.tv_add_num.setOnClickListener(null);
            }

            if (entity.isSelect()) {
                holder.imgSelect.setBackgroundResource(R.mipmap.xuanzhonglanse);
            } else {
                holder.imgSelect.setBackgroundResource(R.mipmap.weixuanzhong);
            }
            // The toggle flips the flag on the entity itself and redraws the icon at once, then
            // reports the position so the listener sees the new state.
            holder.imgSelect.setOnClickListener(v -> {
                entity.setSelect(!entity.isSelect());
                if (entity.isSelect()) {
                    holder.imgSelect.setBackgroundResource(R.mipmap.xuanzhonglanse);
                } else {
                    holder.imgSelect.setBackgroundResource(R.mipmap.weixuanzhong);
                }
                if (null != mOnItemClick) mOnItemClick.OnItemListener(position);
            });
            // Tapping the attribute text opens a dialog over the entity's attribute list. The
            // chosen attrId is posted for this cart id. On success the activity reloads the whole
            // list instead of updating this row; failures are ignored.
            holder.mTextView.setOnClickListener(v -> new BelowGoodsDialog(holder.itemView.getContext(),
                    entity.getAttrList(),
                    (attrId) -> MyHttpUtil.getInstance().url(Url.updateAttr)
                            .add("carId", entity.getId() + "")
                            .add("attrId", attrId + "")
                            .doPostNew(new MyHttpUtil.AfterCallback() {
                                @Override
                                public void onSuccess(NormalModel response) {
                                    activity.runOnUiThread(() -> {
                                        activity.loadData();
                                    });
                                }

                                @Override
                                public void onErrorHint(SpecialModel response) {

                                }
                            })).show());
        }
    }

    //修改数量
    private void setShowPrice(NewShoppingBean.ListBean entity, int buyCount, TextView tv_num_stuff_info, int position) {
        MyHttpUtil.getInstance().url(Url.updateBuyCount)
                .add("carId", entity.getId() + "")
                .add("buyCount", buyCount + "")
                .doPostNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel response) {
                        if (null != activity) {
                            // The reply is handled on the UI thread because it changes both the
                            // entity and a view.
                            activity.runOnUiThread(() -> {
                                if (response.getStatus() == 0 && response.getCode() == 200) {
                                    entity.setBuyCount(buyCount);
                                    tv_num_stuff_info.setText(buyCount + "");
                                    if (null != mOnItemClick) mOnItemClick.OnItemListener(position);
                                }
                            });
                        }
                    }

                    @Override
                    public void onErrorHint(SpecialModel response) {

                    }
                });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates item_shopping_cart_new against the parent without attaching it, since
        // RecyclerView attaches rows itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shopping_cart_new, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Fields are package-private because the generated binding class assigns them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_add_num)
        TextView tv_add_num;
        @BindView(R.id.img_select)
        ImageView imgSelect;
        @BindView(R.id.img_video)
        ImageView imgVideo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_courses_money)
        TextView tvCoursesMoney;
        @BindView(R.id.tv_num_stuff_info)
        TextView tv_num_stuff_info;
        @BindView(R.id.mTextView)
        TextView mTextView;
        @BindView(R.id.tv_jian_num)
        TextView tv_jian_num;

        ViewHolder(View view) {
            super(view);
            // Fills the annotated fields through the generated binding. The returned unbinder is
            // not kept.
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void OnItemListener(int position);
    }

    /**
     * Passing null turns off position reports.
     */
    public void setmOnItemClick(OnItemClickListener mOnItemClick) {
        this.mOnItemClick = mOnItemClick;
    }
}
