package com.selritor.mvp.contract;

import com.selritor.mvp.base.BaseView;
import com.selritor.mvp.base.DataListener;

/**
 * The signed-in user's profile; the view gets it through showResult and the error message
 * through showError.
 */
public interface PersonInformationContract {
    interface View extends BaseView<Presenter> {
        void showResult(int code, Object data);

        /**
         * The error arrives as Object, not String, unlike DataListener.onError.
         */
        void showError(int code, Object data);
    }

    /**
     * Unlike the other contracts, this Presenter extends no base presenter.
     */
    interface Presenter {
        void information();
    }

    interface Api {
        void information(DataListener listener);
    }
}
