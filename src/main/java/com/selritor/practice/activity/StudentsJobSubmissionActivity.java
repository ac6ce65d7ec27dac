/*
 * Screen where a student writes and submits an answer to a practice task, optionally with up to
 * nine gallery images. initViews reads the task type and task bean from the launching Intent,
 * starts a countdown only for the pending type, then starts two requests behind the shared
 * LoadDialog: task details and the student's profile. On commit with images, the upload presenter
 * reads local paths through getLocalPicturePathList and reports a result string to
 * showUpLoadSuccess, which stores it in photo and calls sendRequest; without images sendRequest
 * posts directly. selectList, imgUrls and listSize are kept in step by the picker result and by
 * the adapter's delete callback.
 */
package com.selritor.practice.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.contract.PersonInformationContract;
import com.selritor.mvp.contract.UpLoadPictureContract;
import com.selritor.mvp.model.JobSubmissionDetailsModel;
import com.selritor.mvp.model.JobSubmissionModelo;
import com.selritor.mvp.model.PersonInformationModel;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.presenter.PersonInformationPresenter;
import com.selritor.mvp.presenter.UpLoadPicturePresenter;
import com.selritor.utils.CommonUtils;
import com.selritor.utils.LiuHaibingPhone;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.Logger;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;
import com.selritor.utils.ScrollSliding;
import com.selritor.utils.ToastUtil;
import com.selritor.utils.countdown.CountdownTime;
import com.selritor.utils.countdown.CountdownView;
import com.selritor.utils.nicedialog.BaseNiceDialog;
import com.selritor.utils.nicedialog.NiceDialogUtils;
import com.selritor.utils.view.FullyGridLayoutManager;
import com.selritor.utils.view.GridImageAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the grid's item-click listener, the upload presenter's view and the profile
 * presenter's view at once.
 */
public class StudentsJobSubmissionActivity extends BaseActivity implements GridImageAdapter.OnItemClickListener, UpLoadPictureContract.View, PersonInformationContract.View {

    /**
     * Compared with the "type" Intent extra; only this value gives the countdown row and the
     * countdown title background.
     */
    public static String TYPE_PENDING = "待完成";//待完成
    public static String TYPE_TOFILLDO = "待补做";//待补做

    @BindView(R.id.ll_back_two)
    LinearLayout llBackTwo;
    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_job_requirements)
    TextView tvJobRequirements;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.img_pictures)
    ImageView imgPictures;
    @BindView(R.id.img_labor)
    ImageView imgLabor;
    @BindView(R.id.img_information)
    ImageView imgInformation;
    @BindView(R.id.img_select_picture)
    ImageView imgSelectPicture;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ll_select_picture)
    LinearLayout llSelectPicture;
    @BindView(R.id.mRecyclerView_practice)
    RecyclerView mRecyclerViewPractice;
    @BindView(R.id.ll_recyclerView)
    LinearLayout llRecyclerView;
    @BindView(R.id.ll_select_bottom)
    LinearLayout llSelectBottom;
    @BindView(R.id.ll_labor)
    LinearLayout llLabor;
    @BindView(R.id.ll_information)
    LinearLayout llInformation;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;

    /**
     * type comes from the Intent; id and cateName come from the task bean. id is sent as "key"
     * when fetching details and as "taskId" when submitting.
     */
    private String type, id, cateName;
    private JobSubmissionModelo.QuestionTaskViewsBean model;
    private PersonInformationContract.Presenter mPersonPresenter;
    private PersonInformationModel personModel;

    /**
     * Toggle for the bottom picker panel: true means the panel is hidden and the next img_pictures
     * tap opens it.
     */
    private boolean isShowUpLoad = true;
    private UpLoadPictureContract.Presenter mPresenter;
    private GridImageAdapter adapter;

    /**
     * Current picked media; replaced as a whole by each picker result and passed back to the
     * picker as preselection, so reopening the gallery shows the current choice.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Compressed file paths of selectList, handed to the upload presenter; null until the first
     * non-empty picker result or the first delete callback.
     */
    private List<String> imgUrls = null;
    /**
     * Last known image count; 0 shows the add-picture area instead of the grid.
     */
    private int listSize = 0;

    private CountdownView tvTime;

    /**
     * Captured on commit so that sendRequest, which may run later after the upload, posts the text
     * as it was when commit was tapped.
     */
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned to a static field of CountdownView before the layout is inflated.
        CountdownView.COLOR = 0xff65b7ee;
        setContentView(R.layout.activity_students_job_submission);
        ButterKnife.bind(this);

    }

    @Override
    public void initViews() {
        setVisibilityTitle(false);
        type = getIntent().getStringExtra("type");
        // The launcher must supply a "model" extra; getId and getCateName are called on it without
        // a null check, and "type" is likewise compared without one.
        model = (JobSubmissionModelo.QuestionTaskViewsBean) getIntent().getSerializableExtra("model");
        id = model.getId();
        cateName = model.getCateName();
        tvTime = rootView.findViewById(R.id.tv_time);
        if (type.equals(TYPE_PENDING)) {
            llTitle.setBackgroundResource(R.mipmap.status_bar_laodongjishu);
            llTime.setVisibility(View.VISIBLE);
            // Countdown starts from the task's remaining time and is keyed by the task id.
            tvTime.setCountdownTime(model.getSurplusTime(), model.getId() + "");// 倒计时开启
            // Assigned to a static field, so it replaces any listener set earlier on
            // CountdownTime.
            CountdownTime.onTimeCountdownOverListener = new CountdownTime.OnTimeCountdownOverListener() {
                @Override
                public void onTimeCountdownOver() {
                    Logger.e("倒计时结束回调");
                }
            };
        } else {
            llTitle.setBackgroundResource(R.mipmap.status_bar);
            llTime.setVisibility(View.GONE);
        }

        // Marks one of the two category indicators as selected; any other cateName leaves both
        // backgrounds as laid out.
        if (cateName.equals("劳动技术")) {
            imgLabor.setBackgroundResource(R.mipmap.xuanzhonglanse);
            imgInformation.setBackgroundResource(R.mipmap.weixuanzhong);
        } else if (cateName.equals("信息技术")) {
            imgLabor.setBackgroundResource(R.mipmap.weixuanzhong);
            imgInformation.setBackgroundResource(R.mipmap.xuanzhonglanse);
        }

        tvTitle.setText(CommonUtils.ifNullReplace(model.getContent()));

        LiuHaibingPhone.setTitleHeightBaseActivity(mContext, llTitle, this);//设置沉浸式status_bar背景色

        ScrollSliding.initScrollLinearLayout(this, scrollView);

        // The detail request and the profile request below both fill name, school and grade, so
        // whichever response arrives last decides what is shown.
        requestDataDetails();

        mPresenter = new UpLoadPicturePresenter(this);

        mPersonPresenter = new PersonInformationPresenter(this);

        LoadDialog.show(mContext);
        mPersonPresenter.information();//获取个人信息
    }

    private void requestDataDetails() {
        LoadDialog.show(mContext);
        // Callbacks are posted to the UI thread with runOnUiThread before any view is touched.
        MyHttpUtil.getInstance().url(Url.questionTasksget).add("key", id).doGet(new MyHttpUtil.AfterCallback() {
            @Override
            public void onSuccess(final NormalModel normalModel) {
                runOnUiThread(new Runnable() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void run() {
                        LoadDialog.dismiss(mContext);
                        final JobSubmissionDetailsModel model = MyJsonUtils.JsonO(normalModel.getData(), JobSubmissionDetailsModel.class);
                        tvJobRequirements.setText("作业要求：" + CommonUtils.ifNullReplace(model.getQuestionTaskView().getDemand()));
                        // Student fields are filled only when an answer view exists. Grade text
                        // joins the grade name and class name with no separator.
                        if (model.getQuestionTaskView().getQuestionTaskAnswerView() != null) {
                            tvStudentName.setText(CommonUtils.ifNullReplace(model.getQuestionTaskView().getQuestionTaskAnswerView().getNickName()));
                            tvSchool.setText(CommonUtils.ifNullReplace(model.getQuestionTaskView().getQuestionTaskAnswerView().getSchoolName()));
                            tvGrade.setText(CommonUtils.ifNullReplace(model.getQuestionTaskView().getGradeName()) + CommonUtils.ifNullReplace(model.getQuestionTaskView().getQuestionTaskAnswerView().getClassName()));

                        }

                    }
                });
            }

            @Override
            public void onErrorHint(final SpecialModel specialModel) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadDialog.dismiss(mContext);

                    }
                });
            }
        });
    }


    @OnClick({R.id.ll_back_two, R.id.ll_commit, R.id.img_pictures, R.id.img_select_picture, R.id.ll_labor, R.id.ll_information})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opening the panel shows the add-picture area only when no image is selected yet
            // (listSize 0); a second tap hides the whole panel.
            case R.id.img_pictures:

                if (isShowUpLoad) {
                    isShowUpLoad = false;
                    llSelectBottom.setVisibility(View.VISIBLE);
                    if (listSize == 0) {
                        llSelectPicture.setVisibility(View.VISIBLE);
                    } else {
                        llSelectPicture.setVisibility(View.GONE);
                    }
                } else {
                    isShowUpLoad = true;
                    llSelectBottom.setVisibility(View.GONE);
                }
                break;
            // Opens the picker, then builds the grid and its adapter; the adapter that
            // onActivityResult updates is first created here.
            case R.id.img_select_picture:
                pictureSelectorPicture();
                initPictureSelecor();
                break;
            // Empty text is rejected with a toast. With images the upload runs first and
            // submission continues in showUpLoadSuccess; without images the answer is posted at
            // once.
            case R.id.ll_commit:
                content = edContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showShort(mContext, "作业内容不能为空");
                    return;
                }
                Logger.e("size=" + selectList.size());
                // Decides on selectList rather than listSize.
                if (selectList.size() != 0) {
                    LoadDialog.show(mContext);
                    mPresenter.upProfile();//上传图片
                } else {
                    sendRequest();
                }
                break;
            case R.id.ll_back_two:

                // Leaving needs confirmation: finish runs only from the dialog's OK callback.
                final NiceDialogUtils utils = NiceDialogUtils.newInstance(NiceDialogUtils.TYPE2);
                utils.show(getSupportFragmentManager());

                utils.setMtvOk(new NiceDialogUtils.tvOk() {
                    @Override
                    public void onTvOk(BaseNiceDialog dialog) {
                        finish();
                    }
                });

                break;

            default:
                break;
        }
    }

    /**
     * Result string from the image upload, sent as "imageUrls". It stays empty when no images are
     * uploaded and is reset after a successful submit.
     */
    private String photo = "";//提交图片

    /**
     * 提交作业
     */
    private void sendRequest() {
        // On success the server message is shown and the screen closes; on failure the message is
        // shown and the screen stays open with the text and images intact.
        MyHttpUtil.getInstance().url(Url.questionTaskAnswersadd).add("taskId", id).add("content", content).add("imageUrls", photo).doPost(new MyHttpUtil.AfterCallback() {
            @Override
            public void onSuccess(final NormalModel normalModel) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadDialog.dismiss(mContext);
                        photo = "";
                        ToastUtil.showShort(mContext, normalModel.getMessage());
                        finish();
                    }
                });
            }

            @Override
            public void onErrorHint(final SpecialModel specialModel) {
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
     * 上传图片控件
     */
    private void initPictureSelecor() {
        // Four-column grid; the adapter's limit of nine matches the picker's maxSelectNum.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4,
                GridLayoutManager.VERTICAL, false);
        mRecyclerViewPractice.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(9);
        mRecyclerViewPractice.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // p1 is treated as the remaining image count. imgUrls is rebuilt from selectList as it
        // stands when the callback runs, and a count of 0 swaps the grid back for the add-picture
        // area.
        adapter.setmOnDeletClickListener(new GridImageAdapter.OnDeletClickListener() {
            @Override
            public void onDeletClick(int p1) {
                listSize = p1;
                imgUrls = new ArrayList<>();
                for (LocalMedia media : selectList) {
                    imgUrls.add(media.getCompressPath());
                }
                if (p1 == 0) {
                    llRecyclerView.setVisibility(View.GONE);
                    llSelectPicture.setVisibility(View.VISIBLE);
                }
            }
        });

        bottomShowOrGone();
        // Runs on every img_select_picture tap: with storage permission granted the picture cache
        // directory is cleared, otherwise a permission toast is shown. Other stream events are
        // ignored.
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(StudentsJobSubmissionActivity.this);
                        } else {
                            Toast.makeText(StudentsJobSubmissionActivity.this, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }


    /**
     * The grid's add tile reopens the same picker configuration.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            //打开选择
            pictureSelectorPicture();
        }
    };

    //PictureSelector选取图片
    private void pictureSelectorPicture() {

        // Images only, cropped and compressed, 1 to 9 in multiple mode, preselected from
        // selectList. Request code 188 is the one onActivityResult matches.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .minSelectNum(1)// 最小选择数量
                .enableCrop(true)//是否裁剪
                .compress(true)// 是否压缩
                .maxSelectNum(9)// 最大图片选择数量
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .setOutputCameraPath(mContext.getCacheDir() + "/picture_cache")// 自定义拍照保存路径,可不填
                .previewImage(true)// 是否可预览图片
                .selectionMedia(selectList)// 是否传入已选图片
                .forResult(188);//结果回调onActivityResult
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so cancelling the picker leaves the selection, paths and grid
        // unchanged.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 188:
                        // Example: picking three images sets listSize to 3, fills imgUrls with
                        // three compressed paths and makes the grid visible.
                        selectList = PictureSelector.obtainMultipleResult(data);
                        listSize = selectList.size();
                        Logger.e("selectList=" + selectList.size());
                        // imgUrls is rebuilt only when the result is non-empty.
                        if (selectList != null && selectList.size() > 0) {
                            imgUrls = new ArrayList<>();
                            imgUrls.clear();//清空上次从相册获取的地址

                            for (LocalMedia media : selectList) {
                                imgUrls.add(media.getCompressPath());
                            }
                        }
                        //图片list显示，如果图片为空，底部布局显示添加图片，隐藏图片list
                        bottomShowOrGone();
                        adapter.setList(selectList);
                        adapter.notifyDataSetChanged();
                        break;
                }
                break;
        }
    }

    private String pickFilepath = null;

    /**
     * 压缩文件并转成byte[]
     */
    private byte[] getFileBuffer(String filePath) {
        // Decodes the file, re-encodes it as JPEG at quality 30 and returns the bytes; an
        // IOException yields the empty array.
        byte[] buffer = {};
        try {
            Bitmap bm = BitmapFactory.decodeFile(filePath);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.JPEG, 30, bos);
            bos.close();
            buffer = bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }

    /**
     * 图片list显示，如果图片为空，底部布局显示添加图片，隐藏图片list
     */
    private void bottomShowOrGone() {
        // listSize 0 shows the add-picture area and hides the grid; any other count does the
        // reverse.
        if (listSize == 0) {
            llRecyclerView.setVisibility(View.GONE);
            llSelectPicture.setVisibility(View.VISIBLE);
        } else {
            llRecyclerView.setVisibility(View.VISIBLE);
            llSelectPicture.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(int position, View v) {
        // Previews only items whose pictureToVideo code is 1, the code PictureSelector uses for
        // images; the preview pages through the whole selectList starting at the tapped position.
        if (selectList.size() > 0) {
            if (PictureMimeType.pictureToVideo(selectList
                    .get(position).getPictureType()) == 1) {
                //预览图片
                PictureSelector.create(this).externalPicturePreview(position, selectList);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears PictureSelector's cache directory, which removes the cropped and compressed files
        // once the screen is gone.
        PictureFileUtils.deleteCacheDirFile(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press (repeat count 0) shows the same leave confirmation as the back
        // button and consumes the event; repeats and other keys go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            final NiceDialogUtils utils = NiceDialogUtils.newInstance(NiceDialogUtils.TYPE2);
            utils.show(getSupportFragmentManager());

            utils.setMtvOk(new NiceDialogUtils.tvOk() {
                @Override
                public void onTvOk(BaseNiceDialog dialog) {
                    finish();
                }
            });
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Read by the upload presenter after commit; holds the compressed paths of the current
     * selection.
     */
    @Override
    public List<String> getLocalPicturePathList() {
        return imgUrls;
    }

    @Override
    public void showUpLoadSuccess(final int code, final Object data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                photo = (String) data;
                sendRequest();
            }
        });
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

    @Override
    public void setPresenter(PersonInformationContract.Presenter presenter) {
        // Replaces the presenter created in initViews.
        mPersonPresenter = presenter;
    }

    @Override
    public void showResult(int code, final Object data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadDialog.dismiss(mContext);
                personModel = (PersonInformationModel) data;
                tvStudentName.setText(CommonUtils.ifNullReplace(personModel.getPartyView().getNickName()));
                tvGrade.setText(CommonUtils.ifNullReplace(personModel.getPartyView().getBlongClass()));
                tvSchool.setText(CommonUtils.ifNullReplace(personModel.getPartyView().getBelongSchool()));
            }
        });
    }

    @Override
    public void showError(int code, final Object data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadDialog.dismiss(mContext);
                ToastUtil.showShort(mContext, String.valueOf(data));
            }
        });
    }

    @Override
    public void loadData() {

    }

}
