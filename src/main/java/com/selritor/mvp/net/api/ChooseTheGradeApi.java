/*
 * One fetch keyed by a String parentId; it returns void, so results must come back through the
 * listener.
 */
package com.selritor.mvp.net.api;

import com.selritor.mvp.base.DataListener;

public interface ChooseTheGradeApi {
    void getList(DataListener listener, String parentId);
}
