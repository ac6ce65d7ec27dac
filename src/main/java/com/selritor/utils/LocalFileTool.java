/*
 * Queries the external MediaStore files table for rows whose MIME type ends with any of the given
 * strings. Each row becomes a FileBean with path, title, lowercase extension and a numeric type
 * code, and the list goes to a callback. The query runs on an RxJava io thread and the callback on
 * the Android main thread. docType holds document MIME types in the form the mimeType argument
 * takes, and the TYPE_ constants are the codes getMineType assigns.
 */
package com.selritor.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.selritor.entity.FileBean;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * @function:读取本地文档
 */
public class LocalFileTool {
    /**
     * Compared against getSuffix output, which is already lowercased, so these must stay
     * lowercase.
     */
    private final static String PPT = "ppt";
    private final static String PPTX = "pptx";
    private final static String DOC = "doc";
    private final static String DOCX = "docx";
    private final static String XLS = "xls";
    private final static String XLSX = "xlsx";
    private final static String TXT = "txt";
    private final static String PDF = "pdf";

    /**
     * Codes stored on each FileBean; both extensions of a format share one code, and an unknown
     * extension gets 0.
     */
    public final static int TYPE_PPT = -1;
    public final static int TYPE_DOC = -2;
    public final static int TYPE_EXCEL = -3;
    public final static int TYPE_TXT = -4;
    public final static int TYPE_PDF = -99;


    /**
     * Called on the main thread; the list is null when the resolver returns no cursor.
     */
    public interface IReadCallBack {
        void  callBack(List<FileBean> data);
    }

    public static void readFile(String[] mimeType,Context context,IReadCallBack lis) {
        // Nothing runs until subscribe. subscribeOn(io) moves the map step, including the query,
        // off the calling thread, and observeOn sends the result back to the main thread.
        Observable.just(context)
                .map(new Func1<Context, List<FileBean>>() {
                    @Override
                    public List<FileBean> call(Context context) {

                        List<FileBean> fileBeans = new ArrayList<>();

                        // Only one URI is queried: the shared external files table, which covers
                        // documents as well as media.
                        Uri[] uri = new Uri[]{ MediaStore.Files.getContentUri("external")};
                        String[] columns = new String[]{MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.TITLE};
                        String selection = "";
                        // One LIKE clause per entry, joined with OR:
                        // {"application/pdf","text/plain"} gives mime_type LIKE '%application/pdf'
                        // OR mime_type LIKE '%text/plain'.
                        for (int i = 0; i < mimeType.length; i++) {
                            if (i != 0)
                                selection = selection + " OR ";
                            selection = selection + MediaStore.Files.FileColumns.MIME_TYPE + " LIKE '%" + mimeType[i] + "'";
                        }
                        ContentResolver resolver = context.getContentResolver();

                        for (int i = 0; i < uri.length; i++) {
                            Cursor cursor = resolver.query(uri[i], columns, selection, null, null);
                            // A null cursor ends the whole method with null rather than an empty
                            // list.
                            if (cursor == null) {
                                return null;
                            } else {
                                long start = System.currentTimeMillis();
                                // Walks from the last row back to the first, so the list comes out
                                // in the reverse of cursor order.
                                if (cursor.moveToLast()) {
                                    do {
                                        FileBean bean = new FileBean();

                                        // 路径：MediaStore.Images.Media.DATA
                                        String path = cursor.getString(0);
                                        // 名字：MediaStore.Images.Media.TITLE
                                        String name = cursor.getString(1);

                                        // The extension comes from the path, not the MIME column:
                                        // "/sdcard/a/Report.DOCX" gives "docx" and the code
                                        // TYPE_DOC.
                                        String type = getSuffix(path);
                                        int mineType = getMineType(type);
                                        bean.setType(type);
                                        bean.setMineType(mineType);

                                        bean.setPath(path);
                                        bean.setFileName(name);
                                        fileBeans.add(bean);
                                    } while (cursor.moveToPrevious());
                                }
                                cursor.close();
                                long end = System.currentTimeMillis();
                                // Logs, at error level, the milliseconds from after the query
                                // until after the cursor is closed.
                                Log.e("endTime",""+(end-start));
                            }
                        }
                        return fileBeans;
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Action1<List<FileBean>>() {
                    @Override
                    public void call(List<FileBean> orderInfoBeans) {
                        lis.callBack(orderInfoBeans);
                    }
                });
    }

    /**
     * Returns the text after the last dot, trimmed and lowercased; a null path or one without a
     * dot gives "". A dot in a folder name also counts, so "/a.b/file" gives "b/file".
     */
    private static String getSuffix(String path) {
        if (path != null && path.contains("."))
            return path.substring((path.lastIndexOf(".") + 1)).trim().toLowerCase();
        else
            return "";
    }

    //定文件类型和MineType
    private static int getMineType(String mineType) {
        // Stays 0 for extensions not listed, including the empty one.
        int type = 0;
        switch (mineType){
            case PPT:
                type = TYPE_PPT;
                break;
            case PPTX:
                type = TYPE_PPT;
                break;
            case DOC:
                type = TYPE_DOC;
                break;
            case DOCX:
                type = TYPE_DOC;
                break;
            case XLS:
                type = TYPE_EXCEL;
                break;
            case XLSX:
                type = TYPE_EXCEL;
                break;
            case TXT:
                type = TYPE_TXT;
                break;
            case PDF:
                type = TYPE_PDF;
                break;

        }
        return type;
    }

    /**
     * Passed as mimeType, each entry becomes one LIKE pattern; the list covers older binary and
     * OOXML office formats, PDF and plain text.
     */
    public static final String[] docType = {"application/msword",
            "application/pdf",
            "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            "application/vnd.ms-works",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.ms-excel",

            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "text/plain"};
}
