/*
 * Declares the dependency wiring for the guidance screens: createComponent takes a GuidanceModule
 * carrying one route and an int position, and returns a Component that injects either the
 * mass-transit or the pedestrian guidance fragment. GuidanceModule hands out the route and
 * position, binds the concrete presenters and navigator to their GuidanceContract interfaces, and
 * builds settings and GPS helpers from the activity. AlarmModule builds the hotspot use case and
 * the alarm notifier. The matching factory classes in this package call these methods each time a
 * dependency is requested.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import android.app.NotificationManager;
import android.content.Context;
import android.support.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import ru.yandex.yandexbus.inhouse.activity.BaseActivity;
import ru.yandex.yandexbus.inhouse.guidance.alarm.GetHotspotUsecase;
import ru.yandex.yandexbus.inhouse.guidance.alarm.HotspotRepo;
import ru.yandex.yandexbus.inhouse.guidance.geofencing.AlarmNotifier;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.service.location.GpsEventsRepo;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher;
import ru.yandex.yandexbus.inhouse.utils.settings.AlarmSettings;
import ru.yandex.yandexbus.inhouse.utils.settings.LocationStatusProvider;
import ru.yandex.yandexbus.inhouse.utils.settings.SystemSettingsHelper;

public interface GuidanceInjector {

    Component createComponent(GuidanceModule module);

    /**
     * Holds per-screen state that is fixed at construction. The route is marked non-null, but
     * nothing here rejects a null one; it fails only as a NullPointerException when the route
     * factory's get() checks it.
     */
    class GuidanceModule {
        @NonNull
        private final RouteModel route;
        private final int position;

        public GuidanceModule(@NonNull RouteModel route, int position) {
            this.route = route;
            this.position = position;
        }

        public RouteModel provideRoute() {
            return route;
        }

        public int providePosition() {
            return position;
        }

        /**
         * This method and the two after it only upcast the given implementation, so each
         * GuidanceContract interface resolves to the concrete instance passed in.
         */
        public GuidanceContract.MassTransitPresenter providePresenter(
                @NonNull MassTransitGuidancePresenter p) {
            return p;
        }

        public GuidanceContract.Navigator provideNavigator(@NonNull GuidanceNavigator p) {
            return p;
        }

        public GuidanceContract.PedestrianPresenter providePedestrianGuidancePresenter(
                @NonNull PedestrianGuidancePresenter p) {
            return p;
        }

        /**
         * Builds a new SystemSettingsHelper on every call, with its own LocationStatusProvider
         * created from the same activity.
         */
        public SystemSettingsHelper providesSettingsHelper(
                @NonNull FragmentActivity activity,
                @NonNull LocationService locationService,
                @NonNull RequestDispatcher requestDispatcher
        ) {
            return new SystemSettingsHelper(activity, locationService, requestDispatcher, new LocationStatusProvider(activity));
        }

        public AlarmSettings providesSettingsUseCase(@NonNull SystemSettingsHelper helper) {
            return new AlarmSettings(helper);
        }

        /*package*/ GpsEventsRepo provideGpsEventsRepo(FragmentActivity activity, SystemSettingsHelper settingsHelper) {
            // The repo gets a LocationStatusProvider separate from the one inside any settings
            // helper, so the two instances are not shared.
            return new GpsEventsRepo(activity, new LocationStatusProvider(activity));
        }

        /*package*/ MapProxy provideMapProxy(MapProxy mapProxy) {
            return mapProxy;
        }
    }

    class AlarmModule {
        public GetHotspotUsecase provideGetHotspotUsecase(@NonNull HotspotRepo repo) {
            return new GetHotspotUsecase(repo);
        }

        @NonNull
        public AlarmNotifier provideAlarmNotifier(@NonNull Context context) {
            // Context.NOTIFICATION_SERVICE yields the platform NotificationManager, which is why
            // the cast holds.
            return new AlarmNotifier(context, (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE));
        }
    }

    interface Component {

        void inject(MassTransitGuidanceFragment fragment);

        void inject(PedestrianGuidanceFragment fragment);
    }
}
