/*
 * Uploads the view's local pictures in two background stages and reports one combined result to
 * the view. MyPhotoToBase64Task reads each path and Base64-encodes it; only if every path encoded
 * does it start MyAsyncTask, which sends each encoded picture with its suffix through the API.
 * Each upload callback adds to the shared counters mRemoteUrlList and mErrorTipTime. When
 * successes plus failures reach the picture count, the view gets either success with the
 * comma-joined URLs or, if every upload failed, a failure. With no pictures, success is reported
 * at once.
 */
package com.selritor.mvp.presenter;

import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;

import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.contract.UpLoadPictureContract;
import com.selritor.mvp.net.impl.UpLoadPictureImpl;
import com.selritor.utils.CommonUtils;
import com.selritor.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传头像
 */

public class UpLoadPicturePresenter implements UpLoadPictureContract.Presenter {
    private UpLoadPictureContract.View mView;
    private UpLoadPictureContract.Api mApi;

    /**
     * URLs returned by successful uploads, in callback order; cleared at the start of each
     * upProfile run.
     */
    private List<String> mRemoteUrlList = new ArrayList<>();
    /**
     * Number of failed uploads in the current run; reset when MyAsyncTask is constructed.
     */
    private int mErrorTipTime;

    /**
     * Code passed to showUpLoadFail, used only when every picture in the run failed to upload.
     */
    public static final int ALL_PICTURES_UPLOADED_FAILED = 321;

    public UpLoadPicturePresenter(UpLoadPictureContract.View view) {
        this.mView = view;
        mApi = new UpLoadPictureImpl();
    }

    @Override
    public void upProfile() {
        mRemoteUrlList.clear();
        // One suffix per local path, so size equals the number of pictures to upload.
        int size = getPhotoSuffixs().size();
        List<String> localPictureUrl = mView.getLocalPicturePathList();
        if (size > 0) {
            //开始图片转码
            String[] strs = new String[localPictureUrl.size()];
            strs = localPictureUrl.toArray(strs);
            // The count is passed so onPostExecute can check that every path produced a Base64
            // string.
            new MyPhotoToBase64Task(size).execute(strs);
        } else {
            // Nothing to upload: report success with an empty URL string.
            mView.showUpLoadSuccess(200, "");
        }
    }

    /**
     * 得到所有图片的后缀
     *
     * @return 后缀集合
     */
    public List<String> getPhotoSuffixs() {
        List<String> suffixs = new ArrayList<>();
        for (String string : mView.getLocalPicturePathList()) {
            suffixs.add(CommonUtils.getPictureSuffix(string));
        }
        return suffixs;
    }

    //上传图片成功,就拼接返回的图片链接地址
    public String getRemoteUrls() {
        // Joins the collected URLs with commas and trims the trailing comma, e.g. ["a","b"] builds
        // "a,b," and returns "a,b"; an empty list returns "".
        StringBuilder stringBuilder = new StringBuilder();
        if (mRemoteUrlList != null) {
            for (String url : mRemoteUrlList) {
                stringBuilder.append(url).append(",");
            }
        }
        String urls = stringBuilder.toString();
        return urls.endsWith(",") ? urls.substring(0, urls.length() - 1) : urls;
    }

    private class MyAsyncTask extends AsyncTask<String, Integer, String> {
        private List<String> photoBase64List;
        private List<String> photoSuffixList;
        private int size;

        public MyAsyncTask(int size, List<String> photoBase64List, List<String> photoSuffixList) {
            this.size = size;
            this.photoBase64List = photoBase64List;
            this.photoSuffixList = photoSuffixList;
            // Zeroing the error count here keeps failures from an earlier run out of this run's
            // totals.
            mErrorTipTime = 0;
        }

        /**
         * 图片转码成功以后,开始上传图片
         */
        @Override
        protected String doInBackground(String... params) {
            try {
                // Index i pairs the i-th Base64 string with the i-th suffix; both lists come from
                // the same path list in the same order.
                for (int i = 0; i < size; i++) {
                    String suffix = photoSuffixList.get(i);
                    String base64 = photoBase64List.get(i);

                    mApi.upProfileSynchronization(base64, suffix, new DataListener() {
                        @Override
                        public void onSuccess(int code, Object obj) {
                            String imgUrl = (String) obj;
                            /**记录上传成功返回的图片地址**/
                            mRemoteUrlList.add(imgUrl);
                            Log.d("pks", "长度" + mRemoteUrlList.size());

                            // Success is reported once every upload has a result and at least one
                            // succeeded; failed pictures are left out of the URLs.
                            if (mRemoteUrlList.size() + mErrorTipTime == size) {
                                //更新界面 全部都上传成功,就更新界面
                                mView.showUpLoadSuccess(code, getRemoteUrls());
                                Log.d("pks", "上传成功" + mRemoteUrlList.size());
                            }


                        }

                        @Override
                        public void onError(int errorCode, String msg) {
                            // Example with size 3: one success then two errors gives 1 + 2 = 3, so
                            // success 200 is reported with the single URL; three errors hit the
                            // all-failed branch instead.
                            mErrorTipTime++;
                            /**全部图片都上传失败时才提示**/
                            if (mErrorTipTime == size) {
                                mView.showUpLoadFail(ALL_PICTURES_UPLOADED_FAILED, msg);
                            } else if (mRemoteUrlList.size() + mErrorTipTime == size) {
                                mView.showUpLoadSuccess(200, getRemoteUrls());
                            }
                        }
                    });

                    // Cancellation is checked only after each upload call, so an upload already
                    // started still runs.
                    if (isCancelled()) {
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (isCancelled()) {
                return "";
            } else {
                return null;
            }
        }
    }

    /**
     * 图片转二进制字符串
     */
    private class MyPhotoToBase64Task extends AsyncTask<String, Integer, List<String>> {
        int size;

        public MyPhotoToBase64Task(int size) {
            this.size = size;
        }

        @Override
        protected List<String> doInBackground(String... params) {
            List<String> r = new ArrayList<>();
            // A path that fails to read or encode is skipped, which leaves the result list shorter
            // than the input.
            for (String photoPath : params) {
                try {
                    //读取字节流
                    byte[] bytes = FileUtils.readFile(photoPath);
                    //转码,并且加入到集合中
                    r.add(Base64.encodeToString(bytes, 0, bytes.length, Base64.NO_WRAP));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (isCancelled()) {
                    break;
                }
            }
            return r;
        }

        @Override
        protected void onPostExecute(List<String> photoBase64List) {
            super.onPostExecute(photoBase64List);

            // Uploading starts only when every path was encoded; otherwise no upload runs and no
            // result is reported.
            if (photoBase64List.size() == size) {
                //转码完成
                List<String> photoSuffixList = getPhotoSuffixs();
                new MyAsyncTask(size, photoBase64List, photoSuffixList).execute("");
            }
        }
    }
}
