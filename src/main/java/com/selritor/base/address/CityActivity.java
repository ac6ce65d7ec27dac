/*
 * Hosts the city step of address picking. It reads the mode and the address from its intent,
 * titles the screen with the chosen province, and adds a CityFragment that lists that province's
 * cities.
 */
package com.selritor.base.address;

import android.os.Bundle;

import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.mvp.model.SelectAddressBean;

public class CityActivity extends BaseActivity {

    private int getWhat;
    private SelectAddressBean mSelectAddressBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
    }

    @Override
    public void initViews() {
        setBack();
        // getExtras() must not be null; the mode defaults to GET_AREA when the key is absent.
        getWhat = getIntent().getExtras().getInt(ProvinceFragment.GET_WHAT, ProvinceFragment.GET_AREA);
        mSelectAddressBean = (SelectAddressBean) getIntent().getExtras().getSerializable(CityFragment.SelectAddressBean_S);
        // With no address extra, no fragment is added and the screen stays empty.
        if(mSelectAddressBean!=null) {
            setCenterTitleText(mSelectAddressBean.getProvince());

            // Skips adding when a restored fragment already fills the container after recreation.
            if (getSupportFragmentManager().findFragmentById(R.id.fragment) == null) {
                getSupportFragmentManager().beginTransaction().add(R.id.fragment, CityFragment.newInstance(getWhat, mSelectAddressBean.getProvince_id(), mSelectAddressBean)).commit();
            }
        }

    }

    @Override
    public void loadData() {

    }
}
