/*
 * Promotes a VIP membership. It shows the offer end time from a VipOpenBean, the price to pay and,
 * when a discount applies, the original price struck through. Tapping the open row starts
 * VipOpenActivity with the chosen price as the "vipPrice" extra; the close icon dismisses the
 * dialog. Views are looked up in init(), which onCreate runs after setting the layout. The public
 * constructor only stores the bean.
 */
package com.selritor.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selritor.R;
import com.selritor.mvp.base.VipOpenBean;
import com.selritor.study.grade.activity.VipOpenActivity;

public class VipDialog extends AlertDialog {
    private TextView tv_time_vip;
    private TextView tv_old_price;
    private TextView tv_new_price;
    private VipOpenBean vipOpenBean;
    private String vipPrice;

    public VipDialog(Context context, VipOpenBean bean) {
        super(context, R.style.CircularDialog);
        // The CircularDialog theme is applied.
        vipOpenBean = bean;
    }

    private void init() {
        tv_time_vip = findViewById(R.id.tv_time_vip);
        tv_old_price = findViewById(R.id.tv_old_price);
        tv_new_price = findViewById(R.id.tv_new_price);

        LinearLayout linearLayout = findViewById(R.id.ll_open_vip);

        // vipPrice is read when the row is tapped, so it carries the value set below. It stays
        // null if the bean was null.
        linearLayout.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), VipOpenActivity.class);
            intent.putExtra("vipPrice", vipPrice);
            getContext().startActivity(intent);
        });

        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());

        // These flags turn on strike-through and anti-aliasing for the old price.
        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        if (vipOpenBean != null) {
            tv_time_vip.setText(("活动截止时间" + vipOpenBean.getEndTime() + "结束"));
            // Example: a discount price of "99" and a price of "199" give "立即开通 ¥99", a visible
            // "¥199" and a vipPrice of "99".
            if (vipOpenBean.isUseDiscount()) {
                tv_new_price.setText("立即开通 ¥" + vipOpenBean.getDiscountPrice());
                tv_old_price.setText("¥" + vipOpenBean.getPrice());
                tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                vipPrice = vipOpenBean.getDiscountPrice();
                tv_old_price.setVisibility(View.VISIBLE);
            } else {
                tv_new_price.setText("立即开通 ¥" + vipOpenBean.getPrice());
                // GONE removes the old price from the layout as well as hiding it.
                tv_old_price.setVisibility(View.GONE);
                vipPrice = vipOpenBean.getPrice();
            }
        }

    }

    protected VipDialog(@NonNull Context context) {
        super(context);
        init();
    }

    protected VipDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        init();
    }

    protected VipDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init(), so that findViewById finds the views.
        setContentView(R.layout.layout_vip_dialog);
        init();
        initData();
        initListener();
        // Back presses cannot close the dialog; only the close icon dismisses it.
        setCancelable(false);
    }

    private void initData() {

    }

    private void initListener() {

    }
}
