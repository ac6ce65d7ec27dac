// Stand-in for TagAdapter of hongyang flowlayout-lib (not on the registry): supplies one tag view
// per item to a TagFlowLayout, and the tags that start selected.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;
    private final Set<Integer> mCheckedPositions = new HashSet<>();
    private TagFlowLayout mLayout;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas != null ? datas : new ArrayList<T>();
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /** Marks these tags selected; the layout showing this adapter redraws its tags. */
    public void setSelectedList(int... positions) {
        mCheckedPositions.clear();
        for (int position : positions) {
            mCheckedPositions.add(position);
        }
        if (mLayout != null) {
            mLayout.onAdapterChanged();
        }
    }

    Set<Integer> getPreCheckedList() {
        return mCheckedPositions;
    }

    void setLayout(TagFlowLayout layout) {
        mLayout = layout;
    }
}
