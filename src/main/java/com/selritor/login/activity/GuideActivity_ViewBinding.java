/*
 * Finds GuideActivity's pager, immediate-experience text, indicator container and page indicator
 * in the given root view and stores them in the activity's fields. unbind clears those fields
 * again. Each lookup is required, so a missing id or a wrong view type fails during construction.
 */
package com.selritor.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;
import com.selritor.customView.indicator.ViewPageIndicaterEmotion;
import com.selritor.utils.view.CustomerViewPager;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomerViewPager.class);
    target.tvImmediateExperience = Utils.findRequiredViewAsType(source, R.id.tv_immediate_experience, "field 'tvImmediateExperience'", TextView.class);
    target.llIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'llIndicator'", LinearLayout.class);
    target.vp_live_indicater = Utils.findRequiredViewAsType(source, R.id.indicater, "field 'vp_live_indicater'", ViewPageIndicaterEmotion.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // Unbinding works once only; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tvImmediateExperience = null;
    target.llIndicator = null;
    target.vp_live_indicater = null;
  }
}
