package com.selritor.person.activity;

import com.selritor.login.activity.ForgotPasswordActivity;
import com.selritor.mvp.net.Url;

/**
 * 修改密码 (from the basic-information screen, extra "phone"): the forgot-password steps for the
 * account phone, which is shown and not edited.
 */
public class ChangeThePasswordActivity extends ForgotPasswordActivity {

    @Override
    public void initViews() {
        super.initViews();
        setCenterTitleText("修改密码");
        edPhone.setText(getIntent().getStringExtra("phone"));
        // This keeps the code going to the account phone passed in, not to a number typed in.
        edPhone.setEnabled(false);
    }

    /**
     * 修改密码专用
     */
    @Override
    protected String validateUrl() {
        // Only the URL the SMS code is checked against changes; the steps stay the parent's.
        return Url.partysVaildSmsCodeUrl;
    }
}
