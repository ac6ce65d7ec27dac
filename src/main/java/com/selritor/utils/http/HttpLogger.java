package com.selritor.utils.http;

import com.selritor.utils.log.MyLogUtil;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Sends OkHttp's request and response log lines to the app log.
 */
public class HttpLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        // Each OkHttp log line becomes one debug entry under the app tag.
        MyLogUtil.d(message);
    }
}
