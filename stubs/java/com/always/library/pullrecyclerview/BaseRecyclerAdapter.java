// Stand-in for the adapter of the com.always.library pull-to-refresh list (not published
// anywhere). Rows: the header views, one row per data item (layoutResId, filled by convert_item),
// the footer view, and last the list's own state row (loading more / load-done tip).
package com.always.library.pullrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = -1001;
    private static final int TYPE_STATE = -1002;
    private static final int TYPE_HEADER_BASE = -2000;

    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;

    private final List<View> mHeaderViews = new ArrayList<>();
    private View mFooterView;
    private View mStateView;
    private OnRecyclerItemClickListener mItemClickListener;

    public BaseRecyclerAdapter(Context context, int layoutResId, List<T> data) {
        mContext = context;
        mLayoutResId = layoutResId;
        // The caller's list is kept by reference, so its later changes show on notify.
        mData = data != null ? data : new ArrayList<T>();
    }

    /** Fills one data row; position is the index in the data list (headers not counted). */
    protected abstract void convert_item(BaseViewHolder holder, T item, int position);

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        mItemClickListener = listener;
    }

    void addHeaderView(View view) {
        if (view != null && !mHeaderViews.contains(view)) {
            mHeaderViews.add(view);
            notifyDataSetChanged();
        }
    }

    void setFooterView(View view) {
        if (mFooterView != view) {
            mFooterView = view;
            notifyDataSetChanged();
        }
    }

    void setStateView(View view) {
        if (mStateView != view) {
            mStateView = view;
            notifyDataSetChanged();
        }
    }

    int getDataCount() {
        return mData.size();
    }

    @Override
    public int getItemCount() {
        return mHeaderViews.size() + mData.size() + (mFooterView != null ? 1 : 0) + (mStateView != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        int headers = mHeaderViews.size();
        if (position < headers) {
            return TYPE_HEADER_BASE - position;
        }
        position -= headers;
        if (position < mData.size()) {
            return TYPE_ITEM;
        }
        position -= mData.size();
        if (position == 0 && mFooterView != null) {
            return TYPE_FOOTER;
        }
        return TYPE_STATE;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_ITEM) {
            // Special rows get an empty holder frame; the view itself is moved in on bind, so a
            // view never sits in two holders.
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(frame);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false);
        final BaseViewHolder holder = new BaseViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition() - mHeaderViews.size();
                if (mItemClickListener != null && position >= 0 && position < mData.size()) {
                    mItemClickListener.onItemClick(v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_ITEM) {
            int dataPosition = position - mHeaderViews.size();
            convert_item(holder, mData.get(dataPosition), dataPosition);
        } else if (viewType == TYPE_FOOTER) {
            putInto((FrameLayout) holder.itemView, mFooterView);
        } else if (viewType == TYPE_STATE) {
            putInto((FrameLayout) holder.itemView, mStateView);
        } else {
            putInto((FrameLayout) holder.itemView, mHeaderViews.get(TYPE_HEADER_BASE - viewType));
        }
    }

    private static void putInto(FrameLayout frame, View view) {
        if (view.getParent() == frame) {
            return;
        }
        frame.removeAllViews();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        ViewGroup.LayoutParams old = view.getLayoutParams();
        int height = old != null ? old.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        frame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(View view, int position);
    }
}
