/*
 * Contract for the banner service. subscribeToScreenChanges ties banner activation to screen
 * changes and returns the subscription that stops it. The other two methods answer for a single
 * banner description.
 */
package ru.yandex.yandexbus.inhouse.promolib;

import android.support.annotation.NonNull;

import com.yandex.promolib.BannerDescription;
import com.yandex.promolib.YPLBannerParams;

import rx.Subscription;

public interface PromolibService {

    Subscription subscribeToScreenChanges();

    YPLBannerParams getBannerParams(@NonNull BannerDescription bannerDescription);

    boolean supportsNativeText(@NonNull BannerDescription bannerDescription);
}
