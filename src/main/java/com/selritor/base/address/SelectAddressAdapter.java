/*
 * Shows region entries as single-line rows built from the platform's simple_list_item_1 layout.
 * Taps go back through an OnItemClickListener that is fixed at construction.
 */
package com.selritor.base.address;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.mvp.model.AddressBean;

/**
 * One row per region name (province, city or area); tapping a row hands its entry to the
 * listener.
 */
public class SelectAddressAdapter extends BaseListAdapter<AddressBean.CateViewsBean, SelectAddressAdapter.ViewHolder> {

    private OnItemClickListener mOnItemClickListener;

    /**
     * A null listener is allowed; taps are then ignored.
     */
    public SelectAddressAdapter(Context context, OnItemClickListener onItemClickListener) {
        super(context);
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the list attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindMyViewHolder(ViewHolder holder, final AddressBean.CateViewsBean entity, int position) {
        holder.tvName.setText(entity.getName());
        // The click listener is set anew on each bind, so a recycled row reports the entry of its
        // latest bind, not the one it was first made for.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.itemClick(entity);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void itemClick(AddressBean.CateViewsBean cateViewsBean);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            // text1 is the single TextView of the platform row layout.
            tvName = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
