/*
 * Fetches the grade category list and hands it to a DataListener. getList sends a GET to the grade
 * list endpoint with the fixed query values dept 1 and typeKey grade. On success the data field is
 * parsed into ChooseTheGradeModel and passed on with the response code; on failure the code and
 * message go to the listener unchanged.
 */
package com.selritor.mvp.net.impl;

import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.model.ChooseTheGradeModel;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.net.api.ChooseTheGradeApi;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;

public class ChooseTheGradeImpl implements ChooseTheGradeApi {
    @Override
    public void getList(DataListener listener, String url) {
        MyHttpUtil
                .getInstance()
                .url(Url.gradeListUrl)
                .add("dept","1")
                .add("typeKey","grade") //年级
                .doGet(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        ChooseTheGradeModel model = MyJsonUtils.JsonO(normalModel.getData(), ChooseTheGradeModel.class);
                        // The listener receives only the cateViews list, not the whole parsed
                        // model.
                        listener.onSuccess(normalModel.getCode(),model.getCateViews());
                    }

                    @Override
                    public void onErrorHint(SpecialModel normalModel) {
                        listener.onError(normalModel.getCode(),normalModel.getMessage());
                    }
                });
    }
}
