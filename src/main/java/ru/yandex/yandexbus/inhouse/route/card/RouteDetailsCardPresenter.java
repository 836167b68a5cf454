/*
 * Shows one route in a details card: on attach it fills the view, draws the route on the map, fits
 * the camera to the route's bounding box, and turns the view's event streams into handlers kept
 * through addSubscription. The constructor builds one ExtendedRouteModel from the route, the
 * current city and whether the route was already rated. Rate picks and section toggles change that
 * object in place and show it again. Bookmark toggles run through routeModelObserver, which may
 * wait on the navigator before flipping the bookmark, and panel anchors go to handleAnchor.
 */
package ru.yandex.yandexbus.inhouse.route.card;

import android.support.annotation.NonNull;

import ru.yandex.maps.uikit.slidingpanel.Anchor;
import ru.yandex.yandexbus.inhouse.common.cards.CardStateListener;
import ru.yandex.yandexbus.inhouse.datasync.favourite.route.FavouriteRouteHelper;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteMapService;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.map.Position;
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter;
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;
import ru.yandex.yandexbus.inhouse.service.bookmark.BookmarkService;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.utils.Screen;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsLogger;

import rx.Completable;
import rx.Observable;
import rx.Observer;
import rx.observers.Observers;

import timber.log.Timber;

class RouteDetailsCardPresenter extends AbsBasePresenter<RouteDetailsCardContract.View> implements RouteDetailsCardContract.Presenter {

    @NonNull
    final RouteDetailsCardContract.Navigator navigator;

    @NonNull
    final RouteModel routeModel;

    @NonNull
    private final TimeLimitation timeLimitation;

    @NonNull
    private final MapProxy mapProxy;

    @NonNull
    final BookmarkService bookmarkService;

    @NonNull
    final AuthService authService;

    @NonNull
    final SettingsService settingsService;

    @NonNull
    final RatedRoutesRepository ratedRoutesRepository;

    @NonNull
    private final RouteMapService routeMapService;
    @NonNull
    private final Screen fromScreen;
    @NonNull
    private final CardStateListener cardStateListener;
    @NonNull
    private final RouteDetailsCardInteractor interactor;

    /**
     * Built once in the constructor; rate and section-collapse changes mutate this instance and
     * then re-show it.
     */
    final ExtendedRouteModel extendedRouteModel;

    RouteDetailsCardPresenter(
            @NonNull final RouteDetailsCardContract.Navigator navigator,
            @NonNull final MapProxy mapProxy,
            @NonNull final RouteModel route,
            @NonNull final TimeLimitation timeLimitation,
            @NonNull final BookmarkService bookmarkService,
            @NonNull final AuthService authService,
            @NonNull RatedRoutesRepository ratedRoutesRepository,
            @NonNull SettingsService settingsService,
            @NonNull RouteMapService routeMapService,
            @NonNull Screen fromScreen,
            @NonNull CardStateListener cardStateListener,
            @NonNull RouteDetailsCardInteractor interactor) {
        this.navigator = navigator;
        this.routeModel = route;
        this.timeLimitation = timeLimitation;
        this.mapProxy = mapProxy;
        this.bookmarkService = bookmarkService;
        this.authService = authService;
        this.ratedRoutesRepository = ratedRoutesRepository;
        this.settingsService = settingsService;
        this.routeMapService = routeMapService;
        this.fromScreen = fromScreen;
        this.cardStateListener = cardStateListener;
        this.interactor = interactor;
        // The current city is read once here, so a later city change does not reach this model.
        final CityLocationInfo cityLocationInfo = settingsService.regionSettings.getCurrentCity().getValue();
        // Asking for a rating is enabled only when the repository has no rating for this route's
        // URI.
        boolean shouldAskForRate = !ratedRoutesRepository.isRouteRated(route.getUri());
        this.extendedRouteModel = new ExtendedRouteModel(route, cityLocationInfo, this.timeLimitation,
                shouldAskForRate);
    }

    @Override
    public void attachView(@NonNull RouteDetailsCardContract.View view) {
        super.attachView(view);

        // The view gets the constructor-built model at once; models emitted by the interactor
        // later replace it through the same showRoute call.
        getView().showRoute(extendedRouteModel);
        routeMapService.setRoute(routeModel);
        mapProxy.moveCamera(new Position(routeModel.getBoundingBox()));

        Observable<ExtendedRouteModel> routeUpdates = interactor.observeRouteUpdates(extendedRouteModel);
        // An error ends the update stream and is only logged.
        addSubscription(routeUpdates.subscribe(getView()::showRoute, Timber::e));

        // bookmark toggle
        addSubscription(getView()
                .observeAlarmChanges()
                .doOnNext(showProgress -> getView().setProgressVisible(showProgress))
                .subscribe(o -> routeModelObserver().onNext(routeModel)));

        // rate selection
        addSubscription(getView()
                        .observeRateSelections()
                        .subscribe(rate -> {
                            // The rate is stored on the shared model, and the URI is marked as
                            // rated so a presenter built later for this route starts with
                            // shouldAskForRate false.
                            extendedRouteModel.setRate(rate);
                            ratedRoutesRepository.rateRoute(routeModel.getUri());
                            getView().resetRoute();
                            getView().showRoute(extendedRouteModel);
                            // The rate is mapped by enum constant name into the other RouteRate
                            // type; valueOf throws IllegalArgumentException if that type has no
                            // constant of the same name.
                            AnalyticsLogger.logRouteRated(ru.yandex.yandexbus.inhouse.ui.main.routetab.details.RouteRate.valueOf(rate.name()), routeModel.getUri());
                        })
        );

        // stop section selection
        addSubscription(getView()
                .observeStopSelections()
                .doOnNext(section -> {
                    // Flips the stop-list collapse flag on the selected section; the subscriber
                    // then re-shows extendedRouteModel to display it.
                    section.setStopsCollapsed(!section.getStopsCollapsed());
                })
                .subscribe(o -> getView().showRoute(extendedRouteModel)));

        // transport section selection
        addSubscription(getView()
                .observeTransportSelections()
                .doOnNext(section -> {
                    // Same pattern as the stop sections, for the transport-list flag.
                    section.setTransportsCollapsed(!section.getTransportsCollapsed());
                })
                .subscribe(o -> getView().showRoute(extendedRouteModel)));

        // back clicks
        addSubscription(view.observeNavigationClicks().subscribe(o -> navigator.goBack()));

        addSubscription(view.observeAnchors().subscribe(o -> handleAnchor(o)));

    }

    /**
     * A new observer is built for each alarm-change emission and fed routeModel, so each emission
     * starts its own independent toggle chain.
     */
    private Observer<RouteModel> routeModelObserver() {
        return Observers.create(routeModel -> {
            AnalyticsLogger.logBookmarkClick(routeModel.isBookmarked(), authService.isSignedIn(), routeModel.getUri());
            // Signed-in users go straight on; otherwise the chain waits for the navigator's
            // awaitClose to complete and does not check sign-in again afterwards.
            Completable requireUser = Completable.complete();
            if (!authService.isSignedIn()) {
                requireUser = navigator.awaitClose();
            }
            requireUser
                    .andThen(bookmarkService.isBookmarked(routeModel.getUri()))
                    // remove the bookmark if present, add it otherwise
                    .switchMap(isBookmarked -> {
                        Observable<?> operation;
                        // The chain emits the new bookmark state: a bookmarked route is removed
                        // and yields false, an unbookmarked one is added and yields true.
                        if (isBookmarked) {
                            operation = bookmarkService.removeBookmark(routeModel.getUri())
                                    .andThen(Observable.just(false));
                        } else {
                            AnalyticsLogger.logRouteBookmarked(routeModel, -1);
                            operation = bookmarkService
                                    .addBookmark(FavouriteRouteHelper.createRoute(routeModel))
                                    .map(bookmark -> true);
                        }
                        return operation;
                    })

                    .subscribe(isBookmarkedObj -> {
                        // Both branches emit a Boolean, so the cast holds.
                        Boolean isBookmarked = (Boolean) isBookmarkedObj;
                        routeModel.setBookmarked(isBookmarked);
                        getView().setProgressVisible(isBookmarked);
                    }, throwable -> {
                        // On any failure in the chain the progress is hidden, the failure is
                        // logged, and the model's bookmark flag keeps its old value.
                        getView().setProgressVisible(false);
                        Timber.d("Failed to add route bookmark: " + routeModel.getUri());
                    });
        });

    }

    private void handleAnchor(Anchor anchor) {
        // Anchors are compared by reference with the view's hidden anchor: that one reports
        // HIDDEN, any other anchor reports OTHER.
        cardStateListener.onCardStateChanged(anchor == getView().getHiddenAnchor() ? CardStateListener.CardState.HIDDEN : CardStateListener.CardState.OTHER);
        if (anchor == getView().getHiddenAnchor()) {
            // Hiding the card also leaves the screen, after the listener has been told.
            navigator.goBack();
        }
    }
}
