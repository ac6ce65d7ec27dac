/*
 * Connects the practice issuing activity's layout to its fields: each view is looked up by
 * resource id under a root view and stored in the matching field of the target. Four image views
 * are also wired so that a click reaches the target's single onViewClicked handler. Those four
 * views are kept in this object so that unbind can detach their listeners again. The binding is
 * used in one order: construct once, then call unbind once, which clears every field it set.
 */
package com.selritor.study.practice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selritor.R;

public class PracticeIssuedActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here means the bindings were already cleared, and unbind uses that
   * as its guard.
   */
  private PracticeIssuedActivity target;

  /**
   * Each clickable view is kept here as well as in the target, so unbind can remove its listener
   * after the target field has been nulled.
   */
  private View viewImgPicturesOrVideo;

  private View viewImgTheme;

  private View viewImgSelectPicture;

  private View viewImgSelectVideo;

  @UiThread
  public PracticeIssuedActivity_ViewBinding(PracticeIssuedActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeIssuedActivity_ViewBinding(final PracticeIssuedActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not of the given class; the quoted description
    // goes into that error message.
    target.edPracticeName = Utils.findRequiredViewAsType(source, R.id.ed_practice_name, "field 'edPracticeName'", EditText.class);
    target.tvPracticeTheme = Utils.findRequiredViewAsType(source, R.id.tv_practice_theme, "field 'tvPracticeTheme'", TextView.class);
    target.edPracticeContent = Utils.findRequiredViewAsType(source, R.id.ed_practice_content, "field 'edPracticeContent'", EditText.class);
    // Lookup and cast are split because this view both fills a field and receives a listener; the
    // uncast view is the one kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_pictures_or_video, "field 'imgPicturesOrVideo' and method 'onViewClicked'");
    target.imgPicturesOrVideo = Utils.castView(view, R.id.img_pictures_or_video, "field 'imgPicturesOrVideo'", ImageView.class);
    viewImgPicturesOrVideo = view;
    // The debouncing listener ignores further clicks until its re-enable runnable runs on the main
    // thread, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same method; the passed view is the only thing that tells
        // the sources apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_theme, "field 'imgTheme' and method 'onViewClicked'");
    target.imgTheme = Utils.castView(view, R.id.img_theme, "field 'imgTheme'", ImageView.class);
    viewImgTheme = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edParticipation = Utils.findRequiredViewAsType(source, R.id.ed_participation, "field 'edParticipation'", EditText.class);
    target.mRecyclerViewPractice = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_practice, "field 'mRecyclerViewPractice'", RecyclerView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_select_picture, "field 'imgSelectPicture' and method 'onViewClicked'");
    target.imgSelectPicture = Utils.castView(view, R.id.img_select_picture, "field 'imgSelectPicture'", ImageView.class);
    viewImgSelectPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_select_video, "field 'imgSelectVideo' and method 'onViewClicked'");
    target.imgSelectVideo = Utils.castView(view, R.id.img_select_video, "field 'imgSelectVideo'", ImageView.class);
    viewImgSelectVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSelectPictureOrVideo = Utils.findRequiredViewAsType(source, R.id.ll_select_picture_or_video, "field 'llSelectPictureOrVideo'", LinearLayout.class);
    target.llSelectBottom = Utils.findRequiredViewAsType(source, R.id.ll_select_bottom, "field 'llSelectBottom'", LinearLayout.class);
    target.llBottomRight = Utils.findRequiredViewAsType(source, R.id.ll_bottom_right, "field 'llBottomRight'", LinearLayout.class);
    // No type is given for this id, so the field receives a plain View with no cast.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.llBottomRightParticipation = Utils.findRequiredViewAsType(source, R.id.ll_bottom_right_participation, "field 'llBottomRightParticipation'", LinearLayout.class);
    target.relTop = Utils.findRequiredViewAsType(source, R.id.rel_top, "field 'relTop'", RelativeLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeIssuedActivity target = this.target;
    // A second unbind throws instead of returning quietly, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPracticeName = null;
    target.tvPracticeTheme = null;
    target.edPracticeContent = null;
    target.imgPicturesOrVideo = null;
    target.imgTheme = null;
    target.edParticipation = null;
    target.mRecyclerViewPractice = null;
    target.llBottom = null;
    target.imgSelectPicture = null;
    target.imgSelectVideo = null;
    target.llSelectPictureOrVideo = null;
    target.llSelectBottom = null;
    target.llBottomRight = null;
    target.view = null;
    target.llBottomRightParticipation = null;
    target.relTop = null;
    target.mScrollView = null;

    // Each anonymous listener captures the final target, so a listener left on a view would keep
    // the activity reachable after unbinding.
    viewImgPicturesOrVideo.setOnClickListener(null);
    viewImgPicturesOrVideo = null;
    viewImgTheme.setOnClickListener(null);
    viewImgTheme = null;
    viewImgSelectPicture.setOnClickListener(null);
    viewImgSelectPicture = null;
    viewImgSelectVideo.setOnClickListener(null);
    viewImgSelectVideo = null;
  }
}
