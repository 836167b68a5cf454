/*
 * Carries out navigation for the route details screen: going back, opening guidance for a route,
 * and a bookmark prompt that leads into sign-in. The prompt is wrapped in a Completable so the
 * presenter can chain the bookmark change after it. No dialog appears until that Completable is
 * subscribed.
 */
package ru.yandex.yandexbus.inhouse.fragment.route.details;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.guidance.GuidanceArgs;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.model.route.RouteType;
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;
import ru.yandex.yandexbus.inhouse.utils.Screen;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsReporter;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;
import ru.yandex.yandexbus.inhouse.view.CommonAuthDialog;

import rx.Completable;

public class RouteDetailsNavigator implements RouteDetailsContract.Navigator {

    @NonNull
    protected final FragmentActivity activity;

    @NonNull
    private final RootNavigator rootNavigator;

    @NonNull
    private final AuthService authService;

    /**
     * The activity serves as the dialog's context and as the argument to authService.signIn.
     */
    public RouteDetailsNavigator(final FragmentActivity activity, @NonNull final RootNavigator rootNavigator,
                                 @NonNull final AuthService authService) {
        this.activity = activity;
        this.rootNavigator = rootNavigator;
        this.authService = authService;
    }

    @Override
    public void close() {
        rootNavigator.goBack();
    }

    /**
     * Accepting the dialog completes the first stage, and then authService.signIn(activity) runs,
     * so the result completes only after sign-in completes. Pressing the negative button emits an
     * error instead. That skips sign-in and fails the whole Completable, so nothing the caller
     * chains with andThen runs.
     */
    @Override
    public Completable showRatingDialog() {
        return Completable.create(
                (Completable.OnSubscribe) subscriber -> new CommonAuthDialog.Builder(activity)
                        .setImage(R.drawable.pic_fav_routes)
                        .setTitle(R.string.my_routes)
                        .setMessage(R.string.fav_route_text)
                        .setPositiveListener(view -> {
                            AnalyticsReporter.reportBookmarkAlertAccepted();
                            subscriber.onCompleted();
                        })
                        .setNegativeListener(view -> {
                            AnalyticsReporter.reportBookmarkAlertClosed(GenaAppAnalytics.RouteCloseAddBookmarkAlertReason.NO);
                            subscriber.onError(new Throwable("User cancelled"));
                        })
                        .show())
                .andThen(authService.signIn(activity));
    }

    /**
     * PEDESTRIAN routes go to pedestrian guidance and every other RouteType goes to mass-transit
     * guidance, both with the route wrapped in GuidanceArgs. The navigateTo result is subscribed
     * right here, so the caller gets nothing to wait on.
     */
    @Override
    public void openRoute(RouteModel route) {
        if (route.getRouteType() == RouteType.PEDESTRIAN) {
            rootNavigator.navigateTo(Screen.PEDESTRIAN_GUIDANCE, new GuidanceArgs(route)).subscribe();
        } else {
            rootNavigator.navigateTo(Screen.MASSTRANSIT_GUIDANCE, new GuidanceArgs(route)).subscribe();
        }
    }
}
