/*
 * Lets the user write a description, pick several images or one video, and post them as one record
 * tied to the "id" intent extra. loadData requests a storage token; push checks the text, shows a
 * dialog, then either uploads the video with that token, or Base64-encodes the images on one
 * AsyncTask and posts them one by one on a second. Successful uploads, and a push with nothing
 * picked, end in release, which posts the record, sets result 1002 and finishes. type, set by the
 * pick buttons, chooses the path, and the adapter created then supplies the image paths.
 */
package com.selritor.fundamental.activity;

import android.Manifest;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.always.library.Utils.LogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.entity.HttpParameter;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.entity.UpDataImgBean;
import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.net.impl.GetQiNiuTokenImpl;
import com.selritor.utils.ApplicationUtil;
import com.selritor.utils.CommonUtils;
import com.selritor.utils.FileUtils;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.Logger;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyItemTouchCallback;
import com.selritor.utils.MyJsonUtils;
import com.selritor.utils.OnRecyclerItemClickListener;
import com.selritor.utils.ToastUtil;
import com.selritor.utils.view.FullyGridLayoutManager;
import com.selritor.utils.view.GridImageAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Response;

import org.json.JSONObject;

public class UploadingActivity extends BaseActivity implements GridImageAdapter.OnItemClickListener {
    /**
     * Stays 0 until a pick button sets it to the image or video constant; push, the add tile and
     * getLocalPicturePathList all branch on it.
     */
    private int type = 0;
    /**
     * Passed unchanged as the picker's selectionMode.
     */
    private int select_model = 0;       //1：单选，2：多选
    @BindView(R.id.et_work_content)
    EditText et_work_content;
    @BindView(R.id.ll_select_picture_or_video)
    View llSelectPictureOrVideo;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.mRecyclerView_practice)
    RecyclerView mRecyclerViewPractice;
    /**
     * Caps both the picker and the adapter grid; no shown code changes it from 1.
     */
    private int maxSelectNum = 1;
    /**
     * Drives bottomShowOrGone: 0 shows the chooser, anything else shows the grid. It is set from
     * the picker result size and from the adapter's delete callback.
     */
    private int listSize = 0;
    /**
     * Replaced wholesale by each picker result and handed back to the picker as the preselected
     * items.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter adapter;
    /**
     * Filled with one URL per successful image post from the MyAsyncTask background thread, and
     * cleared at the start of each upProfile.
     */
    private List<String> mRemoteUrlList = new ArrayList<>();
    /**
     * Counts failed image uploads in one batch, so the error toast fires once every image in that
     * batch has answered and at least one has failed.
     */
    private int mErrorTipTime;
    /**
     * After a picker result this holds the path of the last item returned.
     */
    private String path = "";
    /**
     * Empty until the token request succeeds; uploadVideo sends whatever value it holds at that
     * moment.
     */
    private String qntoken = "";


    /**
     * The grid's add tile reopens the picker with the type and mode chosen by the last pick
     * button.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            pictureSelectorPictureOrVideo(type, select_model);
        }
    };
    private String content;
    private String videopath;
    private UploadManager uploadManager;
    /**
     * Null until a video upload succeeds, so release leaves videoUrl out of the post.
     */
    private String video_url;
    /**
     * Read from the launching intent, defaulting to 0, and always sent by release as a string.
     */
    private int id;
    /**
     * Null until image upload finishes; upProfile sets it to "" when there are no image paths, and
     * the joined URL string otherwise.
     */
    private String imageUrls;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uploading);
        setBack();
        setCenterTitleText("上传作品");
    }

    @Override
    public void loadData() {
        // The token arrives asynchronously in qntoken; a failure dismisses the dialog and shows
        // the server's message.
        getQiNiuTokenNN();
    }

    @Override
    public void initViews() {
        id = getIntent().getIntExtra("id", 0);
    }


    /**
     * One handler for push and the two pick buttons, wired through the generated binding.
     */
    @OnClick({R.id.btn_push, R.id.img_select_picture, R.id.img_select_video})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_push:     //上传作品
                // Text is trimmed first, so whitespace-only input counts as empty and is rejected
                // before the dialog appears.
                content = et_work_content.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showShort(this, "请输入作品简介！");
                    return;
                }
                // The dialog stays up until release or an error path dismisses it.
                LoadDialog.show(mContext);
                if (selectList != null && selectList.size() > 0) {
                    if (type == PictureMimeType.ofVideo()) {
                        // Only the first item is uploaded, matching the single-selection mode the
                        // video button sets.
                        LocalMedia media = selectList.get(0);
                        LogUtils.e("ggg", "===========" + media.getPath());
                        videopath = media.getPath();
                        uploadVideo();   //视频上传七牛
                    } else if (type == PictureMimeType.ofImage()) {

                        List<String> images = new ArrayList<>();
                        for (LocalMedia media : selectList) {
                            images.add(media.getPath());
                        }
                        // upProfile reads its paths from the adapter's list, which
                        // onActivityResult keeps equal to selectList.
                        upProfile();
                    }
                } else {
                    // Posts the text alone; imageUrls and video_url keep any values left by
                    // earlier attempts, null on the first push.
                    release();    //没有任何图片 视频
                }

                break;
            case R.id.img_select_picture:   //选择图片
                type = PictureMimeType.ofImage();
                // Mode 2 is multiple selection, while the video button uses 1, single.
                select_model = 2;
                llSelectPictureOrVideo.setVisibility(View.GONE);
                pictureSelectorPictureOrVideo(type, select_model);
                llBottom.setVisibility(View.VISIBLE);
                // A new adapter is built each time a pick button is pressed, so the add tile,
                // delete callback and drag helper always point at the current list.
                initPictureSelecor();
                break;

            case R.id.img_select_video:     //选择视频
                type = PictureMimeType.ofVideo();
                select_model = 1;
                llSelectPictureOrVideo.setVisibility(View.GONE);
                pictureSelectorPictureOrVideo(type, select_model);
                llBottom.setVisibility(View.VISIBLE);
                initPictureSelecor();

                break;
        }
    }

    /**
     * 打开图片/视频选择器
     */
    private void pictureSelectorPictureOrVideo(int type, int select_model) {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(type)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .minSelectNum(1)
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                .selectionMode(select_model)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .setOutputCameraPath(mContext.getCacheDir() + "/picture_cache")// 自定义拍照保存路径
                .previewImage(true)// 是否可预览图片 true or false
                .selectionMedia(selectList)
                .forResult(188);// 结果回调onActivityResult code
    }

    //初始化添加图片
    private void initPictureSelecor() {
        // Four columns, vertical, not reversed.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mRecyclerViewPractice.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        mRecyclerViewPractice.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // The adapter reports a position here, which is stored as listSize; a report of 0 swaps
        // the grid back for the picture/video chooser.
        adapter.setmOnDeletClickListener(new GridImageAdapter.OnDeletClickListener() {
            @Override
            public void onDeletClick(int position) {
                listSize = position;
                if (position == 0) {
                    llBottom.setVisibility(View.GONE);
                    llSelectPictureOrVideo.setVisibility(View.VISIBLE);
                }
            }
        });

        bottomShowOrGone();
        // With storage permission granted, the picker's cache directory is cleared; on denial only
        // a toast appears.
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(UploadingActivity.this);
                        } else {
                            Toast.makeText(UploadingActivity.this,
                                    getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        //长按
        final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new MyItemTouchCallback(adapter)
                .setOnDragListener(new MyItemTouchCallback.OnDragListener() {
                    @Override
                    public void onFinishDrag() {
                    }
                }));
        // Long-pressing a grid cell starts a drag that MyItemTouchCallback applies to the adapter.
        itemTouchHelper.attachToRecyclerView(mRecyclerViewPractice);
        mRecyclerViewPractice.addOnItemTouchListener(new OnRecyclerItemClickListener(mRecyclerViewPractice) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

            }

            @Override
            public void onLongClick(RecyclerView.ViewHolder vh) {
                itemTouchHelper.startDrag(vh);
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks leave selectList and the grid unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Matches the request code passed to forResult in pictureSelectorPictureOrVideo.
                case 188:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Read before bottomShowOrGone so the layout toggle reflects the new
                    // selection.
                    listSize = selectList.size();
                    Logger.e("selectList=" + selectList.size());
                    if (selectList != null && selectList.size() > 0) {
                        for (LocalMedia media : selectList) {
                            path = media.getPath();
                            Logger.e("path=" + media.getPath());
                        }
                    }
                    bottomShowOrGone();
                    // The adapter gets the same list object, so the grid and
                    // getLocalPicturePathList see exactly what the picker returned.
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;

            }
        }
    }

    @Override
    public void onItemClick(int position, View v) {
        if (selectList.size() > 0) {
            LocalMedia media = selectList.get(position);
            String pictureType = media.getPictureType();
            // pictureToVideo maps the item's mime type to 1 for images, which open a swipeable
            // preview starting at the tapped position, or 2 for video, which plays by path; other
            // values do nothing.
            int mediaType = PictureMimeType.pictureToVideo(pictureType);
            switch (mediaType) {
                case 1:
                    // 预览图片
                    PictureSelector.create(this).externalPicturePreview(position, selectList);
                    break;
                case 2:
                    // 预览视频・音频
                    PictureSelector.create(this).externalPictureVideo(media.getPath());
                    break;
            }
        }
    }

    //显示添加文件或者删除文件布局
    private void bottomShowOrGone() {
        // Example: a result with two images sets listSize to 2, hiding the chooser and showing the
        // grid; an empty result shows the chooser again.
        if (listSize == 0) {
            llBottom.setVisibility(View.GONE);
            llSelectPictureOrVideo.setVisibility(View.VISIBLE);
        } else {
            llBottom.setVisibility(View.VISIBLE);
            llSelectPictureOrVideo.setVisibility(View.GONE);
        }
    }

    private void getQiNiuTokenNN() {
        GetQiNiuTokenImpl getQiNiuToken = new GetQiNiuTokenImpl();
        getQiNiuToken.getQiNiuToken(new DataListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.O)
            public void onSuccess(int requestType, Object result) {
                // The token is stored for later; nothing else waits on this callback.
                qntoken = (String) result;
            }

            @Override
            public void onError(int requestType, final String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The UI changes are posted with runOnUiThread so they happen on the main
                        // thread whatever thread calls onError.
                        LoadDialog.dismiss(mContext);
                        ToastUtil.showShort(mContext, result);
                    }
                });
            }
        });
    }

    //上传视频到七牛
    public void uploadVideo() {
        // The upload runs on a plain thread, and its result arrives in the completion handler.
        new Thread() {
            @Override
            public void run() {
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
                // The storage key is "videopath" followed by a 14-digit yyyyMMddHHmmss timestamp.
                final String videopathname = "videopath" + format.format(new Date());
                LogUtils.e("ggg", "videopath=========" + videopathname);
                File file = new File(videopath);
                uploadManager = ApplicationUtil.uploadManager();
                uploadManager.put(file, videopathname, qntoken, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        // On success the key the server echoes back is appended to baseVideoUrl to
                        // form video_url, and only then is release called, so the record carries
                        // the video link.
                        if (info.isOK()) {
                            try {
                                String qiniukey = (String) response.get("key");
                                String url = ApplicationUtil.baseVideoUrl + qiniukey + "?vframe/jpg/offset/1";
                                LogUtils.e("ggg", "qiniukey=" + qiniukey);
                                video_url = ApplicationUtil.baseVideoUrl + qiniukey;
                                LogUtils.e("ggg", "video_url======" + video_url);
                                release();
                            } catch (Exception e) {
                                LoadDialog.dismiss(mContext);
                                Toast.makeText(UploadingActivity.this, "服务器繁忙!", Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            }

                        } else {
                            // A failed upload shows the library's error text and stops without
                            // posting.
                            LoadDialog.dismiss(mContext);
                            Toast.makeText(UploadingActivity.this, info.error, Toast.LENGTH_SHORT).show();
                        }
                        String res = key + ", " + info + ", " + response;
                    }
                }, null);
            }
        }.start();
    }


    /**
     * 点击发表
     */
    public void upProfile() {
        // Clearing here lets the size check in MyAsyncTask count only this batch's URLs.
        mRemoteUrlList.clear();
        // Suffixes and paths both come from getLocalPicturePathList, so size equals the number of
        // local image paths.
        int size = getPhotoSuffixs().size();
        List<String> localPaths = getLocalPicturePathList();
        if (size > 0) {
            String[] photoPaths = localPaths.toArray(new String[localPaths.size()]);
            new MyPhotoToBase64Task(size).execute(photoPaths);
        } else {
            // With no image paths no task starts.
            imageUrls = "";
        }


    }

    //将本地图片转化成base64字符编码并上传
    private class MyPhotoToBase64Task extends AsyncTask<String, Integer, List<String>> {

        int size;

        public MyPhotoToBase64Task(int size) {
            this.size = size;
        }

        @Override
        protected List<String> doInBackground(String... photoPaths) {
            List<String> photoBase64Paths = new ArrayList<>();

            for (String photoPath : photoPaths) {
                try {

                    byte[] buffer = FileUtils.readFile(photoPath);
                    // NO_WRAP keeps the encoded string on one line with no inserted line breaks.
                    String photoBase64 = Base64.encodeToString(buffer, 0, buffer.length, Base64.NO_WRAP);
                    photoBase64Paths.add(photoBase64);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                if (isCancelled()) {
                    break;
                }
            }
            return photoBase64Paths;
        }

        @Override
        protected void onPostExecute(List<String> photoBase64List) {
            super.onPostExecute(photoBase64List);
            // Example: three paths with one unreadable file give two strings, 2 ≠ 3, and no upload
            // task starts.
            if (photoBase64List.size() == size) {
                List<String> photoSuffixList = getPhotoSuffixs();
                new MyAsyncTask(size, photoBase64List, photoSuffixList).execute("");
            }
        }
    }


    /**
     * Posts each encoded image in turn on a background thread; each post blocks until its
     * response, and the listener then runs on that same thread.
     */
    private class MyAsyncTask extends AsyncTask<String, Integer, String> {

        private int size;
        private List<String> photoBase64List;
        private List<String> photoSuffixList;

        public MyAsyncTask(int size, List<String> photoBase64List, List<String> photoSuffixList) {
            this.size = size;
            this.photoBase64List = photoBase64List;
            this.photoSuffixList = photoSuffixList;
            mErrorTipTime = 0;     //在这个类初始化的时候 给记录错误次数初始化为0;
        }

        @Override
        protected String doInBackground(String... remoteUrls) {
            String result = null;

            try {
                // Index i pairs each suffix with its image because both lists follow the adapter's
                // path order.
                for (int i = 0; i < size; i++) {
                    String photoSuffix = photoSuffixList.get(i);
                    String photoBase64 = photoBase64List.get(i);
                    upProfileSynchronization(photoBase64, photoSuffix, new DataListener() {
                        @Override
                        public void onSuccess(int requestType, Object result) {
                            String remoteUrl = (String) result;
                            mRemoteUrlList.add(remoteUrl);
                            LogUtils.e("ggg", "长度" + mRemoteUrlList.size());
                            // Posts once, when the last of the size URLs arrives. If any image
                            // fails, no post follows; an error is shown once every image has
                            // answered.
                            if (mRemoteUrlList.size() == size) {
                                imageUrls = getRemoteUrls();
                                release();
                                LogUtils.e("pks", "上传成功" + mRemoteUrlList.size());
                            } else if (mErrorTipTime > 0 && mRemoteUrlList.size() + mErrorTipTime == size) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        LoadDialog.dismiss(mContext);
                                        ToastUtil.showShort(mContext, "服务器繁忙！");
                                    }
                                });
                            }
                        }

                        @Override
                        public void onError(int requestType, final String result) {
                            mErrorTipTime++;    //用来记录上传错误的次数
                            // When the last answer is a failure, its message is the one shown;
                            // earlier failures stay silent.
                            if (mRemoteUrlList.size() + mErrorTipTime == size) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        LoadDialog.dismiss(mContext);
                                        ToastUtil.showShort(mContext, result);
                                    }
                                });
                            }

                        }
                    });
                    if (isCancelled()) {
                        break;
                    }
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (isCancelled()) {
                return "";
            }
            return result;
        }
    }


    //这是同步方法，里面必须执行完成后才会执行下一条
    public void upProfileSynchronization(final String imageBase64, final String suffix, final DataListener dataListener) {

        Response response = MyHttpUtil.getInstance().url(Url.upLoadImages)
                .add("image", imageBase64)
                .add("suffix", suffix)
                .doPostSynchronization();

        int statusCode = 0;
        try {
            String result = response.body().string();
            Log.d("pks", "上传图片结果" + result);
            JSONObject object = new JSONObject(result);
            // Success means a statusCode equal to HttpParameter.success; the image URL is then
            // read from the response mapped to UpDataImgBean.
            statusCode = object.getInt("statusCode");
            String msg = object.getString("msg");
            if (statusCode == HttpParameter.success) {
                UpDataImgBean dataImgBean = MyJsonUtils.JsonO(result, UpDataImgBean.class);
                dataListener.onSuccess(statusCode, dataImgBean.getImageUrl());
            } else {
                dataListener.onError(statusCode, "服务器繁忙！");
            }
        } catch (Exception ex) {
            dataListener.onError(statusCode, "服务器繁忙！");
        }
    }

    /**
     * 获取后缀名
     */
    public List<String> getPhotoSuffixs() {
        // One suffix per local path, in the same order, so indexes line up with the Base64 list.
        List<String> photoSuffixs = new ArrayList<>();
        for (String localPath : getLocalPicturePathList()) {
            photoSuffixs.add(CommonUtils.getPictureSuffix(localPath));
        }
        return photoSuffixs;
    }

    /*
    获得本地所有图片路径
    */
    public List<String> getLocalPicturePathList() {
        List<String> picList = new ArrayList<>();
        // Needs the adapter built by initPictureSelecor; push only reaches here after a pick
        // button has created it.
        List<LocalMedia> list = adapter.getList();
        for (LocalMedia media : list) {
            // For a video selection the result is an empty list.
            if (type == PictureMimeType.ofImage()) {
                String path = media.getPath();
                // Compressed copies are preferred because the picker is opened with compression
                // on.
                if (media.isCompressed()) {
                    path = media.getCompressPath();
                }
                picList.add(path);
            }
        }
        Log.d("pks", "getLocalPicturePathList=" + picList);
        return picList;
    }

    //动态图拼接方法
    public String getRemoteUrls() {
        // Joins URLs in the order their uploads finished, which is the upload order here, since
        // posts run one at a time.
        StringBuilder picturePaths = new StringBuilder();

        if (mRemoteUrlList != null) {
            for (String mRemoteUrl : mRemoteUrlList) {
                picturePaths.append(mRemoteUrl).append(",");
            }
        }
        String result = picturePaths.toString();

        // Example: ["a", "b"] builds "a,b," and returns "a,b"; an empty list returns "".
        if (result.endsWith(",")) {
            return result.substring(0, result.length() - 1);
        }

        return result;
    }

    /**
     * Posts the final record. Only non-null fields are sent, so a text-only or image-only post has
     * no videoUrl. Failures hit onErrorHint, which dismisses the dialog and shows a message.
     */
    public void release() {
        MyHttpUtil.getInstance()
                .url(Url.addSpecialSubject)
                .addWhenValueNoNull("id", id + "")
                .addWhenValueNoNull("content", content)
                .addWhenValueNoNull("imageUrl", imageUrls)
                .addWhenValueNoNull("videoUrl", video_url)
                .doPostNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                ToastUtil.showShort(mContext, "上传成功");
                                // The result code is set before finish so the calling screen
                                // receives 1002.
                                setResult(1002);
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                ToastUtil.showShort(mContext, "服务器繁忙！");
                            }
                        });
                    }
                });
    }
}
