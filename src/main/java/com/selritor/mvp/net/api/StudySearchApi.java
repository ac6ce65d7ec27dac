/*
 * Three argument-free lookups plus one filtered list, each reporting through a DataListenerTag.
 */
package com.selritor.mvp.net.api;

import com.selritor.mvp.base.DataListenerTag;

public interface StudySearchApi {

    void getProjectList(DataListenerTag listener);

    void getTypeList(DataListenerTag listener);

    void getGradesList(DataListenerTag listener);

    /**
     * The five String filters are positional and share a type, so a swapped argument still
     * compiles.
     */
    void getLists(DataListenerTag listener, int tag, String gradeId, String projectId, String typeId, String keyword, String ruleState);
}
