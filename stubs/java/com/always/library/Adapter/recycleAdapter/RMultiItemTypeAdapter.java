// Stand-in for RMultiItemTypeAdapter of the com.always.library bundle (not published anywhere):
// a support RecyclerView adapter over its own item list; subclasses give each view type's layout
// and fill the rows.
package com.always.library.Adapter.recycleAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.always.library.Adapter.recycleAdapter.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class RMultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected List<T> mDatas = new ArrayList<>();

    public RMultiItemTypeAdapter(Context context) {
        mContext = context;
    }

    protected abstract int getLayoutId(int viewType);

    /**
     * Fills one row. position is the holder's adapter position in the list it is shown in: inside
     * an LRecyclerViewAdapter that is one more than the item's index, because of the wrapper's
     * refresh header at 0.
     */
    protected abstract void convert(ViewHolder holder, T item, int position);

    public void add(List<T> items) {
        if (items != null) {
            mDatas.addAll(items);
        }
    }

    public void clear() {
        mDatas.clear();
    }

    public List<T> getList() {
        return mDatas;
    }

    public List<T> getDatas() {
        return mDatas;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int adapterPosition = holder.getAdapterPosition();
        convert(holder, mDatas.get(position), adapterPosition != RecyclerView.NO_POSITION ? adapterPosition : position);
    }
}
