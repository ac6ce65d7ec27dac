package com.selritor.mvp.contract;

import com.selritor.entity.ClassificationParams;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.base.DataListener;

/**
 * Category lists for choosing a theme: the share categories (getParams_2) and the subjects
 * (getSubjectsParams) come from the same request with different params.
 */
public class ClassificationContract implements BaseListContract {
    public interface View extends BaseListContract.View {
        /**
         * Params of the share categories, sent through the same request as the subjects.
         */
        ClassificationParams getParams_2();

        ClassificationParams getSubjectsParams();

        void showClassification(int code, Object data);

        void showBlockList(int code, Object data);
    }

    public interface Presenter extends BaseListContract.Presenter {
        void getClassification();

        void getBlockList();
    }

    public interface ModelApi {
        /**
         * This one call serves both lists, and only the params differ. Each call therefore needs a
         * listener that knows which list it asked for.
         */
        void getClassification(ClassificationParams params, DataListener listener);
    }
}
