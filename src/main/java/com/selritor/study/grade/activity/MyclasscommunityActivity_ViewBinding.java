/*
 * Binds the back button, title and pull-to-refresh list of MyclasscommunityActivity to their
 * layout ids and sets them back to null on unbind.
 */
package com.selritor.study.grade.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.always.library.pullrecyclerview.PullRecyclerView;
import com.selritor.R;

public class MyclasscommunityActivity_ViewBinding implements Unbinder {
  private MyclasscommunityActivity target;

  @UiThread
  public MyclasscommunityActivity_ViewBinding(MyclasscommunityActivity target) {
    // Without a source view, lookups search the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyclasscommunityActivity_ViewBinding(MyclasscommunityActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field's name if the id is absent or the view has a different
    // type.
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.pullRecyclerview = Utils.findRequiredViewAsType(source, R.id.pull_recyclerview, "field 'pullRecyclerview'", PullRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyclasscommunityActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_finish = null;
    target.tv_title_name = null;
    target.pullRecyclerview = null;
  }
}
