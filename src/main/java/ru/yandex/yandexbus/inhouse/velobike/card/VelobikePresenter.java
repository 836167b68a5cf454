/*
 * Drives the station card. On attach it connects the view's click streams to navigator actions and
 * starts polling the station every 30 seconds, passing each result to the view. The first request
 * goes out at once, and placeholders are shown when the polling chain subscribes. Two fields are
 * shared between the polling chain and the handlers. retryCount grows with each loaded station and
 * decides whether failures are retried. selectedStation holds the latest result for the logging
 * and anchor handlers. detachView clears the map selection before calling super.detachView.
 */
package ru.yandex.yandexbus.inhouse.velobike.card;

import com.yandex.mapkit.geometry.Geo;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.search.Phone;

import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import ru.yandex.maps.uikit.slidingpanel.Anchor;
import ru.yandex.yandexbus.inhouse.common.cards.BaseCardViewKt;
import ru.yandex.yandexbus.inhouse.common.cards.CardStateListener;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.model.VelobikeStation;
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter;
import ru.yandex.yandexbus.inhouse.search.OrganizationLink;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.location.UserLocation;
import ru.yandex.yandexbus.inhouse.ui.main.StatusBarController;
import ru.yandex.yandexbus.inhouse.utils.analytics.M;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;
import ru.yandex.yandexbus.inhouse.velobike.VelobikeApps;
import ru.yandex.yandexbus.inhouse.velobike.backend.VelobikeService;
import ru.yandex.yandexbus.inhouse.velobike.model.ExtendedVelobikeStation;

import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class VelobikePresenter extends AbsBasePresenter<VelobikeContract.View> implements VelobikeContract.Presenter {
    private final GeoModel geoModel;
    private final CameraController cameraController;
    private final VelobikeService velobikeService;
    private final LocationService locationService;
    private final VelobikeContract.Navigator navigator;
    private final VelobikeFacade facade;
    private final StatusBarController statusBarController;
    private final CardStateListener cardStateListener;

    /**
     * Polling works like this. startWith(0) fires a request at once, then interval fires one every
     * 30 s. Each tick requests the station, wraps it, moves to the main thread and bumps
     * retryCount. Errors go to withRetry, and when its inner stream emits, retryWhen resubscribes
     * upstream: the interval restarts and a request is made at once. doOnSubscribe sits below
     * retryWhen, so placeholders appear only on the first subscription. If the first request
     * fails, retryCount is still 0, the error passes through, and showLoadError ends polling.
     */
    @Override
    public final void attachView(VelobikeContract.View view) {
        // The base attach must run first, because everything below reads getView().
        super.attachView(view);

        // 订阅电话点击
        addSubscription(
            getView().phoneClicks()
                .doOnNext(this::logPhoneClick)
                .subscribe(this::dialPhone),

            // 订阅机构链接点击
            getView().organizationClicks()
                .doOnNext(this::logLinkClick)
                .subscribe(this::openLink),

            // 订阅路线点击
            getView().routeClicks()
                .doOnNext(this::logRouteClick)
                .subscribe(this::openRoute),

            // 订阅摘要点击
            getView().summaryClicks()
                .subscribe(this::onGeoModelChanged),

            // 订阅锚点变化
            getView().observeAnchors()
                .subscribe(this::onAnchorChanged),

            // 订阅导航点击
            getView().observeNavigationClicks()
                .subscribe(this::closeNavigator)
        );

        // 开始请求 API
        addSubscription(
            Observable.interval(30L, TimeUnit.SECONDS) // 启动一个定时器，30 秒
                .startWith(0L) // 开始后立即发出一次
                .flatMap(ignore -> loadStation(ignore)) // 将每个 tick 转换为车站请求
                .map(ignore -> toExtendedStation(ignore)) // 将 VelobikeStation 转换为 ExtendedVelobikeStation
                .observeOn(AndroidSchedulers.mainThread()) // 切换到主线程
                .doOnNext(this::countLoad) // 记录加载次数
                .retryWhen(this::withRetry) // 处理重试
                .doOnSubscribe(this::showPlaceholders) // 在开始时显示占位符
                .subscribe(
                    model -> showStation(model) // 显示车站信息
                    , throwable -> showLoadError(throwable) // 显示加载错误
                )
        );

        getView().setBackNavigation(navigator.hasRouteApp());

        BaseCardViewKt.manageStatusBarTransparencyForView(this, view, statusBarController, true);
    }

    @Override
    public final void detachView(VelobikeContract.View view) {
        // This runs while the view is still attached, before super.detachView.
        getView().clearPlacemarks();
        super.detachView(view);
    }

    /**
     * Despite its name, this counts stations delivered by the polling chain, through countLoad,
     * and is never reset. A value of 0 makes retryOrFail give up. A value of 1 marks the first
     * delivered station in showStation.
     */
    private int retryCount;
    /**
     * Null until the first load, then replaced by every later result. The click-logging and anchor
     * handlers read it.
     */
    private ExtendedVelobikeStation selectedStation;

    VelobikePresenter(GeoModel geoModel, CameraController cameraController,
                      MapProxy mapProxy, VelobikeService velobikeService,
                      LocationService locationService, VelobikeContract.Navigator navigator,
                      VelobikeFacade facade, StatusBarController controller,
                      CardStateListener stateListener) {

        // The camera moves to the station as soon as the presenter is built, before any view is
        // attached.
        retryCount = 0;
        this.geoModel = geoModel;
        this.cameraController = cameraController;
        this.velobikeService = velobikeService;
        this.locationService = locationService;
        this.navigator = navigator;
        this.facade = facade;
        this.statusBarController = controller;
        this.cardStateListener = stateListener;

        mapProxy.userLocationController.disableHeading(false);
        cameraController.moveTo(geoModel.getPosition(), null);
    }

    private void logPhoneClick(Phone phone) {
        M.callVelobikeStation(selectedStation, geoModel.getBusinessId());
    }

    private void dialPhone(Phone phone) {
        navigator.dialPhone(phone.getFormattedNumber());
    }

    private void logLinkClick(OrganizationLink organizationLink) {
        M.openVelobikeContact(selectedStation);
    }

    /**
     * Route clicks come from the Go row, which exists only after a loaded station has been shown.
     * So selectedStation and its station are present here.
     */
    private void logRouteClick(Void v) {
        M.planVelobikeRoute(
            selectedStation,
            distanceTo(
                selectedStation.station
                    .get()
                    .getLocation()
            )
        );
    }

    private void onGeoModelChanged(GeoModel geoModel) {
        getView().scrollToAnchor();
    }

    private void closeNavigator(Void v) {
        navigator.close();
    }

    /**
     * The tick value is ignored. Every tick issues a new request for the same business id, and the
     * Single is turned into an Observable so that flatMap can merge it.
     */
    private Observable<VelobikeStation> loadStation(Long tick) {
        return velobikeService.requestStation(geoModel.getBusinessId()).toObservable();
    }

    private ExtendedVelobikeStation toExtendedStation(VelobikeStation model) {
        return new ExtendedVelobikeStation(model, geoModel);
    }

    /**
     * Runs in doOnNext before the subscriber, so retryCount is already 1 when showStation gets the
     * first station.
     */
    private void countLoad(ExtendedVelobikeStation station) {
        ++retryCount;
    }

    /**
     * Runs once, when the polling chain is first subscribed. It selects the station's placemark
     * first, then shows the loading list, building both models with a null station.
     */
    private void showPlaceholders() {
        getView().showStation(
            new ExtendedVelobikeStation(null, geoModel)
        );
        getView().showLoading(
            new ExtendedVelobikeStation(null, geoModel)
        );
    }

    /**
     * Reached only when retryOrFail passes the error on. The chain has then terminated and polling
     * does not restart.
     */
    private void showLoadError(Throwable error) {
        getView().showError(
            new ExtendedVelobikeStation(null, geoModel)
        );
    }

    /**
     * Each emission of the returned stream triggers a resubscription, while an error ends the
     * chain. With no station loaded yet, any failure is final. An UnknownHostException waits for
     * the first connected event. Any other error waits a single 30 s tick. For example, with
     * retryCount 3 and a timeout, the station is requested again 30 s later.
     */
    private Observable retryOrFail(Throwable error) {
        return retryCount <= 0
            ? Observable.error(new RuntimeException())
            : error instanceof UnknownHostException
            ? facade.connectionEvents()
            : Observable
            .interval(30L, TimeUnit.SECONDS)
            .take(1);
    }

    /**
     * Returns -1 when no user location is available. The view treats that as out of range and
     * hides the route row.
     */
    private double distanceTo(Point location) {
        double distance = -1.0D;
        UserLocation userLocation = locationService.getLocation();
        if (userLocation != null) {
            Point userPoint = userLocation.getPosition();
            distance = Geo.distance(userPoint, location);
        }
        return distance;
    }

    private void showStation(ExtendedVelobikeStation station) {
        selectedStation = station;

        VelobikeStation maybe = station.station.get();
        // True only for the first station ever delivered, because the counter only grows.
        if (retryCount == 1) {
            M.sendVelobikeStationState(maybe, geoModel.getBusinessId());
        }

        // A locked station gets the closed layout with no distance. Otherwise the distance is
        // recomputed on each poll against the current user location.
        if (maybe.isLocked()) {
            getView().showClosed(station);
        } else {
            double distance = distanceTo(maybe.getLocation());
            getView().showStationDistance(station, distance);
        }
    }

    /**
     * The source is the stream of errors that retryWhen passes in. Each error is mapped through
     * retryOrFail.
     */
    private Observable withRetry(Observable source) {
        return source.flatMap((Func1<Throwable, Observable>) this::retryOrFail);
    }


    /**
     * The hidden anchor reports HIDDEN and collapses the navigator, and every other anchor reports
     * OTHER. Reaching the full anchor also calls M.sendVelobikeStationPlaces, but only once a
     * station has loaded.
     */
    private void onAnchorChanged(Anchor anchor) {
        boolean state = getView().getHiddenAnchor().equals(anchor);
        cardStateListener.onCardStateChanged(state ?
            CardStateListener.CardState.HIDDEN :
            CardStateListener.CardState.OTHER
        );

        if (state) {
            navigator.collapse();
        } else {
            boolean stateFull = getView().getFullAnchor().equals(anchor);
            if (stateFull
                && selectedStation != null
                && selectedStation.station.isPresent()) {
                VelobikeStation point = selectedStation.station.get();
                M.sendVelobikeStationPlaces(
                    selectedStation
                    , distanceTo(point.getLocation())
                    , geoModel.getBusinessId()
                );
            }
        }
    }

    private void openRoute(Void v) {
        UserLocation userLocation = locationService.getLocation();
        Point userPoint = null;
        if (userLocation != null) {
            userPoint = userLocation.getPosition();
        }
        // With no known user location the route has no start point and only the station as its
        // destination.
        RoutePoint from = userPoint != null ? new RoutePoint(userPoint, null) : null;
        RoutePoint to = new RoutePoint(geoModel.requirePosition(), geoModel.getAddress());
        cameraController.getMap().getVisibleRegion();
        navigator.openRoute(from, to);
    }

    private void openLink(OrganizationLink link) {
        // A link that findAppForLink matches opens that app. Any other link opens its URL as a
        // website.
        VelobikeApps apps = VelobikeApps.Companion.findAppForLink(link);
        if (apps == null) {
            navigator.openWebsite(link.getUrl().toExternalForm());
        } else {
            navigator.openApp(apps);
        }
    }
}
