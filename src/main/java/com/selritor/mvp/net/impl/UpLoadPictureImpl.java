/*
 * Uploads an image, given as a base64 string plus a file suffix, to Url.upLoadImages and reports
 * the resulting image URL to a DataListener. upProfile posts asynchronously and reads the URL from
 * the data payload in its callback. upProfileSynchronization gets the OkHttp Response back
 * directly, so the caller's thread waits for the reply, parses the JSON itself and calls the
 * listener before returning.
 */
package com.selritor.mvp.net.impl;

import android.util.Log;

import com.selritor.entity.HttpParameter;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.entity.UpDataImgBean;
import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.contract.UpLoadPictureContract;
import com.selritor.mvp.net.Url;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;

import okhttp3.Response;

import org.json.JSONObject;

public class UpLoadPictureImpl implements UpLoadPictureContract.Api {
    @Override
    public void upProfile(String base64, String suffix, final DataListener listener) {
        MyHttpUtil.getInstance()
                .url(Url.upLoadImages)
                .add("image",base64)
                .add("suffix",suffix)
                .doPost(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        UpDataImgBean bean= MyJsonUtils.JsonO(normalModel.getData(),UpDataImgBean.class);
                        listener.onSuccess(normalModel.getCode(),bean.getImageUrl());
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        listener.onError(specialModel.getCode(),specialModel.getMessage());
                    }
                });
    }

    @Override
    public void upProfileSynchronization(String base64, String suffix, final DataListener listener) {
        Response response=MyHttpUtil.getInstance()
                .url(Url.upLoadImages)
                .add("image",base64)
                .add("suffix",suffix)
                .doPostSynchronization();
        // Starts at 0, so a failure before statusCode is read, such as an unreadable body or
        // invalid JSON, is reported with code 0. Once the code has been read, the catch reports
        // the server's code instead.
        int statusCode=0;
        try {
            String responseJsonstr = response.body().string();
            Log.d("pks","上传图片结果"+responseJsonstr);
            JSONObject dataJson = new JSONObject(responseJsonstr);
            statusCode = dataJson.getInt("statusCode");
            // throws when the "msg" field is missing, which is reported as an error
            dataJson.getString("msg");
            if (statusCode == HttpParameter.success) {
                // Here the whole response text, not a data field, is parsed as UpDataImgBean,
                // whereas upProfile parses normalModel.getData().
                UpDataImgBean bean= MyJsonUtils.JsonO(responseJsonstr,UpDataImgBean.class);
                listener.onSuccess(statusCode,bean.getImageUrl());
            }else {
                listener.onError(statusCode,"服务器繁忙！");
            }
        } catch (Exception e) {
            listener.onError(statusCode,"服务器繁忙！");
        }
    }
}
