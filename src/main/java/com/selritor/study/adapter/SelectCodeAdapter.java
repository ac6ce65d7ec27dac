/*
 * Lists coupons in a RecyclerView and lets the user mark at most one of them. selectedData holds
 * the chosen coupon and tempImageView holds the check image of the row that shows it; binding and
 * clicks keep the two in step, and refresh clears both. Clicks are wired only when the adapter is
 * built with the purchase activity and a listener. That listener is told the chosen coupon, or
 * null when the mark is removed. A coupon can be chosen only if the activity's price reaches its
 * price limit.
 */
package com.selritor.study.adapter;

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

import com.selritor.R;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.entity.CouponsBean;
import com.selritor.study.grade.activity.XuexibigoumaiActivity;
import com.selritor.utils.CommonUtils;
import com.selritor.utils.ToastUtil;

public class SelectCodeAdapter extends BaseListAdapter<CouponsBean, SelectCodeAdapter.ViewHolder> {

    /**
     * Check image of the row now shown as selected, or null when no such row is bound or nothing
     * is chosen.
     */
    private ImageView tempImageView;
    private CouponsBean selectedData;
    private OnItemClickListener mOnClickListener;
    private XuexibigoumaiActivity xuexibigoumaiActivity;
    private com.selritor.fundamental.OnItemClickListener<CouponsBean> onItemClickListener;

    public SelectCodeAdapter(Context context) {
        super(context);
    }

    public SelectCodeAdapter(XuexibigoumaiActivity xuexibigoumaiActivity, com.selritor.fundamental.OnItemClickListener<CouponsBean> onItemClickListener) {
        super(xuexibigoumaiActivity);
        this.xuexibigoumaiActivity = xuexibigoumaiActivity;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Drops the choice without notifying any listener, and resets the visible check image if one
     * is held.
     */
    public void refresh() {
        selectedData = null;
        if (tempImageView != null) {
            tempImageView.setImageResource(R.mipmap.weixuanzhong);
            tempImageView = null;
        }
    }

    @Override
    protected void onBindMyViewHolder(ViewHolder holder, CouponsBean data, int position) {
        // Coupons with status 3 are hidden but still take a position in the list.
        if (data.getStatus() == 3) {
            holder.itemView.setVisibility(View.GONE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
        }
        // Type 1 shows an extra line built from price limit and price, so limit 100 and price 20
        // give 满100减20; other types hide that line.
        if (data.getType() == 1) {
            holder.tvCodeTitle.setText("课程满减券");
            holder.tvFullReduction.setVisibility(View.VISIBLE);
            holder.tvFullReduction.setText("满" + data.getPriceLimit() + "减" + data.getPrice());
        } else {
            holder.tvFullReduction.setVisibility(View.GONE);
            holder.tvCodeTitle.setText("课程优惠券");
        }

        holder.tvCodeTime.setText("有效期至：" + data.getLimitTime());
        holder.tvCodeCost.setText(CommonUtils.ifNullReplace(data.getPrice() + "元"));
        // Matching is by object identity, so a coupon shows as selected only if the list still
        // holds the same CouponsBean instance.
        if (data == selectedData) {
            holder.iv_select.setImageResource(R.mipmap.huancunguanliwancheng);
            tempImageView = holder.iv_select;
        } else {
            holder.iv_select.setImageResource(R.mipmap.weixuanzhong);
            // If this holder was the selected row and now shows another coupon, the reference is
            // dropped so a later click or refresh does not reset the wrong row.
            if (tempImageView == holder.iv_select) {
                tempImageView = null;
            }
        }

        // Only the constructor that takes a listener turns on the check image and row clicks; with
        // the Context constructor the image stays hidden.
        if (onItemClickListener != null) {
            holder.iv_select.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(view -> {
                // Tapping the row that is already marked clears the choice and reports null.
                if (holder.iv_select == tempImageView) {
                    tempImageView.setImageResource(R.mipmap.weixuanzhong);
                    tempImageView = null;
                    selectedData = null;
                    onItemClickListener.onItemClickListener(null);
                } else {
                    if (xuexibigoumaiActivity != null) {
                        // An expired coupon swaps the check image for the overdue mark and is not
                        // chosen.
                        if (data.getExpired() == 1) {
                            holder.iv_select.setVisibility(View.GONE);
                            holder.overDue.setVisibility(View.VISIBLE);
                        } else {
                            holder.overDue.setVisibility(View.GONE);
                            try {
                                // The activity's price must reach the limit: with price 120 and
                                // limit 100 the coupon is chosen, while with price 80 the
                                // not-usable toast shows. Any exception thrown while converting
                                // the limit shows the data-error toast instead.
                                if (xuexibigoumaiActivity.price >= Double.valueOf(data.getPriceLimit())) {
                                    // Unmarks the previously chosen row before marking this one,
                                    // keeping a single mark among bound rows.
                                    if (tempImageView != null) {
                                        tempImageView.setImageResource(R.mipmap.weixuanzhong);
                                    }
                                    holder.iv_select.setImageResource(R.mipmap.huancunguanliwancheng);
                                    // The chosen coupon is kept so that binding restores or clears
                                    // the mark when a holder is reused while scrolling.
                                    tempImageView = holder.iv_select;
                                    selectedData = data;
                                    onItemClickListener.onItemClickListener(data);
                                } else {
                                    ToastUtil.showShort(mContext, "优惠券不可用！");
                                }
                            } catch (Exception e) {
                                ToastUtil.showShort(mContext, "优惠券数据错误！");
                            }
                        }
                    }
                }
            });
        } else {
            holder.iv_select.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_code, parent, false);
        return new ViewHolder(view);
    }

    public void setmOnClickListener(OnItemClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(String fileName, int position);
    }

    /**
     * Fields are package-private so the generated ViewBinding class can assign them when
     * ButterKnife.bind runs in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_code_title)
        TextView tvCodeTitle;
        @BindView(R.id.tv_code_time)
        TextView tvCodeTime;
        @BindView(R.id.tv_code_cost)
        TextView tvCodeCost;
        @BindView(R.id.tv_full_reduction)
        TextView tvFullReduction;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.iv_select)
        ImageView iv_select;
        @BindView(R.id.overDue)
        ImageView overDue;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
