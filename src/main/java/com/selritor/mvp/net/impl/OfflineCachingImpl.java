/*
 * Lists finished downloads that belong to the current user as MyVideoBean items, reading each
 * file's thumbnail and duration. The work runs on a new thread, so the listener is called on that
 * thread, not the caller's. A file counts as the user's when its path contains the phone string
 * from params. getVideoDuration keeps one MediaMetadataRetriever in a field and reuses it for
 * every file.
 */
package com.selritor.mvp.net.impl;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.selritor.entity.MyVideoBean;
import com.selritor.entity.OfflineCachingParams;
import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.contract.OfflineCachingContract;
import com.selritor.utils.VideoUtils;

import java.util.ArrayList;
import java.util.List;

public class OfflineCachingImpl implements OfflineCachingContract.ModelApi {

    @Override
    public void LoadData(int pageNumber, final OfflineCachingParams params,
                         final DataListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List list = new ArrayList();
                String currentUserPhone = params.getCurrentUserPhone();
                try{
                    List<Progress> finished = DownloadManager.getInstance().getFinished();
                    for (Progress progress :finished){
                        String filePath = progress.filePath;
                        // This is a plain substring test, so any finished download whose path
                        // includes the phone string is listed.
                        if(filePath.contains(currentUserPhone)){
                            MyVideoBean videoBean = new MyVideoBean();
                            // Failures in the thumbnail or duration step are swallowed here. Such
                            // a file is still listed with its size and title but lacks those
                            // fields. A thumbnail failure also skips the duration.
                            try {
                                videoBean.setBitmap(VideoUtils.getVideoThumbnail(filePath)); //缩略图
                                videoBean.setDuration(getVideoDuration(filePath));//时长
                            }catch (Exception e){

                            }
                            videoBean.setSize(progress.totalSize); // 视频大小
                            videoBean.setTitle(progress.fileName); // title

                            list.add(videoBean);
                        }
                    }
                    // All matches are reported at once with code 200. An exception from the
                    // download store or the loop reports -1 with an error message instead.
                    listener.onSuccess(200,list);
                }catch (Exception e){
                    e.printStackTrace();
                    listener.onError(-1,"获取不到数据");
                }
            }
        }).start();

    }

    /**
     * Created on the first duration lookup and reused after that. Each lookup points it at a new
     * file through setDataSource.
     */
    private MediaMetadataRetriever retriever;
    /**
     * ThumbnailUtils returns null when the video cannot be decoded.
     */
    private Bitmap getVideoPhoto(String filePath){
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Images.Thumbnails.MINI_KIND);
        return bitmap;
    }

    private int getVideoDuration(String filePath){
        if(retriever == null){
            retriever = new MediaMetadataRetriever();
        }
        try {
            retriever.setDataSource(filePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // METADATA_KEY_DURATION is given in milliseconds. If setDataSource failed or the key is
        // absent, duration is null and parseInt throws. The inner catch in LoadData absorbs that
        // exception.
        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        int time = Integer.parseInt(duration);
        return time;
    }

}
