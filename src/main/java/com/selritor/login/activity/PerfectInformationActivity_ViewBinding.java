/*
 * Binds PerfectInformationActivity's profile form. It finds each row's text view and clickable
 * layout, the confirm button, the scroll view, the avatar and several registration views, then
 * writes them into the activity's fields. Ten views get a debouncing click listener that calls the
 * same onViewClicked, so that method must tell them apart by view id. unbind nulls every bound
 * field, detaches those listeners, and throws if it is called twice.
 */
package com.selritor.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selritor.R;
import com.selritor.utils.view.CircleImageView;

public class PerfectInformationActivity_ViewBinding implements Unbinder {
  private PerfectInformationActivity target;

  /**
   * Each of these fields keeps one clickable view so unbind can remove its listener; only views
   * that get a listener are stored this way.
   */
  private View view2131296907;

  private View view2131296933;

  private View view2131296958;

  private View view2131296905;

  private View view2131296950;

  private View view2131296906;

  private View view2131296965;

  private View view2131296858;

  private View view2131296360;

  private View view2131296878;

  @UiThread
  public PerfectInformationActivity_ViewBinding(PerfectInformationActivity target) {
    // Binds against the window's decor view, which holds the form only once setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfectInformationActivity_ViewBinding(final PerfectInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // Every clickable row follows one pattern: a required lookup, a cast to the field's type,
    // storing the view for unbind, then a listener that passes the clicked view to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_head_portrait, "field 'llHeadPortrait' and method 'onViewClicked'");
    target.llHeadPortrait = Utils.castView(view, R.id.ll_head_portrait, "field 'llHeadPortrait'", LinearLayout.class);
    view2131296907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text views next to the rows are bound as plain fields and get no listener of their own.
    target.tvParentsNames = Utils.findRequiredViewAsType(source, R.id.tv_parents_names, "field 'tvParentsNames'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_parents_names, "field 'llParentsNames' and method 'onViewClicked'");
    target.llParentsNames = Utils.castView(view, R.id.ll_parents_names, "field 'llParentsNames'", LinearLayout.class);
    view2131296933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStudentsName = Utils.findRequiredViewAsType(source, R.id.tv_students_name, "field 'tvStudentsName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_students_name, "field 'llStudentsName' and method 'onViewClicked'");
    target.llStudentsName = Utils.castView(view, R.id.ll_students_name, "field 'llStudentsName'", LinearLayout.class);
    view2131296958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_gender, "field 'llGender' and method 'onViewClicked'");
    target.llGender = Utils.castView(view, R.id.ll_gender, "field 'llGender'", LinearLayout.class);
    view2131296905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone row binds only its text view here and its icon further down; no phone layout is
    // looked up or made clickable.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_school, "field 'llSchool' and method 'onViewClicked'");
    target.llSchool = Utils.castView(view, R.id.ll_school, "field 'llSchool'", LinearLayout.class);
    view2131296950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_grade, "field 'llGrade' and method 'onViewClicked'");
    target.llGrade = Utils.castView(view, R.id.ll_grade, "field 'llGrade'", LinearLayout.class);
    view2131296906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTheClass = Utils.findRequiredViewAsType(source, R.id.tv_the_class, "field 'tvTheClass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_the_class, "field 'llTheClass' and method 'onViewClicked'");
    target.llTheClass = Utils.castView(view, R.id.ll_the_class, "field 'llTheClass'", LinearLayout.class);
    view2131296965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    view2131296858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button goes through the same onViewClicked as the rows, so submitting the form
    // is one more id case there.
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onViewClicked'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These are plain lookups: the activity can read or change these views, but this binding gives
    // them no click handling.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollView.class);
    target.mCircleImageView = Utils.findRequiredViewAsType(source, R.id.mCircleImageView, "field 'mCircleImageView'", CircleImageView.class);
    target.imgPhone = Utils.findRequiredViewAsType(source, R.id.img_phone, "field 'imgPhone'", ImageView.class);
    // The change-password row is the last view given a listener; it follows the same
    // store-and-listen pattern as the rows above.
    view = Utils.findRequiredView(source, R.id.ll_change_the_password, "field 'llChangeThePassword' and method 'onViewClicked'");
    target.llChangeThePassword = Utils.castView(view, R.id.ll_change_the_password, "field 'llChangeThePassword'", LinearLayout.class);
    view2131296878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views, including tv_jiaru and btn_return, which are cast to Button, are bound
    // without any listener here.
    target.llRegister = Utils.findRequiredViewAsType(source, R.id.ll_register, "field 'llRegister'", LinearLayout.class);
    target.edSchool = Utils.findRequiredViewAsType(source, R.id.ed_school, "field 'edSchool'", EditText.class);
    target.edGrade = Utils.findRequiredViewAsType(source, R.id.ed_grade, "field 'edGrade'", EditText.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tv_jiaru = Utils.findRequiredViewAsType(source, R.id.tv_jiaru, "field 'tv_jiaru'", Button.class);
    target.btn_return = Utils.findRequiredViewAsType(source, R.id.btn_return, "field 'btn_return'", Button.class);
    target.ll_classroom_me = Utils.findRequiredViewAsType(source, R.id.ll_classroom_me, "field 'll_classroom_me'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerfectInformationActivity target = this.target;
    // Guards against a double unbind: the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views once the binding is
    // released.
    target.llHeadPortrait = null;
    target.tvParentsNames = null;
    target.llParentsNames = null;
    target.tvStudentsName = null;
    target.llStudentsName = null;
    target.tvGender = null;
    target.llGender = null;
    target.tvPhone = null;
    target.tvSchool = null;
    target.llSchool = null;
    target.tvGrade = null;
    target.llGrade = null;
    target.tvTheClass = null;
    target.llTheClass = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.btOk = null;
    target.mScrollView = null;
    target.mCircleImageView = null;
    target.imgPhone = null;
    target.llChangeThePassword = null;
    target.llRegister = null;
    target.edSchool = null;
    target.edGrade = null;
    target.llTop = null;
    target.tv_jiaru = null;
    target.btn_return = null;
    target.ll_classroom_me = null;

    // Each stored view loses its listener, which holds the final target captured by its anonymous
    // class; then the stored reference itself is cleared.
    view2131296907.setOnClickListener(null);
    view2131296907 = null;
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
    view2131296958.setOnClickListener(null);
    view2131296958 = null;
    view2131296905.setOnClickListener(null);
    view2131296905 = null;
    view2131296950.setOnClickListener(null);
    view2131296950 = null;
    view2131296906.setOnClickListener(null);
    view2131296906 = null;
    view2131296965.setOnClickListener(null);
    view2131296965 = null;
    view2131296858.setOnClickListener(null);
    view2131296858 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131296878.setOnClickListener(null);
    view2131296878 = null;
  }
}
