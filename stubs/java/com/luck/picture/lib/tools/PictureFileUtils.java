package com.luck.picture.lib.tools;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/** Stand-in for PictureSelector 2.x's PictureFileUtils. */
public final class PictureFileUtils {

    /**
     * Deletes the files in the picker's cache folder (the app's external Pictures folder, where
     * compressed and cropped copies go).
     */
    public static void deleteCacheDirFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }

    private PictureFileUtils() {
    }
}
