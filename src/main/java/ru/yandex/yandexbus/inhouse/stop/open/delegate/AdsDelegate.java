/*
 * Shows an advertising banner as one item of the stop card list. The delegate claims Ads items and
 * inflates the ads layout. Its ViewHolder asks the item's advertiser factory for a
 * BannerAdvertiser bound to the container, then requests a hotspot ad once. A listener built for
 * each advertiser reports load and click events to Analytics according to the advertiser's
 * network.
 */
package ru.yandex.yandexbus.inhouse.stop.open.delegate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.ads.AdPlacement;
import ru.yandex.yandexbus.inhouse.ads.BannerAdvertiser;
import ru.yandex.yandexbus.inhouse.feature.AdvertNetwork;
import ru.yandex.yandexbus.inhouse.stop.open.items.Ads;
import ru.yandex.yandexbus.inhouse.utils.analytics.Analytics;
import ru.yandex.yandexbus.inhouse.utils.ui.CardViewWrapper;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class AdsDelegate extends CommonItemAdapterDelegate<Ads, AdsDelegate.ViewHolder> {

    @NonNull
    private final LayoutInflater inflater;

    public AdsDelegate(@NonNull LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    protected boolean matchesItem(@NonNull Item item) {
        // Matches on type alone, so every Ads instance, subclasses included, gets this row.
        return item instanceof Ads;
    }

    @NonNull
    @Override
    public ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        // Inflated with attachToRoot false, so the list parent attaches the view itself.
        return new ViewHolder(inflater.inflate(R.layout.stop_open_ads_item, parent, false));
    }

    static class ViewHolder extends CommonItemViewHolder<Ads> {

        @BindView(R.id.ads_container)
        FrameLayout adsContainer;

        /**
         * Created on the first bind and kept for the holder's lifetime; null means no ad has been
         * requested yet.
         */
        BannerAdvertiser advertiser;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Ads ads) {
            // Only the first bind creates an advertiser and loads an ad. Later binds, even with a
            // different Ads item, leave the existing banner as it is.
            if (advertiser == null) {
                advertiser = ads.getAdvertiserFactory().create(adsContainer);
                Bundle extras = new Bundle();
                // Passes the full stop card target in the extras, keyed by the Target class name.
                extras.putSerializable(CardViewWrapper.Target.class.getName(), CardViewWrapper.Target.STOP_FULL);
                advertiser.loadAd(AdPlacement.HOTSPOT, createAdvertListener(advertiser), extras);
            }
        }

        private BannerAdvertiser.AdvertListener createAdvertListener(BannerAdvertiser advertiser) {
            // Read once, so every callback of this listener reports under the network the
            // advertiser had when the listener was built.
            final AdvertNetwork networkType = advertiser.getNetwork();
            return new BannerAdvertiser.AdvertListener() {

                @Override
                public void onAdLoaded(Bundle extras) {
                    // Only FACEBOOK and DIRECT loads are reported; any other network falls through
                    // without a report.
                    switch (networkType) {
                        case FACEBOOK:
                            Analytics.reportFacebookAdLoaded(extras);
                            break;
                        case DIRECT:
                            Analytics.reportDirectAdLoaded(extras);
                            break;
                    }
                }

                @Override
                public void onAdClicked(Bundle extras) {
                    switch (networkType) {
                        case FACEBOOK:
                            Analytics.reportFacebookAdClicked(extras);
                            break;
                        case DIRECT:
                            Analytics.reportDirectAdClicked(extras);
                            break;
                    }
                }

                @Override
                public void onAdFailed(Bundle extras) {
                    //nop
                }
            };
        }
    }
}
