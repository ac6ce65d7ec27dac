/*
 * Chained setters collect the picker options, and forResult posts the list held in
 * PictureSelector.nextResult to onActivityResult on the main looper, trying the fragment first and
 * otherwise the activity. The crop, compress, preview and path options are stored but never read
 * in this stub, unlike PictureSelector, whose forResult opens its picker activity with them.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector 2.x's selection options (the chain after openGallery). The options
 * are kept; forResult answers with {@link PictureSelector#nextResult} (see PictureSelector).
 */
public class PictureSelectionModel {

    private final PictureSelector selector;
    private final int mimeType;
    private int minSelectNum;
    private int maxSelectNum = 9;
    private int selectionMode = PictureConfig.MULTIPLE;
    private boolean enableCrop;
    private boolean compress;
    private boolean previewImage;
    private String outputCameraPath;
    private List<LocalMedia> selectionMedia = new ArrayList<>();
    private boolean hideBottomControls;
    private boolean freeStyleCropEnabled;
    private boolean circleDimmedLayer;
    private boolean showCropFrame;
    private boolean showCropGrid;
    private boolean scaleEnabled;
    private boolean rotateEnabled;

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        this.minSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel previewImage(boolean previewImage) {
        this.previewImage = previewImage;
        return this;
    }

    public PictureSelectionModel setOutputCameraPath(String outputCameraPath) {
        this.outputCameraPath = outputCameraPath;
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        this.selectionMedia = selectionMedia == null ? new ArrayList<LocalMedia>() : selectionMedia;
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hideBottomControls) {
        this.hideBottomControls = hideBottomControls;
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        this.freeStyleCropEnabled = freeStyleCropEnabled;
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        this.circleDimmedLayer = circleDimmedLayer;
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean showCropFrame) {
        this.showCropFrame = showCropFrame;
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean showCropGrid) {
        this.showCropGrid = showCropGrid;
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean rotateEnabled) {
        this.rotateEnabled = rotateEnabled;
        return this;
    }

    public int getMimeType() {
        return mimeType;
    }

    /**
     * Takes {@link PictureSelector#nextResult} (at most maxSelectNum items, one in SINGLE mode) and
     * posts it to the caller's onActivityResult as RESULT_OK; posts RESULT_CANCELED with no data
     * when nothing was placed.
     */
    public void forResult(final int requestCode) {
        List<LocalMedia> picked = PictureSelector.nextResult;
        PictureSelector.nextResult = null;
        final int resultCode;
        final Intent data;
        if (picked == null) {
            resultCode = Activity.RESULT_CANCELED;
            data = null;
        } else {
            // SINGLE mode caps the result at one item, and a maxSelectNum of zero or less counts
            // as one. For example, five placed items with maxSelectNum 3 deliver the first three.
            int max = selectionMode == PictureConfig.SINGLE ? 1 : Math.max(maxSelectNum, 1);
            ArrayList<LocalMedia> list = new ArrayList<>(picked.subList(0, Math.min(max, picked.size())));
            resultCode = Activity.RESULT_OK;
            data = new Intent();
            data.putExtra(PictureConfig.EXTRA_RESULT_SELECTION, list);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                deliver(requestCode, resultCode, data);
            }
        });
    }

    private void deliver(int requestCode, int resultCode, Intent data) {
        Fragment fragment = selector.getFragment();
        if (fragment != null) {
            if (fragment.isAdded()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
            return;
        }
        Activity activity = selector.getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        try {
            // onActivityResult is protected in Activity; the call dispatches to the override.
            Method method = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            method.setAccessible(true);
            method.invoke(activity, requestCode, resultCode, data);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot deliver the picker result", e);
        }
    }
}
