/*
 * Lets a student enter homework text, attach images, a video and documents, and submit them for a
 * course task item. Picked media live in the lists of a HomeWork object, and picked documents live
 * in fileList. On submit, each collected local path is uploaded to Qiniu on its own thread, using
 * a token requested when the screen opens. Each successful upload adds a name and URL pair to
 * courseFilePathBean and raises completeFlag. Once the count reaches the number of paths,
 * uploadHandler calls commitWork on the main thread, which posts the text and the pairs as JSON.
 * With no attachments, commitButton reaches commitWork through the same handler.
 */
package com.selritor.fundamental.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UpCompletionHandler;
import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.entity.CompleteResult;
import com.selritor.entity.FileBean;
import com.selritor.entity.HomeWork;
import com.selritor.entity.HomeworkFile;
import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.net.impl.GetQiNiuTokenImpl;
import com.selritor.study.adapter.HomeworkMediaAdapter;
import com.selritor.study.adapter.SelectFileAdapter;
import com.selritor.utils.ApplicationUtil;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.RomUtils;
import com.selritor.utils.UtilsStyle;
import com.selritor.utils.view.FullyGridLayoutManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the EasyPermissions callbacks so the request in requestPermissions can report back
 * here. Both callbacks are empty.
 */
public class ClassroomSubmitActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    private static final String TAG = "ClassroomSubmitActivity";
    /**
     * Request code passed to EasyPermissions for the storage and camera permissions asked for in
     * requestPermissions.
     */
    private static final int LOCATION_CONTACTS_REQUESTCODE = 102;
    private ImageView return_iv;
    private RecyclerView mediaRecyclerView, fileRecyclerView;
    private HomeworkMediaAdapter mediaAdapter;
    private TextInputEditText workEdit;
    private TextView camera, video, file;

    private HomeWork homeWork;
    /**
     * Kind of media last chosen or clicked. onActivityResult reads it to decide which list the
     * picker result replaces, and the item listeners overwrite it with the clicked item's kind.
     */
    private int type = 0;

    /**
     * Given to mediaAdapter and read by uploadFiles. The listeners and onActivityResult work on
     * homeWork's lists instead, through local variables of the same name that shadow this field.
     */
    private final List<LocalMedia> mediaList = new ArrayList<>();
    /**
     * Not final because onActivityResult replaces it with the list returned by the document
     * picker.
     */
    private List<FileBean> fileList = new ArrayList<>();
    private SelectFileAdapter fileAdapter;
    /**
     * Local paths to upload for the current submit, media paths before document paths.
     */
    private final List<String> pathList = new ArrayList<>();
    /**
     * Filled by the upload callbacks with remote name and URL pairs; commitWork turns it into the
     * JSON array it sends.
     */
    final List<HomeworkFile> courseFilePathBean = new ArrayList<>();
    /**
     * These flags decide whether commitButton goes straight to commitWork and which lists
     * uploadFiles reads.
     */
    private boolean hasMedia = false, hasFile = false;
    private String contentWork = "";

    /**
     * Null until getNiuToken succeeds.
     */
    private String qiniuToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classroom_submit);
        homeWork = new HomeWork();
        rl_title.setVisibility(View.GONE);
        UtilsStyle.StatusBarLightMode(this, RomUtils.getLightStatusBarAvailableRomType());
        // The token request starts first and completes asynchronously. If the token has not
        // arrived by submit time, commitButton asks again instead of uploading.
        getNiuToken();
        // Views must be found before initData builds adapters on them, and initListener needs
        // those adapters, so these three calls keep this order.
        initView();
        initData();
        initListener();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void loadData() {

    }

    private void initView() {
        return_iv = (ImageView) findViewById(R.id.return_iv);
        mediaRecyclerView = (RecyclerView) findViewById(R.id.mediaRecyclerView);
        fileRecyclerView = (RecyclerView) findViewById(R.id.fileRecyclerView);

        camera = findViewById(R.id.item_image);
        video = findViewById(R.id.item_video);
        file = findViewById(R.id.item_file);
        workEdit = findViewById(R.id.edit_work);
    }

    private void initData() {
        // Three-column grid that reports no scrolling in either direction, so the media grid never
        // scrolls by itself.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mediaRecyclerView.setLayoutManager(manager);
        // The adapter starts from the field mediaList; later refreshes pass homeWork's media list
        // through upDateMedia.
        mediaAdapter = new HomeworkMediaAdapter(this, mediaList);
        mediaRecyclerView.setAdapter(mediaAdapter);

        LinearLayoutManager manager1 = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        fileRecyclerView.setLayoutManager(manager1);
        fileAdapter = new SelectFileAdapter(this, fileList, true);
        fileRecyclerView.setAdapter(fileAdapter);

    }

    private void initListener() {
        return_iv.setOnClickListener(v -> finish());

        camera.setOnClickListener(v -> {
            type = PictureMimeType.ofImage();
            List<LocalMedia> list = homeWork.getImageList();
            // Passes the images already chosen so the picker opens with them selected.
            // onActivityResult then replaces the whole image list with the picker's result.
            requestPermissions(type, list);
        });

        video.setOnClickListener(v -> {
            type = PictureMimeType.ofVideo();
            List<LocalMedia> list = homeWork.getVideoList();
            requestPermissions(type, list);
        });

        // -99 is the marker requestPermissions checks to open SelectFileActivity instead of the
        // gallery, so no list is passed.
        file.setOnClickListener(v -> requestPermissions(-99, null));

        mediaAdapter.setOnItemClickListener(position -> {
            List<LocalMedia> imageList = homeWork.getImageList();
            // The position indexes homeWork's combined media list, and the item's own mime type
            // decides how to preview it. This also overwrites the type field that onActivityResult
            // reads.
            LocalMedia media = homeWork.getMediaList().get(position);
            type = media.getMimeType();
            switch (type) {
                case 2://预览视频
                    PictureSelector.create(ClassroomSubmitActivity.this).externalPictureVideo(media.getPath());
                    break;
                case 1://预览图片
                    // The image preview works on the image list alone, so the position is turned
                    // into that list's index. With one video before two images, position 2 gives
                    // index 1.
                    int i = imageList.indexOf(media);
                    PictureSelector.create(ClassroomSubmitActivity.this).externalPicturePreview(i, imageList);
                    break;
            }
        });

        mediaAdapter.setOnItemDeleteClickListener(position -> {//移除
            List<LocalMedia> imageList = homeWork.getImageList();
            List<LocalMedia> videoList = homeWork.getVideoList();
            List<LocalMedia> mediaList = homeWork.getMediaList();

            // The item is removed by object from its kind's list and from the combined list,
            // keeping both in step. hasMedia then follows the combined list's size.
            LocalMedia media = mediaList.get(position);
            type = media.getMimeType();
            switch (type) {
                case 1:
                    imageList.remove(media);
                    break;
                case 2:
                    videoList.remove(media);
                    break;
            }
            mediaList.remove(media);
            hasMedia = mediaList.size() != 0;
            mediaAdapter.upDateMedia(mediaList);
        });

        fileAdapter.setFileDeleteListener(position -> {
            // remove(int) drops the entry at that position; hasFile turns false once the last
            // document is gone.
            fileList.remove(position);
            hasFile = fileList.size() != 0;
            fileAdapter.update(fileList);
        });


        findViewById(R.id.submit_btn).setOnClickListener(v -> commitButton());

    }


    /**
     * 提交
     */
    private void commitButton() {
        contentWork = workEdit.getText().toString();
        // Empty text stops the submit before any upload or request is made.
        if (TextUtils.isEmpty(contentWork)){
            Toast.makeText(this,"请输入作业内容!",Toast.LENGTH_SHORT).show();
            return;
        }
        // Without attachments, -9 goes through uploadHandler, which calls commitWork with an empty
        // file array.
        if (!hasFile && !hasMedia) {
            Message msg = uploadHandler.obtainMessage(-9);
            uploadHandler.sendMessage(msg);
        } else if (qiniuToken == null) {
            getNiuToken();
            Toast.makeText(this, "上传凭证获取失败，请稍后重试", Toast.LENGTH_SHORT).show();
        } else {
            uploadFiles();
        }
    }

    /**
     * 提交文件到七牛
     */
    private void uploadFiles() {
        // Both lists and the counter are reset first, so a second submit after a failed upload
        // does not mix in results from the first.
        pathList.clear();
        courseFilePathBean.clear();
        completeFlag = 0;
        if (hasMedia) {
            for (LocalMedia e : mediaList) {
                String filePath1 = e.getPath();
                pathList.add(filePath1);
            }
        }
        if (hasFile) {
            for (FileBean e : fileList) {
                String path = e.getPath();
                pathList.add(path);
            }
        }
        // pathList is cleared at the start of each submit, so it holds only the current paths.
        if (pathList.size() != 0) {
            LoadDialog.show(this);
            uploadInfoToQiNiu(pathList);
        }

    }

    /**
     * 提交作业
     */
    private void commitWork() {
        // A missing extra gives 0. The id is sent as a string, so 42 becomes "42".
        int courseTaskItemId_int = getIntent().getIntExtra("courseTaskItemId", 0);
        String courseTaskItemId = "" + courseTaskItemId_int;
        // Each entry becomes an object with fileName and filePath. An entry that throws
        // JSONException is logged and left out.
        JSONArray jsonArray = new JSONArray();
        if (courseFilePathBean.size() != 0) {
            for (HomeworkFile item : courseFilePathBean) {
                 try {
                     JSONObject jsonObject = new JSONObject();
                     jsonObject.put("fileName",item.getFileName());
                     jsonObject.put("filePath",item.getFilePath());
                     jsonArray.put(jsonObject);
                 }catch (JSONException e){
                     e.printStackTrace();
                 }
            }
        }

        // The body is assembled by hand. JSONObject.quote adds the quotes and escapes the
        // description, so text with quotes or line breaks stays valid JSON. With id 42 and one
        // file, it reads
        // {"courseTaskItemId":"42","description":"...","courseFilePathBean":[{"fileName":...,"filePath":...}]}.
        String jsonData = "{" +
                "\"courseTaskItemId\":\"" + courseTaskItemId + "\"," +
                "\"description\":" + JSONObject.quote(contentWork) + "," +
                "\"courseFilePathBean\":" + jsonArray.toString() +
                "}";

        LoadDialog.show(this);
        MyHttpUtil.getInstance().url(Url.submitCourseAchievement).postJson(jsonData, new MyHttpUtil.CompleteCallback() {
            @Override
            public void onSuccess(CompleteResult completeResult) {
                LoadDialog.dismiss(ClassroomSubmitActivity.this);
                String json = completeResult.getMessage().getMessage();
                Log.i(TAG, "onSuccess: " + json);

                // The toast and finish run on the UI thread, so the screen closes only after the
                // server reports success.
                runOnUiThread(() -> {
                    Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
                    finish();
                });

            }

            @Override
            public void onFail(CompleteResult completeResult) {
                LoadDialog.dismiss(ClassroomSubmitActivity.this);
                String json = completeResult.getMessage().getMessage();
                Log.i(TAG, "onFail: " + json);

                // On failure the screen stays open and the server's message is shown as it came.
                runOnUiThread(() -> {
                    Toast.makeText(mContext, json, Toast.LENGTH_SHORT).show();
                });
            }
        });

    }


    /**
     * 选择照片、视频
     */
    private void pictureSelectorPictureOrVideo(int type, List<LocalMedia> list) {
        // Request code 188 is matched in onActivityResult. Video mode allows one item in single
        // selection and image mode up to nine. The list preselects earlier picks, so the result
        // holds the whole new selection.
        PictureSelector.create(this)
                .openGallery(type)
                .minSelectNum(1)// 最小选择数量
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .maxSelectNum(PictureMimeType.ofVideo() == type ? 1 : 9)// 最大图片选择数量 int
                .selectionMode(PictureMimeType.ofVideo() == type ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)// 多选 or 单选
                .setOutputCameraPath(mContext.getCacheDir() + "/picture_cache")// 自定义拍照保存路径,可不填
                .previewImage(true)// 是否可预览图片 true or false
                .selectionMedia(list)
                .forResult(188);
    }

    /**
     * 上传图片到七牛服务器
     *
     * @param paths 待上传的本地文件路径
     */
    private void uploadInfoToQiNiu(List<String> paths) {
        for (String filePath : paths) {
            // Each path gets its own thread and its own upload; nothing limits how many run at
            // once.
            Thread thread = new Thread(() -> {
                String suffix = getPicSuffix(filePath);
                //以日期时间作为图片名称
                String num = getRandomNumCode();
                // The key is "file_", a yyyyMMddHHmmss stamp, four random digits, a dot and the
                // lower-cased suffix. For /DCIM/IMG_1.JPG that is file_ plus the 14-digit stamp,
                // digits such as 0427, and .jpg.
                String str = "file_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + num
                        + "." + suffix;
                //创建七牛上传对象
                UploadManager uploadManager = ApplicationUtil.uploadManager();
                // qiniuToken is filled in asynchronously by getNiuToken; commitButton does not
                // start uploads while it is still null.
                uploadManager.put(filePath, str, qiniuToken, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (info.isOK()) {
                            try {
                                // The remote URL is the key the server returned, appended to
                                // ApplicationUtil.baseVideoUrl for every kind of file.
                                String key1 = (String) response.get("key");
                                String netUrl = ApplicationUtil.baseVideoUrl + key1;
                                HomeworkFile courseFilePathBean1 = new HomeworkFile();
                                // The name sent is the last path segment in lower case, so
                                // Report.PDF becomes report.pdf.
                                String name = getName(filePath);
                                courseFilePathBean1.setFileName(name);
                                courseFilePathBean1.setFilePath(netUrl);
                                // Entries are appended as the callbacks run, so their order
                                // follows completion rather than pathList.
                                courseFilePathBean.add(courseFilePathBean1);
                                completeFlag++;
                                // Submission waits until every path has uploaded OK. A failed
                                // upload never increments the counter, so commitWork is never
                                // reached; the failure branch closes the loading dialog.
                                if (completeFlag == paths.size()) {
                                    // The message's what is the final count, which handleMessage
                                    // compares with completeFlag. With three paths, the third
                                    // success sends 3.
                                    Message msg = uploadHandler.obtainMessage(completeFlag);
                                    uploadHandler.sendMessage(msg);
                                    LoadDialog.dismiss(ClassroomSubmitActivity.this);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Log.e("tagxx", info.error);
                            // Only the toast reaches the user. Entries from uploads that did
                            // succeed stay in courseFilePathBean until the next submit clears
                            // them.
                            LoadDialog.dismiss(ClassroomSubmitActivity.this);
                            runOnUiThread(() -> Toast.makeText(mContext, "上传失败，请重试", Toast.LENGTH_SHORT).show());
                        }
                    }
                }, null);
            });
            thread.start();
        }
    }


    /**
     * 根据数组的长度生成随机数
     */
    public static String getRandomNumCode() {

        int[] randomnum = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};//生成的数字要放在这个数组里
        int len = randomnum.length;//数组长度
        String randnumstr = "";
        Random rd = new Random();
        // Builds four characters, each randomnum[rd.nextInt(10000) % 10], which is a digit from 0
        // to 9; a draw of 5437 yields 7. Leading zeros are kept because the digits are joined as
        // text, for example 0427.
        for (int i = 0; i < 4; i++) {
            // 随机取数组中的一个元素
            randnumstr += randomnum[rd.nextInt(10000) % len];
        }
        return randnumstr;
    }

    /**
     * 获取图片后缀名
     */
    public static String getPicSuffix(String string) {
        // Returns the text after the last dot, trimmed and lower-cased, so clip.Final.MP4 gives
        // mp4. Null or a string without a dot gives an empty string.
        if (string != null && string.indexOf(".") != -1) {
            int start = string.lastIndexOf(".") + 1;
            String substring = string.substring(start);
            String trim = substring.trim().toLowerCase();
            return trim;
        } else {
            return "";
        }
    }


    /**
     * Returns the text after the last slash, trimmed and lower-cased, so /storage/Docs/Report.PDF
     * gives report.pdf. Null or a string without a slash gives an empty string.
     */
    public static String getName(String string) {
        if (string != null && string.indexOf("/") != -1) {
            int start = string.lastIndexOf("/") + 1;
            String s = string.substring(start);
            String trim = s.trim().toLowerCase();
            return trim;
        } else {
            return "";
        }
    }


    /**
     * Counts uploads that finished OK. It is incremented from several upload callbacks and is
     * reset at the start of each submit.
     */
    int completeFlag = 0;

    /**
     * Created with the no-argument constructor while the activity is built, so it uses the main
     * thread's looper and commitWork runs on the main thread. It acts on the final upload count or
     * on -9 from commitButton and ignores other values.
     */
    @SuppressLint("HandlerLeak")
    final Handler uploadHandler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == completeFlag || msg.what == -9) {
                commitWork();
            }
        }
    };


    /**
     * 获取七牛token
     */
    private void getNiuToken() {
        // The token arrives asynchronously into qiniuToken. An error is only logged, so the field
        // keeps its old value, which is null before the first success.
        new GetQiNiuTokenImpl().getQiNiuToken(new DataListener() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onSuccess(int type, Object object) {
                qiniuToken = (String) object;
            }

            @Override
            public void onError(int type, String error) {
                Log.e(TAG, "getQiNiuToken onError: " + error);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picture result is handled only for RESULT_OK; the document picker replies with code
        // 200, which is checked below.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> mediaList = homeWork.getMediaList();
                    List<LocalMedia> imageList = homeWork.getImageList();
                    List<LocalMedia> videoList = homeWork.getVideoList();

                    // A HomeWork with no media list yet gets a fresh one, which setMediaList
                    // stores below.
                    if (mediaList == null) {
                        mediaList = new ArrayList<>();
                    }

                    if (data != null) {
                        // type is the field last set by a listener. Case 1 is the image branch and
                        // case 2 the video branch, matching the preview labels above.
                        switch (type) {
                            case 1:
                                if (imageList != null) {//如果之前有图片 先移除再说
                                    // The picker returns the full new selection, so the old items
                                    // of that kind are removed first. With two images and one
                                    // video shown, choosing three images leaves the video followed
                                    // by the three new images.
                                    mediaList.removeAll(imageList);
                                    imageList.clear();
                                }
                                imageList = PictureSelector.obtainMultipleResult(data);
                                homeWork.setImageList(imageList);
                                mediaList.addAll(imageList);
                                break;
                            case 2:
                                if (videoList != null) {
                                    mediaList.removeAll(videoList);
                                    videoList.clear();
                                }
                                videoList = PictureSelector.obtainMultipleResult(data);
                                homeWork.setVideoList(videoList);
                                mediaList.addAll(videoList);
                                break;
                        }
                        hasMedia = mediaList.size() != 0;
                        homeWork.setMediaList(mediaList);
                        mediaAdapter.upDateMedia(mediaList);
                    }
                    break;
            }
        }
        // Backing out of the document picker (any code but 200 for request 101) sets hasFile to
        // false; the picture picker's results leave it as it was.
        if (resultCode == 200) {
            switch (requestCode) {
                case 101:
                    hasFile = true;
                    // The returned list replaces fileList entirely, so the delete listener then
                    // works on the new list.
                    fileList = (List<FileBean>) data.getSerializableExtra("selectList");
                    fileAdapter.update(fileList);
                    break;

            }
        } else if (requestCode == 101) {
            hasFile = false;
        }
    }


    /**
     * EasyPermissions回调
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull @NotNull List<String> perms) {

    }

    /**
     * A denial is not reported to the user; a later tap on a picker button asks again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull @NotNull List<String> perms) {

    }


    /**
     * 请求权限
     */
    private void requestPermissions(int type, List<LocalMedia> list) {
        // Only write access is checked first. If it is missing, all three permissions are
        // requested and no picker opens on this tap; since the granted callback is empty, the user
        // taps again after granting.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // 注意，这行代码只适用于Android 6.0以上运行时检测
            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
            if (!EasyPermissions.hasPermissions(this, perms)) {
                EasyPermissions.requestPermissions(this,"需授权",LOCATION_CONTACTS_REQUESTCODE,perms);
            }
        } else {
            // -99 marks the document button; request code 101 is matched in onActivityResult.
            if (type == -99) {
                //浏览文件
                Intent intent = new Intent(this, SelectFileActivity.class);
                startActivityForResult(intent, 101);
            } else {
                pictureSelectorPictureOrVideo(type, list);
            }
        }

    }
}
