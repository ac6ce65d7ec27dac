/*
 * Two calls through a DataListener: a tagged ranking load and a fetch with no arguments.
 */
package com.selritor.mvp.net.api;

import com.selritor.mvp.base.DataListener;

public interface RankingListApi {
    void LoadData(int tag,int rankingType, DataListener dataListener);

    void getHeadData(DataListener listener);
}
