/*
 * Turns user actions on the route variants screen into navigation. Showing a route either opens a
 * guidance screen or hands a taxi ride to TaxiManager, and selecting a route opens its details.
 * The filter action opens vehicle filters and calls back through the observable. Every screen
 * change goes through RootNavigator, and each returned observable is subscribed to immediately.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import android.support.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import ru.yandex.yandexbus.inhouse.fragment.route.details.RouteDetailsArgs;
import ru.yandex.yandexbus.inhouse.guidance.GuidanceArgs;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel;
import ru.yandex.yandexbus.inhouse.navigation.NavRequest;
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager;
import ru.yandex.yandexbus.inhouse.utils.Screen;
import ru.yandex.yandexbus.inhouse.utils.util.RouteUtil;

import rx.functions.Action0;

public class RouteVariantsNavigator implements RouteVariantsContract.Navigator
{
    /**
     * Used only on the taxi path, where it is passed to TaxiManager.requestRide.
     */
    @NonNull private final FragmentActivity activity;
    private final RootNavigator rootNavigator;
    private final TaxiManager taxiManager;

    RouteVariantsNavigator(@NonNull FragmentActivity activity, @NonNull RootNavigator rootNavigator, @NonNull TaxiManager taxiManager)
    {
        this.activity = activity;
        this.rootNavigator = rootNavigator;
        this.taxiManager = taxiManager;
    }

    @Override
    public void showRoute(PositionedRouteModel positionedRouteModel)
    {
        final NavRequest request = NavRequest.create();
        final RouteModel routeModel = positionedRouteModel.getRouteModel();
        positionedRouteModel.getPosition();
        // The route type picks the target. Pedestrian and mass transit routes build the same
        // GuidanceArgs but open different guidance screens. A taxi route returns early and never
        // reaches rootNavigator.
        switch (routeModel.getRouteType()) {
            case PEDESTRIAN:
                request.withScreen(Screen.PEDESTRIAN_GUIDANCE, new GuidanceArgs(routeModel));
                break;
            case MASSTRANSIT:
                request.withScreen(Screen.MASSTRANSIT_GUIDANCE, new GuidanceArgs(routeModel));
                break;
            case TAXI:
                // The cast requires every route of type TAXI to be a TaxiRouteModel; any other
                // model class throws ClassCastException here.
                taxiManager.requestRide(activity, ((TaxiRouteModel) routeModel).getRideInfo(), TaxiManager.RequestSource.ROUTE);
                return;
            default:
                break;
        }

        // Subscribing starts the navigation built above; its emitted values are ignored.
        rootNavigator.navigate(request).subscribe();
    }

    @Override
    public void selectRoute(PositionedRouteModel data) {
        // Passes ROUTE_VARIANTS as the source screen together with the chosen model, so the
        // details screen knows where it was opened from.
        rootNavigator.navigateTo(Screen.ROUTE_DETAILS,
                new RouteDetailsArgs(Screen.ROUTE_VARIANTS, data.getRouteModel()))
                .subscribe();
    }

    @Override
    public void performAction(@NonNull Action0 onBackListener) {
        // onBackListener is invoked once for each value that the vehicle filters navigation
        // observable emits.
        rootNavigator.navigateTo(Screen.VEHICLE_FILTERS)
                .subscribe(onBackListener::call);
    }

    @Override
    public void goBack() {
        rootNavigator.goBack();
    }
}
