/*
 * Declares a paged materials screen whose View hands over a GetListParams. ModelApi loads one page
 * for those params and also fetches banners, and both reply through a DataListener.
 */
package com.selritor.mvp.contract;

import com.selritor.entity.GetListParams;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.base.DataListener;

/**
 * Paged materials for the params the view supplies.
 */
public class MaterialsContract implements BaseListContract {
    public interface View extends BaseListContract.View {
        GetListParams getParams();
    }

    public interface Presenter extends BaseListContract.Presenter {
    }

    public interface ModelApi {
        void LoadData(int pageNumber, GetListParams params, DataListener listener);

        /**
         * Unlike LoadData, it takes no page number or params.
         */
        void getBanner(DataListener listener);
    }
}
