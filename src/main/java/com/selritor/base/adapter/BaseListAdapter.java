/*
 * Holds a list of items for a RecyclerView and passes each bound row to a subclass as a typed
 * holder and item. Subclasses create the holders and implement onBindMyViewHolder;
 * onBindViewHolder casts the holder to K and looks up the item by position. Each mutator changes
 * the list in place and then calls notifyDataSetChanged, so every change rebinds all visible rows,
 * not just the row that changed.
 */
package com.selritor.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T, K extends RecyclerView.ViewHolder> extends RecyclerView.Adapter {

    public Context mContext;
    public List<T> list;

    public BaseListAdapter(Context con) {
        list = new ArrayList<>();
        this.mContext = con;
    }

    protected abstract void onBindMyViewHolder(K holder, T entity, int position);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Unchecked cast: the subclass's onCreateViewHolder must return a K, or this line throws
        // ClassCastException.
        K viewHolder = (K) holder;
        T entity = list.get(position);
        onBindMyViewHolder(viewHolder, entity, position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setList(List<T> list) {
        // Stores the caller's list itself, so later append, add and remove calls also change the
        // caller's list. After setList(null), add and remove do nothing, and getDatas replaces the
        // list with an empty one.
        this.list = list;
        super.notifyDataSetChanged();
    }

    public void append(List<T> list) {
        if (list != null && !list.isEmpty()) {
            this.list.addAll(list);
            this.notifyDataSetChanged();
        }
    }

    /**
     * i must be between 0 and size inclusive, or addAll throws IndexOutOfBoundsException.
     */
    public void append(int i, List<T> list) {
        if (list != null && !list.isEmpty()) {
            this.list.addAll(i, list);
            this.notifyDataSetChanged();
        }
    }

    /**
     * Unlike setList, this keeps the same list object and refills it; null input leaves the
     * contents unchanged.
     */
    public void refresh(List<T> list2) {
        if (list2 != null) {
            this.list.clear();
            this.list.addAll(list2);
            this.notifyDataSetChanged();
        }
    }

    public void add(T t) {
        if (list != null) {
            this.list.add(t);
            this.notifyDataSetChanged();
        }
    }

    public void add(int id, T t) {
        if (list != null) {
            this.list.add(id, t);
            this.notifyDataSetChanged();
        }
    }

    public void remove(T t) {
        if (list != null) {
            this.list.remove(t);
            this.notifyDataSetChanged();
        }
    }

    /**
     * Removes by index, while remove(T) removes by equals; with T = Integer, passing an Integer
     * selects remove(T).
     */
    public void remove(int i) {
        if (list != null) {
            this.list.remove(i);
            this.notifyDataSetChanged();
        }
    }


    public List<T> getDatas() {
        if (list == null) {
            list = new ArrayList<T>();
        }
        return list;
    }

    public void delete(String id){

    }
}
