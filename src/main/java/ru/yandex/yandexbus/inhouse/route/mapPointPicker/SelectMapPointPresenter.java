/*
 * Presenter for a screen where the user picks a point on the map by moving a pin that stays at the
 * camera centre. On attach it adds the pin, hides the traffic layer, and moves the camera to the
 * user's first known location. When a camera move finishes, it reverse-geocodes the camera target
 * through the search service. Loading, loaded and error states go through loadingSubject to the
 * view. The latest successful result is kept in selectedGeoModel, and confirm hands it to the
 * navigator. attachView must run before any of this, and teardown entries restore traffic and
 * remove the pin when its subscriptions are unsubscribed.
 */
package ru.yandex.yandexbus.inhouse.route.mapPointPicker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.content.res.ResourcesCompat;

import com.annimon.stream.Optional;
import com.yandex.mapkit.geometry.BoundingBoxHelper;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.IconStyle;
import com.yandex.runtime.image.ImageProvider;

import icepick.State;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.map.MapController;
import ru.yandex.yandexbus.inhouse.map.Placemark;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.map.MapWrapper;
import ru.yandex.yandexbus.inhouse.map.Position;
import ru.yandex.yandexbus.inhouse.map.events.MapTouchEvent;
import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.model.LoadingDataEvent;
import ru.yandex.yandexbus.inhouse.model.PointType;
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter;
import ru.yandex.yandexbus.inhouse.service.BackNotificationService;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.search.SearchService;
import ru.yandex.yandexbus.inhouse.utils.Duration;
import ru.yandex.yandexbus.inhouse.utils.map.user.UserPlacemarkController;
import ru.yandex.yandexbus.inhouse.utils.ui.CompositeIconStyle;
import ru.yandex.yandexbus.inhouse.utils.util.ResourcesUtils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.Subscriptions;

public class SelectMapPointPresenter extends AbsBasePresenter<SelectMapPointContract.View> implements SelectMapPointContract.Presenter {

    /**
     * One shared LOADING event with no data and no error. The same instance is emitted on every
     * camera event and at the start of every search.
     */
    static final LoadingDataEvent<GeoModel> loadingEvent = new LoadingDataEvent<>(LoadingDataEvent.State.LOADING, null, null);

    final SelectMapPointContract.Navigator navigator;
    final MapProxy mapProxy;
    final MapWrapper mapWrapper;
    private final LocationService locationService;
    private final SearchService searchService;
    private final BackNotificationService backNotificationService;
    /**
     * A BehaviorSubject replays its latest event. The view subscribes in the last addSubscription,
     * but the startWith search subscribed earlier has already emitted loading, and the view still
     * receives it.
     */
    final BehaviorSubject<LoadingDataEvent<GeoModel>> loadingSubject = BehaviorSubject.create();

    private final @Nullable PointType pointType;

    private final CompositeIconStyle pinIconStyle;

    /**
     * Traffic visibility found when the view was attached. Icepick keeps it across state save and
     * restore.
     */
    @State
    boolean priorTrafficVisibility;

    /**
     * Result of the last successful search. It is null before the first success and is reset to
     * null on a search error, so confirm does nothing in those states.
     */
    GeoModel selectedGeoModel = null;

    /**
     * Maximum wait for the first user location before that camera move is abandoned.
     */
    private static final Duration requestTimeout = new Duration(2L, TimeUnit.SECONDS);

    /**
     * Starts empty so that the first searchAddress call can unsubscribe without a null check.
     */
    private Subscription searchSubscription = Subscriptions.empty();

    public SelectMapPointPresenter(
            final Context context,
            final SelectMapPointContract.Navigator navigator,
            final MapProxy mapProxy,
            final MapController mapController,
            final LocationService locationService,
            final UserPlacemarkController userPlacemarkController,
            final SearchService searchService,
            final BackNotificationService backNotificationService,
            final @Nullable PointType pointType) {
        this.navigator = navigator;
        this.mapProxy = mapProxy;
        this.mapWrapper = mapController.getMapWrapper();
        this.locationService = locationService;
        this.searchService = searchService;
        this.backNotificationService = backNotificationService;
        this.pointType = pointType;
        // Draws the type-specific pin into a bitmap sized by the pin dimensions. The anchor (0.5,
        // 1.0) places the bottom centre of the icon on the map point, so the pin's tip marks the
        // chosen location.
        this.pinIconStyle = Optional.of(context.getResources())
                .map(resources -> ResourcesUtils.toBitmap(getPinDrawable(pointType, resources),
                        resources.getDimensionPixelSize(R.dimen.view_route_point_picker_pin_width),
                        resources.getDimensionPixelSize(R.dimen.view_route_point_picker_pin_height)))
                .map(ImageProvider::fromBitmap)
                // Falls back to the default pin resource when no bitmap could be built
                .or(() -> Optional.of(ImageProvider.fromResource(context, R.drawable.view_route_point_picker_pin_default)))
                .map(pinImageProvider -> new CompositeIconStyle(CompositeIconStyle.StyleName.ICON, pinImageProvider,
                        new IconStyle().setAnchor(new PointF(0.5F, 1.0F))))
                .get();

        userPlacemarkController.start();
    }

    @Override
    public void attachView(@NonNull final SelectMapPointContract.View view) {
        super.attachView(view);

        // The pin is created at the current camera target. The camera pipeline below then keeps it
        // there as the map moves.
        final Placemark searchAddressPlacemark = mapProxy.getRootLayer()
                .addPlacemark(mapProxy.getCameraPosition().getTarget(), null);
        searchAddressPlacemark.getMapkitPlacemark().setIcon(pinIconStyle.getImageProvider(), pinIconStyle.getIconStyle());

        // The current traffic state is recorded before traffic is hidden, so the teardown entry
        // can put it back.
        priorTrafficVisibility = mapWrapper.getTrafficLayer().isTrafficVisible();
        mapWrapper.setTrafficVisible(false);

        // Only the first non-null location is used, and it moves the camera to zoom 13. If none
        // arrives within two seconds, timeout raises an error, which Actions.empty() ignores, and
        // the camera stays where it was.
        addSubscription(
                locationService.observeLocations()
                        .filter(location -> location != null)
                        .take(1)
                        .timeout(requestTimeout.getValue(), requestTimeout.getUnit())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(location -> {
                            Point userPosition = location.getPosition();
                            mapProxy.moveCamera(new Position(userPosition, BoundingBoxHelper.getBounds(userPosition), null, 13.0F, null));
                        }, Actions.empty()),
                backNotificationService.addListener(() -> {
                    navigator.cancel();
                    return true;
                }),
                Subscriptions.create(() -> mapWrapper.setTrafficVisible(priorTrafficVisibility)),
                Subscriptions.create(() -> searchAddressPlacemark.dispose())
        );

        addSubscription(
                getView().cancelClicks()
                        .subscribe(aVoid -> navigator.cancel()),
                getView().confirmClicks()
                        .subscribe(aVoid -> {
                            // Confirm is ignored until a search has succeeded.
                            if (selectedGeoModel != null) {
                                navigator.selectPoint(selectedGeoModel);
                            }
                        }),
                mapProxy.cameraMoveSubject
                        .doOnNext(cameraMoveEvent -> loadingSubject.onNext(loadingEvent))
                        .doOnNext(cameraMoveEvent -> searchAddressPlacemark.getMapkitPlacemark().setGeometry(cameraMoveEvent.getCameraPosition().getTarget()))
                        .filter(cameraMoveEvent -> cameraMoveEvent.getFinished())
                        .map(cameraMoveEvent -> cameraMoveEvent.getCameraPosition())
                        .startWith(mapProxy.getCameraPosition())
                        .subscribe(cameraPosition -> searchAddress(cameraPosition.getTarget())),
                mapProxy.touchSubject
                        .subscribe(mapTouchEvent -> {
                            // Only taps recentre the camera on the touched point. That move then
                            // goes through the camera pipeline above and triggers a new search.
                            if (mapTouchEvent.type == MapTouchEvent.Type.TAP) {
                                mapProxy.moveCamera(new Position(mapTouchEvent.point, BoundingBoxHelper.getBounds(mapTouchEvent.point), null, null, null));
                            }
                        })
        );

        // The view receives the place name instead of the GeoModel, and a null GeoModel becomes a
        // null name. State and error pass through unchanged.
        addSubscription(
                loadingSubject.map(event -> new LoadingDataEvent<>(event.state,
                        event.data != null ? event.data.getName() : null, event.error))
                        .subscribe(getView()::showData),
                Observable.just(pointType)
                        .subscribe(type -> getView().showPointType(type))
        );
    }

    /**
     * The previous search is cancelled first, so only the newest position can set
     * selectedGeoModel. For example, two quick finished moves leave only the second search alive.
     * The first result is wrapped in a GeoModel whose position is overwritten with the queried
     * point, so the selected point is the pin's location.
     */
    private void searchAddress(final Point position) {
        searchSubscription.unsubscribe();
        searchSubscription = searchService.startSession(position)
                .fetchResults(null, null)
                .firstResult()
                .map(geoObject -> new GeoModel(geoObject))
                .map(geoModel -> {
                    geoModel.setPosition(position);
                    return geoModel;
                })
                .doOnSubscribe(() -> loadingSubject.onNext(loadingEvent))
                .subscribe(geoModel -> {
                            selectedGeoModel = geoModel;
                            loadingSubject.onNext(new LoadingDataEvent<>(LoadingDataEvent.State.LOADED, geoModel, null));
                        },
                        error -> {
                            selectedGeoModel = null;
                            loadingSubject.onNext(new LoadingDataEvent<>(LoadingDataEvent.State.ERROR, null, error));
                        });
    }

    /**
     * POINT_FROM and POINT_TO get their own vector pins. A null pointType, or any other value,
     * falls through to the default pin drawable.
     */
    private Drawable getPinDrawable(@Nullable final PointType pointType, final Resources resources) {
        if (pointType != null) {
            switch (pointType) {
                case POINT_FROM:
                    return VectorDrawableCompat.create(resources, R.drawable.view_route_point_picker_pin_from, null);
                case POINT_TO:
                    return VectorDrawableCompat.create(resources, R.drawable.view_route_point_picker_pin_to, null);
            }
        }
        return ResourcesCompat.getDrawable(resources, R.drawable.view_route_point_picker_pin_default, null);
    }

}
