/*
 * Binds the five views of a CurriculumAdapter row to the holder's fields, and nulls them on
 * unbind. These are the cover image and title, the user nickname and avatar, and the count text. A
 * lookup throws when a view id is missing from the row or names another view type.
 */
package com.selritor.fundamental.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;

public class CurriculumAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and that null is how a repeated unbind is detected.
   */
  private CurriculumAdapter.ViewHolder target;

  @UiThread
  public CurriculumAdapter$ViewHolder_ViewBinding(CurriculumAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.item_topic_cover_iv = Utils.findRequiredViewAsType(source, R.id.item_topic_cover_iv, "field 'item_topic_cover_iv'", ImageView.class);
    target.item_topic_cover_tv = Utils.findRequiredViewAsType(source, R.id.item_topic_cover_tv, "field 'item_topic_cover_tv'", TextView.class);
    target.item_user_nickname_tv = Utils.findRequiredViewAsType(source, R.id.item_user_nickname_tv, "field 'item_user_nickname_tv'", TextView.class);
    target.item_user_head_iv = Utils.findRequiredViewAsType(source, R.id.item_user_head_iv, "field 'item_user_head_iv'", ImageView.class);
    target.item_time_tv = Utils.findRequiredViewAsType(source, R.id.item_time_tv, "field 'item_time_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurriculumAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the holder can no longer be
    // reached through this binding.
    this.target = null;

    target.item_topic_cover_iv = null;
    target.item_topic_cover_tv = null;
    target.item_user_nickname_tv = null;
    target.item_user_head_iv = null;
    target.item_time_tv = null;
  }
}
