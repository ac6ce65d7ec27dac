/*
 * Connects the fragment's price, agreement and buy TextView fields to views found by id in the
 * given root, and sets them back to null on unbind. The superclass binds and releases the base
 * list fragment's own views.
 */
package com.selritor.study.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selritor.R;
import com.selritor.base.BaseListFragment_ViewBinding;

public class MaterialsFragmentNew_ViewBinding extends BaseListFragment_ViewBinding {
  private MaterialsFragmentNew target;

  @UiThread
  public MaterialsFragmentNew_ViewBinding(MaterialsFragmentNew target, View source) {
    super(target, source);

    this.target = target;

    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_pay_number, "field 'priceTv'", TextView.class);
    target.protocolTv = Utils.findRequiredViewAsType(source, R.id.tv_pay_agreement, "field 'protocolTv'", TextView.class);
    target.buyBtnTv = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'buyBtnTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MaterialsFragmentNew target = this.target;
    // Clearing target on the first call means that a repeated unbind throws rather than running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceTv = null;
    target.protocolTv = null;
    target.buyBtnTv = null;

    super.unbind();
  }
}
