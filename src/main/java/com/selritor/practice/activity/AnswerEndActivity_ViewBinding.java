/*
 * Links AnswerEndActivity's five view fields to views found under a root view, and sets them back
 * to null on unbind. findRequiredViewAsType throws if an id is absent or the view has the wrong
 * type, so the layout must contain all five.
 */
package com.selritor.practice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;

public class AnswerEndActivity_ViewBinding implements Unbinder {
  private AnswerEndActivity target;

  @UiThread
  public AnswerEndActivity_ViewBinding(AnswerEndActivity target) {
    // Uses the window's decor view as the root, so it only finds the views once setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerEndActivity_ViewBinding(AnswerEndActivity target, View source) {
    this.target = target;

    target.tvCorrectNumber = Utils.findRequiredViewAsType(source, R.id.tv_correct_number, "field 'tvCorrectNumber'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvTitleType = Utils.findRequiredViewAsType(source, R.id.tv_title_type, "field 'tvTitleType'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerEndActivity target = this.target;
    // Unbinding works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCorrectNumber = null;
    target.mRecyclerView = null;
    target.tvTitleType = null;
    target.tvOk = null;
    target.tvDetails = null;
  }
}
