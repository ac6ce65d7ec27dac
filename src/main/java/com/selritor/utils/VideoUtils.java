/*
 * Reads video files through Android's media APIs: one static helper builds a thumbnail bitmap for
 * a file path, and another opens a MediaMetadataRetriever on the path to read the duration in
 * milliseconds, releasing it afterwards.
 */
package com.selritor.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.text.TextUtils;

public class VideoUtils {

    private MediaMetadataRetriever retriever;


    /**
     * 获取视频缩略图
     */
    public static Bitmap getVideoThumbnail(String path) {
        // The kind argument 1 is passed straight through, and the result is whatever
        // createVideoThumbnail gives for the path.
        return ThumbnailUtils.createVideoThumbnail(path, 1);
    }

    /**
     * The duration comes back in milliseconds as an int, and the retriever is released in finally
     * whether or not reading succeeded.
     */
    public static int getVideoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        String duration = "";
        try {
            //设置视频位置
            retriever.setDataSource(path);
            //获取视频时长，单位为毫秒
            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // release() declares IOException on newer SDKs
                retriever.release();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
        // If setDataSource or extractMetadata fails, or the file has no duration, 0 is returned.
        return TextUtils.isEmpty(duration) ? 0 : Integer.parseInt(duration);
    }

}
