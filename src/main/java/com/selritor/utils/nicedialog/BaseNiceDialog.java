package com.selritor.utils.nicedialog;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.selritor.R;
import com.selritor.utils.GlideImageLoader;

/**
 * Base of the app's DialogFragment dialogs: the subclass names its layout (intLayoutId) and
 * fills it (convertView); the window's dim, side margin, bottom placement and cancel-on-outside
 * are set through the setters, which convertView may also call, and applied when the dialog
 * starts. These settings survive recreation.
 */
public abstract class BaseNiceDialog extends DialogFragment {

    private static final String MARGIN = "margin";
    private static final String DIM = "dim_amount";
    private static final String BOTTOM = "show_bottom";
    private static final String CANCEL = "out_cancel";
    private static final String LAYOUT = "layout_id";

    /** Side margin in dp; the dialog is the screen width minus twice this. */
    private int margin;
    /**
     * These are the values used when no setter is called: half dim, and an outside tap cancels.
     */
    private float dimAmount = 0.5f;
    private boolean showBottom;
    private boolean outCancel = true;
    /**
     * This is set again from intLayoutId() whenever the view is created, and it is saved with the
     * other settings.
     */
    @LayoutRes
    protected int layoutId;

    public abstract int intLayoutId();

    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is built. STYLE_NO_TITLE drops the title bar.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BaseNiceDialogTheme);
        // The Bundle brings back values set through the setters after the fragment is rebuilt.
        // Without it they would fall back to the defaults.
        if (savedInstanceState != null) {
            margin = savedInstanceState.getInt(MARGIN);
            dimAmount = savedInstanceState.getFloat(DIM);
            showBottom = savedInstanceState.getBoolean(BOTTOM);
            outCancel = savedInstanceState.getBoolean(CANCEL);
            layoutId = savedInstanceState.getInt(LAYOUT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The subclass is asked each time, so NiceDialog's setLayoutId value, or a restored one,
        // is what gets inflated.
        layoutId = intLayoutId();
        View view = inflater.inflate(layoutId, container, false);
        // convertView runs before onStart, so any setter it calls is applied by initParams.
        convertView(ViewHolder.create(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart, so the settings are applied here on every start.
        initParams();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(MARGIN, margin);
        outState.putFloat(DIM, dimAmount);
        outState.putBoolean(BOTTOM, showBottom);
        outState.putBoolean(CANCEL, outCancel);
        outState.putInt(LAYOUT, layoutId);
    }

    private void initParams() {
        // With no dialog there is no window to style.
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = dimAmount;
            // dimAmount has no effect unless FLAG_DIM_BEHIND is set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            if (showBottom) {
                lp.gravity = Gravity.BOTTOM;
                window.setWindowAnimations(android.R.style.Animation_InputMethod);
            }
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // For example, if dip2px turns 20 dp into 60 px, a 1080 px wide screen gives a 960 px
            // wide dialog.
            lp.width = metrics.widthPixels - 2 * GlideImageLoader.dip2px(getContext(), margin);
            // The height follows the content.
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        setCancelable(outCancel);
    }

    /**
     * @param margin side margin in dp (0: full width)
     */
    public BaseNiceDialog setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    /**
     * @param dimAmount darkness of the screen behind the dialog, 0..1
     */
    public BaseNiceDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    /**
     * @param showBottom true places the dialog at the bottom, sliding in
     */
    public BaseNiceDialog setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
        return this;
    }

    /**
     * @param outCancel false keeps the dialog open on an outside tap or Back
     */
    public BaseNiceDialog setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    /**
     * Shows the dialog (once; a dialog already shown stays as it is).
     */
    public BaseNiceDialog show(FragmentManager manager) {
        // FragmentManager rejects adding the same fragment twice, so a second show() returns
        // without changes.
        if (isAdded()) {
            return this;
        }
        FragmentTransaction ft = manager.beginTransaction();
        // The current time gives each shown dialog its own tag. No dialog is looked up by this tag
        // here.
        ft.add(this, String.valueOf(System.currentTimeMillis()));
        // This does not throw when called after the host has saved its state, but the dialog may
        // then be lost on restore.
        ft.commitAllowingStateLoss();
        return this;
    }
}
