/*
 * Uploads pictures whose local paths the View lists. Each Api method takes a token and a single
 * path, so several paths mean several calls. The View and Presenter here extend no base interface.
 */
package com.selritor.mvp.contract;

import com.selritor.mvp.base.DataListener;

import java.util.List;

public interface UpLoadPictureContract {
    interface View {
        void showUpLoadFail(int functionCode, String info);

        void showUpLoadSuccess(int functionCode, Object data);

        List<String> getLocalPicturePathList();
    }

    interface Presenter {
        void upProfile();
    }

    interface Api {
        void upProfile(String token, String path, DataListener listener);

        void upProfileSynchronization(String token, String path, DataListener listener);
    }
}
