/*
 * Holds the route, activity and source screen given when the details screen is built, and binds
 * the presenter and navigator contracts to their concrete classes. Each generated factory below
 * calls one of these methods and throws a NullPointerException with a fixed message if it returns
 * null.
 */
package ru.yandex.yandexbus.inhouse.fragment.route.details;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public class RouteDetailsModule {

    @NonNull
    private final RouteModel route;
    @NonNull
    private final FragmentActivity activity;
    @NonNull
    private final Screen fromScreen;

    public RouteDetailsModule(@NonNull RouteModel route, @NonNull FragmentActivity activity, @NonNull Screen fromScreen) {
        this.route = route;
        this.activity = activity;
        this.fromScreen = fromScreen;
    }

    @NonNull
    RouteModel getRoute() {
        return route;
    }

    @NonNull
    FragmentActivity getActivity() {
        return activity;
    }

    @NonNull
    Screen getFromScreen() {
        return fromScreen;
    }

    /**
     * The presenter comes in already built, so this only exposes it under its contract type; the
     * navigator method below does the same.
     */
    @NonNull
    RouteDetailsContract.Presenter providePresenter(RouteDetailsPresenter presenter) {
        return presenter;
    }

    @NonNull
    RouteDetailsContract.Navigator provideNavigator(RouteDetailsNavigator navigator) {
        return navigator;
    }

}
