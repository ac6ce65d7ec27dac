/*
 * Connects a DatabaseDetailsAdapter.ViewHolder to the views of one inflated row. The constructor
 * fills the holder's two view fields from the row's view tree, and unbind() empties them again. A
 * binding can be unbound only once.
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

public class DatabaseDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DatabaseDetailsAdapter.ViewHolder target;

  @UiThread
  public DatabaseDetailsAdapter$ViewHolder_ViewBinding(DatabaseDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view is not an
    // ImageView. The quoted field name is used in that error message.
    target.item_database_iv = Utils.findRequiredViewAsType(source, R.id.item_database_iv, "field 'item_database_iv'", ImageView.class);
    target.item_database_tv = Utils.findRequiredViewAsType(source, R.id.item_database_tv, "field 'item_database_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DatabaseDetailsAdapter.ViewHolder target = this.target;
    // A second unbind() fails here instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_database_iv = null;
    target.item_database_tv = null;
  }
}
