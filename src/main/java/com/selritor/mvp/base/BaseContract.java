package com.selritor.mvp.base;

/**
 * Contract of the plain (non-list) http fragments: the view keeps the presenter it is given, the
 * presenter is started when the fragment creates its view.
 */
public interface BaseContract {
    interface View {
        void setPresenter(Presenter presenter);
    }

    /**
     * Adds nothing to BasePresenter, so start() is its only method.
     */
    interface Presenter extends BasePresenter {
    }
}
