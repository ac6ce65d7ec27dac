/*
 * Binds the two views of a CourseAchievementAdapter row to the holder's fields by id and clears
 * them again on unbind. The constructor throws if either view is missing from the row or has
 * another type, and unbind may run only once.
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

public class CourseAchievementAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseAchievementAdapter.ViewHolder target;

  @UiThread
  public CourseAchievementAdapter$ViewHolder_ViewBinding(CourseAchievementAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.item_database_iv = Utils.findRequiredViewAsType(source, R.id.item_database_iv, "field 'item_database_iv'", ImageView.class);
    target.item_database_tv = Utils.findRequiredViewAsType(source, R.id.item_database_tv, "field 'item_database_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseAchievementAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first one set target to null before it cleared the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_database_iv = null;
    target.item_database_tv = null;
  }
}
