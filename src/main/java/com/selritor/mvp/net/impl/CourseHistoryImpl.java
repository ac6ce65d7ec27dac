/*
 * Loads one page of history entries for a category from the question collects history endpoint,
 * twenty per page. The GET sends cateId, pageSize and pageNumber. On success the data is parsed
 * into CourseModel and only its questionCollectView list reaches the listener with the response
 * code; failures forward code and message.
 */
package com.selritor.mvp.net.impl;

import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.contract.CourseHistoryContract;
import com.selritor.mvp.model.CourseModel;
import com.selritor.mvp.net.Url;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;

public class CourseHistoryImpl implements CourseHistoryContract.CourseHistoryApi {
    @Override
    public void getLists(DataListener listener,int pageNumber,String cateId) {
        MyHttpUtil
                .getInstance()
                .url(Url.questionCollectshistoryListUrl)
                .add("cateId",cateId)
                .add("pageSize","20")
                .add("pageNumber",""+pageNumber)
                .doGet(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        CourseModel model = MyJsonUtils.JsonO(normalModel.getData(), CourseModel.class);
                        listener.onSuccess(normalModel.getCode(),model.getQuestionCollectView());
                    }

                    @Override
                    public void onErrorHint(SpecialModel normalModel) {
                        listener.onError(normalModel.getCode(),normalModel.getMessage());
                    }
                });

    }
}
