/*
 * Looks up the three views of BanjigonggaoActivity by id and stores them in its fields, then nulls
 * them again on unbind. The one-argument constructor searches the window's decor view. Each lookup
 * fails with an exception naming the field if the id is absent or the view has another type.
 * unbind may run only once per binding.
 */
package com.selritor.study.grade.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.always.library.pullrecyclerview.PullRecyclerView;
import com.selritor.R;

public class BanjigonggaoActivity_ViewBinding implements Unbinder {
    private BanjigonggaoActivity target;

    @UiThread
    public BanjigonggaoActivity_ViewBinding(BanjigonggaoActivity target) {
        // Uses the whole window content as the search root, so the layout must be set before this
        // binding is built.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BanjigonggaoActivity_ViewBinding(BanjigonggaoActivity target, View source) {
        this.target = target;

        // The description string is used only in the exception raised when the view is missing or
        // of the wrong type.
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
        target.pullRecyclerview = Utils.findRequiredViewAsType(source, R.id.pull_recyclerview, "field 'pullRecyclerview'", PullRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BanjigonggaoActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_finish = null;
        target.tv_title_name = null;
        target.pullRecyclerview = null;
    }
}
