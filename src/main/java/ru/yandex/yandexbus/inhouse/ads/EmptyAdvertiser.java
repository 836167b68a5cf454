/*
 * A banner advertiser that does nothing: both loadAd overloads and destroy have empty bodies, so
 * no view is added to the container and no listener is ever called, and it reports the UNKNOWN
 * network.
 */
package ru.yandex.yandexbus.inhouse.ads;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import ru.yandex.yandexbus.inhouse.feature.AdvertNetwork;

class EmptyAdvertiser extends BannerAdvertiser {

    public EmptyAdvertiser(@NonNull ViewGroup adContainer) {
        super(adContainer);
    }

    @Override
    public void loadAd(@NonNull AdPlacement adPlacement) {
    }

    @Override
    public void loadAd(@NonNull AdPlacement adPlacement, @NonNull AdvertListener advertListener, @Nullable Bundle userData) {
        // stub
    }

    @Override
    public void destroy() {
        // stub
    }

    @Override
    public AdvertNetwork getNetwork() {
        return AdvertNetwork.UNKNOWN;
    }
}
