/*
 * Publishes a class topic with a title, one or more categories, a description and optionally
 * images or a single video. initData settles the class id and requests an upload token, and
 * setData wires the clicks and loads the categories that fill the choice dialog. Tapping picture
 * or video opens the gallery picker, and its result fills selectList and the thumbnail grid. On
 * submit a video goes to Qiniu and release then posts the topic; images are Base64-encoded by one
 * AsyncTask and posted one by one by a second, whose collected URLs become imageUrls before
 * release; with no media release runs at once.
 */
package com.selritor.study.grade.activity;

import android.Manifest;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.always.library.Adapter.recycleAdapter.RCommonAdapter;
import com.always.library.Adapter.recycleAdapter.RMultiItemTypeAdapter;
import com.always.library.Adapter.recycleAdapter.base.ViewHolder;
import com.always.library.Utils.LogUtils;
import com.always.library.View.LrRecycleview.recyclerview.LRecyclerView;
import com.always.library.View.LrRecycleview.recyclerview.LRecyclerViewAdapter;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.selritor.R;
import com.selritor.base.MyBaseActivity;
import com.selritor.dialog.CenterDialog;
import com.selritor.entity.GetClassTopicTypeList_bean;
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
import com.selritor.utils.SPUtils;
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

/**
 * 发布主题
 */

public class Fabu_zhutiAcitivity extends MyBaseActivity  implements GridImageAdapter.OnItemClickListener {
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.img_select_picture)
    ImageView imgSelectPicture;
    @BindView(R.id.img_select_video)
    ImageView imgSelectVideo;
    @BindView(R.id.mRecyclerView_practice)
    RecyclerView mRecyclerViewPractice;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.spinner)
    MaterialSpinner spinner;
    @BindView(R.id.ll_select_picture_or_video)
    LinearLayout llSelectPictureOrVideo;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_select)
    LinearLayout ll_select;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_type)
    TextView tv_type;
    private GridImageAdapter adapter;
    /**
     * Holds the PictureMimeType of the chosen mode; it is set when the picture or video button is
     * tapped and read again at submit and when collecting image paths.
     */
    private int type=0;

    /**
     * Selection mode handed to the picker; image mode stores 2 and video mode stores
     * PictureConfig.SINGLE.
     */
    private int select_model=0;
    /**
     * Upper bound passed both to the picker and to the grid adapter, so the grid and the gallery
     * agree on the limit.
     */
    private int maxSelectNum = 9;
    /**
     * Count of picked items as last reported by the picker or the grid's delete callback;
     * bottomShowOrGone reads it to decide which bar is visible.
     */
    private int listSize=0;
    /**
     * Current picked media, replaced by each picker result and passed back to the picker so
     * earlier choices stay ticked.
     */
    private List<LocalMedia> selectList;
    private List<String> str_list;
    private String path="";
    /**
     * Class the topic is posted to; a classId intent extra overrides the value stored in
     * preferences.
     */
    private String blongClass;
    /**
     * Upload token filled in asynchronously by getQiNiuTokenNN and used by uploadVideo.
     */
    private String qntoken="";
    private UploadManager uploadManager;
    /**
     * Full video URL built after a video upload; release sends it as videoUrl.
     */
    private String video_url;
    private String videopath;
    private CenterDialog week_dialog;
    private RMultiItemTypeAdapter<GetClassTopicTypeList_bean> week_adapter;
    List<GetClassTopicTypeList_bean> type_list;
    private List<GetClassTopicTypeList_bean> select_list;
    /**
     * Comma-joined ids of the ticked categories, built when the dialog's confirm is tapped; submit
     * refuses to proceed while it is empty.
     */
    private String topicType_id;
    private String select_item;

    @Override
    protected void initData() {
        tv_title_name.setText("发表主题");
        // Preference value is the fallback; a non-empty classId extra replaces it below.
        blongClass = (String) SPUtils.get(mContext, "blongClass", "");
        String classId = getIntent().getStringExtra("classId");
        if (!TextUtils.isEmpty(classId)) {
            blongClass=classId;
        }
        // Lists are created here, before any click handler or network callback can touch them.
        str_list=new ArrayList<>();
        selectList = new ArrayList<>();
        mRemoteUrlList = new ArrayList<>();
        select_list = new ArrayList<>();
        type_list = new ArrayList<>();
        // The token is requested at startup so it is normally present before a video upload needs
        // it.
        getQiNiuTokenNN();
    }



    @Override
    protected int getContentView() {
        return R.layout.activity_fabu_zhuti_acitivity;
    }

    @Override
    protected void setData() {

        rl_finish.setOnClickListener(this);
        imgSelectPicture.setOnClickListener(this);
        imgSelectVideo.setOnClickListener(this);
        tv_commit.setOnClickListener(this);
        tv_type.setOnClickListener(this);

        // Categories are fetched once; the choice dialog is built only when they arrive.
        Http_getClassTopicTypeList();

    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_finish:
                finish();
                break;
            case R.id.img_select_picture://图片
                // Sets the media type and mode before the picker opens, since the picker and later
                // steps read these fields.
                type = PictureMimeType.ofImage();
                select_model=2;
                llSelectPictureOrVideo.setVisibility(View.GONE);
                pictureSelectorPictureOrVideo(type,select_model);
                // The bottom bar is shown here, but initPictureSelecor then calls
                // bottomShowOrGone, which hides it again while listSize is still zero until a
                // picker result arrives.
                llBottom.setVisibility(View.VISIBLE);
                // Builds the grid adapter right after launching the picker, so it exists by the
                // time onActivityResult writes results into it.
                initPictureSelecor();

                break;
            case R.id.img_select_video://视频

                type = PictureMimeType.ofVideo();
                select_model=PictureConfig.SINGLE;
                llSelectPictureOrVideo.setVisibility(View.GONE);
                pictureSelectorPictureOrVideo(type,select_model);
                llBottom.setVisibility(View.VISIBLE);
                initPictureSelecor();

                break;
            case R.id.tv_commit:  //提交按钮
                // Checks run in order title, category, description; the first missing one shows
                // its toast and stops the submit.
                if (TextUtils.isEmpty(et_title.getText().toString().trim())) {
                    ToastUtil.showShort(mContext, "请输入标题");
                    return;
                }
                if (TextUtils.isEmpty(topicType_id)) {
                    ToastUtil.showShort(mContext, "请选择主题分类");
                    return;
                }

                if (TextUtils.isEmpty(et_content.getText().toString())) {
                    ToastUtil.showShort(mContext, "请输入主题描述");
                    return;
                }

                // The loading dialog stays up until release succeeds or an error path dismisses
                // it.
                LoadDialog.show(mContext);

                if (selectList != null && selectList.size() > 0) {
                    // Branch on the type chosen at pick time: a video takes the Qiniu path, images
                    // take the Base64 path.
                    if(type==PictureMimeType.ofVideo()){
                        // Video mode picks a single item, so only the first entry is used.
                        LocalMedia media = selectList.get(0);
                        LogUtils.e("ggg", "===========" + media.getPath());
                        videopath=media.getPath();
                        uploadVideo();
                    }else if(type==PictureMimeType.ofImage()){

                        List<String> stringList = new ArrayList<>();
                        for (LocalMedia media : selectList) {
                            String path = media.getPath();
                            stringList.add(path);
                        }

                        // upProfile reads paths from the grid adapter's list, not from selectList
                        // directly.
                        upProfile();
                    }

                } else {

                    // No media picked: the topic is posted with text and categories only.
                    release();
                }

                break;
            case R.id.tv_type:
                // The dialog exists only after the category request has succeeded, so a tap before
                // then does nothing.
                if (week_dialog!=null){
                    week_dialog.show();
                }
                break;
        }
    }


    /**
     * 获取班级主题可选分类列表
     * GetClassTopicTypeList_bean
     */
    private void Http_getClassTopicTypeList() {
        MyHttpUtil.getInstance().url(Url.getClassTopicTypeList)
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        // Parses the response data into the category list that careate_week binds
                        // to the dialog.
                        type_list = MyJsonUtils.JsonA(normalModel.getData(), GetClassTopicTypeList_bean.class);
                        LogUtils.e("ggg","主题类型===="+ type_list.size());
                        // Building views must happen on the main thread, so dialog creation is
                        // posted there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                careate_week();

                            }
                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Failure only dismisses the loading dialog and shows the server
                                // message; no category dialog is built, so the type field stays
                                // inert.
                                LoadDialog.dismiss(mContext);
                                ToastUtil.showShort(mContext, specialModel.getMessage());
                            }
                        });
                    }
                });

    }



    /**
     * 设置选择或预览功能
     *
     * @param model
     */
    private void pictureSelectorPictureOrVideo(int type,int model) {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(type)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .minSelectNum(1)// 最小选择数量
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                .selectionMode(model)// 单选 or 多选 单选PictureConfig.SINGLE 多选PictureConfig.MULTIPLE
                .setOutputCameraPath(mContext.getCacheDir() + "/picture_cache")//自定义拍照保存路径 String
                .previewImage(true)// 是否可预览图片 true or false
                .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * 初始化选择
     */
    private void initPictureSelecor() {

        // Four-column grid for the picked thumbnails.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mRecyclerViewPractice.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        // The adapter receives the current selectList; onActivityResult later replaces both the
        // field and the adapter's list.
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        mRecyclerViewPractice.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setmOnDeletClickListener(new GridImageAdapter.OnDeletClickListener() {

            @Override
            public void onDeletClick(int i) {
                listSize = i;
                if (i == 0) {
                    llBottom.setVisibility(View.GONE);
                    llSelectPictureOrVideo.setVisibility(View.VISIBLE);
                }
            }
        });
        // Syncs the bars to listSize at setup; on first use this is zero, so the picker choices
        // show again.
        bottomShowOrGone();

        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                        // With storage permission granted, the picture library's cache directory
                        // is cleared; otherwise only a toast is shown.
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(Fabu_zhutiAcitivity.this);
                        } else {
                            Toast.makeText(Fabu_zhutiAcitivity.this,
                                    getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT)
                                    .show();
                        }

                    }
                });


        // The touch callback is built on the grid adapter and attached to the grid so cells can be
        // dragged.
        final ItemTouchHelper itemTouchHelper =
                new ItemTouchHelper(new MyItemTouchCallback(adapter)
                        .setOnDragListener(new MyItemTouchCallback.OnDragListener() {
                            @Override
                            public void onFinishDrag() {
                            }
                        }));
        itemTouchHelper.attachToRecyclerView(mRecyclerViewPractice);
        mRecyclerViewPractice.addOnItemTouchListener(new OnRecyclerItemClickListener(mRecyclerViewPractice) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

            }

            @Override
            public void onLongClick(RecyclerView.ViewHolder vh) {
                // Long-pressing a cell hands its holder to the touch helper to start a drag.
                itemTouchHelper.startDrag(vh);
            }
        });
    }

    /**
     * The grid's add cell reopens the picker with the same type and mode chosen earlier.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            pictureSelectorPictureOrVideo(type, select_model);
        }
    };

    /**
     * Shows the bottom bar and hides the picker choices when anything is picked, and the reverse
     * when nothing is.
     */
    private void bottomShowOrGone() {
        if (listSize == 0) {
            llBottom.setVisibility(View.GONE);
            llSelectPictureOrVideo.setVisibility(View.VISIBLE);
        } else {
            llBottom.setVisibility(View.VISIBLE);
            llSelectPictureOrVideo.setVisibility(View.GONE);
        }
    }

    /**
     * 单击预览
     * @param position
     * @param v
     */
    @Override
    public void onItemClick(int position, View v) {
        // Guards against a click when nothing is selected.
        if (selectList.size() > 0) {

            LocalMedia media = selectList.get(position);
            // The picture type is mapped to a number; 1 opens image preview over the whole list at
            // this position and 2 plays this item's video.
            int mimeType = PictureMimeType.pictureToVideo(media.getPictureType());
            switch (mimeType) {
                case 1:
                    // 预览图片

                    PictureSelector.create(Fabu_zhutiAcitivity.this).externalPicturePreview(position, selectList);
                    break;
                case 2:
                    // 预览视频
                    PictureSelector.create(Fabu_zhutiAcitivity.this).externalPictureVideo(media.getPath());
                    break;
            }

        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks leave the selection and grid unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    listSize = selectList.size();
                    Logger.e("selectList="+selectList.size());
                    if (selectList != null && selectList.size() > 0) {
                        StringBuilder sb = new StringBuilder();
                        for (LocalMedia media : selectList) {
                            // After the loop path holds the last item's path.
                            path=media.getPath();
                            Logger.e("path=" + media.getPath());
                        }
                    }
                    // Bars are updated from the new count before the grid is refreshed.
                    bottomShowOrGone();
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }



    /**
     * 获取七牛云上传的token
     */

    private void getQiNiuTokenNN() {
        new GetQiNiuTokenImpl().getQiNiuToken(new DataListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.O)
            public void onSuccess(int resultCode, Object result) {
                String token = (String) result;
                // The token is only stored; if it fails, the error path dismisses the loading
                // dialog and shows the message.
                qntoken=token;
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadDialog.dismiss(mContext);
                        ToastUtil.showShort(mContext, errorMessage);
                    }
                });


            }
        });
    }

    /**
     * 上传视频
     */
    public void uploadVideo(){
            // The upload is started from a new thread rather than the click handler.
            new Thread(){
                @Override
                public void run() {

                    // The key is the literal prefix followed by a fourteen-digit timestamp.
                    SimpleDateFormat dateFormat=new SimpleDateFormat("yyyyMMddHHmmss");
                    String date = dateFormat.format(new Date());

                    String path="videopath"+date;
                    LogUtils.e("ggg","videopath========="+path);
                    File file = new File(videopath);
                    uploadManager = ApplicationUtil.uploadManager();
                    uploadManager.put(file, path, qntoken,
                            new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info, JSONObject response) {
                                    // On success the key from the response JSON is joined to the
                                    // video base URL to form video_url, and release then posts the
                                    // topic.
                                    if (info.isOK()) {
                                        try {
                                            String qinniu_key = (String) response.get("key");
                                            String compressParameter = "?vframe/jpg/offset/1";// 截取第1秒
                                            String thumbnail = ApplicationUtil.baseVideoUrl + qinniu_key+compressParameter;
                                            LogUtils.e("ggg","qiniukey="+qinniu_key);
                                            video_url=ApplicationUtil.baseVideoUrl+qinniu_key;
                                            LogUtils.e("ggg","video_url======"+video_url);

                                            release();
                                        } catch (Exception e) {
                                            LoadDialog.dismiss(mContext);
                                            Toast.makeText(Fabu_zhutiAcitivity.this, "服务器繁忙!", Toast.LENGTH_SHORT).show();
                                            e.printStackTrace();
                                        }
                                    } else {
                                        // Upload failure shows the error text from the response
                                        // info.
                                        LoadDialog.dismiss(mContext);
                                        Toast.makeText(Fabu_zhutiAcitivity.this, info.error, Toast.LENGTH_SHORT).show();
                                    }
                                    String log = key + ", " + info + ", " + response;
                                }
                            }, null);
                }
            }.start();
    }


        //上传图片
        private int mErrorTipTime;
        /**
         * URLs returned by the image upload endpoint, in order of response; cleared at the start
         * of each upProfile.
         */
        private List<String> mRemoteUrlList;
        /**
         * Comma-joined image URLs sent by release; set to empty when there are no image paths.
         */
        private String imageUrls;
    /**
     * Entry point for the image path: gathers paths and suffixes, then hands the paths to the
     * Base64 task, which in turn starts the upload task.
     */
    public void upProfile() {
        mRemoteUrlList.clear();
        List<String> photoSuffixs = getPhotoSuffixs();
        final int size = photoSuffixs.size();
        List<String> photoPathList = getLocalPicturePathList();
        if (size > 0) {
            String[] array = photoPathList.toArray(new String[photoPathList.size()]);
            new MyPhotoToBase64Task(size).execute(array);

        }else{
            // With no image paths only imageUrls is set; this branch does not call release.
            imageUrls="";
        }
    }
    /**
     * Produces one suffix per path, in the same order as getLocalPicturePathList, so index i
     * matches the i-th Base64 string later.
     */
    public List<String> getPhotoSuffixs() {
        List<String> result = new ArrayList<>();
        List<String> localPicturePathList = getLocalPicturePathList();

        for(String path:localPicturePathList) {
            String pictureSuffix = CommonUtils.getPictureSuffix(path);
            result.add(pictureSuffix);
        }

        return result;
    }

    public List<String> getLocalPicturePathList() {
        List<String> photoList = new ArrayList<>();
        // Reads the adapter's list, which may differ in order from selectList after drags.
        List<LocalMedia> picList = adapter.getList();
        for (LocalMedia localMedia : picList) {
            // Paths are collected only in image mode, so a video selection yields an empty list.
            if (type==PictureMimeType.ofImage()) {
                String path = localMedia.getPath();
                // The picker is configured to compress, so the compressed file is preferred when
                // one was produced.
                if(localMedia.isCompressed()){
                    path = localMedia.getCompressPath();
                }
                photoList.add(path);
            }
        }
        Log.d("pks", "getLocalPicturePathList=" + photoList);
        return photoList;
    }

    /**
     * Posts one image synchronously, so it must run off the main thread; Android refuses network
     * calls there. The listener is called on the calling thread before this returns.
     */
    public  void upProfileSynchronization(String base64, String suffix,final DataListener listener) {
        int statusCode=0;
        // The image goes as Base64 text in the image field together with its suffix.
        Response response = MyHttpUtil.getInstance().url(Url.upLoadImages)
                .add("image", base64)
                .add("suffix", suffix)
                .doPostSynchronization();
        try {
            String info = response.body().string();
            Log.d("pks", "上传图片结果" + info);
            JSONObject jsonObject = new JSONObject(info);
            // statusCode stays zero if reading or parsing fails before this line, and that zero is
            // what onError receives.
            statusCode = jsonObject.getInt("statusCode");
            String msg = jsonObject.getString("msg");
            // Only the success code yields a URL, taken from the parsed image bean; any other code
            // or exception reports a busy message.
            if (statusCode==HttpParameter.success){
                UpDataImgBean upDataImgBean = MyJsonUtils.JsonO(info,UpDataImgBean.class);
                listener.onSuccess(statusCode, upDataImgBean.getImageUrl());
            }else{
                listener.onError(statusCode,"服务器繁忙！");
            }
        } catch (Exception e) {
            listener.onError(statusCode,"服务器繁忙！");
        }
    }

    /**
     * Joins the collected URLs with commas and drops the trailing one, for example a and b give
     * "a,b,", then "a,b"; an empty list gives an empty string.
     */
    public String getRemoteUrls() {
        StringBuilder sb = new StringBuilder();
        if (mRemoteUrlList != null) {
            for (String url : mRemoteUrlList) {
                sb.append(url);
                sb.append(",");
            }
        }
        String urls = sb.toString();
        if (urls.endsWith(",")) {
            urls = urls.substring(0, urls.length() - 1);
        }
        return urls;
    }

    /**
     * Final post of the topic; it is reached after a video upload, after every image upload
     * succeeds, or directly when nothing was picked.
     */
    public void release() {
        MyHttpUtil.getInstance().url(Url.createClassTopic)
                .addWhenValueNoNull("classId",blongClass)
                .addWhenValueNoNull("topicTitle", et_title.getText().toString())
                .addWhenValueNoNull("topicType",topicType_id)
                .addWhenValueNoNull("summary", et_content.getText().toString())
                .addWhenValueNoNull("imageUrlList",imageUrls)
                .addWhenValueNoNull("videoUrl", video_url)
                .doPostNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                ToastUtil.showShort(mContext,"发表成功");
                                // Success closes the screen after the toast.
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
                                ToastUtil.showShort(mContext, specialModel.getMessage());
                            }
                        });
                    }
                });
    }

    /**
     * 主题分类选择
     */

    private void careate_week() {
        // The dialog is built once, after the categories load, and reused by every tap on the type
        // field.
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_week, null);
        //自定义Dialog
        week_dialog = new CenterDialog(this, R.style.ActionSheetDialogStyle);
        //获取到视图中的滚动控件
        LRecyclerView lv_week = inflate.findViewById(R.id.lv_week);
        RelativeLayout rl_confirm = inflate.findViewById(R.id.rl_confirm);//确认


        // A one-column grid lays the categories out as a list.
        LinearLayoutManager layoutManager = new GridLayoutManager(this, 1);
        lv_week.setLayoutManager(layoutManager);

        //创建适配器
        week_adapter = new RCommonAdapter<GetClassTopicTypeList_bean>(this, R.layout.item_week) {

            @Override
            protected void convert(ViewHolder holder, final GetClassTopicTypeList_bean today, final int position) {

                final TextView tv_day = holder.getView(R.id.tv_day);
                ImageView iv_select = holder.getImageView(R.id.iv_select);
                tv_day.setText(today.getName());

                tv_day.setTag(position);

                if (today.isIs_select()) {
                    GetClassTopicTypeList_bean bean=new GetClassTopicTypeList_bean();
                    bean.setName(today.getName());
                    bean.setId(today.getId());
                    select_list.add(bean);
                    iv_select.setVisibility(View.VISIBLE);
                } else {
                    iv_select.setVisibility(View.GONE);
                }

                tv_day.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap clears select_list, flips this item's flag and rebinds; several
                        // categories can be ticked at once since other flags are untouched.
                        select_list.clear();
                        if (today.isIs_select()) {
                            today.setIs_select(false);
                        } else {
                            today.setIs_select(true);
                        }
                        week_adapter.notifyDataSetChanged();

                    }
                });

            }
        };

        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(week_adapter);

        lv_week.setAdapter(lRecyclerViewAdapter);
        // Refresh and load-more are disabled because the whole list is loaded up front.
        lv_week.setLoadMoreEnable(false);
        lv_week.setRefreshEnabled(false);

        //在数据访问回来与适配器绑定的时候
        week_adapter.clear();
        // The dialog's adapter is filled from type_list, so the selection flags live on those same
        // objects.
        week_adapter.add(type_list);
        week_adapter.notifyDataSetChanged();

        week_dialog.setContentView(inflate);


        rl_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    String name = "";
                    String id="";
                    // select_list is rebuilt from the flags, so copies added during binding do not
                    // affect the result.
                    select_list.clear();
                    for (GetClassTopicTypeList_bean bean : type_list) {
                        if (bean.isIs_select()) {
                            select_list.add(bean);
                        }
                    }
                    try {
                        // Names are joined with slashes and ids with commas; ticking ids 3 and 7
                        // named X and Y gives "3,7," and "X/Y/" before the last character is
                        // trimmed to "3,7" and "X/Y".
                        for (int i = 0; i < select_list.size(); i++) {
                            name+=select_list.get(i).getName()+"/";
                            id+=select_list.get(i).getId()+",";
                        }
                        // With nothing ticked the strings are empty, substring(0, -1) throws, and
                        // the empty catch leaves the dialog open with the earlier topicType_id and
                        // label unchanged.
                        topicType_id = id.substring(0, id.length() - 1);
                        tv_type.setText(name.substring(0,name.length()-1));
                        week_dialog.dismiss();
                    }catch (Exception e){

                    }
            }
        });
    }


    /**
     * Reads each image file and Base64-encodes it on a background thread; size is the number of
     * expected images.
     */
    private class MyPhotoToBase64Task extends AsyncTask<String, Integer, List<String>> {
        int size;

        public MyPhotoToBase64Task(int size) {
            this.size = size;
        }

        @Override
        protected List<String> doInBackground(String... params) {
            List<String> photoBase64List = new ArrayList<>();
            for (String photoPath : params) {
                try {
                    byte[] bytes = FileUtils.readFile(photoPath);
                    // NO_WRAP keeps the encoding on one line with no line breaks.
                    String encodeToString = Base64.encodeToString(bytes, 0, bytes.length, Base64.NO_WRAP);
                    photoBase64List.add(encodeToString);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                //如果已经取消，中断后续繁琐操作，提升效率
                if (isCancelled()) {
                    break;
                }
            }
            return photoBase64List;
        }

        @Override
        protected void onPostExecute(List<String> photoBase64List) {
            super.onPostExecute(photoBase64List);
            // Only a complete set starts the upload; if any file failed, no upload task is
            // started.
            if (photoBase64List.size() == size) {
                // Suffixes are gathered again from the adapter list, in the same order as the
                // encoded paths.
                List<String> photoSuffixList = getPhotoSuffixs();
                new MyAsyncTask(size, photoBase64List, photoSuffixList).execute("");
            }
        }
    }

    /**
     * Uploads the encoded images one after another on a single background thread, collecting URLs
     * until every image has answered.
     */
    private class MyAsyncTask extends AsyncTask<String, Integer, String> {
        private int size;
        private List<String> photoBase64List;
        private List<String> photoSuffixList;
        public MyAsyncTask(int size, List<String> photoBase64List, List<String> photoSuffixList) {
            this.size = size;
            this.photoBase64List = photoBase64List;
            this.photoSuffixList = photoSuffixList;
            // Resets the shared failure count so a new batch starts counting from zero.
            mErrorTipTime = 0;
        }

        @Override
        protected String doInBackground(String... params) {
            try{
                // Each call blocks until the server replies and its listener has run, so replies
                // are handled strictly in order.
                for (int i = 0; i < size; i++) {
                    String suffix = photoSuffixList.get(i);
                    String base64 = photoBase64List.get(i);
                    upProfileSynchronization(base64, suffix,new DataListener() {
                        @Override
                        public void onSuccess(int resultCode, Object result) {
                            String imgUrl = (String) result;
                            mRemoteUrlList.add(imgUrl);
                            LogUtils.e("ggg","长度"+mRemoteUrlList.size());
                            // When every image has a URL, imageUrls is built and release posts the
                            // topic from this background thread.
                            if (mRemoteUrlList.size() == size) {
                                imageUrls = getRemoteUrls();
                                release();
                                LogUtils.e("pks","上传成功"+mRemoteUrlList.size());
                            } else if (mRemoteUrlList.size() + mErrorTipTime == size) {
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
                        public void onError(int errorCode, String errorMessage) {
                            // Counts this failure so success and failure totals can be compared
                            // with size.
                            mErrorTipTime++;
                            // The error is shown once every picture in the batch has been answered.
                            if (mErrorTipTime + mRemoteUrlList.size() == size) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        LoadDialog.dismiss(mContext);
                                        ToastUtil.showShort(mContext, errorMessage);
                                    }
                                });
                            }
                        }
                    });
                    //如果已经取消，中断后续繁琐操作，提升效率
                    if (isCancelled()) {
                        break;
                    }
                }
            }catch (Exception ex) {
                    ex.printStackTrace();
                }
            // The string returned is not used by this class, since no onPostExecute is defined.
            if (isCancelled()) {
                return "";
            }else {
                return null;
            }
        }
    }
}
