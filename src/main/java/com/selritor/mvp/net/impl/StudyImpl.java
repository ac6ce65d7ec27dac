/*
 * Data source for the study home screen, made of five independent GET requests. They fetch the
 * topic index, the banners, the share link, the project category list and the message count. Each
 * parses the response data into its own model class and reports through a DataListenerTag tagged
 * with its endpoint constant, so a presenter can issue several calls at once and sort the replies
 * by tag. getList is the only method that writes shared state: it copies the server's isOpen flag
 * into the static ApplicationUtil.isOpen.
 */
package com.selritor.mvp.net.impl;

import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.base.DataListenerTag;
import com.selritor.mvp.model.BannersModel;
import com.selritor.mvp.model.MessageCountModel;
import com.selritor.mvp.model.SearchProjectModel;
import com.selritor.mvp.model.ShareUrlModel;
import com.selritor.mvp.model.StudyModel;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.net.api.StudyApi;
import com.selritor.utils.ApplicationUtil;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;

public class StudyImpl implements StudyApi {

    @Override
    public void getList(final DataListenerTag listener, String key) {
        // The key argument is not used, and the request carries no query parameters.
        MyHttpUtil.getInstance()
                .url(Url.bbsTopicsindexUrl)
                .doGet(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        StudyModel data = MyJsonUtils.JsonO(normalModel.getData()
                                , StudyModel.class);
                        // isOpen is copied into ApplicationUtil only when the topic list has a
                        // non-null first entry; an empty or missing list still reaches the listener.
                        if (data.getBbsTopicMapViews() != null && !data.getBbsTopicMapViews().isEmpty() && data.getBbsTopicMapViews().get(0) != null) {
                            // The flag is read from the top-level StudyModel, not from the first
                            // entry. The entry check only decides whether it is stored, so an
                            // earlier value of ApplicationUtil.isOpen stays in place when the list
                            // is empty.
                            ApplicationUtil.isOpen = data.getIsOpen();
                        }
                        listener.onSuccess(Url.bbsTopicsindexUrl,normalModel.getCode(),data.getBbsTopicMapViews());
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        listener.onError(Url.bbsTopicsindexUrl,specialModel.getCode(),specialModel.getMessage());
                    }
                });

    }

    /**
     * type is sent under the key bannerKey through addWhenValueNoNull. Only the bannerViews list
     * of the parsed model reaches the listener.
     */
    @Override
    public void getBanner(String type, final DataListenerTag listener) {
        MyHttpUtil.getInstance()
                .url(Url.bannerslistsUrl)
                .addWhenValueNoNull("bannerKey", type)
                .doGet(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        BannersModel data = MyJsonUtils.
                                JsonO(normalModel.getData(), BannersModel.class);
                        listener.onSuccess(Url.bannerslistsUrl,normalModel.getCode(),data.getBannerViews());
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        listener.onError(Url.bannerslistsUrl,specialModel.getCode(),specialModel.getMessage());
                    }
                });

    }

    @Override
    public void getShareUrl(final DataListenerTag listener) {
        // The type value share.url.android is fixed. The whole ShareUrlModel is passed on, so the
        // listener reads the link fields from it.
        MyHttpUtil.getInstance()
                .url(Url.getshareUrl)
                .add("type", "share.url.android")
                .doGet(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        ShareUrlModel data = MyJsonUtils.
                                JsonO(normalModel.getData(), ShareUrlModel.class);

                        listener.onSuccess(Url.getshareUrl,normalModel.getCode()
                                ,data);

                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        listener.onError(Url.getshareUrl,specialModel.getCode()
                                ,specialModel.getMessage());

                    }
                });
    }

    @Override
    public void getProjectList(final DataListenerTag listener) {
        // This is the same request as getProjectList in StudySearchImpl: dept 1 and typeKey
        // Cosmetology sent to Url.videoslistProjectUrl. This version passes the whole
        // SearchProjectModel rather than its cateViews list, so a listener on that tag gets a
        // different payload type depending on which class sent the request.
        MyHttpUtil.getInstance()
                .url(Url.videoslistProjectUrl)
                .add("dept", "1")
                .add("typeKey", "Cosmetology")
                .doGet(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        SearchProjectModel data = MyJsonUtils.
                                JsonO(normalModel.getData(), SearchProjectModel.class);
                        listener.onSuccess(Url.videoslistProjectUrl,normalModel.getCode()
                                ,data);
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        listener.onError(Url.videoslistProjectUrl,specialModel.getCode()
                                ,specialModel.getMessage());
                    }
                });

    }

    @Override
    public void getMessageNum(final DataListenerTag listener) {

        // No parameters are added. The parsed MessageCountModel is delivered whole, with
        // Url.partysgetUrl as the tag.
        MyHttpUtil.getInstance()
                .url(Url.partysgetUrl)
                .doGet(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        MessageCountModel data = MyJsonUtils.
                                JsonO(normalModel.getData(), MessageCountModel.class);
                        listener.onSuccess(Url.partysgetUrl,normalModel.getCode()
                                ,data);
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        listener.onError(Url.partysgetUrl,specialModel.getCode()
                                ,specialModel.getMessage());
                    }
                });
    }

}
