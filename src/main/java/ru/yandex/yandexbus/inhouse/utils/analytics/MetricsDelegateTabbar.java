/*
 * Reports tab bar switches to analytics. trackTabOpen reads the target tab from the URI authority
 * and the target screen from the last path segment. It maps the screen being left and the target
 * screen to analytics states through fixed lookup tables or switches, then sends one map, routes
 * or profile event. All state is static, so the last reported tab is shared across calls and
 * decides both whether an event is sent and which source is reported. markRoutesManual marks only
 * the next reported routes opening as manual, and setTabScreen records a screen under the current
 * tab.
 */
package ru.yandex.yandexbus.inhouse.utils.analytics;

import android.net.Uri;

import java.util.HashMap;
import java.util.List;

import ru.yandex.yandexbus.inhouse.navbar.Tab;
import ru.yandex.yandexbus.inhouse.utils.Screen;

class MetricsDelegateTabbar {

    /**
     * Null until the first tracked switch, so the first event always fires and takes the fallback
     * source: PROFILE for map or routes, ROUTES for profile.
     */
    private static Tab currentTab;
    private static final HashMap<Tab, Screen> tabScreens = new HashMap<>();
    /**
     * This table and the three below are filled once in the static block and are only read after
     * that. A screen missing from a table maps to NOT_RECOGNIZED when it is looked up.
     */
    private static HashMap<Screen, GenaAppAnalytics.TabbarOpenMapSourceState> mapSourceStates = new HashMap<>();
    private static HashMap<Screen, GenaAppAnalytics.TabbarOpenMapTargetState> mapTargetStates = new HashMap<>();
    private static HashMap<Screen, GenaAppAnalytics.TabbarOpenRoutesTargetState> routesTargetStates = new HashMap<>();
    private static HashMap<Screen, GenaAppAnalytics.TabbarOpenRoutesSourceState> routesSourceStates = new HashMap<>();
    /**
     * Type attached to the next routes event. It is null at first, MANUAL after markRoutesManual,
     * and AUTO after any routes event has been sent.
     */
    private static GenaAppAnalytics.TabbarOpenRoutesType routesType;

    static {
        // Several screens share one state. For example, ROUTE_SETUP, ROUTE_SEARCH_ADDRESS and
        // ROUTE_TIME_SELECTION all report ROUTER, and all five settings screens report SETTINGS as
        // the map source.
        mapSourceStates.put(Screen.PROFILE, GenaAppAnalytics.TabbarOpenMapSourceState.PROFILE);
        mapSourceStates.put(Screen.ABOUT_SCREEN, GenaAppAnalytics.TabbarOpenMapSourceState.ABOUT);
        mapSourceStates.put(Screen.ACCOUNT_AWARDS, GenaAppAnalytics.TabbarOpenMapSourceState.ACHIEVEMENTS);
        mapSourceStates.put(Screen.ROUTE_DETAILS, GenaAppAnalytics.TabbarOpenMapSourceState.DETAILS);
        mapSourceStates.put(Screen.PROMOCODE_DETAILS, GenaAppAnalytics.TabbarOpenMapSourceState.PROMO);
        mapSourceStates.put(Screen.CARD_ROAD_EVENT, GenaAppAnalytics.TabbarOpenMapSourceState.ROAD_EVENT);
        mapSourceStates.put(Screen.ADD_CHAT, GenaAppAnalytics.TabbarOpenMapSourceState.ROAD_EVENT_COMMENT);
        mapSourceStates.put(Screen.ROUTE_SETUP, GenaAppAnalytics.TabbarOpenMapSourceState.ROUTER);
        mapSourceStates.put(Screen.ROUTE_SEARCH_ADDRESS, GenaAppAnalytics.TabbarOpenMapSourceState.ROUTER);
        mapSourceStates.put(Screen.ROUTE_TIME_SELECTION, GenaAppAnalytics.TabbarOpenMapSourceState.ROUTER);
        mapSourceStates.put(Screen.SETTINGS, GenaAppAnalytics.TabbarOpenMapSourceState.SETTINGS);
        mapSourceStates.put(Screen.SETTINGS_ADVERT, GenaAppAnalytics.TabbarOpenMapSourceState.SETTINGS);
        mapSourceStates.put(Screen.SETTINGS_ROAD_EVENTS, GenaAppAnalytics.TabbarOpenMapSourceState.SETTINGS);
        mapSourceStates.put(Screen.SETTINGS_TRANSPORT_GROUPS, GenaAppAnalytics.TabbarOpenMapSourceState.SETTINGS);
        mapSourceStates.put(Screen.SETTINGS_VEHICLE_FILTERS, GenaAppAnalytics.TabbarOpenMapSourceState.SETTINGS);

        // Map tab target states; CARD_PLACE and CARD_SEARCH_RESULT_PLACE both report PLACE.
        mapTargetStates.put(Screen.CARD_TRANSPORT, GenaAppAnalytics.TabbarOpenMapTargetState.BUSROUTE);
        mapTargetStates.put(Screen.CARD_CARSHARING, GenaAppAnalytics.TabbarOpenMapTargetState.CARSHARING);
        mapTargetStates.put(Screen.FAVORITES, GenaAppAnalytics.TabbarOpenMapTargetState.FAVORITES);
        mapTargetStates.put(Screen.MAP, GenaAppAnalytics.TabbarOpenMapTargetState.MAP);
        mapTargetStates.put(Screen.CARD_PLACE, GenaAppAnalytics.TabbarOpenMapTargetState.PLACE);
        mapTargetStates.put(Screen.CARD_SEARCH_RESULT_PLACE, GenaAppAnalytics.TabbarOpenMapTargetState.PLACE);
        mapTargetStates.put(Screen.SEARCH_LIST, GenaAppAnalytics.TabbarOpenMapTargetState.SEARCH_RESULTS);
        mapTargetStates.put(Screen.CARD_ROAD_EVENT, GenaAppAnalytics.TabbarOpenMapTargetState.ROAD_EVENT);
        mapTargetStates.put(Screen.ADD_CHAT, GenaAppAnalytics.TabbarOpenMapTargetState.ROAD_EVENT_COMMENT);
        mapTargetStates.put(Screen.CARD_STOP, GenaAppAnalytics.TabbarOpenMapTargetState.STOP);
        mapTargetStates.put(Screen.CARD_VELOBIKE, GenaAppAnalytics.TabbarOpenMapTargetState.VELOBIKE);

        // Only four screens are recognized as routes targets, so opening routes on
        // ROUTE_TIME_SELECTION reports NOT_RECOGNIZED.
        routesTargetStates.put(Screen.ROUTE_DETAILS, GenaAppAnalytics.TabbarOpenRoutesTargetState.DETAILS);
        routesTargetStates.put(Screen.CARD_ROAD_EVENT, GenaAppAnalytics.TabbarOpenRoutesTargetState.ROAD_EVENT);
        routesTargetStates.put(Screen.ADD_CHAT, GenaAppAnalytics.TabbarOpenRoutesTargetState.ROAD_EVENT_COMMENT);
        routesTargetStates.put(Screen.ROUTE_SETUP, GenaAppAnalytics.TabbarOpenRoutesTargetState.ROUTER);

        // SETTINGS is the only settings screen listed as a routes source, so leaving from
        // SETTINGS_ADVERT reports NOT_RECOGNIZED.
        routesSourceStates.put(Screen.ABOUT_SCREEN, GenaAppAnalytics.TabbarOpenRoutesSourceState.ABOUT);
        routesSourceStates.put(Screen.ACCOUNT_AWARDS, GenaAppAnalytics.TabbarOpenRoutesSourceState.ACHIEVEMENTS);
        routesSourceStates.put(Screen.CARD_TRANSPORT, GenaAppAnalytics.TabbarOpenRoutesSourceState.BUSROUTE);
        routesSourceStates.put(Screen.CARD_CARSHARING, GenaAppAnalytics.TabbarOpenRoutesSourceState.CARSHARING);
        routesSourceStates.put(Screen.FAVORITES, GenaAppAnalytics.TabbarOpenRoutesSourceState.FAVORITES);
        routesSourceStates.put(Screen.MAP, GenaAppAnalytics.TabbarOpenRoutesSourceState.MAP);
        routesSourceStates.put(Screen.CARD_PLACE, GenaAppAnalytics.TabbarOpenRoutesSourceState.PLACE);
        routesSourceStates.put(Screen.CARD_SEARCH_RESULT_PLACE, GenaAppAnalytics.TabbarOpenRoutesSourceState.PLACE);
        routesSourceStates.put(Screen.PROFILE, GenaAppAnalytics.TabbarOpenRoutesSourceState.PROFILE);
        routesSourceStates.put(Screen.PROMOCODE_DETAILS, GenaAppAnalytics.TabbarOpenRoutesSourceState.PROMO);
        routesSourceStates.put(Screen.CARD_ROAD_EVENT, GenaAppAnalytics.TabbarOpenRoutesSourceState.ROAD_EVENT);
        routesSourceStates.put(Screen.ADD_CHAT, GenaAppAnalytics.TabbarOpenRoutesSourceState.ROAD_EVENT_COMMENT);
        routesSourceStates.put(Screen.SEARCH_LIST, GenaAppAnalytics.TabbarOpenRoutesSourceState.SEARCH_RESULTS);
        routesSourceStates.put(Screen.SETTINGS, GenaAppAnalytics.TabbarOpenRoutesSourceState.SETTINGS);
        routesSourceStates.put(Screen.CARD_STOP, GenaAppAnalytics.TabbarOpenRoutesSourceState.STOP);
        routesSourceStates.put(Screen.CARD_VELOBIKE, GenaAppAnalytics.TabbarOpenRoutesSourceState.VELOBIKE);
    }

    /**
     * Only the next routes event sent by trackTabOpen carries MANUAL. A routes link that arrives
     * while routes is already the current tab sends nothing and leaves the flag pending.
     */
    static void markRoutesManual() {
        routesType = GenaAppAnalytics.TabbarOpenRoutesType.MANUAL;
    }

    /**
     * The uri gives the target tab as its authority and the target screen as its last path
     * segment. defaultScreen is used when the path is empty, and currentScreen is the screen being
     * left. Example: authority ROUTE, last segment ROUTE_DETAILS, currentTab MAP and currentScreen
     * CARD_STOP send source MAP, source state STOP, target DETAILS and AdAnalytics.DEFAULT_VALUE,
     * then set currentTab to ROUTE and routesType to AUTO.
     */
    static void trackTabOpen(Uri uri, Screen defaultScreen, Screen currentScreen) {
        final String authority = uri.getAuthority();

        final List<String> tabs = uri.getPathSegments();
        // Screen.valueOf throws IllegalArgumentException unless the segment is exactly a constant
        // name, so the null check below only catches an empty path.
        Screen tabScreen = tabs.isEmpty() ? null : Screen.valueOf(tabs.get(tabs.size() - 1));
        if (tabScreen == null) {
            tabScreen = defaultScreen;
        }

        // The authority is compared case-sensitively with the Tab constant names. A null or
        // unmatched authority sends nothing and keeps currentTab as it was.
        if (Tab.MAP.name().equals(authority)) {
            // Reopening the tab already recorded as current sends no event.
            if (currentTab != Tab.MAP){
                // tabScreen can be null here only when the path was empty and defaultScreen was
                // null.
                if (tabScreen == null) {
                    tabScreen = Screen.MAP;
                }
                // Any tab other than ROUTE, including null before the first event, counts as
                // PROFILE.
                final GenaAppAnalytics.TabbarOpenMapSource source = (currentTab == Tab.ROUTE) ? GenaAppAnalytics.TabbarOpenMapSource.ROUTES : GenaAppAnalytics.TabbarOpenMapSource.PROFILE;
                // A null currentScreen finds no entry, so like any unmapped screen it reports
                // NOT_RECOGNIZED.
                GenaAppAnalytics.TabbarOpenMapSourceState sourceState = mapSourceStates.get(currentScreen);
                if (sourceState == null) {
                    sourceState = GenaAppAnalytics.TabbarOpenMapSourceState.NOT_RECOGNIZED;
                }
                GenaAppAnalytics.TabbarOpenMapTargetState targetState = mapTargetStates.get(tabScreen);
                if (targetState == null) {
                    targetState = GenaAppAnalytics.TabbarOpenMapTargetState.NOT_RECOGNIZED;
                }
                // The last argument is AdAnalytics.DEFAULT_VALUE only when leaving the routes tab
                // from a screen other than the router; otherwise it is an empty string.
                GenaAppAnalytics.tabbarOpenMap(source, sourceState, targetState, (source == GenaAppAnalytics.TabbarOpenMapSource.ROUTES && sourceState != GenaAppAnalytics.TabbarOpenMapSourceState.ROUTER) ? AdAnalytics.DEFAULT_VALUE : "");
                // Because this is recorded after the event, later map links are ignored until
                // another tab is tracked.
                currentTab = Tab.MAP;
            }
        } else if (Tab.ROUTE.name().equals(authority)) {
            if (currentTab != Tab.ROUTE) {
                if (tabScreen == null) {
                    tabScreen = Screen.ROUTE_SETUP;
                }
                // Any tab other than MAP, including null, counts as PROFILE.
                final GenaAppAnalytics.TabbarOpenRoutesSource source = currentTab == Tab.MAP ? GenaAppAnalytics.TabbarOpenRoutesSource.MAP : GenaAppAnalytics.TabbarOpenRoutesSource.PROFILE;
                GenaAppAnalytics.TabbarOpenRoutesSourceState sourceState = routesSourceStates.get(currentScreen);
                if (sourceState == null) {
                    sourceState = GenaAppAnalytics.TabbarOpenRoutesSourceState.NOT_RECOGNIZED;
                }
                GenaAppAnalytics.TabbarOpenRoutesTargetState targetState = routesTargetStates.get(tabScreen);
                if (targetState == null) {
                    targetState = GenaAppAnalytics.TabbarOpenRoutesTargetState.NOT_RECOGNIZED;
                }
                // Here the argument depends on the target, not the source. It is an empty string
                // for ROUTER and AdAnalytics.DEFAULT_VALUE for every other target, including
                // NOT_RECOGNIZED.
                GenaAppAnalytics.tabbarOpenRoutes(source, sourceState, targetState, targetState == GenaAppAnalytics.TabbarOpenRoutesTargetState.ROUTER ? "" : AdAnalytics.DEFAULT_VALUE, routesType);
                currentTab = Tab.ROUTE;
                // Resets the manual flag so that it applies to one routes event only.
                routesType = GenaAppAnalytics.TabbarOpenRoutesType.AUTO;
            }
        } else if (Tab.PROFILE.name().equals(authority) && currentTab != Tab.PROFILE) {
            // Falling back to PROFILE keeps tabScreen non-null for the switch below, which would
            // throw NullPointerException on null.
            if (tabScreen == null) {
                tabScreen = Screen.PROFILE;
            }
            // Any tab other than MAP, including null, counts as ROUTES here.
            final GenaAppAnalytics.TabbarOpenProfileSource source = currentTab == Tab.MAP ? GenaAppAnalytics.TabbarOpenProfileSource.MAP : GenaAppAnalytics.TabbarOpenProfileSource.ROUTES;
            // Profile source states come from the switch below instead of a table. Screens it does
            // not list, such as every settings screen, stay NOT_RECOGNIZED.
            GenaAppAnalytics.TabbarOpenProfileSourceState sourceState = GenaAppAnalytics.TabbarOpenProfileSourceState.NOT_RECOGNIZED;
            // Switching on a null enum throws NullPointerException, so null is checked first.
            if (currentScreen != null) {
                switch (currentScreen) {

                    case MAP:
                        sourceState = GenaAppAnalytics.TabbarOpenProfileSourceState.MAP;
                        break;
                    case ADD_CHAT:
                        sourceState = GenaAppAnalytics.TabbarOpenProfileSourceState.ROAD_EVENT_COMMENT;
                        break;
                    case CARD_CARSHARING:
                        sourceState = GenaAppAnalytics.TabbarOpenProfileSourceState.CARSHARING;
                        break;
                    case CARD_PLACE:
                        sourceState = GenaAppAnalytics.TabbarOpenProfileSourceState.PLACE;
                        break;
                    case CARD_ROAD_EVENT:
                        sourceState = GenaAppAnalytics.TabbarOpenProfileSourceState.ROAD_EVENT;
                        break;
                    case CARD_SEARCH_RESULT_PLACE:
                        sourceState = GenaAppAnalytics.TabbarOpenProfileSourceState.PLACE;
                        break;
                    case CARD_STOP:
                        sourceState = GenaAppAnalytics.TabbarOpenProfileSourceState.STOP;
                        break;
                    case CARD_TRANSPORT:
                        sourceState = GenaAppAnalytics.TabbarOpenProfileSourceState.BUSROUTE;
                        break;
                    case CARD_VELOBIKE:
                        sourceState = GenaAppAnalytics.TabbarOpenProfileSourceState.VELOBIKE;
                        break;
                    case FAVORITES:
                        sourceState = GenaAppAnalytics.TabbarOpenProfileSourceState.FAVORITES;
                        break;
                    case SEARCH_LIST:
                        sourceState = GenaAppAnalytics.TabbarOpenProfileSourceState.SEARCH_RESULTS;
                        break;
                    case ROUTE_DETAILS:
                        sourceState = GenaAppAnalytics.TabbarOpenProfileSourceState.DETAILS;
                        break;
                    case ROUTE_SETUP:
                        sourceState = GenaAppAnalytics.TabbarOpenProfileSourceState.ROUTER;
                        break;
                }
            }
            // Only five profile screens are recognized as targets; SETTINGS_ADVERT, for example,
            // stays NOT_RECOGNIZED.
            GenaAppAnalytics.TabbarOpenProfileTargetState targetState = GenaAppAnalytics.TabbarOpenProfileTargetState.NOT_RECOGNIZED;
            switch (tabScreen) {
                case ABOUT_SCREEN:
                    targetState = GenaAppAnalytics.TabbarOpenProfileTargetState.ABOUT;
                    break;
                case PROFILE:
                    targetState = GenaAppAnalytics.TabbarOpenProfileTargetState.PROFILE;
                    break;
                case ACCOUNT_AWARDS:
                    targetState = GenaAppAnalytics.TabbarOpenProfileTargetState.ACHIEVEMENTS;
                    break;
                case PROMOCODE_DETAILS:
                    targetState = GenaAppAnalytics.TabbarOpenProfileTargetState.PROMO;
                    break;
                case SETTINGS:
                    targetState = GenaAppAnalytics.TabbarOpenProfileTargetState.SETTINGS;
                    break;
            }
            // Same rule as the map event: DEFAULT_VALUE is sent only when coming from the routes
            // tab and not from the router screen.
            GenaAppAnalytics.tabbarOpenProfile(source, sourceState, targetState, (source == GenaAppAnalytics.TabbarOpenProfileSource.ROUTES && sourceState != GenaAppAnalytics.TabbarOpenProfileSourceState.ROUTER) ? AdAnalytics.DEFAULT_VALUE : "");
            currentTab = Tab.PROFILE;
        }
    }

    /**
     * Stores the screen under the current tab, replacing any earlier entry for that tab. Before
     * the first tracked switch the key is null, which HashMap accepts.
     */
    static void setTabScreen(Screen currentScreen) {
        tabScreens.put(currentTab, currentScreen);
    }

}
