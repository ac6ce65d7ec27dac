/*
 * Looks up thirteen required views of Fabu_zhutiAcitivity under a root view and assigns them to
 * its fields; no click listeners are set. unbind nulls those same fields once, and a second call
 * throws.
 */
package com.selritor.study.grade.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.selritor.R;

public class Fabu_zhutiAcitivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private Fabu_zhutiAcitivity target;

    @UiThread
    public Fabu_zhutiAcitivity_ViewBinding(Fabu_zhutiAcitivity target) {
        // Binds against the window's decor view, so the ids are searched across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Fabu_zhutiAcitivity_ViewBinding(Fabu_zhutiAcitivity target, View source) {
        this.target = target;

        // Each lookup fails with its description string if the id is missing from the layout or
        // the view has a different type.
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", MaterialSpinner.class);
        target.imgSelectPicture = Utils.findRequiredViewAsType(source, R.id.img_select_picture, "field 'imgSelectPicture'", ImageView.class);
        target.imgSelectVideo = Utils.findRequiredViewAsType(source, R.id.img_select_video, "field 'imgSelectVideo'", ImageView.class);
        target.llSelectPictureOrVideo = Utils.findRequiredViewAsType(source, R.id.ll_select_picture_or_video, "field 'llSelectPictureOrVideo'", LinearLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.mRecyclerViewPractice = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_practice, "field 'mRecyclerViewPractice'", RecyclerView.class);
        target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
        target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        target.ll_select = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'll_select'", LinearLayout.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Fabu_zhutiAcitivity target = this.target;
        // Calling unbind a second time throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_finish = null;
        target.tv_title_name = null;
        target.spinner = null;
        target.imgSelectPicture = null;
        target.imgSelectVideo = null;
        target.llSelectPictureOrVideo = null;
        target.llBottom = null;
        target.mRecyclerViewPractice = null;
        target.tv_commit = null;
        target.et_title = null;
        target.et_content = null;
        target.ll_select = null;
        target.tv_type = null;
    }
}
