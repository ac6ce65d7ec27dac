/*
 * Lists ordered course topics page by page and cancels an order by its number. getLists sends a
 * GET to coursesInOrder with pageNumber and a fixed pageSize of 20, parses the data into
 * PostingsModel and hands the listener its bbsTopicViews. cancelOrder POSTs the orderNo to
 * cancelCoursesInOrder and hands back only the server message. Both forward code and message on
 * error. The two calls share no state, so a cancel does not depend on an earlier list fetch.
 */
package com.selritor.mvp.net.impl;

import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.contract.CoursesInOrderContract;
import com.selritor.mvp.model.PostingsModel;
import com.selritor.mvp.net.Url;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;

public class CoursesInOrderImpl implements CoursesInOrderContract.Api {
    @Override
    public void getLists(int pageNumber, DataListener listener) {
        MyHttpUtil
                .getInstance()
                .url(Url.coursesInOrder)
                .add("pageNumber",""+pageNumber)
                .add("pageSize","20")
                .doGet(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        PostingsModel model = MyJsonUtils.JsonO(normalModel.getData(),PostingsModel.class);
                        // Only the topic views list is delivered, not the whole PostingsModel.
                        listener.onSuccess(normalModel.getCode(),model.getBbsTopicViews());
                    }

                    @Override
                    public void onErrorHint(SpecialModel normalModel) {
                        listener.onError(normalModel.getCode(),normalModel.getMessage());
                    }
                });

    }

    @Override
    public void cancelOrder(String orderNo, DataListener listener) {
        MyHttpUtil
                .getInstance()
                .url(Url.cancelCoursesInOrder)
                .add("orderNo",orderNo)
                .doPost(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        // On success the listener gets the message text, so callers receive a
                        // String here rather than a model.
                        listener.onSuccess(normalModel.getCode(),normalModel.getMessage());
                    }

                    @Override
                    public void onErrorHint(SpecialModel normalModel) {
                        listener.onError(normalModel.getCode(),normalModel.getMessage());
                    }
                });
    }
}
