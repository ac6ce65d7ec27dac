/*
 * Fetches a token with a GET that has no parameters. It parses the data field into a
 * QiNiuTokenBean and hands the listener only the value of getUpToken. The class implements no
 * interface, so callers create it and call getQiNiuToken directly. Errors forward code and
 * message.
 */
package com.selritor.mvp.net.impl;

import com.selritor.entity.NormalModel;
import com.selritor.entity.QiNiuTokenBean;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.net.Url;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;

public class GetQiNiuTokenImpl {

    public void getQiNiuToken(DataListener listener) {
        MyHttpUtil
                .getInstance()
                .url(Url.getQiNiuToken)
                .doGet(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        QiNiuTokenBean model = MyJsonUtils.JsonO(normalModel.getData(), QiNiuTokenBean.class);
                        listener.onSuccess(normalModel.getCode(),model.getUpToken());
                    }

                    @Override
                    public void onErrorHint(SpecialModel normalModel) {
                        listener.onError(normalModel.getCode(),normalModel.getMessage());
                    }
                });

    }
}
