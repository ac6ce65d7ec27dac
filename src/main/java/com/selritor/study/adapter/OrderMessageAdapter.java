/*
 * Lists order log entries. Each row shows the creation time, amount, title and an unread marker.
 * Status 1 rows show a go-pay button. Every other status shows the paid-amount block, with the
 * creation time repeated as the pay time. Go-pay opens the order confirmation screen with the
 * whole entry. Tapping the row first posts the entry's id to Url.orderMsgUpdate, and only on
 * success hides the marker and opens course details.
 */
package com.selritor.study.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritor.R;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.model.OrderMessageModel;
import com.selritor.mvp.net.Url;
import com.selritor.study.activity.CourseDetailsActivityNew;
import com.selritor.study.activity.MakeSureTheOrderActivity;
import com.selritor.utils.CommonUtils;
import com.selritor.utils.DateUtils;
import com.selritor.utils.MyHttpUtil;

/**
 * 订单消息界面适配器
 */
public class OrderMessageAdapter extends BaseListAdapter<OrderMessageModel.OrderLogViewsBean, OrderMessageAdapter.ViewHolder> {

    public OrderMessageAdapter(Context context) {
        super(context);

    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View headView = LayoutInflater.from(mContext).inflate(R.layout.item_order_message, parent, false);
        return new ViewHolder(headView);
    }

    @Override
    protected void onBindMyViewHolder(final ViewHolder holder, final OrderMessageModel.OrderLogViewsBean entity, int i) {
        holder.tvTime.setText(DateUtils.getDateToString(entity.getCreateTime()));
        holder.tvMoney.setText(CommonUtils.ifNullReplace(entity.getAmout()));
        // Comparing from the literal side avoids a NullPointerException. The marker is hidden only
        // when isSee is exactly "0", so a null value shows it.
        holder.tvMessage.setVisibility("0".equals(entity.getIsSee()) ? View.GONE : View.VISIBLE);
        // Only status 1 counts as unpaid here. Any other value, including 0, takes the paid
        // layout.
        if (entity.getStatus() == 1) {
            holder.tvTitle.setText(CommonUtils.ifNullReplace(entity.getTitle()));
            holder.llPayMoney.setVisibility(View.GONE);
            holder.tvGoPay.setVisibility(View.VISIBLE);
        } else {
            holder.tvTitle.setText(CommonUtils.ifNullReplace(entity.getTitle()));
            holder.llPayMoney.setVisibility(View.VISIBLE);
            holder.tvGoPay.setVisibility(View.GONE);
            // Both tvTime and tvPayTime show the same createTime value.
            holder.tvPayTime.setText(DateUtils.getDateToString(entity.getCreateTime()));
        }


        // Listeners are replaced on each bind so a recycled row acts on the entity it now shows.
        holder.tvGoPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MakeSureTheOrderActivity.class);
                intent.putExtra("bizType", "1");
                // putExtra with an object needs the entry to be Serializable or Parcelable.
                intent.putExtra("entityid", entity);
                // The type extra tells MakeSureTheOrderActivity that the request came from this
                // adapter, using its ORDER_MESSAGE_ADAPTER constant.
                intent.putExtra("type", MakeSureTheOrderActivity.ORDER_MESSAGE_ADAPTER);
                mContext.startActivity(intent);
            }
        });


        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation waits for the POST to succeed. onErrorHint has an empty body, so on
                // failure the marker stays and no screen opens.
                MyHttpUtil.getInstance().url(Url.orderMsgUpdate).add("id", entity.getId()).doPost(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel t) {
                        holder.tvMessage.setVisibility(View.GONE);
                        Intent intent = new Intent(mContext, CourseDetailsActivityNew.class);
                        // Course details receive the entry's entityId as id and its image as
                        // param1.
                        intent.putExtra("id", entity.getEntityId());
                        intent.putExtra("param1", entity.getImg());
                        mContext.startActivity(intent);
                    }

                    @Override
                    public void onErrorHint(SpecialModel entity) {

                    }
                });

            }
        });

    }

    /**
     * The annotated fields are filled when ButterKnife.bind runs the matching ViewBinding class in
     * the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.tv_message)
        TextView tvMessage;

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_pay_time)
        TextView tvPayTime;
        @BindView(R.id.tv_go_pay)
        TextView tvGoPay;
        @BindView(R.id.ll_pay_money)
        LinearLayout llPayMoney;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
