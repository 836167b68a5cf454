/*
 * Holds the inputs for one route variants screen: the activity, the departure and destination
 * points, and two build strings, all fixed at construction. Getters expose these inputs, and
 * binding methods map concrete presenter, navigator and permission manager classes to the
 * interfaces consumers ask for. Two builder methods make a vehicle overlay and a repository. Each
 * factory class in this package keeps one module instance and calls one of its methods on every
 * get(), so all objects built through the same module see the same stored values.
 */
package ru.yandex.yandexbus.inhouse.fragment.route.di;

import android.support.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.yandex.mapkit.map.Map;

import ru.yandex.yandexbus.inhouse.backend.RxTransportKit;
import ru.yandex.yandexbus.inhouse.fragment.CurrentRouteRepository;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteVariantsContract;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteVariantsMapContract;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteVariantsMapPresenter;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteVariantsNavigator;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteVariantsPresenter;
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;
import ru.yandex.yandexbus.inhouse.overlay.vehicle.RouteVehicleOverlay;
import ru.yandex.yandexbus.inhouse.permission.PermissionManager;
import ru.yandex.yandexbus.inhouse.permission.PermissionManagerImpl;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;

public class RouteVariantsModule {

    /**
     * Unlike the other fields, this carries no non-null marker, but the activity factory still
     * throws if it is null when requested; it is also passed to every vehicle overlay built here.
     */
    private final FragmentActivity activity;

    @NonNull
    private final RoutePoint departurePoint;

    @NonNull
    private final RoutePoint destinationPoint;

    @NonNull
    private final String buildType;

    @NonNull
    private final String buildSource;

    /**
     * Stores the arguments as given without checking them, so a null is only detected later, when
     * a factory asks for that value and throws NullPointerException.
     */
    public RouteVariantsModule(final FragmentActivity activity, @NonNull RoutePoint departutePoint,
                               @NonNull RoutePoint destinationPoint, @NonNull String buildType, @NonNull String buildSource) {
        this.activity = activity;
        this.departurePoint = departutePoint;
        this.destinationPoint = destinationPoint;
        this.buildType = buildType;
        this.buildSource = buildSource;
    }

    FragmentActivity getActivity() {
        return activity;
    }

    String getBuildType() {
        return buildType;
    }

    String getBuildSource() {
        return buildSource;
    }

    RoutePoint getDeparturePoint() {
        return departurePoint;
    }

    RoutePoint getDestinationPoint() {
        return destinationPoint;
    }

    /**
     * Binding method: returns its argument unchanged, typed as the interface so consumers depend
     * on the contract rather than the concrete presenter.
     */
    RouteVariantsMapContract.Presenter provideMapPresenter(final RouteVariantsMapPresenter mapPresenter) {
        return mapPresenter;
    }

    public RouteVariantsContract.Presenter providePresenter(final RouteVariantsPresenter presenter) {
        return presenter;
    }

    /**
     * Same pass-through pattern as the presenter bindings, exposing the concrete navigator under
     * its contract interface.
     */
    RouteVariantsContract.Navigator provideNavigator(final RouteVariantsNavigator navigator) {
        return navigator;
    }

    PermissionManager providePermissionManager(final PermissionManagerImpl permissionManager) {
        return permissionManager;
    }

    /**
     * Builds a new overlay on every call, combining the stored activity with the camera
     * controller, map and transport kit supplied by the caller.
     */
    RouteVehicleOverlay provideVehicleOverlay(final CameraController cameraController, final Map map, final RxTransportKit transKit) {
        return new RouteVehicleOverlay(activity, cameraController, map, transKit);
    }

    /**
     * Returns a new, separate repository each time it is called; nothing here keeps or reuses an
     * earlier one.
     */
    CurrentRouteRepository provideCurrentRouteRepository() {
        return new CurrentRouteRepository();
    }
}
