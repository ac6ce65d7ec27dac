package com.lzy.okgo.model;

import java.io.Serializable;

/**
 * Stand-in for OkGo 3's Progress: the state of one download (the record DownloadManager keeps and
 * the object a DownloadTask reports to its listeners).
 */
public class Progress implements Serializable {

    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    /** Key of the download (unique in DownloadManager and OkDownload). */
    public String tag;
    public String url;
    public String folder;
    public String filePath;
    public String fileName;
    /** 0..1 */
    public float fraction;
    /** Bytes; -1 while unknown. */
    public long totalSize = -1;
    public long currentSize;
    /** Bytes per second while loading. */
    public transient long speed;
    public int status = NONE;
    public int priority;
    /** Creation time, ms since the epoch. */
    public long date;
    public Serializable extra1;
    public Throwable exception;

    @Override
    public String toString() {
        return "Progress{tag=" + tag + ", status=" + status + ", " + currentSize + "/" + totalSize
                + ", filePath=" + filePath + "}";
    }
}
