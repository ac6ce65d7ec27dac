/*
 * Binds the labor-technology list fragment's header views and click targets, on top of the view
 * bindings its base list class sets up. The constructor finds each view by id, casts it to the
 * fragment field's type and stores it there. Six clickable views (back, search, subject, grade and
 * type filters, and the VIP-open button) all route to the fragment's single onViewClicked handler.
 * unbind reverses this: it clears the fragment's fields, detaches the listeners and then lets the
 * base class clear its own bindings.
 */
package com.selritor.study.labor.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selritor.R;
import com.selritor.base.BaseListFragment_ViewBinding;

public class LaborTechnologyFragment_ViewBinding extends BaseListFragment_ViewBinding {
  /**
   * Non-null only between construction and the first unbind; unbind uses it to detect a second
   * call.
   */
  private LaborTechnologyFragment target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners after the
   * fragment's fields are nulled.
   */
  private View imgBackView;

  private View llSearchView;

  private View llSubjectsView;

  private View llGradeView;

  private View llTypeView;

  private View tvVipOpenView;

  @UiThread
  public LaborTechnologyFragment_ViewBinding(final LaborTechnologyFragment target, View source) {
    // The base class binds the shared list views first, so this class only adds the
    // fragment-specific ones.
    super(target, source);

    this.target = target;

    View view;
    // The description string is used by ButterKnife's error message if the id is missing from the
    // layout or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The search text view gets a field but no listener; taps on the search row reach the handler
    // through llSearch.
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSubjects = Utils.findRequiredViewAsType(source, R.id.tv_subjects, "field 'tvSubjects'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_subjects, "field 'llSubjects' and method 'onViewClicked'");
    target.llSubjects = Utils.castView(view, R.id.ll_subjects, "field 'llSubjects'", LinearLayout.class);
    llSubjectsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_grade, "field 'llGrade' and method 'onViewClicked'");
    target.llGrade = Utils.castView(view, R.id.ll_grade, "field 'llGrade'", LinearLayout.class);
    llGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onViewClicked'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
    llTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.imgSubjects = Utils.findRequiredViewAsType(source, R.id.img_subjects, "field 'imgSubjects'", ImageView.class);
    target.imgGrade = Utils.findRequiredViewAsType(source, R.id.img_grade, "field 'imgGrade'", ImageView.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    // Bound as a plain View with no cast, so the fragment can only use View methods such as
    // visibility on it.
    target.ll_top_vip = Utils.findRequiredView(source, R.id.ll_top_vip, "field 'll_top_vip'");
    target.tv_new_price = Utils.findRequiredViewAsType(source, R.id.tv_new_price, "field 'tv_new_price'", TextView.class);
    target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    // The VIP-open button has no field on the fragment; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_vip_open, "method 'onViewClicked'");
    tvVipOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LaborTechnologyFragment target = this.target;
    // A second unbind fails fast instead of reaching the listener clears below, whose View fields
    // would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.edSearch = null;
    target.llSearch = null;
    target.tvSubjects = null;
    target.llSubjects = null;
    target.tvGrade = null;
    target.llGrade = null;
    target.tvType = null;
    target.llType = null;
    target.llTop = null;
    target.imgSubjects = null;
    target.imgGrade = null;
    target.imgType = null;
    target.llTitle = null;
    target.ll_top_vip = null;
    target.tv_new_price = null;
    target.tv_old_price = null;
    target.tv_end_time = null;

    // Removing the listeners drops the anonymous listeners, which hold the fragment as target,
    // from views that may outlive the binding.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    llSubjectsView.setOnClickListener(null);
    llSubjectsView = null;
    llGradeView.setOnClickListener(null);
    llGradeView = null;
    llTypeView.setOnClickListener(null);
    llTypeView = null;
    tvVipOpenView.setOnClickListener(null);
    tvVipOpenView = null;

    // The base bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
