/*
 * Loads project categories from the videos project list endpoint with a GET. The dept, isShow and
 * typeKey values come from a ClassificationParams object through addWhenValueNoNull rather than
 * add, so the query depends on which fields are set and on that helper's check. Parsed data goes
 * to the listener as the cateViews of a SearchProjectModel, and errors go as code and message.
 */
package com.selritor.mvp.net.impl;

import com.selritor.entity.ClassificationParams;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.contract.ClassificationContract;
import com.selritor.mvp.model.SearchProjectModel;
import com.selritor.mvp.net.Url;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;

public class ClassificationImpl implements ClassificationContract.ModelApi {
    @Override
    public void getClassification(ClassificationParams params, DataListener listener) {
        MyHttpUtil
                .getInstance()
                .url(Url.videoslistProjectUrl)
                .addWhenValueNoNull("dept",params.getDept())
                .addWhenValueNoNull("isShow",params.getIsShow())
                .addWhenValueNoNull("typeKey",params.getTypeKey())
                .doGet(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        SearchProjectModel model = MyJsonUtils.JsonO(normalModel.getData(), SearchProjectModel.class);
                        // Only the category views are passed on, paired with the server's response
                        // code.
                        listener.onSuccess(normalModel.getCode(),model.getCateViews());
                    }

                    @Override
                    public void onErrorHint(SpecialModel normalModel) {
                        listener.onError(normalModel.getCode(),normalModel.getMessage());
                    }
                });

    }
}
