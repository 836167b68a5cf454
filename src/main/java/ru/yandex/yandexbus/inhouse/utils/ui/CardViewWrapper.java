/*
 * Wraps one sliding-panel card view and reacts to its panel events: slide offsets reshape the
 * vehicle card's previous-stop section, opening loads an ad banner into the card's banner
 * container, and closing destroys that banner and notifies the optional state listener. The banner
 * advertiser is created lazily and held in one Optional, so at most one exists between an open and
 * the next close. Static helpers turn an arrival timestamp into whole minutes and paint a minutes
 * label with a colour band. Per-network listeners report ad shows and clicks to analytics.
 */
package ru.yandex.yandexbus.inhouse.utils.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.annimon.stream.Optional;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.BusApplication;
import ru.yandex.yandexbus.inhouse.ads.AdPlacement;
import ru.yandex.yandexbus.inhouse.ads.AdvertiserFactory;
import ru.yandex.yandexbus.inhouse.ads.BannerAdvertiser;
import ru.yandex.yandexbus.inhouse.feature.AdvertNetwork;
import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.overlay.vehicle.VehicleBusView;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents;
import ru.yandex.yandexbus.inhouse.view.VehicleCardRouteView;

public class CardViewWrapper {

    public static enum Target {
        TRANSPORT, STOP_FULL, STOP_SMALL, ROAD_ALERT
    }

    /**
     * Only VEHICLE cards react to slides; HOTSPOT and VEHICLE cards load a banner when opened,
     * SEARCH cards load none.
     */
    public static enum CardType {
        VEHICLE, HOTSPOT, SEARCH
    }

    public interface CardPanelStateListener {
        void onPanelOpened();
        void onPanelClosed();
    }

    /**
     * Stays null when the second constructor is used; a HOTSPOT card then must not be opened,
     * since loadHotspotAd reads the stop id.
     */
    Hotspot hotspot;

    /**
     * When true, onPanelSlide leaves the vehicle card's layout untouched.
     */
    boolean collapsed;
    boolean expandable = true;

    Integer[] viewsToMeasure;

    /**
     * Kept as an Optional rather than null so the notify methods can call ifPresent without
     * checks.
     */
    Optional<CardPanelStateListener> stateListener = Optional.empty();

    CardHeaderInitializer headerInitializer;


    CardType cardType;

    View cardView;

    private boolean hideToolbar = true;

    /**
     * Created by the first showBanner after construction or after a close, and emptied by
     * notifyClosed; its presence is what prevents repeat loads.
     */
    private Optional<BannerAdvertiser> bannerAdvertiser = Optional.empty();
    private final AdvertiserFactory advertiserFactory;

    public CardViewWrapper(View cardView, CardType type, Hotspot hotspot, Integer... viewsToMeasure) {
        this.cardView = cardView;
        this.viewsToMeasure = viewsToMeasure;
        this.cardType = type;
        this.hotspot = hotspot;
        advertiserFactory = BusApplication.getInstance().getAdvertiserFactory();
    }

    /**
     * Variant without a stop, leaving hotspot null.
     */
    public CardViewWrapper(View cardView, CardType type, Integer... viewsToMeasure) {
        this.cardView = cardView;
        this.viewsToMeasure = viewsToMeasure;
        this.cardType = type;
        advertiserFactory = BusApplication.getInstance().getAdvertiserFactory();
    }

    public void setHeaderInitializer(CardHeaderInitializer headerInitializer) {
        this.headerInitializer = headerInitializer;
    }

    public void setStateListener(CardPanelStateListener stateListener) {
        // ofNullable lets a null argument clear the listener.
        this.stateListener = Optional.ofNullable(stateListener);
    }

    public void fillHeader(TextView headerView) {
        // Without an initializer the header view is left as it is.
        if (headerInitializer != null) {
            headerInitializer.initHeader(headerView);
        }
    }

    public CardType getCardType() {
        return cardType;
    }

    /**
     * Whether the card may be pulled open past its header (the search results card may not).
     */
    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    /**
     * Always applies the colour band; see bindEstimatedTimeText.
     */
    public static void bindEstimatedTime(Context context, int estimatedDiff, TextView estimated, boolean writeToOneLine) {
        bindEstimatedTimeText(context, estimatedDiff, estimated, true, writeToOneLine);
    }

    public static void bindEstimatedTimeText(Context context, int estimatedDiff, TextView estimated, boolean addColorLabel, boolean writeToOneLine) {
        // Negative values, such as the -1 parseMinutesLeft returns for a bad timestamp, leave the
        // view untouched, including its visibility.
        if (estimatedDiff < 0) return;
        estimated.setVisibility(View.VISIBLE);
        // One-line mode formats the minutes into a string resource; otherwise only the bare number
        // is shown.
        if (writeToOneLine) {
            estimated.setText(context.getString(R.string.estimated_text_one_line, estimatedDiff));
        } else {
            estimated.setText(String.valueOf(estimatedDiff));
        }
        if (addColorLabel) {
            // Bands by minutes: 3 gives green with white text, 7 gives yellow with black text, 10
            // or more gives red with white text.
            if (estimatedDiff < 5) {
                estimated.setBackgroundResource(R.drawable.estimated_green_background);
                estimated.setTextColor(context.getResources().getColor(android.R.color.white));
            } else if (estimatedDiff < 10) {
                estimated.setBackgroundResource(R.drawable.estimated_yellow_background);
                estimated.setTextColor(context.getResources().getColor(android.R.color.black));
            } else {
                estimated.setBackgroundResource(R.drawable.estimated_red_background);
                estimated.setTextColor(context.getResources().getColor(android.R.color.white));
            }
        }
    }

    /**
     * Returns whole minutes until the given timestamp, 0 when it is now or already past, and -1
     * when it cannot be parsed.
     */
    public static int parseMinutesLeft(String estimated) {
        int estimatedInMinutes = -1;
        try {
            // The pattern's Z expects a numeric zone such as +0300; SimpleDateFormat is not
            // thread-safe, so a fresh instance per call shares no state.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
            long estimatedInUnix = format.parse(estimated).getTime();
            long currentTime = BusApplication.getCurrentTimeMillis();
            if (estimatedInUnix > currentTime) {
                // toMinutes truncates: 150000 ms ahead gives 2, and 59000 ms gives 0.
                estimatedInMinutes = (int) TimeUnit.MILLISECONDS.toMinutes(estimatedInUnix - currentTime);
            } else {
                estimatedInMinutes = 0;
            }
        } catch (Exception e) {
            // this is just parse error, no need to consume
        }
        return estimatedInMinutes;

    }

    /**
     * Only a VEHICLE card that is not collapsed responds, and each view lookup is null-checked so
     * a card lacking some parts still updates the rest. An offset of 0.4 or more counts as
     * anchored.
     */
    public void onPanelSlide(float slideOffset) {
        if (cardType != null && cardView != null) {
            if (cardType == CardType.VEHICLE && !collapsed) {
                ViewGroup listContainer = (ViewGroup) cardView.findViewById(R.id.card_list_container);
                if (listContainer != null) {
                    View previousStopList = listContainer.findViewById(R.id.previous_stop_list);
                    View previousStation = listContainer.findViewById(R.id.previous_stop);
                    ImageView routeTransportIconAnchored = (ImageView) cardView.findViewById(R.id.route_transport_anchor);
                    ImageView routeTransportIconNotAnchored = (ImageView) cardView.findViewById(R.id.route_transport_not_anchor);
                    if (previousStopList != null) {
                        int index = listContainer.indexOfChild(previousStopList);
                        // The separator lives in the child right after the previous-stop list and
                        // is toggled together with it.
                        View separator = listContainer.getChildAt(index + 1).findViewById(R.id.separator);
                        if (slideOffset >= 0.4f) {
                            previousStopList.setVisibility(View.VISIBLE);
                            separator.setVisibility(View.VISIBLE);
                        } else {
                            previousStopList.setVisibility(View.GONE);
                            separator.setVisibility(View.GONE);
                            // Hiding also collapses the list, so it reappears collapsed the next
                            // time the offset reaches 0.4.
                            VehicleBusView vehicleBusView = (VehicleBusView) previousStopList;
                            if (vehicleBusView.isExpanded()) {
                                vehicleBusView.setExpanded(false);
                            }
                        }
                    }
                    if (previousStation != null) {
                        VehicleCardRouteView routeView = (VehicleCardRouteView) previousStation.findViewById(R.id.route_line_image);
                        if (routeView != null) {
                            // The route line switches to its anchored style at the threshold;
                            // invalidate forces the redraw.
                            routeView.setAnchored(slideOffset >= 0.4f);
                            routeView.invalidate();
                        }
                    }
                    // Exactly one of the two transport icons is visible: the anchored one at an
                    // offset such as 0.5, the other at an offset such as 0.2.
                    if (routeTransportIconAnchored != null && routeTransportIconNotAnchored != null) {
                        if (slideOffset >= 0.4f) {
                            routeTransportIconNotAnchored.setVisibility(View.GONE);
                            routeTransportIconAnchored.setVisibility(View.VISIBLE);
                        } else {
                            routeTransportIconNotAnchored.setVisibility(View.VISIBLE);
                            routeTransportIconAnchored.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing without a card type or view; a SEARCH card loads no banner but still notifies
     * the listener.
     */
    public void notifyOpened() {
        if (cardType != null && cardView != null) {
            if (cardType == CardType.HOTSPOT) {
                showBanner(Target.STOP_FULL, hotspot);
            } else if (cardType == CardType.VEHICLE) {
                showBanner(Target.TRANSPORT, hotspot);
            }
            stateListener.ifPresent(p -> p.onPanelOpened());
        }
    }

    public void notifyClosed() {
        if (cardType != null && cardView != null) {
            // Shutdown the banner
            bannerAdvertiser.ifPresent(advertiser -> advertiser.destroy());
            bannerAdvertiser = Optional.empty();
            stateListener.ifPresent(p -> p.onPanelClosed());
        }
    }

    /**
     * Skipped while an advertiser exists, so repeated opens do not reload. If the factory returns
     * null the Optional stays empty and the next call tries again. The card view must contain a
     * banner_container.
     */
    public void showBanner(Target target, Hotspot hotspot) {
        if (!bannerAdvertiser.isPresent()) {
            bannerAdvertiser = Optional.ofNullable(advertiserFactory.createAdvertiser((ViewGroup) cardView.findViewById(R.id.banner_container)));
            // ROAD_ALERT matches no case: the advertiser is kept but nothing is loaded until the
            // card closes.
            switch (target) {
                case TRANSPORT:
                    showVehicleBanner();
                    break;
                case STOP_FULL:
                case STOP_SMALL:
                    requestHotspotBanner(hotspot, target);
                    break;
            }
        }
    }

    private void requestHotspotBanner(Hotspot hotspot, Target target) {
        bannerAdvertiser.ifPresent(it -> loadHotspotAd(target, hotspot, it));
    }

    /**
     * The hotspot must be non-null, because its id goes into the request bundle next to the
     * target.
     */
    void loadHotspotAd(Target target, Hotspot hotspot, BannerAdvertiser it) {
        final Bundle bundle = new Bundle();
        bundle.putSerializable(Target.class.getName(), target);
        bundle.putString("hotspot", hotspot.id);
        it.loadAd(AdPlacement.HOTSPOT, createHotspotListener(it), bundle);
    }

    private void showVehicleBanner() {
        bannerAdvertiser.ifPresent(it -> loadVehicleAd(it));
    }

    /**
     * Vehicle requests carry only the TRANSPORT target and no stop id.
     */
    void loadVehicleAd(BannerAdvertiser it) {
        final Bundle bundle = new Bundle();
        bundle.putSerializable(Target.class.getName(), Target.TRANSPORT);
        it.loadAd(AdPlacement.VEHICLE, createVehicleListener(it), bundle);
    }

    public View getCardView() {
        return cardView;
    }

    /**
     * Only stores the flag read by isHideToolbar; it defaults to true.
     */
    public void setHideToolbar(boolean isHidePanel) {
        hideToolbar = isHidePanel;
    }

    public boolean isHideToolbar() {
        return hideToolbar;
    }

    /**
     * The network is read once when the listener is built. Networks other than FACEBOOK and DIRECT
     * report nothing, and closing an ad is not reported.
     */
    private BannerAdvertiser.AdvertListener createHotspotListener(final BannerAdvertiser it) {
        final AdvertNetwork network = it.getNetwork();
        return new BannerAdvertiser.AdvertListener() {
            @Override
            public void onAdShown(Bundle extras) {
                switch (network) {
                    case FACEBOOK:
                        AnalyticsEvents.reportFacebookAdShown(extras);
                        break;
                    case DIRECT:
                        AnalyticsEvents.reportDirectAdShown(extras);
                }
            }

            @Override
            public void onAdClicked(Bundle extras) {
                switch (network) {
                    case FACEBOOK:
                        AnalyticsEvents.reportFacebookAdClicked(extras);
                        break;
                    case DIRECT:
                        AnalyticsEvents.reportDirectAdClicked(extras);
                        break;
                }
            }

            @Override
            public void onAdClosed(Bundle extras) {
            }
        };
    }

    /**
     * Reports the same events as the hotspot listener, paired with the VEHICLE placement.
     */
    private BannerAdvertiser.AdvertListener createVehicleListener(final BannerAdvertiser it) {
        final AdvertNetwork network = it.getNetwork();
        return new BannerAdvertiser.AdvertListener() {
            @Override
            public void onAdShown(Bundle extras) {
                switch (network) {
                    case FACEBOOK:
                        AnalyticsEvents.reportFacebookAdShown(extras);
                        break;
                    case DIRECT:
                        AnalyticsEvents.reportDirectAdShown(extras);
                }
            }

            @Override
            public void onAdClicked(Bundle extras) {
                switch (network) {
                    case FACEBOOK:
                        AnalyticsEvents.reportFacebookAdClicked(extras);
                        break;
                    case DIRECT:
                        AnalyticsEvents.reportDirectAdClicked(extras);
                }
            }

            @Override
            public void onAdClosed(Bundle extras) {
            }
        };
    }
}
