/*
 * Five calls through a DataListenerTag, four of which take no key or only a gradeId. getBanner is
 * the one that takes the listener last.
 */
package com.selritor.mvp.net.api;

import com.selritor.mvp.base.DataListenerTag;

public interface StudyApi {

    void getList(DataListenerTag listener, String gradeId);

    void getProjectList(DataListenerTag listener);

    //查询所有未读消息数量
    void getMessageNum(DataListenerTag listener);

    void getShareUrl(DataListenerTag listener);


    /**
     * Listener comes after parentId here, unlike this interface's other methods.
     */
    void getBanner(String parentId,DataListenerTag listener);
}
