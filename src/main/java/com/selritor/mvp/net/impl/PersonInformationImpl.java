/*
 * Fetches profile data from Url.partysgetUrl over GET with no parameters. It passes the parsed
 * PersonInformationModel, or the server's code and message, to a DataListener.
 */
package com.selritor.mvp.net.impl;

import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.contract.PersonInformationContract;
import com.selritor.mvp.model.PersonInformationModel;
import com.selritor.mvp.net.Url;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;

public class PersonInformationImpl implements PersonInformationContract.Api {
    @Override
    public void information(final DataListener listener) {
        MyHttpUtil.getInstance().url(Url.partysgetUrl).doGet(new MyHttpUtil.AfterCallback() {
            @Override
            public void onSuccess(NormalModel mode) {
                // The whole parsed model is forwarded, unlike the list requests, which pass on
                // only a sub-list.
                PersonInformationModel model = MyJsonUtils.JsonO(mode.getData(), PersonInformationModel.class);
                listener.onSuccess(mode.getCode(), model);
            }

            @Override
            public void onErrorHint(SpecialModel mode) {
                listener.onError(mode.getCode(), mode.getMessage());
            }
        });
    }
}
