/*
 * Drives the pedestrian route preview: when a view attaches, it wires the view's streams to the
 * map, the route info panel and navigation. Viewport rectangles from the view are pushed into a
 * BehaviorSubject, and each rectangle is paired with the single route. The pair sets the route on
 * the map service and may publish the rectangle and move the camera. selectedRouteUri is kept
 * across state restore and records which route the camera last framed, so a restored presenter
 * does not re-centre on the same route. OK clicks open full guidance for the route and position,
 * and back clicks dismiss the screen.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import android.support.annotation.NonNull;
import android.support.v4.util.Pair;

import icepick.State;

import ru.yandex.yandexbus.inhouse.fragment.route.RouteMapService;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.map.Position;
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.view.RelativeRect;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

public class PedestrianGuidancePresenter extends AbsBasePresenter<GuidanceContract.View> implements GuidanceContract.PedestrianPresenter {
    /**
     * Index passed unchanged to navigator.showGuidance when OK is clicked; nothing else reads it.
     */
    final int position;
    @State
    String selectedRouteUri;
    GuidanceContract.Navigator navigator;
    @NonNull
    final MapProxy mapProxy;
    /**
     * Holds the latest viewport rectangle and replays it to new subscribers.
     */
    BehaviorSubject<RelativeRect> viewportSubject;
    @NonNull
    final RouteMapService routeMapService;
    final RouteModel route;
    @NonNull
    private final SettingsService settingsService;

    public PedestrianGuidancePresenter(@NonNull SettingsService settingsService, @NonNull GuidanceNavigator navigator, @NonNull MapProxy mapProxy, @NonNull RouteModel route, @NonNull RouteMapService routeMapService, int pos) {
        this.viewportSubject = BehaviorSubject.create();
        this.settingsService = settingsService;
        this.mapProxy = mapProxy;
        this.route = route;
        this.navigator = navigator;
        this.routeMapService = routeMapService;
        this.position = pos;
    }

    @Override
    public void attachView(@NonNull final GuidanceContract.View view) {
        super.attachView(view);
        // The view stream is subscribed before the route pipeline because the arguments are
        // evaluated in order. A rectangle emitted at once on subscription is kept by the
        // BehaviorSubject and replayed to the pipeline subscribed just after.
        addSubscription(view.observeMapViewport().subscribe(new Action1<RelativeRect>() {
            @Override
            public void call(RelativeRect relativeRect) {
                viewportSubject.onNext(relativeRect);
            }
        }), Observable.just(this.route).switchMap(new Func1<RouteModel, Observable<Pair<RouteModel, RelativeRect>>>() {
            @Override
            public Observable<Pair<RouteModel, RelativeRect>> call(final RouteModel routeModel) {
                return viewportSubject.map(new Func1<RelativeRect, Pair<RouteModel, RelativeRect>>() {
                    @Override
                    public Pair<RouteModel, RelativeRect> call(RelativeRect rect) {
                        return Pair.create(routeModel, rect);
                    }
                });
            }
        }).subscribe(new Action1<Pair<RouteModel, RelativeRect>>() {
            @Override
            public void call(Pair<RouteModel, RelativeRect> data) {
                // The route is set on the map service for every rectangle, even when the camera is
                // not moved.
                routeMapService.setRoute(data.first);
                if (data.first != null) {
                    String uri = data.first.getUri();
                    // Move the camera only when another route gets selected
                    if (!uri.equals(selectedRouteUri)) {
                        mapProxy.publishRect(data.second);
                        mapProxy.moveCamera(new Position(data.first.getBoundingBox()));
                    }
                    // The uri is recorded after the check, so only the first rectangle for a route
                    // publishes the rect and moves the camera. For example, the first rectangle
                    // arrives with selectedRouteUri null and moves the camera, while a later
                    // resize with the same uri does neither.
                    selectedRouteUri = uri;
                } else {
                    selectedRouteUri = null;
                }
            }
        }), view.observeOkClicks().subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                navigator.showGuidance(route, position);
            }
        }), this.settingsService.regionSettings.getCurrentCity().subscribe(new Action1<CityLocationInfo>() {
            @Override
            public void call(CityLocationInfo cityLocationInfo) {
                getView().showRouteInfo(route, cityLocationInfo);
            }
        }), getView().observeBackClicks().subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                navigator.dismiss();
            }
        }));
    }
}
