/** Stand-in for the com.youth.banner 1.x click callback: position is the index into the images list. */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
