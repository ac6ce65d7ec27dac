/*
 * Binds the seven view fields of a LaborTechnologyAdapter.ViewHolder by looking each one up by
 * resource id in the row view it is given. unbind() nulls those same fields again and may be
 * called only once.
 */
package com.selritor.study.labor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;
import com.selritor.utils.view.XCRoundRectImageView;

/**
 * The holder passed to the constructor is kept in target until unbind(), and unbind() uses it both
 * to null the fields and as its one-call guard.
 */
public class LaborTechnologyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LaborTechnologyAdapter.ViewHolder target;

  @UiThread
  public LaborTechnologyAdapter$ViewHolder_ViewBinding(LaborTechnologyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class. The quoted text names the field in that error.
    target.mXCRoundRectImageView = Utils.findRequiredViewAsType(source, R.id.mXCRoundRectImageView, "field 'mXCRoundRectImageView'", XCRoundRectImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    target.tvTitleType = Utils.findRequiredViewAsType(source, R.id.tv_title_type, "field 'tvTitleType'", TextView.class);
    target.tvStudyNumber = Utils.findRequiredViewAsType(source, R.id.tv_study_number, "field 'tvStudyNumber'", TextView.class);
    target.tvVideoLenght = Utils.findRequiredViewAsType(source, R.id.tv_video_lenght, "field 'tvVideoLenght'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaborTechnologyAdapter.ViewHolder target = this.target;
    // Because target is nulled on the first call, a second unbind() finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.mXCRoundRectImageView = null;
    target.tvTitle = null;
    target.imgShare = null;
    target.tvTitleType = null;
    target.tvStudyNumber = null;
    target.tvVideoLenght = null;
    target.llItem = null;
  }
}
