/*
 * Connects the activity's eleven view fields to the views with matching ids in its layout, and
 * clears them again. The one-argument constructor searches the window's decor view; the
 * two-argument one searches any root it is given. Utils.findRequiredViewAsType throws if a view is
 * missing or of another type, and names the field in the message. unbind may succeed only once: it
 * nulls target first, so a second call throws IllegalStateException.
 */
package com.selritor.practice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;

public class WrongTopicAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which marks the bindings as cleared.
   */
  private WrongTopicAnalysisActivity target;

  @UiThread
  public WrongTopicAnalysisActivity_ViewBinding(WrongTopicAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrongTopicAnalysisActivity_ViewBinding(WrongTopicAnalysisActivity target, View source) {
    this.target = target;

    target.tvSingleOrDouble = Utils.findRequiredViewAsType(source, R.id.tv_single_or_double, "field 'tvSingleOrDouble'", TextView.class);
    target.tvNumberLeft = Utils.findRequiredViewAsType(source, R.id.tv_number_left, "field 'tvNumberLeft'", TextView.class);
    target.tvNumberRight = Utils.findRequiredViewAsType(source, R.id.tv_number_right, "field 'tvNumberRight'", TextView.class);
    target.tvTheTitle = Utils.findRequiredViewAsType(source, R.id.tv_the_title, "field 'tvTheTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvWhen = Utils.findRequiredViewAsType(source, R.id.tv_when, "field 'tvWhen'", TextView.class);
    target.tvCorrect = Utils.findRequiredViewAsType(source, R.id.tv_correct, "field 'tvCorrect'", TextView.class);
    target.tvWrong = Utils.findRequiredViewAsType(source, R.id.tv_wrong, "field 'tvWrong'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    WrongTopicAnalysisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the view references, so the activity holds none of them after
    // unbind.
    target.tvSingleOrDouble = null;
    target.tvNumberLeft = null;
    target.tvNumberRight = null;
    target.tvTheTitle = null;
    target.mRecyclerView = null;
    target.tvWhen = null;
    target.tvCorrect = null;
    target.tvWrong = null;
    target.tvContent = null;
    target.llContent = null;
    target.llTop = null;
  }
}
