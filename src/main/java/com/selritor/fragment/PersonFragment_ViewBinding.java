/*
 * Connects a PersonFragment to its inflated layout. The constructor looks up each required view
 * under the given root and stores it in the fragment's field. For the clickable views it also
 * attaches a debouncing listener that forwards to the fragment's single onViewClicked(View), and
 * keeps the view in a private field. unbind() reverses this: it clears the fragment's view fields,
 * removes every listener, and drops the stored views. It may be called only once per binding.
 */
package com.selritor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selritor.R;
import com.selritor.utils.view.CircleImageView;

public class PersonFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null at the start of unbind(), and a later unbind()
   * checks this to detect that the bindings were already cleared.
   */
  private PersonFragment target;

  /**
   * Each of these fields keeps one view that received a click listener, so unbind() can detach it.
   * Views that are only read, such as tvName or tvCacheSize, are never stored here.
   */
  private View view2131296997;

  private View view2131296938;

  private View view2131296884;

  private View view2131296868;

  private View view2131297147;

  private View view2131297155;

  private View view2131297152;

  private View view2131297158;

  private View view2131297160;

  private View view2131297150;

  private View view2131297153;

  private View view2131296806;

  private View view2131296367;

  private View view2131297166;

  /**
   * Must run on the UI thread. source must be the root that contains every id below, because each
   * lookup is required and fails instead of returning null.
   */
  @UiThread
  public PersonFragment_ViewBinding(final PersonFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source. The quoted description names the
    // field and method affected, so that error says what failed.
    view = Utils.findRequiredView(source, R.id.mCircleImageView, "field 'mCircleImageView' and method 'onViewClicked'");
    // castView checks that the found view is a CircleImageView and throws if it is some other
    // type.
    target.mCircleImageView = Utils.castView(view, R.id.mCircleImageView, "field 'mCircleImageView'", CircleImageView.class);
    view2131296997 = view;
    // Every listener in this constructor calls the same target.onViewClicked, so that method must
    // tell the views apart by p0's id. DebouncingOnClickListener ignores a click that arrives
    // before an earlier one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and type-checked in one call. No copy is kept in this
    // class, because there is no listener to remove later.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.tvPostSize = Utils.findRequiredViewAsType(source, R.id.tv_post_size, "field 'tvPostSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_post, "field 'llPost' and method 'onViewClicked'");
    target.llPost = Utils.castView(view, R.id.ll_post, "field 'llPost'", LinearLayout.class);
    view2131296938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCollectionSize = Utils.findRequiredViewAsType(source, R.id.tv_collection_size, "field 'tvCollectionSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'onViewClicked'");
    target.llCollection = Utils.castView(view, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    view2131296884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cache, "field 'llCache' and method 'onViewClicked'");
    target.llCache = Utils.castView(view, R.id.ll_cache, "field 'llCache'", LinearLayout.class);
    view2131296868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RelativeLayout rows from here to relGouwu each follow the same three steps: bind the
    // field, remember the view, and route clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rel_basic_information, "field 'relBasicInformation' and method 'onViewClicked'");
    target.relBasicInformation = Utils.castView(view, R.id.rel_basic_information, "field 'relBasicInformation'", RelativeLayout.class);
    view2131297147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_i_of_course, "field 'relIOfCourse' and method 'onViewClicked'");
    target.relIOfCourse = Utils.castView(view, R.id.rel_i_of_course, "field 'relIOfCourse'", RelativeLayout.class);
    view2131297155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_courses_in_order, "field 'relCoursesInOrder' and method 'onViewClicked'");
    target.relCoursesInOrder = Utils.castView(view, R.id.rel_courses_in_order, "field 'relCoursesInOrder'", RelativeLayout.class);
    view2131297152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_orders_for_goods, "field 'relOrdersForGoods' and method 'onViewClicked'");
    target.relOrdersForGoods = Utils.castView(view, R.id.rel_orders_for_goods, "field 'relOrdersForGoods'", RelativeLayout.class);
    view2131297158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_settings, "field 'relSettings' and method 'onViewClicked'");
    target.relSettings = Utils.castView(view, R.id.rel_settings, "field 'relSettings'", RelativeLayout.class);
    view2131297160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_card_voucher, "field 'relCardVoucher' and method 'onViewClicked'");
    target.relCardVoucher = Utils.castView(view, R.id.rel_card_voucher, "field 'relCardVoucher'", RelativeLayout.class);
    view2131297150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_gouwu, "field 'relGouwu' and method 'onViewClicked'");
    target.relGouwu = Utils.castView(view, R.id.rel_gouwu, "field 'relGouwu'", RelativeLayout.class);
    view2131297153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // re_huyan is only assigned to the fragment, while the iv_kaiguan image next to it is also
    // made clickable.
    target.re_huyan = Utils.findRequiredViewAsType(source, R.id.re_huyan, "field 're_huyan'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_kaiguan, "field 'iv_kaiguan' and method 'onViewClicked'");
    target.iv_kaiguan = Utils.castView(view, R.id.iv_kaiguan, "field 'iv_kaiguan'", ImageView.class);
    view2131296806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_learning_c = Utils.findRequiredViewAsType(source, R.id.tv_learning_c, "field 'tv_learning_c'", TextView.class);
    target.iv_vip_out = Utils.findRequiredViewAsType(source, R.id.iv_vip_out, "field 'iv_vip_out'", ImageView.class);
    // btn_learning_charge and rel_user_guide are bound for clicks only. The fragment has no field
    // for them, so only the stored view lets unbind() remove their listeners.
    view = Utils.findRequiredView(source, R.id.btn_learning_charge, "method 'onViewClicked'");
    view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_user_guide, "method 'onViewClicked'");
    view2131297166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set up. A second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest runs means that even if a later step throws, a repeat call
    // is still refused.
    this.target = null;

    // Nulling these fields means the fragment no longer holds views from a layout it has let go
    // of.
    target.mCircleImageView = null;
    target.tvName = null;
    target.edContent = null;
    target.tvPostSize = null;
    target.llPost = null;
    target.tvCollectionSize = null;
    target.llCollection = null;
    target.tvCacheSize = null;
    target.llCache = null;
    target.relBasicInformation = null;
    target.relIOfCourse = null;
    target.relCoursesInOrder = null;
    target.relOrdersForGoods = null;
    target.relSettings = null;
    target.relCardVoucher = null;
    target.relGouwu = null;
    target.re_huyan = null;
    target.iv_kaiguan = null;
    target.tv_learning_c = null;
    target.iv_vip_out = null;

    // Each anonymous listener captures target. Removing the listeners stops the views from keeping
    // the fragment reachable, and nulling the stored views releases them from this object.
    view2131296997.setOnClickListener(null);
    view2131296997 = null;
    view2131296938.setOnClickListener(null);
    view2131296938 = null;
    view2131296884.setOnClickListener(null);
    view2131296884 = null;
    view2131296868.setOnClickListener(null);
    view2131296868 = null;
    view2131297147.setOnClickListener(null);
    view2131297147 = null;
    view2131297155.setOnClickListener(null);
    view2131297155 = null;
    view2131297152.setOnClickListener(null);
    view2131297152 = null;
    view2131297158.setOnClickListener(null);
    view2131297158 = null;
    view2131297160.setOnClickListener(null);
    view2131297160 = null;
    view2131297150.setOnClickListener(null);
    view2131297150 = null;
    view2131297153.setOnClickListener(null);
    view2131297153 = null;
    view2131296806.setOnClickListener(null);
    view2131296806 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131297166.setOnClickListener(null);
    view2131297166 = null;
  }
}
