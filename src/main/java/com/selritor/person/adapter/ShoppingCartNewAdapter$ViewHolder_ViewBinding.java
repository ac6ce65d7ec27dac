/*
 * Binds the view fields of a shopping cart row holder to the views of its inflated layout, and
 * clears them again. The constructor finds each view by resource id inside the given source view
 * and casts it to the field's type. unbind then sets the same fields back to null.
 * ButterKnife.bind in the holder's constructor finds this class by its name.
 */
package com.selritor.person.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;

public class ShoppingCartNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind. A null value marks the bindings as already
   * cleared.
   */
  private ShoppingCartNewAdapter.ViewHolder target;

  @UiThread
  public ShoppingCartNewAdapter$ViewHolder_ViewBinding(ShoppingCartNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, rather than leaving
    // the field null.
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'imgVideo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCoursesMoney = Utils.findRequiredViewAsType(source, R.id.tv_courses_money, "field 'tvCoursesMoney'", TextView.class);
    target.tv_num_stuff_info = Utils.findRequiredViewAsType(source, R.id.tv_num_stuff_info, "field 'tv_num_stuff_info'", TextView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.mTextView, "field 'mTextView'", TextView.class);
    target.tv_jian_num = Utils.findRequiredViewAsType(source, R.id.tv_jian_num, "field 'tv_jian_num'", TextView.class);
    target.tv_add_num = Utils.findRequiredViewAsType(source, R.id.tv_add_num, "field 'tv_add_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartNewAdapter.ViewHolder target = this.target;
    // A second call fails here, so unbind must run only once for each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSelect = null;
    target.imgVideo = null;
    target.tvTitle = null;
    target.tvCoursesMoney = null;
    target.tv_num_stuff_info = null;
    target.mTextView = null;
    target.tv_jian_num = null;
    target.tv_add_num = null;
  }
}
