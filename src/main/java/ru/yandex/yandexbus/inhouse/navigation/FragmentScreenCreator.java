/*
 * Builds the fragment for a given screen from that screen's arguments. A static enum-keyed table,
 * filled once when the class loads, maps each supported Screen to a creator taking (Args, Screen).
 * Most entries delegate to a private helper that casts the Args to the type the target fragment
 * expects and calls that fragment's newInstance, while a few build the fragment inline.
 * createFragment is the one public method: it looks the screen up and invokes its creator,
 * throwing for screens with no entry. Several creators ignore the Args and use only the screen,
 * and the map creator uses neither.
 */
package ru.yandex.yandexbus.inhouse.navigation;

import androidx.fragment.app.Fragment;

import java.util.EnumMap;
import java.util.Map;

import ru.yandex.yandexbus.inhouse.account.AchievementsSummaryFragment;
import ru.yandex.yandexbus.inhouse.account.ProfileFragment;
import ru.yandex.yandexbus.inhouse.account.SettingsFragment;
import ru.yandex.yandexbus.inhouse.account.settings.about.AboutFragment;
import ru.yandex.yandexbus.inhouse.account.settings.advert.AdvertSettingsFragment;
import ru.yandex.yandexbus.inhouse.account.settings.regions.RegionsFragment;
import ru.yandex.yandexbus.inhouse.blocking.interstitial.BlockingFragment;
import ru.yandex.yandexbus.inhouse.favorites.FavoritesFragment;
import ru.yandex.yandexbus.inhouse.favorites.transport.FavoriteTransportFragment;
import ru.yandex.yandexbus.inhouse.guidance.GuidanceArgs;
import ru.yandex.yandexbus.inhouse.guidance.MassTransitGuidanceFragment;
import ru.yandex.yandexbus.inhouse.guidance.PedestrianGuidanceFragment;
import ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.VehicleFiltersFragment;
import ru.yandex.yandexbus.inhouse.intro.eula.EulaFragment;
import ru.yandex.yandexbus.inhouse.mapcontextmenu.card.MapContextMenuArgs;
import ru.yandex.yandexbus.inhouse.mapcontextmenu.card.MapContextMenuFragment;
import ru.yandex.yandexbus.inhouse.mapsforward.interstitial.MapsForwardFragment;
import ru.yandex.yandexbus.inhouse.navbar.roots.map.MapRootFragment;
import ru.yandex.yandexbus.inhouse.organization.card.OrganizationCardFragment;
import ru.yandex.yandexbus.inhouse.organization.card.OrganizationCardFragmentArgs;
import ru.yandex.yandexbus.inhouse.organization.card.promo.GeoProductPromoFragment;
import ru.yandex.yandexbus.inhouse.passengerinfo.PassengerInfoFragment;
import ru.yandex.yandexbus.inhouse.place.card.UserPlacesCardArgs;
import ru.yandex.yandexbus.inhouse.place.card.UserPlacesCardFragment;
import ru.yandex.yandexbus.inhouse.promocode.open.PromoCodeDetailsFragment;
import ru.yandex.yandexbus.inhouse.promocode.open.PromoDetailsArgs;
import ru.yandex.yandexbus.inhouse.promocode.view.PromoCodesFragment;
import ru.yandex.yandexbus.inhouse.road.events.add.RoadEventAddFragment;
import ru.yandex.yandexbus.inhouse.road.events.card.RoadEventCardArgs;
import ru.yandex.yandexbus.inhouse.road.events.card.RoadEventCardFragment;
import ru.yandex.yandexbus.inhouse.road.events.settings.RoadEventsSettingsFragment;
import ru.yandex.yandexbus.inhouse.route.filters.RouteVehicleFiltersFragment;
import ru.yandex.yandexbus.inhouse.route.pointpicker.SelectMapPointFragment;
import ru.yandex.yandexbus.inhouse.route.pointpicker.SelectPointArgs;
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteSetupArgs;
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteSetupFragment;
import ru.yandex.yandexbus.inhouse.route.searchaddress.SearchAddressArgs;
import ru.yandex.yandexbus.inhouse.route.searchaddress.SearchAddressFragment;
import ru.yandex.yandexbus.inhouse.route.time.TimeSelectionArgs;
import ru.yandex.yandexbus.inhouse.route.time.TimeSelectionFragment;
import ru.yandex.yandexbus.inhouse.search.card.SearchResultPlaceCardArgs;
import ru.yandex.yandexbus.inhouse.search.card.SearchResultPlaceCardFragment;
import ru.yandex.yandexbus.inhouse.search.list.SearchListArgs;
import ru.yandex.yandexbus.inhouse.search.list.SearchListFragment;
import ru.yandex.yandexbus.inhouse.search.suggest.SearchSuggestFragment;
import ru.yandex.yandexbus.inhouse.stop.card.StopCardArgs;
import ru.yandex.yandexbus.inhouse.stop.card.StopCardFragment;
import ru.yandex.yandexbus.inhouse.transport.card.TransportCardArgs;
import ru.yandex.yandexbus.inhouse.transport.card.TransportCardFragment;
import ru.yandex.yandexbus.inhouse.transport.settings.TransportSettingsFragment;
import ru.yandex.yandexbus.inhouse.transport2maps.blocked.BlockedFragment;
import ru.yandex.yandexbus.inhouse.transport2maps.emergency.ui.Transport2MapsEmergencyFragment;
import ru.yandex.yandexbus.inhouse.transport2maps.emergency.ui.Transport2MapsEmergencyScreenArgs;
import ru.yandex.yandexbus.inhouse.transport2maps.rotation.ui.Transport2MapsRotationFragment;
import ru.yandex.yandexbus.inhouse.transport2maps.rotation.ui.Transport2MapsRotationScreenArgs;
import ru.yandex.yandexbus.inhouse.transport2maps.timer.TimerFragment;
import ru.yandex.yandexbus.inhouse.transport2maps.timer.TimerScreenArgs;
import ru.yandex.yandexbus.inhouse.travelcard.TopUpTravelCardsFragment;
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.RouteDetailsFragment;
import ru.yandex.yandexbus.inhouse.utils.Screen;
import ru.yandex.yandexbus.inhouse.carsharing.card.CarsharingCardArgs;
import ru.yandex.yandexbus.inhouse.carsharing.card.CarsharingCardFragment;
import ru.yandex.yandexbus.inhouse.place.card.PlaceCardArgs;
import ru.yandex.yandexbus.inhouse.velobike.card.VelobikeCardArgs;
import ru.yandex.yandexbus.inhouse.velobike.card.VelobikeCardFragment;
import ru.yandex.yandexbus.inhouse.view.webview.NewsFeedArgs;
import ru.yandex.yandexbus.inhouse.view.webview.NewsFeedFragment;

import rx.functions.Func2;

public class FragmentScreenCreator {
    /**
     * Creators keyed by Screen; the Func2 parameters are the screen's Args and the Screen itself,
     * in that order, and the result is the new Fragment. The table is written only in the static
     * block below and only read afterwards, so class initialization completes it before any
     * createFragment lookup.
     */
    private static final Map<Screen, Func2<Args, Screen, Fragment>> screenCreators;

    static {
        // EnumMap needs the key class up front and stores values by the constant's ordinal, so a
        // lookup is an array index rather than a hash; a second put for the same screen would
        // replace the earlier creator.
        screenCreators = new EnumMap<>(Screen.class);
        // Most entries wrap a private helper in a lambda with the same (args, screen) order, so
        // the helper alone decides the cast and the fragment class.
        screenCreators.put(Screen.ROUTE_SETUP, (args, screen) -> createRouteSetupFragment(args, screen));
        screenCreators.put(Screen.ROUTE_DETAILS, (args, screen) -> createRouteDetailsFragment(args, screen));
        screenCreators.put(Screen.ROUTE_SELECT_POINT, (args, screen) -> createSelectMapPointFragment(args, screen));
        screenCreators.put(Screen.ROUTE_SEARCH_ADDRESS, (args, screen) -> createSearchAddressFragment(args, screen));
        screenCreators.put(Screen.ROUTE_TIME_SELECTION, (args, screen) -> createTimeSelectionFragment(args, screen));
        screenCreators.put(Screen.ACCOUNT_AWARDS, (args, screen) -> createAchievementsSummaryFragment(args, screen));
        screenCreators.put(Screen.PROMOCODE_DETAILS, (args, screen) -> createPromoCodeDetailsFragment(args, screen));
        screenCreators.put(Screen.TOP_UP_TRAVEL_CARDS, (args, screen) -> createTopUpTravelCardsFragment(args, screen));
        screenCreators.put(Screen.PASSENGER_INFO, (args, screen) -> createPassengerInfoFragment(args, screen));
        screenCreators.put(Screen.PROMOCODES, (args, screen) -> createPromoCodesFragment(args, screen));
        screenCreators.put(Screen.SETTINGS, (args, screen) -> createSettingsFragment(args, screen));
        screenCreators.put(Screen.SETTINGS_VEHICLE_FILTERS, (args, screen) -> createVehicleFiltersFragment(args, screen));
        screenCreators.put(Screen.SETTINGS_TRANSPORT_GROUPS, (args, screen) -> createTransportSettingsFragment(args, screen));
        screenCreators.put(Screen.SETTINGS_ROAD_EVENTS, (args, screen) -> createRoadEventsSettingsFragment(args, screen));
        screenCreators.put(Screen.REGIONS, (args, screen) -> createRegionsFragment(args, screen));
        screenCreators.put(Screen.SETTINGS_ADVERT, (args, screen) -> createAdvertSettingsFragment(args, screen));
        screenCreators.put(Screen.ABOUT_SCREEN, (args, screen) -> createAboutFragment(args, screen));
        screenCreators.put(Screen.FAVORITES, (args, screen) -> createFavoritesFragment(args, screen));
        screenCreators.put(Screen.FAVORITE_TRANSPORT_LIST, (args, screen) -> createFavoriteTransportFragment(args, screen));
        screenCreators.put(Screen.SEARCH_LIST, (args, screen) -> createSearchListFragment(args, screen));
        screenCreators.put(Screen.SEARCH_SUGGEST, (args, screen) -> createSearchSuggestFragment(args, screen));
        screenCreators.put(Screen.CARD_USER_PLACES, (args, screen) -> createUserPlacesCardFragment(args, screen));
        screenCreators.put(Screen.CARD_SEARCH_RESULT_PLACE, (args, screen) -> createSearchResultPlaceCardFragment(args, screen));
        screenCreators.put(Screen.CARD_TRANSPORT, (args, screen) -> createTransportCardFragment(args, screen));
        screenCreators.put(Screen.CARD_STOP, (args, screen) -> createStopCardFragment(args, screen));
        // CARD_ORGANIZATION and CARD_SEARCH_RESULT_ORGANIZATION reach helpers with identical
        // bodies, so both open the same fragment type from OrganizationCardFragmentArgs and differ
        // only in the Screen passed along.
        screenCreators.put(Screen.CARD_ORGANIZATION, (args, screen) -> createOrganizationCardFragment(args, screen));
        screenCreators.put(Screen.CARD_SEARCH_RESULT_ORGANIZATION, (args, screen) -> createSearchResultOrganizationCardFragment(args, screen));
        // Built inline rather than through a helper; args must be CarsharingCardArgs, or the cast
        // throws ClassCastException.
        screenCreators.put(Screen.CARD_CARSHARING, (args, screen) -> CarsharingCardFragment.Companion.newInstance((CarsharingCardArgs) args, screen));
        // CARD_PLACE reuses the user-places card: it expects PlaceCardArgs, takes its place out
        // and wraps it in new UserPlacesCardArgs before the usual helper cast. Example:
        // PlaceCardArgs p becomes UserPlacesCardArgs(p.getPlace()), and the fragment is created
        // with the CARD_PLACE screen, not CARD_USER_PLACES. Unlike the helper entries, a null args
        // here throws NullPointerException at getPlace.
        screenCreators.put(Screen.CARD_PLACE, (args, screen) -> createUserPlacesCardFragment(new UserPlacesCardArgs(((PlaceCardArgs) args).getPlace()), screen));
        screenCreators.put(Screen.CARD_VELOBIKE, (args, screen) -> createVelobikeCardFragment(args, screen));
        screenCreators.put(Screen.CARD_ROAD_EVENT, (args, screen) -> createRoadEventCardFragment(args, screen));
        screenCreators.put(Screen.MAP_CONTEXT_MENU, (args, screen) -> createMapContextMenuFragment(args, screen));
        // ADD_CHAT opens the road-event add fragment, whose helper ignores args.
        screenCreators.put(Screen.ADD_CHAT, (args, screen) -> createRoadEventAddFragment(args, screen));
        screenCreators.put(Screen.VEHICLE_FILTERS, (args, screen) -> createRouteVehicleFiltersFragment(args, screen));
        screenCreators.put(Screen.EULA, (args, screen) -> createEulaFragment(args, screen));
        // MAP goes through createMapFragment, the one helper that forwards neither parameter.
        screenCreators.put(Screen.MAP, (args, screen) -> createMapFragment(args, screen));
        screenCreators.put(Screen.PROFILE, (args, screen) -> createProfileFragment(args, screen));
        screenCreators.put(Screen.NEWS_FEED, (args, screen) -> createNewsFeedFragment(args, screen));
        // Method reference to the companion's newInstance, so it receives args first and screen
        // second exactly as Func2.call supplies them, with no cast done in this class.
        screenCreators.put(Screen.GEO_PRODUCT_PROMO, GeoProductPromoFragment.Companion::newInstance);
        screenCreators.put(Screen.MAPS_FORWARD, (args, screen) -> createMapsForwardFragment(args, screen));
        screenCreators.put(Screen.BLOCKING, (args, screen) -> createBlockingFragment(args, screen));
        screenCreators.put(Screen.TRANSPORT2MAPS_ROTATION, (args, screen) -> createTransport2MapsRotationFragment(args, screen));
        screenCreators.put(Screen.TRANSPORT2MAPS_EMERGENCY, (args, screen) -> createTransport2MapsEmergencyFragment(args, screen));
        screenCreators.put(Screen.TRANSPORT2MAPS_BLOCKED, (args, screen) -> createBlockedFragment(args, screen));
        screenCreators.put(Screen.TRANSPORT2MAPS_TIMER, (args, screen) -> createTimerFragment(args, screen));
        // Both guidance screens cast to the same GuidanceArgs type but build different fragments.
        screenCreators.put(Screen.MASSTRANSIT_GUIDANCE, (args, screen) -> MassTransitGuidanceFragment.newInstance((GuidanceArgs) args, screen));
        screenCreators.put(Screen.PEDESTRIAN_GUIDANCE, (args, screen) -> PedestrianGuidanceFragment.newInstance((GuidanceArgs) args, screen));
    }

    /**
     * The cast throws ClassCastException unless args is RouteSetupArgs; a null args passes the
     * cast and is forwarded as null.
     */
    private static Fragment createRouteSetupFragment(Args args, Screen screen) {
        return RouteSetupFragment.Companion.newInstance((RouteSetupArgs) args, screen);
    }

    /**
     * Args are unused and only the screen reaches the fragment, so ROUTE_DETAILS can be requested
     * with null args.
     */
    private static Fragment createRouteDetailsFragment(Args args, Screen screen) {
        return RouteDetailsFragment.Companion.newInstance(screen);
    }

    private static Fragment createSelectMapPointFragment(Args args, Screen screen) {
        return SelectMapPointFragment.Companion.newInstance((SelectPointArgs) args, screen);
    }

    private static Fragment createSearchAddressFragment(Args args, Screen screen) {
        return SearchAddressFragment.Companion.newInstance((SearchAddressArgs) args, screen);
    }

    /**
     * Calls a static newInstance on the class itself rather than on a Companion object; the cast
     * behaves as in the other typed helpers.
     */
    private static Fragment createTimeSelectionFragment(Args args, Screen screen) {
        return TimeSelectionFragment.newInstance((TimeSelectionArgs) args, screen);
    }

    private static Fragment createAchievementsSummaryFragment(Args args, Screen screen) {
        return AchievementsSummaryFragment.newInstance(screen);
    }

    /**
     * PROMOCODE_DETAILS needs PromoDetailsArgs, while the list screen PROMOCODES below takes only
     * the screen.
     */
    private static Fragment createPromoCodeDetailsFragment(Args args, Screen screen) {
        return PromoCodeDetailsFragment.newInstance((PromoDetailsArgs) args, screen);
    }

    private static Fragment createTopUpTravelCardsFragment(Args args, Screen screen) {
        return TopUpTravelCardsFragment.newInstance(screen);
    }

    private static Fragment createPassengerInfoFragment(Args args, Screen screen) {
        return PassengerInfoFragment.newInstance(screen);
    }

    private static Fragment createPromoCodesFragment(Args args, Screen screen) {
        return PromoCodesFragment.Companion.newInstance(screen);
    }

    /**
     * This helper and each one after it up to createFavoritesFragment drop args and pass only the
     * screen.
     */
    private static Fragment createSettingsFragment(Args args, Screen screen) {
        return SettingsFragment.newInstance(screen);
    }

    private static Fragment createVehicleFiltersFragment(Args args, Screen screen) {
        return VehicleFiltersFragment.newInstance(screen);
    }

    private static Fragment createTransportSettingsFragment(Args args, Screen screen) {
        return TransportSettingsFragment.newInstance(screen);
    }

    private static Fragment createRoadEventsSettingsFragment(Args args, Screen screen) {
        return RoadEventsSettingsFragment.newInstance(screen);
    }

    private static Fragment createRegionsFragment(Args args, Screen screen) {
        return RegionsFragment.newInstance(screen);
    }

    private static Fragment createAdvertSettingsFragment(Args args, Screen screen) {
        return AdvertSettingsFragment.newInstance(screen);
    }

    private static Fragment createAboutFragment(Args args, Screen screen) {
        return AboutFragment.Companion.newInstance(screen);
    }

    private static Fragment createFavoritesFragment(Args args, Screen screen) {
        return FavoritesFragment.newInstance(screen);
    }

    private static Fragment createFavoriteTransportFragment(Args args, Screen screen) {
        return FavoriteTransportFragment.Companion.newInstance(screen);
    }

    /**
     * The search list needs SearchListArgs, while the neighbouring suggest screen takes no args.
     */
    private static Fragment createSearchListFragment(Args args, Screen screen) {
        return SearchListFragment.Companion.newInstance((SearchListArgs) args, screen);
    }

    private static Fragment createSearchSuggestFragment(Args args, Screen screen) {
        return SearchSuggestFragment.Companion.newInstance(screen);
    }

    /**
     * Shared by CARD_USER_PLACES, which passes its args straight in, and CARD_PLACE, which builds
     * UserPlacesCardArgs first; any other args type fails the cast.
     */
    private static Fragment createUserPlacesCardFragment(Args args, Screen screen) {
        return UserPlacesCardFragment.Companion.newInstance((UserPlacesCardArgs) args, screen);
    }

    private static Fragment createSearchResultPlaceCardFragment(Args args, Screen screen) {
        return SearchResultPlaceCardFragment.Companion.newInstance((SearchResultPlaceCardArgs) args, screen);
    }

    /**
     * The transport, stop, organization, velobike, road-event and context-menu cards each demand
     * their own Args subtype; passing another card's args throws ClassCastException.
     */
    private static Fragment createTransportCardFragment(Args args, Screen screen) {
        return TransportCardFragment.newInstance((TransportCardArgs) args, screen);
    }

    private static Fragment createStopCardFragment(Args args, Screen screen) {
        return StopCardFragment.Companion.newInstance((StopCardArgs) args, screen);
    }

    /**
     * Body identical to createSearchResultOrganizationCardFragment; editing one leaves the other
     * screen's behaviour unchanged.
     */
    private static Fragment createOrganizationCardFragment(Args args, Screen screen) {
        return OrganizationCardFragment.Companion.newInstance((OrganizationCardFragmentArgs) args, screen);
    }

    private static Fragment createSearchResultOrganizationCardFragment(Args args, Screen screen) {
        return OrganizationCardFragment.Companion.newInstance((OrganizationCardFragmentArgs) args, screen);
    }

    private static Fragment createVelobikeCardFragment(Args args, Screen screen) {
        return VelobikeCardFragment.newInstance((VelobikeCardArgs) args, screen);
    }

    private static Fragment createRoadEventCardFragment(Args args, Screen screen) {
        return RoadEventCardFragment.newInstance((RoadEventCardArgs) args, screen);
    }

    private static Fragment createMapContextMenuFragment(Args args, Screen screen) {
        return MapContextMenuFragment.newInstance((MapContextMenuArgs) args, screen);
    }

    /**
     * Screen-only, like the route vehicle filters, EULA and profile helpers below.
     */
    private static Fragment createRoadEventAddFragment(Args args, Screen screen) {
        return RoadEventAddFragment.newInstance(screen);
    }

    private static Fragment createRouteVehicleFiltersFragment(Args args, Screen screen) {
        return RouteVehicleFiltersFragment.newInstance(screen);
    }

    private static Fragment createEulaFragment(Args args, Screen screen) {
        return EulaFragment.newInstance(screen);
    }

    /**
     * Neither args nor screen is used: the map root comes from a parameterless create, so every
     * MAP request builds a fresh fragment with no Screen handed to it.
     */
    private static Fragment createMapFragment(Args args, Screen screen) {
        return MapRootFragment.Companion.create();
    }

    private static Fragment createProfileFragment(Args args, Screen screen) {
        return ProfileFragment.Companion.newInstance(screen);
    }

    /**
     * NewsFeedArgs are required here; the maps-forward and blocking helpers that follow ignore
     * args.
     */
    private static Fragment createNewsFeedFragment(Args args, Screen screen) {
        return NewsFeedFragment.newInstance((NewsFeedArgs) args, screen);
    }

    private static Fragment createMapsForwardFragment(Args args, Screen screen) {
        return MapsForwardFragment.newInstance(screen);
    }

    private static Fragment createBlockingFragment(Args args, Screen screen) {
        return BlockingFragment.newInstance(screen);
    }

    /**
     * Reversed order here and in the emergency and timer helpers: these companions take the screen
     * first and the args second.
     */
    private static Fragment createTransport2MapsRotationFragment(Args args, Screen screen) {
        return Transport2MapsRotationFragment.Companion.newInstance(screen, (Transport2MapsRotationScreenArgs) args);
    }

    /**
     * The extra parentheses around the cast change nothing; the order is screen, then args.
     */
    private static Fragment createTransport2MapsEmergencyFragment(Args args, Screen screen) {
        return Transport2MapsEmergencyFragment.Companion.newInstance(screen, ((Transport2MapsEmergencyScreenArgs) args));
    }

    /**
     * The blocked screen takes only the screen, unlike its rotation, emergency and timer
     * neighbours.
     */
    private static Fragment createBlockedFragment(Args args, Screen screen) {
        return BlockedFragment.Companion.newInstance(screen);
    }

    /**
     * Screen first, then TimerScreenArgs; a wrong args type throws ClassCastException before any
     * fragment exists.
     */
    private static Fragment createTimerFragment(Args args, Screen screen) {
        return TimerFragment.Companion.newInstance(screen, ((TimerScreenArgs) args));
    }

    /**
     * Example: createFragment(Screen.CARD_PLACE, placeArgs) finds the CARD_PLACE lambda, which
     * rewraps the place and ends in UserPlacesCardFragment.Companion.newInstance;
     * createFragment(Screen.CARD_STOP, routeSetupArgs) finds the stop creator but throws
     * ClassCastException from its cast. Only a screen with no entry gives
     * UnsupportedOperationException.
     */
    public static Fragment createFragment(Screen screen, Args params) {
        // EnumMap.get returns null both for a screen that was never put and for a null screen, so
        // both land in the exception branch.
        Func2<Args, Screen, Fragment> fragmentCreator = screenCreators.get(screen);
        if (fragmentCreator != null) {
            return fragmentCreator.call(params, screen);
        } else {
            // The message appends the screen's string form, or "null" for a null screen.
            throw new UnsupportedOperationException("Unknown screen " + screen);
        }
    }
}
