/*
 * Loads one page of entries for a category from questionCollectslistUrl, twenty per page, using a
 * GET. It matches the history request in CourseHistoryImpl except for the endpoint and parameter
 * order. The parsed CourseModel yields only its questionCollectView list for the listener, and
 * errors forward code and message.
 */
package com.selritor.mvp.net.impl;

import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.contract.CourseContract;
import com.selritor.mvp.model.CourseModel;
import com.selritor.mvp.net.Url;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;

public class CourseImpl implements CourseContract.CourseApi {
    @Override
    public void getLists(DataListener listener, int pageNumber,String cateId) {
        MyHttpUtil
                .getInstance()
                .url(Url.questionCollectslistUrl)
                .add("cateId",cateId)
                .add("pageNumber",""+pageNumber)
                .add("pageSize","20")
                .doGet(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        CourseModel model = MyJsonUtils.JsonO(normalModel.getData(), CourseModel.class);
                        // The listener gets the list alone, not the CourseModel wrapper around it.
                        listener.onSuccess(normalModel.getCode(),model.getQuestionCollectView());
                    }

                    @Override
                    public void onErrorHint(SpecialModel normalModel) {
                        listener.onError(normalModel.getCode(),normalModel.getMessage());
                    }
                });


    }
}
