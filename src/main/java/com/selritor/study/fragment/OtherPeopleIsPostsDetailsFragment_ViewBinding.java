/*
 * Connects the fragment's comment input, send button, bottom bar and mLinearLayout fields to views
 * found by id in the given root, and sets them back to null on unbind. The superclass handles the
 * base list fragment's views in both steps.
 */
package com.selritor.study.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selritor.R;
import com.selritor.base.BaseListFragment_ViewBinding;

public class OtherPeopleIsPostsDetailsFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private OtherPeopleIsPostsDetailsFragment target;

  @UiThread
  public OtherPeopleIsPostsDetailsFragment_ViewBinding(OtherPeopleIsPostsDetailsFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // mLinearLayout is bound here even though the fragment's shown code never reads it. A view
    // with that id must still exist in the layout, because findRequiredViewAsType requires it.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OtherPeopleIsPostsDetailsFragment target = this.target;
    // target is set to null on the first unbind, so calling unbind a second time throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edContent = null;
    target.tvSend = null;
    target.llBottom = null;
    target.mLinearLayout = null;

    super.unbind();
  }
}
