package com.selritor.mvp.base;

import com.selritor.entity.GetListParams;

/**
 * A list view whose request is described by the params it returns from getParams.
 */
public interface BaseListView extends BaseListContract.View {
    /**
     * The view, not the presenter, decides what its list request asks for.
     */
    GetListParams getParams();
}
