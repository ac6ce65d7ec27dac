/*
 * One list fetch taking an int tag and two String filters, reported through a DataListener.
 */
package com.selritor.mvp.net.api;

import com.selritor.mvp.base.DataListener;

public interface PayThePreferentialApi {
    void getList(DataListener listener, int tag, String keyword, String ruleState);
}
