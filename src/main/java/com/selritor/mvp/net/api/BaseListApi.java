package com.selritor.mvp.net.api;

import com.selritor.entity.GetListParams;
import com.selritor.mvp.base.DataListener;

/**
 * 获取列表的基类
 */
public interface BaseListApi {

    /**
     * 获取列表的接口
     */
    void getList(DataListener listener, GetListParams entity, int page);
}
