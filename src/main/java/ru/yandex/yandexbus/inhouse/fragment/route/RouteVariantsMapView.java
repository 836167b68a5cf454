/*
 * Draws one route on the map, turns taps on its stop placemarks into a stream of stop ids, and
 * shows a forecast bubble over the stop named by each forecast event. showRoute clears the stop
 * registry and the painter, then has RoutePainter draw the route. The painter hands each placemark
 * back through the callback built in the constructor, and addStopPlacemark then records its stop
 * id and attaches the shared tap listener. Forecast events look up that registry, so they only
 * find stops registered since the latest showRoute. Taps on the bubble itself come out as reload
 * requests.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.MapObjectTapListener;
import com.yandex.mapkit.map.PlacemarkMapObject;

import java.util.HashMap;
import java.util.Map;

import ru.yandex.yandexbus.inhouse.fragment.basemap.BaseMapView;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;

import rx.Observable;
import rx.Observer;
import rx.observers.Observers;
import rx.subjects.PublishSubject;

public class RouteVariantsMapView extends BaseMapView implements RouteVariantsMapContract.View {

    /**
     * Stop id to placemark for the route now shown, filled by addStopPlacemark and read by
     * showForecast; a repeated stop id keeps only the last placemark.
     */
    private Map<String, PlacemarkMapObject> stopPlacemarks = new HashMap<>();

    private final RoutePainter routePainter;
    private final ForecastBubbleV2 forecastBubble;
    private final PublishSubject<String> stopTapSubject = PublishSubject.create();
    private final MapObjectTapListener stopTapListener;

    {
        // Built once in the initializer so the same listener instance is attached to every stop
        // placemark.
        stopTapListener = (object, point) -> {
            return onStopTap(object, point);
        };
    }

    public RouteVariantsMapView(View view) {
        super(view);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) navigationButtons.getLayoutParams();
        // -1 is RelativeLayout.TRUE, so the navigation buttons are pinned to the parent's top
        // edge.
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
        navigationButtons.setLayoutParams(params);

        forecastBubble = new ForecastBubbleV2(view.getContext(), mapView.getMap().getMapObjects());
        routePainter = new RoutePainter(view.getContext(), mapView.getMap().getMapObjects(), (object, stop) -> addStopPlacemark(object, stop));
    }

    @Override
    @NonNull
    protected CameraController createCameraController() {
        return new CameraController(mapView, CameraController.Background.ROUTE);
    }

    @Override
    public Observer<RouteModel> routeObserver() {
        return Observers.create(this::showRoute);
    }

    @Override
    public Observable<String> stopSelections() {
        // Buffers tap ids so a slow subscriber does not hit a backpressure error when taps come
        // quickly.
        return stopTapSubject.asObservable().onBackpressureBuffer();
    }

    @Override
    public Observable<Void> reloadRequests() {
        return forecastBubble.observeTaps();
    }

    @Override
    public Observer<RouteVariantsMapContract.ForecastEvent> forecastObserver() {
        return Observers.create(this::showForecast, this::onForecastError, this::onForecastCompleted);
    }

    /**
     * A null route just leaves the map empty after the clear.
     */
    void showRoute(RouteModel route) {
        stopPlacemarks.clear();
        stopPlacemarks = new HashMap<>();
        routePainter.clear();

        if (route != null) {
            routePainter.drawRoute(route);
        }
    }

    void addStopPlacemark(PlacemarkMapObject placemark, RouteModel.RouteStop stop) {
        // Every placemark from the painter is raised to z-index 100, including those without a
        // stop.
        placemark.setZIndex(100);
        // Placemarks with a null stop are drawn but not registered and not tappable.
        if (stop != null) {
            stopPlacemarks.put(stop.getStopId(), placemark);
            placemark.setUserData(stop.getStopId());
            placemark.addTapListener(stopTapListener);
        }
    }

    void showForecast(RouteVariantsMapContract.ForecastEvent event) {
        // An id missing from the registry, for example one from an earlier route, hides the bubble
        // rather than leaving it over a stale stop.
        PlacemarkMapObject target = stopPlacemarks.get(event.stopId);
        if (target == null) {
            forecastBubble.hide();
            return;
        }
        forecastBubble.show(target.getGeometry(), event.vehicles);
    }

    /**
     * A failing or finished forecast stream leaves no bubble on screen.
     */
    void onForecastError(Throwable e) {
        forecastBubble.hide();
    }

    void onForecastCompleted() {
        forecastBubble.hide();
    }

    boolean onStopTap(final MapObject object, final Point p) {
        // The user data is the stop id stored in addStopPlacemark, so the cast holds for
        // placemarks registered there.
        String routeStopId = (String) object.getUserData();
        stopTapSubject.onNext(routeStopId);
        // Returning true marks the tap as handled by this placemark.
        return true;
    }
}
