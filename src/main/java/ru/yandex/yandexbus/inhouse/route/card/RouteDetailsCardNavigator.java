/*
 * Handles navigation from the route details card. goBack delegates to RootNavigator. awaitClose
 * asks the user, through a dialog, to save the route. Accepting leads into sign-in; declining
 * fails the returned Completable. Both answers are reported to analytics.
 */
package ru.yandex.yandexbus.inhouse.route.card;

import android.support.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsLogger;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;
import ru.yandex.yandexbus.inhouse.view.CommonAuthDialog;

import rx.Completable;
import rx.CompletableSubscriber;

public class RouteDetailsCardNavigator implements RouteDetailsCardContract.Navigator {

    @NonNull
    protected final FragmentActivity activity;

    @NonNull
    private final RootNavigator rootNavigator;

    @NonNull
    private final AuthService authService;

    public RouteDetailsCardNavigator(FragmentActivity activity, @NonNull final RootNavigator rootNavigator,
                                     @NonNull final AuthService authService) {
        this.activity = activity;
        this.rootNavigator = rootNavigator;
        this.authService = authService;
    }

    @Override
    public void goBack() {
        rootNavigator.goBack();
    }

    @Override
    public Completable awaitClose() {
        // Completable.create defers the dialog until subscription, and each subscription shows a
        // new dialog. authService.signIn(activity) is called as soon as awaitClose runs, but the
        // Completable it returns is subscribed only after the positive button completes the
        // emitter.
        return Completable.create((CompletableSubscriber emitter) -> new CommonAuthDialog.Builder(activity)
                .setImage(R.drawable.pic_fav_routes)
                .setTitle(R.string.my_routes).setText(R.string.fav_route_text)
                .setPositiveListener(v -> {
                    AnalyticsLogger.reportAddBookmarkAlertAccepted();
                    emitter.onCompleted();
                })
                .setNegativeListener(v -> {
                    AnalyticsLogger.reportRouteCloseAddBookmarkAlert(GenaAppAnalytics.RouteCloseAddBookmarkAlertReason.NO);
                    // Erroring rather than completing makes andThen skip sign-in and passes the
                    // cancellation to the subscriber.
                    emitter.onError(new Throwable("User cancelled"));
                })
                .show()).andThen(authService.signIn(activity));
    }
}
