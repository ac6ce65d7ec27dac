/*
 * Connects a SpecialDetailsHolder to the six views of one inflated comment row: the constructor
 * finds each view by id and stores it in the matching holder field, and unbind sets those fields
 * back to null.
 */
package com.selritor.fundamental.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;
import com.selritor.utils.view.MultiImageView;

public class MaterialCommentAdapter$SpecialDetailsHolder_ViewBinding implements Unbinder {
  private MaterialCommentAdapter.SpecialDetailsHolder target;

  @UiThread
  public MaterialCommentAdapter$SpecialDetailsHolder_ViewBinding(
      MaterialCommentAdapter.SpecialDetailsHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view is of another
    // class; the quoted field name goes into that error message.
    target.iv_head_special = Utils.findRequiredViewAsType(source, R.id.iv_head_special, "field 'iv_head_special'", ImageView.class);
    target.tv_name_special = Utils.findRequiredViewAsType(source, R.id.tv_name_special, "field 'tv_name_special'", TextView.class);
    target.tv_content_special = Utils.findRequiredViewAsType(source, R.id.tv_content_special, "field 'tv_content_special'", TextView.class);
    target.rel_the_picture = Utils.findRequiredViewAsType(source, R.id.rel_the_picture, "field 'rel_the_picture'", RelativeLayout.class);
    target.mMultiImageView = Utils.findRequiredViewAsType(source, R.id.mMultiImageView, "field 'mMultiImageView'", MultiImageView.class);
    target.tv_real_comment = Utils.findRequiredViewAsType(source, R.id.tv_real_comment, "field 'tv_real_comment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialCommentAdapter.SpecialDetailsHolder target = this.target;
    // A second unbind fails here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later call takes the error
    // path above.
    this.target = null;

    target.iv_head_special = null;
    target.tv_name_special = null;
    target.tv_content_special = null;
    target.rel_the_picture = null;
    target.mMultiImageView = null;
    target.tv_real_comment = null;
  }
}
