/*
 * Has only getters, so the host can read a banner but never change it.
 */
package com.yandex.promolib;

import android.view.View;

import com.yandex.promolib.campaign.Banner;

/**
 * What the host is told about a banner: its data and, once it is shown, its view (null before).
 */
public interface BannerDescription {
    Banner getBannerData();

    View getView();
}
