package com.selritor.mvp.contract;

import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.base.DataListener;

/**
 * Paged list of courses in unpaid orders, with cancelling the order the view names.
 */
public class CoursesInOrderContract implements BaseListContract {
    public interface View extends BaseListContract.View {
        String getOrderNo();

        /**
         * Called with the reply code of a cancel, whether it succeeded or failed.
         */
        void showOrderNoResult(int code);
    }

    public interface Presenter extends BaseListContract.Presenter {
        void cancelOrder();
    }

    public interface Api {
        /**
         * Here the page number comes before the listener, the reverse of CourseApi.
         */
        void getLists(int pageNumber, DataListener listener);

        /**
         * The order number travels as a plain string, with no params object.
         */
        void cancelOrder(String orderNo, DataListener listener);
    }
}
