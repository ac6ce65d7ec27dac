/*
 * Plays a guide video bundled in the APK and, when it ends, decides where the user goes next. The
 * completion listener reads the "firstOne" preference. On first run it sets the flag and opens
 * GuideActivity; otherwise it logs in with the saved phone and password. Login is a chain of
 * callbacks: dataLogin stores the session and user fields, then http_loginForApp picks a screen
 * from the returned status. One branch calls Http_addClass and then Http_getUserInfoById before
 * opening MainActivity. Network callbacks switch to the UI thread with runOnUiThread, and the
 * handler sets the push alias once ApplicationUtil.id has been filled.
 */
package com.selritor.login.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.always.library.Utils.LogUtils;
import com.selritor.MainActivity;
import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.entity.getUserInfoById_bean;
import com.selritor.mvp.model.LoginModel;
import com.selritor.mvp.net.Url;
import com.selritor.study.grade.activity.PerfectActivity;
import com.selritor.utils.ApplicationUtil;
import com.selritor.utils.CommonUtils;
import com.selritor.utils.CustomVideoView;
import com.selritor.utils.DateUtils;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.Logger;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;
import com.selritor.utils.SPUtils;
import com.selritor.utils.StorageUtils;
import com.selritor.utils.ToastUtil;

public class VideoViewActivity extends BaseActivity {


    /**
     * Filled by the generated VideoViewActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate.
     */
    @BindView(R.id.mCustomVideoView)
    CustomVideoView mCustomVideoView;


    /**
     * The only message handled is 0, which dataLogin's success path sends after assigning
     * ApplicationUtil.id, so the alias given to JPush is the logged-in user's id.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // 调用JPush API设置Alias
                    JPushInterface.setAlias(mContext, 0, ApplicationUtil.id);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);
        // Binding must come after setContentView so the video view can be found in the inflated
        // layout.
        ButterKnife.bind(this);

    }

    /**
     * Hides the base title bar, writes "0" to the "firstOne" flag when the lookup returns null,
     * then starts playback.
     */
    @Override
    public void initViews() {
        setVisibilityTitle(false);
        if (SPUtils.get(mContext, "firstOne", "0") == null) {
            SPUtils.put(mContext, "firstOne", "0");
        }

        initVideo();

    }

    @Override
    public void loadData() {

    }


    private void initVideo() {
        // Builds an android.resource URI from the package name and the raw resource id, so the
        // clip is read from the app package rather than from storage.
        String uri = "android.resource://" + getPackageName() + "/" + R.raw.video_guide;
        mCustomVideoView.setVideoURI(Uri.parse(uri));
        // Playback is started before the listeners are attached; all routing happens in the
        // completion listener below.
        mCustomVideoView.start();
        mCustomVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
            }
        });

        mCustomVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // A value of "1" means the first-run branch has already run, so the saved
                // credentials are tried. Any other value, including the default "0", takes the
                // else branch. That branch sets the flag to "1" so the next completion goes to
                // login, opens GuideActivity and closes this screen.
                if (SPUtils.get(mContext, "firstOne", "0").equals("1")) {
                    //判断是否第一次安装
                    String phone = (String) SPUtils.get(VideoViewActivity.this, "phone", "");
                    String password = (String) SPUtils.get(VideoViewActivity.this, "password", "");
                    dataLogin(phone, password);
                } else {
                    SPUtils.put(mContext, "firstOne", "1");
                    jumpToActivity(mContext, GuideActivity.class);
                    finish();
                }
            }
        });
    }


    ///用已保存的账号登录
    private void dataLogin(final String phone, final String pwd) {
        // The load dialog stays up across the whole request chain; each end point of the chain
        // dismisses it.
        LoadDialog.show(mContext);//显示加载框
        MyHttpUtil.getInstance()
                .url(Url.partysloginUrl)
                .add("phone", phone)
                .add("password", CommonUtils.getMD5(pwd))
                .doPost(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(final NormalModel normalModel) {
                        // The dialog and preferences are touched only after switching to the UI
                        // thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Any exception while parsing or storing, such as a null
                                // partyView, is logged and swallowed. The dialog has already been
                                // dismissed, and no navigation happens.
                                try {
                                    LoadDialog.dismiss(mContext);//隐藏加载框
                                    Log.e("loginTest", "normalModel========" + normalModel.getData());
                                    LoginModel loginModel = MyJsonUtils.JsonO(normalModel.getData(), LoginModel.class);
                                    SPUtils.put(mContext, "phone", phone);
                                    SPUtils.put(mContext, "password", pwd);
                                    // blongClass is trimmed when present and stored as an empty
                                    // string when null, so readers get a string instead of a
                                    // missing value.
                                    if (loginModel.getPartyView().getBlongClass() != null) {
                                        SPUtils.put(mContext, "blongClass", loginModel.getPartyView().getBlongClass().trim());
                                    } else {
                                        SPUtils.put(mContext, "blongClass", "");
                                    }
                                    // The account creation time is stored as startTime in
                                    // yyyy-MM-dd form.
                                    String createtime = DateUtils.getDateToDateFormatString(loginModel.getPartyView().getCreateTime(), "yyyy-MM-dd");
                                    SPUtils.put(mContext, "startTime", createtime);
                                    SPUtils.put(mContext, "userId", loginModel.getPartyView().getId());
                                    SPUtils.put(mContext, "sid", loginModel.getSid());
                                    SPUtils.put(mContext, "nickName", loginModel.getPartyView().getNickName());
                                    // The handler message and http_loginForApp both read
                                    // ApplicationUtil.id, so these assignments must come before
                                    // them.
                                    ApplicationUtil.id = loginModel.getPartyView().getId();
                                    ApplicationUtil.sid = loginModel.getSid();
                                    handler.sendEmptyMessage(0);

                                    Logger.e("SPUtils=" + SPUtils.get(mContext, "phone", "1"));
                                    // Reads the current user's download folder from StorageUtils
                                    // and writes it back.
                                    String folder = StorageUtils.getCurrentUserDownloadFolder(mContext);
                                    Logger.e("Login=" + folder);
                                    StorageUtils.setCurrentUserDownloadFolder(mContext, folder);

                                    // The second request starts only after the session data is
                                    // saved.
                                    http_loginForApp();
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
                                LoadDialog.dismiss(mContext);//隐藏加载框
                                ToastUtil.showShort(mContext, specialModel.getMessage());
                                jumpToActivity(VideoViewActivity.this, LoginActivity.class);
                                finish();
                            }
                        });

                    }
                });


    }

    ///学生登录接口
    private void http_loginForApp() {
        // Sends a GET with the user id and routes on the response. Code 200 with status 8 opens
        // PerfectActivity without finishing this screen. Status 7 goes on to Http_addClass. Status
        // 0 sets is_login and opens MainActivity. A code other than 200 shows the server message
        // and dismisses the dialog.
        MyHttpUtil.getInstance()
                .url(Url.user_loginForApp)
                .add("userId", ApplicationUtil.id)
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(final NormalModel normalModel) {
                        LogUtils.e("ggg", "user_loginForApp=======" + normalModel.toString());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (normalModel.getCode() == 200) {
                                    if (normalModel.getStatus() == 8) {
                                        LoadDialog.dismiss(mContext);//隐藏加载框
                                        jumpToActivity(VideoViewActivity.this, PerfectActivity.class);
                                    } else if (normalModel.getStatus() == 7) {
                                        Http_addClass();
                                    } else if (normalModel.getStatus() == 0) {
                                        LoadDialog.dismiss(mContext);//隐藏加载框
                                        SPUtils.put(mContext, "is_login", "1");
                                        jumpToActivity(VideoViewActivity.this, MainActivity.class);
                                        finish();
                                    }
                                } else {
                                    Toast.makeText(mContext, normalModel.getMessage(), Toast.LENGTH_SHORT).show();
                                    LoadDialog.dismiss(mContext);//隐藏加载框
                                }
                            }
                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        LogUtils.e("ggg", specialModel.toString());
                    }
                });
    }


    ///输入班级码，添加班级V3
    private void Http_addClass() {
        // Uses the phone saved by dataLogin, falling back to "0" if it is absent, and posts it
        // with a fixed class code.
        String phone = (String) SPUtils.get(this, "phone", "0");
        MyHttpUtil.getInstance()
                .url(Url.addClassV3)
                .add("classCode", "YRHZBR")
                .add("phoneNum", phone)
                .doPostNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(final NormalModel normalModel) {
                        LogUtils.e("ggg", "输入班级码加入班级=======" + normalModel.getData());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Status 0 continues to Http_getUserInfoById, which dismisses the
                                // dialog; other statuses only show the server message.
                                if (normalModel.getStatus() == 0) {
                                    Http_getUserInfoById();
                                } else {
                                    Toast.makeText(VideoViewActivity.this, normalModel.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);//隐藏加载框
                                ToastUtil.showShort(mContext, specialModel.getMessage());
                            }
                        });

                    }
                });
    }


    //获取用户信息
    private void Http_getUserInfoById() {
        // Last step of the status-7 path: fetches the profile, refreshes blongClass and nickName
        // from it, then replaces this screen with MainActivity.
        MyHttpUtil.getInstance()
                .url(Url.getUserInfoById)
                .add("userId", ApplicationUtil.id)
                .doPostNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(final NormalModel normalModel) {
                        LogUtils.e("ggg", "用户信息=======" + normalModel.getData());
                        // Parsing happens on the callback's thread before the switch; the runnable
                        // only reads the parsed model.
                        final getUserInfoById_bean model = MyJsonUtils.JsonO(normalModel.getData(), getUserInfoById_bean.class);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);//隐藏加载框
                                // theClass follows the same rule as blongClass in dataLogin:
                                // trimmed when present, empty string when null.
                                if (model.getTheClass() != null) {
                                    SPUtils.put(mContext, "blongClass", model.getTheClass().trim());
                                } else {
                                    SPUtils.put(mContext, "blongClass", "");
                                }
                                String nickName = model.getNickName();
                                SPUtils.put(mContext, "nickName", nickName);
                                // is_login is set to "1" only after the user info has been stored.
                                SPUtils.put(mContext, "is_login", "1");
                                VideoViewActivity.this.startActivity(new Intent(VideoViewActivity.this, MainActivity.class));
                                VideoViewActivity.this.finish();
                            }
                        });

                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);//隐藏加载框
                                ToastUtil.showShort(mContext, specialModel.getMessage());
                            }
                        });
                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads and restarts the clip on each resume once the view has been bound; the null
        // check skips this while the field is still unset.
        if (mCustomVideoView != null) {
            initVideo();
        }
    }
}
