/*
 * Reveals the banner once its area view is laid out: this listener unregisters itself, calls the
 * will-display hook, makes the area visible, calls the did-display hook and reports the
 * announcement finished with true.
 */
package com.yandex.promolib;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

class YPLBannerViewClosure implements ViewTreeObserver.OnGlobalLayoutListener {

    final YPLBannerView bannerView;

    YPLBannerViewClosure(YPLBannerView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public void onGlobalLayout() {
        // Unregistering first keeps later layout passes from showing the banner again.
        if (Build.VERSION.SDK_INT >= 16) {
            bannerView.mBannerAreaView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            bannerView.mBannerAreaView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        bannerView.onBannerWillDisplay((Activity) bannerView.mActivity.get());
        bannerView.mBannerAreaView.setVisibility(View.VISIBLE);
        bannerView.onBannerDidDisplay((Activity) bannerView.mActivity.get());
        bannerView.onAnnouncementFinished(true);
    }
}
