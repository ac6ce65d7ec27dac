/*
 * Signs a user in with phone and password, then runs a chain of server calls that decides which
 * screen comes next. On a start where consent is not yet recorded, a dialog must be accepted;
 * refusing it exits the app, and accepting it can replay a saved login. dataLogin posts the
 * credentials, saves the profile through SPUtils and into ApplicationUtil's static id and sid,
 * sets the push alias through the handler, and then calls Http_loginForApp. Its status opens the
 * profile-completion screen, joins a class through Http_addClass and Http_getUserInfoById, or
 * opens MainActivity directly. Every network callback moves to the UI thread before it touches
 * views or LoadDialog.
 */
package com.selritor.login.activity;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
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
import com.selritor.base.ActivityManagerUtil;
import com.selritor.base.BaseActivity;
import com.selritor.dialog.ProtocloDialog;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.entity.getUserInfoById_bean;
import com.selritor.mvp.model.LoginModel;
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
import com.selritor.utils.ToastUtil;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {
    /**
     * When true, the OK button opens MainActivity with no input checks and no network call.
     */
    private boolean isTest = false;//测试用
    private static final int LOCATION_CONTACTS_REQUESTCODE = 102;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.img_hidden)
    ImageView imgHidden;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.img_pwd)
    ImageView imgPwd;
    @BindView(R.id.ed_pwd)
    EditText edPwd;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.mScrollView)
    ScrollView mScrollView;
    /**
     * True while the password is masked: the eye tap reveals the text and sets this to false, and
     * the next tap masks it again.
     */
    private boolean isShow = true;//是否显示 密码
    /**
     * Read from the launch intent's "key" extra in initViews; only the value 1 changes anything,
     * by showing a toast.
     */
    private int key = 0;//0. 正常退出  1:  该帐号已在其他设备登录！
    /**
     * Holds "1" once a login has reached MainActivity; the consent dialog's accept button uses it
     * to decide whether to replay the saved login.
     */
    private String is_login = "0";
    /**
     * Holds "1" after consent is accepted; while it is "0", onCreate shows the consent dialog.
     */
    private String is_agree = "0";
    /**
     * Created on the thread that builds the activity, so the alias call runs there; messages with
     * other what values are ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // dataLogin sends what 0 only after it sets ApplicationUtil.id, so the alias always
            // uses the id of the account that just logged in; 0 is the sequence argument.
            if (msg.what == 0) {
                //极光推送-传递用户
                JPushInterface.setAlias(mContext, 0, ApplicationUtil.id);
            }
        };
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        //自动登录
        is_login = (String) SPUtils.get(mContext, "is_login", "0");
        is_agree = (String) SPUtils.get(mContext, "is_agree", "0");
        // In this method a login starts only from the dialog's accept button, so once consent is
        // stored, later starts never log in automatically from here.
        if (is_agree.equals("0")) {
            final ProtocloDialog updateDialog = new ProtocloDialog(this);
            updateDialog.show();
            //取消
            updateDialog.setOnLeftBtnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Refusing consent closes every tracked activity and then leaves the app.
                    updateDialog.dismiss();
                    ActivityManagerUtil.getActivityManager().popAllActivityFromStack();
                    // Above SDK level 7 it brings the home screen forward and ends the process
                    // with System.exit(0); otherwise it calls restartPackage on the
                    // ActivityManager.
                    if (Build.VERSION.SDK_INT > 7) { //如果在Android2.2或以上版本
                        Intent startMain = new Intent(Intent.ACTION_MAIN);
                        startMain.addCategory(Intent.CATEGORY_HOME);
                        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(startMain);
                        System.exit(0);
                    } else {// android2.1
                        ActivityManagerUtil.getActivityManager().popAllActivityFromStack();
                        ActivityManager am = (ActivityManager) (LoginActivity.this.getSystemService(Context.ACTIVITY_SERVICE));
                        am.restartPackage(getPackageName());
                    }
                }
            });
            updateDialog.setOnRightBtnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Consent is saved before anything else, so the dialog is skipped on later
                    // starts even if the replayed login then fails.
                    SPUtils.put(mContext, "is_agree", "1");
                    updateDialog.dismiss();
                    if (is_login.equals("1")) {
                        // The password read back here is the plain trimmed text saved by
                        // dataLogin, and dataLogin hashes it again before sending.
                        edPhone.setText("" + SPUtils.get(mContext, "phone", ""));
                        edPwd.setText("" + SPUtils.get(mContext, "password", ""));
                        dataLogin();
                    }
                }
            });
        }
    }

    @Override
    public void initViews() {
        setVisibilityTitle(false);
        ScrollSliding.initScrollRelativeLayout(this, mScrollView);
        //显示手机号
        edPhone.setText("" + SPUtils.get(mContext, "phone", ""));
        // Defaults to 0 when the extra is missing, so a normal launch shows no toast.
        key = getIntent().getIntExtra("key", 0);
        if (key == 1) {
            ToastUtil.showShort(mContext, "该帐号已在其他设备登录！");
        }
        edPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete and eye icons are shown only while the password field has text;
                // clearing it hides both icons again.
                int length = s.toString().length();
                imgDelete.setVisibility(length > 0 ? View.VISIBLE : View.GONE);
                imgHidden.setVisibility(length > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void loadData() {

    }

    /**
     * Handles the five clickable views and branches on the id of the view that was clicked.
     */
    @OnClick({R.id.img_delete, R.id.img_hidden, R.id.bt_ok, R.id.tv_forget_pwd, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_delete:
                edPwd.setText("");
                break;
            case R.id.img_hidden:
                // Switches between the visible-password input type with the open-eye icon and the
                // masked text-password type with the closed-eye icon.
                if (isShow) {
                    isShow = false;
                    edPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    imgHidden.setBackgroundResource(R.mipmap.zhuce_openeye);
                } else {
                    isShow = true;
                    edPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    imgHidden.setBackgroundResource(R.mipmap.zhuce_closeeye);
                }
                break;
            case R.id.tv_forget_pwd:
                jumpToActivity(mContext, ForgotPasswordActivity.class);//忘记密码
                break;
            case R.id.tv_register:
                jumpToActivity(mContext, RegisterActivity.class);//注册
                break;
            case R.id.bt_ok:
                if (isTest){
                    jumpToActivity(mContext, MainActivity.class);
                }else {
                    // Both fields are trimmed first, so input made only of spaces counts as empty;
                    // a toast is shown and no request is sent.
                    if (TextUtils.isEmpty(edPhone.getText().toString().trim())) {
                        ToastUtil.showShort(mContext, "手机号不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(edPwd.getText().toString().trim())) {
                        ToastUtil.showShort(mContext, "密码不能为空");
                        return;
                    }
                    dataLogin();
                }

                break;
        }
    }
    /**
     * Shows the loading dialog, then posts the trimmed phone and the MD5 hash of the trimmed
     * password to the login URL. The field values are read at call time, so an auto-login must
     * fill the fields first.
     */
    private void dataLogin() {
        LoadDialog.show(mContext);
        MyHttpUtil.getInstance().url(Url.partysloginUrl).add("phone", edPhone.getText().toString().trim())
                .add("password", CommonUtils.getMD5(edPwd.getText().toString().trim()))
                .doPost(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(final NormalModel normalModel) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The loading dialog is closed here, before parsing, so a
                                    // parsing exception cannot leave it on screen.
                                    LoadDialog.dismiss(mContext);
                                    LogUtils.e("ggg", "normalModel========" + normalModel.getData());
                                    LoginModel loginModel = MyJsonUtils.JsonO(normalModel.getData(), LoginModel.class);
                                    SPUtils.put(mContext, "phone", loginModel.getPartyView().getPhone());
                                    // The plain trimmed password is saved, not its hash, so
                                    // onResume and the consent replay can put it back into the
                                    // field.
                                    SPUtils.put(mContext, "password", edPwd.getText().toString().trim());
                                    // A null class is saved as an empty string, so the
                                    // "blongClass" preference always holds a string.
                                    if (loginModel.getPartyView().getBlongClass() != null) {
                                        SPUtils.put(mContext, "blongClass", loginModel.getPartyView().getBlongClass().trim());
                                    } else {
                                        SPUtils.put(mContext, "blongClass", "");
                                    }
                                    // The account's creation time is formatted with the
                                    // year-month-day pattern and saved as "startTime".
                                    String startTime = DateUtils.getDateToDateFormatString(loginModel.getPartyView().getCreateTime(), "yyyy-MM-dd");
                                    SPUtils.put(mContext, "startTime", startTime);
                                    SPUtils.put(mContext, "userId", loginModel.getPartyView().getId());
                                    SPUtils.put(mContext, "nickName", loginModel.getPartyView().getNickName());
                                    // The static id and sid are set before the handler message and
                                    // Http_loginForApp, which both read ApplicationUtil.id.
                                    ApplicationUtil.id = loginModel.getPartyView().getId();
                                    ApplicationUtil.sid = loginModel.getSid();
                                    handler.sendEmptyMessage(0);
                                    Logger.e("SPUtils=" + SPUtils.get(mContext, "phone", "1"));
                                    //存储数据
                                    String loadfile = StorageUtils.getCurrentUserDownloadFolder(mContext);
                                    Logger.e("Login=" + loadfile);
                                    // Reads the current user's download folder path and saves it
                                    // back through StorageUtils.
                                    StorageUtils.setCurrentUserDownloadFolder(mContext, loadfile);
                                    Http_loginForApp();
                                } catch (Exception e) {
                                    LogUtils.e("ggg", "异常======" + e.getMessage());
                                    e.printStackTrace();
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
                                ToastUtil.showShort(mContext, specialModel.getMessage());
                            }
                        });

                    }
                });

    }

    // 登录成功后判断是否绑定班级
    private void Http_loginForApp() {
        // Sends a GET request with the stored user id. With code 200, status 8 opens the
        // profile-completion screen, status 7 joins a class, and status 0 finishes the login; any
        // other code shows the server's message.
        MyHttpUtil.getInstance().url(Url.user_loginForApp).add("userId", ApplicationUtil.id)
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(final NormalModel normalModel) {
                        LogUtils.e("ggg", "user_loginForApp=======" + normalModel.toString());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (normalModel.getCode() == 200) {
                                    // This branch does not finish LoginActivity, so it stays in
                                    // the back stack behind PerfectActivity.
                                    if (normalModel.getStatus() == 8) {
                                        LoadDialog.dismiss(mContext);
                                        jumpToActivity(LoginActivity.this, PerfectActivity.class);
                                    } else if (normalModel.getStatus() == 7) {
                                        // The loading dialog stays open here because Http_addClass
                                        // and Http_getUserInfoById close it when they finish.
                                        Http_addClass();
                                    } else if (normalModel.getStatus() == 0) {
                                        LoadDialog.dismiss(mContext);
                                        // Marks the login as complete before opening MainActivity,
                                        // so a later consent replay can log in again.
                                        SPUtils.put(mContext, "is_login", "1");
                                        jumpToActivity(LoginActivity.this, MainActivity.class);
                                        LoginActivity.this.finish();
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
                        // A network error is logged and closes the dialog, but no message is shown
                        // to the user.
                        LogUtils.e("ggg", specialModel.toString());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                            }
                        });
                    }
                });
    }

    //用班级码加入班级
    private void Http_addClass() {
        // The phone number comes from preferences, where dataLogin saved it moments earlier; it
        // falls back to "0" if nothing is stored. It is posted with a fixed class code.
        final String phone = (String) SPUtils.get(this, "phone", "0");
        MyHttpUtil.getInstance().url(Url.addClassV3)
                .add("classCode", "YRHZBR").add("phoneNum", phone).doPostNew(new MyHttpUtil.AfterCallback() {
            @Override
            public void onSuccess(final NormalModel normalModel) {
                LogUtils.e("ggg", "输入班级码加入班级=======" + normalModel.getData());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Status 0 goes on to fetch the user's details with the dialog still open;
                        // any other status closes the dialog and shows the server's message.
                        if (normalModel.getStatus() == 0) {
                            Http_getUserInfoById();
                        } else {
                            LoadDialog.dismiss(mContext);
                            Toast.makeText(LoginActivity.this, normalModel.getMessage(), Toast.LENGTH_SHORT).show();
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
                        ToastUtil.showShort(mContext, specialModel.getMessage());
                    }
                });
            }
        });
    }

    //登录获取用户信息
    private void Http_getUserInfoById() {
        // Posts the stored user id and saves the returned class and nickname before opening
        // MainActivity.
        MyHttpUtil.getInstance().url(Url.getUserInfoById).add("userId", ApplicationUtil.id)
                .doPostNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(final NormalModel normalModel) {
                        LogUtils.e("ggg", "用户信息=======" + normalModel.getData());
                        // Parsing runs on the callback's thread before posting, so the UI-thread
                        // runnable only saves values and changes screens.
                        final getUserInfoById_bean model = MyJsonUtils.JsonO(normalModel.getData(), getUserInfoById_bean.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                // As in dataLogin, a null class is saved as an empty string.
                                if (model.getTheClass() != null) {
                                    SPUtils.put(mContext, "blongClass", model.getTheClass().trim());
                                } else {
                                    SPUtils.put(mContext, "blongClass", "");
                                }
                                String nickName = model.getNickName();
                                SPUtils.put(mContext, "nickName", nickName);
                                // Ends in the same state as the status-0 path: is_login is "1",
                                // MainActivity is opened and this activity finishes.
                                SPUtils.put(mContext, "is_login", "1");
                                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                LoginActivity.this.finish();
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

    @Override
    protected void onResume() {
        super.onResume();
        // Fills both fields only when both a phone and a password are stored as non-empty; the
        // empty-string concatenation turns each stored value into a String first.
        if (!TextUtils.isEmpty(""+SPUtils.get(mContext,"phone",""))){
            if (!TextUtils.isEmpty(""+SPUtils.get(mContext,"password",""))){
                edPhone.setText("" + SPUtils.get(mContext, "phone", ""));
                edPwd.setText("" + SPUtils.get(mContext, "password", ""));
            }
        }
    }

    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always shows the hint.
     */
    private long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held back key is handled, and it is consumed so the activity
        // is not closed the usual way.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            //点击了返回键
            exit();  //退出程序
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        // Example: a press at 10000 ms with mExitTime 0 gives 10000 > 2000, so the hint shows and
        // mExitTime becomes 10000; a press at 11500 gives 1500, so the app exits.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(mContext, "再按一次退出", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();

        } else {
            // Exits the same way as refusing consent: every tracked activity is closed, then it
            // goes home and ends the process, or uses restartPackage on SDK level 7 and below.
            ActivityManagerUtil.getActivityManager().popAllActivityFromStack();
            if (Build.VERSION.SDK_INT > 7) { //如果在Android2.2或以上版本
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(startMain);
                System.exit(0);
            } else {// android2.1
                ActivityManagerUtil.getActivityManager().popAllActivityFromStack();
                ActivityManager am = (ActivityManager) (LoginActivity.this.getSystemService(Context.ACTIVITY_SERVICE));
                am.restartPackage(getPackageName());
            }
        }
    }


}
