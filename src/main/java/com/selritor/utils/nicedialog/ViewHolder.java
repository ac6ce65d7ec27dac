/*
 * Wraps the root view of a dialog and caches child views by id in a SparseArray, so repeated
 * lookups skip findViewById. Every setter goes through getView and then calls one View or TextView
 * method. The setText and setTextColor methods need the id to resolve to a TextView.
 */
package com.selritor.utils.nicedialog;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class ViewHolder {
    private SparseArray<View> views;
    private View convertView;//得到的是盛装控件的父容器View

    /**
     * Private, so instances are only made through create.
     */
    private ViewHolder(View convertView) {
        //将VIew传递给ViewHolder
        this.convertView = convertView;
        views = new SparseArray<>();
    }

    //创建一个ViewHolder
    public static ViewHolder create(View convertView) {

        return new ViewHolder(convertView);
    }

    /**
     * 根据id获取控件View
     *
     * @param viewId
     * @param <T>    泛型
     * @return
     */
    public <T extends View> T getView(int viewId) {
        //先从缓存中找View
        View view = views.get(viewId);
        //如果找不到则findViewById(viewId)方法查找
        if (view == null) {
            // If the id is not found, null is stored. The next get treats null as a miss, so the
            // search runs again each time.
            view = convertView.findViewById(viewId);
            //找到后存入缓存
            views.put(viewId, view);
        }
        // Unchecked cast. A view of the wrong type fails with ClassCastException where the caller
        // assigns the result, not here.
        return (T) view;
    }

    public View getConvertView() {
        return convertView;
    }

    public void setText(int viewId, String text) {
        // Throws NullPointerException if the id is not in the layout, and ClassCastException if it
        // is not a TextView.
        TextView tv = getView(viewId);
        tv.setText(text);
    }

    public void setText(int viewId, int strId) {
        TextView tv = getView(viewId);
        // strId is a string resource id, not text. This overload is chosen whenever an int is
        // passed.
        tv.setText(strId);
    }

    public void setTextColor(int viewId, int textColor) {
        TextView tv = getView(viewId);
        tv.setTextColor(textColor);
    }

    public void setOnClickListener(int resId, View.OnClickListener listener) {
        // Any View type works here, since only View methods are called.
        View v = getView(resId);
        v.setOnClickListener(listener);
    }

    public void setBackgroundResource(int id, int drawable) {
        View view = getView(id);
        view.setBackgroundResource(drawable);
    }

    public void setBackgroundColor(int id, int color) {
        View view = getView(id);
        view.setBackgroundColor(color);
    }
}
