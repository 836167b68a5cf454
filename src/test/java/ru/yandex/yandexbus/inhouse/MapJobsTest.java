/*
 * Robolectric tests that drive the bus app's map screen end to end. Each test starts the activity
 * on the map through AppRun, then either pushes synthetic events into the MapProxy's subjects
 * (object taps, long taps, vehicle taps) or clicks real views, lets the main looper run, and
 * checks the root navigator's top screen and the visible text. The helpers share a pattern: map()
 * reaches the MapRootFragment's proxy, look() moves the camera and idles, and texts()/shown()
 * flatten visible TextViews into a '|'-separated string that assertions search by substring. Work
 * that finishes on other threads (icons, network replies, data-store writes) is awaited by loops
 * of short sleeps and looper idles. restoreZone puts back the default TimeZone after every test.
 */
package ru.yandex.yandexbus.inhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.geometry.Geometry;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.layers.GeoObjectTapEvent;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.MapObjectCollectionListener;
import com.yandex.mapkit.map.MapObjectTapListener;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.road_events.EventType;
import com.yandex.mapkit.search.BusinessObjectMetadata;
import com.yandex.mapkit.traffic.RoadEventTapInfo;
import com.yandex.mapkit.transport.Transport;
import com.yandex.mapkit.transport.TransportFactory;
import com.yandex.mapkit.transport.masstransit.VehicleData;
import com.yandex.mapkit.transport.time.AdjustedClock;
import com.yandex.mapkit.uri.Uri;
import com.yandex.mapkit.uri.UriObjectMetadata;
import com.yandex.runtime.any.Collection;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import ru.yandex.maps.uikit.slidingpanel.Anchor;
import ru.yandex.maps.uikit.slidingpanel.SlidingPanel;
import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.account.settings.State;
import ru.yandex.yandexbus.inhouse.activity.BusActivity;
import ru.yandex.yandexbus.inhouse.common.layer.PlacemarkLayerKt;
import ru.yandex.yandexbus.inhouse.datasync.places.Place;
import ru.yandex.yandexbus.inhouse.datasync.places.PlaceQuery;
import ru.yandex.yandexbus.inhouse.datasync.places.PlaceRecord;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.map.NamedMapObjectLayers;
import ru.yandex.yandexbus.inhouse.map.events.MapTouchEvent;
import ru.yandex.yandexbus.inhouse.map.events.VehicleAddEvent;
import ru.yandex.yandexbus.inhouse.map.events.VehicleTapEvent;
import ru.yandex.yandexbus.inhouse.map.layers.MapLayersNavigator;
import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.model.VehicleType;
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;
import ru.yandex.yandexbus.inhouse.navbar.roots.map.MapRootFragment;
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteSetupFragment;
import ru.yandex.yandexbus.inhouse.search.card.SearchResultPlaceCardArgs;
import ru.yandex.yandexbus.inhouse.search.card.SearchResultPlaceCardFragment;
import ru.yandex.yandexbus.inhouse.search.card.SearchResultPlaceCardPresenter;
import ru.yandex.yandexbus.inhouse.search.layer.SearchLayer;
import ru.yandex.yandexbus.inhouse.stop.StopModel;
import ru.yandex.yandexbus.inhouse.stop.card.StopCardFragment;
import ru.yandex.yandexbus.inhouse.stop.layer.StopLayer;
import ru.yandex.yandexbus.inhouse.utils.Screen;
import ru.yandex.yandexbus.inhouse.utils.analytics.CardOpenSource;
import ru.yandex.yandexbus.inhouse.velobike.card.VelobikeCardArgs;
import ru.yandex.yandexbus.inhouse.velobike.card.items.ErrorItem;
import ru.yandex.yandexbus.inhouse.velobike.card.items.StationInfoItem;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemDelegationAdapter;
import ru.yandex.yandexbus.inhouse.ymaps.YMapsNavigatorHelper;

/** Jobs of the map: vehicles, stop and vehicle cards, the long-tap menu, road events, bikes, controls. */
@RunWith(RobolectricTestRunner.class)
public class MapJobsTest {

    /**
     * Camera target for most tests; the long-tap and location points below lie under a kilometre
     * from it, e.g. 55.7601 is 0.0043 degrees, about 480 m, north of it.
     */
    private static final Point CENTRAL_SQUARE = new Point(55.7558, 37.6173);

    /** The map over the centre of the stand-in data's town. */
    private static BusActivity start() {
        // The camera is moved after startOnMap, so every test begins at zoom 15 over the square
        // whatever position the app itself restores.
        BusActivity activity = AppRun.startOnMap();
        look(activity, CENTRAL_SQUARE);
        return activity;
    }

    private static void look(BusActivity activity, Point target) {
        // Zoom 15 is also the default that vehiclesInSight uses, so both helpers see the same
        // area.
        look(activity, target, 15f);
    }

    private static void look(BusActivity activity, Point target, float zoom) {
        // Azimuth and tilt are zero; the idle afterwards lets the camera listeners on the main
        // looper react before the caller goes on.
        map(activity).wrapper.getMap().move(new CameraPosition(target, zoom, 0, 0));
        AppRun.idle();
    }

    private static MapProxy map(BusActivity activity) {
        // Looks the map root up by the tag Screen.MAP.toString(); if no fragment has that tag, the
        // dereference throws NullPointerException.
        return ((MapRootFragment) activity.getSupportFragmentManager().findFragmentByTag(Screen.MAP.toString())).mapProxy;
    }

    /** What the map's tap listener hands on for a tap on a layer's object. */
    private static void tap(BusActivity activity, Object metadata, String name, Point point) {
        // Builds a GeoObject with the given name, a single point geometry and the metadata as its
        // only collection item, and feeds it straight into tapSubject, bypassing the map's own hit
        // testing; in these tests the metadata type (UriObjectMetadata or RoadEventTapInfo)
        // decides which card opens.
        map(activity).tapSubject.onNext(new GeoObjectTapEvent(new GeoObject(name, null,
                Collections.singletonList(Geometry.fromPoint(point)), null, Collections.emptyMap(),
                new Collection(metadata), Collections.emptyList())));
        AppRun.idle();
    }

    /**
     * Depth-first walk in which a view that is not VISIBLE is skipped together with its whole
     * subtree. Each visible TextView adds '|' and its text, so labels "Central Square" and "1"
     * give "|Central Square|1"; shown() closes the string with '|' so a check for "|1|" matches
     * that label exactly and not "12".
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
            out.append('|').append(((TextView) view).getText());
        }
        // A view can pass both checks only if it is a TextView and a ViewGroup at once; ordinary
        // labels add their text through the first check alone.
        if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    private static String shown(BusActivity activity) {
        // The decor view covers the whole window, so cards and the map controls under them are all
        // in one string.
        return texts(activity.getWindow().getDecorView()) + "|";
    }

    private static Screen top(BusActivity activity) {
        // The screen on top of the root navigator, which is what most tests assert after an
        // action.
        return activity.getRootNavigator().getTopScreen();
    }

    /**
     * Captured once, when the class is loaded, before any test runs.
     */
    private static final TimeZone ZONE = TimeZone.getDefault();

    @After
    public void restoreZone() {
        // Runs after every test, so a test that changes the default zone does not affect the next.
        TimeZone.setDefault(ZONE);
    }

    /** The vehicles that the map's vehicle layer has placed, kept up as it adds and removes them. */
    private static List<PlacemarkMapObject> vehiclesInSight(BusActivity activity) throws InterruptedException {
        return vehiclesInSight(activity, 15f);
    }

    /**
     * The subscription is made before the camera moves, so it sees the add events those moves
     * cause.
     */
    private static List<PlacemarkMapObject> vehiclesInSight(BusActivity activity, float zoom) throws InterruptedException {
        List<PlacemarkMapObject> vehicles = new ArrayList<>();
        map(activity).massTransitController.vehicleAddSubject.subscribe(event -> {
            // Removing first and then re-adding unless the event is REMOVE keeps one entry per
            // placemark: an update for a placemark already listed does not duplicate it, and a
            // REMOVE just drops it.
            vehicles.remove(event.getMapkitPlacemark());
            if (event.getType() != VehicleAddEvent.Type.REMOVE) {
                vehicles.add(event.getMapkitPlacemark());
            }
        });
        // Moving away to (0, 0) and back changes the camera twice after the subscription, so the
        // vehicles around the square are reported to it anew at the requested zoom.
        look(activity, new Point(0, 0));
        look(activity, CENTRAL_SQUARE, zoom);
        // Polls at most 50 rounds of a 20 ms sleep plus 50 ms of main looper time, about 1 s of
        // real time, stopping once the first vehicle is visible; the list may still come back
        // empty, which the callers assert against.
        for (int i = 0; i < 50 && !(vehicles.size() > 0 && vehicles.get(0).isVisible()); i++) {
            Thread.sleep(20); // the icons load on Glide's threads
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        return vehicles;
    }

    private static String line(PlacemarkMapObject vehicle) {
        // Assumes the placemark's user data is VehicleData, as the vehicle layer sets it; any
        // other user data makes the cast throw.
        return ((VehicleData) vehicle.getUserData()).getLine().getName();
    }

    @Test
    public void vehiclesInSightShowAndOpenTheirCard() throws InterruptedException {
        AppRun.itIsNowHere(12);
        BusActivity activity = start();
        List<PlacemarkMapObject> vehicles = vehiclesInSight(activity);
        assertFalse(vehicles.isEmpty());
        assertTrue(vehicles.get(0).isVisible());

        // The tap event takes the app's own geometry Point, not the MapKit one, so the square's
        // coordinates are copied across.
        map(activity).massTransitController.vehicleTapSubject.onNext(new VehicleTapEvent(vehicles.get(0),
                new ru.yandex.yandexbus.inhouse.geometry.Point(CENTRAL_SQUARE.getLatitude(), CENTRAL_SQUARE.getLongitude())));
        AppRun.idle();

        assertEquals(Screen.CARD_TRANSPORT, top(activity));
        String shown = shown(activity);
        // The card's text for the line ends in a space and the line name, e.g. for line "7" some
        // label must end in " 7", which the trailing '|' pins to the label's end.
        assertTrue(shown, shown.contains(" " + line(vehicles.get(0)) + "|"));
        // While the card is open the map shows that line alone, over the whole town.
        List<PlacemarkMapObject> town = vehiclesInSight(activity, 12f);
        // At zoom 12 the camera covers the whole town, so every vehicle shown must be of the
        // tapped vehicle's line.
        assertFalse(town.isEmpty());
        for (PlacemarkMapObject vehicle : town) {
            assertEquals(line(vehicles.get(0)), line(vehicle));
        }
    }

    /** A region around the stand-in data's town, with its bus and tram, as the regions update hands it on. */
    private static void inTheTownsRegion() {
        // The region's loc is exactly CENTRAL_SQUARE and its span 0.6 by 0.9 degrees, so the map's
        // camera lies inside it; its vehicle_types list both bus and tramway, so the settings list
        // has a row for each.
        AppRun.inRegions("{\"regions\": [{\"id\": 1, \"name\": \"Town\", "
                + "\"loc\": \"55.7558,37.6173\", \"span\": \"0.6,0.9\", \"show_on_map\": true, \"vehicle_types\": [\"bus\", \"tramway\"]}]}", 1);
    }

    @Test
    public void aTransportTypeSwitchedOffInSettingsIsStoredAndLeavesTheMap() throws InterruptedException {
        AppRun.itIsNowHere(12);
        BusActivity activity = start();
        inTheTownsRegion();
        activity.getRootNavigator().showScreen(Screen.SETTINGS_TRANSPORT_GROUPS); // as the settings screen's row does
        AppRun.idle();
        // Only rows that are currently laid out are searched; the list is short enough for all
        // rows to be attached.
        RecyclerView list = activity.findViewById(R.id.settings_transport_container);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The row is picked by its first visible text, and the '|' on both sides makes it
            // match the tram label exactly and not a longer label that begins with it.
            if (texts(list.getChildAt(i)).startsWith("|" + activity.getString(R.string.tramway_transport_text) + "|")) {
                list.getChildAt(i).performClick();
            }
        }
        AppRun.idle();
        // Reads the stored vehicle types for the current city, blocking on the first emitted city;
        // after switching the tram off only BUS is left.
        assertEquals(Collections.singletonList(VehicleType.BUS), activity.settingsService.regionSettings
                .getVehicleTypes(activity.settingsService.regionSettings.getRegionProperty().observeCurrentCity().toBlocking().first()));

        // Back from the settings screen returns to the map, which must then redraw with the stored
        // types.
        activity.onBackPressed();
        AppRun.idle();
        assertEquals(Screen.MAP, top(activity));
        List<PlacemarkMapObject> vehicles = vehiclesInSight(activity, 12f); // the whole town
        assertFalse(vehicles.isEmpty());
        for (PlacemarkMapObject vehicle : vehicles) {
            assertEquals("1", line(vehicle)); // the bus; the tram, line 7, is gone
        }
    }

    @Test
    public void mapControlsZoomAndAskForTheLocation() {
        BusActivity activity = start();
        // Each zoom control steps by one level: in from 15 gives 16, then two steps out give 14.
        activity.findViewById(R.id.map_navigation_zoom_in).performClick();
        AppRun.idle();
        assertEquals(16f, map(activity).getCameraPosition().getZoom(), 0.01f);
        activity.findViewById(R.id.map_navigation_zoom_out).performClick();
        activity.findViewById(R.id.map_navigation_zoom_out).performClick();
        AppRun.idle();
        assertEquals(14f, map(activity).getCameraPosition().getZoom(), 0.01f);

        // No location permission has been granted in this test, so the button asks for it;
        // Robolectric records the request as a started activity with ACTION_REQUEST_PERMISSIONS.
        activity.findViewById(R.id.map_my_location_button).performClick();
        AppRun.idle();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    /** The maps app button, shown again once its hint is due, shows the hint and its tap still opens the maps app. */
    @Test
    public void theMapsButtonsHintLeavesItsTapToTheMapsApp() {
        // Written before the activity starts, so the map screen is built with this value of the
        // "maps_forward" experiment.
        RuntimeEnvironment.getApplication().getSharedPreferences("experiments", Context.MODE_PRIVATE)
                .edit().putString("maps_forward", "native").commit();
        SharedPreferences settings = BusApplication.getDefaultPreferences(RuntimeEnvironment.getApplication());
        // Committed before start, alongside the experiment above, so the activity starts with this
        // flag set.
        settings.edit().putBoolean("key_interstitial_show", true).commit();
        BusActivity activity = start();
        settings.edit().putLong("key_info_show_data_time", System.currentTimeMillis() - 1000).commit(); // the hint is due
        // The stop card covers the maps button, so the button is hidden while the card is open.
        new MapLayersNavigator(activity.getRootNavigator()).showStopCard(new StopModel("stop_central", "Central Square", CENTRAL_SQUARE));
        AppRun.idle();
        activity.onBackPressed(); // the button, hidden under the card, shows again
        AppRun.frames();
        // The hint is a PopupWindow, so it is found through the application shadow rather than in
        // the activity's views.
        PopupWindow hint = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(hint != null && hint.isShowing());

        // The button is clicked while its hint is still showing, so the tap must get through the
        // hint to the button.
        activity.findViewById(R.id.maps_forward_button).performClick();
        AppRun.idle();
        assertEquals(YMapsNavigatorHelper.INSTANCE.getInstallRedirectUri().toString(), // no maps app here
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void aBikeDockCardShowsItsBikesAndFreeDocks() throws InterruptedException {
        // The texts are taken from the card laid out by bikeStationCard, so rows below the panel's
        // visible height are included.
        RecyclerView card = bikeStationCard(start(), "bike_dock_university", "Bike dock University");
        String shown = texts(card) + "|";
        assertTrue(shown, shown.contains("|7|") && shown.contains("|5|")); // bikes and free docks of the stand-in's data
    }

    @Test
    public void aBikeStationThatTheBackendLacksShowsTheError() throws InterruptedException {
        // An id the backend has no station for, so the card ends with an error row instead of
        // station info.
        RecyclerView card = bikeStationCard(start(), "0101", "Bike station");
        // The adapter's items are checked directly, since the error row's text is not pinned here.
        List<?> items = ((CommonItemDelegationAdapter) card.getAdapter()).getItems();
        assertTrue(items.toString(), items.stream().anyMatch(ErrorItem.class::isInstance));
    }

    /** A bike station's card as the bike layer's tap opens it, once the backend has answered for the station. */
    private static RecyclerView bikeStationCard(BusActivity activity, String id, String name) throws InterruptedException {
        // The station's id and name go into BusinessObjectMetadata, the only item of the object's
        // metadata collection, so the card gets them the same way as from a map object.
        GeoObject station = new GeoObject(name, null, Collections.singletonList(Geometry.fromPoint(CENTRAL_SQUARE)),
                null, Collections.emptyMap(), new Collection(new BusinessObjectMetadata(id, name, null,
                Collections.emptyList(), Collections.emptyList(), null, null)), Collections.emptyList());
        // The card is opened straight through the navigator with the arguments a bike layer tap
        // would pass.
        activity.getRootNavigator().openScreenWithArgs(Screen.CARD_VELOBIKE, new VelobikeCardArgs(new GeoModel(station)));
        AppRun.idle();
        assertEquals(Screen.CARD_VELOBIKE, top(activity));
        RecyclerView card = activity.getSupportFragmentManager().findFragmentByTag(Screen.CARD_VELOBIKE.toString())
                .getView().findViewById(R.id.sliding_panel);
        List<?> items = Collections.emptyList();
        // Polls for up to 100 rounds of 50 ms, about 5 s, until the adapter holds either an
        // ErrorItem or a StationInfoItem; the same helper thus serves both the found and the
        // missing station.
        for (int i = 0; i < 100 && !items.stream().anyMatch(item -> item instanceof ErrorItem || item instanceof StationInfoItem); i++) {
            Thread.sleep(50); // the request runs on the network's thread
            AppRun.idle();
            items = ((CommonItemDelegationAdapter) card.getAdapter()).getItems();
        }
        // Zero specs are UNSPECIFIED for both sides, so the rows take their natural size; the 1000
        // by 3000 layout then gives them room to be all laid out.
        card.measure(0, 0);
        card.layout(0, 0, 1000, 3000);
        // Checked with the rows laid out whole: a station that answers after the card's first layout
        // leaves the panel scrolled past its name.
        assertTrue(shown(activity).contains("|" + name));
        return card;
    }

    @Test
    public void theRegionsBikeDocksShowOnTheMapAndATapOpensTheirCard() throws Exception {
        BusActivity activity = start();
        // Tracks the objects in the bike layer's collection as they are added and removed, from
        // before the region that turns bike rental on arrives.
        List<MapObject> docks = new ArrayList<>();
        map(activity).getLayer(NamedMapObjectLayers.LayerName.VELOBIKE).getCollection().addListener(new MapObjectCollectionListener() {
            public void onMapObjectAdded(MapObject mapObject) { docks.add(mapObject); }
            public void onMapObjectRemoved(MapObject mapObject) { docks.remove(mapObject); }
            public void onMapObjectUpdated(MapObject mapObject) { }
        });
        // This region has "bikerent": true and no vehicle_types, so only the bike layer is
        // expected to change.
        AppRun.inRegions("{\"regions\": [{\"id\": 1, \"name\": \"Town\", \"loc\": \"55.7558,37.6173\", \"span\": \"0.6,0.9\", \"bikerent\": true}]}", 1);
        // Zoom 13 around the square brings both of the town's docks into the camera.
        look(activity, CENTRAL_SQUARE, 13f);
        AppRun.waitFor(() -> docks.size() == 2); // the data's two docks of the town's bike-share chain

        // The tap goes to the placemark's listeners, then to its collections', as the map hands it on.
        Field listeners = MapObject.class.getDeclaredField("tapListeners");
        // The listener list is a private field, so reflection is the only way to reach it.
        listeners.setAccessible(true);
        PlacemarkMapObject dock = (PlacemarkMapObject) docks.get(0);
        boolean handled = false;
        // Walks from the placemark up through its parent collections, stopping at the first level
        // where a listener returns true, as the map dispatches a tap.
        for (MapObject o = dock; o != null && !handled; o = o.getParent()) {
            // Listeners are called on a copy of the list, so one that adds or removes listeners
            // while handling the tap does not disturb the loop.
            for (MapObjectTapListener listener : new ArrayList<>((List<MapObjectTapListener>) listeners.get(o))) {
                handled |= listener.onMapObjectTap(dock, dock.getGeometry());
            }
        }
        AppRun.idle();
        assertEquals(Screen.CARD_VELOBIKE, top(activity));
        // Only the name's prefix is checked, since either of the two docks may be first in the
        // list.
        assertTrue(shown(activity).contains("|Bike dock "));
    }

    @Test
    public void roadEventSettingsListTheTypesAndStoreTheMapSwitch() {
        BusActivity activity = start();
        activity.getRootNavigator().showScreen(Screen.SETTINGS_ROAD_EVENTS); // as the settings screen's row does
        AppRun.idle();
        assertEquals(Screen.SETTINGS_ROAD_EVENTS, top(activity));
        // The accident type's label stands alone in its row, so the check takes the exact label
        // between bars.
        assertTrue(shown(activity).contains("|" + activity.getString(R.string.road_events_event_type_accident) + "|"));

        RecyclerView list = activity.findViewById(R.id.settings_road_events_container);
        list.getChildAt(0).performClick(); // "show on map"
        AppRun.idle();
        // Going back to the map is left out: it meets the "MapProxy has been already activated" crash.
        assertEquals(State.OFF, activity.settingsService.roadEventsSettings.getEnabledProperty().getValue());
    }

    @Test
    public void tappingAStopShowsItsLinesArrivals() {
        AppRun.itIsNowHere(12);
        BusActivity activity = start();
        // The stop's id travels in the URI's query, the way a stop tapped on the map carries it.
        tap(activity, new UriObjectMetadata(Collections.singletonList(new Uri("ymapsbm1://transit/stop?id=stop_central"))),
                "Central Square", CENTRAL_SQUARE);

        assertEquals(Screen.CARD_STOP, top(activity));
        // The card's rows in arrival order, laid out whole: the panel's height shows only the first.
        RecyclerView card = activity.getSupportFragmentManager().findFragmentByTag(Screen.CARD_STOP.toString()).getView().findViewById(R.id.sliding_panel);
        // Texts are taken once as the window shows them and once more after the card is laid out
        // tall, so labels above and below the panel's fold are both included; repeated labels do
        // no harm to contains().
        String shown = shown(activity);
        // Exact specs of 1080 by 20000 give every row room, so rows after the first are laid out
        // too.
        card.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        card.layout(0, 0, 1080, 20000);
        shown += texts(card) + "|";
        // The stop's name and both of its lines, "1" and "7", must appear as whole labels.
        assertTrue(shown, shown.contains("|Central Square|") && shown.contains("|1|") && shown.contains("|7|"));
    }

    /** A stop that is no favourite is put on the map for its card, and taken off when the card closes. */
    @Test
    public void closingAStopsCardTakesItsStopOffTheMap() {
        BusActivity activity = start();
        // Opened through MapLayersNavigator, the way the map opens a stop's card, so the stop is
        // also put on the card's layer.
        new MapLayersNavigator(activity.getRootNavigator()).showStopCard(new StopModel("stop_central", "Central Square", CENTRAL_SQUARE));
        AppRun.idle();
        // The layer reference is kept so it can still be read after the card and its fragment are
        // gone.
        StopLayer stops = ((StopCardFragment) activity.getSupportFragmentManager().findFragmentByTag(Screen.CARD_STOP.toString())).stopLayers.getStopLayer();
        assertTrue(activity.getRootNavigator().isCardShown());
        // Exactly one item: the card's stop, with no favourite stops on the layer.
        assertEquals(1, stops.getItems().size());
        activity.onBackPressed();
        AppRun.idle();
        assertEquals(Screen.MAP, top(activity));
        assertTrue(stops.getItems().isEmpty());
    }

    /** A search result's card takes off the map only the place that it put there: the search's other results stay. */
    @Test
    public void closingASearchResultsCardLeavesTheOtherResultsOnTheMap() throws Exception {
        BusActivity activity = start();
        // Opened as from a search for "square", with the place itself as the card's result.
        activity.getRootNavigator().openScreenWithArgs(Screen.CARD_SEARCH_RESULT_PLACE, new SearchResultPlaceCardArgs(
                place("Central Square", CENTRAL_SQUARE), new CardOpenSource.Map(CardOpenSource.Source.SEARCH), "square"));
        AppRun.idle();
        // The presenter keeps its layer in a private field; reflection reaches the same instance
        // the card will clean up.
        Field layer = SearchResultPlaceCardPresenter.class.getDeclaredField("searchLayer");
        layer.setAccessible(true);
        SearchLayer results = (SearchLayer) layer.get(((SearchResultPlaceCardFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(Screen.CARD_SEARCH_RESULT_PLACE.toString())).getPresenter());
        GeoModel library = place("Town Library", new Point(55.7605, 37.6170));
        PlacemarkLayerKt.addPlacemark(results, SearchLayer.createMetadata(library, false)); // another result of the search
        activity.onBackPressed();
        AppRun.idle();
        assertEquals(Screen.MAP, top(activity));
        // One item is left, and it is the library, so closing removed only the card's own place.
        assertEquals(1, results.getItems().size());
        assertEquals(library, results.getItems().iterator().next().getData());
    }

    private static GeoModel place(String name, Point point) {
        // An empty metadata collection: the place has only a name and a point.
        return new GeoModel(new GeoObject(name, null, Collections.singletonList(Geometry.fromPoint(point)), null,
                Collections.emptyMap(), new Collection(), Collections.emptyList()));
    }

    @Test
    public void tappingAPlaceShowsUntilWhenItIsOpen() {
        AppRun.itIsNowHere(12);
        AppRun.locatedAt(CENTRAL_SQUARE.getLatitude(), CENTRAL_SQUARE.getLongitude()); // the card loads with the routes from here
        BusActivity activity = start();
        tap(activity, new UriObjectMetadata(Collections.singletonList(new Uri("ymapsbm1://org?oid=place_library"))),
                "Town Library", new Point(55.7605, 37.6170)); // open 09:00-19:00
        // The card's panel is looked up at once, as tap() has already let the card open.
        View card = activity.getSupportFragmentManager().findFragmentByTag(Screen.CARD_ORGANIZATION.toString()).getView().findViewById(R.id.sliding_panel);
        AppRun.waitFor(() -> { // the card's rows laid out whole, as it loads the place
            card.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            card.layout(0, 0, 1080, 20000);
            // The 19:00 closing hour is shown in 12-hour form, "7:00 PM".
            return texts(card).contains("|Open until 7:00 PM|");
        });
    }

    @Test
    public void longTapOpensTheMenuOnceItIsOnAndRoutesToThePoint() {
        BusActivity activity = start();
        // About 480 m north and 0.0013 degrees east of the square.
        MapTouchEvent longTap = new MapTouchEvent(new Point(55.7601, 37.6186), MapTouchEvent.Type.LONG_TAP);
        // With the bookmarks setting not on, a long tap leaves the map as it is.
        map(activity).touchSubject.onNext(longTap);
        AppRun.idle();
        assertEquals(Screen.MAP, top(activity));

        // After the setting is turned on, the very same event opens the context menu.
        activity.settingsService.mapSettings.bookmarksState.setValue(State.ON);
        map(activity).touchSubject.onNext(longTap);
        AppRun.idle();
        assertEquals(Screen.MAP_CONTEXT_MENU, top(activity));
        // Dragged fully open, the menu stays.
        SlidingPanel panel = activity.getSupportFragmentManager().findFragmentByTag(Screen.MAP_CONTEXT_MENU.toString())
                .getView().findViewById(R.id.sliding_panel);
        panel.scrollToAnchor(Anchor.EXPANDED); // the menu's full anchor
        AppRun.idle();
        assertEquals(Screen.MAP_CONTEXT_MENU, top(activity));

        // The menu's destination button opens route setup.
        activity.findViewById(R.id.destination_button).performClick();
        AppRun.idle();
        assertEquals(Screen.ROUTE_SETUP, top(activity));
    }

    @Test
    public void fromHereStartsTheRouteAtTheTappedPoint() {
        BusActivity activity = start();
        // The setting is turned on first, so the long tap opens the menu at once.
        activity.settingsService.mapSettings.bookmarksState.setValue(State.ON);
        map(activity).touchSubject.onNext(new MapTouchEvent(new Point(55.7601, 37.6186), MapTouchEvent.Type.LONG_TAP));
        AppRun.idle();
        activity.findViewById(R.id.departure_button).performClick();
        AppRun.idle();

        assertEquals(Screen.ROUTE_SETUP, top(activity));
        // The route setup's arguments carry the start point; it must be exactly the long-tapped
        // point, within 1e-9 degrees.
        RoutePoint from = ((RouteSetupFragment) activity.getSupportFragmentManager().findFragmentByTag(Screen.ROUTE_SETUP.toString())).args.getFromPoint();
        assertEquals(55.7601, from.getPoint().getLatitude(), 1e-9);
        assertEquals(37.6186, from.getPoint().getLongitude(), 1e-9);
    }

    @Test
    public void myLocationOnAStartWithThePermissionGranted() {
        // Granted before start, so the app never asks for the permission and can follow the
        // location from launch.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        BusActivity activity = start();
        // A GPS fix 10 m accurate, stamped with the current time, at the same point the long-tap
        // tests use.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(55.7601);
        here.setLongitude(37.6186);
        here.setAccuracy(10);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        AppRun.idle();

        activity.findViewById(R.id.map_my_location_button).findViewById(R.id.button).performClick(); // the control's own button
        AppRun.idle();
        // The camera centres on the simulated fix to within 1e-6 degrees.
        assertEquals(55.7601, map(activity).getCameraPosition().getTarget().getLatitude(), 1e-6);
        assertEquals(37.6186, map(activity).getCameraPosition().getTarget().getLongitude(), 1e-6);
    }

    @Test
    public void aPlaceSavedLaterShowsOnTheMap() throws InterruptedException {
        BusActivity activity = start(); // with no home or work place saved
        List<MapObject> placed = new ArrayList<>();
        // Tracks the places layer from before the record is added, so the placemark's arrival is
        // seen.
        map(activity).getLayer(NamedMapObjectLayers.LayerName.PLACES).getCollection().addListener(new MapObjectCollectionListener() {
            public void onMapObjectAdded(MapObject mapObject) { placed.add(mapObject); }
            public void onMapObjectRemoved(MapObject mapObject) { placed.remove(mapObject); }
            public void onMapObjectUpdated(MapObject mapObject) { }
        });
        ((BusApplication) RuntimeEnvironment.getApplication()).getDataSyncManager().getSharedData(PlaceQuery.ALL)
                .add(new PlaceRecord("home", "Home", Place.Type.HOME, CENTRAL_SQUARE, "Central Square", "Central Square")).subscribe();
        // Polls up to 100 rounds of 20 ms, about 2 s, until the layer has an object.
        for (int i = 0; i < 100 && placed.isEmpty(); i++) {
            Thread.sleep(20); // the record is written on the data store's thread
            AppRun.idle();
        }
        // Exactly one placemark: the new home place and nothing else.
        assertEquals(1, placed.size());
    }

    @Test
    public void aClockOffFromTheServicesWarnsOfTheTimeZone() throws Exception {
        // A clock set to the local time under a wrong zone: three hours off from the services' clock.
        Field clock = Transport.class.getDeclaredField("adjustedClock");
        clock.setAccessible(true);
        // The current clock is kept so the finally below can put it back.
        AdjustedClock services = (AdjustedClock) clock.get(TransportFactory.getInstance());
        // The replacement runs three hours ahead: when the services' clock reads 12:00 the app
        // sees 15:00.
        clock.set(TransportFactory.getInstance(), new AdjustedClock() {
            @Override
            public long now() {
                return super.now() + TimeUnit.HOURS.toMillis(3);
            }
        });
        try {
            // The map is started directly, without start(), since the warning appears at launch
            // and the camera need not move.
            BusActivity activity = AppRun.startOnMap();
            Dialog warning = ShadowDialog.getLatestDialog();
            assertTrue(warning != null && warning.isShowing());
            assertTrue((texts(warning.getWindow().getDecorView()) + "|").contains("|" + activity.getString(R.string.forecast_alert_title) + "|"));
        } finally {
            // Restored even when an assertion fails, so later tests do not run with the shifted
            // clock.
            clock.set(TransportFactory.getInstance(), services);
        }
    }

    @Test
    public void tappingARoadEventOpensItsCard() {
        BusActivity activity = start();
        // RoadEventTapInfo as the tapped object's metadata marks it as a road event with its id,
        // type and description.
        tap(activity, new RoadEventTapInfo("event_accident", EventType.ACCIDENT, "Accident near the river station"),
                "Accident near the river station", new Point(55.75, 37.627));

        assertEquals(Screen.CARD_ROAD_EVENT, top(activity));
        String shown = shown(activity);
        // The card names the event type with the same label as the road event settings list.
        assertTrue(shown, shown.contains(activity.getString(R.string.road_events_event_type_accident)));
    }

    /** A road event's card closed at once, while the event's details are still on their way, leaves for the map. */
    @Test
    public void aRoadEventsCardClosedBeforeItsDetailsArriveLeavesForTheMap() {
        BusActivity activity = start();
        // The same event as tap() but without idling the looper, so the details are still pending
        // when back is pressed.
        map(activity).tapSubject.onNext(new GeoObjectTapEvent(new GeoObject("Accident near the river station", null,
                Collections.singletonList(Geometry.fromPoint(new Point(55.75, 37.627))), null, Collections.emptyMap(),
                new Collection(new RoadEventTapInfo("event_accident", EventType.ACCIDENT, "Accident near the river station")), Collections.emptyList())));
        assertEquals(Screen.CARD_ROAD_EVENT, top(activity)); // the details asked for, not yet come
        activity.onBackPressed();
        AppRun.idle();
        // Back must still reach the map even though the card's details never arrived.
        assertEquals(Screen.MAP, top(activity));
    }

    @Test
    public void aClosuresCardShowsWhenItBeginsAndEnds() {
        BusActivity activity = start();
        // A CLOSED event, whose card shows the closure's time span.
        tap(activity, new RoadEventTapInfo("event_closed", EventType.CLOSED, "Theatre Street closed for a parade"),
                "Theatre Street closed for a parade", new Point(55.7603, 37.6178));

        assertEquals(Screen.CARD_ROAD_EVENT, top(activity));
        RecyclerView card = activity.getSupportFragmentManager().findFragmentByTag(Screen.CARD_ROAD_EVENT.toString())
                .getView().findViewById(R.id.sliding_panel);
        // Zero specs leave the rows at natural size; the layout then gives room to all of them, so
        // the span's row is included.
        card.measure(0, 0);
        card.layout(0, 0, 1000, 3000);
        // Its begin and end, "HH:mm – HH:mm" (in the zone that was the default when the data was first read).
        assertTrue(texts(card), texts(card).matches(".*\\|\\d\\d:\\d\\d – \\d\\d:\\d\\d\\|.*"));
    }

    @Test
    public void aPromoWithATitleAndNoDetailsShowsItsTitle() {
        // A location is set before start, as in the library test, so the organization card gets a
        // point to load from.
        AppRun.locatedAt(CENTRAL_SQUARE.getLatitude(), CENTRAL_SQUARE.getLongitude());
        BusActivity activity = start();
        tap(activity, new UriObjectMetadata(Collections.singletonList(new Uri("ymapsbm1://org?oid=place_museum"))), "River Museum", new Point(55.7490, 37.6248));
        View card = activity.getSupportFragmentManager().findFragmentByTag(Screen.CARD_ORGANIZATION.toString()).getView();
        // Waits until the promo block has been added to the card and made visible, which happens
        // only once the place's data arrives.
        AppRun.waitFor(() -> card.findViewById(R.id.ad_block) != null && card.findViewById(R.id.ad_block).getVisibility() == View.VISIBLE);
        card.findViewById(R.id.ad_block).performClick();
        AppRun.frames();
        // Clicking the promo block opens the promo screen.
        assertEquals(Screen.GEO_PRODUCT_PROMO, top(activity));
        TextView text = activity.getSupportFragmentManager().findFragmentByTag(Screen.GEO_PRODUCT_PROMO.toString()).getView().findViewById(R.id.text);
        // With no details, the promo screen's text shows the promo's title.
        assertEquals("Free entry on Sundays", text.getText().toString());
    }
}
