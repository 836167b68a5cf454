/*
 * Holds the per-route inputs of the guidance screens (an activity, a route and an int position
 * given at construction) and supplies them, and objects built from them, to the injection graph.
 * Several methods only bind a guidance contract interface to the concrete object passed in. Others
 * construct a settings helper, alarm settings, a GPS events repo and a base map presenter. The
 * activity field is shared, since the settings helper and the GPS repo are both built on it. The
 * factories shown call these methods on every get(), so each building method makes a new object
 * per call.
 */
package ru.yandex.yandexbus.inhouse.guidance.di;

import android.support.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.yandex.mapkit.map.Map;

import ru.yandex.yandexbus.inhouse.activity.BaseActivity;
import ru.yandex.yandexbus.inhouse.feature.FeatureManager;
import ru.yandex.yandexbus.inhouse.fragment.basemap.BaseMapContract;
import ru.yandex.yandexbus.inhouse.fragment.basemap.BaseMapPresenter;
import ru.yandex.yandexbus.inhouse.service.location.GpsEventsRepo;
import ru.yandex.yandexbus.inhouse.guidance.GuidanceContract;
import ru.yandex.yandexbus.inhouse.guidance.GuidanceNavigator;
import ru.yandex.yandexbus.inhouse.guidance.MassTransitGuidancePresenter;
import ru.yandex.yandexbus.inhouse.guidance.PedestrianGuidancePresenter;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.permission.PermissionHelper;
import ru.yandex.yandexbus.inhouse.permission.PermissionManager;
import ru.yandex.yandexbus.inhouse.permission.PermissionManagerImpl;
import ru.yandex.yandexbus.inhouse.road.events.settings.RoadEventsRepository;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher;
import ru.yandex.yandexbus.inhouse.utils.analytics.MapsAnalytics;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;
import ru.yandex.yandexbus.inhouse.utils.map.user.UserPlacemarkController;
import ru.yandex.yandexbus.inhouse.utils.settings.AlarmSettings;
import ru.yandex.yandexbus.inhouse.utils.settings.LocationStatusProvider;
import ru.yandex.yandexbus.inhouse.utils.settings.SystemSettingsHelper;
import ru.yandex.yandexbus.inhouse.utils.util.SettingsManager;

public class RouteModule {

    @NonNull
    private final FragmentActivity activity;
    @NonNull
    private final RouteModel route;
    /**
     * Passed through unchanged by providePosition; no range is checked here.
     */
    private final int position;

    public RouteModule(@NonNull FragmentActivity activity, @NonNull RouteModel route, final int position) {
        this.activity = activity;
        this.route = route;
        this.position = position;
    }

    public FragmentActivity provideActivity() {
        return activity;
    }

    public RouteModel provideRoute() {
        return route;
    }

    public int providePosition() {
        return position;
    }

    /**
     * Binds the mass-transit presenter contract to the concrete presenter by returning the
     * argument itself. The navigator and pedestrian bindings below work the same way.
     */
    public GuidanceContract.MassTransitPresenter providePresenter(@NonNull MassTransitGuidancePresenter presenter) {
        return presenter;
    }

    public GuidanceContract.Navigator provideNavigator(@NonNull GuidanceNavigator navigator) {
        return navigator;
    }

    public GuidanceContract.PedestrianPresenter providePedestrianGuidancePresenter(@NonNull PedestrianGuidancePresenter presenter) {
        return presenter;
    }

    /**
     * Builds a helper on the module's own activity, not an injected one, with a new
     * LocationStatusProvider on each call.
     */
    public SystemSettingsHelper providesSettingsHelper(@NonNull LocationService locationService,
                                                       @NonNull RequestDispatcher requestDispatcher) {
        return new SystemSettingsHelper(activity,
                locationService,
                requestDispatcher, new LocationStatusProvider(activity));
    }

    /**
     * Wraps the given helper in a new AlarmSettings on each call.
     */
    public AlarmSettings providesSettingsUseCase(@NonNull SystemSettingsHelper systemSettingsHelper) {
        return new AlarmSettings(systemSettingsHelper);
    }


    /**
     * Package-private, unlike the other methods. The repo is built from the activity field and a
     * new LocationStatusProvider over that same activity.
     */
    GpsEventsRepo provideGpsEventsRepo(FragmentActivity activity, SystemSettingsHelper settingsHelper) {
        return new GpsEventsRepo(activity, new LocationStatusProvider(activity));
    }

    /**
     * Constructs a BaseMapPresenter from the nine arguments in the same order. The diamond lets
     * Java infer its type argument from the declared return type.
     */
    public BaseMapContract.Presenter provideMapPresenter(CameraController cameraController,
                                                         Map map,
                                                         UserPlacemarkController userPlacemarkController,
                                                         LocationService locationService,
                                                         RoadEventsRepository roadEventsRepository,
                                                         FeatureManager featureManager,
                                                         SettingsManager settingsManager,
                                                         PermissionHelper permissionHelper,
                                                         MapsAnalytics mapsAnalytics) {
        return new BaseMapPresenter<>(cameraController, map, userPlacemarkController, locationService,
                roadEventsRepository, featureManager, settingsManager, permissionHelper, mapsAnalytics);
    }

    /**
     * Binds the PermissionManager interface to the injected implementation instance.
     */
    public PermissionManager providePermissionManager(PermissionManagerImpl permissionManager) {
        return permissionManager;
    }
}
