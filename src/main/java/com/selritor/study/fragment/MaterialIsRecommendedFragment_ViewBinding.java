/*
 * Connects the fragment's three pay-bar TextView fields to views in the given root, looked up by
 * id, and clears them again on unbind. The superclass constructor and unbind handle the base list
 * fragment's own bindings.
 */
package com.selritor.study.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selritor.R;
import com.selritor.base.BaseListFragment_ViewBinding;

public class MaterialIsRecommendedFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private MaterialIsRecommendedFragment target;

  @UiThread
  public MaterialIsRecommendedFragment_ViewBinding(MaterialIsRecommendedFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_pay_number, "field 'priceTv'", TextView.class);
    target.protocolTv = Utils.findRequiredViewAsType(source, R.id.tv_pay_agreement, "field 'protocolTv'", TextView.class);
    target.buyBtnTv = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'buyBtnTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MaterialIsRecommendedFragment target = this.target;
    // Because target is set to null on the first call, a second unbind throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceTv = null;
    target.protocolTv = null;
    target.buyBtnTv = null;

    super.unbind();
  }
}
