package com.selritor.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.selritor.entity.StorageBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Storage volumes and the per-user download folder of the offline video cache.
 */
public class StorageUtils {

    private static final String KEY_DOWNLOAD_FOLDER = "download_folder_";

    private StorageUtils() {
    }

    /**
     * Download folder of the user whose phone number is saved (or "Tourist"). Until one is set, it
     * is &lt;primary storage&gt;/&lt;package&gt;/&lt;phone&gt;/.
     */
    public static String getCurrentUserDownloadFolder(Context context) {
        String phone = currentUser(context);
        // The key carries the phone, so each user, and the Tourist, keeps their own folder.
        String folder = (String) SPUtils.get(context, KEY_DOWNLOAD_FOLDER + phone, "");
        if (TextUtils.isEmpty(folder)) {
            // This default is not created here; only setCurrentUserDownloadFolder calls mkdirs. A
            // folder that was set is returned exactly as it was given.
            folder = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/" + context.getPackageName() + "/" + phone + "/";
        }
        return folder;
    }

    /**
     * Sets the download folder of the current user and creates it.
     */
    public static void setCurrentUserDownloadFolder(Context context, String folder) {
        if (TextUtils.isEmpty(folder)) {
            return;
        }
        // Stored for the user current at this call. A later change of phone switches to that
        // user's folder.
        SPUtils.put(context, KEY_DOWNLOAD_FOLDER + currentUser(context), folder);
        File dir = new File(folder);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    private static String currentUser(Context context) {
        String phone = (String) SPUtils.get(context, "phone", "");
        // Unset or empty phone numbers all share the Tourist folder.
        return TextUtils.isEmpty(phone) ? "Tourist" : phone;
    }

    /**
     * The storage volumes the app can write to: the primary one (built in, or removable on some
     * devices) and every secondary one (SD card), each with its root path, mount state
     * (Environment.MEDIA_*), whether it is removable, and its total and available bytes.
     */
    public static List<StorageBean> getStorageData(Context context) {
        List<StorageBean> list = new ArrayList<>();
        File primary = Environment.getExternalStorageDirectory();
        // The primary volume is always first, even when unmounted; its state says so.
        list.add(bean(primary, Environment.getExternalStorageState(), Environment.isExternalStorageRemovable()));
        File[] appDirs = context.getExternalFilesDirs(null);
        // Entry 0 is the primary volume, already added. Entries are null for volumes that are not
        // available.
        for (int i = 1; i < appDirs.length; i++) {
            File appDir = appDirs[i];
            if (appDir == null) {
                continue;
            }
            // .../Android/data/<package>/files lies inside the volume; its root is before /Android.
            String path = appDir.getAbsolutePath();
            int cut = path.indexOf("/Android/");
            // Example: /storage/sdcard1/Android/data/<package>/files gives /storage/sdcard1. With
            // no "/Android/" past the start, the app folder itself is used.
            File root = cut > 0 ? new File(path.substring(0, cut)) : appDir;
            list.add(bean(root, Environment.getExternalStorageState(appDir), Environment.isExternalStorageRemovable(appDir)));
        }
        return list;
    }

    private static StorageBean bean(File root, String mounted, boolean removable) {
        StorageBean bean = new StorageBean();
        bean.setPath(root.getAbsolutePath());
        bean.setMounted(mounted);
        bean.setRemovable(removable);
        // For a root that does not exist, the sizes keep the bean's defaults.
        if (root.exists()) {
            StatFs stat = new StatFs(root.getAbsolutePath());
            bean.setTotalSize(stat.getTotalBytes());
            bean.setAvailableSize(stat.getAvailableBytes());
        }
        return bean;
    }
}
