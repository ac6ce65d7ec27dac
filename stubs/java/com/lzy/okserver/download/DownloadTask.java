/*
 * Drives each download through a small state machine on Progress.status. start() moves NONE,
 * PAUSE, ERROR, or a finished record whose file is gone, to WAITING and submits run() to the pool;
 * run() sets LOADING and ends in FINISH, ERROR or PAUSE. The volatile flags pauseRequested and
 * removed let pause() and remove(), called on other threads, stop a queued or running download by
 * cancelling the Future or the OkHttp Call. run() checks these flags on entry, after creating the
 * Call, in the read loop and after a failure. persist() writes to DownloadManager only while saved
 * and not removed, and each listener callback is posted to the main looper over a snapshot of the
 * listeners.
 */
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for OkServer 2's DownloadTask: one real download over OkHttp (OkGo's client) into
 * progress.folder, run on OkDownload's thread pool. It resumes a paused download with a Range
 * request when the partial file is still there, reports to its listeners on the main thread
 * (about every 300 ms while loading) and keeps its record in DownloadManager once save() was called.
 */
public class DownloadTask implements Runnable {

    private static final long PROGRESS_INTERVAL_NANOS = 300L * 1000 * 1000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public Progress progress;

    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    private final GetRequest<?> request;
    private volatile Future<?> future;
    private volatile Call call;
    private volatile boolean pauseRequested;
    private volatile boolean removed;
    private volatile boolean saved;

    public DownloadTask(String tag, GetRequest<File> request) {
        this.request = request;
        progress = new Progress();
        progress.tag = tag;
        progress.url = request == null ? null : request.getUrl();
        progress.folder = OkDownload.getInstance().getFolder();
        progress.status = Progress.NONE;
        progress.date = System.currentTimeMillis();
    }

    /** A task for a stored record (see OkDownload.restore). */
    public DownloadTask(Progress progress) {
        this.progress = progress;
        this.request = progress.url == null ? null : OkGo.<File>get(progress.url);
        this.saved = true;
    }

    public DownloadTask folder(String folder) {
        progress.folder = folder;
        if (!TextUtils.isEmpty(progress.fileName)) {
            progress.filePath = new File(folder, progress.fileName).getAbsolutePath();
        }
        return this;
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        if (!TextUtils.isEmpty(fileName)) {
            progress.filePath = new File(progress.folder, fileName).getAbsolutePath();
        }
        return this;
    }

    public DownloadTask extra1(Serializable extra1) {
        progress.extra1 = extra1;
        return this;
    }

    /** Keeps the record in DownloadManager (and keeps it updated as the download goes on). */
    public DownloadTask save() {
        saved = true;
        DownloadManager.getInstance().update(progress);
        return this;
    }

    /** Adds a listener; one with the same tag is replaced. */
    public DownloadTask register(DownloadListener listener) {
        if (listener != null) {
            synchronized (listeners) {
                listeners.put(listener.tag != null ? listener.tag : listener, listener);
            }
        }
        return this;
    }

    public void unRegister(DownloadListener listener) {
        synchronized (listeners) {
            listeners.remove(listener.tag != null ? listener.tag : listener);
        }
    }

    public void unRegister(String tag) {
        synchronized (listeners) {
            listeners.remove(tag);
        }
    }

    /**
     * Queues the download (WAITING, onStart). A running task is left alone; a finished task whose
     * file is still there only reports onFinish again.
     */
    public synchronized void start() {
        int status = progress.status;
        if (status == Progress.WAITING || status == Progress.LOADING) {
            return;
        }
        if (status == Progress.FINISH && progress.filePath != null && new File(progress.filePath).exists()) {
            final File file = new File(progress.filePath);
            post(new Event() {
                @Override
                public void call(DownloadListener listener) {
                    listener.onFinish(file, progress);
                }
            });
            return;
        }
        if (status == Progress.FINISH) {
            progress.currentSize = 0;
            progress.fraction = 0;
        }
        pauseRequested = false;
        removed = false;
        progress.exception = null;
        progress.status = Progress.WAITING;
        progress.speed = 0;
        persist();
        post(new Event() {
            @Override
            public void call(DownloadListener listener) {
                listener.onStart(progress);
            }
        });
        postProgress();
        future = OkDownload.getInstance().getThreadPool().submit(this);
    }

    /** Stops a queued or running download; the partial file stays for a later start(). */
    public synchronized void pause() {
        int status = progress.status;
        if (status == Progress.WAITING) {
            pauseRequested = true;
            Future<?> pending = future;
            if (pending != null && pending.cancel(false)) {
                future = null;
                progress.status = Progress.PAUSE;
                progress.speed = 0;
                persist();
                postProgress();
            }
        } else if (status == Progress.LOADING) {
            pauseRequested = true;
            Call running = call;
            if (running != null) {
                running.cancel();
            }
        }
    }

    public void remove() {
        remove(false);
    }

    /** Stops the download, drops the task and its record and, if asked, deletes the file. */
    public DownloadTask remove(boolean isDeleteFile) {
        synchronized (this) {
            removed = true;
            pauseRequested = true;
            Future<?> pending = future;
            if (pending != null) {
                pending.cancel(false);
            }
            Call running = call;
            if (running != null) {
                running.cancel();
            }
        }
        DownloadManager.getInstance().delete(progress.tag);
        OkDownload.getInstance().removeTask(progress.tag);
        if (isDeleteFile && progress.filePath != null) {
            new File(progress.filePath).delete();
        }
        post(new Event() {
            @Override
            public void call(DownloadListener listener) {
                listener.onRemove(progress);
            }
        });
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                synchronized (listeners) {
                    listeners.clear();
                }
            }
        });
        return this;
    }

    @Override
    public void run() {
        if (pauseRequested) {
            endPaused();
            return;
        }
        progress.status = Progress.LOADING;
        postProgress();
        RandomAccessFile out = null;
        Call newCall = null;
        try {
            if (request == null) {
                throw new IOException("no URL to download for " + progress.tag);
            }
            long start = 0;
            if (progress.filePath != null && progress.currentSize > 0) {
                File partial = new File(progress.filePath);
                if (partial.exists() && partial.length() == progress.currentSize) {
                    start = progress.currentSize;
                }
            }
            Request.Builder builder = request.newRequestBuilder();
            if (start > 0) {
                builder.header("Range", "bytes=" + start + "-");
            }
            newCall = OkGo.getInstance().getOkHttpClient().newCall(builder.build());
            call = newCall;
            if (pauseRequested) {
                newCall.cancel();
            }
            Response response = newCall.execute();
            try {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " " + response.message() + " for " + progress.url);
                }
                if (start > 0 && response.code() != 206) {
                    start = 0; // the server sent the whole file
                }
                ResponseBody body = response.body();
                if (body == null) {
                    throw new IOException("empty response for " + progress.url);
                }
                long length = body.contentLength();
                progress.totalSize = length < 0 ? -1 : start + length;
                if (TextUtils.isEmpty(progress.fileName)) {
                    progress.fileName = fileNameOf(response);
                }
                if (progress.filePath == null) {
                    progress.filePath = new File(progress.folder, progress.fileName).getAbsolutePath();
                }
                File file = new File(progress.filePath);
                File dir = file.getParentFile();
                if (dir != null && !dir.exists()) {
                    dir.mkdirs();
                }
                out = new RandomAccessFile(file, "rw");
                out.setLength(start);
                out.seek(start);
                progress.currentSize = start;
                InputStream in = body.byteStream();
                byte[] buffer = new byte[8192];
                long lastPost = System.nanoTime();
                long bytesSincePost = 0;
                int read;
                while (!pauseRequested && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    progress.currentSize += read;
                    bytesSincePost += read;
                    progress.fraction = progress.totalSize > 0 ? (float) progress.currentSize / progress.totalSize : 0;
                    long now = System.nanoTime();
                    if (now - lastPost >= PROGRESS_INTERVAL_NANOS) {
                        progress.speed = bytesSincePost * 1000L * 1000 * 1000 / (now - lastPost);
                        lastPost = now;
                        bytesSincePost = 0;
                        persist();
                        postProgress();
                    }
                }
            } finally {
                response.close();
            }
            out.close();
            out = null;
            if (pauseRequested) {
                endPaused();
                return;
            }
            progress.totalSize = progress.currentSize;
            progress.fraction = 1f;
            progress.speed = 0;
            progress.status = Progress.FINISH;
            persist();
            postProgress();
            final File file = new File(progress.filePath);
            post(new Event() {
                @Override
                public void call(DownloadListener listener) {
                    listener.onFinish(file, progress);
                }
            });
        } catch (IOException | RuntimeException e) {
            if (pauseRequested) {
                endPaused();
                return;
            }
            progress.status = Progress.ERROR;
            progress.speed = 0;
            progress.exception = e;
            persist();
            postProgress();
            post(new Event() {
                @Override
                public void call(DownloadListener listener) {
                    listener.onError(progress);
                }
            });
        } finally {
            if (call == newCall) {
                call = null;
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                    // the download already failed or stopped
                }
            }
        }
    }

    private void endPaused() {
        if (removed) {
            return;
        }
        progress.status = Progress.PAUSE;
        progress.speed = 0;
        persist();
        postProgress();
    }

    private void persist() {
        if (saved && !removed) {
            DownloadManager.getInstance().update(progress);
        }
    }

    private static String fileNameOf(Response response) {
        String disposition = response.header("Content-Disposition");
        if (disposition != null) {
            int index = disposition.toLowerCase().indexOf("filename=");
            if (index >= 0) {
                String name = disposition.substring(index + "filename=".length()).replace("\"", "").trim();
                int end = name.indexOf(';');
                if (end >= 0) {
                    name = name.substring(0, end).trim();
                }
                if (!name.isEmpty()) {
                    return name;
                }
            }
        }
        List<String> segments = response.request().url().pathSegments();
        String last = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        return last.isEmpty() ? "download_" + System.currentTimeMillis() : last;
    }

    private interface Event {
        void call(DownloadListener listener);
    }

    private void postProgress() {
        if (removed) {
            return;
        }
        post(new Event() {
            @Override
            public void call(DownloadListener listener) {
                listener.onProgress(progress);
            }
        });
    }

    private void post(final Event event) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                List<DownloadListener> snapshot;
                synchronized (listeners) {
                    snapshot = new ArrayList<>(listeners.values());
                }
                for (DownloadListener listener : snapshot) {
                    event.call(listener);
                }
            }
        });
    }
}
