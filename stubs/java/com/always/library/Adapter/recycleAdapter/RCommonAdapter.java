// Stand-in for RCommonAdapter of the com.always.library bundle (not published anywhere): a
// single-layout RMultiItemTypeAdapter.
package com.always.library.Adapter.recycleAdapter;

import android.content.Context;

public abstract class RCommonAdapter<T> extends RMultiItemTypeAdapter<T> {

    private final int mLayoutId;

    public RCommonAdapter(Context context, int layoutId) {
        super(context);
        mLayoutId = layoutId;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return mLayoutId;
    }
}
