/*
 * Connects the UploadingActivity layout to its fields and click handler: the constructor looks up
 * each required view by id, assigns the four annotated fields, and routes taps on the push and two
 * pick views through debouncing listeners to target.onClick. unbind reverses this, clearing fields
 * and listeners, and may run only once.
 */
package com.selritor.fundamental.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selritor.R;

public class UploadingActivity_ViewBinding implements Unbinder {
  private UploadingActivity target;

  private View btnPush;

  private View imgSelectPicture;

  private View imgSelectVideo;

  @UiThread
  public UploadingActivity_ViewBinding(UploadingActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadingActivity_ViewBinding(final UploadingActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has the wrong type, naming the
    // field in the message.
    target.et_work_content = Utils.findRequiredViewAsType(source, R.id.et_work_content, "field 'et_work_content'", EditText.class);
    target.llSelectPictureOrVideo = Utils.findRequiredView(source, R.id.ll_select_picture_or_video, "field 'llSelectPictureOrVideo'");
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.mRecyclerViewPractice = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_practice, "field 'mRecyclerViewPractice'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_push, "method 'onClick'");
    btnPush = view;
    // The debouncing listener ignores repeat taps that arrive before the main thread has handled
    // the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_select_picture, "method 'onClick'");
    imgSelectPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_select_video, "method 'onClick'");
    imgSelectVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadingActivity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_work_content = null;
    target.llSelectPictureOrVideo = null;
    target.llBottom = null;
    target.mRecyclerViewPractice = null;

    // Clearing listeners drops the views' references to the activity.
    btnPush.setOnClickListener(null);
    btnPush = null;
    imgSelectPicture.setOnClickListener(null);
    imgSelectPicture = null;
    imgSelectVideo.setOnClickListener(null);
    imgSelectVideo = null;
  }
}
