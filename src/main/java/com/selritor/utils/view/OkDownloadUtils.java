package com.selritor.utils.view;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.selritor.utils.StorageUtils;

import java.io.File;

/**
 * Offline video cache: downloads into the current user's download folder through OkDownload.
 * getInit points the downloads at that folder; sendRequest queues one video.
 */
public class OkDownloadUtils {

    private static final String DEFAULT_SUFFIX = ".mp4";

    private OkDownloadUtils() {
    }

    /**
     * Sets OkGo up (once) and makes the current user's download folder (which contains the
     * account's phone, the key the cache lists filter on) the folder of new downloads.
     */
    public static void getInit(Context context) {
        Context appContext = context.getApplicationContext();
        // OkGo needs an Application. The null-context check keeps a repeated call from
        // initialising it again.
        if (OkGo.getInstance().getContext() == null && appContext instanceof Application) {
            OkGo.getInstance().init((Application) appContext);
        }
        String folder = StorageUtils.getCurrentUserDownloadFolder(context);
        // An empty folder leaves OkDownload's current folder unchanged.
        if (!TextUtils.isEmpty(folder)) {
            File dir = new File(folder);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            OkDownload.getInstance().setFolder(dir.getAbsolutePath() + File.separator);
        }
    }

    /**
     * Queues the download of a video, keyed by its URL (a URL already queued is not added
     * twice). The file is named after the video's title, keeping the URL's extension (.mp4 when
     * it has none), so the offline lists can match it by title and find it as a video file.
     */
    public static void sendRequest(String url, String fileName) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        DownloadTask task = OkDownload.request(url, OkGo.<File>get(url))
                .fileName(fileNameFor(url, fileName))
                .save()
                .register(new LogDownloadListener());
        task.start();
    }

    private static String fileNameFor(String url, String title) {
        // The extension comes from the last path segment, so any query is ignored. A path ending
        // in /v/a.MP4 gives ".MP4".
        String suffix = suffixOf(Uri.parse(url).getLastPathSegment());
        if (TextUtils.isEmpty(suffix)) {
            suffix = DEFAULT_SUFFIX;
        }
        String name = TextUtils.isEmpty(title) ? nameOf(url) : title.trim();
        // Path separators in a title would point into other folders.
        name = name.replace('/', '_').replace('\\', '_');
        // The case-insensitive check keeps a title that already ends in the extension from getting
        // it twice, so "Lesson 1.mp4" stays as it is.
        if (name.toLowerCase().endsWith(suffix.toLowerCase())) {
            return name;
        }
        return name + suffix;
    }

    private static String nameOf(String url) {
        String last = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(last)) {
            // A URL with no path segment uses its hash code as the name.
            return String.valueOf(url.hashCode());
        }
        String suffix = suffixOf(last);
        return TextUtils.isEmpty(suffix) ? last : last.substring(0, last.length() - suffix.length());
    }

    /**
     * ".mp4" for "a.mp4"; "" when the segment has no short extension.
     */
    private static String suffixOf(String segment) {
        if (segment == null) {
            return "";
        }
        int dot = segment.lastIndexOf('.');
        // A leading dot, or more than five characters after the dot, means no extension. "a.mp4"
        // gives ".mp4", and "a.backup1" gives "".
        if (dot <= 0 || segment.length() - dot > 6) {
            return "";
        }
        return segment.substring(dot);
    }
}
