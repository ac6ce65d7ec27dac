/*
 * Binds CourseFragment's views after the base class's own bindings. It looks up the two layouts
 * and the title by id, failing at once if any is missing, and routes clicks on both layouts to
 * onViewClicked. unbind undoes each step in reverse and then runs the base unbind. Calling unbind
 * a second time throws.
 */
package com.selritor.practice.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selritor.R;
import com.selritor.base.BaseListFragment_ViewBinding;

public class CourseFragment_ViewBinding extends BaseListFragment_ViewBinding {
    private CourseFragment target;

    private View courseHistoryView;
    private View wrongTopicView;

    @UiThread
    public CourseFragment_ViewBinding(final CourseFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is absent from the inflated
        // layout.
        view = Utils.findRequiredView(source, R.id.ll_course_history, "field 'llCourseHistory' and method 'onViewClicked'");
        target.llCourseHistory = Utils.castView(view, R.id.ll_course_history, "field 'llCourseHistory'", LinearLayout.class);
        // The raw view is kept so unbind can detach its listener after the target field is
        // cleared.
        courseHistoryView = view;
        // The debouncing listener drops extra clicks that arrive before the pending one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wrong_topic, "field 'llWrongTopic' and method 'onViewClicked'");
        target.llWrongTopic = Utils.castView(view, R.id.ll_wrong_topic, "field 'llWrongTopic'", LinearLayout.class);
        wrongTopicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        CourseFragment target = this.target;
        // A null target means unbind already ran once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.llCourseHistory = null;
        target.llWrongTopic = null;
        target.tvCourseTitle = null;

        courseHistoryView.setOnClickListener(null);
        courseHistoryView = null;
        wrongTopicView.setOnClickListener(null);
        wrongTopicView = null;

        // The base bindings are released only after this class's own.
        super.unbind();
    }
}
