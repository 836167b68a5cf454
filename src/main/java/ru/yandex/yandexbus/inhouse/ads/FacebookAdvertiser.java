/*
 * Shows a Facebook Audience Network banner inside the container given to the constructor. loadAd
 * picks a placement id from the AdPlacement, builds a new AdView, adds it hidden to the container
 * and wires a listener that forwards load, failure and click events to the caller's
 * AdvertListener, passing along the caller's userData. It then starts the request. destroy tears
 * down whichever view the latest loadAd created, so loadAd has to run before it.
 */
package ru.yandex.yandexbus.inhouse.ads;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.annimon.stream.Optional;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import ru.yandex.yandexbus.inhouse.feature.AdvertNetwork;

class FacebookAdvertiser extends BannerAdvertiser {
    /**
     * Replaced on every loadAd call, so a view from an earlier call stays in the container but can
     * no longer be reached from here.
     */
    AdView adView;
    @NonNull
    private final Context context;

    public FacebookAdvertiser(@NonNull ViewGroup adContainer) {
        super(adContainer);
        this.context = adContainer.getContext();
    }

    @Override
    public void loadAd(@NonNull AdPlacement adPlacement, @NonNull final AdvertListener advertListener, final @Nullable Bundle userData) {
        final Optional<AdvertListener> listener = Optional.b(advertListener);
        String placementId;
        switch (adPlacement) {
            case HOTSPOT:
                placementId = "FACEBOOK_PLACEMENT_ID_HOTSPOT";
                break;
            case VEHICLE:
                placementId = "FACEBOOK_PLACEMENT_ID_VEHICLE";
                break;
            case POI_COMMENTS:
                placementId = "FACEBOOK_PLACEMENT_ID_POI_COMMENTS";
                break;
            // Any placement not listed above falls back to the hotspot id.
            default:
                placementId = "FACEBOOK_PLACEMENT_ID_HOTSPOT";
        }
        adView = new AdView(context, placementId, AdSize.c);
        this.container.addView(adView);
        // Kept hidden until the load callback makes it visible, so a failed request never shows an
        // empty banner slot.
        adView.setVisibility(View.GONE);
        adView.setAdListener(new AdListener() {
            // load error
            @Override
            public void a(Ad ad, AdError adError) {
                // Removes the failed view from the container before the caller hears of the
                // failure.
                FacebookAdvertiser.this.destroy();
                listener.a(l -> l.onAdFailed(userData));
            }

            // ad loaded
            @Override
            public void a(Ad ad) {
                adView.setVisibility(View.VISIBLE);
                listener.a(l -> l.onAdLoaded(userData));
            }

            // ad clicked
            @Override
            public void b(Ad ad) {
                listener.a(l -> l.onAdClicked(userData));
            }

            @Override
            public void c(Ad ad) {
                // stub
            }
        });
        adView.a();
    }

    @Override
    public void destroy() {
        adView.b();
        container.removeView(adView);
    }

    @Override
    public AdvertNetwork getNetwork() {
        return AdvertNetwork.FACEBOOK;
    }
}
