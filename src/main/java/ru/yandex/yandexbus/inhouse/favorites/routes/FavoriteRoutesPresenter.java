/*
 * Shows the signed-in user's favorite routes and turns view events into analytics, navigation and
 * edits of the synced route list. attachView builds a shared route stream from the resolve use
 * case and, through the auth state stream, pushes it to the view only while the user is signed in.
 * It then wires view events: visibility to analytics, clicks to routing, rename and delete
 * requests to writes on routeData, and add clicks to authorization. The routes field is null until
 * attachView has run.
 */
package ru.yandex.yandexbus.inhouse.favorites.routes;

import android.support.annotation.NonNull;

import java.util.List;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.maps.toolkit.datasync.binding.SharedData;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.route.Route;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.route.RouteQuery;
import ru.yandex.yandexbus.inhouse.domain.favorites.FavoriteRoutesResolveUseCase;
import ru.yandex.yandexbus.inhouse.favorites.routes.model.RouteItem;
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsReporter;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;

import rx.Observable;
import rx.functions.Actions;

import timber.log.Timber;

public class FavoriteRoutesPresenter extends AbsBasePresenter<FavoriteRoutesContract.View> implements FavoriteRoutesContract.Presenter {
    @NonNull private final AuthService authService;
    @NonNull private final FavoriteRoutesResolveUseCase resolveUseCase;
    @NonNull final FavoriteRoutesContract.Navigator navigator;
    /**
     * Synced route store obtained for RouteQuery; rename and delete write through it, and the
     * resolved list shown to the view comes from resolveUseCase instead.
     */
    private final SharedData<Route> routeData;

    /**
     * Assigned anew on each attachView and shared by the display stream and the visibility
     * analytics.
     */
    Observable<List<RouteItem>> routes;

    public FavoriteRoutesPresenter(@NonNull FavoriteRoutesContract.Navigator navigator,
                                   @NonNull AuthService authService,
                                   @NonNull DataSyncManager dataSyncManager,
                                   @NonNull FavoriteRoutesResolveUseCase favoriteRoutesResolver) {
        this.navigator = navigator;
        this.authService = authService;
        this.resolveUseCase = favoriteRoutesResolver;
        this.routeData = dataSyncManager.getSharedData(RouteQuery.create());
    }

    @Override
    public void attachView(@NonNull FavoriteRoutesContract.View view) {
        super.attachView(view);

        // replay(1) keeps the latest list, so the visibility handler's take(1) gets the current
        // list at once instead of waiting; refCount keeps one upstream subscription while any
        // subscriber exists.
        routes = resolveUseCase.observeResolvedRoutes()
                .replay(1)
                .refCount();

        // Routes are only loaded for a signed-in user
        final Observable<List<RouteItem>> routeListObservable = authService.observeState()
                .switchMap(authState -> authState.isSignedIn()
                        ? routes.doOnSubscribe(() -> view.showProgress())
                        : Observable.<List<RouteItem>>empty().doOnSubscribe(() -> view.hideProgress()));

        // Each auth change cancels the previous inner stream through switchMap, so signing out
        // hides progress and stops updates; errors are only logged at debug level.
        addSubscription(routeListObservable.subscribe(view::showRoutes, Timber::d));

        // All subscriptions go to addSubscription, so the base presenter can end them together.
        addSubscription(getView()
                        .visibilityChanges()
                        .filter(isVisible -> isVisible)
                        .flatMap($ -> routes.take(1))
                        .subscribe(routeItems -> AnalyticsReporter.favoriteRoutesShown(routeItems.size())),
                view.itemClicks()
                        .filter(routeItem -> routeItem.status == RouteItem.Status.RESOLVE)
                        .subscribe(routeItem -> {
                            // Reached only for items whose status is RESOLVE; the routing call's
                            // result is ignored and its errors are logged at verbose level.
                            AnalyticsReporter.favoriteRouteOpened();
                            navigator.startRouting(routeItem.routeModel).subscribe(Actions.empty(), Timber::v);
                        }),
                view.renameRequests()
                        .subscribe(pair -> renameRoute(pair.second, pair.first.route)),
                view.deleteRequests()
                        .subscribe(routeItem -> deleteRoute(routeItem.route)),
                view.addClicks()
                        .doOnNext($ -> AnalyticsReporter.authorizeClicked(GenaAppAnalytics.FavoritesAuthorizeSource.ROUTES))
                        .subscribe($ -> navigator.authorize().subscribe(Actions.empty(), Timber::v))
        );
    }

    /**
     * The route URI serves as its id in the analytics event before the route is removed from the
     * synced store.
     */
    private void deleteRoute(Route route) {
        final String routeId = route.getUri();
        AnalyticsReporter.favoriteRouteDeleted(routeId, GenaAppAnalytics.EditFavoriteRouteDeleteSource.FAVORITES);
        addSubscription(routeData.remove(route).subscribe());
    }

    /**
     * The route is rebuilt with the new title and written back through add; the caller passes the
     * item as pair.first and the name as pair.second.
     */
    private void renameRoute(String newName, Route route) {
        AnalyticsReporter.favoriteRouteRenamed(newName, route.getUri());
        addSubscription(routeData
                .add(route
                        .toBuilder()
                        .title(newName)
                        .build())
                .subscribe());
    }
}
