/*
 * Keyword search over posts. LoadData requests one 20-item page from a caller-supplied URL. On
 * success it parses the response data into PostingsModel and passes that model's topic list, with
 * the response code, to the listener.
 */
package com.selritor.mvp.net.impl;

import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.contract.PracticeSearchContract;
import com.selritor.mvp.model.PostingsModel;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;

public class PracticeSearchImpl implements PracticeSearchContract.Api {

    @Override
    public void LoadData(final int index, final DataListener listener, String key, String url) {
        // index is sent as pageNumber in string form, so 3 becomes "3", and pageSize is fixed at
        // "20". The search text goes under the key keyWold, while blockType, cateId and gradeId
        // are given empty strings.
        MyHttpUtil.getInstance()
                .url(url)
                .addWhenValueNoNull("blockType", "")
                .addWhenValueNoNull("cateId", "")
                .addWhenValueNoNull("gradeId", "")
                .addWhenValueNoNull("keyWold", key)
                .addWhenValueNoNull("pageNumber", index + "")
                .addWhenValueNoNull("pageSize", "20")
                .addWhenValueNoNull("gradeId", "")
                .doGet(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        PostingsModel data = MyJsonUtils.JsonO(normalModel.getData(), PostingsModel.class);
                        listener.onSuccess(normalModel.getCode(),data.getBbsTopicViews());
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        listener.onError(specialModel.getCode(), specialModel.getMessage());
                    }
                });
    }
}
