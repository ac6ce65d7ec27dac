/*
 * Loads posting lists and the grade filter list, reporting through DataListenerTag. getLists takes
 * its endpoint from PracticeIssuedParams and uses that same URL as the tag, so one listener can
 * serve several list endpoints and tell them apart. getGradesList queries the grade list endpoint
 * with dept 1 and typeKey grade and tags its replies with that endpoint. Successful list calls
 * deliver the parsed PostingsModel; grade calls deliver only its cateViews. getPraise has an empty
 * body and never calls its listener.
 */
package com.selritor.mvp.net.impl;

import com.selritor.entity.NormalModel;
import com.selritor.entity.PracticeIssuedParams;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.base.DataListenerTag;
import com.selritor.mvp.model.PostingsModel;
import com.selritor.mvp.model.SearchGradesModel;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.net.api.InvestigationToExploreApi;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;

public class InvestigationToExploreImpl implements InvestigationToExploreApi {
    @Override
    public void getLists(int pageNumber, PracticeIssuedParams params,DataListenerTag listenerTag) {
        MyHttpUtil
                .getInstance()
                .url(params.getHttpUrl())
                .addWhenValueNoNull("blockType",params.getBlockType())
                .addWhenValueNoNull("cateId",params.getCateId())
                .addWhenValueNoNull("gradeId",params.getGradeId())
                .addWhenValueNoNull("keyWold",params.getKeyWold())
                .addWhenValueNoNull("pageNumber",""+pageNumber)
                .addWhenValueNoNull("gradeId",params.getGradeId())
                .doGet(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        PostingsModel model = MyJsonUtils.JsonO(normalModel.getData(), PostingsModel.class);
                        // The whole PostingsModel goes to the listener, unlike CoursesInOrderImpl,
                        // which passes only its bbsTopicViews.
                        listenerTag.onSuccess(params.getHttpUrl(),normalModel.getCode(),model);
                    }

                    @Override
                    public void onErrorHint(SpecialModel normalModel) {
                        listenerTag.onError(params.getHttpUrl(),normalModel.getCode(),normalModel.getMessage());
                    }
                });

    }

    @Override
    public void getGradesList(DataListenerTag listenerTag) {
        MyHttpUtil
                .getInstance()
                .url(Url.gradeListUrl)
                .add("dept","1")
                .add("typeKey","grade")
                .doGet(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        SearchGradesModel searchGradesModel = MyJsonUtils.JsonO(normalModel.getData(), SearchGradesModel.class);
                        // The grade list is parsed into SearchGradesModel here, but the query
                        // matches the one in ChooseTheGradeImpl; only the cateViews are delivered,
                        // under the gradeListUrl tag.
                        listenerTag.onSuccess(Url.gradeListUrl,normalModel.getCode(),searchGradesModel.getCateViews());
                    }

                    @Override
                    public void onErrorHint(SpecialModel normalModel) {
                        listenerTag.onError(Url.gradeListUrl,normalModel.getCode(),normalModel.getMessage());
                    }
                });
    }

    @Override
    public void getPraise(DataListenerTag tag, String id, String type) {
    }
}
