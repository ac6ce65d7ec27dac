/*
 * Binds ten view fields of VipOpenActivity from a layout and clears them again in unbind. No click
 * listeners are attached here; the activity registers itself as the listener in initData. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set.
 */
package com.selritor.study.grade.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;

public class VipOpenActivity_ViewBinding implements Unbinder {
    private VipOpenActivity target;

    @UiThread
    public VipOpenActivity_ViewBinding(VipOpenActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VipOpenActivity_ViewBinding(VipOpenActivity target, View source) {
        this.target = target;

        target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.ll_weixin = Utils.findRequiredViewAsType(source, R.id.ll_weixin, "field 'll_weixin'", LinearLayout.class);
        target.ll_zhifubao = Utils.findRequiredViewAsType(source, R.id.ll_zhifubao, "field 'll_zhifubao'", LinearLayout.class);
        target.iv_weixin = Utils.findRequiredViewAsType(source, R.id.iv_weixin, "field 'iv_weixin'", ImageView.class);
        target.iv_zhifubao = Utils.findRequiredViewAsType(source, R.id.iv_zhifubao, "field 'iv_zhifubao'", ImageView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_vip_price = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tv_vip_price'", TextView.class);
        // These two fields are declared as plain View, so they are found without a type cast.
        target.tv_buy = Utils.findRequiredView(source, R.id.tv_buy, "field 'tv_buy'");
        target.tv_goumaixieyi = Utils.findRequiredView(source, R.id.tv_goumaixieyi, "field 'tv_goumaixieyi'");

    }

    @Override
    @CallSuper
    public void unbind() {
        VipOpenActivity target = this.target;
        // unbind can run only once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title_name = null;
        target.rl_finish = null;
        target.ll_weixin = null;
        target.ll_zhifubao = null;
        target.iv_weixin = null;
        target.iv_zhifubao = null;
        target.tv_price = null;
        target.tv_vip_price = null;
        target.tv_buy = null;
        target.tv_goumaixieyi = null;

    }
}
