/*
 * Shows a bottom sheet with three linked wheels for choosing a province, a city and an area. The
 * caller fills the wheels by calling getListDatas before the dialog is shown. When a wheel moves,
 * the chosen id and name go into the static bean. A province or city change calls the caller's
 * listener with the next wheel, so the caller can load the child list and pass it back through
 * getCityData or getAreaData. The OK button hands the bean to the tvOk callback.
 */
package com.selritor.utils.nicedialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.selritor.R;
import com.selritor.entity.DialogSelectAddressBean;
import com.selritor.mvp.model.AddressBean;
import com.selritor.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class NiceDialogAddress extends BaseNiceDialog {
    private WheelView wheelView_province;
    private Intent intent = null;
    private tvOk mtvOk;
    private Activity activity;
    private String type;
    private List<String> provinceItems = new ArrayList<>();
    private List<String> cityItems = new ArrayList<>();
    private List<String> areaItems = new ArrayList<>();
    /**
     * Static, so every instance shares one selection object. Each newInstance call replaces it, so
     * all open instances then read and write the newest bean.
     */
    private static DialogSelectAddressBean bean;
    private provinceOnListener mprovinceOnListener;
    private cityOnListener mcityOnListener;
    private AddressBean provinceModel;
    private AddressBean cityModel;
    private AddressBean areaModel;
    private int PROVINCE = 1;
    private int CITY = 2;
    private int AREA = 3;

    public static NiceDialogAddress newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        NiceDialogAddress dialog = new NiceDialogAddress();
        dialog.setArguments(args);
        // A fresh bean per newInstance call means no selection carries over from an earlier
        // dialog.
        bean = new DialogSelectAddressBean();
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        type = bundle.getString("type");
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_address;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
        // Dims the background to 0.3, anchors the sheet to the bottom and lets a touch outside the
        // sheet cancel it.
        dialog.setDimAmount(0.3f);
        dialog.setShowBottom(true);
        dialog.setOutCancel(true);
        TextView tv_ok = holder.getView(R.id.tv_ok);
        wheelView_province = holder.getView(R.id.wheelView_province);
        final WheelView wheelView_city = holder.getView(R.id.wheelView_city);
        final WheelView wheelView_area = holder.getView(R.id.wheelView_area);
        // Adapters are built from the three item lists here. If getListDatas has not run yet, the
        // lists are empty and so are the wheels.
        initWheelView(wheelView_province, provinceItems);
        initWheelView(wheelView_city, cityItems);
        initWheelView(wheelView_area, areaItems);
        wheelView_province.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                try {
                    // The wheel index maps straight onto getCateViews because the items were added
                    // in that list's order. An out-of-range index is logged and skipped. A null
                    // model or a null listener is not caught.
                    bean.setProvinceId(provinceModel.getCateViews().get(index).getId());
                    bean.setProvinceName(provinceModel.getCateViews().get(index).getName());
                    // Hands over the city wheel so the caller can fetch the cities of the new
                    // province and refill that wheel through getCityData.
                    mprovinceOnListener.onProvince(dialog, bean, wheelView_city);
                }catch (IndexOutOfBoundsException e){
                    Logger.e(e.toString());
                }
            }
        });
        wheelView_city.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                try {
                    bean.setCityId(cityModel.getCateViews().get(index).getId());
                    bean.setCityName(cityModel.getCateViews().get(index).getName());
                    // Hands over the area wheel so the caller can refill it through getAreaData.
                    mcityOnListener.onCity(dialog, bean, wheelView_area);
                }catch (IndexOutOfBoundsException e){
                    Logger.e(e.toString());
                }
            }
        });
        wheelView_area.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                try {
                    // The area is the last level, so this handler only records the choice and
                    // calls no listener.
                    bean.setAreaId(areaModel.getCateViews().get(index).getId());
                    bean.setAreaName(areaModel.getCateViews().get(index).getName());
                }catch (IndexOutOfBoundsException e){
                    Logger.e(e.toString());
                }
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the user scrolls, the bean holds the first entry of each list, set by
                // getListDatas or one of the get*Data methods.
                mtvOk.onTvOk(dialog, bean);
            }
        });
    }

    /**
     * 初始化WheelView
     */
    public void initWheelView(WheelView wheelView, List<String> items) {
        wheelView.getInitPosition();
        wheelView.setCyclic(false);//关闭循环
        wheelView.setDividerColor(Color.parseColor("#FBFBFD"));//设置分割线颜色
        wheelView.setTextColorCenter(Color.parseColor("#333333"));
        wheelView.setTextSize(18f);//设置字体大小
        wheelView.setAdapter(new ArrayWheelAdapter(items));
    }

    /**
     * 获取WheelView数据源并赋值
     *
     * @param provinceModel
     * @param cityModel
     * @param areaModel
     */
    public void getListDatas(AddressBean provinceModel, AddressBean cityModel, AddressBean areaModel) {
        // Each model must have at least one entry, or get(0) throws IndexOutOfBoundsException. The
        // lists are not cleared first, so a second call appends every name again.
        this.provinceModel = provinceModel;
        this.cityModel = cityModel;
        this.areaModel = areaModel;
        //默认值
        bean.setProvinceId(provinceModel.getCateViews().get(0).getId());
        bean.setProvinceName(provinceModel.getCateViews().get(0).getName());
        bean.setCityId(cityModel.getCateViews().get(0).getId());
        bean.setCityName(cityModel.getCateViews().get(0).getName());
        bean.setAreaId(areaModel.getCateViews().get(0).getId());
        bean.setAreaName(areaModel.getCateViews().get(0).getName());
        for (AddressBean.CateViewsBean cateViewsBean : provinceModel.getCateViews()) {
            provinceItems.add(cateViewsBean.getName());
        }
        for (AddressBean.CateViewsBean cateViewsBean : cityModel.getCateViews()) {
            cityItems.add(cateViewsBean.getName());
        }
        for (AddressBean.CateViewsBean cateViewsBean : areaModel.getCateViews()) {
            areaItems.add(cateViewsBean.getName());
        }
    }

    /**
     * 获取省信息并赋值
     *
     * @param provinceModel
     */
    public void getProvinceData(AddressBean provinceModel, WheelView view) {
        // Unlike getCityData and getAreaData, this does not reset the wheel position. The wheel
        // can therefore show a row other than the first while the bean holds the first province.
        this.provinceModel = provinceModel;
        //默认值
        bean.setProvinceId(provinceModel.getCateViews().get(0).getId());
        bean.setProvinceName(provinceModel.getCateViews().get(0).getName());
        provinceItems.clear();
        for (AddressBean.CateViewsBean cateViewsBean : provinceModel.getCateViews()) {
            provinceItems.add(cateViewsBean.getName());
        }
        if (view != null) {
            view.setAdapter(new ArrayWheelAdapter(provinceItems));
        }
    }

    /**
     * 获取城市信息并赋值
     *
     * @param cityModel
     */
    public void getCityData(AddressBean cityModel, WheelView view) {
        // Replaces the city list and resets both the bean and the wheel to entry 0, so the two
        // stay in step. For example, a wheel left at row 5 for a new province with only 3 cities
        // goes back to row 0, which is in range and matches the bean. A null view updates only the
        // bean and the list.
        this.cityModel = cityModel;
        //默认值
        bean.setCityId(cityModel.getCateViews().get(0).getId());
        bean.setCityName(cityModel.getCateViews().get(0).getName());
        cityItems.clear();
        for (AddressBean.CateViewsBean cateViewsBean : cityModel.getCateViews()) {
            cityItems.add(cateViewsBean.getName());
        }
        if (view != null) {
            view.setAdapter(new ArrayWheelAdapter(cityItems));
            view.getInitPosition();
            view.setCurrentItem(0);
        }
    }

    /**
     * 获取地区信息并赋值
     *
     * @param areaModel
     */
    public void getAreaData(AddressBean areaModel, WheelView view) {
        // Works like getCityData, one level down: the area wheel and the bean both go back to the
        // first area. An empty model throws at get(0).
        this.areaModel = areaModel;
        //默认值
        bean.setAreaId(areaModel.getCateViews().get(0).getId());
        bean.setAreaName(areaModel.getCateViews().get(0).getName());
        areaItems.clear();
        for (AddressBean.CateViewsBean cateViewsBean : areaModel.getCateViews()) {
            areaItems.add(cateViewsBean.getName());
        }
        if (view != null) {
            view.setAdapter(new ArrayWheelAdapter(areaItems));
            view.getInitPosition();
            view.setCurrentItem(0);
        }
    }

    public void setMtvOk(tvOk stvOk) {
        mtvOk = stvOk;
    }

    public void setMprovinceOnListener(provinceOnListener sprovinceOnListener) {
        mprovinceOnListener = sprovinceOnListener;
    }

    public void setMcityOnListener(cityOnListener scityOnListener) {
        mcityOnListener = scityOnListener;
    }

    /**
     * Called on OK with the dialog and the accumulated selection. Closing the dialog is left to
     * the implementer.
     */
    public interface tvOk {
        void onTvOk(BaseNiceDialog niceDialog, DialogSelectAddressBean bean);
    }

    /**
     * Called after a province is chosen. The wheel passed in is the city wheel, to be refilled.
     */
    public interface provinceOnListener {
        void onProvince(BaseNiceDialog niceDialog, DialogSelectAddressBean bean, WheelView wheelView);
    }

    /**
     * Called after a city is chosen. The wheel passed in is the area wheel, to be refilled.
     */
    public interface cityOnListener {
        void onCity(BaseNiceDialog niceDialog, DialogSelectAddressBean bean, WheelView wheelView);
    }
}
