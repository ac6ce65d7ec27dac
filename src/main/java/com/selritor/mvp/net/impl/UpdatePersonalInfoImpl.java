/*
 * Sends profile updates and image uploads and reports results to a DataListenerTag. Both update
 * methods post form fields to Url.partysUpdateUrl and use that URL as the tag, so a listener
 * cannot tell their replies apart by tag alone. Each forwards the server message as data. Image
 * upload goes through MyHttpUtilAll instead, whose callback models carry the status code, image
 * URL and message directly.
 */
package com.selritor.mvp.net.impl;

import com.selritor.entity.NormalModel;
import com.selritor.entity.NormalModelAll;
import com.selritor.entity.SpecialModel;
import com.selritor.entity.SpecialModelAll;
import com.selritor.mvp.base.DataListenerTag;
import com.selritor.mvp.model.RegisterModel;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.net.api.UpdatePersonalInfoApi;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyHttpUtilAll;

public class UpdatePersonalInfoImpl implements UpdatePersonalInfoApi {
    @Override
    public void getDatas(final DataListenerTag listener, String cmd, String data, String prRid, String ciRid, String arRid) {
        // cmd is used as the field name and data as its value, added with plain add; prRid, ciRid
        // and arRid follow through addWhenValueNoNull.
        MyHttpUtil.getInstance()
                .url(Url.partysUpdateUrl)
                .add(cmd,data)
                .addWhenValueNoNull("prRid",prRid)
                .addWhenValueNoNull("ciRid",ciRid)
                .addWhenValueNoNull("arRid",arRid)
                .doPost(new MyHttpUtil.AfterCallback() {
            @Override
            public void onSuccess(NormalModel normalModel) {
                listener.onSuccess( Url.partysUpdateUrl,normalModel.getCode(),normalModel.getMessage());
            }
            @Override
            public void onErrorHint(SpecialModel specialModel) {
                listener.onError( Url.partysUpdateUrl,specialModel.getCode(),specialModel.getMessage());
            }
        });
    }

    @Override
    public void getDatasAdrress(final DataListenerTag listener, RegisterModel registerModel) {
        // Each RegisterModel address value goes through addWhenValueNoNull under its own name:
        // contact, contactPhone, address, detailAddress and zipCode.
        MyHttpUtil.getInstance()
                .url(Url.partysUpdateUrl)
                .addWhenValueNoNull("contact",registerModel.getContact())
                .addWhenValueNoNull("contactPhone",registerModel.getContactPhone())
                .addWhenValueNoNull("address",registerModel.getAddress())
                .addWhenValueNoNull("detailAddress",registerModel.getDetailAddress())
                .addWhenValueNoNull("zipCode",registerModel.getZipCode())
                .doPost(new MyHttpUtil.AfterCallback() {
            @Override
            public void onSuccess(NormalModel normalModel) {
                listener.onSuccess( Url.partysUpdateUrl,normalModel.getCode(),normalModel.getMessage());
            }

            @Override
            public void onErrorHint(SpecialModel specialModel) {
                listener.onError( Url.partysUpdateUrl,specialModel.getCode(),specialModel.getMessage());
            }
        });
    }

    @Override
    public void upLoadImages(final DataListenerTag listener, String image, String suffix) {
        // Uses MyHttpUtilAll and its own AfterCallback, so success reads getStatusCode() and
        // getImageUrl(), and errors read getMsg(), rather than a NormalModel data payload.
        MyHttpUtilAll.getInstance()
                .url(Url.upLoadImagesUrl)
                .add("image",image)
                .add("suffix",suffix)
                .doPost(new MyHttpUtilAll.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModelAll normalModel) {
                        listener.onSuccess( Url.upLoadImagesUrl,normalModel.getStatusCode(),normalModel.getImageUrl());
                    }

                    @Override
                    public void onErrorHint(SpecialModelAll specialModel) {
                        listener.onError( Url.upLoadImagesUrl,specialModel.getStatusCode(),specialModel.getMsg());

                    }
                });
    }
}
