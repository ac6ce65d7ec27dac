/*
 * Shows a form for adding or editing a shipping address and sends it to the saveAddress endpoint.
 * initData reads the mode from the flg extra and, in edit mode, prefills the form from a
 * serialized bean. It then posts MSG_LOAD_DATA to mHandler, which parses province.json on a new
 * thread into three index-aligned lists of provinces, cities and areas. Tapping the region row
 * hides the keyboard and opens a three-level picker over those lists; a selection updates
 * provinceName, cityName, areaName and the region label. Saving checks four inputs and posts the
 * form; a reply with code 200 shows a toast and closes the screen.
 */
package com.selritor.study.grade.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.selritor.R;
import com.selritor.base.MyBaseActivity;
import com.selritor.entity.CityInfoBean;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.entity.buyMaterialBag_bean;
import com.selritor.entity.getMaterialBagAddress_bean;
import com.selritor.mvp.net.Url;
import com.selritor.utils.GetJsonDataUtil;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 添加地址
 */
public class AddresseditActivity extends MyBaseActivity {
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.et_shouhuoren)
    EditText et_shouhuoren;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.et_addressinfo)
    EditText et_addressinfo;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;

    /**
     * Extras of the launching intent. initData reads them without a null check, so the intent must
     * carry a bundle.
     */
    private Bundle bundle;
    /**
     * 1 means add mode and any other value means edit mode; it selects the title and the success
     * toast.
     */
    private int flg;

    /**
     * Defaults used when the user saves without opening the picker; they are replaced by the
     * edited address's region or by a picker selection.
     */
    private String provinceName="北京市";
    private String cityName="北京市";
    private String areaName="东城区";

    /**
     * Set only in edit mode, from the "bean" extra.
     */
    private getMaterialBagAddress_bean address_bean;

    /**
     * options2Items.get(p) holds the city names of province p in options1Items, and
     * options3Items.get(p).get(c) holds the area names of city c of that province. The picker
     * relies on this alignment.
     */
    private ArrayList<ArrayList<String>> options2Items;
    private ArrayList<ArrayList<ArrayList<String>>> options3Items;
    private List<CityInfoBean> options1Items;
    /**
     * Read from the extras alongside flg.
     */
    private String materialBagId;

    @Override
    protected int getContentView() {
        return R.layout.activity_addressedit;
    }

    @Override
    protected void initData() {
        bundle = getIntent().getExtras();
        // A missing flg defaults to 1, the add mode.
        flg = bundle.getInt("flg", 1);
        if(flg==1){
            tv_title_name.setText("添加地址");
        }else{
            tv_title_name.setText("地址编辑");
            // Edit mode needs a Serializable "bean" extra; the form and
            // provinceName/cityName/areaName are prefilled from it until the user picks again.
            address_bean = (getMaterialBagAddress_bean) bundle.getSerializable("bean");
            // The region fields take the bean's values, so saving without reopening the picker
            // resends the stored region.
            provinceName = address_bean.getProvinceName();
            cityName = address_bean.getCityName();
            areaName = address_bean.getAreaName();
            et_shouhuoren.setText(address_bean.getUserName());
            et_phone.setText(address_bean.getMobile());
            // The label shows province, city and area joined with no separator, the same form the
            // picker writes.
            tv_address.setText(address_bean.getProvinceName()+address_bean.getCityName()+address_bean.getAreaName());
            et_addressinfo.setText(address_bean.getAddress());

        }
        materialBagId = bundle.getString("materialBagId");
        // The lists are created before loading starts because initCityData appends to
        // options2Items and options3Items rather than creating them.
        options1Items = new ArrayList<>();
        options2Items = new ArrayList<>();
        options3Items = new ArrayList<>();
        // City parsing starts right away. Until it fills options1Items, tapping the region row
        // only shows the no-city-data toast.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);

        rl_finish.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        ll_address.setOnClickListener(this);
    }

    @Override
    protected void setData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_finish:
                finish();
                break;
            case R.id.ll_address:
                // Closes the soft keyboard before the picker appears over the form.
                hideInput();
                showCitySelect();
                break;
            case R.id.tv_save:
                // The checks run in order and stop at the first failure, each with its own toast.
                // The name, phone and detail checks reject only empty text.
                if (TextUtils.isEmpty(et_shouhuoren.getText().toString())){
                    Toast.makeText(this, "请输入收货人姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(et_phone.getText().toString())){
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A region label still equal to its prompt text means no region was picked; in
                // edit mode the prefilled label passes.
                if (tv_address.getText().toString().equals("请选择所在地区")){
                    Toast.makeText(this, "请选择地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(et_addressinfo.getText().toString())){
                    Toast.makeText(this, "请输入详细地址", Toast.LENGTH_SHORT).show();
                    return;
                }

                addAddress();
                break;
        }
    }
    /**
     * @description: 添加地址
     */
    private void addAddress(){
        // Name, phone and details are trimmed. The region comes from the three fields, not from
        // the label, and the same request serves both add and edit mode.
        MyHttpUtil.getInstance().url(Url.saveAddress)
                .add("userName", et_shouhuoren.getText().toString().trim())
                .add("phone", et_phone.getText().toString().trim())
                .add("provinceName", provinceName)
                .add("cityName", cityName)
                .add("areaName", areaName)
                .add("details", et_addressinfo.getText().toString().trim())
                .doPostNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(final NormalModel model) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only code 200 shows a toast and finishes; any other code leaves
                                // the form open.
                                if (model.getCode()==200){

                                    if(flg==1){
                                        Toast.makeText(AddresseditActivity.this, "添加地址成功", Toast.LENGTH_SHORT).show();
                                    }else{
                                        Toast.makeText(AddresseditActivity.this, "编辑地址成功", Toast.LENGTH_SHORT).show();
                                    }

                                    finish();
                                }

                            }
                        });

                    }

                    @Override
                    public void onErrorHint(final SpecialModel model) {


                    }


                });

    }
    /**
     * @description: 购买
     */
    private void Http_buyMaterialBag(){

        buyMaterialBag_bean bean=new buyMaterialBag_bean();
        bean.setMaterialBagId(materialBagId);
        bean.setUserName(et_shouhuoren.getText().toString());
        bean.setMobile(et_phone.getText().toString());
        bean.setProvinceId("120000");
        bean.setProvinceName(provinceName);
        bean.setCityId("120100");
        bean.setCityName(cityName);
        bean.setAreaId("120104");
        bean.setAreaName(areaName);
        bean.setAddress(et_addressinfo.getText().toString());
        String str = JSON.toJSONString(bean);
        MyHttpUtil.getInstance().url(Url.buyMaterialBag)
                .postJson(str,
                        new MyHttpUtil.AfterCallback() {
                            @Override
                            public void onSuccess(final NormalModel model) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (model.getCode()==200){

                                            if(flg==1){
                                                Toast.makeText(AddresseditActivity.this, "添加地址成功", Toast.LENGTH_SHORT).show();
                                            }else{
                                                Toast.makeText(AddresseditActivity.this, "编辑地址成功", Toast.LENGTH_SHORT).show();
                                            }

                                            finish();
                                        }

                                    }
                                });
                            }
                            @Override
                            public void onErrorHint(final SpecialModel model) {

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        LoadDialog.dismiss(mContext);
                                    }
                                });
                            }
                        });
    }
    /**
     * Runs on the worker thread started by mHandler. For each parsed province it builds one list
     * of city names and one list of area lists, keeping indexes aligned. For example, a province
     * with cities A and B, where A has areas x and y, adds [A, B] to options2Items and [[x, y],
     * B's areas] to options3Items.
     */
    private void initCityData() {

        ArrayList<CityInfoBean> options0Items = parseData(new GetJsonDataUtil().getJson(this, "province.json"));
        // options1Items is replaced by the parsed list, so the empty list from initData is
        // discarded.
        options1Items = options0Items;
        for (int i=0;i<options0Items.size();i++){
            // 该省的城市列表（第二级）
            ArrayList<String> cityList = new ArrayList<String>();
            // 该城市的所有地区列表
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<ArrayList<String>>();

            //遍历该省份的所有城市
            for (int c=0; c<options0Items.get(i).getCityList().size(); c++){
                String cityName = options0Items.get(i).getCityList().get(c).getName();
                cityList.add(cityName);
                ArrayList<String> city_AreaList = new ArrayList<>();
                // Copies the areas into a new list, so the picker data does not share the bean's
                // list object.
                city_AreaList.addAll(options0Items.get(i).getCityList().get(c).getArea());
                province_AreaList.add(city_AreaList);
            }
            options2Items.add(cityList);
            options3Items.add(province_AreaList);
        }
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }
    /**
     * Converts each element of the JSON array to a CityInfoBean with Gson. If anything throws, the
     * beans parsed before the failure are still returned and MSG_LOAD_FAILED is posted. Text that
     * is not a JSON array yields an empty list.
     */
    public ArrayList<CityInfoBean> parseData(String result) {
        ArrayList<CityInfoBean> detail = new ArrayList<CityInfoBean>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                CityInfoBean entity = gson.fromJson(data.optJSONObject(i).toString(), CityInfoBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }
    /**
     * Message codes for mHandler; MSG_LOAD_DATA starts city parsing.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;


    /**
     * Created as a field, so it is bound to the main thread's looper; it moves parsing off that
     * thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // 在子线程中解析城市数据
                    Observable.just("")
                            .subscribeOn(Schedulers.newThread())
                            .subscribe(new Observer<Object>() {
                                Disposable mDisposable;
                                @Override
                                public void onSubscribe(Disposable d) {
                                    mDisposable=d;
                                }
                                @Override
                                public void onNext(Object o) {
                                    initCityData();
                                }
                                @Override
                                public void onError(Throwable e) {
                                    // The subscription is disposed when the one-item stream ends
                                    // or fails.
                                    mDisposable.dispose();
                                }
                                @Override
                                public void onComplete() {
                                    mDisposable.dispose();
                                }
                            });
                    break;
            }
        }
    };
    /**
     * Builds a new picker on each call from the current lists. The chosen region is written back
     * to the fields that addAddress sends.
     */
    private void showCitySelect() {

        // The picker opens only once province data exists.
        if (options1Items!=null&&options1Items.size()>0){
            OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String tx = options1Items.get(options1).getPickerViewText()
                            + options2Items.get(options1).get(options2)
                            + options3Items.get(options1).get(options2).get(options3);
                    // Picker positions index the aligned lists: positions 0, 1 and 2 give the
                    // first province, its second city and that city's third area.
                    provinceName=options1Items.get(options1).getPickerViewText();
                    cityName=options2Items.get(options1).get(options2);
                    areaName=options3Items.get(options1).get(options2).get(options3);

                    tv_address.setText(tx);
                }
            })
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {
                            String str = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
                        }
                    })
                    .setTitleText("城市选择")
                    .setDividerColor(getResources().getColor(R.color.color_a7))
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(16)
                    .setLineSpacingMultiplier((float) 2.5)
                    .build();
            // The three lists are linked, so the second and third wheels follow the province and
            // city chosen.
            pvOptions.setPicker(options1Items, options2Items, options3Items);

            pvOptions.show();
        }else {
            Toast.makeText(this, "未获取到城市数据", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * @Description: 隐藏键盘
     */
    protected void hideInput(){
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor view yet, and in that case
        // nothing is hidden.
        View v = getWindow().peekDecorView();
        if(null != v){
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
