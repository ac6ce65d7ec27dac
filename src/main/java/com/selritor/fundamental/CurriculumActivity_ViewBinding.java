/*
 * Connects CurriculumActivity.return_iv to its view through ButterKnife's runtime helpers. The
 * constructors look the view up and assign it. unbind clears the field and drops the target, so
 * calling unbind twice throws.
 */
package com.selritor.fundamental;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;

public class CurriculumActivity_ViewBinding implements Unbinder {
    private CurriculumActivity target;

    @UiThread
    public CurriculumActivity_ViewBinding(CurriculumActivity target) {
        // With no source given, the lookup starts at the window's decor view and searches the
        // whole activity hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CurriculumActivity_ViewBinding(CurriculumActivity target, View source) {
        this.target = target;

        // findRequiredView throws when R.id.return_iv is absent, and its message names the field.
        target.return_iv = Utils.findRequiredView(source, R.id.return_iv, "field 'return_iv'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CurriculumActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.return_iv = null;
    }
}
