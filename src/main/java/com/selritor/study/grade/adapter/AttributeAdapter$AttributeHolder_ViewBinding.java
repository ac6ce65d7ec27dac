/*
 * Connects the single text view of an attribute row to AttributeAdapter.AttributeHolder.mTextView
 * and nulls it on unbind. A second unbind throws because target was already cleared.
 */
package com.selritor.study.grade.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;

public class AttributeAdapter$AttributeHolder_ViewBinding implements Unbinder {
  private AttributeAdapter.AttributeHolder target;

  @UiThread
  public AttributeAdapter$AttributeHolder_ViewBinding(AttributeAdapter.AttributeHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout has no R.id.mTextView or that view is not a TextView.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.mTextView, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttributeAdapter.AttributeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
  }
}
