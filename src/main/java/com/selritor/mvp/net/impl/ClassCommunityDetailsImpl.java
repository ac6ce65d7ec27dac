/*
 * Implements the class community details contract for listing, praise and commenting through a tag
 * listener. Each body shown is empty, so a call sends no request and never calls the listener.
 */
package com.selritor.mvp.net.impl;

import com.selritor.mvp.base.DataListenerTag;
import com.selritor.mvp.net.api.ClassCommunityDetailsApi;

public class ClassCommunityDetailsImpl implements ClassCommunityDetailsApi {
    @Override
    public void getLists(DataListenerTag listenerTag, int pageNumber, String keyWold) {
    }

    @Override
    public void getPraise(DataListenerTag listenerTag, String entityId, String type) {
    }

    @Override
    public void comment(DataListenerTag listenerTag, String url, String content) {
    }
}
