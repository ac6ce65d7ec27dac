/*
 * Requests one page of coupons, twenty per page, and delivers them as a list of CouponsBean. The
 * request goes through doGetNew rather than doGet. The success handler parses the data field as an
 * array with JsonA, not as an object. Errors forward the code and message.
 */
package com.selritor.mvp.net.impl;

import com.selritor.entity.CouponsBean;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.net.api.CouponsApi;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;

import java.util.List;

public class CouponsImpl implements CouponsApi {
    @Override
    public void getList(DataListener listener, int pageNumber) {
        MyHttpUtil
                .getInstance()
                .url(Url.couponsList)
                .add("pageNumber",""+pageNumber)
                .add("pageSize","20")
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel model) {
                        List<CouponsBean> lists = MyJsonUtils.JsonA(model.getData(), CouponsBean.class);
                        listener.onSuccess(model.getCode(),lists);
                    }

                    @Override
                    public void onErrorHint(SpecialModel model) {
                        listener.onError(model.getCode(),model.getMessage());
                    }
                });
    }
}
