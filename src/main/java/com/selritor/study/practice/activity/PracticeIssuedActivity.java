/*
 * Lets a user compose and publish a post for one of four sections: a title, a body, an optional
 * participant count, a theme, and either several images or one video. The "type" intent extra
 * picks the section, which decides which inputs are hidden and which theme picker request code is
 * used. The PracticeIssuedParams object from the intent is the shared state: theme picks from
 * onActivityResult, field text from getParams_2 and upload URLs from the success callbacks are all
 * written into it before release is called. Publishing validates title and content, shows the
 * loading dialog, then releases directly, uploads a video after fetching a token, or hands images
 * to the picture-upload presenter.
 */
package com.selritor.study.practice.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.entity.ClassificationParams;
import com.selritor.entity.PracticeIssuedParams;
import com.selritor.entity.SharingThemeParams;
import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.contract.PracticeIssuedContract;
import com.selritor.mvp.contract.UpLoadPictureContract;
import com.selritor.mvp.net.impl.GetQiNiuTokenImpl;
import com.selritor.mvp.presenter.PracticeIssuedPresenter;
import com.selritor.mvp.presenter.UpLoadPicturePresenter;
import com.selritor.practice.activity.JobSharingThemeActivity;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.Logger;
import com.selritor.utils.MyItemTouchCallback;
import com.selritor.utils.OnRecyclerItemClickListener;
import com.selritor.utils.ScrollSliding;
import com.selritor.utils.ToastUtil;
import com.selritor.utils.nicedialog.BaseNiceDialog;
import com.selritor.utils.nicedialog.NiceDialogUtils;
import com.selritor.utils.view.FullyGridLayoutManager;
import com.selritor.utils.view.GridImageAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 实践活动
 * 发表页面
 */

public class PracticeIssuedActivity extends BaseActivity implements View.OnClickListener, GridImageAdapter.OnItemClickListener,
        PracticeIssuedContract.View, UpLoadPictureContract.View, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.img_pictures_or_video)
    ImageView imgPicturesOrVideo;
    @BindView(R.id.tv_practice_theme)
    TextView tvPracticeTheme;
    @BindView(R.id.img_theme)
    ImageView imgTheme;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ed_practice_name)
    EditText edPracticeName;
    @BindView(R.id.ed_practice_content)
    EditText edPracticeContent;
    @BindView(R.id.mRecyclerView_practice)
    RecyclerView mRecyclerViewPractice;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.img_select_video)
    ImageView imgSelectVideo;
    @BindView(R.id.img_select_picture)
    ImageView imgSelectPicture;
    @BindView(R.id.ll_select_bottom)
    LinearLayout llSelectBottom;
    @BindView(R.id.rel_top)
    RelativeLayout relTop;
    @BindView(R.id.ll_bottom_right)
    LinearLayout llBottomRight;
    @BindView(R.id.ll_bottom_right_participation)
    LinearLayout llBottomRightParticipation;
    @BindView(R.id.ed_participation)
    EditText edParticipation;
    @BindView(R.id.mScrollView)
    ScrollView mScrollView;
    @BindView(R.id.ll_select_picture_or_video)
    LinearLayout llSelectPictureOrVideo;
    /**
     * Media currently chosen in the gallery picker. It is replaced wholesale by each picker result
     * and shared with the grid adapter through setList.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter adapter;
    private PracticeIssuedParams mPracticeIssuedParams;//发布参数

    /**
     * Cap of 9 items, passed both to the picker's maxSelectNum and to the adapter's setSelectMax
     * so the grid and the picker agree.
     */
    private int maxSelectNum = 9;       //选择最大数量
    /**
     * Holds PictureMimeType.ofImage() or ofVideo() once a picker button is pressed. At publish
     * time it chooses the video or image upload path, and getLocalPicturePathList returns paths
     * only while it equals the image type.
     */
    private int type = 0;       //选择的类型
    /**
     * Set to 2 for images and 1 for video, and handed to the picker as its selection mode.
     */
    private int select_model = 0;   //选择的模式
    /**
     * Count of selected items that drives bottomShowOrGone. At 0 the media grid is hidden and the
     * picture/video chooser row is shown instead.
     */
    private int listSize = 0;   //图片list个数
    /**
     * Overwritten with each selected item's path in the result loop, so after a pick it holds the
     * last item's path.
     */
    private String path = "";//本地路径
    /**
     * Toggled by the upload icon. True means the next tap opens the bottom selector, false means
     * the next tap closes it.
     */
    private boolean isShowUpLoad = true;//上传按钮

    /**
     * These four constants are matched against the "type" extra in initViews and in the theme
     * click handler, so callers must pass one of these exact strings.
     */
    public static String PRACTICE_ACTIVITY = "InvestigationToExploreFragment";//实践活动
    public static String CLASSES_ACTIVITY = "ClassCommunityFragment";//班级社区
    public static String JOB_SHARING_ACTIVITY = "JobSharingFragment";//同行学习
    public static String JOB_SHARING_ACTIVITY_IN = "JobSharingFragment_in";//同行学习--校内课

    private String activity_type = "";//活动类型
    private String activity_title = "";//标题
    private PracticeIssuedContract.Presenter mPresenter;
    private UpLoadPictureContract.Presenter mUpLoadPicturePresenter;
    /**
     * Filled by getQiNiuTokenNN just before the video upload starts and returned by getQiNiuToken.
     * It stays empty until that request succeeds.
     */
    private String mQiNiuToken = "";//七牛token


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_issued);
        // Binds the @BindView fields after setContentView, so the bound views are null in any code
        // that runs before this line.
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        ScrollSliding.initScrollRelativeLayout(this, mScrollView);
        setRightTitleText("发表");
        ll_back.setVisibility(View.VISIBLE);
        // The params object travels serialized in the intent. This activity fills it in and passes
        // it to the presenter through getParams_2.
        mPracticeIssuedParams = (PracticeIssuedParams) getIntent().getSerializableExtra("PracticeIssuedParams");
        if (mPracticeIssuedParams == null) {
            throw new NullPointerException("PracticeIssuedParams为空，请携带PracticeIssuedParams跳往PracticeIssuedActivity页面");
        }
        // The presenter is created but not stored here. mPresenter is assigned only in
        // setPresenter(PracticeIssuedContract.Presenter), and every release and uploadVideo call
        // depends on that having happened.
        new PracticeIssuedPresenter(this);
        mUpLoadPicturePresenter = new UpLoadPicturePresenter(this);

        activity_type = getIntent().getStringExtra("type");
        activity_title = getIntent().getStringExtra("title");

        setCenterTitleText(activity_title);

        // activity_type is dereferenced with equals, so the launching intent must carry a non-null
        // "type" extra. Class community hides the theme picker and the right-hand bottom bar; both
        // job-sharing variants hide the theme label and the video button, which leaves them
        // image-only.
        if (activity_type.equals(CLASSES_ACTIVITY)) {
            llBottomRight.setVisibility(View.GONE);
            tvPracticeTheme.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            imgTheme.setVisibility(View.GONE);
            edPracticeName.setHint("标题");
        } else if (activity_type.equals(JOB_SHARING_ACTIVITY) || activity_type.equals(JOB_SHARING_ACTIVITY_IN)) {
            llBottomRightParticipation.setVisibility(View.GONE);
            tvPracticeTheme.setVisibility(View.GONE);
            imgSelectVideo.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            edPracticeName.setHint("标题");
        }

        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });

        //添加发表点击监听
        ll_right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Title and content are checked trimmed, so whitespace-only input is rejected. The
                // participant count is not checked.
                if (TextUtils.isEmpty(getReleaseTitle())) {
                    ToastUtil.showShort(mContext, "请输入活动名称");
                    return;
                }
                if (TextUtils.isEmpty(getReleaseContent())) {
                    ToastUtil.showShort(mContext, "请输入活动内容");
                    return;
                }
                // The loading dialog stays up until showReleaseSuccess, showError, showUpLoadFail
                // or the token error callback dismisses it.
                LoadDialog.show(mContext);
                if (selectList != null && selectList.size() > 0) {
                    // A video selection is a single item. Its local path is stored on the params
                    // first, then the token fetch chains into mPresenter.uploadVideo().
                    if (type == PictureMimeType.ofVideo()) {//如果是视频
                        LocalMedia media = selectList.get(0);//视频只有一个
                        mPracticeIssuedParams.setLocalVideoPath(media.getPath());
                        getQiNiuTokenNN();

                    } else if (type == PictureMimeType.ofImage()) {//如果是有图片
                        List<String> paths = new ArrayList<>();//上传路径

                        for (LocalMedia media : selectList) {
                            paths.add(media.getPath());
                        }
                        // The image upload goes through mUpLoadPicturePresenter, which can read
                        // the selected file paths via getLocalPicturePathList. The return keeps
                        // the no-media release from running as well.
                        mUpLoadPicturePresenter.upProfile();
                        return;
                    }

                } else {
                    // With nothing selected, the post is released right away, with no upload step.
                    mPresenter.release();
                }
            }
        });
    }


    @OnClick({R.id.img_pictures_or_video, R.id.img_select_picture, R.id.img_select_video, R.id.img_theme})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_pictures_or_video://上传图片和视频
                // On opening, the picture/video chooser row is shown only when nothing is selected
                // yet; with items already picked, just the bottom selector appears.
                if (isShowUpLoad) {
                    isShowUpLoad = false;
                    llSelectBottom.setVisibility(View.VISIBLE);
                    if (listSize == 0) {
                        llSelectPictureOrVideo.setVisibility(View.VISIBLE);
                    }
                } else {
                    isShowUpLoad = true;
                    llSelectBottom.setVisibility(View.GONE);
                }
                break;
            case R.id.img_select_picture://上传图片
                // Choosing pictures fixes the media type and the multi-select mode before
                // permissions are checked. The gallery is opened from requestPermissions only if
                // storage write permission is already granted.
                type = PictureMimeType.ofImage();
                select_model = 2;
                llSelectPictureOrVideo.setVisibility(View.GONE);
                requestPermissions();
                break;
            case R.id.img_select_video://上传视频
                type = PictureMimeType.ofVideo();
                select_model = 1;
                llSelectPictureOrVideo.setVisibility(View.GONE);
                requestPermissions();
                break;
            case R.id.img_theme://选择主题

                // Each section opens the theme picker with its own ClassificationParams and
                // request code (3000, 3001 or 3002), and onActivityResult matches on those codes.
                // Class community has no branch because its theme icon is hidden.
                if (activity_type.equals(PRACTICE_ACTIVITY)) { //实践活动

                    Logger.e("1");
                    ClassificationParams classificationParams = new ClassificationParams();
                    classificationParams.setDept("1");
                    classificationParams.setIsShow("N");
                    classificationParams.setTypeKey("practicalActivity");
                    classificationParams.setNeedSubjectsType(false);
                    Intent intent = new Intent(mContext, JobSharingThemeActivity.class);
                    intent.putExtra("ClassificationParams", classificationParams);
                    startActivityForResult(intent, 3000);

                } else if (activity_type.equals(JOB_SHARING_ACTIVITY)) {//同行学习

                    Logger.e("2");

                    ClassificationParams classificationParams1 = new ClassificationParams();
                    classificationParams1.setDept("1");
                    classificationParams1.setTypeKey("laborTechnology");
                    Intent intent1 = new Intent(mContext, JobSharingThemeActivity.class);
                    intent1.putExtra("ClassificationParams", classificationParams1);
                    startActivityForResult(intent1, 3001);

                } else if (activity_type.equals(JOB_SHARING_ACTIVITY_IN)) {//同行学习--校内课

                    Logger.e("3");

                    ClassificationParams classificationParams2 = new ClassificationParams();
                    classificationParams2.setDept("1");
                    classificationParams2.setTypeKey("laborTechnology");
                    classificationParams2.setNeedSubjectsType(false);
                    Intent intent2 = new Intent(mContext, JobSharingThemeActivity.class);
                    intent2.putExtra("ClassificationParams", classificationParams2);
                    startActivityForResult(intent2, 3002);
                }

                break;
        }

    }

    /**
     * 图片选择
     *
     * @param max  选择的类型(图片或视频)
     * @param mode 模式
     */
    private void pictureSelectorPictureOrVideo(int max, int mode) {
        // The first argument is the media type, not a count; the count limit comes from
        // maxSelectNum. Passing selectList back to selectionMedia makes the picker open with the
        // current picks preselected, and 188 is the request code handled in onActivityResult.
        PictureSelector.create(this)
                .openGallery(max)
                .minSelectNum(1)
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .selectionMode(mode)// 多选 or 单选
                .setOutputCameraPath(mContext.getCacheDir() + "/picture_cache")// 自定义相机输出目录
                .previewImage(true)// 是否可预览图片
                .selectionMedia(selectList)// 是否传入已选图片
                .forResult(188);
    }

    private void initPictureSelecor() {
        // Sets up the media grid with 4 columns, attached to the shared selectList. It runs again
        // on each permitted picker launch, so the adapter is rebuilt over the current list every
        // time.
        final FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mRecyclerViewPractice.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        mRecyclerViewPractice.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setmOnDeletClickListener(new GridImageAdapter.OnDeletClickListener() {
            @Override
            public void onDeletClick(int position) {
                // The position reported by the delete callback is stored as listSize. When it is
                // 0, the grid bar hides and the picture/video chooser row returns.
                listSize = position;
                if (position == 0) {
                    llBottom.setVisibility(View.GONE);
                    llSelectPictureOrVideo.setVisibility(View.VISIBLE);
                }
            }
        });
        bottomShowOrGone();
        RxPermissions permissions = new RxPermissions(this);
        // When storage write permission is granted, the picker's cache directory is cleared at
        // setup. Otherwise a short toast with the permission message is shown.
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            //删除缓存
                            PictureFileUtils.deleteCacheDirFile(PracticeIssuedActivity.this);
                        } else {
                            Toast.makeText(PracticeIssuedActivity.this,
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

        // MyItemTouchCallback wraps the adapter, and the ItemTouchHelper built from it handles
        // dragging inside the grid. Drag starts only from the long-press listener below, not from
        // a plain touch.
        MyItemTouchCallback callback = new MyItemTouchCallback(adapter);
        final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback.setOnDragListener(new MyItemTouchCallback.OnDragListener() {
            @Override
            public void onFinishDrag() {

            }
        }));
        //将关联应用到RecyclerView
        itemTouchHelper.attachToRecyclerView(mRecyclerViewPractice);

        mRecyclerViewPractice.addOnItemTouchListener(new OnRecyclerItemClickListener(mRecyclerViewPractice) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

            }

            @Override
            public void onLongClick(RecyclerView.ViewHolder vh) {
                //开启拖拽
                itemTouchHelper.startDrag(vh);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results are ignored, so a backed-out theme pick or gallery visit leaves the
        // params and selection unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 3000:
                    //只需要绑定年级和主题
                    SharingThemeParams sharingThemeParams = (SharingThemeParams) data.getSerializableExtra("SharingThemeParams");
                    // The practical-activity picker supplies only a type and a grade. blockType is
                    // left as the intent provided it.
                    mPracticeIssuedParams.setCateId(sharingThemeParams.getTypeId());
                    mPracticeIssuedParams.setGradeId(sharingThemeParams.getGradeId());
                    break;
                case 3001:
                    SharingThemeParams sharingThemeParams1 = (SharingThemeParams) data.getSerializableExtra("SharingThemeParams");
                    Logger.e("mPracticeIssuedParams=" + mPracticeIssuedParams.getCateId());
                    // If no subject was chosen, cateId and blockType keep whatever values the
                    // params already carried. The grade is still overwritten from the result in
                    // either case.
                    if (sharingThemeParams1.getSubjectsId() == null && mPracticeIssuedParams != null) {//如果没有选择年级和学科  保持初始的值(不能设置成空)
                        Logger.e("mPracticeIssuedParams.getCateId()=" + mPracticeIssuedParams.getCateId());
                        mPracticeIssuedParams.setCateId(mPracticeIssuedParams.getCateId());
                        mPracticeIssuedParams.setBlockType(mPracticeIssuedParams.getBlockType());
                    } else {
                        Logger.e("sharingThemeParams.getSubjectsId()=" + sharingThemeParams1.getSubjectsId());
                        Logger.e("sharingThemeParams.getTypeId()=" + sharingThemeParams1.getTypeId());
                        // When a subject was chosen, the subject (a sharing category card) id
                        // becomes blockType and the type (laborTechnology) id cateId, as the lists
                        // and case 3002 read them.
                        mPracticeIssuedParams.setCateId(sharingThemeParams1.getTypeId());
                        mPracticeIssuedParams.setBlockType(sharingThemeParams1.getSubjectsId());
                    }
                    mPracticeIssuedParams.setGradeId(sharingThemeParams1.getGradeId());

                    break;
                case 3002:
                    //绑定学科 年级  二级目录
                    SharingThemeParams sharingThemeParams2 = (SharingThemeParams) data.getSerializableExtra("SharingThemeParams");

                    Logger.e("sharingThemeParams.setCateId()=" + sharingThemeParams2.getTypeId());

                    Logger.e("sharingThemeParams.setBlockType()=" + mPracticeIssuedParams.getBlockType());

                    Logger.e("sharingThemeParams.getGradeId()=" + sharingThemeParams2.getGradeId());

                    mPracticeIssuedParams.setGradeId(sharingThemeParams2.getGradeId());
                    // For the in-school variant, cateId and gradeId come from the result, while
                    // blockType keeps its existing value from the intent.
                    mPracticeIssuedParams.setCateId(sharingThemeParams2.getTypeId());
                    mPracticeIssuedParams.setBlockType(mPracticeIssuedParams.getBlockType());

                    break;
                case 188:
                    // The picker result replaces the whole list, so removals made inside the
                    // picker take effect here. The adapter gets the new list reference, because it
                    // still holds the old one.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    listSize = selectList.size();
                    Logger.e("selectList=" + selectList.size());
                    if (selectList != null && selectList.size() > 0) {
                        StringBuilder sb = new StringBuilder();
                        for (LocalMedia media : selectList) {
                            path = media.getPath();
                            Logger.e("path=" + media.getPath());

                        }
                    }
                    // Runs after listSize is updated so the grid or the chooser row reflects the
                    // new count; for example, 3 picks show the grid and hide the chooser.
                    bottomShowOrGone();
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void onItemClick(int position, View v) {
        // The tapped item is previewed according to its picture type: 1 opens the image gallery
        // preview at that position, and 2 plays the video from its path.
        if (selectList.size() > 0) {
            LocalMedia media = selectList.get(position);
            int mimeType = PictureMimeType.pictureToVideo(media.getPictureType());
            switch (mimeType) {
                case 1:
                    // 预览图片
                    PictureSelector.create(PracticeIssuedActivity.this).externalPicturePreview(position, selectList);
                    break;
                case 2:
                    // 预览视频
                    PictureSelector.create(PracticeIssuedActivity.this).externalPictureVideo(media.getPath());
                    break;
            }
        }
    }

    /**
     * Keeps exactly one of the media grid bar and the picture/video chooser row visible, based on
     * listSize.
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
     * Request code passed to EasyPermissions when the storage and camera permissions are
     * requested.
     */
    private static final int LOCATION_CONTACTS_REQUESTCODE = 102;//权限请求码

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // The grid's add tile reopens the picker with the media type and mode fixed by the
            // first choice, so images and video are not mixed in one selection.
            pictureSelectorPictureOrVideo(type, select_model);
        }
    };

    @Override
    public void onClick(View view) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 清空图片缓存，包括裁剪、压缩后的图片
        PictureFileUtils.deleteCacheDirFile(this);

    }

    @Override
    public void loadData() {

    }

    /**
     * 重写监听返回键
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press event (repeat count 0) opens the exit confirmation and is
        // consumed. Held-key repeats and other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showExitDialog();
            return true;//不执行父类点击事件
        }
        return super.onKeyDown(keyCode, event);//继续执行父类其他点击事件

    }

    //显示退出对话框
    private void showExitDialog() {
        NiceDialogUtils niceDialogUtils = NiceDialogUtils.newInstance(NiceDialogUtils.TYPE2);
        niceDialogUtils.show(this.getSupportFragmentManager());//调用show方法显示dialog
        niceDialogUtils.setMtvOk(new NiceDialogUtils.tvOk() {
            @Override
            public void onTvOk(BaseNiceDialog niceDialog) {
                // The activity closes only when the dialog's OK is pressed. Any other way of
                // dismissing the dialog leaves the draft in place.
                finish();
            }
        });
    }


    @Override
    public PracticeIssuedParams getParams_2() {
        // Copies the current trimmed field text into the shared params just before release reads
        // it. The participant count is passed on as a possibly empty string.
        mPracticeIssuedParams.setSubject(getReleaseTitle());//设置活动主题
        mPracticeIssuedParams.setSummary(getReleaseContent());
        mPracticeIssuedParams.setParticipantsQty(getReleaseJoinNum());
        return mPracticeIssuedParams;
    }

    //活动名称
    private String getReleaseTitle() {
        return edPracticeName.getText().toString().trim();
    }

    //活动内容
    private String getReleaseContent() {
        return edPracticeContent.getText().toString().trim();
    }

    //参与人数
    private String getReleaseJoinNum() {
        return edParticipation.getText().toString().trim();
    }

    @Override
    public void setPresenter(PracticeIssuedContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showReleaseSuccess(int code, Object data) {
        // Hops to the UI thread so the presenter can report from any thread. It closes the dialog
        // and finishes with RESULT_OK so the caller can refresh.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadDialog.dismiss(mContext);
                ToastUtil.showShort(mContext, "发表成功");
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public void showUploadPictureSuccess(int code, Object data) {
        // Stores the uploaded image URL string, then publishes. The params must already hold the
        // title and content, which getParams_2 supplies at release time.
        mPracticeIssuedParams.setImageUrls((String) data);
        mPresenter.release();
    }

    @Override
    public void showUploadVideoSuccess(int code, Object data, String imageUrls) {
        // A video post carries both the uploaded video URL and the image URLs the presenter passes
        // alongside it, then publishes.
        mPracticeIssuedParams.setVideoUrl((String) data);//视频地址
        mPracticeIssuedParams.setImageUrls(imageUrls);
        mPresenter.release();
    }

    @Override
    public void showError(int code, final String error) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadDialog.dismiss(mContext);
                ToastUtil.showShort(mContext, error);
            }
        });
    }

    @Override
    public String getQiNiuToken() {
        return mQiNiuToken;
    }

    @Override
    public List<String> getLocalPicturePathList() {
        List<String> paths = new ArrayList<>();
        // Reads from the adapter's list rather than selectList, so it reflects the grid's current
        // order after drag reordering. The compressed file is preferred; for example, with 3
        // images of which 2 were compressed, it returns 2 compressed paths and 1 original path.
        for (LocalMedia media : adapter.getList()
        ) {
            // While type is the video type, nothing is added and an empty list is returned.
            if (type == PictureMimeType.ofImage()) {
                String path = media.getPath();
                if (media.isCompressed()) {
                    path = media.getCompressPath();
                }
                paths.add(path);
            }
        }
        Log.d("pks", "getLocalPicturePathList=" + paths);
        return paths;
    }

    @Override
    public void showUpLoadSuccess(int code, Object data) {
        // Stores the result's toString() as the image URLs and then publishes. The dialog stays up
        // until the release callback arrives.
        mPracticeIssuedParams.setImageUrls(data.toString());
        mPresenter.release();
    }

    @Override
    public void showUpLoadFail(int code, final String error) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadDialog.dismiss(mContext);

                ToastUtil.showShort(mContext, error);
            }
        });

    }

    /**
     * Lets the upload presenter replace the instance created in initViews.
     */
    public void setPresenter(UpLoadPictureContract.Presenter presenter) {
        this.mUpLoadPicturePresenter = presenter;
    }

    /**
     * 获取七牛token
     */
    private void getQiNiuTokenNN() {
        // Video publishing is a chain: fetch the token, store it, then start
        // mPresenter.uploadVideo(), which can read the token via getQiNiuToken. The error path
        // only dismisses the dialog and shows the message, leaving the form intact.
        new GetQiNiuTokenImpl().getQiNiuToken(new DataListener() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onSuccess(int code, Object data) {
                mQiNiuToken = (String) data;
                mPresenter.uploadVideo();
            }

            @Override
            public void onError(int code, final String error) {
                //  隐藏对话框
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadDialog.dismiss(mContext);

                        ToastUtil.showShort(mContext, error);
                    }
                });
            }
        });
    }

    /**
     * 请求运行时权限
     */
    private void requestPermissions() {
        // With storage write permission missing, all three permissions (write, read, camera) are
        // requested through EasyPermissions, but the gallery is not opened in this call. With it
        // granted, the gallery opens and the grid is initialized, so the user must tap again after
        // granting.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};//申请内存权限,读权限,拍照权限
            if (!EasyPermissions.hasPermissions(this, perms)) {//检查是否已经授权
                EasyPermissions.requestPermissions(this, "需授权",
                        LOCATION_CONTACTS_REQUESTCODE, perms);//申请权限跳转
            }
        } else {
            //本地相册
            pictureSelectorPictureOrVideo(type, select_model);
            // The grid bar is shown at once, before any pick returns. bottomShowOrGone inside
            // initPictureSelecor then sets it from listSize.
            llBottom.setVisibility(View.VISIBLE);
            initPictureSelecor();
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //把请求结果转发给 EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }
}
