/*
 * Binds the three views of a wrong-topic row to its holder and releases them again. The
 * constructor looks each view up by id in the row and stores it in the holder's field. unbind
 * nulls those fields and may succeed only once per binding.
 */
package com.selritor.practice.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;

public class MyWrongTopicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyWrongTopicAdapter.ViewHolder target;

  @UiThread
  public MyWrongTopicAdapter$ViewHolder_ViewBinding(MyWrongTopicAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name is used in that error message.
    target.tvTitleType = Utils.findRequiredViewAsType(source, R.id.tv_title_type, "field 'tvTitleType'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWrongTopicAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleType = null;
    target.tvNumber = null;
    target.llItem = null;
  }
}
