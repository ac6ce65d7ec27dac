/*
 * Shows material-bag attributes as selectable text chips. The chosen chip gets orange text and the
 * orange rounded background; the others get dark text and the light background. selectedBean and
 * tempView are shared with the click lambdas, the same way as in the address list. The first time
 * position 0 is bound, its attribute is selected automatically and the listener is notified, just
 * as if it had been tapped.
 */
package com.selritor.study.grade.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritor.R;
import com.selritor.entity.getMaterialBag_bean;
import com.selritor.fundamental.OnItemClickListener;

import java.util.List;

public class AttributeAdapter extends RecyclerView.Adapter<AttributeAdapter.AttributeHolder> {

    private List<getMaterialBag_bean.AttrsBean> attrs;

    /**
     * Stays true until position 0 is first bound. setData does not reset it, so a new list gets no
     * automatic selection.
     */
    private boolean isFirst = true;

    /**
     * Text view currently styled as selected. It is cleared when its holder is rebound to a bean
     * that is not selected.
     */
    private TextView tempView;
    private getMaterialBag_bean.AttrsBean selectedBean;
    private OnItemClickListener<getMaterialBag_bean.AttrsBean> onItemClickListener;


    public AttributeAdapter(OnItemClickListener<getMaterialBag_bean.AttrsBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(List<getMaterialBag_bean.AttrsBean> attrs) {
        this.attrs = attrs;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AttributeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AttributeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_attribute_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AttributeHolder holder, int position) {
        // A null entry is skipped, and the recycled chip keeps its earlier text, style and
        // listener.
        getMaterialBag_bean.AttrsBean bean = attrs.get(position);
        if (bean != null) {
            if (bean == selectedBean) {
                holder.mTextView.setBackgroundResource(R.drawable.bg_round_fffe931b_12);
                holder.mTextView.setTextColor(Color.parseColor("#FFFE931B"));
                tempView = holder.mTextView;
            } else {
                holder.mTextView.setTextColor(Color.parseColor("#FF24292E"));
                holder.mTextView.setBackgroundResource(R.drawable.bg_round_ffeff0f1_12);
                if (tempView == holder.mTextView)
                    tempView = null;
            }
            // This check runs after the normal styling, so it overrides the unselected look on the
            // first row. Because isFirst turns false here, later rebinds of position 0 go through
            // the selectedBean comparison above. The listener fires during binding, not from a
            // user tap.
            if (isFirst && position == 0) {
                isFirst = false;
                selectedBean = bean;
                holder.mTextView.setBackgroundResource(R.drawable.bg_round_fffe931b_12);
                holder.mTextView.setTextColor(Color.parseColor("#FFFE931B"));
                tempView = holder.mTextView;
                if (onItemClickListener != null)
                    onItemClickListener.onItemClickListener(bean);
            }

            holder.mTextView.setText(bean.getAttrName());
            // Restyles the old chip directly and then the tapped one, so only these two views
            // change and no rebind is needed. The listener is called on every tap, including a tap
            // on the chip that is already selected.
            holder.itemView.setOnClickListener(view -> {
                if (tempView != null) {
                    tempView.setTextColor(Color.parseColor("#FF24292E"));
                    tempView.setBackgroundResource(R.drawable.bg_round_ffeff0f1_12);
                }
                holder.mTextView.setBackgroundResource(R.drawable.bg_round_fffe931b_12);
                holder.mTextView.setTextColor(Color.parseColor("#FFFE931B"));
                tempView = holder.mTextView;
                selectedBean = bean;
                if (onItemClickListener != null)
                    onItemClickListener.onItemClickListener(bean);
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero items, so onBindViewHolder never reads it.
        return attrs == null ? 0 : attrs.size();
    }

    class AttributeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mTextView)
        TextView mTextView;

        public AttributeHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
