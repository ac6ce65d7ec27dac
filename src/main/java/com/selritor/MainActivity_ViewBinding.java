/*
 * Connects MainActivity's view fields and tab click handlers to its layout, and undoes that in
 * unbind. The constructor looks up each view by id under a root view, casts it to the field's type
 * and assigns it to the activity. Each of the four radio buttons gets a listener that forwards to
 * onViewClicked, and its view is kept here so unbind can detach the listener later.
 */
package com.selritor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selritor.utils.view.CustomerViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View rbStudyView;
  private View rbPracticeView;
  private View rbMaterialsView;
  private View rbPersonView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no root given, the activity's decor view is the root, so every id in the content layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the quoted text names the field and method in
    // that error.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomerViewPager.class);
    view = Utils.findRequiredView(source, R.id.rb_study, "field 'rbStudy' and method 'onViewClicked'");
    target.rbStudy = Utils.castView(view, R.id.rb_study, "field 'rbStudy'", RadioButton.class);
    rbStudyView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_practice, "field 'rbPractice' and method 'onViewClicked'");
    target.rbPractice = Utils.castView(view, R.id.rb_practice, "field 'rbPractice'", RadioButton.class);
    rbPracticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_materials, "field 'rbMaterials' and method 'onViewClicked'");
    target.rbMaterials = Utils.castView(view, R.id.rb_materials, "field 'rbMaterials'", RadioButton.class);
    rbMaterialsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_person, "field 'rbPerson' and method 'onViewClicked'");
    target.rbPerson = Utils.castView(view, R.id.rb_person, "field 'rbPerson'", RadioButton.class);
    rbPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rgMenu = Utils.findRequiredViewAsType(source, R.id.rg_menu, "field 'rgMenu'", RadioGroup.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.rbStudy = null;
    target.rbPractice = null;
    target.rbMaterials = null;
    target.rbPerson = null;
    target.rgMenu = null;
    target.llContent = null;

    // Listeners are cleared through the views saved here, because the activity's own fields were
    // nulled just above.
    rbStudyView.setOnClickListener(null);
    rbStudyView = null;
    rbPracticeView.setOnClickListener(null);
    rbPracticeView = null;
    rbMaterialsView.setOnClickListener(null);
    rbMaterialsView = null;
    rbPersonView.setOnClickListener(null);
    rbPersonView = null;
  }
}
