/*
 * Implements the Unbinder for VideoCourseAdapterNew.ViewHolder: it fills the holder's tvNumber,
 * tvTitle, tvStudy and llItem fields from one row view and clears them again. The constructor
 * performs the typed lookups. unbind drops the stored target and nulls those same fields, and it
 * may run only once.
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

public class VideoCourseAdapterNew$ViewHolder_ViewBinding implements Unbinder {
    private VideoCourseAdapterNew.ViewHolder target;

    @UiThread
    public VideoCourseAdapterNew$ViewHolder_ViewBinding(VideoCourseAdapterNew.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws instead of returning null when the id is missing or has the wrong
        // view type. The quoted field name is put into that error message.
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvStudy = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tvStudy'", TextView.class);
        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoCourseAdapterNew.ViewHolder target = this.target;
        // Because the first unbind sets target to null, any later unbind fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNumber = null;
        target.tvTitle = null;
        target.tvStudy = null;
        target.llItem = null;
    }
}
