/*
 * Loads one page of records from Url.glStatisticssList for a given video id with a GET. It hands
 * the list from ThumbUpListBean.getGlStatisticsViews() to a DataListener.
 */
package com.selritor.mvp.net.impl;

import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.entity.ThumbUpListBean;
import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.contract.ThumbUpContract;
import com.selritor.mvp.net.Url;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;

public class ThumbUpImpl implements ThumbUpContract.ModelApi {
    @Override
    public void LoadData(int pageNumber, String videoId, final DataListener listener) {
        // The videoId argument is sent under the field name bbsTopicId. No pageSize field is
        // added, unlike the history and recommendation lists, which fix it at 20.
        MyHttpUtil.getInstance()
                .url(Url.glStatisticssList)
                .add("bbsTopicId",videoId)
                .add("pageNumber",pageNumber+"")
                .doGet(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        ThumbUpListBean obj = MyJsonUtils.JsonO(normalModel.getData(), ThumbUpListBean.class);
                        listener.onSuccess(normalModel.getCode(),obj.getGlStatisticsViews());
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        listener.onError(specialModel.getCode(),specialModel.getMessage());
                    }
                });
    }
}
