/*
 * Connects the fragment's annotated fields and its click handler to the views of an inflated
 * layout, and disconnects them again. The constructor looks up each view by id, casts it to the
 * field's type and assigns it to the target fragment. Four clickable views also get a listener
 * that forwards the click to onViewClicked. It keeps its own references to those four views so
 * unbind can remove their listeners after clearing the fragment's fields.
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

public class CollectionClassesFragment_ViewBinding extends BaseListFragment_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses the null state to reject a second call.
   */
  private CollectionClassesFragment target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View llRightTvView;

  private View llBackView;

  private View llChooseView;

  private View tvDeleteView;

  @UiThread
  public CollectionClassesFragment_ViewBinding(final CollectionClassesFragment target, View source) {
    // The base binding wires the fields declared in the parent fragment class first.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is missing from
    // the layout or has the wrong type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener drops a click arriving too soon after another, so rapid double
    // taps do not run onViewClicked twice.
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
    llRightTvView = view;
    // Routes to the same onViewClicked as the other clickable views; the method tells them apart
    // by view id.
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
    llChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Every view is required, so the layout must contain each id, including the bottom bar that
    // onViewClicked shows and hides.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CollectionClassesFragment target = this.target;
    // Clearing target first makes any repeated unbind fail here before fields are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the destroyed view hierarchy.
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

    // Listeners are removed so the views no longer call back into the fragment.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llRightTvView.setOnClickListener(null);
    llRightTvView = null;
    llChooseView.setOnClickListener(null);
    llChooseView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;

    // The parent binding clears its own fields last, after this subclass has finished.
    super.unbind();
  }
}
