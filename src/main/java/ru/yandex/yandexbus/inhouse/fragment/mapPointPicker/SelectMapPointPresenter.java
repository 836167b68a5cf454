/*
 * Lets the user pick a map point by moving the camera under a pin that always follows the camera
 * target. Each finished camera move starts a search at that target, and the confirm button passes
 * the last found GeoModel to the navigator. Loading, loaded and error states flow through one
 * BehaviorSubject, which is mapped to place names for the view. attachView creates the placemark
 * and hides traffic, and it registers subscriptions whose teardown restores traffic and disposes
 * the placemark.
 */
package ru.yandex.yandexbus.inhouse.fragment.mapPointPicker;

import android.content.Context;
import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.BoundingBoxHelper;
import com.yandex.mapkit.map.IconStyle;
import com.yandex.runtime.image.ImageProvider;

import icepick.State;

import java.util.Collections;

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
import ru.yandex.yandexbus.inhouse.service.location.UserLocation;
import ru.yandex.yandexbus.inhouse.service.search.SearchService;
import ru.yandex.yandexbus.inhouse.utils.map.user.UserPlacemarkController;
import ru.yandex.yandexbus.inhouse.utils.ui.CompositeIconStyle;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.Subscriptions;

public class SelectMapPointPresenter extends AbsBasePresenter<SelectMapPointContract.View>
        implements SelectMapPointContract.Presenter {

    /**
     * One shared LOADING event with no data and no error, sent on every camera move and at the
     * start of every search.
     */
    static final LoadingDataEvent<GeoModel> LOADING_EVENT =
            new LoadingDataEvent<>(LoadingDataEvent.State.LOADING, null, null);

    final SelectMapPointContract.Navigator navigator;
    final MapProxy mapProxy;
    /**
     * As a BehaviorSubject it replays the latest state to the view subscription made in
     * attachView.
     */
    final BehaviorSubject<LoadingDataEvent<GeoModel>> loadingEvents = BehaviorSubject.create();
    final MapWrapper mapWrapper;
    /**
     * Null until attachView runs, and the camera-move handler and the teardown both use it.
     */
    Placemark placemark;
    /**
     * Holds the last successful search result and is cleared on a search error; confirm clicks are
     * ignored while it is null.
     */
    GeoModel selectedGeoModel = null;

    /**
     * The traffic visibility from before the picker hid the layer, restored on teardown and kept
     * across saved state.
     */
    @State boolean priorTrafficVisibility;
    /**
     * The search in progress; it starts empty so the first unsubscribe in searchAt does nothing.
     */
    private Subscription subscription = Subscriptions.empty();
    private ImageProvider pinImage;
    private final LocationService locationService;
    private final SearchService searchService;
    private final BackNotificationService backNotificationService;
    @Nullable
    private final PointType pointType;

    public SelectMapPointPresenter(Context context, SelectMapPointContract.Navigator navigator,
                                   MapProxy mapProxy, MapController mapController, LocationService locationService,
                                   UserPlacemarkController userPlacemarkController, SearchService searchService,
                                   BackNotificationService backNotificationService,
                                   @Nullable PointType pointType) {
        this.navigator = navigator;
        this.mapProxy = mapProxy;
        this.mapWrapper = mapController.getMapWrapper();
        this.locationService = locationService;
        this.searchService = searchService;
        this.backNotificationService = backNotificationService;
        this.pointType = pointType;

        // POINT_FROM gets pin A, POINT_TO gets pin B, and a null or any other type gets the
        // highlighted balloon.
        this.pinImage = ImageProvider.fromResource(context, pointType == PointType.POINT_FROM ? R.drawable.map_elements_droppin_a
                : pointType == PointType.POINT_TO ? R.drawable.map_elements_droppin_b : R.drawable.map_marker_balloon_highlighted);
        userPlacemarkController.start();
    }

    @Override
    public void attachView(@NonNull SelectMapPointContract.View view) {
        super.attachView(view);

        // Anchor (0.5, 1) puts the bottom centre of the pin on the point, so its tip marks the
        // searched location.
        CompositeIconStyle iconStyle = new CompositeIconStyle(CompositeIconStyle.StyleName.ICON,
                pinImage, new IconStyle().setAnchor(new PointF(0.5f, 1f)));

        // The pin starts at the current camera target, the same point that later searches use.
        placemark = mapProxy.getRootLayer().addPlacemark(mapProxy.getCameraPosition().getTarget(), null);
        placemark.getMapkitPlacemark().setIcon(iconStyle.getImageProvider(), iconStyle.getIconStyle());

        // Read before hiding the layer so the teardown below can put it back.
        priorTrafficVisibility = mapWrapper.getTrafficLayer().isTrafficVisible();
        mapWrapper.setTrafficVisible(false);

        final Observable<UserLocation> userLocations = locationService.observeLocations();

        // Only the first non-null location recentres the camera, at zoom 13; later updates leave
        // the user's panning alone.
        addSubscription(
                userLocations.filter((UserLocation l) -> l != null).take(1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((UserLocation l) -> {
                            Point userPos = l.getPosition();
                            mapProxy.moveCamera(new Position(userPos, BoundingBoxHelper.getBounds(userPos), null, 13f, null));
                        }),

                //back button
                backNotificationService.addListener(() -> {
                    navigator.cancel();
                    return true;
                }),

                //restore traffic layer, hide placemark
                Subscriptions.create(() -> {
                    mapWrapper.setTrafficVisible(priorTrafficVisibility);
                }),

                Subscriptions.create(() -> {
                    placemark.dispose();
                })
        );

        addSubscription(

                getView().observeBackClicks()
                        .subscribe(c -> navigator.cancel()),

                //confirm selected point
                getView().observeConfirmClicks()
                        .subscribe(c -> {
                            if (selectedGeoModel != null) {
                                navigator.selectPoint(selectedGeoModel);
                            }
                        }),

                //track camera movements
                mapProxy.cameraMoveSubject
                        .doOnNext(cameraMoveEvent -> loadingEvents.onNext(LOADING_EVENT))
                        .doOnNext(cameraMoveEvent -> placemark.getMapkitPlacemark().setGeometry(cameraMoveEvent.getCameraPosition().getTarget()))
                        .filter(cameraMoveEvent -> cameraMoveEvent.getFinished())
                        .subscribe(cameraMoveEvent -> searchAt(cameraMoveEvent.getCameraPosition().getTarget())),

                mapProxy.touchSubject
                        .subscribe(touchEvent -> {
                            if (touchEvent.type == MapTouchEvent.Type.TAP) {
                                mapProxy.moveCamera(new Position(touchEvent.point, BoundingBoxHelper.getBounds(touchEvent.point), null, null, null));
                            }
                        })
        );

        // The view gets only the name: a LOADED event with a model named "Park" becomes LOADED
        // with "Park", while LOADING and ERROR carry null data.
        Observable<LoadingDataEvent<String>> loadingEventStream =
                loadingEvents.map(event -> new LoadingDataEvent<>(event.state,
                        event.data != null ? event.data.getName() : null, event.error));

        addSubscription(
                loadingEventStream.subscribe(getView()::showLoadingEvent),
                Observable.just(pointType).subscribe(type -> getView().showPointType(type))
        );
    }

    /**
     * Cancels the previous search so only the latest target's result can arrive. It keeps the
     * first result and sets its position to the pin target, so the model reports the point under
     * the pin.
     */
    private void searchAt(Point target) {
        subscription.unsubscribe();
        subscription = searchService
                .startSession(target)
                .fetchResults(null, null)
                .firstResult()
                .map(GeoModel::new)
                .map(model -> {
                    model.setPosition(target);
                    return model;
                })
                .doOnSubscribe(() -> {
                    loadingEvents.onNext(LOADING_EVENT);
                })
                .subscribe(
                        (GeoModel model) -> {
                            selectedGeoModel = model;
                            loadingEvents.onNext(new LoadingDataEvent<>(LoadingDataEvent.State.LOADED, model, null));
                        },
                        (Throwable error) -> {
                            // Clears the selection on failure so confirm cannot pass a stale
                            // point.
                            selectedGeoModel = null;
                            loadingEvents.onNext(new LoadingDataEvent<>(LoadingDataEvent.State.ERROR, null, error));
                        }
                );
    }
}
