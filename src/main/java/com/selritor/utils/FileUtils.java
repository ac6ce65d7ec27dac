/*
 * Static helpers for files and packages. They hand an APK to the system installer or ask the
 * system to remove a package, both through intents. They also check whether a package name is
 * installed, map a file name to a MIME type, and read a channel suffix from an entry name inside
 * the app's own APK. The rest list the video files in one folder as MyVideoBean items and load a
 * whole file into a byte array. The methods share no state and need no call order.
 */
package com.selritor.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.selritor.entity.MyVideoBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileUtils {

    /**
     * Starts the system installer on the APK through an ACTION_VIEW intent with the APK MIME type,
     * passing the file as a file: URI built from its path.
     */
    public static void install(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // 由于没有在Activity环境下启动Activity,设置下面的标签
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void uninstall(Context context, String packageName) {
        // Builds a package: URI, so "com.example.app" gives "package:com.example.app", which
        // ACTION_DELETE uses to pick the app to remove.
        Uri uri = Uri.parse("package:" + packageName);
        Intent intent = new Intent(Intent.ACTION_DELETE, uri);
        context.startActivity(intent);
    }

    public static boolean isAvailable(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        // Collects every installed package's name and then tests membership; a null list from the
        // manager leaves the name list empty, so the result is false.
        final List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);
    }

    public static boolean isAvailable(Context context,File file) {
        // Resolves a package name from the file's absolute path and delegates to the name-based
        // check.
        return isAvailable(context, getPackageName(context, file.getAbsolutePath()));
    }

    public static String getPackageName(Context context, String absolutePath) {
        return null;
    }

    /**
     * 关联类型
     */
    public static String getMIMEType(Context context,String url) {
        String type = "";
        File file = new File(url);
        String name = file.getName();
        boolean bool_pdf = name.endsWith("pdf");
        boolean bool_mp4 = name.endsWith("mp4");
        if (bool_pdf) {
            type = "application/pdf";
            return type;
        } else if (bool_mp4) {
            type = "video/*";
            return type;
        } else {
            type = "";
            return type;
        }
    }

    /**
     * 判断APK包中的渠道号
     *
     * @param channel 如果读取不到信息，会返回""
     */
    public static String getChannelFromApk(Context context, String channel) {
        // Stays empty unless an entry matches, so an IOException or no match ends in an empty
        // channel.
        String result = "";
        // 从apk包中获取
        String sourceDir = context.getApplicationInfo().sourceDir;
        //注意这里：默认放在meta-inf/里， 所以需要再拼接一下
        String key = "META-INF/" + channel;
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            // Scans entries in zip order and keeps only the first name starting with the key.
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                if (entryName.startsWith(key)) {
                    result = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // split treats channel as a regular expression. Example: channel "ch_" and entry
        // "META-INF/ch_abc" split into "META-INF/" and "abc", so the text after the key, "abc", is
        // returned. An entry of exactly "META-INF/ch_" splits into one part and gives "".
        String[] split = result.split(channel);

        String channelNumber = "";
        if (split.length >= 2) {
            channelNumber = result.substring(key.length());
        }
        return channelNumber;
    }

    // 遍历视频SD卡文件夹
    public static List<MyVideoBean> GetVideoFileName(String fileAbsolutePath) {
        List<MyVideoBean> AbsPathList = new ArrayList<MyVideoBean>();

        File videoFile = new File(fileAbsolutePath);
        // Lists only direct children, without entering subfolders; a missing path or a
        // non-directory makes listFiles return null, so an empty list is returned.
        File[] currentFiles = videoFile.listFiles();
        if (currentFiles == null) {
            return AbsPathList;
        }
        for (int i = 0; i < currentFiles.length; i++) {
            if (currentFiles[i].isDirectory()) {
                continue;
            }
            String name = currentFiles[i].getName();
            // The extension test ignores case and surrounding spaces, so "Clip.MP4" counts.
            boolean bool_mp4 = name.trim().toLowerCase().endsWith(".mp4");
            boolean bool_m4v = name.trim().toLowerCase().endsWith(".m4v");
            boolean bool_wmv = name.trim().toLowerCase().endsWith(".wmv");
            if (bool_mp4 || bool_m4v || bool_wmv) {
                MyVideoBean videoBean = new MyVideoBean();
                videoBean.setTitle(name);
                videoBean.setPath(currentFiles[i].getPath());
                videoBean.setSize(VideoUtils.getVideoDuration(currentFiles[i].getPath())); // 获取视频时长
                AbsPathList.add(videoBean);
            }
        }
        return AbsPathList;
    }

    public static byte[] readFile(String path) {
        File file = new File(path);
        // Returns null when the path does not exist or reading throws; otherwise the buffer is
        // sized from the file length cast to int.
        if (!file.exists()) {
            return null;
        }
        try {
            InputStream instream = new FileInputStream(file);
            byte[] buffer = new byte[(int) file.length()];
            instream.read(buffer);
            instream.close();
            return buffer;
        } catch (IOException e) {
            e.printStackTrace();

            return null;
        }
    }
}
