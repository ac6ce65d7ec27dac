/*
 * Fetches a paged topic/video list and three filter lists (grade, column and type) over GET, and
 * forwards the results to a DataListenerTag. Every callback carries a tag string built from the
 * request URL, which the listener uses to route each reply to the right list. The grade request
 * changes its tag by appending "grade". Success handlers parse the response data with
 * MyJsonUtils.JsonO, and error handlers forward the server code and message. The four methods
 * share no state, so they can be called in any order.
 */
package com.selritor.mvp.net.impl;

import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.base.DataListenerTag;
import com.selritor.mvp.model.LaborTechnologyModel;
import com.selritor.mvp.model.SearchGradesModel;
import com.selritor.mvp.model.SearchProjectModel;
import com.selritor.mvp.model.SearchTypeModel;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.net.api.LaborTechnologyApi;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;

public class LaborTechnologyImpl implements LaborTechnologyApi {
    @Override
    public void getList(final DataListenerTag listener, int pageNum, String cateIdtypeKey,
                        String type, String gradeId, String itemKey) {
        // cateIdtypeKey is sent as cateId and itemKey as imgModel with plain add. gradeId and type
        // go through addWhenValueNoNull, which lets those two filters be left out. The page size
        // is fixed at 20.
        MyHttpUtil.getInstance()
                .url(Url.bbsTopicslistVideoUrl)
                .add("cateId", cateIdtypeKey)
                .add("imgModel", itemKey)
                .addWhenValueNoNull("gradeId", gradeId)
                .addWhenValueNoNull("contentType", type)
                .add("pageNumber", pageNum + "")
                .add("pageSize", "20")
                .doGet(new MyHttpUtil.AfterCallback() {
            @Override
            public void onSuccess(NormalModel mode) {
                LaborTechnologyModel modelmode = MyJsonUtils.JsonO(mode.getData(), LaborTechnologyModel.class);
                // Only the bbsTopicViews list is passed on, tagged with Url.bbsTopicslistVideoUrl.
                listener.onSuccess(Url.bbsTopicslistVideoUrl,mode.getCode(),modelmode.getBbsTopicViews());
            }

            @Override
            public void onErrorHint(SpecialModel mode) {
                listener.onError(Url.bbsTopicslistVideoUrl,mode.getCode(),mode.getMessage());
            }
        });
    }

    @Override
    public void getGradesList(final DataListenerTag listener) {
        //年级 类型
        MyHttpUtil.getInstance().url(Url.gradeListUrl).add("dept", "1").add("typeKey", "grade").doGet(new MyHttpUtil.AfterCallback() {
            @Override
            public void onSuccess(NormalModel mode) {
                SearchGradesModel gradesModel = MyJsonUtils.JsonO(mode.getData(), SearchGradesModel.class);
                // The tag is Url.gradeListUrl with "grade" appended, so a listener must compare
                // against that joined string, not the bare URL. The error tag has the same form.
                listener.onSuccess(Url.gradeListUrl +"grade",mode.getCode(),gradesModel);
            }

            @Override
            public void onErrorHint(SpecialModel mode) {
                listener.onError(Url.gradeListUrl+"grade",mode.getCode(),mode.getMessage());
            }
        });
    }

    @Override
    public void getProjectList(final DataListenerTag listener) {
        //栏目 类型
        MyHttpUtil.getInstance().url(Url.videoslistProjectUrl).add("dept","1").add("typeKey","Cosmetology").doGet(new MyHttpUtil.AfterCallback() {
            @Override
            public void onSuccess(NormalModel mode) {
                SearchProjectModel projectModel = MyJsonUtils.JsonO(mode.getData(), SearchProjectModel.class);
                listener.onSuccess(Url.videoslistProjectUrl,mode.getCode(),projectModel);
            }

            @Override
            public void onErrorHint(SpecialModel mode) {
                listener.onError(Url.videoslistProjectUrl,mode.getCode(),mode.getMessage());
            }
        });
    }

    @Override
    public void getTypeList(final DataListenerTag listener) {
        //专业 类型
        MyHttpUtil.getInstance().url(Url.videoslistTypeUrl).doGet(new MyHttpUtil.AfterCallback() {
            @Override
            public void onSuccess(NormalModel mode) {
                SearchTypeModel typeModel = MyJsonUtils.JsonO(mode.getData(), SearchTypeModel.class);
                listener.onSuccess(Url.videoslistTypeUrl,mode.getCode(),typeModel);
            }

            @Override
            public void onErrorHint(SpecialModel mode) {
                listener.onError(Url.videoslistTypeUrl,mode.getCode(),mode.getMessage());
            }
        });
    }
}
