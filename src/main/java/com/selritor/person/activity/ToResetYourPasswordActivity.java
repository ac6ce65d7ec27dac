/*
 * Lets a user set a new password. Each of the two password inputs has an eye icon that toggles it
 * between hidden and visible, and the OK button validates both entries before sending them. The
 * request takes the phone and SMS code from the RegisterModel that initViews reads from the intent
 * extra "mRegisterModel", so that extra must be present before OK is tapped. On success the saved
 * phone and password and the global user ids are cleared, every activity on the managed stack is
 * popped and the login screen opens. On failure the server's message is shown and the user stays
 * here.
 */
package com.selritor.person.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selritor.R;
import com.selritor.base.ActivityManagerUtil;
import com.selritor.base.BaseActivity;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.login.activity.LoginActivity;
import com.selritor.mvp.model.RegisterModel;
import com.selritor.mvp.net.Url;
import com.selritor.utils.ApplicationUtil;
import com.selritor.utils.CommonUtils;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.SPUtils;
import com.selritor.utils.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Describe:重置密码
 */

public class ToResetYourPasswordActivity extends BaseActivity {
    @BindView(R.id.tv_pwd)
    TextView tvPwd;
    @BindView(R.id.ed_pwd)
    EditText edPwd;
    @BindView(R.id.img_hidden)
    ImageView imgHidden;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_pwd_again)
    TextView tvPwdAgain;
    @BindView(R.id.ed_pwd_again)
    EditText edPwdAgain;
    @BindView(R.id.img_hidden_again)
    ImageView imgHiddenAgain;
    @BindView(R.id.ll_right_again)
    LinearLayout llRightAgain;
    @BindView(R.id.bt_ok)
    Button btOk;
    /**
     * 密码
     */
    private String mEdPwd;
    /**
     * 确认密码
     */
    private String mEdPwdAgain;
    /**
     * 是否显示密码
     */
    private boolean isOneShow = true;
    /**
     * True while the confirm field is hidden, so the next eye tap reveals it; this is the same
     * meaning isOneShow has for the first field.
     */
    private boolean isTwoShow = true;
    /**
     * Set from the intent in initViews; supplies the phone and SMS code for the reset request.
     */
    private RegisterModel mRegisterModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_reset_your_password);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        setCenterTitleText("重置密码");
        setBack();
        mRegisterModel = (RegisterModel) getIntent().getSerializableExtra("mRegisterModel");
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.img_hidden, R.id.img_hidden_again, R.id.bt_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_hidden:
                // isOneShow true means the field is currently hidden. The tap switches it to input
                // type 144 with the open-eye icon, and the next tap goes back to 129 with the
                // closed-eye icon.
                if (isOneShow) {
                    isOneShow = false;
                    edPwd.setInputType(144);
                    imgHidden.setBackgroundResource(R.mipmap.zhuce_openeye);
                } else {
                    isOneShow = true;
                    edPwd.setInputType(129);
                    imgHidden.setBackgroundResource(R.mipmap.zhuce_closeeye);
                }
                break;
            case R.id.img_hidden_again:
                if (isTwoShow) {
                    isTwoShow = false;
                    edPwdAgain.setInputType(144);
                    imgHiddenAgain.setBackgroundResource(R.mipmap.zhuce_openeye);
                } else {
                    isTwoShow = true;
                    edPwdAgain.setInputType(129);
                    imgHiddenAgain.setBackgroundResource(R.mipmap.zhuce_closeeye);
                }
                break;
            case R.id.bt_ok:
                // Values are read when OK is tapped and kept in fields because updataPassword
                // hashes them from there.
                mEdPwd = edPwd.getText().toString();
                mEdPwdAgain = edPwdAgain.getText().toString();
                // Checks run in order and only the first failure is shown: empty password, empty
                // confirmation, mismatch, then the strength rule. The rule is tested on the first
                // entry only, since by then both entries are equal.
                if (TextUtils.isEmpty(mEdPwd)) {
                    ToastUtil.showShort(mContext, "请输入密码");
                } else if (TextUtils.isEmpty(mEdPwdAgain)) {
                    ToastUtil.showShort(mContext, "请输入确认密码");
                } else if (!mEdPwd.equals(mEdPwdAgain)) {
                    ToastUtil.showShort(mContext, "两次输入的密码不一致");
                } else if (!regularPassword(mEdPwd)) {
                    ToastUtil.showShort(mContext, "请设置6~16位及以上包含数字、字母和特殊符号中至少两种组合的密码");
                } else {
                    updataPassword();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 重置密码
     */
    private void updataPassword() {
        // The loading dialog shown here is dismissed in both the success and the error callback.
        LoadDialog.show(mContext);
        MyHttpUtil.getInstance()
                .url(Url.partysUpdatePwd)
                .add("phone", mRegisterModel.getPhone())
                .add("smsCode", mRegisterModel.getSmsCode())
                .add("password", CommonUtils.getMD5(mEdPwd))
                .add("comfirePassword", CommonUtils.getMD5(mEdPwdAgain))
                .doPost(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(final NormalModel normalModel) {
                        // Callback work is posted with runOnUiThread so the dialog, toasts and
                        // navigation run on the main thread, whatever thread MyHttpUtil calls back
                        // on.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                ToastUtil.showShort(mContext, normalModel.getMessage());
                                // The whole managed stack is popped before login is launched, and
                                // finish() then closes this activity as well.
                                ActivityManagerUtil.getActivityManager().popAllActivityFromStack();
                                //退出登录就是获取不到用户ID
                                SPUtils.put(mContext, "phone", "");
                                SPUtils.put(mContext, "password", "");
                                ApplicationUtil.id = "";
                                ApplicationUtil.sid = "";
                                jumpToActivity(mContext, LoginActivity.class);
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
     * 密码规则
     */
    private boolean regularPassword(String pass) {
        // Three lookaheads reject strings made only of digits, only of letters, or only of other
        // characters, and .{6,16} limits the length. For example, "123456" and "abcdef" fail,
        // "abc12" fails at length 5, and "abc123" and "pass#word" pass.
        Pattern pattern = Pattern.compile("(?!^[0-9]+$)(?!^[A-Za-z]+$)(?!^[^A-Za-z0-9]+$)^.{6,16}$");
        Matcher m = pattern.matcher(pass);
        // find() acts as a whole-string match here because the pattern is anchored with ^ and $.
        return m.find();
    }
}
