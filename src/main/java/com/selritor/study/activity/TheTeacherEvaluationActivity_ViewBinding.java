/*
 * Connects the activity's mWebView field to the R.id.webView view and later releases it;
 * findRequiredViewAsType fails when that view is missing or is not a WebView.
 */
package com.selritor.study.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;

public class TheTeacherEvaluationActivity_ViewBinding implements Unbinder {
  private TheTeacherEvaluationActivity target;

  @UiThread
  public TheTeacherEvaluationActivity_ViewBinding(TheTeacherEvaluationActivity target) {
    // Uses the window's decor view as the root that is searched for the view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TheTeacherEvaluationActivity_ViewBinding(TheTeacherEvaluationActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TheTeacherEvaluationActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
