/*
 * Loads one page of teacher recommendations from Url.glRecommends with a GET and passes the list
 * to a DataListener, with the page size fixed at 20.
 */
package com.selritor.mvp.net.impl;

import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.entity.TheTeacherEvaluationBean;
import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.net.api.TheTeacherEvaluationApi;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;

public class TheTeacherEvaluationImpl implements TheTeacherEvaluationApi {
    //老师推荐列表
    @Override
    public void getLists(final DataListener listener, int i) {
        // The page index i becomes text by concatenation. For i = 3 the request carries pageNumber
        // "3" and pageSize "20".
        MyHttpUtil.getInstance()
                .url(Url.glRecommends)
                .add("pageNumber",i+"")
                .add("pageSize","20")
                .doGet(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        TheTeacherEvaluationBean obj = MyJsonUtils.JsonO(normalModel.getData(), TheTeacherEvaluationBean.class);
                        // Only getGlRecommendViews() from the parsed bean reaches the listener.
                        // Error replies forward the server code and message unchanged.
                        listener.onSuccess(normalModel.getCode(),obj.getGlRecommendViews());
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        listener.onError(specialModel.getCode(),specialModel.getMessage());
                    }
                });
    }
}
