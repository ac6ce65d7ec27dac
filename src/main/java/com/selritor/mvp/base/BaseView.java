package com.selritor.mvp.base;

/**
 * A view that is handed its presenter by the presenter's constructor.
 */
public interface BaseView<T> {
    /**
     * T is the presenter type, so each view declares which presenter it accepts.
     */
    void setPresenter(T presenter);
}
