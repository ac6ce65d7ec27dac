package com.selritor.mvp.base;

/**
 * Contract of the paged lists: the presenter loads page 1 on refresh and page n on load-more, the
 * view gets each page through showResult and failures through showError.
 */
public interface BaseListContract {
    interface View {
        void setPresenter(Presenter presenter);

        /**
         * The data is untyped, so the view casts it to whatever its request returns.
         */
        void showResult(int code, Object data);

        void showError(int code, String msg);
    }

    interface Presenter {
        void RefreshData();

        /**
         * The caller chooses the page number; a refresh always asks for page 1.
         */
        void LoadMoreData(int page);
    }
}
