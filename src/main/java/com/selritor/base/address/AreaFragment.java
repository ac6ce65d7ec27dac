/*
 * Lists the areas under a city and returns the completed address to whoever started AreaActivity
 * for a result. onCreate reads the mode, the parent city id and the address from its arguments.
 * getParams then requests dept GET_AREA under that parent. Tapping an area fills in the area name
 * and id, and the activity finishes with RESULT_OK. If the loaded list is empty, the area is set
 * to "不详" and the address is returned at once.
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

public class AreaFragment extends BaseListFragment implements BaseListView, SelectAddressAdapter.OnItemClickListener {
    private int mParam1;
    private String mParentId;
    private SelectAddressBean mSelectAddressBean;
    public static final String SelectAddressBean_S = "SelectAddressBean_S";
    /**
     * Request code matches the one CityFragment uses when it starts AreaActivity.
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

    public static AreaFragment newInstance(int param1, String param2, SelectAddressBean selectAddressBean) {
        AreaFragment fragment = new AreaFragment();
        Bundle args = new Bundle();
        args.putInt("param1", param1);
        args.putString("param2", param2);
        args.putSerializable("selectAddressBean", selectAddressBean);
        fragment.setArguments(args);
        return fragment;
    }

    public AreaFragment() {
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
    public void initViews(View rootView) {
        // Set before super.initViews so the value is already in place when the base class's setup
        // runs.
        LoadingMoreEnabled = false;
        super.initViews(rootView);
    }

    @Override
    public GetListParams getParams() {
        GetListParams getListParams = new GetListParams();
        getListParams.setDept(ProvinceFragment.GET_AREA);
        // The parent id is the city id that AreaActivity passed in, so only that city's areas are
        // requested.
        getListParams.setParentId(mParentId);
        return getListParams;
    }

    @Override
    public void itemClick(AddressBean.CateViewsBean cateViewsBean) {
        String name = cateViewsBean.getName();
        String id = cateViewsBean.getId();
        // Mutates the bean from the arguments; it already carries the province and city chosen on
        // earlier screens.
        mSelectAddressBean.setArea(name);
        mSelectAddressBean.setArea_id(id);
        Intent intent = new Intent();
        intent.putExtra(SelectAddressBean_S, mSelectAddressBean);
        // The result reaches the caller of AreaActivity, which is CityFragment through its
        // GET_ADDRESS request.
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }


    @Override
    public void showResult(int what, Object o) {
        // The base handling runs first; the empty-list check below is extra behaviour on top of
        // it.
        super.showResult(what, o);
        // A detached fragment has no activity to finish, so the result is dropped.
        if (getActivity() == null) {
            return;
        }
        // Posted to the UI thread so that setResult and finish run there whichever thread
        // delivered the result.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Assumes o is a list of AddressBean; null or empty means this city has no areas
                // to pick.
                List<AddressBean> addressBeanList = (List<AddressBean>) o;
                if (addressBeanList == null || addressBeanList.size() == 0) {
                    mSelectAddressBean.setArea("不详");
                    setResultBack(mSelectAddressBean);
                }
            }
        });

    }

    /**
     * Returns the given bean under SelectAddressBean_S and closes the screen; the caller must
     * still be attached.
     */
    private void setResultBack(SelectAddressBean selectAddressBean) {
        Intent intent = new Intent();
        intent.putExtra(SelectAddressBean_S, selectAddressBean);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }


}
