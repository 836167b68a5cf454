/*
 * Shows an ad row in the panel list. The delegate claims Ads items and inflates the ad layout. On
 * first bind its ViewHolder creates a banner advertiser, loads a hotspot ad into the container,
 * and reports shows and clicks to Metrics by ad network. Both view-holder factory methods route to
 * inflateViewHolder, so every creation path gets the same kind of holder.
 */
package ru.yandex.yandexbus.inhouse.transport.open.delegate;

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
import ru.yandex.yandexbus.inhouse.transport.open.items.Ads;
import ru.yandex.yandexbus.inhouse.utils.analytics.Metrics;
import ru.yandex.yandexbus.inhouse.utils.ui.CardViewWrapper;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class AdsDelegate extends CommonItemAdapterDelegate<Ads, AdsDelegate.ViewHolder> {

    private final LayoutInflater inflater;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup) {
        return inflateViewHolder(viewGroup);
    }

    @NonNull
    @Override
    public ViewHolder createViewHolder(@NonNull ViewGroup viewGroup) {
        return inflateViewHolder(viewGroup);
    }

    public AdsDelegate(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    protected boolean matchesItem(@NonNull Item item) {
        return item instanceof Ads;
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup container) {
        // attachToRoot is false because the RecyclerView attaches item views itself; passing the
        // container still supplies the layout params.
        return new ViewHolder(inflater.inflate(R.layout.stop_open_ads_item, container, false));
    }

    static class ViewHolder extends CommonItemViewHolder<Ads> {

        @BindView(R.id.ads_container)
        FrameLayout adsContainer;

        /**
         * Null until the first bind, then kept for the holder's lifetime. A recycled holder
         * therefore keeps the ad loaded for the first Ads item it saw.
         */
        BannerAdvertiser advertiser;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(Ads ads) {
            // Once an advertiser exists, the advertiser factory of later Ads items is ignored.
            if (advertiser == null) {
                advertiser = ads.getAdvertiserFactory().create(adsContainer);

                Bundle arguments = new Bundle();
                // The arguments carry CardViewWrapper.Target.STOP_FULL, keyed by the Target
                // class's name, for the advertiser to read.
                arguments.putSerializable(CardViewWrapper.Target.class.getName(), CardViewWrapper.Target.STOP_FULL);
                advertiser.loadAd(AdPlacement.HOTSPOT, createAdvertListener(advertiser), arguments);
            }
        }

        private BannerAdvertiser.AdvertListener createAdvertListener(final BannerAdvertiser advertiser) {
            // The network is read once here, so the listener reports under the network the
            // advertiser had when the ad was requested.
            final AdvertNetwork networkType = advertiser.getNetwork();
            return new BannerAdvertiser.AdvertListener() {
                @Override
                public void onAdShown(Bundle args) {
                    // Networks other than these two are not reported; the same holds for clicks
                    // below.
                    switch (networkType) {
                        case FACEBOOK: {
                            Metrics.reportFacebookAdShown(args);
                            break;
                        }
                        case DIRECT: {
                            Metrics.reportDirectAdShown(args);
                            break;
                        }
                    }
                }

                @Override
                public void onAdClicked(Bundle args) {
                    switch (networkType) {
                        case FACEBOOK: {
                            Metrics.reportFacebookAdClicked(args);
                            break;
                        }
                        case DIRECT: {
                            Metrics.reportDirectAdClicked(args);
                            break;
                        }
                    }
                }

                @Override
                public void onAdFailed(Bundle args) {

                }
            };
        }
    }
}
