package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib), written from how the app calls it.
 * There is no gallery here: {@link PictureSelectionModel#forResult(int)} delivers to the caller's
 * onActivityResult, on the main thread, what a test or the start placed beforehand in the static
 * hand-over {@link #nextResult} (RESULT_OK with that list), or RESULT_CANCELED when nothing was
 * placed. The previews show nothing.
 */
public final class PictureSelector {

    /**
     * Hand-over for the next {@code forResult}: the media the "user" picks. That call takes it
     * (sets it back to null). Null means the user backs out of the picker.
     */
    public static List<LocalMedia> nextResult;

    private final Activity mActivity;
    private final Fragment mFragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    /** @param mimeType PictureMimeType.ofAll()/ofImage()/ofVideo()/ofAudio() */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    /** The list a picker result carries; empty when there is none. */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data != null) {
            Serializable extra = data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
            if (extra instanceof List) {
                result.addAll((List<LocalMedia>) extra);
            }
        }
        return result;
    }

    /** Would open the image previewer at {@code position}; no viewer exists here. */
    public void externalPicturePreview(int position, List<LocalMedia> medias) {
    }

    /** Would play the video at {@code path}; no player exists here. */
    public void externalPictureVideo(String path) {
    }

    Activity getActivity() {
        return mActivity;
    }

    Fragment getFragment() {
        return mFragment;
    }
}
