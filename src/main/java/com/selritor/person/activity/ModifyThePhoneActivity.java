package com.selritor.person.activity;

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
import com.selritor.mvp.net.Url;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.SPUtils;
import com.selritor.utils.TimeCount;
import com.selritor.utils.ToastUtil;

/**
 * 修改手机号: the new number is proved with an SMS code sent to it and saved through
 * partysupdatePhoneUrl.
 */
public class ModifyThePhoneActivity extends BaseActivity {

    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_verification_code)
    EditText edVerificationCode;
    @BindView(R.id.tv_send_verification_code)
    TextView tvSendVerificationCode;
    @BindView(R.id.bt_ok)
    Button btOk;

    private TimeCount time;
    private String mEdPhone;
    private String mEdVerificationCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_the_phone);
    }

    @Override
    public void initViews() {
        setCenterTitleText("修改手机号");
        setBack();
        time = new TimeCount(60 * 1000, 1000, ModifyThePhoneActivity.this, tvSendVerificationCode);
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.tv_send_verification_code, R.id.bt_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_verification_code:
                mEdPhone = edPhone.getText().toString().trim();
                if (TextUtils.isEmpty(mEdPhone)) {
                    ToastUtil.showShort(mContext, "请输入新手机号码");
                    return;
                }
                sendCode();
                break;
            case R.id.bt_ok:
                mEdPhone = edPhone.getText().toString().trim();
                mEdVerificationCode = edVerificationCode.getText().toString().trim();
                if (TextUtils.isEmpty(mEdPhone)) {
                    ToastUtil.showShort(mContext, "请输入新手机号码");
                } else if (TextUtils.isEmpty(mEdVerificationCode)) {
                    ToastUtil.showShort(mContext, "请输入验证码");
                } else {
                    updatePhone();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 发送验证码 to the new number
     */
    private void sendCode() {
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
                                ToastUtil.showShort(mContext, specialModel.getMessage());
                            }
                        });
                    }
                });
    }

    /**
     * 修改手机号. The saved "phone" is the log-in name used by the automatic sign-in, so it follows
     * the change.
     */
    private void updatePhone() {
        LoadDialog.show(mContext);
        MyHttpUtil.getInstance()
                .url(Url.partysupdatePhoneUrl)
                .add("phone", mEdPhone)
                .add("smsCode", mEdVerificationCode)
                .doPost(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(final NormalModel normalModel) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                ToastUtil.showShort(mContext, normalModel.getMessage());
                                SPUtils.put(mContext, "phone", mEdPhone);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (time != null) {
            time.cancel();
        }
    }
}
