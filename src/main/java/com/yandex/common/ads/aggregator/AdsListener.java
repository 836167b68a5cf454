/*
 * Callbacks through which AdsAggregator reports per-ad events, each tagged with the name of the
 * provider whose manager raised it.
 */
package com.yandex.common.ads.aggregator;

import android.support.annotation.NonNull;

import com.yandex.common.ads.INativeAd;

public interface AdsListener {
    void onAdLoaded(@NonNull String providerName, @NonNull INativeAd advertisement);

    void onAdRequested(@NonNull String providerName, @NonNull String distrId);

    void onAdClicked(@NonNull String providerName, @NonNull INativeAd advertisement);

    void onAdDismissed(@NonNull String providerName, @NonNull String distrId);

    void onAdImpression(@NonNull String providerName, @NonNull INativeAd advertisement);
}
