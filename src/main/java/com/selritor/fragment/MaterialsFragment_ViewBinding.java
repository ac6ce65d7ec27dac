/*
 * Binds MaterialsFragment's views from the inflated layout and routes clicks on the shopping
 * label, the order label and the type row to onBtClick. unbind reverses both: it nulls the fields
 * and removes the click listeners.
 */
package com.selritor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.always.library.pullrecyclerview.PullRecyclerView;
import com.selritor.R;

public class MaterialsFragment_ViewBinding implements Unbinder {
  private MaterialsFragment target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners after the
   * fragment's fields are cleared.
   */
  private View tvShoppingView;
  private View tvOrderView;
  private View llSubjectsView;

  @UiThread
  public MaterialsFragment_ViewBinding(final MaterialsFragment target, View source) {
    this.target = target;

    View view;
    target.img_subjects = Utils.findRequiredViewAsType(source, R.id.img_subjects, "field 'img_subjects'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_shopping, "field 'tv_shopping' and method 'onBtClick'");
    target.tv_shopping = Utils.castView(view, R.id.tv_shopping, "field 'tv_shopping'", TextView.class);
    tvShoppingView = view;
    // All three clickable views call the same onBtClick, which tells them apart by view id. The
    // debouncing listener comes from the binding library.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tv_order' and method 'onBtClick'");
    target.tv_order = Utils.castView(view, R.id.tv_order, "field 'tv_order'", TextView.class);
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtClick(clicked);
      }
    });
    target.ed_search = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'ed_search'", EditText.class);
    target.tv_subjects = Utils.findRequiredViewAsType(source, R.id.tv_subjects, "field 'tv_subjects'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_subjects, "field 'll_subjects' and method 'onBtClick'");
    target.ll_subjects = Utils.castView(view, R.id.ll_subjects, "field 'll_subjects'", LinearLayout.class);
    llSubjectsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtClick(clicked);
      }
    });
    target.pull_recyclerview = Utils.findRequiredViewAsType(source, R.id.pull_recyclerview, "field 'pull_recyclerview'", PullRecyclerView.class);
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialsFragment target = this.target;
    // A second unbind throws, because the first one has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_subjects = null;
    target.tv_shopping = null;
    target.tv_order = null;
    target.ed_search = null;
    target.tv_subjects = null;
    target.ll_subjects = null;
    target.pull_recyclerview = null;
    target.tvCenterTitle = null;

    // Removing the listeners drops their references to the fragment, which they captured as
    // target.
    tvShoppingView.setOnClickListener(null);
    tvShoppingView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    llSubjectsView.setOnClickListener(null);
    llSubjectsView = null;
  }
}
