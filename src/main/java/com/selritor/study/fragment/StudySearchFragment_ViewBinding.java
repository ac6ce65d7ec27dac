/*
 * Connects StudySearchFragment's fields to views found by id in the given root view, and sends
 * taps on the screening icon, clear icon, cancel and clear-history views to onViewClicked. The
 * constructor calls the base binding first, then assigns each field. References to the four
 * clickable views are kept so that unbind can detach their listeners. unbind nulls every field,
 * removes those listeners and then calls the base unbind; a second call throws.
 */
package com.selritor.study.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selritor.R;
import com.selritor.base.BaseListFragment_ViewBinding;

public class StudySearchFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private StudySearchFragment target;

  /**
   * Each of these holds the view whose click listener was set, so unbind can remove it.
   */
  private View imgScreeningView;

  private View tvCancelView;

  private View tvClearView;

  private View imgClearView;

  @UiThread
  public StudySearchFragment_ViewBinding(final StudySearchFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws if the id is absent, and its message names the field
    // and method.
    view = Utils.findRequiredView(source, R.id.img_screening, "field 'imgScreening' and method 'onViewClicked'");
    target.imgScreening = Utils.castView(view, R.id.img_screening, "field 'imgScreening'", ImageView.class);
    imgScreeningView = view;
    // A debouncing listener ignores further clicks that arrive in quick succession, then passes
    // the click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'imgClear' and method 'onViewClicked'");
    target.imgClear = Utils.castView(view, R.id.img_clear, "field 'imgClear'", ImageView.class);
    imgClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.mHistoryRecyclerView, "field 'mHistoryRecyclerView'", RecyclerView.class);
    target.llScreening = Utils.findRequiredViewAsType(source, R.id.ll_screening, "field 'llScreening'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StudySearchFragment target = this.target;
    // Clearing target first means a repeated unbind finds null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");this.target = null;

    target.imgScreening = null;
    target.edSearch = null;
    target.llSearch = null;
    target.tvCancel = null;
    target.llCancel = null;
    target.llTop = null;
    target.tvClear = null;
    target.llHistory = null;
    target.fragment = null;
    target.imgClear = null;
    target.mHistoryRecyclerView = null;
    target.llScreening = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    imgScreeningView.setOnClickListener(null);
    imgScreeningView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    imgClearView.setOnClickListener(null);
    imgClearView = null;

    // The base bindings are released last, after this class's own fields.
    super.unbind();
  }
}
