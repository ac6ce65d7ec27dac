/*
 * Connects SettingActivity's layout to the activity. The constructor looks up each required view
 * by id and stores it in the matching activity field. For the nine clickable rows and images it
 * also attaches a listener that forwards the click to the activity's single onViewClicked, and it
 * keeps those views in its own fields so unbind can later detach their listeners. Construction
 * must happen after the layout is set, because every lookup is required and fails otherwise.
 * unbind may run only once, and afterwards the activity's view fields are null again.
 */
package com.selritor.person.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selritor.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind treats null as the sign that the bindings were already cleared.
   */
  private SettingActivity target;

  /**
   * Each clickable view is held here as a plain View, apart from the activity's typed field, so
   * unbind can still remove its listener after clearing the activity fields.
   */
  private View clearCacheView;
  private View cachePathView;
  private View helpView;
  private View shareView;
  private View versionView;
  private View meView;
  private View agreementView;
  private View exitView;
  private View kaiguanView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the window's decor view, so it finds the views only once the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Required lookup: a missing id or a view of another type throws IllegalStateException, and
    // the quoted text names the field in that message.
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    View view;
    // Clickable views are fetched as a plain View first and then cast for the field. The same
    // instance is kept for unbinding and given the listener, and the message text names both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.rel_clear_cache, "field 'relClearCache' and method 'onViewClicked'");
    target.relClearCache = Utils.castView(view, R.id.rel_clear_cache, "field 'relClearCache'", RelativeLayout.class);
    clearCacheView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has finished
    // handling the previous one, so a quick double tap on a row triggers one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same method with the clicked view, so the activity must tell
        // them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.tvCachePath = Utils.findRequiredViewAsType(source, R.id.tv_cache_path, "field 'tvCachePath'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_cache_path, "field 'relCachePath' and method 'onViewClicked'");
    target.relCachePath = Utils.castView(view, R.id.rel_cache_path, "field 'relCachePath'", RelativeLayout.class);
    cachePathView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_help, "field 'relHelp' and method 'onViewClicked'");
    target.relHelp = Utils.castView(view, R.id.rel_help, "field 'relHelp'", RelativeLayout.class);
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_share, "field 'relShare' and method 'onViewClicked'");
    target.relShare = Utils.castView(view, R.id.rel_share, "field 'relShare'", RelativeLayout.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_version, "field 'relVersion' and method 'onViewClicked'");
    target.relVersion = Utils.castView(view, R.id.rel_version, "field 'relVersion'", RelativeLayout.class);
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_me, "field 'relMe' and method 'onViewClicked'");
    target.relMe = Utils.castView(view, R.id.rel_me, "field 'relMe'", RelativeLayout.class);
    meView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_agreement, "field 'relAgreement' and method 'onViewClicked'");
    target.relAgreement = Utils.castView(view, R.id.rel_agreement, "field 'relAgreement'", RelativeLayout.class);
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onViewClicked'");
    target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imgUpdata and re_huyan are bound as fields only and get no click listener.
    target.imgUpdata = Utils.findRequiredViewAsType(source, R.id.img_updata, "field 'imgUpdata'", ImageView.class);
    target.re_huyan = Utils.findRequiredViewAsType(source, R.id.re_huyan, "field 're_huyan'", RelativeLayout.class);
    // iv_kaiguan is an ImageView rather than a row, but it is routed to onViewClicked like the
    // rows above.
    view = Utils.findRequiredView(source, R.id.iv_kaiguan, "field 'iv_kaiguan' and method 'onViewClicked'");
    target.iv_kaiguan = Utils.castView(view, R.id.iv_kaiguan, "field 'iv_kaiguan'", ImageView.class);
    kaiguanView = view;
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
    SettingActivity target = this.target;
    // A second unbind call throws here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's view references; after this, any use of these fields in the activity
    // sees null.
    target.tvCacheSize = null;
    target.relClearCache = null;
    target.tvCachePath = null;
    target.relCachePath = null;
    target.relHelp = null;
    target.relShare = null;
    target.tvVersion = null;
    target.relVersion = null;
    target.relMe = null;
    target.relAgreement = null;
    target.tvExit = null;
    target.imgUpdata = null;
    target.re_huyan = null;
    target.iv_kaiguan = null;

    // Each anonymous listener captured the activity, so removing them stops the views from holding
    // it after unbinding.
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    cachePathView.setOnClickListener(null);
    cachePathView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    versionView.setOnClickListener(null);
    versionView = null;
    meView.setOnClickListener(null);
    meView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    kaiguanView.setOnClickListener(null);
    kaiguanView = null;
  }
}
