/*
 * Three argument-free lookups and one paged list, all of them reporting through a DataListenerTag.
 */
package com.selritor.mvp.net.api;

import com.selritor.mvp.base.DataListenerTag;

public interface LaborTechnologyApi {

    void getGradesList(DataListenerTag listener);

    void getProjectList(DataListenerTag listener);

    void getTypeList(DataListenerTag listener);

    /**
     * The projectId and the three grade ids are all Strings, so only their order tells them apart
     * at each call.
     */
    void getList(DataListenerTag listener, int page, String projectId, String gradeId, String gradeId1, String gradeId2);

}
