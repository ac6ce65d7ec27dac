package com.selritor.mvp.base;

/**
 * Callback of a request: onSuccess with the reply code and the parsed data, onError with the code
 * and the message to show.
 */
public interface DataListener {
    /**
     * The code is passed on both paths, so a caller can branch on it without the data.
     */
    void onSuccess(int code, Object data);

    void onError(int code, String error);
}
