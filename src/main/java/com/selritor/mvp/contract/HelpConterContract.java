package com.selritor.mvp.contract;

import com.selritor.mvp.base.BaseListContract;

/**
 * 帮助中心: paged list of help entries; nothing beyond the shared list contract.
 */
public class HelpConterContract implements BaseListContract {
    /**
     * Adds nothing, so entries arrive through the base list view's callbacks.
     */
    public interface View extends BaseListContract.View {
    }

    public interface Presenter extends BaseListContract.Presenter {
    }
}
