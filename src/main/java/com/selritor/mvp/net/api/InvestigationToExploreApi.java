/*
 * Three calls reporting through a DataListenerTag. getLists puts the listener last and groups its
 * filters in a PracticeIssuedParams object, while the other two put the listener first.
 */
package com.selritor.mvp.net.api;

import com.selritor.entity.PracticeIssuedParams;
import com.selritor.mvp.base.DataListenerTag;

public interface InvestigationToExploreApi {

    void getLists(int page, PracticeIssuedParams practiceIssuedParams, DataListenerTag listener);
    void getGradesList(DataListenerTag listener);

    void getPraise(DataListenerTag listener, String id, String type);
}
