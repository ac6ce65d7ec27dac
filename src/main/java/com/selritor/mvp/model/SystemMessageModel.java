package com.selritor.mvp.model;

import java.util.List;

/**
 * System messages (sysMessages/list.htm). The items' fields are not read anywhere yet, so they are
 * kept as parsed.
 */
public class SystemMessageModel {
    /**
     * Items are kept as Object, so any typed read needs a cast.
     */
    private List<Object> sysMessageViews;

    public List<Object> getSysMessageViews() {
        return sysMessageViews;
    }
}
