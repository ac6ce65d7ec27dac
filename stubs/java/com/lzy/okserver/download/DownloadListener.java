package com.lzy.okserver.download;

import com.lzy.okgo.model.Progress;

import java.io.File;

/**
 * Stand-in for OkServer 2's DownloadListener. A DownloadTask keeps one listener per tag (a later
 * one with the same tag replaces it) and calls it on the main thread.
 */
public abstract class DownloadListener {

    public final Object tag;

    public DownloadListener(Object tag) {
        this.tag = tag;
    }

    /** The task was queued (status WAITING). */
    public abstract void onStart(Progress progress);

    /** Any change of size or status. */
    public abstract void onProgress(Progress progress);

    /** The download failed; progress.exception holds the cause. */
    public abstract void onError(Progress progress);

    public abstract void onFinish(File file, Progress progress);

    public abstract void onRemove(Progress progress);
}
