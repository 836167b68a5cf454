/*
 * Renders Ads entries of a RecyclerView item list. isForViewType picks them out,
 * onCreateViewHolder inflates the ads layout into an AdsHolder, and onBindViewHolder hands the Ads
 * item to that holder. The first time a holder is bound, it builds a banner advertiser on its
 * container and requests an ad. It then reports load and click events to analytics according to
 * the advertiser's network.
 */
package ru.yandex.yandexbus.inhouse.road.events.open.delegate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hannesdorfmann.adapterdelegates2.AdapterDelegate;

import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.ads.AdPlacement;
import ru.yandex.yandexbus.inhouse.ads.BannerAdvertiser;
import ru.yandex.yandexbus.inhouse.feature.AdvertNetwork;
import ru.yandex.yandexbus.inhouse.road.events.open.items.Ads;
import ru.yandex.yandexbus.inhouse.road.events.open.items.Item;
import ru.yandex.yandexbus.inhouse.utils.analytics.M;
import ru.yandex.yandexbus.inhouse.utils.ui.CardViewWrapper;

public class AdsDelegate implements AdapterDelegate<List<Item>> {

    private final LayoutInflater inflater;

    public AdsDelegate(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public boolean isForViewType(@NonNull List<Item> items, int position) {
        // instanceof also matches subclasses of Ads, unlike the comment delegates, which compare
        // exact classes.
        return items.get(position) instanceof Ads;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false so that the RecyclerView, not the inflater, adds the row to the
        // parent.
        return new AdsHolder(inflater.inflate(R.layout.road_event_open_ads, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<Item> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        // Both casts rely on isForViewType having routed only Ads positions, and therefore
        // AdsHolder instances, to this delegate.
        AdsHolder adsHolder = (AdsHolder) holder;
        Ads ads = (Ads) items.get(position);
        adsHolder.bindAds(ads);
    }

    public static class AdsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ads_container)
        FrameLayout adsContainer;
        /**
         * Stays null until the first bindAds call and is then kept for the holder's whole life.
         */
        BannerAdvertiser advertiser;

        public AdsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindAds(Ads ads) {
            // Only the first bind of a holder creates an advertiser and loads an ad. Later binds,
            // even with a different Ads item, leave the existing advertiser and its ad in place.
            if (advertiser == null) {
                advertiser = ads.getAdvertiser().create(adsContainer);
                Bundle extras = new Bundle();
                extras.putSerializable(CardViewWrapper.Target.class.getName(),
                        CardViewWrapper.Target.ROAD_ALERT);
                // The extras travel with the POI_COMMENTS placement request. They carry the
                // ROAD_ALERT target keyed by the Target class name.
                advertiser.loadAd(AdPlacement.POI_COMMENTS, createListener(advertiser), extras);
            }
        }

        private BannerAdvertiser.AdvertListener createListener(BannerAdvertiser ad) {
            // The network is read once, so every callback of this listener reports under the
            // network the advertiser had when the listener was made.
            AdvertNetwork networkType = ad.getNetwork();
            return new BannerAdvertiser.AdvertListener() {
                @Override
                public void onAdLoaded(Bundle extras) {
                    // Networks other than FACEBOOK and DIRECT fall through the switch and report
                    // nothing.
                    switch (networkType) {
                        case FACEBOOK:
                            M.reportFacebookAdLoaded(extras);
                            break;
                        case DIRECT:
                            M.reportDirectAdLoaded(extras);
                            break;
                    }
                }

                @Override
                public void onAdClicked(Bundle extras) {
                    switch (networkType) {
                        case FACEBOOK:
                            M.reportFacebookAdClicked(extras);
                            break;
                        case DIRECT:
                            M.reportDirectAdClicked(extras);
                            break;
                    }
                }

                @Override
                public void onAdClosed(Bundle extras) {

                }
            };
        }
    }
}
