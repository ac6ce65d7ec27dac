/*
 * Loads one page of posts for a party over GET. It passes the parsed posts list, or the server's
 * code and message, to a DataListener.
 */
package com.selritor.mvp.net.impl;

import com.selritor.entity.BbsPostsViewsBeanAll;
import com.selritor.entity.NormalModel;
import com.selritor.entity.PostingsParams;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.contract.OtherPeopleIsCommentsContract;
import com.selritor.mvp.net.Url;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;

public class OtherPeopleIsCommentsImpl implements OtherPeopleIsCommentsContract.ModelApi {

    @Override
    public void LoadData(int pageNumber, PostingsParams params, final DataListener listener) {
        // The endpoint is always Url.listParty. params supplies only the type and partyId filters,
        // yet it is dereferenced, so it must not be null.
        MyHttpUtil.Instance util = MyHttpUtil.getInstance();
        util.url(Url.listParty);
        // No pageSize is sent here, which leaves the page size to the server.
        util.add("pageNumber",""+pageNumber)
                .addWhenValueNoNull("type",params.getType())
                .addWhenValueNoNull("partyId",params.getPartyId())
                .doGet(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel mode) {
                        BbsPostsViewsBeanAll postingsModel = MyJsonUtils.JsonO(mode.getData(),BbsPostsViewsBeanAll.class);
                        // The data is parsed as BbsPostsViewsBeanAll, and only getBbsPostsViews is
                        // forwarded.
                        listener.onSuccess(mode.getCode(),postingsModel.getBbsPostsViews());
                    }

                    @Override
                    public void onErrorHint(SpecialModel mode) {
                        listener.onError(mode.getCode(),mode.getMessage());
                    }
                });

    }
}
