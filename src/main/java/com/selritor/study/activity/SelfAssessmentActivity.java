/*
 * Loads a course's self-assessment items, lets the user write a comment and attach images or a
 * video per item, uploads the files to Qiniu storage and posts every item as JSON. The GET result
 * reaches viewHandler, which parses it into assessmentList and the adapter. Adapter callbacks set
 * selectPosition and type before PictureSelector opens, and onActivityResult merges the picked
 * media into that item. On commit each file uploads on its own thread; each success appends a
 * url#index entry to fList and bumps completeFlag, and the last one signals handler, which
 * regroups URLs via getPathString and submits.
 */
package com.selritor.study.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.entity.CompleteResult;
import com.selritor.entity.SelfAssessment;
import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.net.impl.GetQiNiuTokenImpl;
import com.selritor.study.adapter.SelfAssessmentAdapter;
import com.selritor.utils.ApplicationUtil;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.RomUtils;
import com.selritor.utils.SPUtils;
import com.selritor.utils.UtilsStyle;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Permission results reach the EasyPermissions callbacks implemented here because
 * onRequestPermissionsResult forwards them.
 */
public class SelfAssessmentActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Built once in onCreate around the initial empty list; later lists reach it through
     * updateMainData.
     */
    private SelfAssessmentAdapter assessmentAdapter;
    private static final String TAG = "SelfAssessmentActivity";
    /**
     * Request code passed to EasyPermissions when storage and camera access is asked for.
     */
    private static final int LOCATION_CONTACTS_REQUESTCODE = 102;
    /**
     * Regroups uploaded URLs by item: each fList entry ends in '#' and the item index, so
     * "url#3" goes to item 3.
     */
    private void getPathString() {
        // 清空map
        urlMap.clear();
        // With no uploaded URLs nothing is regrouped, so every item keeps the filePath it already
        // had.
        if (fList.size() == 0) {
            return;
        }
        for (String str : fList) {
            // lastIndexOf takes the final '#', so any '#' earlier in the URL stays part of the
            // URL.
            int sep = str.lastIndexOf('#');
            int index = Integer.parseInt(str.substring(sep + 1));
            String url = str.substring(0, sep);
            if (urlMap.containsKey(index)) {
                List<String> list = urlMap.get(index);
                list.add(url);
                urlMap.put(index, list);
            } else {
                List<String> list = new ArrayList<>();
                list.add(url);
                urlMap.put(index, list);
            }
        }
        // Items without an entry in urlMap are skipped and keep their existing filePath.
        for (int i = 0; i < assessmentList.size(); i++) {
            List<String> list = urlMap.get(i);
            if (list == null || list.isEmpty()) {
                continue;
            }
            // URLs appear in the order their uploads finished, not the order the files were
            // picked.
            StringBuilder path = new StringBuilder();
            for (String str : list) {
                path.append(str);
                path.append(",");
            }
            // Drops the trailing comma: URLs a and b build "a,b," and end up as "a,b".
            String str = path.toString().substring(0, path.toString().length() - 1);
            assessmentList.get(i).setFilePath(str);
        }
    }

    /**
     * Index of the item whose picker is open; -1 until an image or video button is tapped, and
     * onActivityResult reads it.
     */
    private int selectPosition = -1;
    private RecyclerView assessmentRecycleView;
    /**
     * Holds the media kind of the last picker opened or the last media tapped; the switches treat
     * 1 as image and 2 as video, and onActivityResult uses it to choose which list the result
     * replaces.
     */
    private int type = 0;
    /**
     * Filled asynchronously by getNiuToken; each upload uses whatever value it holds when that
     * upload starts.
     */
    private String qiniuToken;
    private ImageView commit;
    private int courseId = 0;
    /**
     * Chooses the commit path: false submits straight away, true uploads the files first.
     */
    private boolean hasFile = false;
    private List<SelfAssessment> assessmentList = new ArrayList<>();
    /**
     * Collects "url#itemIndex" strings from upload callbacks on worker threads; cleared at the
     * start of each upload commit.
     */
    final List<String> fList = new ArrayList<>();
    private final Map<Integer, List<String>> urlMap = new HashMap<>();
    /**
     * Number of uploads that have succeeded in the current commit; the final count is also sent as
     * the message what.
     */
    int completeFlag = 0;
    /**
     * Total media count over all items, the number completeFlag must reach before the submission
     * is sent.
     */
    int totalNum = 0;
    /**
     * Submits the assessment, either for the no-file path (what -5) or for the upload signal once
     * what equals completeFlag; it is bound to the looper of the thread that constructed the
     * activity.
     */
    @SuppressLint("HandlerLeak")
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Evaluates as (what != 0 && what == completeFlag) || what == -5; with three files the
            // last upload sends what 3 while completeFlag is 3, so the check passes.
            if (msg.what != 0 && msg.what == completeFlag || msg.what == -5) {
                // 判断是否是所有url数据拿到了
                getPathString();
                try {
                    JSONArray newArray = new JSONArray();
                    for (SelfAssessment assessment : assessmentList) {
                        JSONObject object = new JSONObject();
                        // id is sent only for items that already have one; items without one go
                        // without the key.
                        if (assessment.getId() != null) {
                            object.put("id", assessment.getId());
                        }
                        object.put("topicEvaluationItemId", assessment.getTopicEvaluationItemId());
                        object.put("score", assessment.getScore());
                        object.put("content", assessment.getContent());
                        object.put("filePath", assessment.getFilePath());
                        newArray.put(object);
                    }
                    String userId = (String)SPUtils.get(SelfAssessmentActivity.this, "userId", "");
                    // The body is built by concatenation, with courseId and userId as JSON strings
                    // and the array inserted raw, e.g.
                    // {"courseId":"12","userId":"7","topicEvaluationItemScoreList":[...]}.
                    String path = "{\"courseId\":\"" + courseId + "\",\"userId\":\"" + userId + "\",\"topicEvaluationItemScoreList\":" + newArray.toString() + "}";
                    LoadDialog.show(SelfAssessmentActivity.this);
                    MyHttpUtil.getInstance().url(Url.self_assessment_commit).postJson(path, new MyHttpUtil.CompleteCallback() {
                        @Override
                        public void onSuccess(CompleteResult result) {
                            LoadDialog.dismiss(SelfAssessmentActivity.this);
                            String msg = result.getMessage().getMessage();
                            // Toast and finish are posted to the UI thread; success closes the
                            // screen, while failure only shows the server message and leaves the
                            // input in place for another commit.
                            runOnUiThread(() -> {
                                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                                finish();
                            });
                        }

                        @Override
                        public void onFail(CompleteResult result) {
                            LoadDialog.dismiss(SelfAssessmentActivity.this);
                            String msg = result.getMessage().getMessage();
                            runOnUiThread(() -> {
                                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                            });
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Receives the raw item JSON from the search request (what -5) and parses it with Gson into a
     * new assessmentList on the handler's thread; every listener reads the field, so all of them
     * see the replaced list.
     */
    @SuppressLint("HandlerLeak")
    private Handler viewHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == -5) {
                String str = (String) msg.obj;
                Gson gson = new Gson();
                assessmentList = gson.fromJson(str, new TypeToken<List<SelfAssessment>>(){}.getType());
                assessmentAdapter.updateMainData(assessmentList);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_assessment);
        rl_title.setVisibility(View.GONE);
        UtilsStyle.StatusBarLightMode(this, RomUtils.getLightStatusBarAvailableRomType());
        assessmentRecycleView = (RecyclerView) findViewById(R.id.assessment_recycleView);


        // The adapter starts on the still-empty list; items arrive later through viewHandler.
        assessmentAdapter = new SelfAssessmentAdapter(this, assessmentList);
        assessmentRecycleView.setLayoutManager(new LinearLayoutManager(this));
        assessmentRecycleView.setAdapter(assessmentAdapter);

        // Image button: remembers the item and the image type, then checks permissions before
        // opening the picker with the item's current images preselected.
        assessmentAdapter.setImageClickListener(position -> {
            type = PictureMimeType.ofImage();
            selectPosition = position;
            SelfAssessment assessment = assessmentList.get(position);
            List<LocalMedia> imageList = assessment.getImageList();
            requestPermissions(type, imageList);
        });

        // Same flow for video; the picker then allows a single video.
        assessmentAdapter.setVideoClickListener(position -> {
            type = PictureMimeType.ofVideo();
            selectPosition = position;
            SelfAssessment assessment = assessmentList.get(position);
            List<LocalMedia> videoList = assessment.getVideoList();
            requestPermissions(type, videoList);
        });

        // position indexes the tapped media inside the item's mediaList and pos is the item index.
        // The media is removed from its typed list and from mediaList, then hasFile is recomputed
        // across all items, so it turns false only when no item has any media left.
        assessmentAdapter.setOnItemDeleteClickListener((position, pos) -> {
            SelfAssessment assessment = assessmentList.get(pos);
            List<LocalMedia> imageList = assessment.getImageList();
            List<LocalMedia> videoList = assessment.getVideoList();
            List<LocalMedia> mediaList = assessment.getMediaList();
            LocalMedia localMedia = mediaList.get(position);
            type = localMedia.getMimeType();
            // 然后删除remove
            switch (type) {
                case 1:
                    imageList.remove(localMedia);
                    break;
                case 2:
                    videoList.remove(localMedia);
                    break;
                default:
                    break;
            }
            mediaList.remove(localMedia);
            hasFile = false;
            for (SelfAssessment item : assessmentList) {
                if (item.getMediaList() != null && !item.getMediaList().isEmpty()) {
                    hasFile = true;
                }
            }
            // Passes R.id.notifyLayout as a payload so the adapter can rebind only part of that
            // row.
            assessmentAdapter.notifyItemChanged(pos, R.id.notifyLayout);
        });

        // mediaList mixes images and videos, so an image's preview position is looked up in
        // imageList: with mediaList [video, A, B] and imageList [A, B], tapping index 2 previews
        // position 1.
        assessmentAdapter.setOnItemClickListener((index, pos) -> {
            SelfAssessment assessment = assessmentList.get(pos);
            List<LocalMedia> imageList = assessment.getImageList();
            LocalMedia localMedia = assessment.getMediaList().get(index);
            type = localMedia.getMimeType();
            switch (type) {
                case 1:
                    int pos1 = imageList.indexOf(localMedia);
                    PictureSelector.create(SelfAssessmentActivity.this).externalPicturePreview(pos1, imageList);
                    break;
                case 2:
                    PictureSelector.create(SelfAssessmentActivity.this).externalPictureVideo(localMedia.getPath());
                    break;
                default:
                    break;
            }
        });

        commit = (ImageView) findViewById(R.id.self_commit);
        returnImage = (ImageView) findViewById(R.id.return_iv);
        returnImage.setOnClickListener(view -> finish());
        // The token request runs alongside the item loading; nothing here waits for it.
        getNiuToken();
        // 从intent中获取courseId
        courseId = getIntent().getIntExtra("courseId", 0);
        LoadDialog.show(SelfAssessmentActivity.this);
        // courseId defaults to 0 when the extra is absent and is sent as text. On failure only the
        // dialog is closed, so the list stays empty.
        MyHttpUtil.getInstance().url(Url.self_assessment_search).add("courseId", "" + courseId).doGet(new MyHttpUtil.CompleteCallback() {
            @Override
            public void onSuccess(CompleteResult result) {
                LoadDialog.dismiss(SelfAssessmentActivity.this);
                String data = result.getData();
                // The JSON goes through viewHandler so that parsing and the adapter update run on
                // its thread rather than inside the callback.
                Message msg = viewHandler.obtainMessage(-5, data);
                viewHandler.sendMessage(msg);
            }

            @Override
            public void onFail(CompleteResult result) {
                LoadDialog.dismiss(SelfAssessmentActivity.this);
            }
        });
        // Validation stops at the first item without content and names it 1-based, so an empty
        // second item gives a message containing 2.
        commit.setOnClickListener(v -> {
            // 判断内容是否为空
            for (int i = 0; i < assessmentList.size(); i++) {
                String content = assessmentList.get(i).getContent();
                if (content == null || TextUtils.isEmpty(content)) {
                    Toast.makeText(mContext, "请输入" + "第" + (i + 1) + "条" + "自评.", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // 判断是否有图片需要上传
            if (!hasFile) {
                // No attachments: message -5 triggers the submission directly, keeping any
                // filePath the items already carry.
                Message msg = handler.obtainMessage(-5);
                handler.sendMessage(msg);
            } else {
                // 有图片需要上传。将分数中的图片全部拿出来。放入list中。上传后拿到七牛的url。
                // 判断有多少个需上传的url组成list
                LoadDialog.show(SelfAssessmentActivity.this, "正在上传");
                // Counters and fList are reset so a previous commit's results are not counted
                // again.
                totalNum = 0;
                completeFlag = 0;
                fList.clear();
                // For example, items holding 2 and 1 files give totalNum 3, the count the upload
                // callbacks must reach.
                for(SelfAssessment assessment : assessmentList) {
                    int size = assessment.getMediaList().size();
                    totalNum += size;
                }
                // 开始上传
                for (int i = 0; i < assessmentList.size(); i++) {
                    List<LocalMedia> mediaList = assessmentList.get(i).getMediaList();
                    List<String> path = new ArrayList<>();
                    for (LocalMedia localMedia : mediaList) {
                        String str = localMedia.getPath();
                        path.add(str);
                    }
                    // Each item's paths are uploaded with its index i so every URL can be routed
                    // back to that item.
                    uploadInfoToQiNiu(path, i);
                }
            }
        });
    }

    /**
     * Opens the gallery for the given type with request code 188, allowing up to 9 images or
     * exactly one video; crop is off, compression is on, and checkedList is preselected, so the
     * result is the full new selection.
     */
    private void pictureSelectorPictureOrVideo(int type, List<LocalMedia> checkedList) {
        // selectionMode: 1 = single, 2 = multiple
        PictureSelector.create(SelfAssessmentActivity.this)
                .openGallery(type)
                .minSelectNum(1)
                .enableCrop(false)
                .compress(true)
                .maxSelectNum(PictureMimeType.ofVideo() == type ? 1 : 9)
                .selectionMode(PictureMimeType.ofVideo() == type ? 1 : 2)
                .setOutputCameraPath(mContext.getCacheDir() + "/picture_cache")
                .previewImage(true)
                .selectionMedia(checkedList)
                .forResult(188);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for request code 188 are handled; a cancel leaves the item
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    SelfAssessment assessment = assessmentList.get(selectPosition);
                    List<LocalMedia> mediaList = assessment.getMediaList();
                    List<LocalMedia> imageList = assessment.getImageList();
                    List<LocalMedia> videoList = assessment.getVideoList();

                    // mediaList can be null for an item that has never had media.
                    if (mediaList == null) {
                        mediaList = new ArrayList<>();
                    }
                    if (data != null) {
                        switch (type) {
                            case 1:
                                // The picker returns the whole selection, including preselected
                                // files, so the old images are removed from mediaList first;
                                // re-picking the same two images leaves two entries, not four.
                                if (imageList != null) {
                                    // 已经有了的话。重新设置
                                    mediaList.removeAll(imageList);
                                    imageList.clear();
                                }
                                List<LocalMedia> imageRet = PictureSelector.obtainMultipleResult(data);
                                assessment.setImageList(imageRet);
                                mediaList.addAll(imageRet);
                                break;
                            case 2:
                                if (videoList != null) {
                                    mediaList.removeAll(videoList);
                                    videoList.clear();
                                }
                                List<LocalMedia> videoRet = PictureSelector.obtainMultipleResult(data);
                                assessment.setVideoList(videoRet);
                                mediaList.addAll(videoRet);
                                break;
                            default:
                                break;
                        }
                        // hasFile is set from this item's mediaList alone.
                        hasFile = mediaList.size() != 0;
                        assessment.setMediaList(mediaList);
                        assessmentAdapter.notifyItemChanged(selectPosition, R.id.notifyLayout);
                    }
                    break;
            }
        }
    }

    /**
     * Starts one thread per file. Each object key is icon_ plus a yyyyMMddHHmmss timestamp, four
     * random digits and the lowercased suffix, so a path ending in .JPG gives a key ending in
     * .jpg.
     */
    private void uploadInfoToQiNiu(List<String> filePath, int index) {
        for (String path : filePath) {
            new Thread(() -> {
                String cutType = getPicSuffix(path);
                String object = "icon_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + getRandomNumCode() + "."+cutType;
                UploadManager uploadManager = ApplicationUtil.uploadManager();
                uploadManager.put(path, object, qiniuToken, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (info.isOK()) {
                            try {
                                // The key from Qiniu's response is appended to baseVideoUrl to
                                // form the URL saved for the item.
                                String str = (String) response.get("key");
                                // The item index is appended after a '#' so
                                // getPathString can route the URL back to its item.
                                String filePath = ApplicationUtil.baseVideoUrl + str + "#" + index;
                                fList.add(filePath);
                                completeFlag += 1;
                                // Only the callback that brings the count to totalNum signals
                                // handler. A failed upload never adds to the count, so the
                                // submission is not sent and only a toast appears.
                                if (completeFlag == totalNum) {
                                    Message msg = handler.obtainMessage(completeFlag);
                                    handler.sendMessage(msg);
                                    LoadDialog.dismiss(SelfAssessmentActivity.this);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Log.e("tagxx", info.error);
                            LoadDialog.dismiss(SelfAssessmentActivity.this);
                            runOnUiThread(() -> Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show());
                        }
                    }
                }, null);
            }).start();
        }
    }

    /**
     * Builds four characters, each codes[nextInt(10000) % 10], which is one digit from 0 to 9, so
     * a draw of 4821 gives 1; the result can start with 0 and is always four digits long.
     */
    public static String getRandomNumCode() {
        int[] codes = {0,1,2,3,4,5,6,7,8,9};
        Random random = new Random();
        String result = "";
        for (int i= 0; i < 4; i++) {
            result += codes[random.nextInt(10000) % 10];
        }
        return result;
    }

    /**
     * Returns the trimmed, lowercased text after the last dot, so "photo.JPG " gives "jpg"; a null
     * path or one without a dot gives an empty string.
     */
    public static String getPicSuffix (String path) {
        String suffix = "";
        if (path == null || path.indexOf(".") == -1) {
            return suffix;
        }
        int pos = path.lastIndexOf(".");
        suffix = path.substring(pos + 1).trim().toLowerCase();
        return suffix;
    }
    private ImageView returnImage;

    /**
     * On success the token is kept for later uploads; on error the message is shown as a toast on
     * the UI thread.
     */
    private void getNiuToken() {
        GetQiNiuTokenImpl tokenModel = new GetQiNiuTokenImpl();
        tokenModel.getQiNiuToken(new DataListener() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onSuccess(int requestCode, Object obj) {
                qiniuToken = (String) obj;
            }

            @Override
            public void onError(int tag, String message) {
                runOnUiThread(() -> Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show());
            }
        });
    }

    @Override
    public void initViews() {
        setCenterTitleText("自评");
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull @NotNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull @NotNull List<String> perms) {

    }


    /**
     * If write storage access is already granted, the picker opens at once. Otherwise
     * EasyPermissions asks for write, read and camera access with code 102, and the picker is not
     * opened in this call.
     */
    private void requestPermissions(int type, List<LocalMedia> checkedList) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            pictureSelectorPictureOrVideo(type, checkedList);
        } else {
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
            if (!EasyPermissions.hasPermissions(this, permissions)) {
                EasyPermissions.requestPermissions(this, "需授权",
                        LOCATION_CONTACTS_REQUESTCODE, permissions);
            }
        }
    }

    /**
     * Forwards the system result to EasyPermissions, which reports back through
     * onPermissionsGranted or onPermissionsDenied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode,
                permissions, grantResults, this);
    }
}
