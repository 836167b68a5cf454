/*
 * Carries out navigation for the favorite routes screen. startRouting builds a guidance request
 * from a route, reports the start to analytics with the departure and destination points, and
 * hands the request to the root navigator. authorize passes the stored activity to the auth
 * service's sign-in. Both methods return the Completable from the called service unchanged.
 */
package ru.yandex.yandexbus.inhouse.favorites.routes;

import android.support.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.yandex.mapkit.map.VisibleRegion;

import ru.yandex.yandexbus.inhouse.guidance.CommonRequestCreator;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.navigation.NavRequest;
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsReporter;

import rx.Completable;

public class FavoriteRoutesNavigator implements FavoriteRoutesContract.Navigator {

    @NonNull
    private final FragmentActivity activity;
    @NonNull
    private final RootNavigator rootNavigator;
    @NonNull
    private final AuthService authService;
    @NonNull
    private final VisibleRegion visibleRegion;

    public FavoriteRoutesNavigator(@NonNull FragmentActivity activity, @NonNull RootNavigator rootNavigator, @NonNull AuthService authService, @NonNull VisibleRegion visibleRegion) {
        this.activity = activity;
        this.rootNavigator = rootNavigator;
        this.authService = authService;
        this.visibleRegion = visibleRegion;
    }

    @Override
    public rx.Completable startRouting(@NonNull RouteModel routeModel) {
        NavRequest request = CommonRequestCreator.createGuidanceRequest(routeModel);
        // The analytics report is sent when startRouting is called, not when the returned
        // Completable is subscribed, so it is recorded even if that Completable is never
        // subscribed.
        AnalyticsReporter.reportRouteStartRouting(GenaAppAnalytics.RouteStartRoutingSource.FAVORITES,
                routeModel.getDeparture().getPoint(),
                routeModel.getDestination().getPoint());
        return rootNavigator.navigate(request);
    }

    @Override
    public rx.Completable authorize() {
        return authService.signIn(activity);
    }
}
