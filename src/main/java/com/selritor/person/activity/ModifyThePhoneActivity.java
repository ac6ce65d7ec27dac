package com.selritor.person.activity;

import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.login.activity.ForgotPasswordActivity;
import com.selritor.mvp.net.Url;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.SPUtils;
import com.selritor.utils.ToastUtil;

/**
 * 修改手机号: the new number is proved with an SMS code sent to it (the forgot-password steps) and
 * saved through partysupdatePhoneUrl.
 */
public class ModifyThePhoneActivity extends ForgotPasswordActivity {

    @Override
    public void initViews() {
        // This must run first: it sets up the forgot-password screen, and the lines below only
        // relabel its views.
        super.initViews();
        setCenterTitleText("修改手机号");
        edPhone.setHint("请输入新手机号码");
        btNext.setText("确定");
    }

    /**
     * 修改手机号; the server checks the code with the change. The saved "phone" is the log-in name
     * used by the automatic sign-in, so it follows the change.
     */
    @Override
    protected void validateCode() {
        // Both callbacks dismiss this dialog, so it never stays up after a reply.
        LoadDialog.show(mContext);
        MyHttpUtil.getInstance()
                .url(Url.partysupdatePhoneUrl)
                .add("phone", mEdPhone)
                .add("smsCode", mEdVerificationCode)
                .doPost(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(final NormalModel normalModel) {
                        // Dialog, toast and finish go through runOnUiThread, so they run on the
                        // main thread whichever thread delivers the reply.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                ToastUtil.showShort(mContext, normalModel.getMessage());
                                // The number is saved only after the server accepts it. A rejected
                                // code leaves the stored log-in name as it was.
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
}
