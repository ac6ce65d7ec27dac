/*
 * Loads offline-cache pages from OfflineCachingImpl with the view's params, relaying replies to
 * showResult or showError. It also holds a Context and two private video helpers, one of which
 * produces a thumbnail bitmap for a file path.
 */
package com.selritor.mvp.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.contract.OfflineCachingContract;
import com.selritor.mvp.net.impl.OfflineCachingImpl;

public class OfflineCachingPresenter implements OfflineCachingContract.Presenter {
    private Context mContext;
    private OfflineCachingContract.View mView;
    private OfflineCachingContract.ModelApi mApi;
    private MediaMetadataRetriever retriever;

    public OfflineCachingPresenter(OfflineCachingContract.View mView, Context mContext) {
        this.mView = mView;
        this.mContext = mContext;
        mView.setPresenter(this);
        mApi = new OfflineCachingImpl();
    }


    @Override
    public void RefreshData() {
        LoadMoreData(1);
    }

    @Override
    public void LoadMoreData(int page) {
        // Each page request gets a new listener; page 1 comes from RefreshData.
        mApi.LoadData(page, mView.getParams(), new DataListener() {
            @Override
            public void onSuccess(int code, Object data) {
                mView.showResult(code, data);
            }

            @Override
            public void onError(int code, String message) {
                mView.showError(code, message);
            }
        });
    }

    private Bitmap getVideoPhoto(String videoPath) {
        // MINI_KIND asks for the smaller thumbnail size. ThumbnailUtils can return null when no
        // frame can be decoded, so callers need to allow for a null bitmap.
        return ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
    }

    private int getVideoDuration(String path) {
        try {
            retriever.setDataSource(path);
        } catch (Exception ex) {
            ex.printStackTrace();

        }
        return Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
    }
}
