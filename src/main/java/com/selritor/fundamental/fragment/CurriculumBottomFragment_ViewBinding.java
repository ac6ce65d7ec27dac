/*
 * Finds the tab layout and the custom pager in the source view by id and assigns them to the
 * fragment's fields. It fails at once if either view is missing or has the wrong type. unbind
 * nulls both fields so the fragment no longer holds the released views.
 */
package com.selritor.fundamental.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;
import com.selritor.utils.view.ViewPagerForScrollView;

public class CurriculumBottomFragment_ViewBinding implements Unbinder {
  private CurriculumBottomFragment target;

  @UiThread
  public CurriculumBottomFragment_ViewBinding(CurriculumBottomFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.bottom_tabLayout, "field 'tabLayout'", TabLayout.class);
    target.bottomPager = Utils.findRequiredViewAsType(source, R.id.bottom_pager, "field 'bottomPager'", ViewPagerForScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurriculumBottomFragment target = this.target;
    // The first unbind clears target, so calling it twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.bottomPager = null;
  }
}
