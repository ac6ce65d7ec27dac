/*
 * Edits a home address. initViews fills the five fields from the RegisterModel passed in the
 * intent and makes the title bar's right-hand "保存" text call save. save requires region and detail
 * address, puts all five trimmed values into a result intent under fixed keys, and finishes with
 * RESULT_OK.
 */
package com.selritor.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.mvp.model.RegisterModel;
import com.selritor.utils.CommonUtils;
import com.selritor.utils.ToastUtil;

/**
 * 家庭地址: edits the address held in the caller's RegisterModel ("mRegisterModel") and hands the
 * fields back with RESULT_OK; PerfectInformationActivity saves them (request 2004).
 */
public class FamilyAddressActivity extends BaseActivity {

    @BindView(R.id.ed_contact)
    EditText edContact;
    @BindView(R.id.ed_contact_phone)
    EditText edContactPhone;
    @BindView(R.id.ed_region_info)
    EditText edRegionInfo;
    @BindView(R.id.ed_detail_address)
    EditText edDetailAddress;
    @BindView(R.id.ed_zip_code)
    EditText edZipCode;

    private RegisterModel mRegisterModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_address);
    }

    @Override
    public void initViews() {
        setCenterTitleText("家庭地址");
        setRightTitleText("保存");
        setBack();
        // Is null when the caller passes no model. The fields then keep whatever the layout gives
        // them.
        mRegisterModel = (RegisterModel) getIntent().getSerializableExtra("mRegisterModel");
        if (mRegisterModel != null) {
            edContact.setText(CommonUtils.ifNullReplace(mRegisterModel.getContact()));
            edContactPhone.setText(CommonUtils.ifNullReplace(mRegisterModel.getContactPhone()));
            // The region field's source depends on the caller. When the "type" extra equals
            // PerfectInformationActivity.TYPE_PF, it shows the model's address. Otherwise it shows
            // regionInfo, and a missing type also takes this second branch.
            edRegionInfo.setText(CommonUtils.ifNullReplace(PerfectInformationActivity.TYPE_PF.equals(getIntent().getStringExtra("type"))
                    ? mRegisterModel.getAddress() : mRegisterModel.getRegionInfo()));
            edDetailAddress.setText(CommonUtils.ifNullReplace(mRegisterModel.getDetailAddress()));
            edZipCode.setText(CommonUtils.ifNullReplace(mRegisterModel.getZipCode()));
        }
        // The right-hand title text set above acts as the save button.
        ll_right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    @Override
    public void loadData() {

    }

    private void save() {
        // The values are trimmed first, so input made only of spaces counts as empty.
        String regionInfo = edRegionInfo.getText().toString().trim();
        String detailAddress = edDetailAddress.getText().toString().trim();
        // Only region and detail address are required. Contact, phone and zip code may go back as
        // empty strings.
        if (TextUtils.isEmpty(regionInfo)) {
            ToastUtil.showShort(mContext, "请输入所在地区");
            return;
        }
        if (TextUtils.isEmpty(detailAddress)) {
            ToastUtil.showShort(mContext, "请输入详细地址");
            return;
        }
        Intent intent = new Intent();
        // These keys must match the ones the receiving screen reads back, so renaming one needs
        // the same change there.
        intent.putExtra("contact", edContact.getText().toString().trim());
        intent.putExtra("contactPhone", edContactPhone.getText().toString().trim());
        intent.putExtra("regionInfo", regionInfo);
        intent.putExtra("detailAddress", detailAddress);
        intent.putExtra("zipCode", edZipCode.getText().toString().trim());
        setResult(RESULT_OK, intent);
        finish();
    }
}
