/*
 * Model layer for publishing a practice post. release sends the post's fields as a POST request to
 * the URL carried by the params object, then passes the server's code and message to the
 * DataListener. uploadPicture hands a locally stored image to the upload manager obtained from
 * ApplicationUtil. The class keeps no state of its own, and responses arrive asynchronously
 * through callbacks. release and uploadPicture are independent of each other, so the caller
 * decides whether media is uploaded before the post is released.
 */
package com.selritor.mvp.net.impl;

import android.util.Log;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.selritor.entity.NormalModel;
import com.selritor.entity.PracticeIssuedParams;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.contract.PracticeIssuedContract;
import com.selritor.utils.ApplicationUtil;
import com.selritor.utils.MyHttpUtil;

import java.util.List;

import org.json.JSONObject;

public class PracticeIssuedImpl implements PracticeIssuedContract.ModelApi {

    @Override
    public void release(PracticeIssuedParams params, final DataListener listener) {
        // Each field goes through addWhenValueNoNull under its server-side key. The request URL
        // comes from params rather than from Url, so the same method posts to whatever endpoint
        // the caller has set.
        MyHttpUtil.getInstance()
                .url(params.getHttpUrl())
                .addWhenValueNoNull("cateId", params.getCateId())
                .addWhenValueNoNull("blockType", params.getBlockType())
                .addWhenValueNoNull("gradeId", params.getGradeId())
                .addWhenValueNoNull("imageUrls", params.getImageUrls())
                .addWhenValueNoNull("participantsQty", params.getParticipantsQty())
                .addWhenValueNoNull("subject", params.getSubject())
                .addWhenValueNoNull("summary", params.getSummary())
                .addWhenValueNoNull("videoUrl", params.getVideoUrl())
                .doPost(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        // On success only the code and message are forwarded, and the
                        // NormalModel's data part is not read.
                        listener.onSuccess(normalModel.getCode(), normalModel.getMessage());
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        listener.onError(specialModel.getCode(), specialModel.getMessage());
                    }
                });
    }

    @Override
    public void uploadPicture(PracticeIssuedParams params, DataListener listener) {
        List<String> localImgPath = params.getLocalImgPath();
        // A null or empty list skips the upload. Otherwise only the path at index 0 is passed to
        // put, with a null key, a null token and null options, so any later paths in the list are
        // not uploaded by this call.
        if (localImgPath != null && localImgPath.size() > 0) {
            UploadManager uploadManager = ApplicationUtil.uploadManager();
            uploadManager.put(localImgPath.get(0), null, null, new UpCompletionHandler() {
                @Override
                public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
                    // jsonObject is null when the upload fails (e.g. no token), so it is logged
                    // through String.valueOf instead of being dereferenced.
                    Log.d("pks", responseInfo.toString());
                    Log.d("pks", String.valueOf(jsonObject));
                    //返回状态信息
                    responseInfo.isOK();
                }
            }, null);
        }

    }

    @Override
    public void uploadVideo(PracticeIssuedParams params, DataListener listener) {

    }
}
