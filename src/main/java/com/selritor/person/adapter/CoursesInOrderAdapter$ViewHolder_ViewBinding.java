/*
 * Binds each view of one course-order row to its holder's fields by id, and clears those fields
 * again. The constructor runs once per holder and fills every field. unbind later nulls the same
 * fields and may run only once for that holder.
 */
package com.selritor.person.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;

/**
 * @Description 课程订单
 */

public class CoursesInOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. unbind sets this to null, which is how a second unbind call is
     * detected.
     */
    private CoursesInOrderAdapter.ViewHolder target;

    /**
     * Utils.findRequiredViewAsType throws when an id is missing from the row or its view has
     * another type. The quoted field name goes into that error message, so a failure points to the
     * field at fault.
     */
    @UiThread
    public CoursesInOrderAdapter$ViewHolder_ViewBinding(CoursesInOrderAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvCancelOrder = Utils.findRequiredViewAsType(source, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
        target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'imgVideo'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCoursesSize = Utils.findRequiredViewAsType(source, R.id.tv_courses_size, "field 'tvCoursesSize'", TextView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.tvCoursesMoney = Utils.findRequiredViewAsType(source, R.id.tv_courses_money, "field 'tvCoursesMoney'", TextView.class);
        target.tvCouponsTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupons_title, "field 'tvCouponsTitle'", TextView.class);
        target.tvCouponsCode = Utils.findRequiredViewAsType(source, R.id.tv_coupons_code, "field 'tvCouponsCode'", TextView.class);
        target.llCoupons = Utils.findRequiredViewAsType(source, R.id.ll_coupons, "field 'llCoupons'", LinearLayout.class);
        target.tvFullCutCouponsTitle = Utils.findRequiredViewAsType(source, R.id.tv_full_cut_coupons_title, "field 'tvFullCutCouponsTitle'", TextView.class);
        target.tvFullCutCouponsCode = Utils.findRequiredViewAsType(source, R.id.tv_full_cut_coupons_code, "field 'tvFullCutCouponsCode'", TextView.class);
        target.llFullCutCoupons = Utils.findRequiredViewAsType(source, R.id.ll_full_cut_coupons, "field 'llFullCutCoupons'", LinearLayout.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CoursesInOrderAdapter.ViewHolder target = this.target;
        // A second call fails loudly instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored reference is dropped before the fields are cleared, so this binding stops
        // holding the holder even though the fields are cleared through the local copy.
        this.target = null;

        // The list must match the constructor's assignments one for one, or a view reference stays
        // on the holder after unbind.
        target.tvTime = null;
        target.tvOrderType = null;
        target.tvOrderNumber = null;
        target.tvCancelOrder = null;
        target.imgVideo = null;
        target.tvTitle = null;
        target.tvCoursesSize = null;
        target.llTitle = null;
        target.tvCoursesMoney = null;
        target.tvCouponsTitle = null;
        target.tvCouponsCode = null;
        target.llCoupons = null;
        target.tvFullCutCouponsTitle = null;
        target.tvFullCutCouponsCode = null;
        target.llFullCutCoupons = null;
        target.tvPay = null;
        target.llItem = null;
    }
}
