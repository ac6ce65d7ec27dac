/*
 * Binds ShoppingCartAdapter.ViewHolder to its item layout: the constructor finds each required
 * view by id under source, casts it and assigns it to the matching holder field. No listeners are
 * attached here, so unbind() only has to null those fields, and it may run once.
 */
package com.selritor.person.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;

public class ShoppingCartAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShoppingCartAdapter.ViewHolder target;

  @UiThread
  public ShoppingCartAdapter$ViewHolder_ViewBinding(ShoppingCartAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type throws, and the quoted text names the field in the
    // message.
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'imgVideo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCoursesSize = Utils.findRequiredViewAsType(source, R.id.tv_courses_size, "field 'tvCoursesSize'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvCoursesMoney = Utils.findRequiredViewAsType(source, R.id.tv_courses_money, "field 'tvCoursesMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSelect = null;
    target.imgVideo = null;
    target.tvTitle = null;
    target.tvCoursesSize = null;
    target.llTitle = null;
    target.tvCoursesMoney = null;
  }
}
