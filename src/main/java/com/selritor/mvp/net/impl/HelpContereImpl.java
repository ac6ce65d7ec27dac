/*
 * Fetches one page of help center configuration entries from glConfigslist by GET, twenty per
 * page. The parsed HelpCenterModel yields only its glConfigViews list for the listener, and errors
 * pass code and message through.
 */
package com.selritor.mvp.net.impl;

import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.model.HelpCenterModel;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.net.api.HelpConterApi;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;

public class HelpContereImpl implements HelpConterApi {
    @Override
    public void getList(DataListener listener, int pageNumber) {
        MyHttpUtil
                .getInstance()
                .url(Url.glConfigslist)
                .add("pageNumber",""+pageNumber)
                .add("pageSize","20")
                .doGet(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        HelpCenterModel model = MyJsonUtils.JsonO(normalModel.getData(), HelpCenterModel.class);
                        // The listener sees the list, never the wrapper model.
                        listener.onSuccess(normalModel.getCode(),model.getGlConfigViews());
                    }

                    @Override
                    public void onErrorHint(SpecialModel normalModel) {
                        listener.onError(normalModel.getCode(),normalModel.getMessage());
                    }
                });
    }
}
