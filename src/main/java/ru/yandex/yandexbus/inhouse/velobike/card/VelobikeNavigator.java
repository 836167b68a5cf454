/*
 * Carries out the velobike card's navigation actions on the hosting activity. These are: closing
 * the card, launching a bike-rental app by package name, starting route planning from the user to
 * a station, opening the dialer, and opening a web link.
 */
package ru.yandex.yandexbus.inhouse.velobike.card;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.crashlytics.android.Crashlytics;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.VisibleRegion;

import ru.yandex.yandexbus.inhouse.activity.RouteActivity;
import ru.yandex.yandexbus.inhouse.fragment.BaseFragmentNavigator;
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;
import ru.yandex.yandexbus.inhouse.utils.util.ApplicationsUtil;
import ru.yandex.yandexbus.inhouse.velobike.VelobikeApps;

public class VelobikeNavigator extends BaseFragmentNavigator implements VelobikeContract.Navigator {


    VelobikeNavigator(@NonNull FragmentActivity activity) {
        super(activity);
    }

    @Override
    public void close() {
        goBack();
    }

    @Override
    public void openApp(VelobikeApps velobikeApp) {
        ApplicationsUtil.openApplication(activity, velobikeApp.getPackageName());
    }

    @Override
    public void openRoute(Point userLocation, Point velobikeStation, VisibleRegion visibleRegion) {
        final RoutePoint from = new RoutePoint(userLocation, null);
        final RoutePoint to = new RoutePoint(velobikeStation, null);
        // The route screen opens with both end points preset and the given visible region. It is
        // tagged as coming from the search source screen.
        RouteActivity.start(activity, from, to, visibleRegion, RouteActivity.SourceScreen.SEARCH);
    }

    @Override
    public void dial(String phone) {
        // ACTION_DIAL only fills in the number in the dialer; no call is placed, so no call
        // permission is needed.
        final Intent intent = new Intent(Intent.ACTION_DIAL);
        // For example, phone "123" becomes the URI "tel:123".
        intent.setData(Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }

    @Override
    public void openUrl(String fullUrl) {
        // Starting an activity that no app can handle would throw ActivityNotFoundException. When
        // the check fails, nothing opens and the URL is only written to the Crashlytics log.
        if (ApplicationsUtil.canResolveUrl(activity, fullUrl)) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(fullUrl));
            activity.startActivity(browserIntent);
        } else {
            Crashlytics.log("Can't resolve url: " + fullUrl);
        }
    }
}
