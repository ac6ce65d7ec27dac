/*
 * Connects WatchTheHistoryFragment's annotated fields and its onViewClicked handler to views in
 * the inflated layout, on top of the bindings of the base list fragment. The constructor looks up
 * each required view by id, casts it to the field's type and stores it in the fragment. It
 * attaches a debouncing click listener to the back, right-button, select-all and delete views.
 * unbind reverses this by nulling every field, detaching those four listeners and then unbinding
 * the base class.
 */
package com.selritor.study.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selritor.R;
import com.selritor.base.BaseListFragment_ViewBinding;

public class WatchTheHistoryFragment_ViewBinding extends BaseListFragment_ViewBinding {
  /**
   * Set to null in unbind and used as the guard against unbinding twice.
   */
  private WatchTheHistoryFragment target;

  /**
   * Kept so unbind can detach the click listeners it installed; views bound only as fields are not
   * kept here.
   */
  private View backClickView;
  private View rightTvClickView;
  private View chooseClickView;
  private View deleteClickView;

  @UiThread
  public WatchTheHistoryFragment_ViewBinding(final WatchTheHistoryFragment target, View source) {
    // The base binding runs first, so the base fragment's views are bound before these ones.
    super(target, source);

    this.target = target;

    View view;
    // ButterKnife's required lookup throws if the id is missing from the layout or the view has
    // the wrong type, so a layout change fails at bind time rather than later.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    backClickView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, and every bound click forwards the
    // clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.imgLlRightImg = Utils.findRequiredViewAsType(source, R.id.img_ll_right_img, "field 'imgLlRightImg'", ImageView.class);
    target.llRightImg = Utils.findRequiredViewAsType(source, R.id.ll_right_img, "field 'llRightImg'", LinearLayout.class);
    target.tvLlRightTv = Utils.findRequiredViewAsType(source, R.id.tv_ll_right_tv, "field 'tvLlRightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right_tv, "field 'llRightTv' and method 'onViewClicked'");
    target.llRightTv = Utils.castView(view, R.id.ll_right_tv, "field 'llRightTv'", LinearLayout.class);
    rightTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose, "field 'llChoose' and method 'onViewClicked'");
    target.llChoose = Utils.castView(view, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
    chooseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WatchTheHistoryFragment target = this.target;
    // A second unbind throws instead of running again against fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.llBack = null;
    target.tvCenterTitle = null;
    target.edSearch = null;
    target.llSearch = null;
    target.imgLlRightImg = null;
    target.llRightImg = null;
    target.tvLlRightTv = null;
    target.llRightTv = null;
    target.rlTitle = null;
    target.imgSelect = null;
    target.tvChoose = null;
    target.llChoose = null;
    target.tvDelete = null;
    target.llBottom = null;

    // Clearing listeners removes their references to the fragment from views that may outlive it.
    backClickView.setOnClickListener(null);
    backClickView = null;
    rightTvClickView.setOnClickListener(null);
    rightTvClickView = null;
    chooseClickView.setOnClickListener(null);
    chooseClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;

    // The base bindings are released last, the reverse of construction order.
    super.unbind();
  }
}
