// Stand-in for JustifyContent of Google flexbox-layout 1.0 (the support-library version is not on
// the registry): how items share a line's free space.
package com.google.android.flexbox;

public class JustifyContent {

    /** Items packed at the start of the line. */
    public static final int FLEX_START = 0;

    private JustifyContent() {
    }
}
