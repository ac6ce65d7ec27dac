/*
 * Implements the Unbinder for VideoCourseAdapter.ViewHolder: it fills the holder's four view
 * fields from children of a row view and later clears them. The constructor looks up each field by
 * resource id and expected type. unbind drops the stored target and nulls the same four fields,
 * and it works only once per binding.
 */
package com.selritor.study.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;

public class VideoCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
    private VideoCourseAdapter.ViewHolder target;

    @UiThread
    public VideoCourseAdapter$ViewHolder_ViewBinding(VideoCourseAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails instead of returning null when the id is missing or the
        // view has another type, and the quoted field name is used in that failure message.
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvStudy = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tvStudy'", TextView.class);
        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoCourseAdapter.ViewHolder target = this.target;
        // Calling unbind a second time throws here, because the first call already set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNumber = null;
        target.tvTitle = null;
        target.tvStudy = null;
        target.llItem = null;
    }
}
