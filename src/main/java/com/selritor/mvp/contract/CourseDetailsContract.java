package com.selritor.mvp.contract;

import com.selritor.mvp.base.BaseContract;
import com.selritor.mvp.base.BaseView;

/**
 * Course (video) details: details, danmaku, play length, collecting and adding to the cart; each
 * reply has its own show callback, the failures of collecting and of the cart too.
 */
public interface CourseDetailsContract {
    interface View extends BaseView<Presenter> {
        String getkey();

        String topicId();

        String videoId();

        /**
         * Play length to record.
         */
        int length();

        /**
         * Quantity to add to the cart.
         */
        String qty();

        void showResult(int code, Object data);

        void showError(int code, String error);

        void showDanmaku(int code, Object data);

        void showPlayerLength(int code, Object data);

        void showCollection(int code, Object data);

        /**
         * A failed collect is handed data rather than a message, unlike showError.
         */
        void showErrorCollection(int code, Object data);

        void showAddCartItems(int code, Object data);

        /**
         * A failed add to the cart is likewise handed data and not a message.
         */
        void showErrorAddCartItems(int code, Object data);
    }

    /**
     * Each call answers on its own show method, so a view has to implement all of them.
     */
    interface Presenter extends BaseContract.Presenter {
        void getData();

        void getDanmaku();

        void getLength();

        void getCollection();

        void getAddCartItems();
    }
}
