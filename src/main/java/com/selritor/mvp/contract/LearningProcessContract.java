package com.selritor.mvp.contract;

import com.selritor.entity.LearningProcessParams;
import com.selritor.mvp.base.BaseListContract;

/**
 * Paged learning process records for the params the view supplies.
 */
public class LearningProcessContract implements BaseListContract {
    public interface View extends BaseListContract.View {
        /**
         * The only input of the record request besides the page.
         */
        LearningProcessParams getParams();
    }

    public interface Presenter extends BaseListContract.Presenter {
    }
}
