/*
 * Requests one page of topics filtered by grade over GET. It passes the parsed topic list, or the
 * server's error code and message, to a DataListener.
 */
package com.selritor.mvp.net.impl;

import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.contract.MyCourseContract;
import com.selritor.mvp.model.PostingsModel;
import com.selritor.mvp.net.Url;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;

public class MyCourseImpl implements MyCourseContract.Api {


    @Override
    public void getLists(final DataListener listener, int pageNumber, String gradeId) {
        // Uses the partyList endpoint with a fixed page size of 20. gradeId is added with plain
        // add rather than addWhenValueNoNull.
        MyHttpUtil.getInstance()
                .url(Url.partyList)
                .add("gradeId", gradeId)
                .add("pageNumber",""+pageNumber)
                .add("pageSize","20")
                .doGet(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel mode) {
                        PostingsModel model = MyJsonUtils.JsonO(mode.getData(), PostingsModel.class);
                        // The response is parsed as PostingsModel, the same shape PostingsImpl
                        // uses, and only its bbsTopicViews list is forwarded.
                        listener.onSuccess(mode.getCode(),model.getBbsTopicViews());
                    }

                    @Override
                    public void onErrorHint(SpecialModel mode) {
                        listener.onError(mode.getCode(),mode.getMessage());
                    }
                });
    }
}
