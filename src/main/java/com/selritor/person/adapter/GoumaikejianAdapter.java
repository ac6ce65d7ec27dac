/*
 * Fills each item_goumaikejian row from one cart item: its trimmed name, video count, list price
 * followed by " 币", and cover image. The list is untyped, so each item must be a
 * MakeSureTheOrderModel.CartItemViewsBean, or the cast in convert throws.
 */
package com.selritor.person.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selritor.R;
import com.selritor.mvp.model.MakeSureTheOrderModel;
import com.selritor.utils.CommonUtils;
import com.selritor.utils.GlideImageLoader;
import com.selritor.utils.Logger;

import java.util.List;

public class GoumaikejianAdapter extends BaseQuickAdapter {
    public GoumaikejianAdapter(List data) {
        super(R.layout.item_goumaikejian, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        MakeSureTheOrderModel.CartItemViewsBean cartItemViewsBean = (MakeSureTheOrderModel.CartItemViewsBean) item;
        Logger.e("adapter="+cartItemViewsBean.getName());
        // A null name stays null and is handed to ifNullReplace. Only a real name is trimmed.
        helper.setText(R.id.id_title, CommonUtils.ifNullReplace(cartItemViewsBean.getName() == null ? null : cartItemViewsBean.getName().trim()));
        helper.setText(R.id.id_number,"共"+CommonUtils.ifNullReplace(cartItemViewsBean.getVideoQty())+"堂课程");
        // The list price is appended as it is, with no rounding or formatting.
        helper.setText(R.id.id_top_money, cartItemViewsBean.getListPrice()+" 币");
        GlideImageLoader.loadImage(mContext,cartItemViewsBean.getMainCloudPath(),(ImageView) helper.getView(R.id.img_video));
    }
}
