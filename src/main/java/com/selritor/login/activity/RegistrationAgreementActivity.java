/*
 * Shows the registration agreement screen by inflating its layout in onCreate. The view and data
 * hooks that BaseActivity requires are left empty.
 */
package com.selritor.login.activity;

import android.os.Bundle;

import com.selritor.R;
import com.selritor.base.BaseActivity;

/*注册协议*/
public class RegistrationAgreementActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_agreement);
    }



    @Override
    public void initViews() {
    }


    @Override
    public void loadData() {

    }
}
