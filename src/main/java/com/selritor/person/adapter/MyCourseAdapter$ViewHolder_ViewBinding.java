/*
 * Binds the four views of a my-course row to the holder's fields, and clears them in unbind.
 * Construction throws if an id is missing or has the wrong view type. A second unbind call throws
 * because target is already null.
 */
package com.selritor.person.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;
import com.selritor.utils.view.XCRoundRectImageView;

/**
 * @Description 我的课程
 */

public class MyCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. That null marks the bindings as already cleared.
     */
    private MyCourseAdapter.ViewHolder target;

    @UiThread
    public MyCourseAdapter$ViewHolder_ViewBinding(MyCourseAdapter.ViewHolder target, View source) {
        this.target = target;

        // The rounded image view is looked up by its own custom class, so the row layout must use
        // that class for this id.
        target.mXCRoundRectImageView = Utils.findRequiredViewAsType(source, R.id.mXCRoundRectImageView, "field 'mXCRoundRectImageView'", XCRoundRectImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCourseAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mXCRoundRectImageView = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.tvTip = null;
    }
}
