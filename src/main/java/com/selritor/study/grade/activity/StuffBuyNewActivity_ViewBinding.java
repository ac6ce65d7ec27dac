/*
 * Finds sixteen views by id in a root view and stores each one in the matching field of a
 * StuffBuyNewActivity. The constructors fill the fields and unbind sets them back to null. The
 * binding keeps its own reference to the activity so unbind can tell whether it has already run.
 */
package com.selritor.study.grade.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;

/**
 * Fills the fields named in each lookup, so every one of those fields must exist and be visible
 * from this package, and each view must be in the activity's layout.
 */
public class StuffBuyNewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; while it is null the bindings are already gone
   * and unbind refuses to run again.
   */
  private StuffBuyNewActivity target;

  @UiThread
  public StuffBuyNewActivity_ViewBinding(StuffBuyNewActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole window
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StuffBuyNewActivity_ViewBinding(StuffBuyNewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not under source or the view is not the given
    // class, and the quoted field name is put in that error. So a layout change fails here at bind
    // time, not later at a null dereference.
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.ll_add = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'll_add'", LinearLayout.class);
    target.ll_weixin = Utils.findRequiredViewAsType(source, R.id.ll_weixin, "field 'll_weixin'", LinearLayout.class);
    target.ll_zhifubao = Utils.findRequiredViewAsType(source, R.id.ll_zhifubao, "field 'll_zhifubao'", LinearLayout.class);
    target.iv_weixin = Utils.findRequiredViewAsType(source, R.id.iv_weixin, "field 'iv_weixin'", ImageView.class);
    target.iv_zhifubao = Utils.findRequiredViewAsType(source, R.id.iv_zhifubao, "field 'iv_zhifubao'", ImageView.class);
    target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_price1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tv_price1'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.mTextView, "field 'mTextView'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.iv_image_goods = Utils.findRequiredViewAsType(source, R.id.iv_image_goods, "field 'iv_image_goods'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_freightPrice = Utils.findRequiredViewAsType(source, R.id.tv_freightPrice, "field 'tv_freightPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StuffBuyNewActivity target = this.target;
    // A second unbind call fails fast here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity.
    this.target = null;

    target.rl_finish = null;
    target.tv_title_name = null;
    target.ll_add = null;
    target.ll_weixin = null;
    target.ll_zhifubao = null;
    target.iv_weixin = null;
    target.iv_zhifubao = null;
    target.tv_buy = null;
    target.tv_price = null;
    target.tv_price1 = null;
    target.tv_content = null;
    target.mTextView = null;
    target.tv_num = null;
    target.iv_image_goods = null;
    target.mRecyclerView = null;
    target.tv_freightPrice = null;
  }
}
