// Stand-in for BannerConfig of youth5201314 banner 1.4.x (not on the registry): the indicator
// gravity number the app's own Banner view understands (it also takes 6 as a raw number).
package com.youth.banner;

public class BannerConfig {

    /** Indicator centred under the pictures. */
    public static final int CENTER = 6;

    private BannerConfig() {
    }
}
