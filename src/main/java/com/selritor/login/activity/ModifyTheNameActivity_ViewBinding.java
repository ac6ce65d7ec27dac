/*
 * Connects ModifyTheNameActivity to its layout. It looks up the name field, the delete icon and
 * the right-hand layout, stores them in the activity's fields, and sends delete-icon clicks to
 * onViewClicked. unbind undoes all of this and may run only once.
 */
package com.selritor.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selritor.R;

public class ModifyTheNameActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private ModifyTheNameActivity target;

  /**
   * Kept so unbind can later detach the delete icon's click listener.
   */
  private View view2131296689;

  @UiThread
  public ModifyTheNameActivity_ViewBinding(ModifyTheNameActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyTheNameActivity_ViewBinding(final ModifyTheNameActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the id is missing from the layout, ButterKnife throws an error naming
    // the field.
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    view2131296689 = view;
    // The debouncing listener drops repeat clicks that arrive too close together, so one tap
    // clears the field only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyTheNameActivity target = this.target;
    // A second unbind throws here, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edName = null;
    target.imgDelete = null;
    target.llRight = null;

    // The listener captures the final target, so it is removed here; otherwise the icon would keep
    // the activity reachable.
    view2131296689.setOnClickListener(null);
    view2131296689 = null;
  }
}
