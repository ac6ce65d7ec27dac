package com.selritor.mvp.base;

/**
 * Root of the presenters a fragment holds; start() runs once the presenter is created, before the
 * fragment loads its data.
 */
public interface BasePresenter {
    /**
     * Takes nothing and returns nothing; results reach the view only through the view's own
     * methods.
     */
    void start();
}
