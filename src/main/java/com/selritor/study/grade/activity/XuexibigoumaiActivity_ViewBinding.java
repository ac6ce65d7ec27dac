/*
 * Looks up fourteen views of XuexibigoumaiActivity by id through ButterKnife's Utils, assigns them
 * to the activity's package-visible fields, and nulls the same fields on unbind. Every lookup is
 * required, so a layout missing any id fails at construction instead of leaving a null field. The
 * binding keeps its target only from construction until the first unbind call.
 */
package com.selritor.study.grade.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;

public class XuexibigoumaiActivity_ViewBinding implements Unbinder {
  private XuexibigoumaiActivity target;

  @UiThread
  public XuexibigoumaiActivity_ViewBinding(XuexibigoumaiActivity target) {
    // Uses the window's decor view as the search root, so this must run after the activity's
    // content view is set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XuexibigoumaiActivity_ViewBinding(XuexibigoumaiActivity target, View source) {
    this.target = target;

    // The quoted field description appears only in the error raised when the id is absent or the
    // view has another type.
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.ll_weixin = Utils.findRequiredViewAsType(source, R.id.ll_weixin, "field 'll_weixin'", LinearLayout.class);
    target.ll_zhifubao = Utils.findRequiredViewAsType(source, R.id.ll_zhifubao, "field 'll_zhifubao'", LinearLayout.class);
    target.iv_weixin = Utils.findRequiredViewAsType(source, R.id.iv_weixin, "field 'iv_weixin'", ImageView.class);
    target.iv_zhifubao = Utils.findRequiredViewAsType(source, R.id.iv_zhifubao, "field 'iv_zhifubao'", ImageView.class);
    target.ed_price = Utils.findRequiredViewAsType(source, R.id.ed_price, "field 'ed_price'", EditText.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    target.tv_prompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tv_prompt'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.tv_preferential = Utils.findRequiredViewAsType(source, R.id.tv_preferential, "field 'tv_preferential'", TextView.class);
    target.tv_real_pay = Utils.findRequiredViewAsType(source, R.id.tv_real_pay, "field 'tv_real_pay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XuexibigoumaiActivity target = this.target;
    // Clearing target first makes unbind single-use, so a second call throws instead of touching
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared here so the activity keeps no view references
    // after unbinding, and a field added above needs a matching line here.
    target.tv_title_name = null;
    target.rl_finish = null;
    target.ll_weixin = null;
    target.ll_zhifubao = null;
    target.iv_weixin = null;
    target.iv_zhifubao = null;
    target.ed_price = null;
    target.tv_price = null;
    target.tv_buy = null;
    target.tv_prompt = null;
    target.mRecyclerView = null;
    target.tv_total_price = null;
    target.tv_preferential = null;
    target.tv_real_pay = null;
  }
}
