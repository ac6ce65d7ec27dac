/*
 * Backs the study search screen. getLists runs a paged keyword search with category, grade,
 * content-type and image-mode filters, while getGradesList, getProjectList and getTypeList load
 * option lists. Every method issues a GET, parses the response data into a model and passes one
 * list from that model to a DataListenerTag. The tag is the endpoint constant, except for grades,
 * whose tag appends grade to Url.gradeListUrl so its replies carry a tag distinct from the bare
 * URL.
 */
package com.selritor.mvp.net.impl;

import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.base.DataListenerTag;
import com.selritor.mvp.model.SearchGradesModel;
import com.selritor.mvp.model.SearchProjectModel;
import com.selritor.mvp.model.SearchTypeModel;
import com.selritor.mvp.model.StudySearchModel;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.net.api.StudySearchApi;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;

public class StudySearchImpl implements StudySearchApi {
    @Override
    public void getLists(final DataListenerTag listenerTag, int index
            , String key, String cateId,
                         String gradeId, String contentType, String imgModel) {

        // Every filter is handed to add as given, with no null check in this method. index becomes
        // pageNumber, so 1 becomes "1", and pageSize is fixed at 20.
        MyHttpUtil.getInstance()
                .url(Url.bbsTopicsindexSearchUrl)
                .add("keyWold", key)
                .add("cateId", cateId)
                .add("gradeId", gradeId)
                .add("contentType", contentType)
                .add("imgModel", imgModel)
                .add("pageNumber", index + "")
                .add("pageSize", 20 + "")
                .doGet(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        StudySearchModel data = MyJsonUtils.
                                JsonO(normalModel.getData(), StudySearchModel.class);
                        // Only the bbsTopicViews list goes to the listener. The caller keeps track
                        // of paging and passes the next index on each call.
                        listenerTag.onSuccess(Url.bbsTopicsindexSearchUrl,normalModel.getCode(),data.getBbsTopicViews());
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        listenerTag.onError(Url.bbsTopicsindexSearchUrl,specialModel.getCode(),specialModel.getMessage());
                    }
                });

    }

    @Override
    public void getGradesList(final DataListenerTag listenerTag) {
        MyHttpUtil.getInstance()
                .url(Url.gradeListUrl)
                .add("dept", "1")
                .add("typeKey", "grade")
                .doGet(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        SearchGradesModel data = MyJsonUtils.
                                JsonO(normalModel.getData(), SearchGradesModel.class);
                        // The suffix makes the tag Url.gradeListUrl followed by grade. A listener
                        // must compare against that same concatenation on both the success and the
                        // error path.
                        listenerTag.onSuccess(Url.gradeListUrl+"grade",normalModel.getCode()
                                ,data.getCateViews());
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        listenerTag.onError(Url.gradeListUrl+"grade"
                                ,specialModel.getCode(),specialModel.getMessage());
                    }
                });

    }

    @Override
    public void getProjectList(final DataListenerTag listenerTag) {
        // This sends dept 1 with typeKey Cosmetology and forwards only cateViews.
        // StudyImpl.getProjectList forwards the whole model under the same tag.
        MyHttpUtil.getInstance()
                .url(Url.videoslistProjectUrl)
                .add("dept", "1")
                .add("typeKey", "Cosmetology")
                .doGet(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        SearchProjectModel data = MyJsonUtils.
                                JsonO(normalModel.getData(), SearchProjectModel.class);

                        listenerTag.onSuccess(Url.videoslistProjectUrl,normalModel.getCode()
                                ,data.getCateViews());
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        listenerTag.onError(Url.videoslistProjectUrl
                                ,specialModel.getCode(),specialModel.getMessage());
                    }
                });
    }

    @Override
    public void getTypeList(final DataListenerTag listenerTag) {
        // No parameters are sent, and the list passed on is the videoViews of SearchTypeModel.
        MyHttpUtil.getInstance()
                .url(Url.videoslistTypeUrl)
                .doGet(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {

                        SearchTypeModel data = MyJsonUtils.
                                JsonO(normalModel.getData(), SearchTypeModel.class);

                        listenerTag.onSuccess(Url.videoslistTypeUrl,normalModel.getCode()
                                ,data.getVideoViews());
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {

                        listenerTag.onError(Url.videoslistTypeUrl
                                ,specialModel.getCode(),specialModel.getMessage());
                    }
                });
    }
}
