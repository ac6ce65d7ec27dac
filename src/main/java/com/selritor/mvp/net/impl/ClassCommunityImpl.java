/*
 * Implements the class community list contract; getLists has an empty body and never calls its
 * listener.
 */
package com.selritor.mvp.net.impl;

import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.net.api.ClassCommunityApi;

public class ClassCommunityImpl implements ClassCommunityApi {
    @Override
    public void getLists(DataListener listener, int pageNumber) {
    }
}
