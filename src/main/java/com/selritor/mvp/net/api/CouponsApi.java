/*
 * One list fetch selected by an int type; it returns nothing, so results must arrive via the
 * listener.
 */
package com.selritor.mvp.net.api;

import com.selritor.mvp.base.DataListener;

public interface CouponsApi {
    void getList(DataListener listener, int type);
}
