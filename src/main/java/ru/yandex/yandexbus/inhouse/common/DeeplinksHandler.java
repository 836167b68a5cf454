/*
 * Turns an incoming Intent's URI into a navigation request: which tab to open and which screens to
 * stack on it. Only two URI forms are handled, a profile shortcut under the "transport" scheme and
 * the named hosts under "yandextransport"; anything else gives an empty result. The parse step
 * finds the host enum, navigate builds the request, and the small find helpers match names and
 * query values ignoring case.
 */
package ru.yandex.yandexbus.inhouse.common;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;

import ru.yandex.yandexbus.inhouse.navbar.Tab;
import ru.yandex.yandexbus.inhouse.navigation.NavRequest;
import ru.yandex.yandexbus.inhouse.stop.StopModel;
import ru.yandex.yandexbus.inhouse.stop.card.StopCardArgs;
import ru.yandex.yandexbus.inhouse.utils.Screen;
import ru.yandex.yandexbus.inhouse.utils.analytics.AdAnalytics;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;
import ru.yandex.yandexbus.inhouse.view.webview.NewsFeedArgs;

import timber.log.Timber;

public class DeeplinksHandler {

    /**
     * Each host's path is matched against the URI host ignoring case. All paths differ, so at most
     * one constant matches.
     */
    enum DeeplinkHost {
        TAB("show_main"),
        CARD_STOP("show_hotspot_minicard"),
        PROFILE("show_profile"),
        SETTINGS("show_settings"),
        CITY("show_city"),
        ROAD_EVENTS("show_ds"),
        TRANSPORT_GROUPS("show_tsmarkers"),
        VEHICLE_FILTERS("show_tstype"),
        CARSHARING("show_carsharing"),
        NEWS_FEED("show_news");

        @NonNull
        public final String path;

        DeeplinkHost(@NonNull final String path) {
            this.path = path;
        }
    }

    /**
     * Values accepted in the "tab" query parameter of the main host.
     */
    enum TabQuery {
        MAP("map"),
        ROUTE("route"),
        PROFILE("profile");

        @NonNull
        public final String param;

        TabQuery(@NonNull final String param) {
            this.param = param;
        }
    }

    /**
     * Returns empty for a null intent, a URI with no data, a foreign scheme, or an unknown host.
     */
    public static Optional<NavRequest> parse(@Nullable Intent intent) {
        if (intent == null) return Optional.empty();
        Uri data = intent.getData();
        if (data == null) return Optional.empty();

        if ("transport".equalsIgnoreCase(data.getScheme())
                && "show_profile".equalsIgnoreCase(intent.getData().getHost())) {
            return Optional.of(NavRequest.create().withTab(Tab.PROFILE));
        }

        if (! "yandextransport".equalsIgnoreCase(data.getScheme())) {
            return Optional.empty();
        }

        Timber.d("Intent with scheme %s was received", "yandextransport");

        // An unknown or missing host leaves the Optional empty, and executeIfAbsent logs a warning
        // while still returning it empty.
        return Optional.ofNullable(data)
                .map(Uri::getHost)
                .flatMap(host -> findHost(host))
                .map(host -> navigate(data, host))
                .executeIfAbsent(() -> logWrongHost(data));
    }

    /**
     * Every matched host is reported to ad analytics before the request is built.
     */
    @NonNull
    private static NavRequest navigate(Uri data, DeeplinkHost host) {
        AdAnalytics.reportDeeplink(data.toString(), "");

        switch (host) {
            case TAB:
                final TabQuery query = Optional.ofNullable(data.getQueryParameter("tab"))
                        .flatMap(s -> findTabQuery(s))
                        .orElse(TabQuery.MAP);

                switch (query) {
                    // default shares the MAP branch. Every inner branch returns, so control never
                    // falls through into the PROFILE case below.
                    default:
                    case MAP:
                        return NavRequest
                                .create()
                                .withTab(Tab.MAP);

                    case ROUTE:
                        return NavRequest
                                .create()
                                .withTab(Tab.ROUTE);

                    case PROFILE:
                        return NavRequest
                                .create()
                                .withTab(Tab.PROFILE);
                }

            case PROFILE:
                return NavRequest
                        .create()
                        .withTab(Tab.PROFILE);

            case SETTINGS:
                return NavRequest
                        .create()
                        .withTab(Tab.PROFILE)
                        .withScreen(Screen.SETTINGS, null);

            case CITY:
                // The chained withScreen calls list screens in order: SETTINGS first, then its
                // subscreen.
                return NavRequest
                        .create()
                        .withTab(Tab.PROFILE)
                        .withScreen(Screen.SETTINGS, null)
                        .withScreen(Screen.REGIONS, null);

            case ROAD_EVENTS:
                return NavRequest
                        .create()
                        .withTab(Tab.PROFILE)
                        .withScreen(Screen.SETTINGS, null)
                        .withScreen(Screen.SETTINGS_ROAD_EVENTS, null);

            case TRANSPORT_GROUPS:
                return NavRequest
                        .create()
                        .withTab(Tab.PROFILE)
                        .withScreen(Screen.SETTINGS, null)
                        .withScreen(Screen.SETTINGS_TRANSPORT_GROUPS, null);

            case VEHICLE_FILTERS:
                return NavRequest
                        .create()
                        .withTab(Tab.PROFILE)
                        .withScreen(Screen.SETTINGS, null)
                        .withScreen(Screen.SETTINGS_VEHICLE_FILTERS, null);

            case CARD_STOP:
                // Without a hotspotId parameter this falls back to just the map tab.
                return Optional
                        .ofNullable(data.getQueryParameter("hotspotId"))
                        .map(DeeplinksHandler::stopCardRequest)
                        .orElse(NavRequest.create().withTab(Tab.MAP));

            case CARSHARING:
                Timber.d("Carsharing intent was processed");

                return NavRequest
                        .create()
                        .withTab(Tab.PROFILE)
                        .withScreen(Screen.SETTINGS, null)
                        .withScreen(Screen.SETTINGS_CARSHARING, null);

            case NEWS_FEED:
                return NavRequest
                        .create()
                        .withTab(Tab.PROFILE)
                        .withScreen(Screen.PASSENGER_INFO, null)
                        .withScreen(Screen.NEWS_FEED, new NewsFeedArgs(data.getQueryParameter("id")));

            default:
                return NavRequest.create().withTab(Tab.MAP);
        }
    }

    /**
     * The stop is built from its id alone, with an empty name. Its card is tagged with the URL
     * source for analytics.
     */
    private static NavRequest stopCardRequest(@NonNull final String hotspotId) {
        final StopModel stop = new StopModel(hotspotId, "", null);

        return NavRequest
                .create()
                .withTab(Tab.MAP)
                .withScreen(Screen.CARD_STOP, new StopCardArgs(stop, GenaAppAnalytics.MapShowStopCardSource.URL));
    }

    private static void logWrongHost(@NonNull final Uri data) {
        Timber.w(new IllegalArgumentException("Wrong deeplink host " + data.getHost()));
    }

    private static boolean matchesHost(@NonNull final String data, @NonNull final DeeplinkHost host) {
        return host.path.equalsIgnoreCase(data);
    }

    private static boolean matchesQuery(@NonNull final String data, @NonNull final TabQuery query) {
        return query.param.equalsIgnoreCase(data);
    }

    private static Optional<TabQuery> findTabQuery(@NonNull final String data) {
        // Scans the enum in declaration order and keeps the first match.
        return Stream
                .of(TabQuery.values())
                .filter((Predicate<TabQuery>) t -> matchesQuery(data, t))
                .findFirst();
    }

    private static Optional<DeeplinkHost> findHost(@NonNull final String data) {
        return Stream
                .of(DeeplinkHost.values())
                .filter((Predicate<DeeplinkHost>) t -> matchesHost(data, t))
                .findFirst();
    }
}
