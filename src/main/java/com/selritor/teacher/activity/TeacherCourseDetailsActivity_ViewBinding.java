/*
 * Binds the course-details screen's views by looking up thirteen ids under a root view and storing
 * each one, cast to its expected type, in a package-visible field of TeacherCourseDetailsActivity.
 * unbind later sets all of those fields back to null. The single-argument constructor passes the
 * window's decor view as the root, so the ids resolve anywhere in the activity's content. Under
 * ButterKnife's Unbinder contract, the binding is made once the layout is set, and unbind is
 * called once when the views are released.
 */
package com.selritor.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;
import com.selritor.utils.view.DanmakuVideoPlayer;

public class TeacherCourseDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can clear the activity's fields. It is null after unbind, which also
     * marks the binding as already cleared.
     */
    private TeacherCourseDetailsActivity target;

    @UiThread
    public TeacherCourseDetailsActivity_ViewBinding(TeacherCourseDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeacherCourseDetailsActivity_ViewBinding(TeacherCourseDetailsActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another class fails at bind time, and
        // the quoted field name goes into that error rather than surfacing later as a
        // NullPointerException.
        target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.include_course_detail_topBar, "field 'topBarLayout'", ConstraintLayout.class);
        target.backBtnIv = Utils.findRequiredViewAsType(source, R.id.iv_top_bar_backBtn, "field 'backBtnIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'titleTv'", TextView.class);
        target.videoPlayDvp = Utils.findRequiredViewAsType(source, R.id.mDanmakuVideoPlayer, "field 'videoPlayDvp'", DanmakuVideoPlayer.class);
        target.videoTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'videoTitleTv'", TextView.class);
        target.videoTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'videoTimeTv'", TextView.class);
        target.videoTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_type_class, "field 'videoTypeTv'", TextView.class);
        target.videoStudyNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_study_number, "field 'videoStudyNumberTv'", TextView.class);
        target.videoFavoriteIv = Utils.findRequiredViewAsType(source, R.id.img_shoucang, "field 'videoFavoriteIv'", ImageView.class);
        target.videoDownloadIv = Utils.findRequiredViewAsType(source, R.id.img_xiazai, "field 'videoDownloadIv'", ImageView.class);
        target.videoDownloadNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_course_xiazai_size, "field 'videoDownloadNumberTv'", TextView.class);
        target.videoShareIv = Utils.findRequiredViewAsType(source, R.id.img_zhuanfa, "field 'videoShareIv'", ImageView.class);
        target.otherViewLayout = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'otherViewLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeacherCourseDetailsActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing, because the first call already
        // nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference lets the views and their layout be collected even if the
        // activity object outlives them.
        target.topBarLayout = null;
        target.backBtnIv = null;
        target.titleTv = null;
        target.videoPlayDvp = null;
        target.videoTitleTv = null;
        target.videoTimeTv = null;
        target.videoTypeTv = null;
        target.videoStudyNumberTv = null;
        target.videoFavoriteIv = null;
        target.videoDownloadIv = null;
        target.videoDownloadNumberTv = null;
        target.videoShareIv = null;
        target.otherViewLayout = null;
    }
}
