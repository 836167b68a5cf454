/*
 * Shows a card for the single place in geoModel. attachView wires view events (back, open app,
 * offer clicks, route requests, panel anchor changes) to the navigator and analytics. It also
 * loads up to 5 offers from edadealService, pushes the result into modelSubject and moves the
 * camera to the place. modelSubject is the shared state: it holds the loaded model so later offer
 * clicks can report analytics with the full offer list. Every subscription goes through
 * addSubscription, and the private helpers call getView(), so they assume a view is attached.
 */
package ru.yandex.yandexbus.inhouse.edadeal.card;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Collections;

import ru.yandex.maps.uikit.slidingpanel.Anchor;
import ru.yandex.yandexbus.inhouse.common.cards.CardStateListener;
import ru.yandex.yandexbus.inhouse.edadeal.backend.EdadealService;
import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsReporter;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;

import rx.Observable;
import rx.functions.Actions;
import rx.subjects.BehaviorSubject;

import timber.log.Timber;

public final class EdadealCardPresenter extends AbsBasePresenter<EdadealCardContract.View>
        implements EdadealCardContract.Presenter {

    @NonNull
    final GeoModel geoModel;
    @NonNull
    private final EdadealService edadealService;

    @NonNull
    final EdadealCardContract.Navigator navigator;

    @NonNull
    private final LocationService locationService;
    @NonNull
    private final CameraController cameraController;
    private final CardStateListener cardStateListener;

    /**
     * A BehaviorSubject keeps the latest model for new subscribers. Only a successful load in
     * attachView feeds it, so until then take(1) subscribers wait, and after a failed load they
     * never emit.
     */
    final BehaviorSubject<ExtendedEdadealModel> modelSubject = BehaviorSubject.create();

    public EdadealCardPresenter(@NonNull GeoModel geoModel,
                                @NonNull EdadealService edadealService,
                                @NonNull EdadealCardContract.Navigator navigator,
                                @NonNull LocationService locationService,
                                @NonNull CameraController cameraController,
                                CardStateListener cardStateListener) {
        this.geoModel = geoModel;
        this.edadealService = edadealService;
        this.navigator = navigator;
        this.locationService = locationService;
        this.cameraController = cameraController;
        this.cardStateListener = cardStateListener;
    }

    @Override
    public void attachView(@NonNull EdadealCardContract.View view) {
        super.attachView(view);

        getView().showEmptyState(new ExtendedEdadealModel(geoModel, Collections.emptyList()));
        getView().showError(geoModel.getName());

        // One anchors stream feeds onAnchorChanged and the two one-shot anchor reports in
        // subscribeToAnchorEvents.
        Observable<Anchor> anchors = getView().observeAnchors();

        addSubscription(
                getView().observeNavigationClicks().subscribe(click -> navigator.goBack()),
                anchors.subscribe(this::onAnchorChanged)
        );

        subscribeToAnchorEvents(anchors);

        addSubscription(getView().openAppClicks().subscribe(click -> {
                    AnalyticsReporter.reportOpenAppClicked(geoModel);
                    navigator.openEdadealApp();
                }
        ));

        addSubscription(getView().offerClicks().subscribe(offer -> navigator.openShareUrl(offer.getShareUrl())));

        addSubscription(getView().routeRequests().subscribe(place -> {
            AnalyticsReporter.reportRouteClicked(new RoutePoint(place.getPosition(), place.getAddress()));
            navigateToRoute();
        }));

        addSubscription(modelSubject
                .subscribe(model -> {
                    if (!model.offers.isEmpty()) {
                        getView().showOpenAppButton(model);
                    } else {
                        getView().showOffers(model);
                    }
                }));

        // Asks for at most 5 offers for the chain and business ids; doOnSubscribe shows chain info
        // with an empty offer list before the request starts. On success the model is reported and
        // pushed into modelSubject. On error, analytics get null offers, the error is logged and
        // the view gets an empty list, while modelSubject stays empty.
        addSubscription(edadealService
                .loadOffers(geoModel.getChainId(), geoModel.getBusinessId(), 5)
                .doOnSubscribe(() -> getView().showChainInfo(new ExtendedEdadealModel(geoModel, Collections.emptyList())))
                .map(offers -> new ExtendedEdadealModel(geoModel, offers))
                .subscribe(
                        model -> {
                            AnalyticsReporter.reportOffersLoaded(model.geoModel, model.offers);
                            modelSubject.onNext(model);
                        },
                        error -> {
                            AnalyticsReporter.reportOffersLoaded(geoModel, null);
                            Timber.e(error);
                            getView().showOffers(new ExtendedEdadealModel(geoModel, Collections.emptyList()));
                        }
                ));

        // The camera moves right away and does not wait for the offer load to finish.
        cameraController.moveTo(geoModel.getPosition());
        getView().setBackNavigation(navigator.canGoBack());
    }

    /**
     * Registers analytics-only subscriptions. Offer and detail clicks flatMap into the first value
     * of modelSubject, so a click made before offers arrive is reported once they load, with the
     * clicked offer and the full list. The empty actions discard values and errors, so RxJava does
     * not raise an unhandled-error exception for them. Anchors are compared by identity with the
     * view's full and opened anchors.
     */
    private void subscribeToAnchorEvents(Observable<Anchor> anchors) {
        addSubscription(
                getView().offerClicks().flatMap(offer -> modelSubject.take(1).doOnNext(model -> {
                    AnalyticsReporter.reportOfferClicked(model.geoModel, model.offers, offer);
                })).subscribe(Actions.empty(), Actions.empty()),

                getView().offerDetailsClicks().flatMap(offer -> modelSubject.take(1).doOnNext(model -> {
                    AnalyticsReporter.reportOfferShown(model.geoModel, model.offers, offer);
                })).subscribe(Actions.empty(), Actions.empty()),

                // report only the first time the card reaches each anchor
                anchors
                        .filter(anchor -> anchor == getView().getFullAnchor())
                        .take(1)
                        .subscribe(anchor -> AnalyticsReporter.reportCardExpanded(geoModel)),

                anchors
                        .filter(anchor -> anchor == getView().getOpenedAnchor())
                        .take(1)
                        .subscribe(anchor -> AnalyticsReporter.reportCardSummaryShown(geoModel))
        );
    }

    @Override
    public void detachView(@NonNull EdadealCardContract.View view) {
        // The view is put back into loading before the base class detaches it, while getView() is
        // still reachable.
        getView().showLoading();
        super.detachView(view);
    }

    /**
     * Each anchor change is sent to cardStateListener as HIDDEN or OTHER. Reaching the hidden
     * anchor also pops the navigator to its root, so sliding the card away closes the screen.
     */
    private void onAnchorChanged(Anchor anchor) {
        cardStateListener.onCardStateChanged(anchor == getView().getHiddenAnchor()
                ? CardStateListener.CardState.HIDDEN
                : CardStateListener.CardState.OTHER);

        if (anchor == getView().getHiddenAnchor()) {
            navigator.popToRoot();
        }
    }

    /**
     * Departure stays null when the location service has no location; the destination is always
     * built from geoModel. The route opens with the map's current visible region.
     */
    private void navigateToRoute() {
        RoutePoint departure = null;
        if (locationService.getLocation() != null) {
            departure = new RoutePoint(locationService.getLocation().getPosition(), null);
        }
        RoutePoint destination = new RoutePoint(geoModel.getPosition(), geoModel.getAddress());

        logRouteStarted(departure, destination);

        navigator.openRoute(departure, destination, cameraController.getMap().getVisibleRegion());
    }

    /**
     * Routing analytics fire only when both points are non-null. From navigateToRoute the
     * destination is never null, so in practice this depends on a known location.
     */
    private void logRouteStarted(@Nullable RoutePoint departure, @Nullable RoutePoint destination) {
        if (departure != null && destination != null) {
            AnalyticsReporter.reportRouteStartRouting(GenaAppAnalytics.RouteStartRoutingSource.AD_POI, departure.getPoint(), destination.getPoint());
        }
    }

}
