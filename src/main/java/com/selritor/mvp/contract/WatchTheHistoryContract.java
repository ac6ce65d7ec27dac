/*
 * Paged history list with removal. The View holds a MyVideoBean and an ids string. ModelApi
 * mirrors the Presenter, taking a MyVideoBean for LoadData, modifyRecord and deleteOne, the ids
 * string for deleteData, and only a listener for deleteAll.
 */
package com.selritor.mvp.contract;

import com.selritor.entity.MyVideoBean;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.base.DataListener;

public interface WatchTheHistoryContract {
    interface View extends BaseListContract.View {

        MyVideoBean getMyVideoBean();

        void showDeleteData(int functionCode, Object data);

        String getIds();

        /**
         * Takes no arguments, unlike the other show callbacks.
         */
        void showModifyDeleteRecordSuccess();
    }

    interface Presenter extends BaseListContract.Presenter {

        void deleteData();

        void modifyRecord();

        void deleteOne();

        void deleteAll();
    }

    //api
    interface ModelApi {
        void LoadData(int page, MyVideoBean trackGrowUpBean, DataListener DataListener);

        void deleteData(String ids, DataListener DataListener);

        void modifyRecord(MyVideoBean trackGrowUpBean, DataListener DataListener);

        void deleteOne(MyVideoBean trackGrowUpBean, DataListener DataListener);

        void deleteAll(DataListener DataListener);

    }
}
