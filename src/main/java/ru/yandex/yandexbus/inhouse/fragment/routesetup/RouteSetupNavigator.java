/*
 * Sends the route-setup screen to other screens through the root navigator and turns their results
 * back into Rx streams. Address picking opens a request-dispatcher channel and passes its id to
 * the search screen. It then maps the channel's responses to a RouteAddress or to an error. The
 * routing and guidance screens are opened without waiting, and waitForSelection hands the activity
 * to the auth service's sign-in.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import android.app.Activity;
import android.support.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.yandex.mapkit.map.VisibleRegion;

import ru.yandex.yandexbus.inhouse.fragment.exception.AbortException;
import ru.yandex.yandexbus.inhouse.fragment.mapPointPicker.SelectMapPointFragment;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteAddress;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteVariantsArgs;
import ru.yandex.yandexbus.inhouse.fragment.searchaddress.SearchAddressArgs;
import ru.yandex.yandexbus.inhouse.guidance.GuidanceArgs;
import ru.yandex.yandexbus.inhouse.model.PointType;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;
import ru.yandex.yandexbus.inhouse.model.route.RouteType;
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;
import ru.yandex.yandexbus.inhouse.service.system.Channel;
import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher;
import ru.yandex.yandexbus.inhouse.utils.Screen;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;
import ru.yandex.yandexbus.inhouse.utils.util.RouteUtil;

import rx.Completable;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class RouteSetupNavigator implements RouteSetupContract.Navigator {
    /**
     * Every screen change made by this class goes through this navigator.
     */
    @NonNull
    private final RootNavigator rootNavigator;
    @NonNull
    private final FragmentActivity activity;
    /**
     * Source of the channels that pickAddress opens, one per call, and closes once an address
     * arrives.
     */
    @NonNull
    private final RequestDispatcher requestDispatcher;
    @NonNull
    private final AuthService authService;

    public RouteSetupNavigator(@NonNull RootNavigator rootNavigator, @NonNull FragmentActivity activity,
                               @NonNull RequestDispatcher requestDispatcher,
                               @NonNull AuthService authService) {
        this.rootNavigator = rootNavigator;
        this.activity = activity;
        this.requestDispatcher = requestDispatcher;
        this.authService = authService;
    }

    @Override
    public Completable waitForSelection() {
        // The returned Completable completes or fails as the auth service's sign-in with this
        // activity does.
        return authService.signIn(activity);
    }

    @Override
    public void goBack() {
        rootNavigator.goBack();
    }

    @Override
    public Observable<RouteAddress> pickAddress(@NonNull VisibleRegion searchArea,
                                                @NonNull PointType pointType) {
        // The picked address comes back through a dispatcher channel, which is closed once it arrives
        Channel channel = requestDispatcher.openChannel();

        // navigateTo gives a Completable, so andThen subscribes to the channel's responses only
        // after navigation completes. The search screen receives the channel id along with the
        // point type. Results are delivered to subscribers on the Android main thread.
        return rootNavigator.navigateTo(Screen.ROUTE_SEARCH_ADDRESS, new SearchAddressArgs(channel.getId(), pointType))
                .andThen(channel.getResponses())
                .map(response -> {
                    // RESULT_OK unwraps the response data as a RouteAddress. RESULT_CANCELED
                    // becomes an AbortException and any other code becomes an
                    // IllegalStateException, and either error ends the stream for the subscriber.
                    switch (response.resultCode) {
                        case Activity.RESULT_OK:
                            return (RouteAddress) response.data;
                        case Activity.RESULT_CANCELED:
                            throw new AbortException("Search for route address was cancelled");
                        default:
                            throw new IllegalStateException("Cannot handle result from " + SelectMapPointFragment.class.getName());
                    }
                })
                .doOnNext(address -> channel.close())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void startRouting(RouteAddress departure, RouteAddress destination, GenaAppAnalytics.RouteMakeRouteType buildType,
                             GenaAppAnalytics.RouteStartRoutingSource buildSource) {
        // The subscription is started and discarded, so the caller does not wait for navigation.
        // Each address's point and text become a RoutePoint, and the args take the source before
        // the build type.
        rootNavigator.navigateTo(Screen.ROUTE_VARIANTS, new RouteVariantsArgs(buildSource, buildType,
                new RoutePoint(departure.getPoint(), departure.getAddress()),
                new RoutePoint(destination.getPoint(), destination.getAddress())))
                .subscribe();

    }

    @Override
    public void showRoute(RouteModel route) {
        // Only PEDESTRIAN routes open pedestrian guidance; every other route type opens
        // mass-transit guidance. The result is subscribed to and not waited on.
        rootNavigator.navigateTo(route.getRouteType() == RouteType.PEDESTRIAN ? Screen.PEDESTRIAN_GUIDANCE : Screen.MASSTRANSIT_GUIDANCE, new GuidanceArgs(route))
                .subscribe();
    }
}
