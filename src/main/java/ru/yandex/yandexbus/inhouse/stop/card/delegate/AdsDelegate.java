/*
 * Supplies ad rows for the stop card list: it claims Ads items, inflates the ad row layout into a
 * holder, and the holder loads an ad into its container. On the first bind the holder gets a
 * banner advertiser from the item's factory and loads an ad for the hotspot placement, tagged with
 * the full stop card target. Its listener reports loads and clicks to analytics under the
 * advertiser's network.
 */
package ru.yandex.yandexbus.inhouse.stop.card.delegate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.ads.AdPlacement;
import ru.yandex.yandexbus.inhouse.ads.BannerAdvertiser;
import ru.yandex.yandexbus.inhouse.feature.AdvertNetwork;
import ru.yandex.yandexbus.inhouse.stop.card.items.Ads;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsReporter;
import ru.yandex.yandexbus.inhouse.utils.ui.CardTypes;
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
        // Returns false for every other item and for null, since instanceof is false for null.
        return item instanceof Ads;
    }

    @NonNull
    @Override
    public ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return createAdsViewHolder(parent);
    }

    @NonNull
    public RecyclerView.ViewHolder createRecyclerViewHolder(@NonNull ViewGroup parent) {
        return createAdsViewHolder(parent);
    }

    @NonNull
    public ViewHolder createAdsViewHolder(@NonNull ViewGroup parent) {
        // The row is inflated with attachToRoot false, so the parent only supplies layout params
        // and the adapter attaches the view itself.
        final View view = inflater.inflate(R.layout.stop_open_ads_item, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends CommonItemViewHolder<Ads> {
        @BindView(R.id.ads_container)
        FrameLayout adsContainer;
        /**
         * This stays set for the holder's lifetime, so a holder rebound to a different Ads item
         * keeps the first item's ad and never uses the new item's factory.
         */
        BannerAdvertiser advertiser;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Ads item) {
            // The advertiser is created and loaded only once per holder
            if (advertiser == null) {
                advertiser = item.getAdvertiserFactory().create(adsContainer);
                final Bundle extra = new Bundle();
                // The extras key is the Target class name, and the value marks the ad as shown on
                // the full stop card.
                extra.putSerializable(CardTypes.Target.class.getName(), CardTypes.Target.STOP_FULL);
                advertiser.loadAd(AdPlacement.HOTSPOT, createAdvertListener(advertiser), extra);
            }
        }

        private BannerAdvertiser.AdvertListener createAdvertListener(BannerAdvertiser advertiser) {
            // The network is read once, when the listener is built, and both callbacks switch on
            // this captured value.
            AdvertNetwork networkType = advertiser.getNetwork();
            return new BannerAdvertiser.AdvertListener() {
                @Override
                public void onAdLoaded(Bundle parameters) {
                    switch (networkType) {
                        case FACEBOOK:
                            AnalyticsReporter.reportFacebookAdLoaded(parameters);
                            break;
                        case DIRECT:
                            AnalyticsReporter.reportDirectAdLoaded(parameters);
                            break;
                        // Networks other than Facebook and Direct produce no analytics event.
                        default:
                            break;
                    }
                }

                @Override
                public void onAdClicked(Bundle parameters) {
                    switch (networkType) {
                        case FACEBOOK:
                            AnalyticsReporter.reportFacebookAdClicked(parameters);
                            break;
                        case DIRECT:
                            AnalyticsReporter.reportDirectAdClicked(parameters);
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onAdFailed(Bundle parameters) {

                }
            };
        }
    }
}
