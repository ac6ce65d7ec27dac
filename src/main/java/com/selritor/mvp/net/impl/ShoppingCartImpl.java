/*
 * Shopping-cart model in which getLists fetches a page of cart items and delete removes items by
 * id, both over GET. Each method reports through a DataListenerTag and uses its endpoint constant
 * as the tag, so one listener can tell the two responses apart. The success and error callbacks of
 * a call carry the same tag.
 */
package com.selritor.mvp.net.impl;

import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.base.DataListenerTag;
import com.selritor.mvp.contract.ShoppingCartContract;
import com.selritor.mvp.model.ShoppingCartModel;
import com.selritor.mvp.net.Url;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;

public class ShoppingCartImpl implements ShoppingCartContract.Api {

    @Override
    public void getLists(final DataListenerTag listenerTag, int index) {
        // The page index goes out as pageNumber in string form, and the page size is fixed at 20.
        MyHttpUtil.getInstance()
                .url(Url.cartItemslist)
                .add("pageNumber", index + "")
                .add("pageSize", 20 + "")
                .doGet(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        ShoppingCartModel data = MyJsonUtils.
                                JsonO(normalModel.getData(), ShoppingCartModel.class);
                        // Only the cartItemViews list of the parsed ShoppingCartModel is passed
                        // on, not the whole model.
                        listenerTag.onSuccess(Url.cartItemslist, normalModel.getCode()
                                , data.getCartItemViews());
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        listenerTag.onError(Url.cartItemslist, specialModel.getCode(),
                                specialModel.getMessage());
                    }
                });

    }

    @Override
    public void delete(final DataListenerTag listenerTag, String ids) {
        // ids is sent as a single string value, so the caller is responsible for joining several
        // ids into it.
        MyHttpUtil.getInstance()
                .url(Url.cartItemsdelete)
                .add("ids", ids)
                .doGet(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        listenerTag.onSuccess(Url.cartItemsdelete,normalModel.getCode(),
                                normalModel.getCode());
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        listenerTag.onError(Url.cartItemsdelete,specialModel.getCode(),
                                specialModel.getMessage());
                    }
                });
    }
}
