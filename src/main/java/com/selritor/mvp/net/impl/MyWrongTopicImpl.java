/*
 * Requests one page of collected error-book questions for a category over GET. It forwards either
 * the parsed question list or the server's code and message to a DataListener.
 */
package com.selritor.mvp.net.impl;

import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.contract.MyWrongTopicContract;
import com.selritor.mvp.model.CourseModel;
import com.selritor.mvp.net.Url;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;

public class MyWrongTopicImpl implements MyWrongTopicContract.Api {
    @Override
    public void getLists(final DataListener listener, int pageNumber, String cateId) {
        // cateId is always sent with plain add, and the page size is fixed at 20.
        MyHttpUtil.getInstance()
                .url(Url.questionCollectserrorBookUrl)
                .add("cateId", cateId)
                .add("pageSize","20")
                .add("pageNumber",""+pageNumber)
                .doGet(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel mode) {
                        CourseModel model = MyJsonUtils.JsonO(mode.getData(), CourseModel.class);
                        // The data is parsed as CourseModel, and only its questionCollectView list
                        // reaches the listener.
                        listener.onSuccess(mode.getCode(),model.getQuestionCollectView());
                    }

                    @Override
                    public void onErrorHint(SpecialModel mode) {
                        listener.onError(mode.getCode(),mode.getMessage());
                    }
                });
    }
}
