// Stand-in for OnBannerListener of youth5201314 banner 1.4.x (not on the registry): a tap on the
// banner page at position.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
