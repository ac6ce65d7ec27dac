/*
 * Fills each item_make_sure_the_order row from one cart item: its name, video count, list price
 * behind a currency sign, and cover image. Each list item must be a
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

/**
 * @Description 确保订单
 */

public class MakeSureTheOrderAdapter extends BaseQuickAdapter {

    public MakeSureTheOrderAdapter(List data) {
        super(R.layout.item_make_sure_the_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        MakeSureTheOrderModel.CartItemViewsBean cartItemViewsBean = (MakeSureTheOrderModel.CartItemViewsBean) item;
        Logger.e("adapter="+cartItemViewsBean.getName());
        // Unlike GoumaikejianAdapter, the name is not trimmed.
        helper.setText(R.id.id_title, CommonUtils.ifNullReplace(cartItemViewsBean.getName()));
        helper.setText(R.id.id_number,"共"+CommonUtils.ifNullReplace(cartItemViewsBean.getVideoQty())+"堂课程");
        // The price is concatenated unformatted, so it shows in whatever form the price value
        // takes as a string.
        helper.setText(R.id.id_top_money,"\uffe5"+cartItemViewsBean.getListPrice());
        GlideImageLoader.loadImage(mContext,cartItemViewsBean.getMainCloudPath(),(ImageView) helper.getView(R.id.img_video));
    }
}
