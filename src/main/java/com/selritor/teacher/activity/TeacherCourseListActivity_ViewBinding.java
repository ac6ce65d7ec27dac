/*
 * Wires TeacherCourseListActivity's four view fields and its back-button click, using required
 * lookups under a root view. unbind clears those fields and the listener. The back button is kept
 * in view7f090215 only so unbind can detach its listener.
 */
package com.selritor.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.always.library.pullrecyclerview.PullRecyclerView;
import com.selritor.R;

public class TeacherCourseListActivity_ViewBinding implements Unbinder {
    private TeacherCourseListActivity target;

    private View view7f090215;

    @UiThread
    public TeacherCourseListActivity_ViewBinding(TeacherCourseListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeacherCourseListActivity_ViewBinding(TeacherCourseListActivity target, View source) {
        this.target = target;

        View view;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_course_list_title, "field 'titleTv'", TextView.class);
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.rv_course_list_content, "field 'contentRv'", PullRecyclerView.class);
        target.gradeSpinner = Utils.findRequiredViewAsType(source, R.id.include_course_list_filter1, "field 'gradeSpinner'", ConstraintLayout.class);
        target.projectSpinner = Utils.findRequiredViewAsType(source, R.id.include_course_list_filter2, "field 'projectSpinner'", ConstraintLayout.class);
        // An untyped lookup, since the handler takes a plain View; the error message names the
        // method that needs the view.
        view = Utils.findRequiredView(source, R.id.iv_course_list_backBtn, "method 'onButtknifeClick'");
        view7f090215 = view;
        // ButterKnife's DebouncingOnClickListener ignores clicks that arrive right after an
        // accepted one, so a double tap on back calls finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtknifeClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TeacherCourseListActivity target = this.target;
        // A second unbind throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.contentRv = null;
        target.gradeSpinner = null;
        target.projectSpinner = null;

        // Removing the listener breaks the link from the view to the anonymous listener, which
        // captures target.
        view7f090215.setOnClickListener(null);
        view7f090215 = null;
    }
}
