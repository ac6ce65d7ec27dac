/*
 * Binds the ten view fields of CurriculumDetailsNewFragment to views found under a root view and
 * nulls them again on unbind. Each lookup requires its id to exist with the stated type. The
 * fragment's layout must therefore hold all ten, including the five views the fragment fills only
 * after its network request. The binding holds the fragment until unbind, which works once and
 * throws on any later call.
 */
package com.selritor.fundamental.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;

public class CurriculumDetailsNewFragment_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, and its null state marks the bindings as already released.
   */
  private CurriculumDetailsNewFragment target;

  @UiThread
  public CurriculumDetailsNewFragment_ViewBinding(CurriculumDetailsNewFragment target,
      View source) {
    this.target = target;

    // Each lookup casts to the declared class, so a TextView at R.id.mWebView, for example, would
    // fail here rather than later in setWebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    target.details_f_subject_cate_gory_tv = Utils.findRequiredViewAsType(source, R.id.details_f_subject_cate_gory_tv, "field 'details_f_subject_cate_gory_tv'", TextView.class);
    target.details_f_subject_grade_tv = Utils.findRequiredViewAsType(source, R.id.details_f_subject_grade_tv, "field 'details_f_subject_grade_tv'", TextView.class);
    target.details_f_subject_study_tv = Utils.findRequiredViewAsType(source, R.id.details_f_subject_study_tv, "field 'details_f_subject_study_tv'", TextView.class);
    target.details_f_subject_keyword_tv = Utils.findRequiredViewAsType(source, R.id.details_f_subject_keyword_tv, "field 'details_f_subject_keyword_tv'", TextView.class);
    target.details_f_subject_ability = Utils.findRequiredViewAsType(source, R.id.details_f_subject_ability, "field 'details_f_subject_ability'", TextView.class);
    target.details_f_subject_method = Utils.findRequiredViewAsType(source, R.id.details_f_subject_method, "field 'details_f_subject_method'", TextView.class);
    target.mWebView_knowledge = Utils.findRequiredViewAsType(source, R.id.mWebView_knowledge, "field 'mWebView_knowledge'", WebView.class);
    target.mWebView_emotion_goals = Utils.findRequiredViewAsType(source, R.id.mWebView_emotion_goals, "field 'mWebView_emotion_goals'", WebView.class);
    target.mWebView_emotion_content = Utils.findRequiredViewAsType(source, R.id.mWebView_emotion_content, "field 'mWebView_emotion_content'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurriculumDetailsNewFragment target = this.target;
    // A second call throws IllegalStateException, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that reads these fields gets null views.
    target.mWebView = null;
    target.details_f_subject_cate_gory_tv = null;
    target.details_f_subject_grade_tv = null;
    target.details_f_subject_study_tv = null;
    target.details_f_subject_keyword_tv = null;
    target.details_f_subject_ability = null;
    target.details_f_subject_method = null;
    target.mWebView_knowledge = null;
    target.mWebView_emotion_goals = null;
    target.mWebView_emotion_content = null;
  }
}
