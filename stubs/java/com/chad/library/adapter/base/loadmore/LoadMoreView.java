// Stand-in for LoadMoreView of BaseRecyclerViewAdapterHelper 2.x (no 2.x build on the registry):
// names the layout of the load-more row and the ids of its loading / failed / end parts. The app
// sets one but never turns automatic load-more on, so the adapter only keeps it.
package com.chad.library.adapter.base.loadmore;

public abstract class LoadMoreView {

    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();
}
