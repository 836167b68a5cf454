/*
 * Shows Ads items in a RecyclerView list as banners. The delegate claims any Ads item and inflates
 * the road_event_open_ads layout for it. Its ViewHolder asks the item's advertiser factory for a
 * BannerAdvertiser tied to the ads container, loads one banner tagged with the road alert target,
 * and reports load and click events to analytics per ad network. The advertiser stays in the
 * holder, so a recycled holder ignores later items' factories.
 */
package ru.yandex.yandexbus.inhouse.road.events.card.delegate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.ads.AdPlacement;
import ru.yandex.yandexbus.inhouse.ads.BannerAdvertiser;
import ru.yandex.yandexbus.inhouse.feature.AdvertNetwork;
import ru.yandex.yandexbus.inhouse.road.events.card.items.Ads;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsReporter;
import ru.yandex.yandexbus.inhouse.utils.ui.CardTypes;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class AdsDelegate extends CommonItemAdapterDelegate<Ads, AdsDelegate.ViewHolder> {

    @NonNull
    private final LayoutInflater inflater;

    /**
     * Both creation entry points go through inflateViewHolder, so the layout and binding are the
     * same whichever one the base adapter calls.
     */
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return inflateViewHolder(parent);
    }

    @Override
    @NonNull
    public ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return inflateViewHolder(parent);
    }

    public AdsDelegate(@NonNull LayoutInflater inflater) {
        this.inflater = inflater;
    }

    /**
     * Dispatch is by type only: every Ads instance, subclasses included, is handled here.
     */
    @Override
    protected boolean matchesItem(@NonNull Item item) {
        return item instanceof Ads;
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup container) {
        // attachToRoot is false because the RecyclerView attaches the view itself; the parent is
        // still passed so the root's layout params are resolved.
        View view = inflater.inflate(R.layout.road_event_open_ads, container, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends CommonItemViewHolder<Ads> {

        /**
         * Null until the first bind; once set it is never replaced, which is what limits loading
         * to one banner per holder.
         */
        BannerAdvertiser advertiser;

        @BindView(R.id.ads_container)
        FrameLayout adsContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(Ads item) {
            // the banner is requested only once per view holder
            if (advertiser == null) {
                advertiser = item.getAdvertiserFactory().create(adsContainer);
                Bundle args = new Bundle();
                // The target is stored under the enum class's name as the key, with ROAD_ALERT as
                // the value.
                args.putSerializable(CardTypes.Target.class.getName(), CardTypes.Target.ROAD_ALERT);
                advertiser.loadAd(AdPlacement.POI_COMMENTS, createAdvertListener(advertiser), args);
            }
        }

        private BannerAdvertiser.AdvertListener createAdvertListener(BannerAdvertiser advertiser) {
            // The network is read once, when the listener is made; both callbacks switch on this
            // captured value and report only FACEBOOK and DIRECT events, ignoring other networks.
            AdvertNetwork network = advertiser.getNetwork();
            return new BannerAdvertiser.AdvertListener() {
                @Override
                public void onAdLoaded(Bundle args) {
                    switch (network) {
                        case FACEBOOK:
                            AnalyticsReporter.reportFacebookAdLoaded(args);
                            break;
                        case DIRECT:
                            AnalyticsReporter.reportDirectAdLoaded(args);
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onAdClicked(Bundle args) {
                    switch (network) {
                        case FACEBOOK:
                            AnalyticsReporter.reportFacebookAdClicked(args);
                            break;
                        case DIRECT:
                            AnalyticsReporter.reportDirectAdClicked(args);
                            break;
                        default:
                            break;
                    }
                }

                // Closing an ad is not reported.
                @Override
                public void onAdClosed(Bundle args) {
                }
            };
        }
    }
}
