/*
 * Receives ad request status changes, forwarded by AdsAggregator with the provider name added to
 * each.
 */
package com.yandex.common.ads.aggregator;

import android.support.annotation.NonNull;

import com.yandex.common.ads.AdRequest;

public interface AdsRequestListener {
    void onRequestStatus(@NonNull String providerName, @NonNull String distrId,
                         @NonNull AdRequest request, @NonNull AdRequest.Status status);
}
