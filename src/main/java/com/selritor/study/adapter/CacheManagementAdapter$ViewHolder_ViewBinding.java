/*
 * Finds each view of one CacheManagementAdapter.ViewHolder row in the source view and writes it
 * into the holder's fields. It also wires the img_right_type view to the holder's start() and the
 * tv_delete view to remove(). The constructor fills the holder, and unbind() clears the fields and
 * listeners again. The field descriptions passed to Utils are used in the error raised when a
 * required view is missing or has the wrong type.
 */
package com.selritor.study.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.selritor.R;
import com.selritor.utils.view.NumberProgressBar;

public class CacheManagementAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CacheManagementAdapter.ViewHolder target;

  /**
   * Kept so unbind() can remove the click listener from this exact view.
   */
  private View imgRightView;

  /**
   * Kept so unbind() can remove the delete listener.
   */
  private View tvDeleteView;

  @UiThread
  public CacheManagementAdapter$ViewHolder_ViewBinding(final CacheManagementAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Reused for the two views that need both a field and a click listener.
    View view;
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    target.llCacheOk = Utils.findRequiredViewAsType(source, R.id.ll_cache_ok, "field 'llCacheOk'", LinearLayout.class);
    target.tvCacheTypeSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_type_size, "field 'tvCacheTypeSize'", TextView.class);
    target.llCacheType = Utils.findRequiredViewAsType(source, R.id.ll_cache_type, "field 'llCacheType'", LinearLayout.class);
    // Looked up as a plain View first, so the same object can be cast into the field and also
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.img_right_type, "field 'imgRightType' and method 'start'");
    target.imgRightType = Utils.castView(view, R.id.img_right_type, "field 'imgRightType'", ImageView.class);
    imgRightView = view;
    // DebouncingOnClickListener ignores taps that follow each other too quickly, so start() is not
    // run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start();
      }
    });
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", NumberProgressBar.class);
    target.llItemContent = Utils.findRequiredViewAsType(source, R.id.ll_item_content, "field 'llItemContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'remove'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", Button.class);
    tvDeleteView = view;
    // Same debouncing as above, so a quick double tap calls remove() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.remove();
      }
    });
    target.mSwipeMenuLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeMenuLayout, "field 'mSwipeMenuLayout'", SwipeMenuLayout.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tvCacheType = Utils.findRequiredViewAsType(source, R.id.tv_cache_type, "field 'tvCacheType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the holder reachable while this binding's reference is cleared first.
    CacheManagementAdapter.ViewHolder target = this.target;
    // A second unbind() call finds the target already null and throws instead of clearing things
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSelect = null;
    target.tvNumber = null;
    target.tvTitle = null;
    target.tvCacheSize = null;
    target.llCacheOk = null;
    target.tvCacheTypeSize = null;
    target.llCacheType = null;
    target.imgRightType = null;
    target.pbProgress = null;
    target.llItemContent = null;
    target.tvDelete = null;
    target.mSwipeMenuLayout = null;
    target.llItem = null;
    target.tvCacheType = null;

    // Removing the listeners drops the last link from these views back to the holder.
    imgRightView.setOnClickListener(null);
    imgRightView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
