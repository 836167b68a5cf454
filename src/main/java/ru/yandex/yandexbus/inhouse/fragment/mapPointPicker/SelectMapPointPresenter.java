package ru.yandex.yandexbus.inhouse.fragment.mapPointPicker;

import android.content.Context;
import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.location.Location;
import com.yandex.mapkit.map.IconStyle;
import com.yandex.runtime.image.ImageProvider;

import icepick.State;

import java.util.Collections;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.map.MapController;
import ru.yandex.yandexbus.inhouse.map.MapObjectLayer;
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
import ru.yandex.yandexbus.inhouse.utils.map.user.UserPlacemarkController;
import ru.yandex.yandexbus.inhouse.utils.ui.CompositeIconStyle;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.Subscriptions;

/**
 * Lets the user pick a point by moving the map under a fixed pin; the address found at the camera
 * target becomes the selection.
 */
public class SelectMapPointPresenter extends AbsBasePresenter<SelectMapPointContract.View>
        implements SelectMapPointContract.Presenter {

    /**
     * Shared "loading" event with no data or error, pushed whenever the camera moves or a new
     * search starts.
     */
    static final LoadingDataEvent<GeoModel> LOADING_EVENT =
            new LoadingDataEvent<>(LoadingDataEvent.State.LOADING, null, null);

    final SelectMapPointContract.Navigator navigator;
    final MapProxy mapProxy;
    /**
     * A BehaviorSubject, so a view subscribing later still gets the latest loading, loaded or
     * error state.
     */
    final BehaviorSubject<LoadingDataEvent<GeoModel>> loadingEvents = BehaviorSubject.create();
    final MapWrapper mapWrapper;
    MapObjectLayer.Placemark placemark;
    /**
     * Stays null until a search succeeds, and is reset to null on a search error, so confirm does
     * nothing while there is no result.
     */
    GeoModel selectedGeoModel = null;

    /**
     * Traffic visibility from before this screen hid the layer, restored on detach; it is saved in
     * state so it survives recreation.
     */
    @State boolean priorTrafficVisibility;
    /**
     * Holds only the latest search, so a new camera stop can cancel the previous request.
     */
    private Subscription subscription = Subscriptions.a();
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

        // Pin A for the start point, pin B for the destination, and a plain balloon when the point
        // type is null or another value.
        this.pinImage = ImageProvider.fromResource(context, pointType == PointType.POINT_FROM ? R.drawable.map_elements_droppin_a
                : pointType == PointType.POINT_TO ? R.drawable.map_elements_droppin_b : R.drawable.map_marker_balloon_highlighted);
        userPlacemarkController.setEnabled(true);
    }

    @Override
    public void attachView(@NonNull SelectMapPointContract.View view) {
        super.attachView(view);

        // An anchor of (0.5, 1) puts the pin's bottom centre on the coordinate, so the tip marks
        // the chosen point.
        CompositeIconStyle iconStyle = new CompositeIconStyle(CompositeIconStyle.StyleName.ICON,
                pinImage, new IconStyle().setAnchor(new PointF(0.5f, 1f)));

        // The placemark starts at the current camera target and follows it on every camera move.
        placemark = mapProxy.objectLayer().addPlacemark(mapProxy.getCameraPosition().getTarget());
        placemark.setIconStyles(Collections.singletonList(iconStyle));

        // Read before hiding the layer; reading it afterwards would always store false.
        priorTrafficVisibility = mapWrapper.isTrafficVisible();
        mapWrapper.setTrafficVisible(false);

        final Observable<Location> userLocations = locationService.locations();

        // The location step takes only the first non-null fix, so the map centres on the user once
        // and is not pulled back later.
        unsubscribeOnDetach(
                userLocations.e((Location l) -> l != null).e(1)
                        .a(AndroidSchedulers.mainThread())
                        .c((Location l) -> {
                            Point userPos = l.getPosition();
                            mapProxy.moveTo(Position.builder().target(userPos).zoom(13f).build());
                        }),

                //back button
                backNotificationService.registerBackListener(() -> {
                    navigator.cancel();
                    // Returning true consumes the back press so it goes no further than cancel.
                    return true;
                }),

                //restore traffic layer, hide placemark
                Subscriptions.create(() -> {
                    mapWrapper.setTrafficVisible(priorTrafficVisibility);
                }),

                Subscriptions.create(() -> {
                    // Runs on detach; the placemark is set in attach, so it is not null here.
                    placemark.remove();
                })
        );

        unsubscribeOnDetach(

                getView().observeBackClicks()
                        .c(c -> navigator.cancel()),

                //confirm selected point
                getView().observeConfirmClicks()
                        .c(c -> {
                            if (selectedGeoModel != null) {
                                navigator.selectPoint(selectedGeoModel);
                            }
                        }),

                //track camera movements
                mapProxy.cameraMoves()
                        .b(cameraMoveEvent -> loadingEvents.onNext(LOADING_EVENT))
                        .b(cameraMoveEvent -> placemark.setPosition(cameraMoveEvent.cameraPosition.getTarget()))
                        .e(cameraMoveEvent -> cameraMoveEvent.finished)
                        .c(cameraMoveEvent -> searchAt(cameraMoveEvent.cameraPosition.getTarget())),

                mapProxy.mapTouches()
                        .c(touchEvent -> {
                            if (touchEvent.type == MapTouchEvent.Type.TAP) {
                                // A tap recentres the camera on the tapped point, and the finished
                                // move then starts a search there.
                                mapProxy.moveTo(Position.builder().target(touchEvent.point).build());
                            }
                        })
        );

        // Turns the GeoModel into its name for the view; a null model gives a null name.
        Observable<LoadingDataEvent<String>> loadingEventStream =
                loadingEvents.h(event -> new LoadingDataEvent<>(event.state,
                        event.data != null ? event.data.getName() : null, event.error));

        unsubscribeOnDetach(
                loadingEventStream.c(getView()::showLoadingEvent),
                Observable.just(pointType).c(type -> getView().showPointType(type))
        );
    }

    private void searchAt(Point target) {
        // Cancels any earlier search so a slow old result cannot replace the selection for the
        // newer point.
        subscription.unsubscribe();
        subscription = searchService
                .searchByPoint(target)
                .a(null, null)
                .b()
                .d(GeoModel::new)
                .d(model -> {
                    // Sets the position to the camera target that was searched, not to whatever
                    // the search result reports.
                    model.setPosition(target);
                    return model;
                })
                .a(() -> {
                    // Loading is pushed when the search is subscribed, before any result arrives.
                    loadingEvents.onNext(LOADING_EVENT);
                })
                .a(
                        (GeoModel model) -> {
                            selectedGeoModel = model;
                            loadingEvents.onNext(new LoadingDataEvent<>(LoadingDataEvent.State.LOADED, model, null));
                        },
                        (Throwable error) -> {
                            selectedGeoModel = null;
                            loadingEvents.onNext(new LoadingDataEvent<>(LoadingDataEvent.State.ERROR, null, error));
                        }
                );
    }
}
