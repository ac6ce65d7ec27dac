/*
 * Runs a two-step phone check. The send-code link requests an SMS for the typed phone and starts
 * the countdown only on success. The next button posts phone and code to the address validateUrl
 * returns, then opens ToResetYourPasswordActivity with a RegisterModel carrying both. Each request
 * shows a loading dialog and hides it in both callbacks, which move their work onto the UI thread
 * first. The typed values are kept in protected fields, so subclasses can override validateUrl or
 * validateCode and still send the same values.
 */
package com.selritor.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.model.RegisterModel;
import com.selritor.mvp.net.Url;
import com.selritor.person.activity.ToResetYourPasswordActivity;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.TimeCount;
import com.selritor.utils.ToastUtil;

/**
 * 忘记密码: proves the phone number with an SMS code, then hands phone and code to
 * ToResetYourPasswordActivity, which sets the new password. ChangeThePasswordActivity runs the
 * same steps for the account's own phone, ModifyThePhoneActivity ends them by saving a new phone.
 */
public class ForgotPasswordActivity extends BaseActivity {

    @BindView(R.id.ed_phone)
    protected EditText edPhone;
    @BindView(R.id.ed_verification_code)
    EditText edVerificationCode;
    @BindView(R.id.tv_send_verification_code)
    TextView tvSendVerificationCode;
    @BindView(R.id.bt_next)
    protected Button btNext;

    /**
     * Created in initViews, so it is null before then, which is why onDestroy checks it.
     */
    private TimeCount time;
    /**
     * Protected so subclasses that override validateCode can send the same phone and code.
     */
    protected String mEdPhone;
    protected String mEdVerificationCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
    }

    @Override
    public void initViews() {
        setCenterTitleText("忘记密码");
        setBack();
        // Counts 60 * 1000 = 60 000 ms in steps of 1 000 ms on the send-code text. It is only
        // started after a code is sent successfully.
        time = new TimeCount(60 * 1000, 1000, this, tvSendVerificationCode);
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.tv_send_verification_code, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_verification_code:
                mEdPhone = edPhone.getText().toString().trim();
                // An empty phone stops here with a toast, so nothing is sent and no countdown
                // starts.
                if (TextUtils.isEmpty(mEdPhone)) {
                    ToastUtil.showShort(mContext, "请输入手机号码");
                    return;
                }
                sendCode();
                break;
            case R.id.bt_next:
                // Both values are read again on this tap rather than reused from the send step.
                mEdPhone = edPhone.getText().toString().trim();
                mEdVerificationCode = edVerificationCode.getText().toString().trim();
                // The checks run in order, phone first, so each tap shows at most one toast.
                if (TextUtils.isEmpty(mEdPhone)) {
                    ToastUtil.showShort(mContext, "请输入手机号码");
                } else if (TextUtils.isEmpty(mEdVerificationCode)) {
                    ToastUtil.showShort(mContext, "请输入验证码");
                } else {
                    validateCode();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void sendCode() {
        LoadDialog.show(mContext);
        MyHttpUtil.getInstance()
                .url(Url.smsHisAddUrl)
                .add("phone", mEdPhone)
                .doGet(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        // Switches to the UI thread before touching the dialog, the toast or the
                        // timer.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                ToastUtil.showShort(mContext, "验证码发送成功");
                                // The countdown starts only after the server accepts, so a failed
                                // send starts none.
                                time.start();
                            }
                        });
                    }

                    @Override
                    public void onErrorHint(final SpecialModel specialModel) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                // Shows the server's own message from the SpecialModel.
                                ToastUtil.showShort(mContext, specialModel.getMessage());
                            }
                        });
                    }
                });
    }

    /**
     * 验证码验证 address
     */
    protected String validateUrl() {
        // Subclasses override this to check the code at another address while keeping the rest of
        // validateCode.
        return Url.partysVaildSmsCodesUrl;
    }

    /**
     * 验证码验证; the code is only checked here, ToResetYourPasswordActivity sends it again with
     * the new password.
     */
    protected void validateCode() {
        LoadDialog.show(mContext);
        MyHttpUtil.getInstance()
                .url(validateUrl())
                .add("phone", mEdPhone)
                .add("smsCode", mEdVerificationCode)
                .doPost(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                // A fresh RegisterModel carries phone and code to the next screen
                                // under the "mRegisterModel" key.
                                RegisterModel registerModel = new RegisterModel();
                                registerModel.setPhone(mEdPhone);
                                registerModel.setSmsCode(mEdVerificationCode);
                                Intent intent = new Intent(mContext, ToResetYourPasswordActivity.class);
                                intent.putExtra("mRegisterModel", registerModel);
                                jumpToActivity(mContext, intent);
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
    protected void onDestroy() {
        super.onDestroy();
        // time is null if the screen is destroyed before initViews ran. cancel stops a countdown
        // still running when the screen goes away.
        if (time != null) {
            time.cancel();
        }
    }
}
