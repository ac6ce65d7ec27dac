/*
 * Fetches one teacher recommendation by key with a GET through MyHttpUtil and reports it to a
 * plain DataListener, which gets only a code and a payload, no URL tag.
 */
package com.selritor.mvp.net.impl;

import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.entity.TheTeacherEvaluationBean;
import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.contract.TheTeacherEvaluationDetailContract;
import com.selritor.mvp.net.Url;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;

public class TheTeacherEvaluationDetailImpl  implements TheTeacherEvaluationDetailContract.Api {
    @Override
    public void getDetail(String id, final DataListener listener) {
        MyHttpUtil.getInstance()
                .url(Url.glRecommendsDetail)
                .add("key",id+"")
                .doGet(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        TheTeacherEvaluationBean obj = MyJsonUtils.JsonO(normalModel.getData(), TheTeacherEvaluationBean.class);
                        // Parses the data payload as TheTeacherEvaluationBean, the same type the
                        // list call parses, and passes on only its getGlRecommendView() value.
                        // Error replies forward the server code and message unchanged.
                        listener.onSuccess(normalModel.getCode(),obj.getGlRecommendView());
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        listener.onError(specialModel.getCode(),specialModel.getMessage());
                    }
                });
    }
}
