/*
 * Drives the route details screen. On attach it draws the route, sets the rating controls and
 * turns view events into actions. Rating records the route in RatedRoutesRepository, reload opens
 * guidance, back closes the screen, and the rated toggle starts a bookmark chain. That chain may
 * first pass the navigator's sign-in prompt and then adds or removes the bookmark through
 * BookmarkService. Every callback goes through getView(), so each one depends on the view attached
 * here.
 */
package ru.yandex.yandexbus.inhouse.fragment.route.details;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.account.settings.State;
import ru.yandex.yandexbus.inhouse.datasync.favourite.route.FavouriteRouteHelper;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.model.route.RouteType;
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;
import ru.yandex.yandexbus.inhouse.service.bookmark.BookmarkService;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.utils.Screen;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsReporter;

import rx.Completable;
import rx.Observable;
import rx.Observer;
import rx.functions.Action1;
import rx.observers.Observers;

import timber.log.Timber;

class RouteDetailsPresenter extends AbsBasePresenter<RouteDetailsContract.View> implements RouteDetailsContract.Presenter {

    @NonNull
    final RouteModel route;

    @NonNull
    final RouteDetailsContract.Navigator navigator;

    @NonNull
    final BookmarkService bookmarkService;

    @NonNull
    final AuthService authService;

    @NonNull
    final RatedRoutesRepository ratedRoutesRepository;

    @NonNull
    final SettingsService settingsService;

    @NonNull
    private final Screen fromScreen;

    RouteDetailsPresenter(@NonNull final RouteDetailsContract.Navigator navigator,
                          @NonNull final RouteModel route,
                          @NonNull final BookmarkService bookmarkService,
                          @NonNull final AuthService authService,
                          @NonNull final RatedRoutesRepository ratedRoutesRepository,
                          @NonNull final SettingsService settingsService,
                          @NonNull final Screen fromScreen) {

        this.navigator = navigator;
        this.route = route;
        this.bookmarkService = bookmarkService;
        this.authService = authService;
        this.ratedRoutesRepository = ratedRoutesRepository;
        this.settingsService = settingsService;
        this.fromScreen = fromScreen;
    }

    @Override
    public void attachView(@NonNull final RouteDetailsContract.View view) {
        super.attachView(view);

        // The route is drawn for the current region, which is read once on attach.
        getView().showRoute(route, settingsService.regionSettings.getCurrentCity().getValue());

        // A route not yet recorded in the repository has its rate view hidden on attach.
        if (!ratedRoutesRepository.isRated(route.getUri())) {
            getView().hideRateView();
        }

        // Only when opened from ROUTE_VARIANTS is setRated called, with true for MASSTRANSIT
        // routes and false for any other type.
        if (fromScreen == Screen.ROUTE_VARIANTS) {
            getView().setRated(route.getRouteType() == RouteType.MASSTRANSIT);
        }

        // Each rated change shows or hides progress from its boolean, then feeds the route to a
        // newly built bookmark observer, which reads the bookmark state itself. A rate click
        // records the URI in the repository. Reload reports position -1 and whether the alarm is
        // ON.
        addSubscription(
                getView().ratedChanges().doOnNext(enabled -> getView().showProgress(enabled)).subscribe(
                        click -> bookmarkObserver().onNext(route)),
                getView().rateClicks().subscribe(rate -> {
                    getView().showRouteRate(rate);
                    getView().showEmpty();
                    AnalyticsReporter.reportRouteRated(rate, route.getUri());
                    ratedRoutesRepository.markRated(route.getUri());
                }),
                getView().reloadClicks().subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        AnalyticsReporter.reportRouteOpened(route, -1, settingsService.alarmSettings.alarmState.getValue() == State.ON);
                        navigator.openRoute(route);
                    }
                }),
                view.backClicks().subscribe(click -> navigator.close())
        );
    }

    /**
     * Example: a signed-out user on a bookmarked route first sees the prompt. After accepting and
     * signing in, isBookmarked emits true, removeBookmark runs and false is emitted, so the route
     * becomes unbookmarked and progress is hidden.
     */
    private Observer<RouteModel> bookmarkObserver() {
        return Observers.create(r -> {

            AnalyticsReporter.reportBookmarkClicked(r.isBookmarked(), authService.isSignedIn(), r.getUri());

            Completable statePipe = Completable.complete();

            // Unauthorized users have to pass the auth dialog before the bookmark is toggled
            if (!authService.isSignedIn()) {
                statePipe = navigator.showRatingDialog();
            }

            // andThen defers the bookmark lookup until statePipe completes, so the state is read
            // after sign-in rather than before it.
            statePipe
                    .andThen(bookmarkService.isBookmarked(r.getUri()))
                    .flatMap(isBookmarked -> {

                        Observable<Boolean> bookmarkAction;

                        if (isBookmarked) {
                            // removeBookmark is a Completable, so Observable.just(false) supplies
                            // the new state once removal completes. The add branch maps the stored
                            // bookmark to true.
                            bookmarkAction = bookmarkService.removeBookmark(r.getUri()).andThen(Observable.just(false));

                        } else {
                            AnalyticsReporter.reportBookmarkAdded(r, -1);
                            bookmarkAction = bookmarkService.addBookmark(FavouriteRouteHelper.createRoute(r)).map(bookmark -> true);
                        }

                        return bookmarkAction;
                    })
                    .subscribe(isBookmarked -> {

                        r.setBookmarked(isBookmarked);
                        getView().showProgress(isBookmarked);

                    }, throwable -> {
                        getView().showProgress(false);
                        Timber.d("Failed to add route bookmark: " + r.getUri());
                    });

        });
    }

}
