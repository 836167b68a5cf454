/*
 * Carries out guidance-screen navigation for GuidanceContract.Navigator. showExitDialog shows an
 * exit dialog for a hotspot through the request dispatcher and emits the dialog's result code.
 * showGuidance reports analytics, publishes route-details arguments to the shared holder and opens
 * the route details screen. dismiss goes back through the root navigator, and the activity
 * supplies the fragment manager the dialog is shown on.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import android.support.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation;
import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher;
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.RouteDetailsArgs;
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.RouteDetailsArgumentsHolder;
import ru.yandex.yandexbus.inhouse.utils.Screen;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsReporter;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;

import kotlin.Unit;

import rx.Observable;

public class GuidanceNavigator implements GuidanceContract.Navigator {

    @NonNull
    final FragmentActivity activity;
    private RequestDispatcher requestDispatcher;

    @NonNull
    private final RootNavigator rootNavigator;
    @NonNull
    private final RouteDetailsArgumentsHolder argumentsHolder;

    /**
     * The constructor is package-private, so instances come from GuidanceNavigator_Factory or
     * other code in this package.
     */
    GuidanceNavigator(
            @NonNull FragmentActivity activity,
            @NonNull RequestDispatcher requestDispatcher,
            @NonNull RootNavigator rootNavigator,
            @NonNull RouteDetailsArgumentsHolder argumentsHolder
    ) {
        this.activity = activity;
        this.requestDispatcher = requestDispatcher;
        this.rootNavigator = rootNavigator;
        this.argumentsHolder = argumentsHolder;
    }

    @Override
    public Observable<GuidanceContract.DialogResponse> showExitDialog(Hotspot hotspot) {
        // requestResult supplies a request code to the lambda, which shows the dialog tagged with
        // that code. The response later emitted by requestResult is mapped to a DialogResponse
        // that carries only its result code, and toObservable adapts it to the interface's
        // Observable return type.
        return requestDispatcher
                .requestResult(requestCode -> {
                    ExitDialogFragmentBuilder.newInstance(hotspot, requestCode)
                            .show(activity.getSupportFragmentManager(), null);
                    // The lambda is a Kotlin function type returning Unit, so it must return
                    // Unit.INSTANCE.
                    return Unit.INSTANCE;
                })
                .map(response -> new GuidanceContract.DialogResponse(response.getResultCode()))
                .toObservable();
    }

    @Override
    public void showGuidance(RouteModel route, int pos) {
        // Analytics is reported first, with the route's URI and the position, tagged with the
        // guidance view source.
        AnalyticsReporter.reportRouteDetailsOpened(route.getUri(), pos, GenaAppAnalytics.RouteOpenRouteDetailsViewSource.GUIDANCE);
        // Route details read their args from the holder, as RouteSetupNavigator.openRoute hands them.
        argumentsHolder.publishArgs(RouteDetailsArgs.Companion.ofRoute(route, TimeLimitation.Companion.departureAt(System.currentTimeMillis(), true)));
        // Publishing must happen before this call, because the screen is opened with null args.
        // The published args carry a departure time sampled from System.currentTimeMillis() when
        // showGuidance ran.
        rootNavigator.openScreenWithArgs(Screen.ROUTE_DETAILS, null);
    }

    @Override
    public void dismiss() {
        // Closes guidance through rootNavigator.goBack, returning nothing to callers.
        rootNavigator.goBack();
    }
}
