package com.selritor.mvp.contract;

import com.selritor.mvp.base.BaseListContract;

/**
 * Paged list of class community posts; nothing beyond the shared list contract.
 */
public class ClassCommunityContract implements BaseListContract {
    /**
     * Adds nothing, so every reply comes through the base list view's callbacks.
     */
    public interface View extends BaseListContract.View {
    }

    public interface Presenter extends BaseListContract.Presenter {
    }
}
