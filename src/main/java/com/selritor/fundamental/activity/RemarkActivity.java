/*
 * Lets the user write a course review, optionally with up to nine images picked through
 * PictureSelector and shown in a four-column grid that can be reordered by long-press drag.
 * Sending with images runs two background steps in order: image paths are read and Base64-encoded,
 * then each image is uploaded with its suffix one request after another. Success and failure
 * counts are kept on the UI thread, and once every upload succeeds the joined URLs go with the
 * text to the review endpoint. Without images the text is sent directly. The select click must
 * build the grid adapter before results or uploads use it.
 */
package com.selritor.fundamental.activity;

import android.Manifest;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.always.library.Utils.LogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.entity.HttpParameter;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.entity.UpDataImgBean;
import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.net.Url;
import com.selritor.utils.CommonUtils;
import com.selritor.utils.FileUtils;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.Logger;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyItemTouchCallback;
import com.selritor.utils.MyJsonUtils;
import com.selritor.utils.OnRecyclerItemClickListener;
import com.selritor.utils.RomUtils;
import com.selritor.utils.ToastUtil;
import com.selritor.utils.UtilsStyle;
import com.selritor.utils.view.FullyGridLayoutManager;
import com.selritor.utils.view.GridImageAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import org.json.JSONObject;

public class RemarkActivity extends BaseActivity implements GridImageAdapter.OnItemClickListener {

    @BindView(R.id.img_select_picture)
    ImageView img_select_picture;
    @BindView(R.id.ll_select_picture_or_video)
    LinearLayout llSelectPictureOrVideo;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.return_iv)
    View return_iv;
    @BindView(R.id.mRecyclerView_practice)
    RecyclerView mRecyclerViewPractice;

    /**
     * Current picked media, replaced by each picker result and handed back to the picker as
     * preselection; null until the first pick returns.
     */
    private List<LocalMedia> selectList;
    /**
     * Set to the image kind on the select click; it picks the send branch and decides which
     * adapter items getLocalPicturePathList keeps.
     */
    private int type = 0; //允许用户选择的选项类型
    private int select_model = 0; //可多选或单选相册（1是单选，2是多选）
    private int maxSelectNum = 9;   //最多可选择的图片数量
    private GridImageAdapter adapter;
    /**
     * Count of picked items, set from the picker result and from the adapter's delete callback;
     * bottomShowOrGone reads it to switch layouts.
     */
    private int listSize = 0;
    /**
     * Failed uploads in the current batch, reset when an upload task is built and added to the
     * success count to tell when every upload has answered.
     */
    private int mErrorTipTime;
    /**
     * Comma-joined remote image URLs placed in the review JSON; stays empty for a text-only
     * review.
     */
    private String imageUrls = "";
    private String path = "";
    private int courseId;

    /**
     * URLs returned by successful uploads, cleared at the start of each upProfile and appended
     * only on the UI thread.
     */
    private List<String> mRemoteUrlList = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remark);
        ButterKnife.bind(this);
        rl_title.setVisibility(View.GONE);
        UtilsStyle.StatusBarLightMode(this, RomUtils.getLightStatusBarAvailableRomType());
        return_iv.setOnClickListener(view -> {
            finish();
        });
        // Defaults to 0 when the starting intent has no courseId extra; the value is sent with
        // every review.
        courseId = getIntent().getIntExtra("courseId",0);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.img_select_picture, R.id.remark_send_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_select_picture://选择图片
                // The picker opens before initPictureSelecor builds the adapter, which works
                // because the picks arrive later in onActivityResult, and that method needs the
                // adapter.
                type = PictureMimeType.ofImage();
                select_model = PictureConfig.MULTIPLE;//多选
                llSelectPictureOrVideo.setVisibility(View.GONE);
                pictureSelectorPictureOrVideo(type, select_model);
                llBottom.setVisibility(View.VISIBLE);
                initPictureSelecor();
                break;
            case R.id.remark_send_iv:
                // With picks present, images are uploaded first and remarkSend is reached only
                // after every upload succeeds; with none, the text is sent at once.
                if (selectList != null && selectList.size() > 0) {
                    if (type == PictureMimeType.ofVideo()) {
                        LocalMedia localMedia = selectList.get(0);
                        String path = localMedia.getPath();
                        LogUtils.e("ggg", "===========" + path);
                    } else if (type == PictureMimeType.ofImage()) {
                        List<String> pathList = new ArrayList<String>();
                        for (LocalMedia localMedia : selectList) {
                            pathList.add(localMedia.getPath());
                        }
                        // upProfile reads paths from the adapter's list rather than from
                        // selectList.
                        upProfile();
                    }
                } else {
                    remarkSend();
                }
                break;
        }
    }

    /**
     * @param chooseMode 可选类型
     * @param selectMode 可多选或单选相册
     */
    private void pictureSelectorPictureOrVideo(int chooseMode, int selectMode) {
        // Opens the gallery for at most maxSelectNum items with compression on and cropping off;
        // the picks come back to onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .minSelectNum(1)//最小选择数量
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .selectionMode(selectMode)// 多选 or 单选
                .setOutputCameraPath(mContext.getCacheDir() + "/picture_cache")// 自定义拍照保存路径,可不填
                .previewImage(true)// 是否可预览图片
                .selectionMedia(selectList)// 是否传入已选图片
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the previous list, adapter and layouts as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    listSize = selectList.size();
                    Logger.e("selectList="+selectList.size());
                    if (selectList != null && selectList.size() > 0) {
                        StringBuilder sb = new StringBuilder();
                        for (LocalMedia localMedia : selectList) {
                            // After the loop, path holds only the last item's path.
                            path = localMedia.getPath();
                            Logger.e("path="+localMedia.getPath());
                        }
                    }
                    // Layouts are switched from the new count before the grid is refreshed with
                    // the new list.
                    bottomShowOrGone();
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    ItemTouchHelper itemTouchHelper;
    FullyGridLayoutManager manager;

    /**
     * 初始化PictureSelecor控件
     */
    private void initPictureSelecor() {
        //设置布局管理器
        manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mRecyclerViewPractice.setLayoutManager(manager);

        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        mRecyclerViewPractice.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // The adapter reports the remaining count after a delete; at zero the picker prompt comes
        // back and the bottom area hides.
        adapter.setmOnDeletClickListener(new GridImageAdapter.OnDeletClickListener() {
            @Override
            public void onDeletClick(int size) {
                listSize = size;
                if (size == 0) {
                    llBottom.setVisibility(View.GONE);
                    llSelectPictureOrVideo.setVisibility(View.VISIBLE);
                }
            }
        });

        bottomShowOrGone();
        // Storage permission is asked each time the grid is built; if granted, the picture
        // library's cache directory is cleared, otherwise a toast says the permission is needed.
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    PictureFileUtils.deleteCacheDirFile(RemarkActivity.this);
                } else {
                    Toast.makeText(RemarkActivity.this,
                            getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
        ItemTouchHelper.Callback callback = new MyItemTouchCallback(adapter).setOnDragListener(new MyItemTouchCallback.OnDragListener() {
            @Override
            public void onFinishDrag() {

            }
        });
        // Drags are handled by MyItemTouchCallback on the adapter and start only from the long
        // press below.
        itemTouchHelper = new ItemTouchHelper(callback);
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

    /**
     * 根据条目数来显示和隐藏 底部布局
     */
    private void bottomShowOrGone() {
        // Example: picking 3 images sets listSize to 3, showing llBottom and hiding the prompt;
        // deleting all three brings it back to 0 and reverses that.
        if (listSize == 0) {
            llBottom.setVisibility(View.GONE);
            llSelectPictureOrVideo.setVisibility(View.VISIBLE);
        } else {
            llBottom.setVisibility(View.VISIBLE);
            llSelectPictureOrVideo.setVisibility(View.GONE);
        }
    }

    /**
     * 发送请求
     */
    private void remarkSend() {
        String content = et_content.getText().toString().trim();
        // Blank or whitespace-only text shows a prompt and sends nothing, even after images were
        // uploaded.
        if (!TextUtils.isEmpty(content)) {
            LoadDialog.show(this);
            // Built by hand: courseId and imageUrls are wrapped in quotes as strings, while
            // content is escaped by JSONObject.quote. Example: courseId 12, text hi and imageUrls
            // a,b give {"courseId":"12","content":"hi","images":"a,b"}.
            String json = "{\"courseId\":\""+courseId+"\",\"content\":"+JSONObject.quote(content)+",\"images\":\""+imageUrls+"\"}";
            MyHttpUtil.getInstance().url(Url.addCourseReview).postJson(json, new MyHttpUtil.AfterCallback() {
                @Override
                public void onSuccess(NormalModel result) {
                    // Dialog, toast and finish are posted to the UI thread from the HTTP callback.
                    runOnUiThread(() -> {
                        LoadDialog.dismiss(RemarkActivity.this);
                        ToastUtil.showShort(RemarkActivity.this,"评论成功");
                        // Result code 101 tells the caller a review was posted.
                        setResult(101);
                        finish();
                    });
                }

                @Override
                public void onErrorHint(SpecialModel specialModel) {
                    // On error only the dialog closes; the screen stays open to try again.
                    runOnUiThread(() -> {
                        LoadDialog.dismiss(RemarkActivity.this);
                    });
                }
            });
        }else{
            ToastUtil.showShort(mContext,"请输入要评论的内容");
        }
    }

    @Override
    public void onItemClick(int position, View v) {
        // position indexes selectList, so the grid's items are expected in the same order as
        // selectList.
        if (selectList.size() > 0) {
            LocalMedia media = selectList.get(position);
            // After pictureToVideo, 1 opens a full preview starting at this position and 2 plays
            // the video from its path; other values do nothing.
            int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
            switch (pictureType) {
                case 1:
                    // 预览图片
                    PictureSelector.create(RemarkActivity.this).externalPicturePreview(position, selectList);
                    break;
                case 2:
                    // 预览视频
                    PictureSelector.create(RemarkActivity.this).externalPictureVideo(media.getPath());
                    break;
            }

        }
    }

    /**
     * The grid's add tile reopens the picker with the kind and mode from the first select click.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            pictureSelectorPictureOrVideo(type, select_model);
        }
    };

    public void upProfile() {
        // Clearing first makes the success count start from zero for this batch.
        mRemoteUrlList.clear();
        // size and photoBase64List come from the same adapter paths, so both have one entry per
        // image.
        int size = getPhotoSuffixs().size();
        final List<String> photoBase64List = getLocalPicturePathList();
        if (size > 0) {
            String Photo[] = photoBase64List.toArray(new String[photoBase64List.size()]);
            // Encoding runs off the UI thread, and its result starts the upload task.
            new MyPhotoToBase64Task(size).execute(Photo);
        } else {
            // With no image paths, no upload starts and no review is sent from here.
            imageUrls = "";
        }
    }

    /**
     * Reads each file and Base64-encodes it without line breaks; size is the number of files
     * expected.
     */
    private class MyPhotoToBase64Task extends AsyncTask<String, Integer, List<String>> {
        int size;

        public MyPhotoToBase64Task(int size) {
            this.size = size;
        }

        @Override
        protected List<String> doInBackground(String... paths) {
            List<String> tempList = new ArrayList<String>();
            for (String path : paths) {
                try {
                    byte[] bytes = FileUtils.readFile(path);
                    String str2 = Base64.encodeToString(bytes, 0, bytes.length, Base64.NO_WRAP);
                    tempList.add(str2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (isCancelled()) {
                    break;
                }
            }
            return tempList;
        }

        @Override
        protected void onPostExecute(List<String> tempList) {
            super.onPostExecute(tempList);
            // Uploading goes on only when every file was encoded, which keeps entry i of tempList
            // matched with suffix i; e.g. 3 expected and 2 encoded stops here with no message.
            if (tempList.size() == size) {
                List<String> strings = getPhotoSuffixs();
                new MyAsyncTask(size, tempList, strings).execute("");
            }
        }
    }

    /**
     * Uploads the encoded images one at a time on its background thread; each result is counted on
     * the UI thread.
     */
    private class MyAsyncTask extends AsyncTask<String, Integer, String> {

        private int size;
        private List<String> profileBase64;
        private List<String> profileSuffix;

        public MyAsyncTask(int size, List<String> profileBase64, List<String> profileSuffix) {
            this.size = size;
            this.profileBase64 = profileBase64;
            this.profileSuffix = profileSuffix;
            // Reset here, in onPostExecute on the UI thread, before any callback for this batch
            // can run.
            mErrorTipTime = 0;
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                for (int i = 0; i < size; i++) {
                    final String profileSuffix = this.profileSuffix.get(i);
                    String profileBase64 = this.profileBase64.get(i);
                    // The call blocks until the server answers, so uploads go strictly in order;
                    // both counters are touched only inside the posted UI-thread code.
                    upProfileSynchronization(profileBase64, profileSuffix, new DataListener() {
                        @Override
                        public void onSuccess(int position, Object result) {
                            runOnUiThread(() -> {
                                String remoteUrl = (String) result;
                                mRemoteUrlList.add(remoteUrl);
                                LogUtils.e("ggg", "长度" + mRemoteUrlList.size());
                                // Example with size 3: three successes join the URLs and send the
                                // review, while two successes and one failure reach 2+1=3 and end
                                // with the busy toast.
                                if (mRemoteUrlList.size() == size) {
                                    imageUrls = getRemoteUrls();
                                    remarkSend();
                                    LogUtils.e("pks", "上传成功" + mRemoteUrlList.size());
                                } else if (mErrorTipTime > 0 && mRemoteUrlList.size() + mErrorTipTime == size) {
                                    LoadDialog.dismiss(mContext);
                                    ToastUtil.showShort(mContext, "服务器繁忙！");
                                }
                            });
                        }

                        @Override
                        public void onError(int position, String result) {
                            runOnUiThread(() -> {
                                mErrorTipTime++;
                                // The dialog closes and the error is shown once every upload in
                                // the batch has answered and at least one failed.
                                if (mRemoteUrlList.size() + mErrorTipTime == size) {
                                    LoadDialog.dismiss(mContext);
                                    ToastUtil.showShort(mContext, result);
                                }
                            });
                        }
                    });
                    // Cancellation is checked after each upload, so a cancelled task stops before
                    // the next request.
                    if (isCancelled()) break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (isCancelled()) return "";
            return null;
        }
    }

    /**
     * 获取图片得后缀名
     */
    public List<String> getPhotoSuffixs() {
        // Suffixes come from the same path list in the same order, so suffix i belongs to path i.
        List<String> localPicturePathList = getLocalPicturePathList();
        List<String> strings = new ArrayList<String>();
        for (String path : localPicturePathList) {
            strings.add(CommonUtils.getPictureSuffix(path));
        }
        return strings;
    }

    /**
     * 获取在本地的图片地址集合
     */
    public List<String> getLocalPicturePathList() {
        // Reads the adapter's list, so initPictureSelecor must already have run.
        List<LocalMedia> list = adapter.getList();
        List<String> strings = new ArrayList<>();
        for (LocalMedia media : list) {
            // Items are kept only when the chosen kind is image, and the compressed file is used
            // when the picker made one.
            if (type == PictureMimeType.ofImage()) {
                String path = media.getPath();
                if(media.isCompressed()){
                    path = media.getCompressPath();
                }
                strings.add(path);
            }
        }
        Log.d("pks", "getLocalPicturePathList=" + strings);
        return strings;
    }

    public String getRemoteUrls(){
        // Example: ["a","b"] builds "a,b," and the trailing comma is cut to give "a,b"; an empty
        // list gives "".
        StringBuilder sb = new StringBuilder();
        if(mRemoteUrlList != null){
            for (String str : mRemoteUrlList){
                sb.append(str).append(",");
            }
        }
        String str = sb.toString();
        if(str.endsWith(",")){
            str = str.substring(0,(str.length()-1));
        }
        return str;
    }

    /**
     * Runs on the calling thread and blocks on the POST; MyAsyncTask calls it from its background
     * thread.
     */
    public void upProfileSynchronization(String profileBase64, String profileSuffix, DataListener dataListener) {
        // Stays 0 if the body fails before statusCode is read, and that 0 is what onError
        // receives.
        int statusCode = 0;
        Response response = MyHttpUtil.getInstance().url(Url.upLoadImages)
                .add("image", profileBase64)
                .add("suffix", profileSuffix)
                .doPostSynchronization();
        try {
            String result =  response.body().string();
            Log.d("pks", "上传图片结果"+result);
            JSONObject jsonObject = new JSONObject(result);
           statusCode = jsonObject.getInt("statusCode");
            String msg = jsonObject.getString("msg");
            // Success depends only on statusCode equal to HttpParameter.success; the image URL is
            // then parsed from the same body via UpDataImgBean.
            if (statusCode == HttpParameter.success) {
                UpDataImgBean bean = MyJsonUtils.JsonO(result, UpDataImgBean.class);
                String imageUrl = bean.getImageUrl();
                dataListener.onSuccess(statusCode, imageUrl);
            } else {
                // Any other status, and any exception below, reports the same fixed busy message.
                dataListener.onError(statusCode, "服务器繁忙！");
            }
        } catch (Exception e) {
            dataListener.onError(statusCode, "服务器繁忙！");
        }
    }
}
