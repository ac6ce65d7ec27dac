/*
 * Three calls, each reporting through a DataListenerTag. Only getLists also takes an int tag, and
 * the id is always a String.
 */
package com.selritor.mvp.net.api;

import com.selritor.mvp.base.DataListenerTag;

/**
 * 学习圈详情
 */
public interface ClassCommunityDetailsApi {
    void getLists(DataListenerTag listener, int tag, String id);

    void getPraise(DataListenerTag listener, String id, String type);

    void comment(DataListenerTag listener, String id, String content);
}
