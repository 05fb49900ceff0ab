// Stand-in for com.youth.banner 1.x listener.OnBannerListener: a small working replacement written from this app's calls.
package com.youth.banner.listener;

/** Told the index (into the images given to setImages) of a tapped banner page. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
