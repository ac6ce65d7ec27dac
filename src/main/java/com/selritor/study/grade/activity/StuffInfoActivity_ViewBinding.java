/*
 * Finds twenty-three views by id in a root view and stores each one in the matching field of a
 * StuffInfoActivity; unbind sets those same fields back to null. The binding keeps its own
 * reference to the activity so a second unbind can be detected.
 */
package com.selritor.study.grade.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;
import com.selritor.customView.Banner;

/**
 * Writes directly into the activity's fields, so those fields must be visible from this package,
 * and each view must exist in the activity's layout with the type given in its lookup.
 */
public class StuffInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; once it is null the bindings have been cleared.
   */
  private StuffInfoActivity target;

  @UiThread
  public StuffInfoActivity_ViewBinding(StuffInfoActivity target) {
    // Searches from the window's decor view, so any view in the activity's window hierarchy can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StuffInfoActivity_ViewBinding(StuffInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class, and the quoted field name appears in that error. So a layout change fails here
    // at bind time.
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_buyCount = Utils.findRequiredViewAsType(source, R.id.tv_buyCount, "field 'tv_buyCount'", TextView.class);
    target.iv_coverUrl = Utils.findRequiredViewAsType(source, R.id.iv_coverUrl, "field 'iv_coverUrl'", ImageView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_goumaixieyi = Utils.findRequiredViewAsType(source, R.id.tv_goumaixieyi, "field 'tv_goumaixieyi'", TextView.class);
    target.ll_stuff = Utils.findRequiredViewAsType(source, R.id.ll_stuff, "field 'll_stuff'", LinearLayout.class);
    // The expected type is the custom com.selritor.customView.Banner, so the view under this id
    // must be that class or a subclass of it.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The field name differs from its id: wv_work_detail_content is bound into workContentWv, and
    // the error text names the field.
    target.workContentWv = Utils.findRequiredViewAsType(source, R.id.wv_work_detail_content, "field 'workContentWv'", WebView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", TextView.class);
    target.tv_new_price = Utils.findRequiredViewAsType(source, R.id.tv_new_price, "field 'tv_new_price'", TextView.class);
    target.attrRecyclerView = Utils.findRequiredViewAsType(source, R.id.attrRecyclerView, "field 'attrRecyclerView'", RecyclerView.class);
    target.tv_add_num = Utils.findRequiredViewAsType(source, R.id.tv_add_num, "field 'tv_add_num'", TextView.class);
    target.tv_jian_num = Utils.findRequiredViewAsType(source, R.id.tv_jian_num, "field 'tv_jian_num'", TextView.class);
    target.tv_num_stuff_info = Utils.findRequiredViewAsType(source, R.id.tv_num_stuff_info, "field 'tv_num_stuff_info'", TextView.class);
    target.tv_top_content = Utils.findRequiredViewAsType(source, R.id.tv_top_content, "field 'tv_top_content'", TextView.class);
    target.tv_bottom_content = Utils.findRequiredViewAsType(source, R.id.tv_bottom_content, "field 'tv_bottom_content'", TextView.class);
    target.tv_yunfei_content = Utils.findRequiredViewAsType(source, R.id.tv_yunfei_content, "field 'tv_yunfei_content'", TextView.class);
    target.tv_shopping_card = Utils.findRequiredViewAsType(source, R.id.tv_shopping_card, "field 'tv_shopping_card'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StuffInfoActivity target = this.target;
    // A second unbind call fails fast here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity.
    this.target = null;

    target.rl_finish = null;
    target.tv_title_name = null;
    target.tv_buy = null;
    target.tv_name = null;
    target.tv_buyCount = null;
    target.iv_coverUrl = null;
    target.tv_description = null;
    target.tv_price = null;
    target.tv_goumaixieyi = null;
    target.ll_stuff = null;
    target.banner = null;
    target.workContentWv = null;
    target.mRecyclerView = null;
    target.tv_old_price = null;
    target.tv_new_price = null;
    target.attrRecyclerView = null;
    target.tv_add_num = null;
    target.tv_jian_num = null;
    target.tv_num_stuff_info = null;
    target.tv_top_content = null;
    target.tv_bottom_content = null;
    target.tv_yunfei_content = null;
    target.tv_shopping_card = null;
  }
}
