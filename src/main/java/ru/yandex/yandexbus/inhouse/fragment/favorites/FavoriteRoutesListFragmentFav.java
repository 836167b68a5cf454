/*
 * Shows the signed-in user's saved routes in a list, loaded from a shared data store and converted
 * to route models for the adapter. onCreate wires up auth, the network receiver and the route
 * store. onViewCreated builds the route resolver the adapter needs, and onStart subscribes to auth
 * changes and the event bus. Each updateLoginState call, whether from the base class or from an
 * auth change, replaces the routes stream when signed in, and showRoutes swaps in an adapter or
 * the empty layout on every emission. Removals and renames from the adapter go back to the store,
 * and onStop releases every subscription and the bus registration.
 */
package ru.yandex.yandexbus.inhouse.fragment.favorites;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.yandex.mapkit.transport.TransportFactory;
import com.yandex.mapkit.transport.masstransit.MasstransitRouter;
import com.yandex.mapkit.transport.masstransit.PedestrianRouter;
import com.yandex.mapkit.search.SearchManager;

import de.greenrobot.event.EventBus;

import java.util.List;

import ru.yandex.maps.toolkit.datasync.binding.SharedData;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.route.Route;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.route.RouteQuery;
import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.BusApplication;
import ru.yandex.yandexbus.inhouse.adapter.FavoriteRoutesListAdapter;
import ru.yandex.yandexbus.inhouse.controller.SearchController;
import ru.yandex.yandexbus.inhouse.datasync.favourite.route.FavouriteRouteHelper;
import ru.yandex.yandexbus.inhouse.datasync.favourite.route.RxRouteResolver;
import ru.yandex.yandexbus.inhouse.fragment.helper.FavoriteSpacesItemDecoration;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.receiver.AddressReceiver;
import ru.yandex.yandexbus.inhouse.receiver.AddressReceiverImpl;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;
import ru.yandex.yandexbus.inhouse.service.masstransit.RxMasstransitRouter;
import ru.yandex.yandexbus.inhouse.service.masstransit.RxPedestrianRouter;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents;
import ru.yandex.yandexbus.inhouse.utils.events.NetworkConnectionEvent;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

public class FavoriteRoutesListFragmentFav extends AbstractFavoriteListFragment implements FavoriteRoutesListAdapter.Listener {
    private AddressReceiver networkObserver;
    private AuthService auth;

    private RxRouteResolver routeResolver;
    private SharedData<Route> routesData;
    /**
     * Holds the analytics subscriptions from subscribeToRoutes; onStop clears it rather than
     * unsubscribing it, so it still accepts new ones after a restart.
     */
    private @NonNull CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Both start as empty subscriptions so onStop and updateLoginState can call unsubscribe before
     * any real stream exists.
     */
    private @NonNull
    Subscription routesSubscription = Subscriptions.empty();
    private @NonNull Subscription authSubscription = Subscriptions.empty();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final BusApplication manager = BusApplication.getInstance();
        auth = manager.getAuthService();

        networkObserver = new AddressReceiverImpl();
        // Registered here and unregistered in onDestroy, so the receiver lives for the whole
        // fragment, not just while it is started.
        networkObserver.register(getActivity());
        // The single route store used by updateLoginState, subscribeToRoutes, remove and rename.
        routesData = BusApplication.getInstance().getDataSyncManager().getSharedData(RouteQuery.create());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_favorite_route, container, false);
        // Binding must come before list is touched below, because list and the layouts are filled
        // in by it.
        ButterKnife.bind(this, view);
        list.setHasFixedSize(false);
        list.addItemDecoration(new FavoriteSpacesItemDecoration(getResources().getDimensionPixelSize(R.dimen.fav_list_card_margin)));
        list.setLayoutManager(new LinearLayoutManager(getActivity()));

        return view;
    }

    @Override
    public void onRestoreState(final Bundle savedInstanceState) {
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The routers and search manager are wrapped into the resolver that showRoutes passes to
        // every new adapter; this runs before onStart, so the resolver is set before any routes
        // arrive.
        MasstransitRouter masstransitRouterObsolete = TransportFactory.getInstance().createMasstransitRouter();
        PedestrianRouter pedestrianRouterObsolete = TransportFactory.getInstance().createPedestrianRouter();
        SearchManager searchManager = SearchController.getInstance().getSearchManager();
        RxMasstransitRouter rxMasstransitRouter = new RxMasstransitRouter(masstransitRouterObsolete);
        final RxPedestrianRouter rxPedestrianRouter = new RxPedestrianRouter(pedestrianRouterObsolete);
        routeResolver = new RxRouteResolver(rxMasstransitRouter, rxPedestrianRouter, searchManager);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Every auth state emission re-runs updateLoginState, so signing in or out toggles the
        // prompt and, when signed in, restarts the routes stream.
        authSubscription = auth.observeState().subscribe(new Action1<AuthService.State>() {
            @Override
            public void call(final AuthService.State state) {
                FavoriteRoutesListFragmentFav.this.onAuthStateChanged(state);
            }
        });

        // The count is reported here only if the page is visible at start; setUserVisibleHint
        // covers it becoming visible later while resumed, and each such call adds one report.
        if (getUserVisibleHint()) {
            subscribeToRoutes();
        }

        // Paired with the unregister in onStop, so onEvent is delivered only while the fragment is
        // started.
        EventBus.getDefault().register(this);
    }

    void onAuthStateChanged(final AuthService.State state) {
        updateLoginState();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);

        routesSubscription.unsubscribe();
        // clear cancels any analytics subscription that has not yet delivered and leaves the
        // composite reusable for the next onStart.
        subscriptions.clear();
        authSubscription.unsubscribe();

        super.onStop();
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && isResumed()) {
            subscribeToRoutes();
        }
    }

    /**
     * EventBus delivers NetworkConnectionEvent here by the onEvent method name. On reconnect the
     * current adapter rebinds all rows; the null checks skip this when there is no view or no
     * routes have been shown yet.
     */
    public void onEvent(final NetworkConnectionEvent event) {
        if (event.connected && list != null && list.getAdapter() != null) {
            list.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onAuthClicked() {
        // Analytics is reported before delegating to the base sign-in flow.
        AnalyticsEvents.favoritesAuthorize(GenaAppAnalytics.FavoritesAuthorizeSource.ROUTES);
        super.onAuthClicked();
    }

    @Override
    public void updateLoginState() {
        // The base call toggles the sign-in prompt first.
        super.updateLoginState();

        if (auth.isSignedIn()) {
            // The previous stream is dropped before being replaced, so repeated calls, such as
            // from onStart and then from the auth subscription, never leave two streams feeding
            // showRoutes.
            routesSubscription.unsubscribe();
            final Observable<List<Route>> data = routesData.observe(true);
            routesSubscription = data
                    .flatMap(new Func1<List<Route>, Observable<List<RouteModel>>>() {
                        @Override
                        public Observable<List<RouteModel>> call(final List<Route> routes) {
                            return Observable
                                    .from(routes)
                                    .map(new Func1<Route, RouteModel>() {
                                        @Override
                                        public RouteModel call(final Route route) {
                                            return FavouriteRouteHelper.toRouteModel(route);
                                        }
                                    })
                                    .toList();
                        }
                    })
                    .subscribe(new Action1() {
                        @Override
                        public void call(final Object routes) {
                            FavoriteRoutesListFragmentFav.this.showRoutes((List) routes);
                        }
                    });
        }
    }


    void showRoutes(final List routes) {
        // Each non-empty emission builds a fresh adapter with this fragment as its remove and
        // rename listener; each empty one hides the list and reports the empty state.
        if (routes.size() > 0) {
            list.setVisibility(View.VISIBLE);
            nothingFoundLayout.setVisibility(View.GONE);
            list.setAdapter(new FavoriteRoutesListAdapter(getActivity(), routes, this, routeResolver));
        } else {
            list.setVisibility(View.GONE);
            nothingFoundLayout.setVisibility(View.VISIBLE);
            AnalyticsEvents.favoritesAppearEmpty(GenaAppAnalytics.FavoritesAppearEmptySource.ROUTES);
        }
    }

    @Override
    public void onDestroy() {
        networkObserver.unregister(getActivity());
        super.onDestroy();
    }

    @Override
    public void onRouteRemoved(final RouteModel model) {
        final Route bookmarkRoute = model.getBookmarkRoute();
        // Only models backed by a stored route can be removed; any other model fails at once with
        // an exception instead of being ignored.
        if (bookmarkRoute == null) {
            throw new RuntimeException("Can't delete route that is not bookmarked");
        }
        // The returned observable is subscribed with no handlers, so no result is used here.
        routesData.remove(bookmarkRoute).subscribe();
    }

    @Override
    public void onRouteRenamed(final RouteModel model) {
        final Route bookmarkRoute = model.getBookmarkRoute();
        if (bookmarkRoute == null) {
            throw new RuntimeException("Can't rename route that is not bookmarked");
        }

        // The stored route is copied into a builder, overwritten with the model's current fields,
        // and written back through add.
        final Route.Builder builder = bookmarkRoute.toBuilder();
        FavouriteRouteHelper.fillBuilder(model, builder);

        routesData.add(builder.build()).subscribe();
    }

    private void subscribeToRoutes() {
        // take(1) reports only the current count and then ends; the subscription is still kept so
        // onStop cancels it if no value has arrived.
        final Subscription analyticsSubscription = routesData
                .getItems()
                .take(1)
                .map(new Func1<List<Route>, Integer>() {
                    @Override
                    public Integer call(final List<Route> routes) {
                        return routes.size();
                    }
                })
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(final Integer count) {
                        GenaAppAnalytics.reportFavoriteRoutesCount(count.intValue());
                    }
                });
        subscriptions.add(analyticsSubscription);
    }
}
