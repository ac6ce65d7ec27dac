/*
 * Loads pages of topics from a caller-chosen URL and deletes records by key, both over GET,
 * reporting to a DataListener. LoadData takes its endpoint from params, so the same code serves
 * several topic lists. delete uses a fixed endpoint and passes the server's message as its success
 * data.
 */
package com.selritor.mvp.net.impl;

import android.text.TextUtils;

import com.selritor.entity.NormalModel;
import com.selritor.entity.PostingsParams;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.contract.PostingsContract;
import com.selritor.mvp.model.PostingsModel;
import com.selritor.mvp.net.Url;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;

public class PostingsImpl implements PostingsContract.ModelApi {

    @Override
    public void LoadData(int pageNumber, PostingsParams params, final DataListener listener) {
        MyHttpUtil.Instance util = MyHttpUtil.getInstance();
        // An empty or null URL throws NullPointerException synchronously, before any request is
        // sent, so callers must set requestUrl first.
        String requestUrl = params.getRequestUrl();
        if(!TextUtils.isEmpty(requestUrl)){
            util.url(requestUrl);
        }else{
            throw new NullPointerException("您没有设置请求url");
        }
        // type and partyId go through addWhenValueNoNull, and no pageSize is sent.
        util.add("pageNumber",""+pageNumber)
                .addWhenValueNoNull("type",params.getType())
                .addWhenValueNoNull("partyId",params.getPartyId())
                .doGet(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel mode) {
                        PostingsModel postingsModel = MyJsonUtils.JsonO(mode.getData(),PostingsModel.class);

                        // The data is parsed as PostingsModel, and only bbsTopicViews is
                        // forwarded.
                        listener.onSuccess(mode.getCode(),postingsModel.getBbsTopicViews());
                    }

                    @Override
                    public void onErrorHint(SpecialModel mode) {
                        listener.onError(mode.getCode(),mode.getMessage());
                    }
                });

    }

    @Override
    public void delete(String tag, final DataListener listener) {
        // tag is sent as "keys" through addWhenValueNoNull. On success the listener receives the
        // server's message string as its data, not a parsed model.
        MyHttpUtil.getInstance().url(Url.deleteRecordsAll).addWhenValueNoNull("keys", tag).doGet(new MyHttpUtil.AfterCallback() {
            @Override
            public void onSuccess(NormalModel mode) {
                listener.onSuccess(mode.getCode(), mode.getMessage());
            }

            @Override
            public void onErrorHint(SpecialModel mode) {
                listener.onError(mode.getCode(), mode.getMessage());
            }
        });

    }
}
