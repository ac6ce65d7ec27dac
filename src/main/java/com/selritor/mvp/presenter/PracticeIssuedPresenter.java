/*
 * Publishes a practice post for the view. release and uploadPicture hand the view's parameter
 * object to the network model. uploadVideo sends the local video file to Qiniu cloud storage with
 * a token taken from the view. Each path reports back through the view's show methods, and every
 * failure goes to showError. The view must have filled in the token and the video path before
 * uploadVideo runs, because both are read only at that moment.
 */
package com.selritor.mvp.presenter;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.selritor.entity.PracticeIssuedParams;
import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.contract.PracticeIssuedContract;
import com.selritor.mvp.net.impl.PracticeIssuedImpl;
import com.selritor.utils.ApplicationUtil;
import com.selritor.utils.Logger;

import org.json.JSONObject;

public class PracticeIssuedPresenter implements PracticeIssuedContract.Presenter {
    private PracticeIssuedContract.View mView;
    private PracticeIssuedContract.ModelApi mApi;
    private UploadManager uploadManager;//七牛云上传视频

    public PracticeIssuedPresenter(PracticeIssuedContract.View view) {
        this.mView = view;
        // The view receives this presenter before mApi and uploadManager are assigned, so nothing
        // inside setPresenter may call back into the presenter.
        view.setPresenter(this);
        mApi = new PracticeIssuedImpl();
        uploadManager = ApplicationUtil.uploadManager();
    }

    @Override
    public void release() {
        PracticeIssuedParams params = mView.getParams_2();
        mApi.release(params, new DataListener() {
            @Override
            public void onSuccess(int code, Object result) {
                mView.showReleaseSuccess(code, result);
            }

            @Override
            public void onError(int code, String errorDate) {
                mView.showError(code, errorDate);
            }
        });
    }

    @Override
    public void uploadPicture() {
        mApi.uploadPicture(mView.getParams_2(), new DataListener() {
            @Override
            public void onSuccess(int code, Object result) {
                mView.showUploadPictureSuccess(code, result);
            }

            @Override
            public void onError(int code, String errorDate) {
                mView.showError(code, errorDate);
            }
        });
    }

    @Override
    public void uploadVideo() {
        // A null key in put leaves the name of the stored object to the upload token or the
        // storage service, so the real key has to be read back from the response.
        String token = mView.getQiNiuToken();
        String vidPath = mView.getParams_2().getLocalVideoPath();
        uploadManager.put(vidPath, null,
                token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (info.isOK()) {
                            try {
                                // A missing key, a non-string key or a null response throws here,
                                // and the user sees the generic busy message. Example: key "v1"
                                // gives video URL baseVideoUrl+"v1" and cover URL
                                // baseVideoUrl+"v1?vframe/jpg/offset/1".
                                String qiNiuKey = (String) response.get("key");
                                String coverImageUrl = ApplicationUtil.baseVideoUrl + qiNiuKey + "?vframe/jpg/offset/1";   // 视频文件七牛云自带截图
                                Logger.e("qiniukey=" + qiNiuKey);
                                // The success code is fixed at 200 rather than taken from info.
                                mView.showUploadVideoSuccess(200, ApplicationUtil.baseVideoUrl + qiNiuKey, coverImageUrl);
                            } catch (Exception e) {
                                mView.showError(-1, "服务器繁忙!");
                                e.printStackTrace();
                            }
                        } else {
                            mView.showError(-1, info.error);
                        }
                    }
                }, new UploadOptions(null, null, false,
                        new UpProgressHandler() {
                            // These options send no extra params or MIME type and turn CRC
                            // checking off. Progress is ignored, and the cancellation signal
                            // always returns false, so a started upload runs until it succeeds or
                            // fails.
                            public void progress(String key, double percent) {

                            }
                        }, new UpCancellationSignal() {
                    public boolean isCancelled() {
                        return false;
                    }
                })
        );
    }
}
