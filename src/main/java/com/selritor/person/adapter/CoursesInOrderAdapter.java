/*
 * Shows course orders in a RecyclerView. onCreateViewHolder inflates a row and ButterKnife fills
 * the holder's view fields. onBindMyViewHolder then writes one BbsTopicViewsBean into them. The
 * pay status picks the status text and whether the pay and cancel buttons show, and an unpaid
 * order older than 24 hours is reported through the time-over callback. A cancel click goes to the
 * item click listener, while a pay click opens the order confirmation screen.
 */
package com.selritor.person.adapter;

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
import com.selritor.mvp.model.BbsTopicViewsBean;
import com.selritor.mvp.model.CourseDetailsModel;
import com.selritor.study.activity.MakeSureTheOrderActivity;
import com.selritor.utils.CommonUtils;
import com.selritor.utils.GlideImageLoader;
import com.selritor.utils.TimeUtils;

/**
 * @Description 课程订单
 */

public class CoursesInOrderAdapter extends BaseListAdapter<BbsTopicViewsBean, CoursesInOrderAdapter.ViewHolder> {

    /**
     * Receives cancel clicks together with the row's bean. While it is null, cancel clicks do
     * nothing.
     */
    private OnItemClickListener mOnItemClickListener;/**点击事件*/
    /**
     * Gets the order number each time an overdue unpaid row is bound. A row that scrolls back into
     * view is bound again, so one order can be reported many times.
     */
    private OnOrderTimeOverCallback mOnOrderTimeOverCallback;

    public CoursesInOrderAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    protected void onBindMyViewHolder(ViewHolder holder, final BbsTopicViewsBean entity, int position) {
        /**支付时间*/
        long payTime = entity.getPayTime();
        // Elapsed seconds since payment, with partial seconds dropped by integer division. For
        // example, a pay time 90 000 000 ms before now gives 90 000 s, which is past the 86 400 s
        // limit. A pay time in the future gives a negative value that never counts as overdue.
        long currentTime = System.currentTimeMillis();
        long test2 = (currentTime - payTime) / 1000;

        // The pay time is what is displayed as the order's time.
        String orderCreateTime = TimeUtils.getFormat(entity.getPayTime(), "yyyy-MM-dd HH:mm:ss");
        // This result is shown only for statuses that have no branch of their own below.
        String payStatus = getOrderPayStatus(entity.getPayStatus());
        String orderNo = CommonUtils.ifNullReplace(entity.getOrderNo());
        String title = CommonUtils.ifNullReplace(entity.getSubject());/*标题*/
        String summary = CommonUtils.ifNullReplace(entity.getSummary());
        String imgUrl = CommonUtils.ifNullReplace(entity.getImg());/*封面图*/
        // The price is shown to two decimal places behind a currency sign.
        String coursesMoney = "\u00a5" + CommonUtils.getFormatDoubleTwoDecimalPlaces(entity.getPrice(), 2);/*课程价格*/
        holder.tvTime.setText(orderCreateTime);
        holder.tvTitle.setText(title);

        /**订单状态（0:已关闭 ;1:未支付；2：已支付；3：支付失败；4：申请退款； 5：退款成功；）*/
        if (0 == entity.getPayStatus()) {
            // Status 0 (closed) shows fixed text. Every branch sets both buttons' visibility
            // because holders are recycled and would otherwise keep the previous row's buttons.
            holder.tvOrderType.setText("已取消");
            holder.tvPay.setVisibility(View.GONE);
            holder.tvCancelOrder.setVisibility(View.GONE);
        } else if (1 == entity.getPayStatus()) {
            // 86 400 s is 24 hours. An order exactly 24 hours old already counts as overdue, keeps
            // its cancel button and loses its pay button.
            if (test2 >= 86400) {
                holder.tvOrderType.setText("未支付已超时");
                holder.tvPay.setVisibility(View.GONE);
                holder.tvCancelOrder.setVisibility(View.VISIBLE);
                // The callback is optional. Without it, an overdue row only changes its display.
                if (mOnOrderTimeOverCallback != null)
                    mOnOrderTimeOverCallback.onOrderTimeOVer(entity.getOrderNo());
            } else {
                // An unpaid order still inside 24 hours offers both paying and cancelling.
                holder.tvOrderType.setText("未支付");
                holder.tvPay.setVisibility(View.VISIBLE);
                holder.tvCancelOrder.setVisibility(View.VISIBLE);
            }
        } else if (2 == entity.getPayStatus()) {
            holder.tvOrderType.setText("支付成功");
            holder.tvPay.setVisibility(View.GONE);
            holder.tvCancelOrder.setVisibility(View.GONE);
        } else {
            // Statuses 3 to 5 get their text from getOrderPayStatus. Any unknown code gets an
            // empty status text and no buttons.
            holder.tvOrderType.setText(payStatus);
            holder.tvPay.setVisibility(View.GONE);
            holder.tvCancelOrder.setVisibility(View.GONE);
        }

        // The coupon code texts are always set. Their containers, llCoupons and llFullCutCoupons,
        // are left as the layout has them.
        holder.tvCouponsCode.setText(CommonUtils.ifNullReplace(entity.getDkCode()));
        holder.tvFullCutCouponsCode.setText(CommonUtils.ifNullReplace(entity.getMjCode()));
        holder.tvOrderNumber.setText(orderNo);/*订单编号*/
        holder.tvCoursesSize.setText("共" + entity.getVideoQty() + "堂课程"/*课程个数*/);
        holder.tvCoursesMoney.setText(coursesMoney/*课程价格*/);
        GlideImageLoader.loadImage(mContext, imgUrl, holder.imgVideo, R.mipmap.banjishequtu);

        /**点击事件*/
        holder.tvCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener field is read at click time, so a listener set after binding still
                // receives clicks.
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onClick(view, entity);
            }
        });
        holder.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean is wrapped in a new CourseDetailsModel and sent as "entityid", with
                // bizType "1". The "type" extra tells the confirmation screen that this adapter
                // opened it.
                Intent intent = new Intent(mContext, MakeSureTheOrderActivity.class);
                intent.putExtra("bizType", "1");
                CourseDetailsModel courseDetailsModel = new CourseDetailsModel();
                courseDetailsModel.setBbsTopicView(entity);
                intent.putExtra("entityid", courseDetailsModel);
                intent.putExtra("type", MakeSureTheOrderActivity.COURSES_INORDER_ADAPTER);
                mContext.startActivity(intent);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_courses_in_order, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The fields are package-visible so the generated binding class can assign and clear them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_order_type)
        TextView tvOrderType;
        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.tv_cancel_order)
        TextView tvCancelOrder;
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
        @BindView(R.id.tv_coupons_title)
        TextView tvCouponsTitle;
        @BindView(R.id.tv_coupons_code)
        TextView tvCouponsCode;
        @BindView(R.id.ll_coupons)
        LinearLayout llCoupons;
        @BindView(R.id.tv_full_cut_coupons_title)
        TextView tvFullCutCouponsTitle;
        @BindView(R.id.tv_full_cut_coupons_code)
        TextView tvFullCutCouponsCode;
        @BindView(R.id.ll_full_cut_coupons)
        LinearLayout llFullCutCoupons;
        @BindView(R.id.tv_pay)
        TextView tvPay;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        ViewHolder(View view) {
            super(view);
            // ButterKnife uses the matching ViewBinding class for the lookups, so after this line
            // every field is non-null or construction has thrown.
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, BbsTopicViewsBean bean);
    }

    /**
     * 订单超时回调
     */
    public interface OnOrderTimeOverCallback {
        /**
         * 订单超时
         */
        void onOrderTimeOVer(String orderNo);
    }

    /**
     * Replaces any earlier callback. Passing null stops the overdue reports.
     */
    public void setOnOrderTimeOverCallback(OnOrderTimeOverCallback onOrderTimeOverCallback) {
        mOnOrderTimeOverCallback = onOrderTimeOverCallback;
    }

    /**
     * 订单状态
     */
    private final int UN_PAID = 1;/*未支付*/
    /**
     * There is no constant for 0, so getOrderPayStatus returns an empty string for a closed order.
     */
    private final int PAYMENT_SUCCESS = 2;/*支付成功*/
    private final int FAILURE_TO_PAY = 3;/*支付失败*/
    private final int APPLICATION_FOR_REFUND = 4;/*申请退款*/
    private final int REFUNDS_SUCCESS = 5;/*退款成功*/

    /**
     * 获取支付状态
     */
    private String getOrderPayStatus(int payStatus) {
        // Maps status codes 1–5 to text; any other code, 0 included, gives an empty string.
        return payStatus == UN_PAID ? "未支付" : payStatus == PAYMENT_SUCCESS ? "支付成功" : payStatus == FAILURE_TO_PAY ? "支付失败" : payStatus == APPLICATION_FOR_REFUND ? "申请退款" : payStatus == REFUNDS_SUCCESS ? "退款成功" : "";
    }
}
