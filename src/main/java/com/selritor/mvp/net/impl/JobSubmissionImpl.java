/*
 * Wraps two GET requests for a task list screen and reports results to a DataListenerTag, tagging
 * every callback with its request URL so one listener can tell the replies apart. Each success
 * handler parses the response data with MyJsonUtils.JsonO and hands on either a sub-list or the
 * whole model. Each error handler forwards the server's code and message unchanged.
 */
package com.selritor.mvp.net.impl;

import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.base.DataListenerTag;
import com.selritor.mvp.model.ChooseTheGradeModel;
import com.selritor.mvp.model.JobSubmissionModelo;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.net.api.JobSubmissionApi;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;

public class JobSubmissionImpl implements JobSubmissionApi {
    @Override
    public void getList(final DataListenerTag listener, int pageNum, String cateId, String gradeId) {
        // cateId and gradeId are always sent with plain add, the page size is fixed at 20, and
        // pageNum is sent as its decimal string.
        MyHttpUtil.getInstance()
                .url(Url.questionTaskslist)
                .add("cateId", cateId)
                .add("gradeId", gradeId)
                .add("pageNumber", pageNum + "")
                .add("pageSize", "20")
                .doGet(new MyHttpUtil.AfterCallback() {
            @Override
            public void onSuccess(NormalModel mode) {
                JobSubmissionModelo moedModel = MyJsonUtils.JsonO(mode.getData(), JobSubmissionModelo.class);
                // Only the questionTaskViews list reaches the listener, not the wrapper model.
                listener.onSuccess(Url.questionTaskslist,mode.getCode(),moedModel.getQuestionTaskViews());
            }

            @Override
            public void onErrorHint(SpecialModel mode) {
                listener.onError(Url.questionTaskslist,mode.getCode(),mode.getMessage());
            }
        });
    }

    @Override
    public void getGradesList(final DataListenerTag listener, final String key) {
        //年级 类型
        MyHttpUtil.getInstance().url(Url.gradeListUrl).add("dept", "1").add("typeKey", "grade").doGet(new MyHttpUtil.AfterCallback() {
            @Override
            public void onSuccess(NormalModel mode) {
                ChooseTheGradeModel model = MyJsonUtils.JsonO(mode.getData(), ChooseTheGradeModel.class);
                listener.onSuccess(Url.gradeListUrl,mode.getCode(),model);
            }

            @Override
            public void onErrorHint(SpecialModel mode) {
                listener.onError(Url.gradeListUrl,mode.getCode(),mode.getMessage());
            }
        });
    }
}
