/*
 * Shows a list of addresses in a RecyclerView and tracks which one is chosen. setData swaps the
 * list and redraws every row. onBindViewHolder fills each row, gives the chosen row one icon and
 * the others another, and routes row taps and delete taps to the listener. Two fields hold the
 * shared selection state: selectedBean is the chosen bean, and tempImageView is the icon view
 * currently showing it. With the icon view at hand, a tap can reset the old icon directly without
 * rebinding. A bean flagged isDefault becomes the selection the first time it is bound.
 */
package com.selritor.study.grade.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritor.R;
import com.selritor.entity.AddressBean;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> {
    private List<AddressBean> addressBeans;
    private OnItemClickListener<AddressBean> onItemClickListener;
    /**
     * Icon of the row currently drawn as selected. It is null when no visible row shows the
     * selection, or when that holder has been recycled for another bean.
     */
    private ImageView tempImageView;
    private AddressBean selectedBean;

    public AddressAdapter(OnItemClickListener<AddressBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(List<AddressBean> addressBeans) {
        this.addressBeans = addressBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddressViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_address_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AddressViewHolder holder, int position) {
        // Binding only happens when getItemCount is above zero, so addressBeans is non-null here.
        // A null entry is skipped, and the recycled row keeps its previous content and listeners.
        AddressBean bean = addressBeans.get(position);
        if (bean != null) {
            // The default flag is consumed on first bind by clearing it on the caller's bean. A
            // later rebind of that row then cannot take the selection back from a row the user
            // tapped. If several beans are flagged, the last one bound wins.
            if (bean.isDefault) {
                bean.isDefault = false;
                selectedBean = bean;
            }
            if (bean == selectedBean) {
                holder.iv_select.setImageResource(R.mipmap.huancunguanliwancheng);
                tempImageView = holder.iv_select;
            } else {
                holder.iv_select.setImageResource(R.mipmap.weixuanzhong);
                // The holder may have been recycled from the selected row. Forgetting its icon
                // here stops a later tap from resetting an icon that now shows a different bean.
                if (tempImageView == holder.iv_select) tempImageView = null;
            }
            // Parts are joined with no separator. For example, province "A", city "B", area "C"
            // and details "D" display as "ABCD".
            String allAddress = bean.getProvinceName() + bean.getCityName() + bean.getAreaName();
            holder.tv_addree.setText(allAddress + bean.getDetails());
            holder.tv_phone.setText(bean.getPhone());
            holder.tv_name.setText(bean.getUserName());
            // A new listener is set on every bind. The order is: reset the previous icon, mark
            // this one, record the bean, and only then notify the listener, so the callback sees
            // the updated selection.
            holder.itemView.setOnClickListener(view -> {
                if (tempImageView != null) {
                    tempImageView.setImageResource(R.mipmap.weixuanzhong);
                }
                holder.iv_select.setImageResource(R.mipmap.huancunguanliwancheng);
                tempImageView = holder.iv_select;
                selectedBean = bean;
                if (onItemClickListener != null)
                    onItemClickListener.onItemClickListener(bean);
            });
            // The adapter does not remove the bean itself. The listener must change the list and
            // call setData to update the rows.
            holder.tv_delete_address.setOnClickListener(view -> {
                if (onItemClickListener != null)
                    onItemClickListener.onDeleteItem(bean);
            });
        }
    }

    @Override
    public int getItemCount() {
        // A list that was never set, or was set to null, shows zero rows rather than failing.
        return addressBeans == null ? 0 : addressBeans.size();
    }

    class AddressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_select)
        ImageView iv_select;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_phone)
        TextView tv_phone;
        @BindView(R.id.tv_addree)
        TextView tv_addree;
        @BindView(R.id.tv_delete_address)
        TextView tv_delete_address;

        public AddressViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for the two tap targets of a row. onItemClickListener fires on a row tap after the
     * selection moves. onDeleteItem fires on a tap of the delete text.
     */
    public interface OnItemClickListener<D> {
        void onItemClickListener(D data);

        void onDeleteItem(D data);
    }
}
