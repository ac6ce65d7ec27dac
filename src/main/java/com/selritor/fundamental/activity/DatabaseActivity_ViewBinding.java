/*
 * Connects DatabaseActivity's eight annotated view fields to views looked up by id in a source
 * view, and clears them again in unbind. Each lookup is a required one, so a layout missing any of
 * these ids fails at bind time, with the field name in the error text.
 */
package com.selritor.fundamental.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;

public class DatabaseActivity_ViewBinding implements Unbinder {
  private DatabaseActivity target;

  @UiThread
  public DatabaseActivity_ViewBinding(DatabaseActivity target) {
    // Uses the window's decor view as the source, so it must run after setContentView, as the bind
    // call in onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DatabaseActivity_ViewBinding(DatabaseActivity target, View source) {
    this.target = target;

    target.database_recyclerView = Utils.findRequiredViewAsType(source, R.id.database_recyclerView, "field 'database_recyclerView'", RecyclerView.class);
    target.database_title_tv = Utils.findRequiredViewAsType(source, R.id.database_title_tv, "field 'database_title_tv'", TextView.class);
    target.database_content_tv = Utils.findRequiredViewAsType(source, R.id.database_content_tv, "field 'database_content_tv'", TextView.class);
    target.database_title_tv_two = Utils.findRequiredViewAsType(source, R.id.database_title_tv_two, "field 'database_title_tv_two'", TextView.class);
    target.database_title_tv_three = Utils.findRequiredViewAsType(source, R.id.database_title_tv_three, "field 'database_title_tv_three'", TextView.class);
    target.return_iv = Utils.findRequiredView(source, R.id.return_iv, "field 'return_iv'");
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.title_tv_title = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'title_tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DatabaseActivity target = this.target;
    // A second unbind throws because target was already set to null. Clearing the fields drops the
    // activity's references to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.database_recyclerView = null;
    target.database_title_tv = null;
    target.database_content_tv = null;
    target.database_title_tv_two = null;
    target.database_title_tv_three = null;
    target.return_iv = null;
    target.webView = null;
    target.title_tv_title = null;
  }
}
