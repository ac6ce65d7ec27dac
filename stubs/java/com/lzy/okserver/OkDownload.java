package com.lzy.okserver;

import android.os.Environment;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for OkServer 2's OkDownload: the download tasks by tag, the default folder and the
 * thread pool. Downloads are real (OkHttp, see DownloadTask); the list of tasks lives in memory.
 */
public class OkDownload {

    private static final OkDownload INSTANCE = new OkDownload();

    private final Map<String, DownloadTask> taskMap = new ConcurrentHashMap<>();
    private final XExecutor threadPool = new XExecutor(3);
    private volatile String folder;

    private OkDownload() {
        folder = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "download" + File.separator;
    }

    public static OkDownload getInstance() {
        return INSTANCE;
    }

    /**
     * The task for {@code tag}: the existing one if there is one, else a new task (status NONE,
     * saving into the current folder) for the request's URL.
     */
    public static DownloadTask request(String tag, GetRequest<File> request) {
        Map<String, DownloadTask> map = INSTANCE.taskMap;
        synchronized (map) {
            DownloadTask task = map.get(tag);
            if (task == null) {
                task = new DownloadTask(tag, request);
                map.put(tag, task);
            }
            return task;
        }
    }

    /** Tasks for stored records, reusing the live task for a tag when there is one. */
    public static List<DownloadTask> restore(List<Progress> progressList) {
        List<DownloadTask> tasks = new ArrayList<>();
        Map<String, DownloadTask> map = INSTANCE.taskMap;
        synchronized (map) {
            for (Progress progress : progressList) {
                DownloadTask task = map.get(progress.tag);
                if (task == null) {
                    task = new DownloadTask(progress);
                    map.put(progress.tag, task);
                }
                tasks.add(task);
            }
        }
        return tasks;
    }

    public OkDownload setFolder(String folder) {
        this.folder = folder;
        return this;
    }

    public String getFolder() {
        return folder;
    }

    public XExecutor getThreadPool() {
        return threadPool;
    }

    public Map<String, DownloadTask> getTaskMap() {
        return taskMap;
    }

    public DownloadTask getTask(String tag) {
        return taskMap.get(tag);
    }

    public DownloadTask removeTask(String tag) {
        return taskMap.remove(tag);
    }

    /** Starts every task that is not finished or already running. */
    public void startAll() {
        for (DownloadTask task : new ArrayList<>(taskMap.values())) {
            int status = task.progress.status;
            if (status != Progress.FINISH && status != Progress.WAITING && status != Progress.LOADING) {
                task.start();
            }
        }
    }

    /** Pauses the queued tasks first, then the running ones. */
    public void pauseAll() {
        List<DownloadTask> tasks = new ArrayList<>(taskMap.values());
        for (DownloadTask task : tasks) {
            if (task.progress.status == Progress.WAITING) {
                task.pause();
            }
        }
        for (DownloadTask task : tasks) {
            if (task.progress.status == Progress.LOADING) {
                task.pause();
            }
        }
    }

    public void addOnAllTaskEndListener(XExecutor.OnAllTaskEndListener listener) {
        threadPool.addOnAllTaskEndListener(listener);
    }

    public void removeOnAllTaskEndListener(XExecutor.OnAllTaskEndListener listener) {
        threadPool.removeOnAllTaskEndListener(listener);
    }
}
