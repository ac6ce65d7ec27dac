/*
 * Loads one page of learning-time records over GET and hands a parsed LearningProcessBean to a
 * DataListener. When no parameters are given, it skips the request entirely.
 */
package com.selritor.mvp.net.impl;

import com.selritor.entity.LearningProcessBean;
import com.selritor.entity.LearningProcessParams;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.net.api.LearningProcessApi;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;

public class LearningProcessImpl implements LearningProcessApi {

    @Override
    public void LoadData(int pageNumber, LearningProcessParams params, final DataListener listener) {
        // With null params no request is made. The listener gets code 200 and an empty bean
        // straight away, on the calling thread.
        if (params == null) {
            listener.onSuccess(200, new LearningProcessBean());
            return;
        }
        // The page size is fixed at 20. The start and end dates go through addWhenValueNoNull, so
        // either one may be absent.
        MyHttpUtil.getInstance()
                .url(Url.listByTimeCount)
                .add("pageNumber", pageNumber + "")
                .add("pageSize", "20")
                .addWhenValueNoNull("start", params.getStartDate())
                .addWhenValueNoNull("end", params.getEndDate())
                .doGet(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel mode) {
                        LearningProcessBean bean = MyJsonUtils.JsonO(mode.getData(), LearningProcessBean.class);
                        listener.onSuccess(mode.getCode(), bean);
                    }

                    @Override
                    public void onErrorHint(SpecialModel mode) {
                        listener.onError(mode.getCode(), mode.getMessage());
                    }
                });
    }

}
