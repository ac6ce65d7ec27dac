/*
 * Supplies the tag views for a zhy FlowLayout, one tag per item, each showing the item's name.
 * Items may be either of the two CateViewsBean types from the project and grade search models.
 * Each name goes through CommonUtils.ifNullReplace before it is shown.
 */
package com.selritor.practice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.selritor.R;
import com.selritor.mvp.model.SearchGradesModel;
import com.selritor.mvp.model.SearchProjectModel;
import com.selritor.utils.CommonUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * 简介：自定义 流式布局
 */
public class MyTagAdapter extends TagAdapter<Object> {
    private MyOnItemClickListener mMyOnItemClickListener;
    private Context mContext;
    private LayoutInflater mInflater;
    private interface MyOnItemClickListener {
        void OnItemClick(int position);
    }
    /**
     * The raw list goes straight to TagAdapter, which keeps the items. The inflater is cached once
     * here so getView does not look it up for every tag.
     */
    public MyTagAdapter(Context context, List datas) {
        super(datas);
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {

        // attachToRoot is false because FlowLayout adds the returned view itself.
        TextView textView = (TextView) mInflater.inflate(R.layout.item_study_type_1,
                parent, false);
        // Starts empty, so an item that is neither bean type shows as a blank tag instead of
        // keeping stale text.
        String value = "";
        if (o instanceof SearchProjectModel.CateViewsBean) {
            SearchProjectModel.CateViewsBean entity = (SearchProjectModel.CateViewsBean) o;
            value = CommonUtils.ifNullReplace(entity.getName());
        }
        if (o instanceof SearchGradesModel.CateViewsBean) {
            SearchGradesModel.CateViewsBean entity = (SearchGradesModel.CateViewsBean) o;
            value = CommonUtils.ifNullReplace(entity.getName());
        }
        textView.setText(value);
        return textView;
    }
}
