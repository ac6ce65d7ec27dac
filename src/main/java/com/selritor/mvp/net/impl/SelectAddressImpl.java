/*
 * Loads one level of a city hierarchy for address picking. getList reads the depth and parent id
 * from GetListParams and requests Url.SelectAddress with the fixed type key CityCate. It then
 * hands the cateViews list parsed from AddressBean to the listener.
 */
package com.selritor.mvp.net.impl;

import android.text.TextUtils;

import com.selritor.entity.GetListParams;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.model.AddressBean;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.net.api.BaseListApi;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;

public class SelectAddressImpl implements BaseListApi {

    @Override
    public void getList(final DataListener dataListener, GetListParams params, int index) {
        int dept = params.getDept();
        String parentId = params.getParentId();
        // A null or empty parentId becomes an empty string, so add always receives a non-null
        // value. The index argument plays no part in the request.
        if (TextUtils.isEmpty(parentId)) {
            parentId = "";
        }
        MyHttpUtil.getInstance()
                .url(Url.SelectAddress)
                .add("dept", "" + dept)
                .add("parentId", parentId)
                .add("typeKey", "CityCate")
                .doGet(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        AddressBean bean = MyJsonUtils.
                                JsonO(normalModel.getData(), AddressBean.class);
                        dataListener.onSuccess(normalModel.getCode(), bean.getCateViews());

                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        dataListener.onError(specialModel.getCode(), specialModel.getMessage());

                    }
                });
    }
}
