/*
 * Five course-level calls, all void and all reporting through a DataListenerTag, mostly keyed by
 * String ids.
 */
package com.selritor.mvp.net.api;

import com.selritor.mvp.base.DataListenerTag;

/**
 * 课程详情
 */
public interface CourseDetailsApi {
    /**
     * 获取课程详情
     */
    void getLists(DataListenerTag listener, String id);

    /**
     * 收藏或取消收藏
     */
    void getCollection(DataListenerTag listener, String courseId);


    /**
     * 加入购物车或立即购买
     */
    void getAddCartItems(DataListenerTag dataListenerTag, String id, String flag);

    /**
     * Both ids are Strings, so the compiler cannot catch them being swapped.
     */
    void getDanmakuData(DataListenerTag dataListenerTag, String id, String projectId);

    /**
     * id and id1 share a type, so only their position tells them apart; time is an int.
     */
    void getPlayerLength(DataListenerTag listener, String id, String id1, int time);
}
