/*
 * Fetches the error analysis for one question play. The questionPlayId goes out as a GET
 * parameter, and the data field is parsed into a WrongTopicAnalysisModel. The untagged
 * DataListener then receives either that model with the code, or the error code and message.
 */
package com.selritor.mvp.net.impl;

import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.contract.WrongTopicAnalysisContract;
import com.selritor.mvp.model.WrongTopicAnalysisModel;
import com.selritor.mvp.net.Url;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;

public class WrongTopicAnalysisImpl implements WrongTopicAnalysisContract.Api {

    @Override
    public void getData(final DataListener listener, final String questionPlayId) {
        MyHttpUtil.getInstance().url(Url.questionEntityserrorAnalyseList)
                .add("questionPlayId",questionPlayId)
                .doGet(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel model) {
                        WrongTopicAnalysisModel model1 = MyJsonUtils.JsonO(model.getData(), WrongTopicAnalysisModel.class);
                        listener.onSuccess(model.getCode(), model1);
                    }

                    @Override
                    public void onErrorHint(SpecialModel model) {
                        // Failures bypass parsing and pass on only the server's code and message.
                        listener.onError(model.getCode(), model.getMessage());

                    }
                });
    }


}
