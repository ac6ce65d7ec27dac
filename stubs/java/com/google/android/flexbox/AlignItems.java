// Stand-in for AlignItems of Google flexbox-layout 1.0 (the support-library version is not on the
// registry): where items sit across a line.
package com.google.android.flexbox;

public class AlignItems {

    /** Items at the top of their line. */
    public static final int FLEX_START = 0;

    private AlignItems() {
    }
}
