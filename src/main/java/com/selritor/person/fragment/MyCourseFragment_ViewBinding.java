/*
 * Connects MyCourseFragment's @BindView fields and its onViewClicked handler to views in the
 * inflated layout, adding to the bindings made by BaseListFragment_ViewBinding. The constructor
 * looks up each id in source, stores the cast view in the fragment, and sets click listeners on
 * the back and right-image containers. unbind undoes this and then lets the base class clear its
 * own bindings. MyCourseFragment creates it through ButterKnife.bind in onCreateView and releases
 * it in onDestroyView.
 */
package com.selritor.person.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selritor.R;
import com.selritor.base.BaseListFragment_ViewBinding;

public class MyCourseFragment_ViewBinding extends BaseListFragment_ViewBinding {
    private MyCourseFragment target;

    private View viewLlBack;
    private View viewLlRightImg;

    @UiThread
    public MyCourseFragment_ViewBinding(final MyCourseFragment target, View source) {
        // The base class binds its own views first, so they are in place before these fields are
        // set.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails with the quoted field description if the id is missing from
        // source or the view has a different type.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        View viewLlBack = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(viewLlBack, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        // The clickable views are kept in fields so that unbind can remove their listeners after
        // the fragment fields are nulled.
        this.viewLlBack = viewLlBack;
        // DebouncingOnClickListener suppresses rapid repeat clicks and then forwards to
        // onViewClicked, which switches on the view id.
        viewLlBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivBackX = Utils.findRequiredViewAsType(source, R.id.iv_back_x, "field 'ivBackX'", ImageView.class);
        target.llBackX = Utils.findRequiredViewAsType(source, R.id.ll_back_x, "field 'llBackX'", LinearLayout.class);
        target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
        target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.imgLlRightImg = Utils.findRequiredViewAsType(source, R.id.img_ll_right_img, "field 'imgLlRightImg'", ImageView.class);
        View viewLlRightImg = Utils.findRequiredView(source, R.id.ll_right_img, "field 'llRightImg' and method 'onViewClicked'");
        target.llRightImg = Utils.castView(viewLlRightImg, R.id.ll_right_img, "field 'llRightImg'", LinearLayout.class);
        this.viewLlRightImg = viewLlRightImg;
        viewLlRightImg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imgLlRightImgTwo = Utils.findRequiredViewAsType(source, R.id.img_ll_right_img_two, "field 'imgLlRightImgTwo'", ImageView.class);
        target.llRightImgTwo = Utils.findRequiredViewAsType(source, R.id.ll_right_img_two, "field 'llRightImgTwo'", LinearLayout.class);
        target.tvLlRightTv = Utils.findRequiredViewAsType(source, R.id.tv_ll_right_tv, "field 'tvLlRightTv'", TextView.class);
        target.llRightTv = Utils.findRequiredViewAsType(source, R.id.ll_right_tv, "field 'llRightTv'", LinearLayout.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MyCourseFragment target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.llBack = null;
        target.ivBackX = null;
        target.llBackX = null;
        target.tvCenterTitle = null;
        target.edSearch = null;
        target.llSearch = null;
        target.imgLlRightImg = null;
        target.llRightImg = null;
        target.imgLlRightImgTwo = null;
        target.llRightImgTwo = null;
        target.tvLlRightTv = null;
        target.llRightTv = null;
        target.rlTitle = null;

        // The listeners are detached so these views no longer hold the fragment through the
        // anonymous classes that capture target.
        viewLlBack.setOnClickListener(null);
        viewLlBack = null;
        viewLlRightImg.setOnClickListener(null);
        viewLlRightImg = null;

        // The base bindings are cleared last, which is the reverse of the order in the
        // constructor.
        super.unbind();
    }
}
