/*
 * Fills the view fields of a SpecialDetailsAdapter row holder from its inflated row layout, and
 * clears them again on unbind. The constructor looks up each child by resource id and assigns it
 * straight into the holder, so the holder's field names and types must match these lines. unbind()
 * nulls the same fields and may run only once per binding.
 */
package com.selritor.fundamental.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;
import com.selritor.utils.view.MultiImageView;

public class SpecialDetailsAdapter$SpecialDetailsHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind() sets it to null, and that null is the marker that the bindings
   * were already cleared.
   */
  private SpecialDetailsAdapter.SpecialDetailsHolder target;

  @UiThread
  public SpecialDetailsAdapter$SpecialDetailsHolder_ViewBinding(
      SpecialDetailsAdapter.SpecialDetailsHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, makes the call fail, and
    // the quoted description names the holder field in that error.
    target.iv_head_special = Utils.findRequiredViewAsType(source, R.id.iv_head_special, "field 'iv_head_special'", ImageView.class);
    target.tv_name_special = Utils.findRequiredViewAsType(source, R.id.tv_name_special, "field 'tv_name_special'", TextView.class);
    target.tv_content_special = Utils.findRequiredViewAsType(source, R.id.tv_content_special, "field 'tv_content_special'", TextView.class);
    target.tv_time_special = Utils.findRequiredViewAsType(source, R.id.tv_time_special, "field 'tv_time_special'", TextView.class);
    target.tv_delete_special = Utils.findRequiredViewAsType(source, R.id.tv_delete_special, "field 'tv_delete_special'", TextView.class);
    target.tv_praise_number = Utils.findRequiredViewAsType(source, R.id.tv_praise_number, "field 'tv_praise_number'", TextView.class);
    target.tv_comments_number = Utils.findRequiredViewAsType(source, R.id.tv_comments_number, "field 'tv_comments_number'", TextView.class);
    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'imgVideo'", ImageView.class);
    target.relVideo = Utils.findRequiredViewAsType(source, R.id.rel_video, "field 'relVideo'", RelativeLayout.class);
    target.mMultiImageView = Utils.findRequiredViewAsType(source, R.id.mMultiImageView, "field 'mMultiImageView'", MultiImageView.class);
    target.relThePicture = Utils.findRequiredViewAsType(source, R.id.rel_the_picture, "field 'relThePicture'", RelativeLayout.class);
    target.ll_comment_special = Utils.findRequiredViewAsType(source, R.id.ll_comment_special, "field 'll_comment_special'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialDetailsAdapter.SpecialDetailsHolder target = this.target;
    // A second unbind() call finds target already null and throws, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to the row views; only a new binding
    // assigns them again.
    target.iv_head_special = null;
    target.tv_name_special = null;
    target.tv_content_special = null;
    target.tv_time_special = null;
    target.tv_delete_special = null;
    target.tv_praise_number = null;
    target.tv_comments_number = null;
    target.imgVideo = null;
    target.relVideo = null;
    target.mMultiImageView = null;
    target.relThePicture = null;
    target.ll_comment_special = null;
  }
}
