/*
 * Three profile calls through a DataListenerTag: one sends loose String fields, one sends a
 * RegisterModel, and one sends a file name with encoded content.
 */
package com.selritor.mvp.net.api;

import com.selritor.mvp.base.DataListenerTag;
import com.selritor.mvp.model.RegisterModel;

public interface UpdatePersonalInfoApi {
    /**
     * address and address1 are both Strings in separate positions, so argument order alone decides
     * which is which.
     */
    void getDatas(DataListenerTag datalistener, String address, String name, String birthday,
                  String address1, String orgIds);

    void getDatasAdrress(DataListenerTag datapostListener, RegisterModel data);

    void upLoadImages(DataListenerTag postListener, String fileName, String encode);
}
