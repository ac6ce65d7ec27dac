/*
 * Displays the protection agreement layout under a centered title with a back control set in
 * initViews; loadData does nothing, so no content is fetched.
 */
package com.selritor.person.activity;

import android.os.Bundle;

import com.selritor.R;
import com.selritor.base.BaseActivity;

public class ProtectionAgreementActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protection_agreement);
    }

    @Override
    public void initViews() {
        setCenterTitleText("隐私保护协议");
        setBack();
    }

    @Override
    public void loadData() {

    }
}
