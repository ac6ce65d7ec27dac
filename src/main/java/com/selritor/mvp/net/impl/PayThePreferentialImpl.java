/*
 * Fetches the coupons available for an order amount and merges two coupon kinds into one list of
 * PayThePreferentialOneListModel for a DataListener. The success handler copies each plain coupon
 * and each full-reduction coupon field by field into that shared shape. Plain coupons come first
 * and get an exchange amount of zero. The type argument decides whether plain coupons are included
 * at all.
 */
package com.selritor.mvp.net.impl;

import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.model.PayThePreferentialModel;
import com.selritor.mvp.model.PayThePreferentialOneListModel;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.net.api.PayThePreferentialApi;
import com.selritor.study.activity.MakeSureTheOrderActivity;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:支付时，选择优惠券
 */
public class PayThePreferentialImpl implements PayThePreferentialApi {

    @Override
    public void getList(final DataListener listener, int pageNumber, String price, final String type) {
        // price is sent as the "amout" parameter, with a fixed page size of 20.
        MyHttpUtil.getInstance().url(Url.couponExchangeslistByPartyId).add("amout",price).add("pageNumber",""+pageNumber).add("pageSize","20").doGet(new MyHttpUtil.AfterCallback() {
            @Override
            public void onSuccess(NormalModel mode) {
                // The merged list is built fresh for each response. type must be non-null because
                // equals is called on it below.
                List<PayThePreferentialOneListModel> couplist = new ArrayList<>();
                PayThePreferentialModel model = MyJsonUtils.JsonO(mode.getData(), PayThePreferentialModel.class);
                // Plain coupons are listed only when type is not MANJIAN; the full-reduction
                // coupons are listed for every type.
                if (!type.equals(MakeSureTheOrderActivity.MANJIAN)){
                    for (PayThePreferentialModel.CouponExchangeViewBean bean : model.getCouponExchangeView()){
                        PayThePreferentialOneListModel m1 = new PayThePreferentialOneListModel();
                        // Plain coupons carry no exchange amount, so 0.00 is set to keep the
                        // shared field defined.
                        m1.setExchangeAmout(0.00);
                        m1.setAmout(bean.getAmout());
                        m1.setEndTime(bean.getEndTime());
                        m1.setExchangeCode(bean.getExchangeCode());
                        m1.setExchangeType(bean.getExchangeType());
                        m1.setId(bean.getId());
                        m1.setPartyId(bean.getPartyId());
                        m1.setStatus(bean.getStatus());
                        couplist.add(m1);
                    }
                }
                // Example: with 2 plain coupons and 3 full-reduction coupons, type MANJIAN yields
                // 3 entries, and any other type yields 5 with the plain ones first.
                for (PayThePreferentialModel.CouponExchangeMJViewBean bean : model.getCouponExchangeMJView()){
                    PayThePreferentialOneListModel m1 = new PayThePreferentialOneListModel();
                    m1.setExchangeAmout(bean.getExchangeAmout());
                    m1.setAmout(bean.getAmout());
                    m1.setEndTime(bean.getEndTime());
                    m1.setExchangeCode(bean.getExchangeCode());
                    m1.setExchangeType(bean.getExchangeType());
                    m1.setId(bean.getId());
                    m1.setPartyId(bean.getPartyId());
                    m1.setStatus(bean.getStatus());
                    couplist.add(m1);
                }
                // Only the merged list is forwarded; the parsed model itself is dropped.
                listener.onSuccess(mode.getCode(),couplist);
            }

            @Override
            public void onErrorHint(SpecialModel mode) {
                listener.onError(mode.getCode(), mode.getMessage());
            }
        });
    }
}
