/*
 * Looks up each view that CurriculumDetailsFragment uses from an inflated layout, stores it in
 * that fragment's fields, and clears those fields again on unbind. The constructor does all
 * lookups at once against the given root view. If the layout lacks any id, or holds a view of
 * another type at that id, construction fails through Utils.findRequiredViewAsType. The binding
 * keeps the fragment until unbind, and unbind works only once; a second call throws.
 */
package com.selritor.fundamental.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;
import com.selritor.fundamental.view.NoScrollWebView;

public class CurriculumDetailsFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment whose fields are filled. unbind sets it to null so that a later unbind
   * can tell the bindings were already released.
   */
  private CurriculumDetailsFragment target;

  @UiThread
  public CurriculumDetailsFragment_ViewBinding(CurriculumDetailsFragment target, View source) {
    // It is stored before the lookups so that unbind can reach the same fragment.
    this.target = target;

    // The string passed with each lookup names the field, and the library uses it in its error
    // message when the view is absent or of the wrong type.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    target.details_f_subject_cate_gory_tv = Utils.findRequiredViewAsType(source, R.id.details_f_subject_cate_gory_tv, "field 'details_f_subject_cate_gory_tv'", TextView.class);
    target.details_f_subject_grade_tv = Utils.findRequiredViewAsType(source, R.id.details_f_subject_grade_tv, "field 'details_f_subject_grade_tv'", TextView.class);
    target.details_f_subject_study_tv = Utils.findRequiredViewAsType(source, R.id.details_f_subject_study_tv, "field 'details_f_subject_study_tv'", TextView.class);
    target.details_f_subject_keyword_tv = Utils.findRequiredViewAsType(source, R.id.details_f_subject_keyword_tv, "field 'details_f_subject_keyword_tv'", TextView.class);
    target.newZTSM = Utils.findRequiredViewAsType(source, R.id.newZTSM, "field 'newZTSM'", LinearLayout.class);
    // This view is requested as NoScrollWebView, so the layout must declare that subclass at this
    // id and not a plain WebView.
    target.newZTSMWebView = Utils.findRequiredViewAsType(source, R.id.newZTSMWebView, "field 'newZTSMWebView'", NoScrollWebView.class);
    target.ztmb = Utils.findRequiredViewAsType(source, R.id.ztmb, "field 'ztmb'", LinearLayout.class);
    target.ztmb_content = Utils.findRequiredViewAsType(source, R.id.ztmb_content, "field 'ztmb_content'", TextView.class);
    target.newYJFX = Utils.findRequiredViewAsType(source, R.id.newYJFX, "field 'newYJFX'", LinearLayout.class);
    target.newKeyword = Utils.findRequiredViewAsType(source, R.id.newKeyword, "field 'newKeyword'", LinearLayout.class);
    target.newKTZY = Utils.findRequiredViewAsType(source, R.id.newKTZY, "field 'newKTZY'", LinearLayout.class);
    target.details_f_subject_ability = Utils.findRequiredViewAsType(source, R.id.details_f_subject_ability, "field 'details_f_subject_ability'", TextView.class);
    target.details_f_subject_method = Utils.findRequiredViewAsType(source, R.id.details_f_subject_method, "field 'details_f_subject_method'", TextView.class);
    target.mWebView_knowledge = Utils.findRequiredViewAsType(source, R.id.mWebView_knowledge, "field 'mWebView_knowledge'", WebView.class);
    target.mWebView_emotion_goals = Utils.findRequiredViewAsType(source, R.id.mWebView_emotion_goals, "field 'mWebView_emotion_goals'", WebView.class);
    target.mWebView_emotion_content = Utils.findRequiredViewAsType(source, R.id.mWebView_emotion_content, "field 'mWebView_emotion_content'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local first so it can be cleared before the fragment's own fields
    // are nulled.
    CurriculumDetailsFragment target = this.target;
    // Once the first unbind has nulled target, any further call throws here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the fragment's references to the old view tree, and fragment
    // code that reads these fields afterwards gets null.
    target.mWebView = null;
    target.details_f_subject_cate_gory_tv = null;
    target.details_f_subject_grade_tv = null;
    target.details_f_subject_study_tv = null;
    target.details_f_subject_keyword_tv = null;
    target.newZTSM = null;
    target.newZTSMWebView = null;
    target.ztmb = null;
    target.ztmb_content = null;
    target.newYJFX = null;
    target.newKeyword = null;
    target.newKTZY = null;
    target.details_f_subject_ability = null;
    target.details_f_subject_method = null;
    target.mWebView_knowledge = null;
    target.mWebView_emotion_goals = null;
    target.mWebView_emotion_content = null;
  }
}
