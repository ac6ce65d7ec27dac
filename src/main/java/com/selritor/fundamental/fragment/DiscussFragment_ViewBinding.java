/*
 * Finds the view with id discuss_btn in the given root and stores it in DiscussFragment's
 * discuss_btn, on top of the base class bindings. unbind clears that field.
 */
package com.selritor.fundamental.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.selritor.R;
import com.selritor.base.BaseListFragment_ViewBinding;

public class DiscussFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private DiscussFragment target;

  @UiThread
  public DiscussFragment_ViewBinding(DiscussFragment target, View source) {
    super(target, source);
    this.target = target;

    target.discuss_btn = Utils.findRequiredViewAsType(source, R.id.discuss_btn, "field 'discuss_btn'", Button.class);
  }

  @Override
  public void unbind() {
    DiscussFragment target = this.target;
    // Calling unbind a second time throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discuss_btn = null;

    super.unbind();
  }
}
