// Stand-in for PartShadowPopupView of XPopup 1.x (not on the registry): a popup that drops down
// from under its anchor view, with a shade over the rest of the screen below it.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

public abstract class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
        setBackgroundColor(0x7F000000);
    }

    @Override
    protected FrameLayout.LayoutParams createLayoutParams(ViewGroup content) {
        FrameLayout.LayoutParams params = super.createLayoutParams(content);
        params.gravity = Gravity.TOP;
        View atView = getAtView();
        if (atView != null) {
            int[] anchor = new int[2];
            int[] parent = new int[2];
            atView.getLocationInWindow(anchor);
            content.getLocationInWindow(parent);
            params.topMargin = Math.max(0, anchor[1] - parent[1] + atView.getHeight());
        }
        return params;
    }
}
