package com.selritor.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Size and clearing of the app's caches, and byte counts as text.
 */
public class CacheUtil {

    private CacheUtil() {
    }

    /**
     * Size of the internal and external cache folders, as text, e.g. "1.25MB".
     */
    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir() may be null when external storage is not available. folderSize
        // counts null as 0.
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    /**
     * Deletes everything in the internal and external cache folders.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * Byte count as text with up to two decimals: "512B", "1.5KB", "3.25MB", "1.02GB", "2TB".
     */
    public static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int unit = 0;
        double value = size;
        // Division stops at TB, so larger sizes stay in TB, e.g. 2048 TB gives "2048TB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // toPlainString avoids exponent form after stripTrailingZeros: 1000 bytes becomes 1E+3,
        // which prints as "1000B". 1536 gives 1.5, printed as "1.5KB".
        BigDecimal result = new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return result.toPlainString() + units[unit];
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles() returns null when the folder cannot be read, and such a folder counts as 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // A folder is emptied before it is deleted, because File.delete() fails on a
                // non-empty folder. The two cache folders themselves are kept.
                deleteContents(child);
                child.delete();
            }
        }
    }
}
