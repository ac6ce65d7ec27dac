/*
 * Declares the View, Presenter and ModelApi roles for uploading a picture, uploading a video and
 * releasing, all built around PracticeIssuedParams. Presenter methods take no arguments, so their
 * inputs come from View getters. ModelApi methods take those params plus a DataListener and return
 * nothing.
 */
package com.selritor.mvp.contract;

import com.selritor.entity.PracticeIssuedParams;
import com.selritor.mvp.base.BaseView;
import com.selritor.mvp.base.DataListener;

public interface PracticeIssuedContract {
    interface View extends BaseView<Presenter> {
        PracticeIssuedParams getParams_2();

        /**
         * A token string kept apart from PracticeIssuedParams; no ModelApi method takes it as an
         * argument.
         */
        String getQiNiuToken();

        void showError(int functionCode, String info);

        void showUploadPictureSuccess(int functionCode, Object data);

        /**
         * Unlike the picture callback, this one also gets the local file path along with the
         * result data.
         */
        void showUploadVideoSuccess(int functionCode, Object data, String localPath);

        void showReleaseSuccess(int functionCode, Object data);
    }

    interface Presenter {
        void uploadVideo();

        void uploadPicture();

        void release();
    }

    interface ModelApi {
        void uploadVideo(PracticeIssuedParams params, DataListener listener);

        void uploadPicture(PracticeIssuedParams params, DataListener listener);

        void release(PracticeIssuedParams params, DataListener listener);
    }
}
