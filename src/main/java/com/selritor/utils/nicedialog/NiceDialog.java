package com.selritor.utils.nicedialog;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Ready-made BaseNiceDialog for one-off dialogs: the caller gives the layout and a
 * ViewConvertListener that wires its views, e.g.
 * NiceDialog.init().setLayoutId(..).setConvertListener(..).setShowBottom(true).show(fm).
 */
public class NiceDialog extends BaseNiceDialog {

    private static final String LISTENER = "listener";

    private ViewConvertListener convertListener;

    public static NiceDialog init() {
        return new NiceDialog();
    }

    @Override
    public int intLayoutId() {
        // This comes from setLayoutId, or from saved state after recreation. It must be set before
        // show().
        return layoutId;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        // Without a listener the layout is shown with no views wired.
        if (convertListener != null) {
            convertListener.convertView(holder, dialog);
        }
    }

    public NiceDialog setLayoutId(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public NiceDialog setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // super.onCreate has already restored the base settings. The listener comes back from
            // the Bundle as a Parcelable.
            convertListener = savedInstanceState.getParcelable(LISTENER);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The listener is saved alongside the base settings so the rebuilt dialog wires its views
        // again.
        outState.putParcelable(LISTENER, convertListener);
    }
}
