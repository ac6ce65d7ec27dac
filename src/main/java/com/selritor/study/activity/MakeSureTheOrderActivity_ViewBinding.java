/*
 * Binds the order-confirmation screen's views into the activity's fields and sends taps on six of
 * them to the activity's single onViewClicked handler. The one-argument constructor uses the
 * window's decor view as the root; the two-argument constructor looks up each id in turn with
 * Butter Knife's Utils, which throws if a required view is missing or has the wrong type. The six
 * clickable views are also kept in private fields so that unbind can take their listeners off
 * again. unbind clears every field and listener it set, and a second call throws.
 */
package com.selritor.study.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selritor.R;

public class MakeSureTheOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which sets it to null and uses that null as its guard
   * against a second call.
   */
  private MakeSureTheOrderActivity target;

  /**
   * These six fields keep the same view objects that were given click listeners, so unbind can
   * detach each one without looking it up again.
   */
  private View relZhifubaoView;
  private View relWeixinView;
  private View idCommitView;
  private View llCardVoucherView;
  private View tvTheDetailView;
  private View llFullCutCouponsView;

  @UiThread
  public MakeSureTheOrderActivity_ViewBinding(MakeSureTheOrderActivity target) {
    // The decor view covers the whole window, so this constructor only works once the activity's
    // content view has been set; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakeSureTheOrderActivity_ViewBinding(final MakeSureTheOrderActivity target, View source) {
    this.target = target;

    // Reused as a scratch reference for each clickable view, which is found as a plain View first,
    // then cast and wired.
    View view;
    // The text argument only feeds the exception message when the id is missing or the view has
    // the wrong type.
    target.idTitle = Utils.findRequiredViewAsType(source, R.id.id_title, "field 'idTitle'", TextView.class);
    target.idNumber = Utils.findRequiredViewAsType(source, R.id.id_number, "field 'idNumber'", TextView.class);
    target.idTopMoney = Utils.findRequiredViewAsType(source, R.id.id_top_money, "field 'idTopMoney'", TextView.class);
    target.imgZhifubao = Utils.findRequiredViewAsType(source, R.id.img_zhifubao, "field 'imgZhifubao'", ImageView.class);
    target.imgZhifubaoSelect = Utils.findRequiredViewAsType(source, R.id.img_zhifubao_select, "field 'imgZhifubaoSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_zhifubao, "field 'relZhifubao' and method 'onViewClicked'");
    target.relZhifubao = Utils.castView(view, R.id.rel_zhifubao, "field 'relZhifubao'", RelativeLayout.class);
    relZhifubaoView = view;
    // Butter Knife's debouncing listener drops a second click that arrives before the first one
    // has been handled, so a fast double tap fires only once; since all six views call the same
    // onViewClicked, the activity must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgWeixin = Utils.findRequiredViewAsType(source, R.id.img_weixin, "field 'imgWeixin'", ImageView.class);
    target.imgWeixinSelect = Utils.findRequiredViewAsType(source, R.id.img_weixin_select, "field 'imgWeixinSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_weixin, "field 'relWeixin' and method 'onViewClicked'");
    target.relWeixin = Utils.castView(view, R.id.rel_weixin, "field 'relWeixin'", RelativeLayout.class);
    relWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idMoney = Utils.findRequiredViewAsType(source, R.id.id_money, "field 'idMoney'", TextView.class);
    // The commit button is cast to TextView here, so changing it to another widget type in the
    // layout makes this cast throw.
    view = Utils.findRequiredView(source, R.id.id_commit, "field 'idCommit' and method 'onViewClicked'");
    target.idCommit = Utils.castView(view, R.id.id_commit, "field 'idCommit'", TextView.class);
    idCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'imgVideo'", ImageView.class);
    target.tvCardVoucherCost = Utils.findRequiredViewAsType(source, R.id.tv_card_voucher_cost, "field 'tvCardVoucherCost'", TextView.class);
    target.tvCardVoucherTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_voucher_title, "field 'tvCardVoucherTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_card_voucher, "field 'llCardVoucher' and method 'onViewClicked'");
    target.llCardVoucher = Utils.castView(view, R.id.ll_card_voucher, "field 'llCardVoucher'", LinearLayout.class);
    llCardVoucherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvPreferential = Utils.findRequiredViewAsType(source, R.id.tv_preferential, "field 'tvPreferential'", TextView.class);
    target.tvRealPay = Utils.findRequiredViewAsType(source, R.id.tv_real_pay, "field 'tvRealPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_the_detail, "field 'tvTheDetail' and method 'onViewClicked'");
    target.tvTheDetail = Utils.castView(view, R.id.tv_the_detail, "field 'tvTheDetail'", TextView.class);
    tvTheDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTheDetails = Utils.findRequiredViewAsType(source, R.id.ll_the_details, "field 'llTheDetails'", LinearLayout.class);
    target.tvFullCutCouponsCost = Utils.findRequiredViewAsType(source, R.id.tv_full_cut_coupons_cost, "field 'tvFullCutCouponsCost'", TextView.class);
    target.tvFullCutCoupons = Utils.findRequiredViewAsType(source, R.id.tv_full_cut_coupons, "field 'tvFullCutCoupons'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_full_cut_coupons, "field 'llFullCutCoupons' and method 'onViewClicked'");
    target.llFullCutCoupons = Utils.castView(view, R.id.ll_full_cut_coupons, "field 'llFullCutCoupons'", LinearLayout.class);
    llFullCutCouponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // viewLeft20 is stored as a plain View with no type check, so any widget type with that id
    // binds.
    target.viewLeft20 = Utils.findRequiredView(source, R.id.view_left20, "field 'viewLeft20'");
    target.llCoupons = Utils.findRequiredViewAsType(source, R.id.ll_coupons, "field 'llCoupons'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The activity is copied to a local before the field is nulled, so the clearing below still
    // works while any later call sees null and throws.
    MakeSureTheOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from reaching its old views after unbind; code
    // that touches these fields afterwards gets a NullPointerException.
    target.idTitle = null;
    target.idNumber = null;
    target.idTopMoney = null;
    target.imgZhifubao = null;
    target.imgZhifubaoSelect = null;
    target.relZhifubao = null;
    target.imgWeixin = null;
    target.imgWeixinSelect = null;
    target.relWeixin = null;
    target.idMoney = null;
    target.idCommit = null;
    target.imgVideo = null;
    target.tvCardVoucherCost = null;
    target.tvCardVoucherTitle = null;
    target.llCardVoucher = null;
    target.tvTotalPrice = null;
    target.tvPreferential = null;
    target.tvRealPay = null;
    target.tvTheDetail = null;
    target.llTheDetails = null;
    target.tvFullCutCouponsCost = null;
    target.tvFullCutCoupons = null;
    target.llFullCutCoupons = null;
    target.mRecyclerView = null;
    target.viewLeft20 = null;
    target.llCoupons = null;

    // Each anonymous listener holds a reference to the activity, so clearing it keeps the views
    // from keeping the activity alive.
    relZhifubaoView.setOnClickListener(null);
    relZhifubaoView = null;
    relWeixinView.setOnClickListener(null);
    relWeixinView = null;
    idCommitView.setOnClickListener(null);
    idCommitView = null;
    llCardVoucherView.setOnClickListener(null);
    llCardVoucherView = null;
    tvTheDetailView.setOnClickListener(null);
    tvTheDetailView = null;
    llFullCutCouponsView.setOnClickListener(null);
    llFullCutCouponsView = null;
  }
}
