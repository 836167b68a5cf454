/*
 * Holds the banner data fixed at construction and a view that code in this package sets later
 * through setView. getView returns null until setView is called, and the view can be replaced at
 * any time.
 */
package com.yandex.promolib;

import android.view.View;

import com.yandex.promolib.campaign.Banner;

class BannerDescriptionImpl implements BannerDescription {
    private final Banner mBannerData;
    private View mView;

    BannerDescriptionImpl(final Banner bannerData) {
        mBannerData = bannerData;
    }

    @Override
    public Banner getBannerData() {
        return mBannerData;
    }

    @Override
    public View getView() {
        return mView;
    }

    void setView(final View view) {
        mView = view;
    }
}
