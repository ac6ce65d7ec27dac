/*
 * Shows shopping cart entries from ShoppingCartModel.CartItemViewsBean. Each row gets a name,
 * course count, list price and cover image, plus a check icon whose picture follows the model's
 * isSelect(). A tap on the icon only reports the position to the listener set by
 * setmOnItemClick(). The adapter itself never flips the selection, so the owner must change the
 * model and rebind the row for the icon to change.
 */
package com.selritor.person.adapter;

import android.content.Context;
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

import com.bumptech.glide.Glide;
import com.selritor.R;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.mvp.model.ShoppingCartModel;
import com.selritor.utils.CommonUtils;

public class ShoppingCartAdapter extends BaseListAdapter<ShoppingCartModel.CartItemViewsBean, ShoppingCartAdapter.ViewHolder> {

    public ShoppingCartAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindMyViewHolder(ViewHolder viewHolder, final
            ShoppingCartModel.CartItemViewsBean model, final int position) {
        viewHolder.tvTitle.setText(CommonUtils.ifNullReplace(model.getName()));
        viewHolder.tvCoursesSize.setText("共" + CommonUtils.ifNullReplace(model.getVideoQty()) + "堂课程");
        // The price is concatenated as-is after the currency sign, so its formatting comes
        // entirely from getListPrice().
        viewHolder.tvCoursesMoney.setText("￥" + model.getListPrice());
        // Glide loads the cover asynchronously into imgVideo, so the image may appear after the
        // rest of the row.
        Glide.with(mContext).load(model.getMainCloudPath()).into(viewHolder.imgVideo);
        // position is captured at bind time, and mOnItemClick must be set before any icon is
        // tapped.
        viewHolder.imgSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClick.OnItemListener(position);
            }
        });
        // Both branches set the icon, so a recycled holder never keeps the previous row's picture.
        if (model.isSelect()) {
            viewHolder.imgSelect.setBackgroundResource(R.mipmap.xuanzhonglanse);
        } else {
            viewHolder.imgSelect.setBackgroundResource(R.mipmap.weixuanzhong);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup viewGroup, int i) {
        // Inflated with the parent so layout params apply, but not attached; RecyclerView attaches
        // the view itself.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_shopping_cart, viewGroup, false);
        return new ViewHolder(inflate);
    }

    /**
     * Static because it needs nothing from the adapter; ButterKnife.bind fills its fields through
     * the matching binding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_select)
        ImageView imgSelect;
        @BindView(R.id.img_video)
        ImageView imgVideo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_courses_size)
        TextView tvCoursesSize;
        @BindView(R.id.ll_title)
        LinearLayout llTitle;
        @BindView(R.id.tv_courses_money)
        TextView tvCoursesMoney;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the position of a tapped check icon; set through setmOnItemClick().
     */
    private OnItemClickListener mOnItemClick;

    public interface OnItemClickListener {
        void OnItemListener(int position);
    }

    public void setmOnItemClick(OnItemClickListener mOnItemClick) {
        this.mOnItemClick = mOnItemClick;
    }
}
