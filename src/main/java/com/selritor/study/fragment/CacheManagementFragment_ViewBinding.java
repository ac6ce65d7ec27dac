/*
 * Connects CacheManagementFragment's annotated fields and click handler to the inflated layout.
 * The constructor first lets the base class bind its own views, then looks up each id in source,
 * casts the view and stores it on the fragment. The six clickable views also get a debounced
 * listener that forwards to onViewClicked, and they are kept here so that unbind can detach them.
 * unbind clears the fragment's fields, removes those listeners and only then calls the base
 * unbind; a second call throws.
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

public class CacheManagementFragment_ViewBinding extends BaseListFragment_ViewBinding {
  /**
   * Set by the constructor and cleared at the start of unbind, which is how a repeated unbind is
   * detected.
   */
  private CacheManagementFragment target;

  /**
   * These clickable views are kept only so that unbind can remove their listeners.
   */
  private View llBackView;
  private View llRightTvView;
  private View tvAllStopView;
  private View tvAllStartView;
  private View llChooseView;
  private View tvDeleteView;

  @UiThread
  public CacheManagementFragment_ViewBinding(final CacheManagementFragment target, View source) {
    // The base bindings run first, so the list views declared in the superclass are set before
    // this class adds its own.
    super(target, source);

    this.target = target;

    View view;
    // Each findRequired or castView call throws IllegalStateException naming the field if the id
    // is missing from the layout or has a different view type, so a layout change fails here
    // rather than later at a null field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener drops a click that comes before the re-enable it posts after the
    // previous click, so a fast double tap calls onViewClicked once; that lock is static and
    // shared by every such listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivBackX = Utils.findRequiredViewAsType(source, R.id.iv_back_x, "field 'ivBackX'", ImageView.class);
    target.llBackX = Utils.findRequiredViewAsType(source, R.id.ll_back_x, "field 'llBackX'", LinearLayout.class);
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.imgLlRightImg = Utils.findRequiredViewAsType(source, R.id.img_ll_right_img, "field 'imgLlRightImg'", ImageView.class);
    target.llRightImg = Utils.findRequiredViewAsType(source, R.id.ll_right_img, "field 'llRightImg'", LinearLayout.class);
    target.tvLlRightTv = Utils.findRequiredViewAsType(source, R.id.tv_ll_right_tv, "field 'tvLlRightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right_tv, "field 'llRightTv' and method 'onViewClicked'");
    target.llRightTv = Utils.castView(view, R.id.ll_right_tv, "field 'llRightTv'", LinearLayout.class);
    llRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_all_stop, "field 'tvAllStop' and method 'onViewClicked'");
    target.tvAllStop = Utils.castView(view, R.id.tv_all_stop, "field 'tvAllStop'", TextView.class);
    tvAllStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_start, "field 'tvAllStart' and method 'onViewClicked'");
    target.tvAllStart = Utils.castView(view, R.id.tv_all_start, "field 'tvAllStart'", TextView.class);
    tvAllStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llBottomAll = Utils.findRequiredViewAsType(source, R.id.ll_bottom_all, "field 'llBottomAll'", LinearLayout.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose, "field 'llChoose' and method 'onViewClicked'");
    target.llChoose = Utils.castView(view, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
    llChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llBottomTwo = Utils.findRequiredViewAsType(source, R.id.ll_bottom_two, "field 'llBottomTwo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is read and cleared before anything else, so a second unbind finds null and throws
    // instead of clearing the fields twice.
    CacheManagementFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields releases the views held by the fragment once its view is gone.
    target.ivBack = null;
    target.llBack = null;
    target.ivBackX = null;
    target.llBackX = null;
    target.tvCenterTitle = null;
    target.edSearch = null;
    target.llSearch = null;
    target.imgLlRightImg = null;
    target.llRightImg = null;
    target.tvLlRightTv = null;
    target.llRightTv = null;
    target.rlTitle = null;
    target.tvAllStop = null;
    target.tvAllStart = null;
    target.llBottomAll = null;
    target.imgSelect = null;
    target.tvChoose = null;
    target.llChoose = null;
    target.tvDelete = null;
    target.llBottom = null;
    target.llBottomTwo = null;

    // Listeners are detached so the views no longer reach the fragment through the forwarding
    // callback.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llRightTvView.setOnClickListener(null);
    llRightTvView = null;
    tvAllStopView.setOnClickListener(null);
    tvAllStopView = null;
    tvAllStartView.setOnClickListener(null);
    tvAllStartView = null;
    llChooseView.setOnClickListener(null);
    llChooseView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;

    // The base unbind runs last, after this class has released its own views.
    super.unbind();
  }
}
