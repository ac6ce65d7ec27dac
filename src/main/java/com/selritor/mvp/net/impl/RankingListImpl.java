/*
 * Ranking-list model. LoadData fetches one page of the list from Url.rankList, filtered by a
 * numeric type. On success the parsed RankingListBean goes to the DataListener with the response
 * code, and on error the code and message go to it instead.
 */
package com.selritor.mvp.net.impl;

import com.selritor.entity.NormalModel;
import com.selritor.entity.RankingListBean;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.net.api.RankingListApi;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;

public class RankingListImpl implements RankingListApi {
    @Override
    public void LoadData(int pageNumber, int type, final DataListener dataListener) {
        // pageNumber is added with add, while type uses addWhenValueNoNull. Both ints become
        // strings by concatenation with an empty string, so 2 becomes "2".
        MyHttpUtil.getInstance().url(Url.rankList)
                .add("pageNumber", pageNumber+"")
                .addWhenValueNoNull("type", type + "")
                .doGet(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        RankingListBean bean = MyJsonUtils.JsonO(normalModel.getData(), RankingListBean.class);
                        dataListener.onSuccess(normalModel.getCode(), bean);
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        dataListener.onError(specialModel.getCode(),specialModel.getMessage());
                    }
                });
    }

    @Override
    public void getHeadData(DataListener dataListener) {

    }
}
