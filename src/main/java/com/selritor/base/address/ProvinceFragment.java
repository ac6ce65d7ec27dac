/*
 * Lists provinces and starts the province, city and area chain. The mode in mParam1 sets the
 * depth: GET_PROVINCE (1) returns as soon as a province is picked, while any other value opens
 * CityActivity for a result, which may in turn open AreaActivity. One SelectAddressBean is passed
 * down through serialized extras, and each level fills in its own name and id. The finished copy
 * comes back through onActivityResult and is returned to the caller of this activity.
 */
package com.selritor.base.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selritor.base.BaseListFragment;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.entity.GetListParams;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.base.BaseListView;
import com.selritor.mvp.model.AddressBean;
import com.selritor.mvp.model.SelectAddressBean;
import com.selritor.mvp.presenter.SelectAddressPresenter;

/**
 * A simple {@link android.support.v4.app.Fragment} subclass.
 * Use the {@link ProvinceFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ProvinceFragment extends BaseListFragment implements BaseListView, SelectAddressAdapter.OnItemClickListener {
    private int mParam1;
    private String mParentId;
    /**
     * The three depths are also sent as the dept of each list request: 1 here, 2 in CityFragment,
     * 3 in AreaFragment.
     */
    public static int GET_PROVINCE = 1;
    public static int GET_CITY = 2;
    public static int GET_AREA = 3;

    private SelectAddressBean mSelectAddressBean;
    /**
     * Each of the three fragments defines this same key string, so extras written at one level are
     * read at the next.
     */
    public static final String SelectAddressBean_S = "SelectAddressBean_S";
    /**
     * The same request code is used at every level, so one check covers each step's result.
     */
    public static final int GET_ADDRESS = 12345;
    public static String GET_WHAT = "GET_WHAT";

    @Override
    protected BaseListContract.Presenter createPresenter() {
        return new SelectAddressPresenter(this);
    }

    @Override
    protected BaseListAdapter setAdapter() {
        return new SelectAddressAdapter(mContext, this);
    }

    public static ProvinceFragment newInstance(int param1, String param2, SelectAddressBean selectAddressBean) {
        ProvinceFragment fragment = new ProvinceFragment();
        Bundle args = new Bundle();
        args.putInt("param1", param1);
        args.putString("param2", param2);
        args.putSerializable("selectAddressBean", selectAddressBean);
        fragment.setArguments(args);
        return fragment;
    }

    public ProvinceFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The default GET_AREA means the full province, city and area chain.
            mParam1 = getArguments().getInt("param1", GET_AREA);
            // ProvinceActivity passes "", so the province request has an empty parent id.
            mParentId = getArguments().getString("param2");
            mSelectAddressBean = (SelectAddressBean) getArguments().getSerializable("selectAddressBean");
        }
    }

    @Override
    public void initViews(View rootView) {
        LoadingMoreEnabled = false;
        super.initViews(rootView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen leaves this province list open.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == GET_ADDRESS) {
                // The bean is a copy that carries the city, and possibly the area, which this
                // fragment's own bean lacks.
                SelectAddressBean selectAddressBean = (SelectAddressBean) data.getSerializableExtra(SelectAddressBean_S);
                Intent intent = new Intent();
                intent.putExtra(SelectAddressBean_S, selectAddressBean);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        }
    }

    @Override
    public GetListParams getParams() {
        GetListParams getListParams = new GetListParams();
        getListParams.setDept(GET_PROVINCE);
        getListParams.setParentId(mParentId);
        return getListParams;
    }


    @Override
    public void itemClick(AddressBean.CateViewsBean cateViewsBean) {
        String name = cateViewsBean.getName();
        String id = cateViewsBean.getId();
        mSelectAddressBean.setProvince(name);
        mSelectAddressBean.setProvince_id(id);
        // Example: mode 1 finishes here; mode 2 or 3 continues to the city list.
        if (GET_PROVINCE == mParam1) {
            Intent intent = new Intent();
            intent.putExtra(SelectAddressBean_S, mSelectAddressBean);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else {
            Bundle bundle = new Bundle();
            // Passes the mode down so that CityActivity and CityFragment know where to stop.
            bundle.putInt(GET_WHAT, mParam1);
            bundle.putSerializable(SelectAddressBean_S, mSelectAddressBean);

            Intent intent = new Intent(mContext, CityActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, GET_ADDRESS);
        }
    }


}
