/*
 * Fetches the question set for a given collection. getCollectData sends collectId to
 * Url.questionEntityslistUrl and parses the response data into StartingToWorkModel. It hands the
 * whole model, not a sub-list, to the DataListenerTag. The URL constant serves as the tag on both
 * the success and error paths, so a shared listener can route the result.
 */
package com.selritor.mvp.net.impl;

import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.base.DataListenerTag;
import com.selritor.mvp.contract.StartingToWorkContract;
import com.selritor.mvp.model.StartingToWorkModel;
import com.selritor.mvp.net.Url;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;

public class StartingToWorkImpl implements StartingToWorkContract.Api {

    @Override
    public void getCollectData(final DataListenerTag listenerTag, String collectId) {

        // collectId is added as given, with no null or empty check in this method.
        MyHttpUtil.getInstance()
                .url(Url.questionEntityslistUrl)
                .add("collectId", collectId)
                .doGet(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        StartingToWorkModel data = MyJsonUtils
                                .JsonO(normalModel.getData(), StartingToWorkModel.class);
                        listenerTag.onSuccess(Url.questionEntityslistUrl,normalModel.getCode()
                                ,data);
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        listenerTag.onError(Url.questionEntityslistUrl,specialModel.getCode()
                                ,specialModel.getMessage());
                    }
                });


    }
}
