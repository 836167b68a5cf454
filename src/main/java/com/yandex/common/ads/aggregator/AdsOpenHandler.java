/*
 * Receives http(s) urls that ad views open, together with the provider that opened them.
 */
package com.yandex.common.ads.aggregator;

import android.support.annotation.NonNull;

public interface AdsOpenHandler {
    void onOpenUrl(@NonNull String providerName, @NonNull String url);
}
