/*
 * Builds material list pages locally, with no network request, and reports them to a DataListener
 * with code 200.
 */
package com.selritor.mvp.net.impl;

import com.selritor.entity.GetListParams;
import com.selritor.entity.MaterialsBean;
import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.contract.MaterialsListContract;

import java.util.ArrayList;
import java.util.List;

public class MaterialsListImpl implements MaterialsListContract.ModelApi {

    @Override
    public void LoadData(int pageNumber, GetListParams params, DataListener listener) {
        List list = new ArrayList();
        // Any page below 3 yields 15 MaterialsBean entries; page 3 and later yield an empty list.
        if(pageNumber < 3){
            for(int i=0;i<15;i++){
                list.add(new MaterialsBean());
            }
        }
        listener.onSuccess(200,list);
    }

}
