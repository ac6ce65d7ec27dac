/*
 * Declares a paged post list with deletion. The View supplies PostingsParams for loading and an id
 * for deleting, and shows the delete reply. ModelApi loads pages and deletes, each replying
 * through a DataListener.
 */
package com.selritor.mvp.contract;

import com.selritor.entity.PostingsParams;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.base.DataListener;

/**
 * Paged posts for the params the view supplies, with deleting the post(s) getDeleteId names.
 */
public class PostingsContract implements BaseListContract {
    public interface View extends BaseListContract.View {
        PostingsParams getParams();

        String getDeleteId();

        void showDeleteResult(int code, Object data);
    }

    public interface Presenter extends BaseListContract.Presenter {
        /**
         * Takes no arguments, so whatever it needs must come from the View.
         */
        void delete();
    }

    public interface ModelApi {
        void LoadData(int pageNumber, PostingsParams params, DataListener listener);

        /**
         * The target is passed as a plain String named tag rather than as a params object.
         */
        void delete(String tag, DataListener listener);
    }
}
