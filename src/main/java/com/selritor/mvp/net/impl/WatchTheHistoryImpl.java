/*
 * Manages viewing history in two places. The server list and delete calls go through MyHttpUtil,
 * while modifyRecord, deleteOne and deleteAll work on a local VideoWatchTheHistoryDao. Network
 * methods report later through the callback. Local methods call the listener before returning,
 * with 200 and an empty string on success, or -1 and a fixed message when the DAO throws.
 */
package com.selritor.mvp.net.impl;

import com.selritor.entity.MyVideoBean;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.contract.WatchTheHistoryContract;
import com.selritor.mvp.model.WatchTheHistoryModel;
import com.selritor.mvp.net.Url;
import com.selritor.utils.ApplicationUtil;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;
import com.selritor.utils.db.VideoWatchTheHistoryDao;

public class WatchTheHistoryImpl implements WatchTheHistoryContract.ModelApi {
    /**
     * Reads ApplicationUtil.context at the moment this object is constructed, and all three local
     * methods share this one DAO.
     */
    VideoWatchTheHistoryDao videoWatchTheHistoryDao=new VideoWatchTheHistoryDao(ApplicationUtil.context);
    @Override
    public void LoadData(int pageNumber, MyVideoBean bean, final DataListener listener) {
        // Requests a page of 20 entries from the server; only getVideoLogViews() from the parsed
        // WatchTheHistoryModel reaches the listener.
        MyHttpUtil.getInstance()
                .url(Url.videoLogslist)
                .add("pageNumber",pageNumber+"")
                .add("pageSize","20")
                .doGet(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        WatchTheHistoryModel obj = MyJsonUtils.JsonO(normalModel.getData(), WatchTheHistoryModel.class);
                        listener.onSuccess(normalModel.getCode(), obj.getVideoLogViews());
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        listener.onError(specialModel.getCode(), specialModel.getMessage());
                    }
                });
    }

    @Override
    public void modifyRecord(MyVideoBean bean, DataListener listener) {
        try {
            // Passes the bean's path, current user, play time and title to the DAO. Any exception
            // is printed and reported as -1.
            videoWatchTheHistoryDao.modifyRecord(bean.getPath(), bean.getCurrentUser(), bean.getPlayTime(), bean.getTitle());
            listener.onSuccess(200, "");
        }catch (Exception e){
            e.printStackTrace();
            listener.onError(-1, "添加失败");
        }
    }

    @Override
    public void deleteOne(MyVideoBean bean, DataListener listener) {
        try {
            // Removes the local entry identified by bean.getId().
            videoWatchTheHistoryDao.delete(bean.getId());
            listener.onSuccess(200,"");
        }catch (Exception e){
            e.printStackTrace();
            listener.onError(-1, "删除失败");
        }
    }

    @Override
    public void deleteAll(DataListener listener) {
        try {
            videoWatchTheHistoryDao.deleteAll();
            listener.onSuccess(200,"");
        }catch (Exception e){
            e.printStackTrace();
            listener.onError(-1, "删除全部失败");
        }
    }

    @Override
    public void deleteData(String id, final DataListener listener) {
        // Server-side delete: the id string goes out as the ids field on a GET, and the server's
        // code and message are forwarded as they are.
        MyHttpUtil.getInstance()
                .url(Url.videoLogsdelete)
                .add("ids",id)
                .doGet(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        listener.onSuccess(normalModel.getCode(),normalModel.getMessage());
                    }
                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        listener.onError(specialModel.getCode(),specialModel.getMessage());
                    }
                });
    }
}
