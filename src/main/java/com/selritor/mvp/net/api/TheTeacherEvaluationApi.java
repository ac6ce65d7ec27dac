/*
 * Paged fetch by page number, reporting through a DataListener with no other filters.
 */
package com.selritor.mvp.net.api;

import com.selritor.mvp.base.DataListener;

/**
 * 教师评价的接口类
 */
public interface TheTeacherEvaluationApi {
    void getLists(DataListener listener, int page);
}
