/*
 * Hosts OfflineCachingFragment in R.id.fragment under a hidden base title and reports RESULT_OK
 * from every finish() call. Its getVideo helper compares the video files in the current user's
 * download folder with OkDownload's finished tasks. When the two counts differ, it records each
 * file as a finished download in OkGo's download database.
 */
package com.selritor.person.activity;

import android.os.Bundle;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.entity.MyVideoBean;
import com.selritor.person.fragment.OfflineCachingFragment;
import com.selritor.utils.FileUtils;
import com.selritor.utils.StorageUtils;

import java.util.List;

/**
 * 离线缓存
 */
public class OfflineCachingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_caching);
    }

    @Override
    public void initViews() {
        setVisibilityTitle(false);
        // As with the course screen, the fragment is added only when none exists yet.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, OfflineCachingFragment.newInstance("", "")).commit();
        }
    }

    @Override
    public void loadData() {

    }

    /**
     * Example: 3 files and 2 restored finished tasks differ, so all 3 files are written through
     * DownloadManager.update, each with its path as tag and the current time as date. Equal
     * counts, such as 2 and 2, write nothing.
     */
    private void getVideo() {
        List<MyVideoBean> myVideoBeans = FileUtils.GetVideoFileName(StorageUtils.getCurrentUserDownloadFolder(mContext));
        List<DownloadTask> list = OkDownload.restore(DownloadManager.getInstance().getFinished());
        // A null list on either side skips the whole sync.
        if (myVideoBeans != null && list != null && myVideoBeans.size() != list.size())
            for (MyVideoBean myVideoBean : myVideoBeans) {
                Progress progress = new Progress();
                progress.tag = myVideoBean.getPath();
                progress.fileName = myVideoBean.getTitle();
                progress.filePath = myVideoBean.getPath();
                progress.status = Progress.FINISH;
                progress.date = System.currentTimeMillis();
                progress.totalSize = myVideoBean.getSize();
                DownloadManager.getInstance().update(progress);
            }
    }

    /**
     * The result is RESULT_OK whatever path calls finish(), so the caller cannot tell how the
     * screen was left.
     */
    @Override
    public void finish() {
        // The result is set before super.finish(), which hands it to the caller.
        setResult(RESULT_OK);
        super.finish();
    }
}
