// Stands in for banner 1.x's OnBannerListener (com.youth.banner.listener.OnBannerListener): told the
// position of a tapped page.
package com.youth.banner.listener;

public interface OnBannerListener {

    void onBannerClick(int position);
}
