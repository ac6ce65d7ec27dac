/*
 * Lets the user enter a school name and pick its province, city and area, then saves the school to
 * the server and returns it to the caller. On start it reads the caller's RegisterModel and school
 * name, prefills both fields, and fetches the region tree one level at a time, with each response
 * triggering the next fetch. Picker callbacks rerun that chain from the changed level and push
 * fresh lists into the dialog's wheels through the main-thread handler. The save button checks
 * both fields, posts them with the chosen region ids and names, and finishes with the saved school
 * as the activity result.
 */
package com.selritor.login.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.contrarywind.view.WheelView;
import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.entity.DialogSelectAddressBean;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.model.AddressBean;
import com.selritor.mvp.model.RegisterModel;
import com.selritor.mvp.model.SchoolModel;
import com.selritor.mvp.model.SelectAddressBean;
import com.selritor.mvp.net.Url;
import com.selritor.utils.CommonUtils;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.Logger;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;
import com.selritor.utils.SPUtils;
import com.selritor.utils.ToastUtil;
import com.selritor.utils.nicedialog.BaseNiceDialog;
import com.selritor.utils.nicedialog.NiceDialogAddress;

import java.util.ArrayList;
import java.util.List;

/*填写学校及所属地区*/
public class UpdataInfoEdittextActivity extends BaseActivity {


    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ed_school)
    EditText edSchool;
    private String address;
    private String addressText;
    private String school;
    private String iName;
    /**
     * Passed in by the caller under "model". Region names are written into it when a region is
     * picked and ids when saving, and it is returned in the result intent.
     */
    private RegisterModel mRegisterModel;
    /**
     * Current province, city and area names and ids. They are seeded from the model in initViews,
     * overwritten by each confirmed pick, and sent by requestData.
     */
    private String pName;
    private String pId;
    private String cName;
    private String cId;
    private String aName;
    private String aId;
    private List<String> options1Items = new ArrayList<>();
    private List<String> options2Items = new ArrayList<>();
    private List<String> options3Items = new ArrayList<>();
    /**
     * Latest parsed region list for each level. The picker can open only once provinceModel is
     * non-null. cityModel and areaModel are replaced each time their level is refetched and are
     * read by the handler.
     */
    private AddressBean provinceModel;
    private AddressBean cityModel;
    private AddressBean areaModel;
    /**
     * Level codes sent as the "dept" query value (1, 2, 3). requestCity also uses them to tell
     * which model a response fills.
     */
    private int PROVINCE = 1;
    private int CITY = 2;
    private int AREA = 3;
    private String typeKey = "CityCate";
    /**
     * The dialog, plus the city and area wheels it hands to the province and city listeners. The
     * handler refreshes these wheels, so they must be set before the matching message arrives.
     */
    private NiceDialogAddress niceDialogAddress;
    private WheelView wheelViewCity;
    private WheelView wheelViewArea;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updata_info_edittext);
        ButterKnife.bind(this);
    }


    @Override
    public void initViews() {
        setTitle("学校");
        setRightTitleText("保存");
        setBack();
        // The "model" extra is required: it is dereferenced right away with no null check.
        mRegisterModel = (RegisterModel) getIntent().getSerializableExtra("model");
        iName = getIntent().getStringExtra("name");
        edSchool.setText(CommonUtils.ifNullReplace(iName));
        // The prefill joins the three names with no separator, so names A, B and C show as ABC. A
        // later pick shows only the city and area names.
        if (mRegisterModel.getPrName() != null){
            tvAddress.setText(CommonUtils.ifNullReplace(mRegisterModel.getPrName()+mRegisterModel.getCiName()+mRegisterModel.getArName()));
        }
        pName = mRegisterModel.getPrName();
        pId = mRegisterModel.getPrRid();
        cName = mRegisterModel.getCiName();
        cId = mRegisterModel.getCiRid();
        aName = mRegisterModel.getArName();
        aId = mRegisterModel.getArRid();


        // Save checks the address label before the school field, so with both empty only the
        // address prompt is shown. Values are trimmed, so whitespace-only input counts as empty.
        ll_right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                school = edSchool.getText().toString().trim();
                addressText = tvAddress.getText().toString().trim();
                if (TextUtils.isEmpty(addressText)) {
                    ToastUtil.showShort(mContext, "请选择地址");
                    return;
                }
                if (TextUtils.isEmpty(school)) {
                    ToastUtil.showShort(mContext, "请输入学校");
                    return;
                }
                requestData();
            }
        });
        // Starts the prefetch with an empty parent id and no wheel. The chain then loads the first
        // province's cities and the first city's areas, so the picker has all three lists before
        // it opens.
        requestCity(PROVINCE, "", null);
    }

    /**
     * The ids sent are the ones last chosen in the picker. If the user never picks, the saved
     * region read from the model at start is sent.
     */
    private void requestData() {
        // Ids are written into the model here. The names were already written when the region was
        // picked, or came in with the model.
        mRegisterModel.setPrRid(pId);
        mRegisterModel.setCiRid(cId);
        mRegisterModel.setArRid(aId);
        // The loading dialog is dismissed in both callbacks, on the UI thread.
        LoadDialog.show(mContext);
        MyHttpUtil.getInstance().url(Url.schoolsadd)
                .add("school", school)
                .add("prRid",pId)
                .add("prName",pName)
                .add("ciRid",cId)
                .add("ciName",cName)
                .add("arRid",aId)
                .add("arName",aName)
                .doPost(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(final NormalModel normalModel) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                // The response data is parsed as a SchoolModel. Its school id is
                                // saved to shared preferences under "schoolId" and returned, with
                                // the school name and the updated model, as the result.
                                SchoolModel picModel = MyJsonUtils.JsonO(normalModel.getData(), SchoolModel.class);
                                SPUtils.put(mContext, "schoolId", picModel.getSchoolView().getId());
                                Intent intent = new Intent();
                                intent.putExtra("name", picModel.getSchoolView().getSchool());
                                intent.putExtra("id", picModel.getSchoolView().getId());
                                intent.putExtra("model", mRegisterModel);
                                setResult(RESULT_OK, intent);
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
                                // Server code 4378 gets a fixed prompt to re-enter the school's
                                // region. Any other error shows the server's message.
                                if (specialModel.getCode() == 4378){
                                    ToastUtil.showShort(mContext,"请重新填写学校所属地区");
                                }else {
                                    ToastUtil.showShort(mContext, specialModel.getMessage());
                                }
                            }
                        });
                    }
                });
    }



    @OnClick(R.id.tv_address)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                // The picker opens only once the province list has loaded; until then a network
                // toast is shown. A new dialog is built on every tap, seeded with whatever
                // province, city and area lists are cached.
                if (provinceModel != null) {
                    try {
                        niceDialogAddress = NiceDialogAddress.newInstance("");
                        niceDialogAddress.getListDatas(provinceModel, cityModel, areaModel);
                        niceDialogAddress.show(getSupportFragmentManager());
                        niceDialogAddress.setMprovinceOnListener(new NiceDialogAddress.provinceOnListener() {
                            @Override
                            public void onProvince(BaseNiceDialog dialog, DialogSelectAddressBean bean, WheelView wheelView) {
                                // The wheel is kept in a field because the handler, not this
                                // callback, fills it once the city list arrives. The fetch then
                                // cascades to the first city's areas.
                                wheelViewCity = wheelView;
                                requestCity(CITY, bean.getProvinceId(), wheelView);
                            }
                        });
                        niceDialogAddress.setMcityOnListener(new NiceDialogAddress.cityOnListener() {
                            @Override
                            public void onCity(BaseNiceDialog dialog, DialogSelectAddressBean bean, WheelView wheelView) {
                                // Kept for the handler, which fills it when the area list for this
                                // city arrives.
                                wheelViewArea = wheelView;
                                requestCity(AREA, bean.getCityId(), wheelView);
                            }
                        });
                        niceDialogAddress.setMtvOk(new NiceDialogAddress.tvOk() {
                            @Override
                            public void onTvOk(BaseNiceDialog dialog, DialogSelectAddressBean bean) {
                                dialog.dismiss();
                                // On confirm, each value is passed through ifNullReplace, stored
                                // as the current region and shown as city plus area. The names are
                                // then written into the model; the ids reach the model only on
                                // save.
                                address = bean.getProvinceName() + " " + bean.getCityName() + " " + bean.getAreaName();
                                pName = CommonUtils.ifNullReplace(bean.getProvinceName());
                                pId = CommonUtils.ifNullReplace(bean.getProvinceId());
                                cName = CommonUtils.ifNullReplace(bean.getCityName());
                                cId = CommonUtils.ifNullReplace(bean.getCityId());
                                aName = CommonUtils.ifNullReplace(bean.getAreaName());
                                aId = CommonUtils.ifNullReplace(bean.getAreaId());
                                tvAddress.setText(cName + aName);
                                mRegisterModel.setPrName(pName);
                                mRegisterModel.setCiName(cName);
                                mRegisterModel.setArName(aName);
                            }
                        });
                    } catch (NullPointerException e) {
                        Logger.e("NullPointerException");
                    }
                } else {
                    ToastUtil.showShort(mContext, "无法连接到网络");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fetches one level of the region tree: type picks the level and id is the parent's id. Each
     * success stores the model for that level. Province and city responses then request the next
     * level using the first entry's id, so one call can cascade down to areas. Wheel refreshes are
     * sent only when a dialog exists and a wheel was passed, which is not the case for the startup
     * chain. A failure only shows the server message, and the chain stops there.
     */
    private void requestCity(final int type, String id, final WheelView wheelView) {
        MyHttpUtil.getInstance().url(Url.SelectAddress)
                .add("dept", "" + type)
                .add("parentId", id)
                .add("typeKey", typeKey)
                .doGet(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(final NormalModel normalModel) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (type == PROVINCE) {
                                    provinceModel = MyJsonUtils.JsonO(normalModel.getData(), AddressBean.class);
                                    // Assumes the list has at least one entry. Entry 0 is the
                                    // default province whose cities are loaded next.
                                    requestCity(CITY, provinceModel.getCateViews().get(0).getId(), wheelView);
                                }else if (type == CITY){
                                    cityModel = MyJsonUtils.JsonO(normalModel.getData(), AddressBean.class);
                                    if (niceDialogAddress != null && wheelView != null){
                                        // Posted to the handler rather than called directly, so
                                        // the city wheel is refreshed on a later pass of the main
                                        // loop.
                                        handler.sendEmptyMessage(0);
                                    }
                                    // The wheel passed on here is the city wheel. The area refresh
                                    // reads wheelViewArea instead, which is the wheel last given
                                    // by the city listener.
                                    requestCity(AREA, cityModel.getCateViews().get(0).getId(), wheelView);
                                }else if (type == AREA){
                                    areaModel = MyJsonUtils.JsonO(normalModel.getData(), AddressBean.class);
                                    if (niceDialogAddress != null && wheelView != null){
                                        handler.sendEmptyMessage(1);
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onErrorHint(final SpecialModel specialModel) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showShort(mContext, specialModel.getMessage());
                            }
                        });
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 12345 carries a SelectAddressBean under "SelectAddressBean_S".
        // It is applied the same way as a picker confirm, updating the current ids and names, the
        // label and the model names. Other codes and non-OK results are ignored.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 12345:
                    SelectAddressBean selectAddressBean = (SelectAddressBean) data.getSerializableExtra("SelectAddressBean_S");
                    address = selectAddressBean.getProvince() + " " + selectAddressBean.getCity() + " " + selectAddressBean.getArea();
                    pName = CommonUtils.ifNullReplace(selectAddressBean.getProvince());
                    pId = CommonUtils.ifNullReplace(selectAddressBean.getProvince_id());
                    cName = CommonUtils.ifNullReplace(selectAddressBean.getCity());
                    cId = CommonUtils.ifNullReplace(selectAddressBean.getCity_id());
                    aName = CommonUtils.ifNullReplace(selectAddressBean.getArea());
                    aId = CommonUtils.ifNullReplace(selectAddressBean.getArea_id());
                    tvAddress.setText(cName + aName);
                    mRegisterModel.setPrName(pName);
                    mRegisterModel.setCiName(cName);
                    mRegisterModel.setArName(aName);
                    break;
            }
        }
    }


    @Override
    public void loadData() {

    }

    /**
     * Runs on the main looper it was created on. Message 0 loads cityModel into the city wheel and
     * message 1 loads areaModel into the area wheel, both through the current dialog, so both need
     * niceDialogAddress to be set.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    niceDialogAddress.getCityData(cityModel,wheelViewCity);
                    break;
                case 1:
                    niceDialogAddress.getAreaData(areaModel,wheelViewArea);
                    break;
            }
        }
    };
}
