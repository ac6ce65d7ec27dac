/*
 * Four calls, each using the plain DataListener. comment takes its fields as one CommentParams
 * object, getList adds a page number, and the rest take only a String id.
 */
package com.selritor.mvp.net.api;

import com.selritor.entity.CommentParams;
import com.selritor.mvp.base.DataListener;

public interface InvestigationToExploreDetailsApi {

    void praise(DataListener listener, String id);

    void comment(DataListener listener, CommentParams commentParams);

    void getDetails(DataListener listener, String id);

    void getList(DataListener listener, int page, String id);
}
