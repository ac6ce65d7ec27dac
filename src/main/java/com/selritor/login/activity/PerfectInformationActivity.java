/*
 * Drives one screen in two modes picked by the "type" extra: completing a new account's profile
 * before registration, or showing and editing an existing user's basic information. Each edit
 * (names, school, grade, class, address, gender, avatar) lands in the shared RegisterModel. In the
 * edit-profile mode, each change is also sent at once: textType and values are set, the presenter
 * is called, and it reads them back through this view's getters. In registration mode nothing is
 * sent until the confirm button checks the fields and registerData posts the whole model. The
 * screen also lists the user's joined classes so one can be selected and quit.
 */
package com.selritor.login.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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

import cn.jpush.android.api.JPushInterface;
import cn.qqtheme.framework.picker.OptionPicker;

import com.always.library.Utils.LogUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.selritor.R;
import com.selritor.base.ActivityManagerUtil;
import com.selritor.base.BaseActivity;
import com.selritor.dialog.CentenDialog;
import com.selritor.dialog.CustomDialog;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.entity.getMyClassList_bean;
import com.selritor.mvp.contract.UpdatePersonalInfoContract;
import com.selritor.mvp.model.ClassModel;
import com.selritor.mvp.model.PersonInformationModel;
import com.selritor.mvp.model.RegisterInformationModel;
import com.selritor.mvp.model.RegisterModel;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.presenter.UpdatePersonalInfoPresenter;
import com.selritor.person.activity.ChangeThePasswordActivity;
import com.selritor.person.activity.ModifyThePhoneActivity;
import com.selritor.study.grade.activity.AddClassActivity;
import com.selritor.utils.ApplicationUtil;
import com.selritor.utils.CommonUtils;
import com.selritor.utils.GlideImageLoader;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.Logger;
import com.selritor.utils.MyCommonUtils;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;
import com.selritor.utils.SPUtils;
import com.selritor.utils.ScrollSliding;
import com.selritor.utils.ToastUtil;
import com.selritor.utils.nicedialog.BaseNiceDialog;
import com.selritor.utils.nicedialog.NiceDialog;
import com.selritor.utils.nicedialog.ViewConvertListener;
import com.selritor.utils.nicedialog.ViewHolder;
import com.selritor.utils.view.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.jetbrains.annotations.NotNull;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 完善资料  、 基本信息界面
 */
public class PerfectInformationActivity extends BaseActivity implements UpdatePersonalInfoContract.View, EasyPermissions.PermissionCallbacks {
    /**
     * Request code passed to EasyPermissions when asking for storage and camera access in
     * requestPermissions.
     */
    private static final int LOCATION_CONTACTS_REQUESTCODE = 102;
    /**
     * Compared with the "type" extra in initViews and many handlers; this value selects the
     * edit-profile mode, where each change is sent to the server immediately.
     */
    public static String TYPE_PF = "PersonFragment";
    /**
     * Compared with the "type" extra; this value selects registration mode, where edits only
     * update mRegisterModel until the confirm button posts everything.
     */
    public static String TYPE_RA = "RegisterActivity";
    @BindView(R.id.img_phone)
    ImageView imgPhone;
    @BindView(R.id.mScrollView)
    ScrollView mScrollView;
    @BindView(R.id.btn_return)
    Button btn_return;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_register)
    LinearLayout llRegister;
    @BindView(R.id.mCircleImageView)
    CircleImageView mCircleImageView;
    @BindView(R.id.tv_students_name)
    TextView tvStudentsName;
    @BindView(R.id.ll_students_name)
    LinearLayout llStudentsName;
    @BindView(R.id.tv_parents_names)
    TextView tvParentsNames;
    @BindView(R.id.ll_parents_names)
    LinearLayout llParentsNames;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.ll_gender)
    LinearLayout llGender;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.ll_school)
    LinearLayout llSchool;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.ll_grade)
    LinearLayout llGrade;
    @BindView(R.id.tv_the_class)
    TextView tvTheClass;
    @BindView(R.id.ll_the_class)
    LinearLayout llTheClass;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_change_the_password)
    LinearLayout llChangeThePassword;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_jiaru)
    Button tv_jiaru;
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.ll_head_portrait)
    LinearLayout llHeadPortrait;
    @BindView(R.id.ed_school)
    EditText edSchool;
    @BindView(R.id.ed_grade)
    EditText edGrade;
    @BindView(R.id.ll_classroom_me)
    LinearLayout ll_classroom_me;

    /**
     * Found through rootView in initViews instead of being bound; it only gets a click listener in
     * the edit-profile mode.
     */
    private LinearLayout ll_phone;

    /* 存放班级名字并提供调用
     */
    private String[] classNames;

    /**
     * Read from the "type" extra in initViews and compared with TYPE_RA or TYPE_PF throughout, so
     * it must be set before any click or result handler runs.
     */
    private String intent_type;
    /**
     * Filled only through setPresenter; the presenter built at the end of initViews is not kept
     * anywhere else in this class.
     */
    private UpdatePersonalInfoContract.Presenter mPresenter;

    /**
     * 那些字段需要更改从前面一个界面穿过来
     * 注册
     */
    private RegisterModel mRegisterModel;
    /**
     * Parsed from the registration response; only its party id is used, copied into
     * ApplicationUtil.id.
     */
    private RegisterInformationModel mRegisterInformationModel;
    // 班级的model
    private ClassModel model;
    // 个人中心基本信息穿值过来的model
    private PersonInformationModel informationModel;

    /**
     * Rebuilt on every onOptionPicker call.
     */
    private OptionPicker picker;

    /**
     * Value half of the pending update; getText returns it to the presenter, so it must be
     * assigned together with textType before each Update or UpdateAdrress call.
     */
    private String values;
    /**
     * Field-name half of the pending update, returned by getTextType, for example "sex",
     * "nickName", "belongSchool" or "profile".
     */
    private String textType;

    //图片地址
    private String profile = "";
    //图片路径
    private String filePath;
    //图片网络路径
    private String imgUrl;

    private String text;
    private String type;

    //学校id
    private String schoolId = null;
    //年级id
    private String gradeId = null;
    /**
     * Region ids copied from the model that the school picker returns; registerData adds them only
     * when they are non-null.
     */
    private String prRid;
    private String ciRid;
    private String arRid;

    /**
     * Id of the joined-class row the user last tapped; an empty or null value means nothing is
     * selected, and Http_quitClass sends it as classRecordId.
     */
    private String classRecordId;
    //记录上当前选中view
    private View tempView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife can only bind after setContentView has inflated the layout, so these three
        // steps must stay in this order.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_information);
        ButterKnife.bind(this);
    }


    /**
     * Wires the join and quit buttons, then loads the joined-class list; it makes no use of the
     * mode.
     */
    @Override
    public void loadData() {
        tv_jiaru.setOnClickListener(view -> {
            startActivity(new Intent(PerfectInformationActivity.this, AddClassActivity.class));
        });

        btn_return.setOnClickListener(view -> {
            // With no row selected, a one-button dialog asks the user to pick a class first, and
            // its callback does nothing.
            if (TextUtils.isEmpty(classRecordId)) {
                CustomDialog customDialog = new CustomDialog(PerfectInformationActivity.this, "选择班级", "请选择需要删除的学校班级信息", "确定", () -> {

                });
                customDialog.show();
                return;
            }
            // Two-button confirmation; only the right button quits, and it dismisses the dialog
            // right after starting the request.
            View dialogView = View.inflate(this, R.layout.dialog_tuichu, null);
            CentenDialog centenDialog = new CentenDialog(PerfectInformationActivity.this, R.style.ActionSheetDialogStyle);
            centenDialog.setContentView(dialogView);
            centenDialog.show();
            TextView cancel_btn = dialogView.findViewById(R.id.btn_left);
            TextView btn_quit = dialogView.findViewById(R.id.btn_right);

            cancel_btn.setOnClickListener(view1 -> {
                centenDialog.dismiss();
            });
            btn_quit.setOnClickListener(view1 -> {

                Http_quitClass();
                centenDialog.dismiss();
            });
        });

        getMyClassList();
    }

    /**
     * Posts to the joined-classes endpoint with no parameters and rebuilds the list rows from the
     * JSON array in the response data.
     */
    private void getMyClassList()
    {
        MyHttpUtil.getInstance()
                .url(Url.getStudentClassesV3)
                .doPostNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel model) {
                        // The callback may run off the main thread, and this block inflates and
                        // adds views, so it is moved to the UI thread.
                        runOnUiThread(() -> {
                            List<getMyClassList_bean> list = MyJsonUtils.JsonA(model.getData(), getMyClassList_bean.class);
                            //清空班级列表
                            ll_classroom_me.removeAllViews();
                            // A null or empty list leaves the container empty; null items are
                            // skipped.
                            if(list != null && list.size()>0){
                                for (int i = 0; i < list.size(); i++) {
                                    getMyClassList_bean dataBean = list.get(i);
                                    if(dataBean != null){
                                        // Written once per item, so after the loop the stored
                                        // "blongClass" is the class id of the last non-null item.
                                        SPUtils.put(mContext,"blongClass",dataBean.getClassId());
                                        View inflate = LayoutInflater.from(PerfectInformationActivity.this).inflate(R.layout.layout_my_class_item, null);
                                        // Rows wrap their content and get a 10dp top margin
                                        // converted to pixels for the device density.
                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                        layoutParams.setMargins(0, UIUtil.dip2px(PerfectInformationActivity.this,10), 0, 0);
                                        inflate.setLayoutParams(layoutParams);

                                        RelativeLayout rl_view = inflate.findViewById(R.id.rl_view);
                                        TextView mLeftTitleTV = inflate.findViewById(R.id.tv_left_title);
                                        TextView mRightTitleTV= inflate.findViewById(R.id.tv_right_content);

                                        // School, grade and class names are joined with no
                                        // separator.
                                        mRightTitleTV.setText(dataBean.getSchoolName() + dataBean.getGradeName() + dataBean.getClassName() );

                                        // Single selection: the tapped row turns blue and records
                                        // its id, and the row highlighted before turns back to
                                        // grey. Tapping the same row again keeps it blue.
                                        inflate.setOnClickListener(view -> {
                                            if(tempView != null && tempView != rl_view){
                                                tempView.setBackgroundResource(R.drawable.shape_afb2b3_bg);
                                            }
                                            classRecordId = dataBean.getId();
                                            rl_view.setBackgroundResource(R.drawable.shape_65b7ee_bg);
                                            tempView = rl_view;
                                        });

                                        ll_classroom_me.addView(inflate);
                                    }

                                }


                            }
                        });

                    }

                    @Override
                    public void onErrorHint(SpecialModel model) {
                        runOnUiThread(() -> {
                            // Closes any loading dialog and shows the server's message.
                            LoadDialog.dismiss(mContext);
                            ToastUtil.showShort(mContext,model.getMessage());
                        });
                    }
                });
    }

    /**
     * Created as a field while the activity is built on the main thread, so it uses the main
     * looper and handleMessage runs on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Sent by dataClass once at least one class name is loaded.
                case 0:
                    //班级数据请求成功后弹出班级选择器
                    onOptionPicker();
                    break;
                // Sent by registerData after ApplicationUtil.id has been set, so initJPush reads
                // the new id.
                case 1:
                    //设置极光推送别名
                    initJPush();
                    break;
                default:
                    break;
            }
        }

    };


    /**
     * Reads the model and mode from the intent, then sets the title and which rows show. Both
     * modes dereference mRegisterModel, so the caller must pass it, and the "type" extra must be
     * present.
     */
    @Override
    public void initViews() {
        mRegisterModel = (RegisterModel) getIntent().getSerializableExtra("mRegisterModel");
        intent_type = getIntent().getStringExtra("type"); // 传值进来
        ll_phone = rootView.findViewById(R.id.ll_phone);
          // Registration mode only fills the phone from the model and hides the join-class button.
          if (intent_type.equals(TYPE_RA)) {  // 是注册传过来的intent
            setCenterTitleText("完善资料");
            tvPhone.setText(mRegisterModel.getPhone());
              tv_jiaru.setVisibility(View.GONE);
        } else if (intent_type.equals(TYPE_PF)){ // 是个人信息那边传过来的intent
            setCenterTitleText("基本信息");
            LogUtils.e("ggg", "=======" + mRegisterModel.getDetailAddress());
            tvAddress.setText(MyCommonUtils.ifIsNullReplace2EmptyContent(
                    mRegisterModel.getDetailAddress()));
            imgPhone.setVisibility(View.VISIBLE);
            // 显示修改密码，隐藏注册
            llChangeThePassword.setVisibility(View.VISIBLE);
            llRegister.setVisibility(View.GONE);
              ll_phone.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      jumpToActivity(mContext, ModifyThePhoneActivity.class);
                  }
              });
            informationModel = (PersonInformationModel) getIntent().getSerializableExtra("model");

            // Without the "model" extra the fields keep their layout defaults.
            if (informationModel != null){
                GlideImageLoader.loadImage(mContext, informationModel.getPartyView().getProfile(), mCircleImageView);//photo

                tvStudentsName.setText(MyCommonUtils.ifIsNullReplace2EmptyContent(
                        informationModel.getPartyView().getNickName()));

                tvParentsNames.setText(MyCommonUtils.ifIsNullReplace2EmptyContent(
                        informationModel.getPartyView().getParentName()));

                // Only "1" shows male; any other value, including "2", shows female.
                if (informationModel.getPartyView().getSex().equals("1")) {
                    tvGender.setText("男");
                } else {
                    tvGender.setText("女");
                }

                tvPhone.setText(MyCommonUtils.ifIsNullReplace2EmptyContent(
                        informationModel.getPartyView().getPhone()));

                LogUtils.e("ggg", "=====" + MyCommonUtils.ifIsNullReplace2EmptyContent(informationModel.getPartyView().getBlongClass()));
                // Region and detail address are joined with no separator, each null turned into
                // the empty replacement.
                tvAddress.setText(MyCommonUtils.ifIsNullReplace2EmptyContent(
                        informationModel.getPartyView().getAddress()) + MyCommonUtils.ifIsNullReplace2EmptyContent(informationModel.getPartyView().getDetailAddress()));
                // 以所属班级作为gradeId
                gradeId = informationModel.getPartyView().getBlongClass();
            }

        }
        // Runs after both branches, so the back action, scroll behavior and presenter are set up
        // in every mode.
        setBack();
        ScrollSliding.initScrollLinearLayout(this, mScrollView);
        new UpdatePersonalInfoPresenter(this);
    }

    /**
     * One handler for the bound rows; each case either validates and registers, or opens an editor
     * whose result returns to onActivityResult with its request code.
     */
    @OnClick({R.id.ll_address,R.id.bt_ok, R.id.ll_head_portrait, R.id.ll_students_name, R.id.ll_parents_names, R.id.ll_gender, R.id
            .ll_grade, R.id.ll_the_class
            , R.id.ll_change_the_password, R.id.ll_school})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            //确定
            case R.id.bt_ok:
                //判断家长姓名
                if (TextUtils.isEmpty(tvParentsNames.getText().toString().trim())) {
                    ToastUtil.showShort(mContext, "家长姓名不能为空");
                    return;
                }
                //判断学生姓名
                if (TextUtils.isEmpty(tvStudentsName.getText().toString().trim())) {
                    ToastUtil.showShort(mContext, "学生姓名不能为空");
                    return;
                }
                //判断性别
                if (TextUtils.isEmpty(tvGender.getText().toString().trim())) {
                    ToastUtil.showShort(mContext, "性别不能为空");
                    return;
                }
                //判断学校
                if (TextUtils.isEmpty(tvSchool.getText().toString().trim())) {
                    ToastUtil.showShort(mContext, "学校不能为空");
                    return;
                }
                //判断年级
                if (TextUtils.isEmpty(tvGrade.getText().toString().trim())) {
                    ToastUtil.showShort(mContext, "年级不能为空");
                    return;
                }
                //判断班级
                if (TextUtils.isEmpty(tvTheClass.getText().toString().trim())) {
                    ToastUtil.showShort(mContext, "班级不能为空");
                    return;
                }

                // The uploaded avatar result is copied into the model just before posting, since
                // showUpImgResult only sets it there in registration mode.
                mRegisterModel.setProfile(profile);
                registerData();
                break;
            // 地址
            case R.id.ll_address:
                // The address screen gets the current model and mode; its result arrives as
                // request 2004.
                Intent intent_address = new Intent(this, FamilyAddressActivity.class);
                if (intent_type.equals(TYPE_PF)) {
                    intent_address.putExtra("type", TYPE_PF);
                } else {
                    intent_address.putExtra("type",TYPE_RA);
                }
                intent_address.putExtra("mRegisterModel", mRegisterModel);
                startActivityForResult(intent_address, 2004);
                break;
            // 修改头像
            case R.id.ll_head_portrait:
                requestPermissions();

                break;
            // 学生姓名
            case R.id.ll_students_name:
                // Type "2" marks the student-name editor and returns as 2001; the parent-name
                // editor below uses type "1" and 2000.
                Intent intent1 = new Intent(this, ModifyTheNameActivity.class);
                intent1.putExtra("name", tvStudentsName.getText().toString());
                intent1.putExtra("type", "2");
                startActivityForResult(intent1, 2001);
                break;
            // 家长姓名
            case R.id.ll_parents_names:
                Intent intent2 = new Intent(this, ModifyTheNameActivity.class);
                intent2.putExtra("name", tvParentsNames.getText().toString());
                intent2.putExtra("type", "1");
                startActivityForResult(intent2, 2000);
                break;
            // 性别
            case R.id.ll_gender:
                dialog();
                break;
            // 修改密码
            case R.id.ll_change_the_password:
                // Needs informationModel, so it only works where the row is visible, in the
                // edit-profile mode.
                Intent intent_cp = new Intent(mContext, ChangeThePasswordActivity.class);
                intent_cp.putExtra("phone",informationModel.getPartyView().getPhone());
                jumpToActivity(mContext, intent_cp);
                break;
            default:
                break;
        }

    }

    // 申请相机和相册权限
    private void requestPermissions() {
        int hasStoragePermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasStoragePermission != PackageManager.PERMISSION_GRANTED) {
            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
            if (!EasyPermissions.hasPermissions(this, perms)) {
                EasyPermissions.requestPermissions(this, "需授权", LOCATION_CONTACTS_REQUESTCODE,
                        perms);
            }
        }else{
            selectPicture();
        }
    }

    //----------------EasyPermissions 权限的回调-----------start----------
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the system result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull @NotNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull @NotNull List<String> perms) {

    }


    /**
     * 注册接口
     */
    private void registerData() {
        LoadDialog.show(mContext);
        MyHttpUtil.getInstance()
                .url(Url.partyAddsUrl)
                .add("phone", mRegisterModel.getPhone())
                .add("smsCode", mRegisterModel.getSmsCode())
                .add("password", CommonUtils.getMD5(mRegisterModel.getPassword()))
                .add("parentName", mRegisterModel.getParentName())
                .add("nickName", mRegisterModel.getNickName())
                .add("sex", mRegisterModel.getSex())
                .add("belongSchool",mRegisterModel.getBelongSchool())
                .add("blongGrade", mRegisterModel.getBlongGrade())
                .add("blongClass", mRegisterModel.getBlongClass())
                .add("profile", mRegisterModel.getProfile())
                .add("contact",mRegisterModel.getContact())
                .add("contactPhone",mRegisterModel.getContactPhone())
                .add("address",mRegisterModel.getRegionInfo())
                .add("detailAddress", mRegisterModel.getDetailAddress())
                .addWhenValueNoNull("prRid",prRid)
                .addWhenValueNoNull("ciRid",ciRid)
                .addWhenValueNoNull("arRid",arRid)
                .add("zipCode"  ,mRegisterModel.getZipCode())
                .doPost(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        LogUtils.e("ggg", "=====" + normalModel.getData());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                // Parses the data field; the next line dereferences the result's
                                // party view.
                                mRegisterInformationModel = MyJsonUtils.JsonO(normalModel.getData(),
                                        RegisterInformationModel.class);
                                ApplicationUtil.id = mRegisterInformationModel.getPartyView()
                                        .getId();
                                Logger.e("id=" + ApplicationUtil.id);
                                ToastUtil.showShort(mContext, "注册成功");
                                //设置极光推送别名
                                handler.sendEmptyMessage(1);
                                // Clears the existing activities before opening login, so back
                                // does not return to the registration flow.
                                ActivityManagerUtil.getActivityManager().popAllActivityFromStack();
                                jumpToActivity(mContext, LoginActivity.class);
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
     * Bottom-sheet gender chooser with 0.3 dimming that closes on an outside tap. The model always
     * stores the label text, while the edit-profile update sends the code: "1" for male, "2" for
     * female.
     */
    private void dialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_gender_layout)     //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.setOnClickListener(R.id.tv_male, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                mRegisterModel.setSex("男");
                                tvGender.setText("男");
                                if (!intent_type.equals(TYPE_RA)) {

                                    textType = "sex";
                                    values = "1";
                                    LoadDialog.show(mContext);
                                    mPresenter.Update();
                                }

                            }
                        });
                        holder.setOnClickListener(R.id.tv_female, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                mRegisterModel.setSex("女");
                                tvGender.setText("女");
                                if (!intent_type.equals(TYPE_RA)) {

                                    textType = "sex";
                                    values = "2";
                                    LoadDialog.show(mContext);
                                    mPresenter.Update();
                                }
                            }
                        });
                        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                    }
                })
                .setDimAmount(0.3f)     //调整灰色背景遮盖程度（0-1）
                .setShowBottom(true)     //是否在底部显示dialog
                .setOutCancel(true)     //点击空白是否能够取消
                .show(getSupportFragmentManager());

    }

    /*选择班级弹窗
     **/
    private void onOptionPicker() {
        picker = new OptionPicker(this, classNames);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0.0f);
        picker.setShadowColor(Color.WHITE, 50);
        picker.setSelectedIndex(1);
        picker.setCycleDisable(true);
        picker.setTextSize(16);
        // This later call with true is the one in effect, overriding the false set above.
        picker.setCanceledOnTouchOutside(true);
        picker.setTopLineVisible(false);
        picker.setTextColor(getResources().getColor(R.color.blackColor3));
        picker.setDividerColor(getResources().getColor(R.color.grayColor3));
        picker.setSubmitTextColor(getResources().getColor(R.color.blackColor3));
        picker.setSubmitTextSize(14);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String option) {

                tvTheClass.setText(option);
                // The class id is stored in both modes; only the edit-profile mode also sends it
                // as blongClass.
                mRegisterModel.setBlongClass(model.getTheClassViews().get(position).getId());
                if (!intent_type.equals(TYPE_RA)) {
                    textType = "blongClass";
                    values = model.getTheClassViews().get(position).getId();
                    LoadDialog.show(mContext);
                    mPresenter.Update();
                }

            }
        });
        picker.show();
        picker.setCancelVisible(false);
    }

    /**
     * tvTheClass 班级数据
     */
    private void dataClass() {
        LoadDialog.show(mContext);
        MyHttpUtil.getInstance()
                .url(Url.theClasssListUrl)
                .add("gradeId", gradeId)
                .doGet(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                model = MyJsonUtils
                                        .JsonO(normalModel.getData(), ClassModel.class);

                                //数组长度与后台返回的班级个数一致
                                classNames = new String[model.getTheClassViews().size()];
                                for (int i = 0; i < model.getTheClassViews().size(); i++) {
                                    //classNames[i]是班级名称
                                    classNames[i] = model.getTheClassViews().get(i).getTheClass();

                                }
                                Logger.e("str.length=" + classNames.length);

                                if (classNames.length == 0) {
                                    ToastUtil.showShort(mContext, "暂无班级");
                                } else {
                                    //班级的handler
                                    handler.sendEmptyMessage(0);
                                }
                            }
                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel model) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                            }
                        });
                    }
                });
    }

    // 注册成功后，设置极光推送别名

    private void initJPush() {

        JPushInterface.setAlias(mContext, 0, ApplicationUtil.id);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.e("resultCode=" + resultCode);
        // Only RESULT_OK is handled, so a cancelled child screen changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //------------------------图片选择器-------------start---------------
                case PictureConfig.CHOOSE_REQUEST: //188
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                    if (selectList != null && selectList.size() > 0) {
                        // Single selection mode, so only the first item matters; with cropping on,
                        // its cut path points to the cropped file.
                        LocalMedia media = selectList.get(0);
                        filePath = media.getCutPath();
                        if (!TextUtils.isEmpty(filePath)) {
                            //判断图片大小
                            if (getFileBuffer().length > 2 * 1024 * 1024) {  //2M=2 *1024*1024
                                ToastUtil.showShort(mContext, "所选图片不能大于2M");
                            } else {
                                //上传图片
                                LoadDialog.show(mContext);
                                // The presenter gets the image through getPhotoBase64 and
                                // getSuffix; showUpImgResult handles the outcome.
                                mPresenter.upLoadImages();
                            }

                        }
                    }
                    break;
                //-----------------图片选择器------------end-------------------
                // 家长姓名
                case 2000:
                    // The edit-profile mode sends the new name before the label is updated; both
                    // modes store it in the model.
                    if (!intent_type.equals(TYPE_RA)) {
                        textType = "parentName";
                        values = data.getStringExtra("name");
                        LoadDialog.show(mContext);
                        mPresenter.Update();
                    }
                    tvParentsNames.setText(data.getStringExtra("name"));
                    mRegisterModel.setParentName(data.getStringExtra("name"));
                    break;
                // 学生姓名
                case 2001:
                    if (!intent_type.equals(TYPE_RA)) {
                        textType = "nickName";
                        values = data.getStringExtra("name");
                        LoadDialog.show(mContext);
                        mPresenter.Update();
                    }
                    tvStudentsName.setText(data.getStringExtra("name"));
                    mRegisterModel.setNickName(data.getStringExtra("name"));
                    break;
                case 2002:
                    Logger.e("学校返回");
                    // The school screen returns a full model that replaces the current one, so
                    // edits made earlier on this screen survive only if that model carries them.
                    mRegisterModel = (RegisterModel) data.getSerializableExtra("model");
                    // Both modes copy the region ids; only the edit-profile mode also sends
                    // belongSchool with the returned id.
                    if (intent_type.equals(TYPE_RA)) {    //注册
                        schoolId = data.getStringExtra("id");
                        prRid = mRegisterModel.getPrRid();
                        ciRid = mRegisterModel.getCiRid();
                        arRid = mRegisterModel.getArRid();
                    } else {
                        textType = "belongSchool";
                        values = data.getStringExtra("id");
                        schoolId = data.getStringExtra("id");
                        prRid = mRegisterModel.getPrRid();
                        ciRid = mRegisterModel.getCiRid();
                        arRid = mRegisterModel.getArRid();

                        LoadDialog.show(mContext);
                        mPresenter.Update();
                    }
                    tvSchool.setText(data.getStringExtra("name"));
                    //所属学校
                    mRegisterModel.setBelongSchool(data.getStringExtra("id"));
                    break;
                // 年级
                case 2003:
                    // The grade id becomes the dataClass query in both modes; only the
                    // edit-profile mode sends it as blongGrade.
                    if (intent_type.equals(TYPE_RA)) {
                        gradeId = data.getStringExtra("id");
                    } else {
                        textType = "blongGrade";
                        values = data.getStringExtra("id");
                        //年级id
                        gradeId = data.getStringExtra("id");
                        LoadDialog.show(mContext);
                        mPresenter.Update();
                    }
                    tvGrade.setText(MyCommonUtils.ifIsNullReplace2EmptyContent(data.getStringExtra("name")));
                    mRegisterModel.setBlongGrade(data.getStringExtra("id"));
                    break;
                // 我的地址
                case 2004:
                    Logger.e("contact=" + data.getStringExtra("contact"));
                    Logger.e("detailAddress=" + data.getStringExtra("detailAddress"));
                    mRegisterModel.setContact(data.getStringExtra("contact"));
                    mRegisterModel.setContactPhone(data.getStringExtra("contactPhone"));
                    mRegisterModel.setRegionInfo(data.getStringExtra("regionInfo"));
                    mRegisterModel.setDetailAddress(data.getStringExtra("detailAddress"));
                    mRegisterModel.setZipCode(data.getStringExtra("zipCode"));
                    if (!intent_type.equals(TYPE_RA)) {
                        textType = "address";
                        values = mRegisterModel.getRegionInfo() + mRegisterModel.getDetailAddress();
                        mRegisterModel.setAddress(data.getStringExtra("regionInfo"));
                        LoadDialog.show(mContext);
                        mPresenter.UpdateAdrress();
                    }
                    tvAddress.setText(MyCommonUtils.ifIsNullReplace2EmptyContent(mRegisterModel.getRegionInfo()) + MyCommonUtils.ifIsNullReplace2EmptyContent(mRegisterModel.getDetailAddress()));
                    Logger.e("detailAddress=" + data.getStringExtra("detailAddress"));
                    break;
                // 班级
                case 2005:
                    if (intent_type.equals(TYPE_RA)) { // 注册 进来
                        values = data.getStringExtra("id");
                    } else {
                        textType = "blongClass";
                        values = data.getStringExtra("id");
                        //班级id同时赋给gradeId
                        gradeId = data.getStringExtra("id");

                        LoadDialog.show(mContext);
                        mPresenter.Update();
                    }
                    tvTheClass.setText(MyCommonUtils.ifIsNullReplace2EmptyContent(data.getStringExtra("name")));
                    mRegisterModel.setBlongClass(data.getStringExtra("id"));
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * 头像
     */
    private void selectPicture() {
        /* PictureSelector.create()第一个参数需为Activity
         * */
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//.openGallery()图片
                .selectionMode(PictureConfig.SINGLE)//设置单选【设置是否是单选或多选】
                .setOutputCameraPath(mContext.getCacheDir() + "/picture_cache") //设置拍照后图片保存到自己应用目录下的 picture_cache文件夹下
                .previewImage(true) //是否可预览图片
                .hideBottomControls(true)//隐藏uCrop工具栏
                .enableCrop(true)//是否裁剪
                .freeStyleCropEnabled(true) // 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框
                .showCropGrid(false)// 是否显示裁剪矩形网格
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .rotateEnabled(true) //是否可旋转图片
                .forResult(PictureConfig.CHOOSE_REQUEST); //结果回调onActivityResult code
    }



    /**
     * 获取压缩图片buffer 判断图片大小
     */

    private byte[] getFileBuffer() {
        byte[] buffer = {};
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 30, bos);
            bos.close();
            buffer = bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }

    @Override
    public void showError(int errorCode, String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadDialog.dismiss(mContext);
                ToastUtil.showShort(mContext, msg);
            }
        });
        filePath = "";
    }

    @Override
    public void setPresenter(UpdatePersonalInfoContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public String getTextType() {
        return textType;
    }

    @Override
    public String getText() {
        return values;
    }


    @Override
    public String getSuffix() {
        // "jpg" matches the JPEG encoding in getFileBuffer; without a chosen file the suffix is
        // null.
        if (!TextUtils.isEmpty(filePath)) {
            return "jpg";
        }
        return null;
    }

    @Override
    public RegisterModel getRegisterModel() {
        return mRegisterModel;
    }

    @Override
    public String getImgUrl() {
        return imgUrl;
    }


    @Override
    public String getPhotoBase64() {
        // Each getFileBuffer call decodes and compresses the file again; NO_WRAP keeps the Base64
        // text on one line.
        return Base64.encodeToString(getFileBuffer(), 0, getFileBuffer().length, Base64.NO_WRAP);
    }

    @Override
    public String prRid() {
        return prRid;
    }

    @Override
    public String ciRid() {
        return ciRid;
    }

    @Override
    public String arRid() {
        return arRid;
    }

    @Override
    public void showUpImgResult(int errorCode, Object result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                SPUtils.put(mContext, "profile", result);
                profile = "" + result;
                Glide.with(mContext).load(Uri.fromFile(new File(filePath))).into(mCircleImageView);
                textType = "profile";
                values = profile;
                if (intent_type.equals(TYPE_RA)){ // 注册的界面进
                    LoadDialog.dismiss(mContext);
                    mRegisterModel.setProfile(profile);
                }else {
                    mPresenter.Update();
                }
            }
        });
    }

    @Override
    public void showUpdate(int errorCode, Object result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadDialog.dismiss(mContext);
            }
        });
    }

    @Override
    public void showUpdateAdrress(int errorCode, Object result) {

    }


    /**
     * Asks the server to quit the selected class record. Status 0 clears the stored "blongClass",
     * the selection and the list, and reloads it; any other status shows the server's message.
     */
    private void Http_quitClass() {
        MyHttpUtil.getInstance()
                .url(Url.quitClassV3)
                .add("classRecordId", classRecordId)
                .doPostNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel model) {
                        runOnUiThread(() -> {
                            if(model.getStatus() == 0){
                                Toast.makeText(PerfectInformationActivity.this,"退出班级成功",Toast.LENGTH_SHORT).show();
                                SPUtils.put(mContext,"blongClass","");
                                classRecordId = "";
                                getMyClassList();
                            }else{
                                Toast.makeText(PerfectInformationActivity.this,model.getMessage(),Toast.LENGTH_SHORT).show();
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

}
