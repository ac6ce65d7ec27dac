package com.selritor.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selritor.R;
import com.selritor.base.BaseListFragment_ViewBinding;

/**
 * Binds StudyFragment's fields and click handlers on top of the base list bindings; unbind undoes
 * both.
 */
public class StudyFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private StudyFragment target;

  private View imgHistoryView;
  private View llSearchView;
  private View llMessageView;

  @UiThread
  public StudyFragment_ViewBinding(final StudyFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in the message, when the layout lacks
    // this id.
    view = Utils.findRequiredView(source, R.id.img_history, "field 'imgHistory' and method 'onViewClicked'");
    target.imgHistory = Utils.castView(view, R.id.img_history, "field 'imgHistory'", ImageView.class);
    imgHistoryView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps starts only one
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgMessage = Utils.findRequiredViewAsType(source, R.id.img_message, "field 'imgMessage'", ImageView.class);
    target.titleRootView = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'titleRootView'", RelativeLayout.class);
    target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'tvMessageNum'", TextView.class);
    // ll_message is bound for its click only; no field receives it.
    view = Utils.findRequiredView(source, R.id.ll_message, "method 'onViewClicked'");
    llMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    StudyFragment target = this.target;
    // Unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHistory = null;
    target.edSearch = null;
    target.llSearch = null;
    target.imgMessage = null;
    target.titleRootView = null;
    target.tvMessageNum = null;

    // Listeners are cleared so the views stop referencing the fragment once it is released.
    imgHistoryView.setOnClickListener(null);
    imgHistoryView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    llMessageView.setOnClickListener(null);
    llMessageView = null;

    // The base bindings are released last, after this class's own.
    super.unbind();
  }
}
