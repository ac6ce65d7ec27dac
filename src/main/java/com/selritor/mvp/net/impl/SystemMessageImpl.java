/*
 * Loads one page of a message feed, where the caller-chosen URL decides both the endpoint and how
 * the reply is parsed. LoadData sends pageNumber and a fixed pageSize of 20. On success it
 * compares the URL with four known endpoints, parses the data into the matching model and passes
 * that model's list on, with the URL as the tag. Errors are reported under the same URL tag.
 */
package com.selritor.mvp.net.impl;

import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.base.DataListenerTag;
import com.selritor.mvp.contract.SystemMessageContract;
import com.selritor.mvp.model.CommentOnNewsModel;
import com.selritor.mvp.model.OrderMessageModel;
import com.selritor.mvp.model.SystemMessageModel;
import com.selritor.mvp.model.TeacherForAdviceMessageModel;
import com.selritor.mvp.net.Url;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;

public class SystemMessageImpl implements SystemMessageContract.ModelApi {
    @Override
    public void LoadData(final DataListenerTag listenerTag, final int index, final String url) {
        MyHttpUtil.getInstance()
                .url(url)
                .add("pageNumber", index + "")
                .add("pageSize", 20 + "")
                .doGet(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        // equals is called on url, so the argument must be non-null. A URL that
                        // matches none of the four branches produces no success callback at all.
                        if (url.equals(Url.sysMessageslist)) {
                            SystemMessageModel data = MyJsonUtils.
                                    JsonO(normalModel.getData(), SystemMessageModel.class);
                            listenerTag.onSuccess(url,normalModel.getCode(),data.getSysMessageViews());

                        } else if (url.equals(Url.taskAnswerLogslist)) {
                            TeacherForAdviceMessageModel data = MyJsonUtils.
                                    JsonO(normalModel.getData(), TeacherForAdviceMessageModel.class);
                            listenerTag.onSuccess(url,normalModel.getCode(),data.getTaskAnswerLogViews());
                        } else if (url.equals(Url.orderLogslist)) {
                            // For example, passing Url.orderLogslist parses OrderMessageModel and
                            // delivers its orderLogViews under the tag Url.orderLogslist.
                            OrderMessageModel data = MyJsonUtils.
                                    JsonO(normalModel.getData(), OrderMessageModel.class);
                            listenerTag.onSuccess(url,normalModel.getCode(),data.getOrderLogViews());
                        } else if (url.equals(Url.topicLogslist)) {
                            CommentOnNewsModel data = MyJsonUtils.
                                    JsonO(normalModel.getData(), CommentOnNewsModel.class);
                            listenerTag.onSuccess(url,normalModel.getCode(),data.getTopicLogViews());
                        }
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        listenerTag.onError(url,specialModel.getCode(),
                                specialModel.getMessage());
                    }
                });
    }
}
