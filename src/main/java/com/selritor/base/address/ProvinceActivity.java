/*
 * Starts address selection. It reads the mode from its intent, defaulting to GET_AREA, titles the
 * screen "选择地址", and adds a ProvinceFragment with an empty parent id and a fresh SelectAddressBean
 * that later steps fill in.
 */
package com.selritor.base.address;

import android.os.Bundle;

import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.mvp.model.SelectAddressBean;

public class ProvinceActivity extends BaseActivity {


    private int getWhat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
    }

    @Override
    public void initViews() {
        // getExtras() must not be null, even when no mode is given.
        getWhat = getIntent().getExtras().getInt(ProvinceFragment.GET_WHAT, ProvinceFragment.GET_AREA);

        setCenterTitleText("选择地址");
        setBack();
        // Skips adding when the container already holds a restored fragment.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, ProvinceFragment.newInstance(getWhat, "", new SelectAddressBean())).commit();
        }
    }

    @Override
    public void loadData() {

    }
}
