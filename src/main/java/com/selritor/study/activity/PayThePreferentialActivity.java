/*
 * Reads the "amout" and "type" extras from the launching intent and passes them to a
 * PayThePreferentialFragment placed in the container, with an empty centre title.
 */
package com.selritor.study.activity;

import android.os.Bundle;

import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.study.fragment.PayThePreferentialFragment;

// 立即支付（使用优惠券）
public class PayThePreferentialActivity extends BaseActivity {

    private String amout,type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_the_preferential);

    }

    @Override
    public void initViews() {

        setCenterTitleText("");

        setBack();

        // The extra keys must match those used by the caller, spelling included; a missing extra
        // gives null, which is still passed to the fragment.
        amout = getIntent().getStringExtra("amout");
        type = getIntent().getStringExtra("type");

        if (getSupportFragmentManager().findFragmentById(R.id.fragment) == null) {
            // Argument order is type first, then amount.
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, PayThePreferentialFragment.newInstance(type, amout)).commit();
        }

    }

    @Override
    public void loadData() {

    }
}
