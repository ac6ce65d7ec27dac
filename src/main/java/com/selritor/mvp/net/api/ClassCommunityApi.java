/*
 * Paged fetch: the caller passes a page number, and any result can only come back through the
 * listener.
 */
package com.selritor.mvp.net.api;

import com.selritor.mvp.base.DataListener;

/**
 * 学习圈
 */
public interface ClassCommunityApi {

    void getLists(DataListener listener, int page);
}
