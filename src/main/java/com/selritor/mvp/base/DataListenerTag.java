package com.selritor.mvp.base;

/**
 * Like DataListener, but every reply carries a tag (usually the request's Url constant), so one
 * listener can tell several requests apart.
 */
public interface DataListenerTag {
    /**
     * The tag comes first on both paths, so replies and failures are routed the same way.
     */
    void onSuccess(String tag, int code, Object data);

    void onError(String tag, int code, String error);
}
