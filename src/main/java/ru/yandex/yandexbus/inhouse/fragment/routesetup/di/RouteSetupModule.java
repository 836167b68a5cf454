/*
 * Holds the values one route setup screen is opened with: the activity, the two optional route
 * ends and the map's visible region. These values are fixed at construction and read back through
 * getters, which the matching factories call on every get. The three provide methods return their
 * argument unchanged, so a request for a contract interface yields the concrete navigator,
 * presenter or interactor.
 */
package ru.yandex.yandexbus.inhouse.fragment.routeSetup.di;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.yandex.mapkit.map.VisibleRegion;

import ru.yandex.yandexbus.inhouse.fragment.routesetup.RouteSetupContract;
import ru.yandex.yandexbus.inhouse.fragment.routesetup.RouteSetupNavigator;
import ru.yandex.yandexbus.inhouse.fragment.routesetup.RouteSetupPresenter;
import ru.yandex.yandexbus.inhouse.fragment.routesetup.facade.RouteSetupInteractor;
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;

public class RouteSetupModule {
    @NonNull
    private final VisibleRegion visibleRegion;
    private final RoutePoint pointA;
    private final RoutePoint pointB;
    private final FragmentActivity activity;

    /**
     * pointA and pointB may be null, but visibleRegion must not be, because its factory fails on
     * null.
     */
    public RouteSetupModule(FragmentActivity activity, @Nullable RoutePoint pointA, @Nullable RoutePoint pointB, @NonNull VisibleRegion visibleRegion) {
        this.activity = activity;
        this.pointA = pointA;
        this.pointB = pointB;
        this.visibleRegion = visibleRegion;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    /**
     * The factory first obtains the concrete navigator from its provider and then passes it
     * through here.
     */
    RouteSetupContract.Navigator provideNavigator(RouteSetupNavigator navigator) {
        return navigator;
    }

    RouteSetupContract.Presenter providePresenter(RouteSetupPresenter presenter) {
        return presenter;
    }

    RouteSetupContract.Interactor provideInteractor(RouteSetupInteractor interactor) {
        return interactor;
    }

    @NonNull
    public VisibleRegion getVisibleRegion() {
        return visibleRegion;
    }

    @Nullable
    public RoutePoint getPointA() {
        return pointA;
    }

    @Nullable
    public RoutePoint getPointB() {
        return pointB;
    }
}
