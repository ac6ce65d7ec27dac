/*
 * Wires StudentsJobSubmissionActivity to its layout with ButterKnife. The constructor finds each
 * required view under the source view and assigns it to the activity's field. It also gives six of
 * them a click listener that forwards to the activity's onViewClicked. unbind reverses this by
 * nulling every field it set and removing those six listeners, and it may run only once per
 * binding.
 */
package com.selritor.practice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selritor.R;

public class StudentsJobSubmissionActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which is how a second unbind is detected.
   */
  private StudentsJobSubmissionActivity target;

  /**
   * The clickable views are also kept here, so unbind can still remove their listeners after the
   * activity's fields are nulled.
   */
  private View llBackTwoView;

  private View imgPicturesView;

  private View imgSelectPictureView;

  private View llLaborView;

  private View llInformationView;

  private View llCommitView;

  @UiThread
  public StudentsJobSubmissionActivity_ViewBinding(StudentsJobSubmissionActivity target) {
    // Searches from the window's decor view, so any id in the activity's whole view hierarchy can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentsJobSubmissionActivity_ViewBinding(final StudentsJobSubmissionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under the source view, with a message naming
    // the field and method. A layout that loses one of these ids therefore fails at bind time
    // rather than on first use.
    view = Utils.findRequiredView(source, R.id.ll_back_two, "field 'llBackTwo' and method 'onViewClicked'");
    // castView checks the found view against the field's type and names the field in the error
    // when the class does not match.
    target.llBackTwo = Utils.castView(view, R.id.ll_back_two, "field 'llBackTwo'", LinearLayout.class);
    llBackTwoView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // has re-enabled clicks after this one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed as the argument, so one handler method serves all six
        // clickable views.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and type-checked in a single call, and no reference
    // to them is kept here.
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvJobRequirements = Utils.findRequiredViewAsType(source, R.id.tv_job_requirements, "field 'tvJobRequirements'", TextView.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_pictures, "field 'imgPictures' and method 'onViewClicked'");
    target.imgPictures = Utils.castView(view, R.id.img_pictures, "field 'imgPictures'", ImageView.class);
    imgPicturesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgLabor = Utils.findRequiredViewAsType(source, R.id.img_labor, "field 'imgLabor'", ImageView.class);
    target.imgInformation = Utils.findRequiredViewAsType(source, R.id.img_information, "field 'imgInformation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_select_picture, "field 'imgSelectPicture' and method 'onViewClicked'");
    target.imgSelectPicture = Utils.castView(view, R.id.img_select_picture, "field 'imgSelectPicture'", ImageView.class);
    imgSelectPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.llSelectPicture = Utils.findRequiredViewAsType(source, R.id.ll_select_picture, "field 'llSelectPicture'", LinearLayout.class);
    target.mRecyclerViewPractice = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_practice, "field 'mRecyclerViewPractice'", RecyclerView.class);
    target.llRecyclerView = Utils.findRequiredViewAsType(source, R.id.ll_recyclerView, "field 'llRecyclerView'", LinearLayout.class);
    target.llSelectBottom = Utils.findRequiredViewAsType(source, R.id.ll_select_bottom, "field 'llSelectBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_labor, "field 'llLabor' and method 'onViewClicked'");
    target.llLabor = Utils.castView(view, R.id.ll_labor, "field 'llLabor'", LinearLayout.class);
    llLaborView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_information, "field 'llInformation' and method 'onViewClicked'");
    target.llInformation = Utils.castView(view, R.id.ll_information, "field 'llInformation'", LinearLayout.class);
    llInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.ll_commit, "field 'llCommit' and method 'onViewClicked'");
    target.llCommit = Utils.castView(view, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    llCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentsJobSubmissionActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above fires on any later call even if the rest of
    // unbind fails.
    this.target = null;

    // Every field set in the constructor is nulled, so the activity stops holding these views
    // after unbind.
    target.llBackTwo = null;
    target.tvStudentName = null;
    target.tvSchool = null;
    target.tvGrade = null;
    target.tvJobRequirements = null;
    target.edContent = null;
    target.imgPictures = null;
    target.imgLabor = null;
    target.imgInformation = null;
    target.imgSelectPicture = null;
    target.tvCommit = null;
    target.llSelectPicture = null;
    target.mRecyclerViewPractice = null;
    target.llRecyclerView = null;
    target.llSelectBottom = null;
    target.llLabor = null;
    target.llInformation = null;
    target.llBottom = null;
    target.tvTitle = null;
    target.llTitle = null;
    target.llTime = null;
    target.scrollView = null;
    target.llCommit = null;

    // Listeners are removed before the references are dropped, so a later tap on these views no
    // longer reaches the activity.
    llBackTwoView.setOnClickListener(null);
    llBackTwoView = null;
    imgPicturesView.setOnClickListener(null);
    imgPicturesView = null;
    imgSelectPictureView.setOnClickListener(null);
    imgSelectPictureView = null;
    llLaborView.setOnClickListener(null);
    llLaborView = null;
    llInformationView.setOnClickListener(null);
    llInformationView = null;
    llCommitView.setOnClickListener(null);
    llCommitView = null;
  }
}
