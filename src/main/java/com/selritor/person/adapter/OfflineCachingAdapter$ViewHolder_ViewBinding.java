/*
 * Binds OfflineCachingAdapter.ViewHolder to its item layout. The constructor looks up each view by
 * id under source, casts it and stores it in the holder's fields, then wires the delete button to
 * the holder's remove(). unbind() undoes this exactly once: it nulls the fields and detaches that
 * click listener.
 */
package com.selritor.person.adapter;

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
import com.selritor.utils.view.XCRoundRectImageView;

public class OfflineCachingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OfflineCachingAdapter.ViewHolder target;

  /**
   * Kept so unbind() can detach the delete button's click listener after the holder's fields have
   * been cleared.
   */
  private View removeView;

  @UiThread
  public OfflineCachingAdapter$ViewHolder_ViewBinding(final OfflineCachingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under source or the view has another type, and the
    // quoted text names the field in the message.
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    target.mXCRoundRectImageView = Utils.findRequiredViewAsType(source, R.id.mXCRoundRectImageView, "field 'mXCRoundRectImageView'", XCRoundRectImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVideoSize = Utils.findRequiredViewAsType(source, R.id.tv_video_size, "field 'tvVideoSize'", TextView.class);
    target.tvVideoLength = Utils.findRequiredViewAsType(source, R.id.tv_video_length, "field 'tvVideoLength'", TextView.class);
    target.llItemContent = Utils.findRequiredViewAsType(source, R.id.ll_item_content, "field 'llItemContent'", LinearLayout.class);
    // Looked up untyped first, so the same view both fills tvDelete and receives the click
    // listener below.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'remove'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", Button.class);
    removeView = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so one fast double tap does not run remove() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.remove();
      }
    });
    target.mSwipeMenuLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeMenuLayout, "field 'mSwipeMenuLayout'", SwipeMenuLayout.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineCachingAdapter.ViewHolder target = this.target;
    // Because target is nulled first, a second unbind() fails here instead of clearing a holder
    // that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSelect = null;
    target.mXCRoundRectImageView = null;
    target.tvTitle = null;
    target.tvVideoSize = null;
    target.tvVideoLength = null;
    target.llItemContent = null;
    target.tvDelete = null;
    target.mSwipeMenuLayout = null;
    target.llItem = null;

    removeView.setOnClickListener(null);
    removeView = null;
  }
}
