/*
 * Adapter delegate that turns Ads list items into a row hosting a banner advert. The list asks
 * matchesItem whether an item is Ads, then calls createViewHolder to inflate the row, and the
 * holder's bind starts the ad load on its first bind only. The holder keeps its BannerAdvertiser
 * across rebinds. The listener built for that advertiser forwards load and click events to
 * analytics according to the advertiser's network.
 */
package ru.yandex.yandexbus.inhouse.transport.card.delegate;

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
import ru.yandex.yandexbus.inhouse.transport.card.items.Ads;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsReporter;
import ru.yandex.yandexbus.inhouse.utils.ui.CardTypes;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class AdsDelegate extends CommonItemAdapterDelegate<Ads, AdsDelegate.ViewHolder> {

    private final LayoutInflater inflater;

    public AdsDelegate(final LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    protected boolean matchesItem(@NonNull Item item) {
        return item instanceof Ads;
    }

    @Override
    @NonNull
    public ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        // Inflating with attachToRoot false uses parent only for layout parameters; the list
        // attaches the row itself later.
        return new ViewHolder(inflater.inflate(R.layout.stop_open_ads_item, parent, false));
    }

    static class ViewHolder extends CommonItemViewHolder<Ads> {

        @BindView(R.id.ads_container)
        FrameLayout adsContainer;

        /**
         * Null until the first bind. Once set, later binds of this holder, even with a different
         * Ads model, keep the existing advert and ignore the new model's factory.
         */
        BannerAdvertiser advertiser;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(Ads model) {
            // The advert is loaded only once per holder
            if (advertiser == null) {
                advertiser = model.getAdvertiserFactory().create(adsContainer);
                Bundle customExtras = new Bundle();
                // The extras carry the card target with the enum class's name as key and STOP_FULL
                // as value, sent alongside the HOTSPOT placement.
                customExtras.putSerializable(CardTypes.Target.class.getName(), CardTypes.Target.STOP_FULL);
                advertiser.loadAd(AdPlacement.HOTSPOT, createAdvertListener(advertiser), customExtras);
            }
        }

        private BannerAdvertiser.AdvertListener createAdvertListener(final BannerAdvertiser advertiser) {
            // The network is read once here and captured, so every callback reports under the
            // network the advertiser had when the listener was built; networks other than FACEBOOK
            // and DIRECT are not reported.
            final AdvertNetwork networkType = advertiser.getNetwork();
            return new BannerAdvertiser.AdvertListener() {
                @Override
                public void onAdLoaded(Bundle reportParams) {
                    switch (networkType) {
                        case FACEBOOK:
                            AnalyticsReporter.reportFacebookAdLoaded(reportParams);
                            break;
                        case DIRECT:
                            AnalyticsReporter.reportDirectAdLoaded(reportParams);
                            break;
                    }
                }

                @Override
                public void onAdClicked(Bundle reportParams) {
                    switch (networkType) {
                        case FACEBOOK:
                            AnalyticsReporter.reportFacebookAdClicked(reportParams);
                            break;
                        case DIRECT:
                            AnalyticsReporter.reportDirectAdClicked(reportParams);
                            break;
                    }
                }

                @Override
                public void onAdFailed(Bundle params) {
                    // Not reported
                }
            };
        }
    }
}
