package com.luck.picture.lib.config;

/** Stand-in for PictureSelector 2.x's PictureConfig constants. */
public final class PictureConfig {
    /** Request code the app uses for the picker (its onActivityResult also matches 188). */
    public static final int CHOOSE_REQUEST = 188;

    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    public static final int TYPE_ALL = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    /** Intent extra that carries the picked LocalMedia list. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
