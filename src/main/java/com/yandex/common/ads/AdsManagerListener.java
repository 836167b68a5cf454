/*
 * Callbacks handed to each manager through AdsUtils.createManager. They report loads, errors,
 * status changes, clicks, removals and expiry, keyed by ad or placement id.
 */
package com.yandex.common.ads;

import android.support.annotation.NonNull;

public interface AdsManagerListener {

    void onAdLoaded(@NonNull INativeAd ad);

    void onAdError(@NonNull String placementId);

    void onStatusChanged(@NonNull String placementId,
            @NonNull AdRequest request,
            @NonNull AdRequest.Status status);

    void onAdClicked(@NonNull INativeAd ad);

    void onAdRemoved(@NonNull String placementId);

    void onAdExpired(@NonNull INativeAd ad);
}
