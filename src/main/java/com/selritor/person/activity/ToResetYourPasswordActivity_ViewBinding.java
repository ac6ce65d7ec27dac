/*
 * Connects ToResetYourPasswordActivity's layout to the activity. Each required view is looked up
 * by id into the matching activity field. The two eye icons and the OK button also get a listener
 * that forwards clicks to onViewClicked. Those three clickable views are kept in this object's
 * fields so unbind can remove their listeners after clearing the activity's fields, and unbind is
 * allowed only once.
 */
package com.selritor.person.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selritor.R;

public class ToResetYourPasswordActivity_ViewBinding implements Unbinder {
  private ToResetYourPasswordActivity target;

  private View imgHiddenView;
  private View imgHiddenAgainView;
  private View btOkView;

  @UiThread
  public ToResetYourPasswordActivity_ViewBinding(ToResetYourPasswordActivity target) {
    // Searches from the decor view, so it works only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToResetYourPasswordActivity_ViewBinding(final ToResetYourPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tvPwd'", TextView.class);
    target.edPwd = Utils.findRequiredViewAsType(source, R.id.ed_pwd, "field 'edPwd'", EditText.class);
    // The eye icon is kept both as the typed activity field and as imgHiddenView, the handle
    // unbind uses to detach the listener.
    view = Utils.findRequiredView(source, R.id.img_hidden, "field 'imgHidden' and method 'onViewClicked'");
    target.imgHidden = Utils.castView(view, R.id.img_hidden, "field 'imgHidden'", ImageView.class);
    imgHiddenView = view;
    // The debouncing listener ignores clicks that arrive before the current one has been handled,
    // so a burst of taps in the same instant reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llRight and llRightAgain are bound without click handlers.
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.tvPwdAgain = Utils.findRequiredViewAsType(source, R.id.tv_pwd_again, "field 'tvPwdAgain'", TextView.class);
    target.edPwdAgain = Utils.findRequiredViewAsType(source, R.id.ed_pwd_again, "field 'edPwdAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_hidden_again, "field 'imgHiddenAgain' and method 'onViewClicked'");
    target.imgHiddenAgain = Utils.castView(view, R.id.img_hidden_again, "field 'imgHiddenAgain'", ImageView.class);
    imgHiddenAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRightAgain = Utils.findRequiredViewAsType(source, R.id.ll_right_again, "field 'llRightAgain'", LinearLayout.class);
    // OK goes to the same onViewClicked as the eye icons, where the view id selects validation and
    // submission.
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onViewClicked'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    btOkView = view;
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
    ToResetYourPasswordActivity target = this.target;
    // Throws on a second call, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPwd = null;
    target.edPwd = null;
    target.imgHidden = null;
    target.llRight = null;
    target.tvPwdAgain = null;
    target.edPwdAgain = null;
    target.imgHiddenAgain = null;
    target.llRightAgain = null;
    target.btOk = null;

    // Removing the listeners drops their captured reference to the activity, so the views no
    // longer keep it reachable.
    imgHiddenView.setOnClickListener(null);
    imgHiddenView = null;
    imgHiddenAgainView.setOnClickListener(null);
    imgHiddenAgainView = null;
    btOkView.setOnClickListener(null);
    btOkView = null;
  }
}
