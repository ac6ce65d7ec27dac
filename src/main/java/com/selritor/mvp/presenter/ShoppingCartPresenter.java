/*
 * Backs the shopping cart: it pages the cart items and deletes the items whose ids the view
 * supplies. As a tag-aware listener it tells the two kinds of response apart by their request URL
 * tag.
 */
package com.selritor.mvp.presenter;

import com.selritor.mvp.base.DataListenerTag;
import com.selritor.mvp.contract.ShoppingCartContract;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.net.impl.ShoppingCartImpl;

/**
 * 购物车Presenter
 */

public class ShoppingCartPresenter implements
        ShoppingCartContract.Presenter, DataListenerTag {

    private ShoppingCartContract.View mView;
    private ShoppingCartContract.Api mApi;

    public ShoppingCartPresenter(ShoppingCartContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mApi = new ShoppingCartImpl();
    }

    @Override
    public void RefreshData() {
        LoadMoreData(1);
    }

    @Override
    public void LoadMoreData(int pageNo) {
        mApi.getLists(this, pageNo);
    }

    @Override
    public void delete() {
        mApi.delete(this, mView.ids());
    }

    @Override
    public void onSuccess(String tag, int code, Object result) {
        // The tag is compared from the constant side, so a null or unknown tag matches no branch
        // and that response is dropped.
        if (Url.cartItemslist.equals(tag)) {
            mView.showResult(code, result);
        } else if (Url.cartItemsdelete.equals(tag)) {
            mView.showDelete(code, result);
        }
    }

    @Override
    public void onError(String tag, int code, String errorDate) {
        // Errors from listing and deleting both reach showError without their tag.
        mView.showError(code, errorDate);
    }

}
