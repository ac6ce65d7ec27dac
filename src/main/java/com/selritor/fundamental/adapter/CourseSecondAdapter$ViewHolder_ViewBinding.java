/*
 * Binds the four views of a CourseSecondAdapter row (content, name, time and avatar) to the
 * holder's fields by id, and clears them on unbind. Each lookup throws if its view is missing or
 * has another type.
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

public class CourseSecondAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseSecondAdapter.ViewHolder target;

  @UiThread
  public CourseSecondAdapter$ViewHolder_ViewBinding(CourseSecondAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The description string names the field in the error thrown when this lookup fails.
    target.item_discuss_content_tv = Utils.findRequiredViewAsType(source, R.id.item_discuss_content_tv, "field 'item_discuss_content_tv'", TextView.class);
    target.item_discuss_name_tv = Utils.findRequiredViewAsType(source, R.id.item_discuss_name_tv, "field 'item_discuss_name_tv'", TextView.class);
    target.item_discuss_time_tv = Utils.findRequiredViewAsType(source, R.id.item_discuss_time_tv, "field 'item_discuss_time_tv'", TextView.class);
    target.item_discuss_head_iv = Utils.findRequiredViewAsType(source, R.id.item_discuss_head_iv, "field 'item_discuss_head_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseSecondAdapter.ViewHolder target = this.target;
    // Once cleared, target is null, so any later unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_discuss_content_tv = null;
    target.item_discuss_name_tv = null;
    target.item_discuss_time_tv = null;
    target.item_discuss_head_iv = null;
  }
}
