/*
 * Hosts the last step of address picking. It reads the mode and the partly filled address from its
 * intent, titles the screen with the chosen city, and adds an AreaFragment that lists that city's
 * areas.
 */
package com.selritor.base.address;

import android.os.Bundle;

import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.mvp.model.SelectAddressBean;

public class AreaActivity extends BaseActivity {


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
        // getExtras() must not be null here; the mode defaults to GET_AREA when the key is absent.
        getWhat = getIntent().getExtras().getInt(ProvinceFragment.GET_WHAT, ProvinceFragment.GET_AREA);
        mSelectAddressBean = (SelectAddressBean) getIntent().getExtras().getSerializable(AreaFragment.SelectAddressBean_S);

        // With no address extra, no fragment is added and the screen stays empty.
        if(mSelectAddressBean!=null) {
            setCenterTitleText(mSelectAddressBean.getCity());

            // After recreation the manager restores the old fragment, so this check stops a second
            // one being added.
            if (getSupportFragmentManager().findFragmentById(R.id.fragment) == null) {
                getSupportFragmentManager().beginTransaction().add(R.id.fragment, AreaFragment.newInstance(getWhat, mSelectAddressBean.getCity_id(), mSelectAddressBean)).commit();
            }
        }
    }

    @Override
    public void loadData() {

    }
}
