/*
 * Binds the icon and name views of a DatabaseAdapter row to the holder's fields by id, and nulls
 * them on unbind, which may run only once. A missing or mistyped view makes the constructor throw.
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

public class DatabaseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DatabaseAdapter.ViewHolder target;

  @UiThread
  public DatabaseAdapter$ViewHolder_ViewBinding(DatabaseAdapter.ViewHolder target, View source) {
    this.target = target;

    target.item_database_iv = Utils.findRequiredViewAsType(source, R.id.item_database_iv, "field 'item_database_iv'", ImageView.class);
    target.item_database_tv = Utils.findRequiredViewAsType(source, R.id.item_database_tv, "field 'item_database_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DatabaseAdapter.ViewHolder target = this.target;
    // A second call lands here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_database_iv = null;
    target.item_database_tv = null;
  }
}
