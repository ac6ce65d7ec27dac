/*
 * Collects a student's name, gender and an optional avatar, then submits them and joins the user
 * to a class before opening the main screen. For the avatar, a tap checks storage permission and
 * opens a single-image cropping picker. The cropped file is re-encoded as JPEG, uploaded as
 * Base64, and the returned URL is kept in ImageUrl. Submission first checks the name and gender,
 * then runs three requests in a chain: profile update, class join and user-info fetch. Each
 * request is started on the UI thread from the previous success callback, and one loading dialog
 * spans the whole chain. The last step saves class and nickname to preferences, marks the user as
 * logged in and opens MainActivity.
 */
package com.selritor.study.grade.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.always.library.Utils.LogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.selritor.MainActivity;
import com.selritor.R;
import com.selritor.base.MyBaseActivity;
import com.selritor.entity.NormalModel;
import com.selritor.entity.NormalModelAll;
import com.selritor.entity.SpecialModel;
import com.selritor.entity.SpecialModelAll;
import com.selritor.entity.getUserInfoById_bean;
import com.selritor.entity.perfectiUserInformation_beawn;
import com.selritor.mvp.model.RegisterModel;
import com.selritor.mvp.net.Url;
import com.selritor.utils.ApplicationUtil;
import com.selritor.utils.GlideImageLoader;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.Logger;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyHttpUtilAll;
import com.selritor.utils.MyJsonUtils;
import com.selritor.utils.SPUtils;
import com.selritor.utils.ToastUtil;
import com.selritor.utils.nicedialog.BaseNiceDialog;
import com.selritor.utils.nicedialog.NiceDialog;
import com.selritor.utils.nicedialog.ViewConvertListener;
import com.selritor.utils.nicedialog.ViewHolder;
import com.selritor.utils.view.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import pub.devrel.easypermissions.EasyPermissions;

public class PerfectActivity extends MyBaseActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * 调相册权限
     */
    private final static int LOCATION_CONTACTS_REQUESTCODE = 102;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.ll_head_portrait)
    LinearLayout ll_head_portrait;
    @BindView(R.id.ll_students_name)
    LinearLayout ll_students_name;
    @BindView(R.id.ll_gender)
    LinearLayout ll_gender;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.et_students_name)
    EditText et_students_name;
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.mCircleImageView)
    CircleImageView mCircleImageView;
    @BindView(R.id.tv_jiaru)
    TextView tv_jiaru;
    /**
     * Only the gender dialog writes to this model, through setSex; the profile request reads
     * gender from tv_gender instead.
     */
    private RegisterModel mRegisterModel;
    /**
     * URL returned by the image upload. It stays "" if no avatar was uploaded and is sent
     * unchanged in the profile request.
     */
    private String ImageUrl = "";
    /**
     * Path of the cropped image from the picker; getFileBuffer decodes it and getSuffix checks it.
     */
    private String filePath;
    private String qntoken;

    @Override
    protected void initData() {
        tv_title_name.setText("完善资料");
        // The cast yields null if the intent carries no extra under "mRegisterModel".
        mRegisterModel = (RegisterModel) getIntent().getSerializableExtra("mRegisterModel");
        rl_finish.setOnClickListener(this);
        ll_gender.setOnClickListener(this);
        ll_head_portrait.setOnClickListener(this);
        tv_jiaru.setOnClickListener(this);
    }

    @Override
    protected void setData() {
        // Replaces the model with an empty RegisterModel. The gender dialog calls setSex on
        // whatever instance is current, so a non-null model must be in place before the dialog
        // opens.
        mRegisterModel = new RegisterModel();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.ll_head_portrait:
                requestPermissions();
                break;
            case R.id.ll_gender:
                dialog();
                break;
            case R.id.tv_jiaru:
                // TextUtils.isEmpty only checks for null or zero length, so a name made only of
                // spaces passes.
                if (TextUtils.isEmpty(et_students_name.getText().toString())) {
                    Toast.makeText(this, "请输入学生姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The gender label stays empty until a choice is made in the gender dialog, so
                // this blocks submission until then.
                if (TextUtils.isEmpty(tv_gender.getText().toString())) {
                    Toast.makeText(this, "请选择性别", Toast.LENGTH_SHORT).show();
                    return;
                }
                Http_perfectiUserInformation();
                break;
        }
    }

    private void Http_perfectiUserInformation() {
        // userType is fixed at "0" and the id comes from ApplicationUtil.id; the name is taken
        // from the field as typed.
        perfectiUserInformation_beawn mperfectiUserInformation_beawn = new perfectiUserInformation_beawn();
        mperfectiUserInformation_beawn.setId(ApplicationUtil.id);
        mperfectiUserInformation_beawn.setImageUrl(ImageUrl);
        mperfectiUserInformation_beawn.setNickName(et_students_name.getText().toString());
        mperfectiUserInformation_beawn.setUserType("0");
        // Only the exact label "男" maps to "1"; any other text, such as "女", maps to "2".
        if (tv_gender.getText().toString().equals("男")) {
            mperfectiUserInformation_beawn.setUserSex("1");
        } else {
            mperfectiUserInformation_beawn.setUserSex("2");
        }

        String jsonString = JSON.toJSONString(mperfectiUserInformation_beawn);
        // Shown once for the whole chain; it is dismissed only by an error handler, a non-zero
        // class-join status, or the final user-info step.
        LoadDialog.show(this);
        MyHttpUtil.getInstance().url(Url.perfectiUserInformation)
                .postJson(jsonString, new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        LogUtils.e("ggg", "完善资料=======" + normalModel.getData());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Http_addClass();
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
     * Joins a fixed class code using the phone saved in preferences; if no phone is stored, "0" is
     * sent.
     */
    private void Http_addClass() {
        String phone = (String) SPUtils.get(this, "phone", "0");
        MyHttpUtil.getInstance().url(Url.addClassV3)
                .add("classCode", "YRHZBR")
                .add("phoneNum", phone)
                .doPostNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        LogUtils.e("ggg", "输入班级码加入班级=======" + normalModel.getData());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Status 0 continues to the user-info fetch; any other status
                                // dismisses the dialog and shows the server's message, ending the
                                // chain.
                                if (normalModel.getStatus() == 0) {
                                    Http_getUserInfoById();
                                } else {
                                    LoadDialog.dismiss(mContext);
                                    Toast.makeText(PerfectActivity.this, normalModel.getMessage(), Toast.LENGTH_SHORT).show();
                                }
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

    private void Http_getUserInfoById() {
        MyHttpUtil.getInstance().url(Url.getUserInfoById)
                .add("userId", ApplicationUtil.id)
                .doPostNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel response) {
                        LogUtils.e("ggg", "用户信息=======" + response.getData());
                        // The response data is parsed into the bean before posting to the UI
                        // thread; the bean is then read inside the Runnable.
                        getUserInfoById_bean model = MyJsonUtils.JsonO(response.getData(), getUserInfoById_bean.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);

                                // A null class is stored as "", so later reads of "blongClass" get
                                // a string; a non-null value is trimmed first.
                                if (model.getTheClass() != null) {
                                    SPUtils.put(mContext, "blongClass", model.getTheClass().trim());
                                } else {
                                    SPUtils.put(mContext, "blongClass", "");
                                }
                                String nickName = model.getNickName();
                                SPUtils.put(mContext, "nickName", nickName);

                                // The login flag is set before MainActivity starts. finish()
                                // removes this screen, so Back does not return to the form.
                                SPUtils.put(mContext, "is_login", "1");
                                startActivity(new Intent(PerfectActivity.this, MainActivity.class));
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

    private void selectPicture() {
        // Opens the gallery for one image with free-style cropping under a circular dim layer.
        // Camera shots go to a picture_cache folder in the cache dir, and the result arrives in
        // onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(PerfectActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .setOutputCameraPath(mContext.getCacheDir() + "/picture_cache")
                .previewImage(true)
                .hideBottomControls(true)
                .enableCrop(true)    // 是否裁剪
                .freeStyleCropEnabled(true)  // 裁剪框是否可拖拽
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .scaleEnabled(true)
                .rotateEnabled(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.e("resultCode=" + resultCode);
        // Cancelled or failed picks are ignored, so filePath and the avatar keep their previous
        // values.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList = null;
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        // Uses the cropped output path, not the original; an empty path skips the
                        // upload.
                        filePath = selectList.get(0).getCutPath();
                        if (!TextUtils.isEmpty(filePath)) {
                            // The 2 * 1024 * 1024 = 2,097,152 byte limit applies to the image
                            // re-encoded as JPEG at quality 30, not to the file on disk.
                            if (getFileBuffer().length > 1024 * 1024 * 2) {
                                ToastUtil.showShort(mContext, "所选图片不能大于2M");
                            } else {
                                LoadDialog.show(mContext);
                                // The dialog shown here is dismissed in either upload callback.
                                upLoadImages(getPhotoBase64(), getSuffix());
                            }
                        }

                    }
                    break;


                default:
                    break;
            }


        }
    }

    /**
     * Decodes filePath into a Bitmap and compresses it in memory as JPEG at quality 30. If an
     * IOException occurs, the empty starting array is returned.
     */
    private byte[] getFileBuffer() {
        byte[] buffer = new byte[]{};
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 30, bos);
            // Closing a ByteArrayOutputStream does not discard its contents, so toByteArray still
            // returns the written bytes.
            bos.close();
            buffer = bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }

    private void dialog() {
        // Bottom sheet with male, female and cancel options. Male and female update both the model
        // and the label; cancel, or a tap outside, only closes it.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_gender_layout)     //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {             //进行相关View操作的回调
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.setOnClickListener(R.id.tv_male, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                mRegisterModel.setSex("男");
                                tv_gender.setText("男");
                            }
                        });
                        holder.setOnClickListener(R.id.tv_female, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                mRegisterModel.setSex("女");
                                tv_gender.setText("女");
                            }
                        });
                        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.3f)     //调节灰色背景透明度[0-1]
                .setShowBottom(true)     //是否在底部显示dialog
                .setOutCancel(true)     //点击dialog外是否可取消
                .show(getSupportFragmentManager());
    }

    /**
     * Posts the Base64 image and its suffix. On success, the URL is stored, then loaded into the
     * round avatar view on the UI thread. On error, the dialog is dismissed with no message and
     * ImageUrl keeps its old value.
     */
    public void upLoadImages(String photoBase64, String suffix) {
        MyHttpUtilAll.getInstance().url(Url.upLoadImagesUrl).add("image", photoBase64).add("suffix", suffix).doPost(new MyHttpUtilAll.AfterCallback() {
            @Override
            public void onSuccess(NormalModelAll normalModelAll) {
                ImageUrl = normalModelAll.getImageUrl();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadDialog.dismiss(PerfectActivity.this);
                        GlideImageLoader.loadImage(mContext, ImageUrl, mCircleImageView);
                        LogUtils.e("ggg", "ImageUrl=========" + ImageUrl);
                    }
                });
            }

            @Override
            public void onErrorHint(SpecialModelAll specialModelAll) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadDialog.dismiss(PerfectActivity.this);
                    }
                });
            }
        });
    }

    public String getPhotoBase64() {
        // NO_WRAP yields one line with no line breaks; offset 0 and the full length encode the
        // whole buffer.
        return android.util.Base64.encodeToString(getFileBuffer(), 0, getFileBuffer().length, android.util.Base64.NO_WRAP);
    }

    public String getSuffix() {
        // Returns "jpg" whenever a path is set, because getFileBuffer always produces JPEG
        // whatever the picked format; with no path it returns null.
        if (!TextUtils.isEmpty(filePath)) {
            return "jpg";
        }
        return null;
    }

    /**
     * Only the write-storage permission decides whether the picker opens at once. Otherwise all
     * three permissions are requested together under LOCATION_CONTACTS_REQUESTCODE.
     * onPermissionsGranted is empty, so after granting, the picker opens on the next tap.
     */
    private void requestPermissions() {
        //有权限
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            selectPicture();
        } else {
            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
            if (!EasyPermissions.hasPermissions(this, perms)) {
                EasyPermissions.requestPermissions(PerfectActivity.this,
                        "需授权",
                        LOCATION_CONTACTS_REQUESTCODE, perms);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Hands the result to EasyPermissions, which reports back through onPermissionsGranted or
        // onPermissionsDenied of this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, PerfectActivity.this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_perfect;
    }
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull @NotNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull @NotNull List<String> perms) {

    }
}
