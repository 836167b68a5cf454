/*
 * Carries out the station card's navigation through a RootNavigator: going back, opening the route
 * setup screen, and actions that need an activity, such as launching an app, the dialer or a
 * browser. Those activity actions are passed to runWithActivity as lambdas returning Unit, and the
 * root navigator supplies the activity when it runs them.
 */
package ru.yandex.yandexbus.inhouse.velobike.card;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;

import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteSetupArgs;
import ru.yandex.yandexbus.inhouse.utils.Screen;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;
import ru.yandex.yandexbus.inhouse.utils.util.ApplicationsUtil;
import ru.yandex.yandexbus.inhouse.utils.util.IntentUtils;
import ru.yandex.yandexbus.inhouse.velobike.VelobikeApps;

import timber.log.Timber;

public class VelobikeCardNavigator implements VelobikeContract.Navigator {

    private final RootNavigator rootNavigator;

    VelobikeCardNavigator(RootNavigator rootNavigator) {
        this.rootNavigator = rootNavigator;
    }

    @Override
    public final void close() {
        rootNavigator.goBack();
    }

    /**
     * Collapsing goes back, just as close does.
     */
    @Override
    public final void collapse() {
        rootNavigator.goBack();
    }

    @Override
    public final void openApp(VelobikeApps velobikeApps) {
        rootNavigator.runWithActivity(activity -> openApp(velobikeApps, activity));
    }

    /**
     * Returns null for the Unit result that the lambda type requires.
     */
    private static Unit openApp(VelobikeApps velobikeApps, FragmentActivity activity) {
        IntentUtils.launchApp(activity, velobikeApps.getPackageName());
        return null;
    }

    @Override
    public final void openRoute(RoutePoint startingPoint, RoutePoint endPoint) {
        // The route setup screen opens with both points filled in and with the VELOBIKE routing
        // source from the analytics enum.
        RouteSetupArgs routeSetupArgs = new RouteSetupArgs(startingPoint, endPoint, GenaAppAnalytics.RouteStartRoutingSource.VELOBIKE, true);
        rootNavigator.openScreenWithArgs(Screen.ROUTE_SETUP, routeSetupArgs);
    }

    @Override
    public final void dialPhone(String phone) {
        rootNavigator.runWithActivity(activity -> dialPhone(phone, activity));
    }

    private static Unit dialPhone(String phone, FragmentActivity activity) {
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL opens the dialer with the number filled in but places no call, so no call
        // permission is needed. For example, phone "123" gives the data tel:123.
        dialIntent.setData(Uri.parse("tel:" + phone));
        activity.startActivity(dialIntent);
        return null;
    }

    @Override
    public final void openWebsite(String url) {
        rootNavigator.runWithActivity(activity -> openUrlInBrowser(url, activity));
    }

    private static Unit openUrlInBrowser(String url, FragmentActivity activity) {
        // A null url, or one that canResolveUrl rejects, is only logged and nothing is started.
        // startActivity is attempted only for urls that canResolveUrl accepts.
        if ((url != null) && ApplicationsUtil.canResolveUrl(activity, url)) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else {
            Timber.e("Can't resolve url: %s", url);
        }

        return null;
    }

    @Override
    public final boolean hasRouteApp() {
        return rootNavigator.canGoBack();
    }
}
