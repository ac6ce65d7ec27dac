/*
 * Connects each field of a WatchTheHistoryAdapter.ViewHolder to the matching view inside an
 * inflated watch-history row, and clears those fields again later. The constructor looks up every
 * view under the row root and assigns it directly to the holder's package-visible fields. unbind
 * first drops its own reference to the holder and then nulls each field, so a binding can be
 * released only once.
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
import butterknife.internal.Utils;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.selritor.R;
import com.selritor.utils.view.XCRoundRectImageView;

public class WatchTheHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled in. unbind sets this to null, which is how a second unbind
   * is detected.
   */
  private WatchTheHistoryAdapter.ViewHolder target;

  @UiThread
  public WatchTheHistoryAdapter$ViewHolder_ViewBinding(WatchTheHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source's view tree for the id and casts the result to the named class.
    // A missing view or a wrong type throws IllegalStateException, with the quoted field
    // description in the message, so the row layout must contain all fourteen ids.
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.mXCRoundRectImageView = Utils.findRequiredViewAsType(source, R.id.mXCRoundRectImageView, "field 'mXCRoundRectImageView'", XCRoundRectImageView.class);
    target.tvVideoLength = Utils.findRequiredViewAsType(source, R.id.tv_video_length, "field 'tvVideoLength'", TextView.class);
    target.llVideoLength = Utils.findRequiredViewAsType(source, R.id.ll_video_length, "field 'llVideoLength'", LinearLayout.class);
    target.tvVideoLengthTwo = Utils.findRequiredViewAsType(source, R.id.tv_video_length_two, "field 'tvVideoLengthTwo'", TextView.class);
    target.llVideoLengthTwo = Utils.findRequiredViewAsType(source, R.id.ll_video_length_two, "field 'llVideoLengthTwo'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llItemContent = Utils.findRequiredViewAsType(source, R.id.ll_item_content, "field 'llItemContent'", LinearLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", Button.class);
    target.mSwipeMenuLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeMenuLayout, "field 'mSwipeMenuLayout'", SwipeMenuLayout.class);
    // viewLeft20 is kept as a plain View, so only its presence is checked here, not its type.
    target.viewLeft20 = Utils.findRequiredView(source, R.id.view_left20, "field 'viewLeft20'");
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchTheHistoryAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the view references the holder would otherwise keep after the row
    // is released.
    target.imgSelect = null;
    target.imgLeft = null;
    target.mXCRoundRectImageView = null;
    target.tvVideoLength = null;
    target.llVideoLength = null;
    target.tvVideoLengthTwo = null;
    target.llVideoLengthTwo = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.llItemContent = null;
    target.tvDelete = null;
    target.mSwipeMenuLayout = null;
    target.viewLeft20 = null;
    target.llItem = null;
  }
}
