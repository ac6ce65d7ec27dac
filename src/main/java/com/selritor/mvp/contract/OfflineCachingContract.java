package com.selritor.mvp.contract;

import com.selritor.entity.OfflineCachingParams;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.base.DataListener;

/**
 * List of the videos cached on the device, for the params the view supplies.
 */
public class OfflineCachingContract implements BaseListContract {
    public interface View extends BaseListContract.View {
        OfflineCachingParams getParams();
    }

    public interface Presenter extends BaseListContract.Presenter {
    }

    public interface ModelApi {
        /**
         * Keeps the paged LoadData shape of the other lists, even though the videos are cached on
         * the device.
         */
        void LoadData(int pageNumber, OfflineCachingParams params, DataListener listener);
    }
}
