/*
 * Connects ShoppingCartFragment's annotated fields and its click handler to the inflated layout.
 * The constructor looks up each required view by id and assigns it to the fragment, and unbind
 * later clears those references. Four views (ll_back, ll_right_tv, ll_select and tv_jiesuan) get
 * click listeners that all forward to onViewClicked, which tells them apart by id. The parent
 * binding handles the base list fragment's own views, so it is constructed first and unbound last.
 */
package com.selritor.person.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selritor.R;
import com.selritor.base.BaseListFragment_ViewBinding;

public class ShoppingCartFragment_ViewBinding extends BaseListFragment_ViewBinding {
  /**
   * The bound fragment; unbind sets it to null, which is how a second unbind call is detected.
   */
  private ShoppingCartFragment target;

  /**
   * The four clickable views are kept separately so unbind can remove their listeners after the
   * fragment fields are cleared.
   */
  private View llBackView;
  private View llRightTvView;
  private View llSelectView;
  private View tvJiesuanView;

  @UiThread
  public ShoppingCartFragment_ViewBinding(final ShoppingCartFragment target, View source) {
    // The base class binds its own views first, before this class fills in the cart screen's
    // fields.
    super(target, source);

    this.target = target;

    View view;
    // Each findRequired call throws an exception naming the field if the layout lacks that id, so
    // the layout must contain every view listed here.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // A view that also gets a click handler is fetched untyped and then cast, because the same
    // reference is kept for attaching and later removing its listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // A DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivBackX = Utils.findRequiredViewAsType(source, R.id.iv_back_x, "field 'ivBackX'", ImageView.class);
    target.llBackX = Utils.findRequiredViewAsType(source, R.id.ll_back_x, "field 'llBackX'", LinearLayout.class);
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
    target.tvLlRightTv = Utils.findRequiredViewAsType(source, R.id.tv_ll_right_tv, "field 'tvLlRightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right_tv, "field 'llRightTv' and method 'onViewClicked'");
    target.llRightTv = Utils.castView(view, R.id.ll_right_tv, "field 'llRightTv'", LinearLayout.class);
    llRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select, "field 'llSelect' and method 'onViewClicked'");
    target.llSelect = Utils.castView(view, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    llSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.llChoose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_jiesuan, "field 'tvJiesuan' and method 'onViewClicked'");
    target.tvJiesuan = Utils.castView(view, R.id.tv_jiesuan, "field 'tvJiesuan'", TextView.class);
    tvJiesuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a repeated unbind throw instead of working on fields that are
    // already cleared.
    ShoppingCartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.llBack = null;
    target.ivBackX = null;
    target.llBackX = null;
    target.tvCenterTitle = null;
    target.tvLlRightTv = null;
    target.llRightTv = null;
    target.imgSelect = null;
    target.tvChoose = null;
    target.llSelect = null;
    target.tvMoney = null;
    target.llChoose = null;
    target.tvJiesuan = null;
    target.llBottom = null;
    target.llMoney = null;
    target.rlTitle = null;

    // The listeners are removed so the detached views no longer call into the fragment.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llRightTvView.setOnClickListener(null);
    llRightTvView = null;
    llSelectView.setOnClickListener(null);
    llSelectView = null;
    tvJiesuanView.setOnClickListener(null);
    tvJiesuanView = null;

    // The parent is unbound last, after this class has released its own references.
    super.unbind();
  }
}
