package ru.yandex.yandexbus.inhouse.edadeal.card;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.yandex.mapkit.map.VisibleRegion;

import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteSetupArgs;
import ru.yandex.yandexbus.inhouse.utils.Screen;
import ru.yandex.yandexbus.inhouse.navigation.commands.Commands;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;
import ru.yandex.yandexbus.inhouse.utils.util.ApplicationsUtil;

import timber.log.Timber;

public class EdadealCardNavigator implements EdadealCardContract.Navigator {
    
    @NonNull
    private final RootNavigator rootNavigator;
    
    public EdadealCardNavigator(@NonNull RootNavigator rootNavigator) {
        this.rootNavigator = rootNavigator;
    }
    
    @Override
    public void goBack() {
        rootNavigator.goBack();
    }
    
    @Override
    public void popToRoot() {
        // "Root" here means going back to the map screen.
        rootNavigator.goBackToMap();
    }
    
    @Override
    public boolean canGoBack() {
        return rootNavigator.canGoBack();
    }
    
    @Override
    public void openShareUrl(@NonNull String shareUrl) {
        // runWithActivity passes the callback an Object, hence the cast; the lambda returns null
        // because its result is not used.
        rootNavigator.runWithActivity(o -> {
            Activity activity = (Activity) o;
            // Tested first so startActivity is called only when something can handle the URL;
            // otherwise the URL is just logged.
            if (ApplicationsUtil.canHandleUrl(activity, shareUrl)) {
                Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(shareUrl));
                activity.startActivity(myIntent);
            } else {
                Timber.e("Can't open edadeal share url " + shareUrl);
            }
            return null;
        });
    }
    
    @Override
    public void openEdadealApp() {
        rootNavigator.runWithActivity(o -> {
            Activity activity = (Activity) o;
            // If nothing handles the deep link, openAppInStore is called with the app's package
            // name instead.
            if (ApplicationsUtil.canHandleUrl(activity, "edadeal://mainScreen")) {
                Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("edadeal://mainScreen"));
                activity.startActivity(myIntent);
            } else {
                ApplicationsUtil.openAppInStore(activity, "com.edadeal.android");
            }
            return null;
        });
    }
    
    @Override
    public void openRoute(@Nullable RoutePoint from, @NonNull RoutePoint to, VisibleRegion visibleRegion) {
        // The last argument is from != null, so it is true only when a start point was given; a
        // null from yields false.
        rootNavigator.openScreenWithArgs(Screen.ROUTE_SETUP, new RouteSetupArgs(from, to,
                GenaAppAnalytics.RouteStartRoutingSource.AD_POI, from != null));
    }
    
}
