/*
 * Binds JobSharingFragment's one extra view, img_fatie, on top of the bindings made by
 * BaseListFragment_ViewBinding, whose constructor runs first.
 */
package com.selritor.practice.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.selritor.R;
import com.selritor.base.BaseListFragment_ViewBinding;

public class JobSharingFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private JobSharingFragment target;

  @UiThread
  public JobSharingFragment_ViewBinding(JobSharingFragment target, View source) {
    super(target, source);

    this.target = target;

    target.imgFatie = Utils.findRequiredViewAsType(source, R.id.img_fatie, "field 'imgFatie'", ImageView.class);
  }

  @Override
  public void unbind() {
    JobSharingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The subclass clears its own field before calling super.unbind(), which reverses the order in
    // which the bindings were made.
    target.imgFatie = null;

    super.unbind();
  }
}
