/*
 * Links map road events to the user's settings and to the road event card. subscribe starts three
 * streams held in one CompositeSubscription: taps on road events open the card, the global enabled
 * setting drives the traffic controller's road events switch, and each per-type setting adds or
 * removes its EventType in the controller's set. unsubscribe clears them, after which subscribe
 * can be called again; calling subscribe twice without it registers every stream twice.
 */
package ru.yandex.yandexbus.inhouse.navbar.roots.route;

import android.support.v4.util.Pair;

import com.yandex.mapkit.layers.GeoObjectTapEvent;
import com.yandex.mapkit.road_events.EventType;

import java.util.Map;

import ru.yandex.yandexbus.inhouse.account.settings.State;
import ru.yandex.yandexbus.inhouse.common.util.Property;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.map.TrafficController;
import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.navbar.TransactionArgsFactoryMethod;
import ru.yandex.yandexbus.inhouse.navigation.NavRequest;
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.road.events.card.RoadEventCardArgs;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.utils.Screen;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class RoadEventRouteService {

    private final SettingsService settingsService;
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private final CameraController cameraController;
    private final MapProxy mapProxy;
    private final RootNavigator rootNavigator;

    public RoadEventRouteService(CameraController cameraController, MapProxy mapProxy, SettingsService settingsService, RootNavigator rootNavigator) {
        this.cameraController = cameraController;
        this.mapProxy = mapProxy;
        this.settingsService = settingsService;
        this.rootNavigator = rootNavigator;
    }

    public final void subscribe() {
        TrafficController.RoadEventsProperty roadEvents = mapProxy.trafficController.roadEvents;
        Property<Boolean> roadEventsStateProperty = mapProxy.trafficController.roadEventsEnabled;
        // flatMap with Pair::create pairs each emitted state with the settings entry it came from,
        // so applyRoadEvent knows which EventType changed; the per-type streams stay live, so
        // later setting changes also reach the controller.
        subscriptions.addAll(mapProxy.geoObjectTaps.subscribe(this::handleGeoObjectTap),
                settingsService.roadEvents.enabled.asObservable().subscribe(roadEventsState -> applyRoadEventsState(roadEventsStateProperty, roadEventsState)),
                Observable.from(settingsService.roadEvents.types.entrySet())
                        .flatMap(RoadEventRouteService::entryToPropertyObservable, Pair::create)
                        .subscribe(eventTypeStatePair -> applyRoadEvent(roadEvents, eventTypeStatePair))
        );
    }

    public final void unsubscribe() {
        // clear unsubscribes the children but keeps the composite usable for the next subscribe,
        // whereas unsubscribe on a CompositeSubscription would reject later additions.
        subscriptions.clear();
    }

    private static Observable<State> entryToPropertyObservable(Map.Entry<EventType, Property<State>> entry) {
        return entry.getValue().asObservable();
    }

    private void handleGeoObjectTap(GeoObjectTapEvent geoObjectTapEvent) {
        final GeoModel geoModel = new GeoModel(geoObjectTapEvent.getGeoObject());
        // Taps on any other kind of geo object are ignored here.
        if (geoModel.isRoadEvent()) {
            geoObjectTapEvent.setSelected(true);
            mapProxy.userTracking.setEnabled(false);
            cameraController.moveTo(geoModel.getPosition());
            final NavRequest navRequest = NavRequest.create()
                                                    .withScreen(
                                                            Screen.CARD_ROAD_EVENT,
                                                            new RoadEventCardArgs(geoModel),
                                                            TransactionArgsFactoryMethod.replaceInContainerCopy);
            // The navigation stream is subscribed without handlers; nothing in this method waits
            // for the card to appear.
            rootNavigator.navigate(navRequest).subscribe();
        }
    }

    private static void applyRoadEventsState(Property<Boolean> roadEventsStateProperty, State roadEventsState) {
        // Any state other than ON, including null, switches road events off.
        roadEventsStateProperty.setValue(roadEventsState == State.ON);
    }

    private static void applyRoadEvent(TrafficController.RoadEventsProperty roadEvents, Pair<Map.Entry<EventType, Property<State>>, State> eventTypeStatePair) {
        final EventType type = eventTypeStatePair.first.getKey();
        // Example: an entry for one EventType emitting ON adds that type to the set; a later OFF
        // from the same entry removes it again.
        if (eventTypeStatePair.second == State.ON) {
            roadEvents.add(type);
        } else {
            roadEvents.remove(type);
        }
    }

}
