/*
 * Shows the order-message screen by adding an OrderMessageFragment to the fragment container and
 * setting the centre title and back button.
 */
package com.selritor.study.activity;

import android.os.Bundle;

import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.study.fragment.OrderMessageFragment;

// 订单消息
public class OrderMessageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_message);

    }

    @Override
    public void initViews() {

        // When the activity is recreated, the fragment manager has already restored the fragment,
        // so the null check stops a second copy from being added.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, OrderMessageFragment.newInstance("", "")).commit();
        }

        setCenterTitleText("订单消息");
        setBack();
    }

    @Override
    public void loadData() {

    }
}
