/*
 * Phone-number registration screen: the user requests an SMS code, fills in the code and a
 * password, and on the next button the inputs are checked locally and sent to the register
 * endpoint. A successful registration starts a chain of requests, each launched from the UI-thread
 * part of the previous callback: login with the MD5 of the password, which stores profile values
 * in SPUtils and ApplicationUtil; then the loginForApp check, whose status leads either to
 * PerfectActivity or to joining a class; then a user-info fetch that opens MainActivity. The
 * inputs are copied into fields on click and read later by the request methods, so they must be
 * set before those methods run.
 */
package com.selritor.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.always.library.Utils.LogUtils;
import com.selritor.MainActivity;
import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.common.AgreementActivity;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.entity.getUserInfoById_bean;
import com.selritor.entity.loginForApp_bean;
import com.selritor.mvp.model.LoginModel;
import com.selritor.mvp.model.RegisterModel;
import com.selritor.mvp.net.Url;
import com.selritor.study.grade.activity.PerfectActivity;
import com.selritor.utils.ApplicationUtil;
import com.selritor.utils.CommonUtils;
import com.selritor.utils.DateUtils;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.Logger;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;
import com.selritor.utils.SPUtils;
import com.selritor.utils.ScrollSliding;
import com.selritor.utils.StorageUtils;
import com.selritor.utils.TimeCount;
import com.selritor.utils.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity {


    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.tv_verification_code)
    TextView tvVerificationCode;
    @BindView(R.id.ed_verification_code)
    EditText edVerificationCode;
    @BindView(R.id.tv_send_verification_code)
    TextView tvSendVerificationCode;
    @BindView(R.id.ll_verification_code)
    LinearLayout llVerificationCode;
    @BindView(R.id.tv_pwd)
    TextView tvPwd;
    @BindView(R.id.ed_pwd)
    EditText edPwd;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.img_hidden)
    ImageView imgHidden;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.mScrollView)
    ScrollView mScrollView;
    @BindView(R.id.view_left20)
    View viewLeft20;
    @BindView(R.id.tv_registration_agreement)
    TextView tvRegistrationAgreement;
    /**
     * Countdown that drives tvSendVerificationCode. It is created in initViews and started only
     * after the SMS request succeeds.
     */
    private TimeCount time;
    /**
     * 默认密码不显示状态
     */
    private boolean isOneShow = true;
    /**
     * Trimmed snapshot of the phone input taken in onViewClicked. Http_regist and dataNext read
     * this snapshot, whereas dataLogin reads edPhone directly.
     */
    private String mEdPhone;
    private String mEdVerificationCode;
    private String mEdPwd;
    /**
     * Built only when moving to the next screen, then passed as the "mRegisterModel" intent extra.
     */
    private RegisterModel mRegisterModel;
    /**
     * When true, bt_next skips validation and all requests and opens PerfectInformationActivity
     * with an empty RegisterModel.
     */
    private boolean isTest = false;//测试跳转下一步页面

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must follow setContentView, because the binding searches the window's decor view
        // and fails for any required view it cannot find there.
        ButterKnife.bind(this);


    }

    @Override
    public void initViews() {
        setCenterTitleText("手机号注册");
        setBack();
        //解决ScrollView和EditText的滑动冲突
        ScrollSliding.initScrollLinearLayout(this, mScrollView);

        // 倒计时，第一个参数代表总的时间，第二个参数代表间隔时间
        time = new TimeCount(60 * 1000, 1000, RegisterActivity.this, tvSendVerificationCode);


        //密码框监听
        edPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            // Both icons follow the text length. Typing "a" shows them, and clearing the field
            // hides them, including when img_delete clears it.
            @Override
            public void afterTextChanged(Editable s) {
                int count = s.toString().length();

                imgDelete.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                imgHidden.setVisibility(count > 0 ? View.VISIBLE : View.GONE);

            }
        });

    }

    @Override
    public void loadData() {

    }

    /**
     * One handler serves all five clickable views, branching on the clicked view's id.
     */
    @OnClick({R.id.tv_send_verification_code, R.id.img_delete, R.id.img_hidden, R.id.bt_next, R.id.tv_registration_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_send_verification_code:
                //发送验证码

                mEdPhone = edPhone.getText().toString().trim();
                // Only emptiness is checked, so an input of "   " trims to "" and stops here,
                // while any non-empty text is sent as the phone number.
                if (TextUtils.isEmpty(mEdPhone)) {
                    ToastUtil.showShort(mContext, "请输入手机号码");
                    return;
                }
                data();
                break;
            case R.id.bt_next:
                //点击下一步
                if (isTest) {
                    mRegisterModel = new RegisterModel();
                    Intent intentNext = new Intent(mContext, PerfectInformationActivity.class);
                    intentNext.putExtra("mRegisterModel", mRegisterModel);
                    intentNext.putExtra("type", PerfectInformationActivity.TYPE_RA);//注册类型
                    jumpToActivity(mContext, intentNext);

                } else {
                    // Validation runs in the order phone, code, password. The first empty value
                    // shows its toast and returns before any request is made.
                    mEdPhone = edPhone.getText().toString().trim();
                    mEdVerificationCode = edVerificationCode.getText().toString().trim();
                    mEdPwd = edPwd.getText().toString().trim();
                    if (TextUtils.isEmpty(mEdPhone)) {
                        ToastUtil.showShort(mContext, "请输入手机号码");
                        return;
                    }
                    if (TextUtils.isEmpty(mEdVerificationCode)) {
                        ToastUtil.showShort(mContext, "请输入验证码");
                        return;
                    }
                    if (TextUtils.isEmpty(mEdPwd)) {
                        ToastUtil.showShort(mContext, "请输入密码");
                        return;
                    }


                    // For example, "abc123" passes, "123456" fails because it has only digits, and
                    // "ab1" fails because it is too short.
                    boolean s = regularPassword(mEdPwd);
                    if (!s) {
                        ToastUtil.showShort(mContext, "请设置6~16位及以上包含数字、字母和特殊符号中至少两种组合的密码");
                        return;
                    }

                    Http_regist();

                }
                break;

            case R.id.img_delete:
                //清除密码
                edPwd.setText("");
                break;
            case R.id.img_hidden:

                //密码显示与否
                if (isOneShow) {
                    isOneShow = false;
                    edPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    imgHidden.setBackgroundResource(R.mipmap.zhuce_openeye);
                } else {
                    isOneShow = true;
                    edPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    imgHidden.setBackgroundResource(R.mipmap.zhuce_closeeye);
                }
                break;
            case R.id.tv_registration_agreement:
                //注册协议
                AgreementActivity.start(mContext, "注册用户协议", "leaderProtocol");


                break;
        }
    }


    /**
     * Posts the snapshot values with userType "0" and a user name built from the phone, e.g.
     * "13800000000" becomes "wy_13800000000". The password goes as typed here, while dataLogin
     * sends its MD5. Status 0 continues with dataLogin; any other status only shows the server
     * message.
     */
    private void Http_regist() {
        MyHttpUtil.getInstance()
                .url(Url.regist)
                .add("phoneNumber", mEdPhone)
                .add("userName", "wy_" + mEdPhone)
                .add("validCode", mEdVerificationCode)
                .add("password", mEdPwd)
                .add("userType", "0")
                .doPostNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        LogUtils.e("ggg", "用户注册=======" + normalModel.getData());
                        // The result handling is posted to the UI thread before any toast or
                        // dialog is touched, as in every callback in this class.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                if (normalModel.getStatus() == 0) {
                                    //注册成功
                                    dataLogin();
                                } else {
                                    ToastUtil.showShort(mContext, normalModel.getMessage());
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


    /**
     * Shows the loading dialog, which stays up through loginForApp, addClass and getUserInfoById
     * until one of them dismisses it. Sends the phone and the MD5 of the trimmed password.
     */
    private void dataLogin() {
        LoadDialog.show(mContext);
        MyHttpUtil.getInstance()
                .url(Url.partysloginUrl)
                .add("phone", edPhone.getText().toString().trim())
                .add("password", CommonUtils.getMD5(edPwd.getText().toString().trim()))
                .doPost(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Any exception while parsing or storing is logged and stops the
                                // chain here, so Http_loginForApp is not called.
                                try {
                                    LogUtils.e("ggg", "normalModel========" + normalModel.getData());

                                    LoginModel myData = MyJsonUtils.JsonO(normalModel.getData(), LoginModel.class);

                                    //登录成功后存储手机号码用于其他地方用。
                                    SPUtils.put(mContext, "phone", myData.getPartyView().getPhone());
                                    SPUtils.put(mContext, "password", edPwd.getText().toString().trim());

                                    // A missing class is stored as "" so that readers of
                                    // "blongClass" still get a string.
                                    if (myData.getPartyView().getBlongClass() != null) {
                                        SPUtils.put(mContext, "blongClass", myData.getPartyView().getBlongClass().trim());
                                    } else {
                                        SPUtils.put(mContext, "blongClass", "");
                                    }

                                    String createTime = myData.getPartyView().getCreateTime();
                                    // The account creation time is reformatted as "yyyy-MM-dd" and
                                    // stored as "startTime".
                                    String dateToDateFormatString = DateUtils.getDateToDateFormatString(createTime, "yyyy-MM-dd");
                                    SPUtils.put(mContext, "startTime", dateToDateFormatString);


                                    String nickName = myData.getPartyView().getNickName();
                                    SPUtils.put(mContext, "nickName", nickName);

                                    // Http_loginForApp and Http_getUserInfoById both send
                                    // ApplicationUtil.id, so this assignment must come before
                                    // them.
                                    ApplicationUtil.id = myData.getPartyView().getId();
                                    ApplicationUtil.sid = myData.getSid();


                                    // Registers the user id as the JPush alias, with sequence
                                    // number 0.
                                    JPushInterface.setAlias(mContext, 0, ApplicationUtil.id);

                                    Logger.e("SPUtils="+ SPUtils.get(mContext, "phone", "1"));

                                    //切换并设置账号下独立的下载路径
                                    String folder =  StorageUtils.getCurrentUserDownloadFolder(mContext);
                                    Logger.e("Login="+   folder);
                                    StorageUtils.setCurrentUserDownloadFolder(mContext,folder);


                                    // Runs only after every store above has succeeded.
                                    Http_loginForApp();

                                } catch (Exception e) {
                                    LogUtils.e("ggg", "异常======" + e.getMessage());
                                    e.printStackTrace();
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


    /**
     * GETs the login state for ApplicationUtil.id. With code 200, status 8 opens PerfectActivity
     * and status 7 continues with Http_addClass. A code other than 200 shows the message and
     * dismisses the dialog.
     */
    private void Http_loginForApp() {

        MyHttpUtil.getInstance()
                .url(Url.user_loginForApp)
                .add("userId", ApplicationUtil.id)
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        LogUtils.e("ggg", "user_loginForApp=======" + normalModel.toString());
                        loginForApp_bean myData = MyJsonUtils.JsonO(normalModel.getData(), loginForApp_bean.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (normalModel.getCode() == 200) {
                                    //信息完善没完善的时候
                                    if (normalModel.getStatus() == 8) {
                                        LoadDialog.dismiss(mContext);
                                        //跳转到信息完善界面
                                        jumpToActivity(RegisterActivity.this, PerfectActivity.class);

                                    } else if (normalModel.getStatus() == 7) {

                                        Http_addClass();

                                    }
                                } else {
                                    Toast.makeText(mContext, normalModel.getMessage(), Toast.LENGTH_SHORT).show();
                                    LoadDialog.dismiss(mContext);
                                }
                            }
                        });


                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        // On error, the dialog is dismissed and the model is logged, with no
                        // toast.
                        runOnUiThread(() -> LoadDialog.dismiss(mContext));


                        LogUtils.e("ggg", specialModel.toString());

                    }
                });

    }

    /**
     * 当前用户还未加入班级，通过班级码自动加入班级。
     */
    private void Http_addClass() {
        // Reads the phone stored by dataLogin, falling back to "0" if none is stored. A fixed
        // class code is sent with it.
        String phone = (String) SPUtils.get(this, "phone", "0");

        MyHttpUtil.getInstance()
                .url(Url.addClassV3)
                .add("classCode", "YRHZBR")//接口写死传YRHZBR
                .add("phoneNum", phone)
                .doPostNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        LogUtils.e("ggg", "输入班级码加入班级=======" + normalModel.getData());
                        RegisterActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // Status 0 continues with the user-info request and keeps the
                                // dialog up; any other status dismisses it and shows the message.
                                if (normalModel.getStatus() == 0) {
                                    //查询用户信息
                                    Http_getUserInfoById();
                                } else {
                                    LoadDialog.dismiss(mContext);
                                    Toast.makeText(RegisterActivity.this, normalModel.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        RegisterActivity.this.runOnUiThread(new Runnable() {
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
     * POSTs ApplicationUtil.id and overwrites "blongClass" and "nickName" with the values returned
     * after joining the class. It then marks "is_login" as "1" and opens the main screen.
     */
    private void Http_getUserInfoById() {

        MyHttpUtil.getInstance()
                .url(Url.getUserInfoById)
                .add("userId", ApplicationUtil.id)
                .doPostNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        LogUtils.e("ggg", "用户信息=======" + normalModel.getData());

                        getUserInfoById_bean model = MyJsonUtils.JsonO(normalModel.getData(), getUserInfoById_bean.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);

                                // As in dataLogin, a null class is stored as "".
                                if (model.getTheClass() != null) {
                                    SPUtils.put(mContext, "blongClass", model.getTheClass().trim());
                                } else {
                                    SPUtils.put(mContext, "blongClass", "");
                                }
                                String nickName = model.getNickName();
                                SPUtils.put(mContext, "nickName", nickName);


                                //记录当前是否已经登录过
                                SPUtils.put(mContext, "is_login", "1");



                                //跳转到主页面
                                Intent intent = new Intent(RegisterActivity.this,MainActivity.class);
                                startActivity(intent);
                                // Finishing removes the registration screen, so Back from
                                // MainActivity does not return to it.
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
     * 下一步
     */
    private void dataNext() {
        // Verifies the SMS code with the server. On success it packs the phone, code and password
        // into a RegisterModel and opens PerfectActivity with the registration type, keeping this
        // screen in the stack.
        LoadDialog.show(mContext);
        MyHttpUtil.getInstance()
                .url(Url.partysVaildSmsCodeUrl)
                .add("phone", mEdPhone)
                .add("smsCode", mEdVerificationCode)
                .doPost(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        LogUtils.e("ggg", "==========" + normalModel.getData());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                mRegisterModel = new RegisterModel();
                                mRegisterModel.setPhone(mEdPhone);
                                mRegisterModel.setSmsCode(mEdVerificationCode);
                                mRegisterModel.setPassword(mEdPwd);
                                Intent intent = new Intent(mContext, PerfectActivity.class);
                                intent.putExtra("mRegisterModel", mRegisterModel);
                                intent.putExtra("type", PerfectInformationActivity.TYPE_RA);//注册类型
                                startActivity(intent);
                            }
                        });

                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                if (("" + specialModel.getCode()).equals("8789")) {
                                    ToastUtil.showShort(mContext, specialModel.getMessage());
                                } else {
                                    ToastUtil.showShort(mContext, specialModel.getMessage());
                                }
                            }
                        });

                    }
                });

    }


    /**
     * GETs the SMS send endpoint for mEdPhone. On success it shows a toast and starts the
     * countdown. On error it shows the server message and leaves the countdown idle, so the user
     * can ask again.
     */
    private void data() {

        LoadDialog.show(mContext);
        MyHttpUtil.getInstance()
                .url(Url.smsHisAddUrl)
                .add("phone", mEdPhone)
                .doGet(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                ToastUtil.showShort(mContext, "验证码发送成功");

                                // This is the only place the countdown starts.
                                time.start();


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
     * 密码必须6~16位，且由字母、数字、符号两种或三种组成
     */
    private boolean regularPassword(String pwd) {
        // The three lookaheads reject strings made only of digits, only of letters, or only of
        // other characters, and the last part requires 6 to 16 characters. For example, "abcdef"
        // fails the second lookahead, "!!!!!!" fails the third, and a 17-character mix fails the
        // length check. The ^ and $ anchors make find() test the whole string.
        String pwdString = "(?!^[0-9]+$)(?!^[A-Za-z]+$)(?!^[^A-Za-z0-9]+$)^.{6,16}$";
        Pattern p = Pattern.compile(pwdString);
        Matcher m = p.matcher(pwd);
        return m.find();
    }
}
