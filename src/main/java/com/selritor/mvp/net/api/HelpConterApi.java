/*
 * One list fetch keyed by an int parentId, whereas ChooseTheGradeApi takes the same-named value as
 * a String.
 */
package com.selritor.mvp.net.api;

import com.selritor.mvp.base.DataListener;

public interface HelpConterApi {
    void getList(DataListener listener, int parentId);
}
