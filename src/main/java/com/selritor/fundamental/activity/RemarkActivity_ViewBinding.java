/*
 * Butter Knife binding for RemarkActivity that finds required views in the activity's decor view,
 * assigns them to the annotated fields, and routes clicks on the select-picture and send views to
 * onClick through debouncing listeners. unbind nulls those fields, removes both listeners, and
 * rejects a second call.
 */
package com.selritor.fundamental.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selritor.R;

public class RemarkActivity_ViewBinding implements Unbinder {
  private RemarkActivity target;

  private View imgSelectPictureView;
  private View remarkSendIvView;

  @UiThread
  public RemarkActivity_ViewBinding(RemarkActivity target) {
    // Binding from an activity alone searches its whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemarkActivity_ViewBinding(final RemarkActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, naming the field, when a view id is absent from the layout.
    target.return_iv = Utils.findRequiredView(source, R.id.return_iv, "field 'return_iv'");
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_select_picture, "field 'img_select_picture' and method 'onClick'");
    target.img_select_picture = Utils.castView(view, R.id.img_select_picture, "field 'img_select_picture'", ImageView.class);
    imgSelectPictureView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before passing the view on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSelectPictureOrVideo = Utils.findRequiredViewAsType(source, R.id.ll_select_picture_or_video, "field 'llSelectPictureOrVideo'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.mRecyclerViewPractice = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_practice, "field 'mRecyclerViewPractice'", RecyclerView.class);
    // The send view has no field; it is held here only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.remark_send_iv, "method 'onClick'");
    remarkSendIvView = view;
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
    RemarkActivity target = this.target;
    // target doubles as the bound flag: null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.return_iv = null;
    target.et_content = null;
    target.img_select_picture = null;
    target.llSelectPictureOrVideo = null;
    target.llBottom = null;
    target.mRecyclerViewPractice = null;

    // Listeners are removed so the views no longer refer back to the activity.
    imgSelectPictureView.setOnClickListener(null);
    imgSelectPictureView = null;
    remarkSendIvView.setOnClickListener(null);
    remarkSendIvView = null;
  }
}
