/*
 * Declares a paged list of other people's comments. The View hands over PostingsParams, and
 * ModelApi.LoadData fetches one page with them, replying through a DataListener.
 */
package com.selritor.mvp.contract;

import com.selritor.entity.PostingsParams;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.base.DataListener;

/**
 * Paged comments of other people, for the params the view supplies.
 */
public class OtherPeopleIsCommentsContract implements BaseListContract {
    public interface View extends BaseListContract.View {
        PostingsParams getParams();
    }

    public interface Presenter extends BaseListContract.Presenter {
    }

    public interface ModelApi {
        /**
         * Takes the same PostingsParams type as PostingsContract.ModelApi.LoadData.
         */
        void LoadData(int pageNumber, PostingsParams params, DataListener listener);
    }
}
