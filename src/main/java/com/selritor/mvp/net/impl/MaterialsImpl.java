/*
 * Builds material list pages locally, without any network request, and reports each page to a
 * DataListener with code 200. The getBanner method does nothing.
 */
package com.selritor.mvp.net.impl;

import com.selritor.entity.GetListParams;
import com.selritor.entity.MaterialsBannerBean;
import com.selritor.entity.MaterialsBean;
import com.selritor.entity.MaterialsLaborTypeBean;
import com.selritor.entity.MaterialsTypeBean;
import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.contract.MaterialsContract;

import java.util.ArrayList;
import java.util.List;

public class MaterialsImpl implements MaterialsContract.ModelApi {

    @Override
    public void LoadData(int pageNumber, GetListParams params, DataListener listener) {
        List list = new ArrayList();
        // Any page below 3 gets a banner, a type entry and a labor-type entry followed by 15
        // materials, 18 items in all. Page 3 and later get an empty list.
        if(pageNumber < 3){
            list.add(new MaterialsBannerBean());
            list.add(new MaterialsTypeBean());
            list.add(new MaterialsLaborTypeBean());
            for(int i=0;i<15;i++){
                list.add(new MaterialsBean());
            }
        }
        listener.onSuccess(200,list);
    }

    @Override
    public void getBanner(DataListener listener) {

    }
}
