/*
 * Two calls through a DataListenerTag: a paged list filtered by gradeId and keyword, and a lookup
 * of grades by id.
 */
package com.selritor.mvp.net.api;

import com.selritor.mvp.base.DataListenerTag;

public interface JobSubmissionApi {

    void getList(DataListenerTag listener, int page, String gradeId, String keyword);

    void getGradesList(DataListenerTag listener, String id);
}
