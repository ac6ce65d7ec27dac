/*
 * Lists the cities under a province, then either returns the address or goes on to area selection,
 * depending on the mode. getParams requests dept GET_CITY under the province id taken from the
 * arguments. A tap fills in the city name and id. In GET_CITY mode the screen finishes with
 * RESULT_OK; otherwise it opens AreaActivity for a result with GET_ADDRESS, and onActivityResult
 * passes the returned address straight back up. An empty city list returns the address as it
 * stands.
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

import java.util.List;

public class CityFragment extends BaseListFragment implements BaseListView, SelectAddressAdapter.OnItemClickListener {
    /**
     * The mode from the arguments; it decides in itemClick whether the chain stops at the city.
     */
    private int mParam1;
    private String mParentId;
    private SelectAddressBean mSelectAddressBean;
    public static final String SelectAddressBean_S = "SelectAddressBean_S";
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

    public static CityFragment newInstance(int param1, String param2, SelectAddressBean selectAddressBean) {
        CityFragment fragment = new CityFragment();
        Bundle args = new Bundle();
        args.putInt("param1", param1);
        args.putString("param2", param2);
        args.putSerializable("selectAddressBean", selectAddressBean);
        fragment.setArguments(args);
        return fragment;
    }

    public CityFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getInt("param1", ProvinceFragment.GET_AREA);
            mParentId = getArguments().getString("param2");
            mSelectAddressBean = (SelectAddressBean) getArguments().getSerializable("selectAddressBean");
        }
    }

    @Override
    public GetListParams getParams() {
        GetListParams getListParams = new GetListParams();
        getListParams.setDept(ProvinceFragment.GET_CITY);
        // The parent id is the province id that CityActivity passed in.
        getListParams.setParentId(mParentId);
        return getListParams;
    }

    @Override
    public void initViews(View rootView) {
        // Set before super.initViews so the base setup sees the value.
        LoadingMoreEnabled = false;
        super.initViews(rootView);
    }

    @Override
    public void showResult(int what, Object o) {
        super.showResult(what, o);
        if (getActivity() == null) {
            return;
        }
        // Runs on the UI thread, and only while the fragment is still attached.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty or null list means the province has no cities, so the bean is returned
                // with only the province filled in.
                List<AddressBean> addressBeanList = (List<AddressBean>) o;
                if (addressBeanList == null || addressBeanList.size() == 0) {
                    setResultBack(mSelectAddressBean);
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled area screen (back pressed) is ignored, so this city list stays open.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == GET_ADDRESS) {
                // The bean from AreaActivity is a deserialized copy that carries the area as well,
                // so it is returned instead of mSelectAddressBean.
                SelectAddressBean selectAddressBean = (SelectAddressBean) data.getSerializableExtra(SelectAddressBean_S);
                setResultBack(selectAddressBean);
            }
        }
    }

    /**
     * Closes this screen with RESULT_OK, which hands the bean to ProvinceFragment's GET_ADDRESS
     * request.
     */
    private void setResultBack(SelectAddressBean selectAddressBean) {
        Intent intent = new Intent();
        intent.putExtra(SelectAddressBean_S, selectAddressBean);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }


    @Override
    public void itemClick(AddressBean.CateViewsBean cateViewsBean) {
        String name = cateViewsBean.getName();
        String id = cateViewsBean.getId();
        mSelectAddressBean.setCity(name);
        mSelectAddressBean.setCity_id(id);
        // Example: mode 2 (GET_CITY) finishes here; mode 3 (GET_AREA) or any other value goes on
        // to the area list.
        if (ProvinceFragment.GET_CITY == mParam1) {
            Intent intent = new Intent();
            intent.putExtra(SelectAddressBean_S, mSelectAddressBean);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else {
            Bundle bundle = new Bundle();
            bundle.getInt(ProvinceFragment.GET_WHAT, mParam1);
            bundle.putSerializable(SelectAddressBean_S, mSelectAddressBean);
            // AreaActivity reads GET_WHAT with a fallback of GET_AREA whenever the extras carry no
            // such entry.
            Intent intent = new Intent(mContext, AreaActivity.class);
            intent.putExtras(bundle);
            // Started from the fragment, so the result comes back to this fragment's
            // onActivityResult.
            startActivityForResult(intent, GET_ADDRESS);
        }
    }


}
