package com.hanlyjiang.library.fileviewer.tbs;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * Stand-in for AndroidDocumentViewer's TBSFileViewActivity (Tencent TBS document viewer); only its
 * static viewFile is kept. viewFile offers the file to another app with ACTION_VIEW, through the
 * app's FileProvider "<package>.provider" if declared.
 */
public final class TBSFileViewActivity {

    public static void viewFile(Context context, String localPath) {
        File file = new File(localPath);
        String authority = context.getPackageName() + ".provider";
        // Without that provider nothing opens and no error shows; the library's viewFile instead
        // opens its own viewer activity.
        if (context.getPackageManager().resolveContentProvider(authority, 0) == null) {
            return;
        }
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(context, authority, file);
        } catch (IllegalArgumentException e) {
            // the FileProvider does not cover the file; other apps are not offered it
            return;
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String type = extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type != null ? type : "*/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return;
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // nothing can open it
        }
    }

    private TBSFileViewActivity() {
    }
}
