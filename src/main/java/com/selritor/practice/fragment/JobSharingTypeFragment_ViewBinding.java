/*
 * Adds JobSharingTypeFragment's own views to the base list binding of BaseListFragment: three
 * header images (back, fatie, search), all routed to onViewClicked, plus two count texts and two
 * recycler views. The constructor runs the superclass binding first. unbind nulls this class's
 * fields and removes its click listeners before delegating to super.unbind.
 */
package com.selritor.practice.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selritor.R;
import com.selritor.base.BaseListFragment_ViewBinding;

public class JobSharingTypeFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private JobSharingTypeFragment target;

  /**
   * The clickable views are kept here, apart from the target's fields, so unbind can still remove
   * their listeners after those fields are nulled.
   */
  private View imgBackView;

  private View imgFatieView;

  private View imgSearchView;

  @UiThread
  public JobSharingTypeFragment_ViewBinding(final JobSharingTypeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener ignores a further click that follows in quick succession, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each image passes itself as p0, so onViewClicked tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_fatie, "field 'imgFatie' and method 'onViewClicked'");
    target.imgFatie = Utils.castView(view, R.id.img_fatie, "field 'imgFatie'", ImageView.class);
    imgFatieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPostNumber = Utils.findRequiredViewAsType(source, R.id.tv_post_number, "field 'tvPostNumber'", TextView.class);
    target.tvNewPostNumber = Utils.findRequiredViewAsType(source, R.id.tv_new_post_number, "field 'tvNewPostNumber'", TextView.class);
    target.mRecyclerViewPractice = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_practice, "field 'mRecyclerViewPractice'", RecyclerView.class);
    target.mRecyclerViewGrade = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_grade, "field 'mRecyclerViewGrade'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JobSharingTypeFragment target = this.target;
    // Guards against a second unbind; target is cleared right after, so the check catches the next
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgFatie = null;
    target.imgSearch = null;
    target.tvPostNumber = null;
    target.tvNewPostNumber = null;
    target.mRecyclerViewPractice = null;
    target.mRecyclerViewGrade = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgFatieView.setOnClickListener(null);
    imgFatieView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;

    // The superclass unbind runs last, so the base bindings are released after this class's own.
    super.unbind();
  }
}
