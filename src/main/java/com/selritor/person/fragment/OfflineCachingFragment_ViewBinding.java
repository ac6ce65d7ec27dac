/*
 * Connects OfflineCachingFragment's view fields to the views in its layout and routes its clicks.
 * The constructor looks up each id in the source view, casts it to the field's type and stores it
 * on the target. Four views, ll_back, ll_right_tv, ll_choose and tv_delete, also get a debouncing
 * listener that calls target.onViewClicked with the clicked view. unbind undoes all of this: it
 * clears the fields, detaches the four listeners and then lets the base binding clean up, and it
 * may run only once.
 */
package com.selritor.person.fragment;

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

public class OfflineCachingFragment_ViewBinding extends BaseListFragment_ViewBinding {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private OfflineCachingFragment target;

  /**
   * These references let unbind remove the click listeners from exactly the views that received
   * them.
   */
  private View llBackView;
  private View llRightTvView;
  private View llChooseView;
  private View tvDeleteView;

  @UiThread
  public OfflineCachingFragment_ViewBinding(final OfflineCachingFragment target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each clickable view: the view is found once, cast into its field and kept for
    // later listener removal.
    View view;
    // A lookup fails with an IllegalStateException naming the quoted field when the id is missing
    // or has another type, so a layout mismatch shows up at bind time.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener drops further clicks until a reset posted to the main thread runs,
    // so a double tap reaches onViewClicked once.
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
    target.imgLlRightImgTwo = Utils.findRequiredViewAsType(source, R.id.img_ll_right_img_two, "field 'imgLlRightImgTwo'", ImageView.class);
    target.llRightImgTwo = Utils.findRequiredViewAsType(source, R.id.ll_right_img_two, "field 'llRightImgTwo'", LinearLayout.class);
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
    target.tvStorage = Utils.findRequiredViewAsType(source, R.id.tv_storage, "field 'tvStorage'", TextView.class);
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
    target.llChooseBottom = Utils.findRequiredViewAsType(source, R.id.ll_choose_bottom, "field 'llChooseBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OfflineCachingFragment target = this.target;
    // A second unbind call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.llBack = null;
    target.ivBackX = null;
    target.llBackX = null;
    target.tvCenterTitle = null;
    target.edSearch = null;
    target.llSearch = null;
    target.imgLlRightImg = null;
    target.llRightImg = null;
    target.imgLlRightImgTwo = null;
    target.llRightImgTwo = null;
    target.tvLlRightTv = null;
    target.llRightTv = null;
    target.rlTitle = null;
    target.tvStorage = null;
    target.imgSelect = null;
    target.tvChoose = null;
    target.llChoose = null;
    target.tvDelete = null;
    target.llBottom = null;
    target.llChooseBottom = null;

    // Detaching the listeners stops the views from holding the anonymous listeners that reference
    // the fragment.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llRightTvView.setOnClickListener(null);
    llRightTvView = null;
    llChooseView.setOnClickListener(null);
    llChooseView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;

    // The base binding releases its own fields last.
    super.unbind();
  }
}
