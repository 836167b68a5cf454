/*
 * Hosts the route-planning screen inside one fragment container. The static show methods pack an
 * optional position and an optional stored route into the launch intent. onCreate unpacks them:
 * with a stored route it stacks a route fragment and a route-variants fragment, otherwise it shows
 * a single route fragment. The lifecycle callbacks forward resume and pause to the map engine, the
 * metrics libraries and the bookmark manager. Back presses and results from request code 125 are
 * handled here as well.
 */
package ru.yandex.yandexbus.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.MapKitFactory;
import com.yandex.mapkit.geometry.Point;
import com.yandex.metrica.YandexMetrica;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.bookmarks.TransportBookmarkManager;
import ru.yandex.yandexbus.fragment.route.RouteFragment;
import ru.yandex.yandexbus.fragment.route.RouteVariantsFragment;
import ru.yandex.yandexbus.fragment.searchAddress.OnClickReadyButton;
import ru.yandex.yandexbus.model.Route;
import ru.yandex.yandexbus.model.db.StoredRoute;
import ru.yandex.yandexbus.utils.util.RouteUtil;
import ru.yandex.yandexbus.utils.yandex.LoggingMetricaWrapper;

public class RouteActivity extends FragmentActivity implements OnClickReadyButton {

    /**
     * Intent extra holding a serialized StoredRoute; its presence in onCreate selects the
     * two-fragment layout.
     */
    public static final String STORED_ROUTE_EXTRA = "STORED_ROUTE_EXTRA";

    /**
     * The position travels as two separate double extras; onCreate rebuilds a Point only when both
     * keys are present.
     */
    public static final String KEY_LAT_MY_POSITION = "KEY_LAT_MY_POSITION";
    public static final String KEY_LON_MY_POSITION = "KEY_LON_MY_POSITION";

    /**
     * Read from the "KEY_FROM_BUS_ACTIVITY" extra. While it is true, the first back press removes
     * the variants fragment instead of popping the stack, and then the flag is cleared.
     */
    private boolean fromRouteActivity;
    private Point myPosition = null;

    /**
     * A null position adds no extras, so myPosition stays null in the started activity.
     */
    public static void show(Context context, Point myPosition) {
        Intent intent = new Intent(context, RouteActivity.class);
        if (myPosition != null) {
            intent.putExtra(KEY_LAT_MY_POSITION, myPosition.getLatitude());
            intent.putExtra(KEY_LON_MY_POSITION, myPosition.getLongitude());
        }
        context.startActivity(intent);
    }

    /**
     * The route is passed as a Serializable extra and cast back to StoredRoute in onCreate; the
     * boolean is stored under the literal key that onCreate reads.
     */
    public static void show(Context context, StoredRoute route, Point point, boolean fromBusActivity) {
        Intent intent = new Intent(context, RouteActivity.class);
        intent.putExtra(STORED_ROUTE_EXTRA, route);
        intent.putExtra("KEY_FROM_BUS_ACTIVITY", fromBusActivity);
        if (point != null) {
            intent.putExtra(KEY_LAT_MY_POSITION, point.getLatitude());
            intent.putExtra(KEY_LON_MY_POSITION, point.getLongitude());
        }
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LoggingMetricaWrapper.reportEvent("route.appear");

        TransportBookmarkManager manager = TransportBookmarkManager.getInstance();
        manager.sync();

        setContentView(R.layout.activity_route);
        // Runs in onCreate, before onResume calls MapKitFactory.getInstance().
        MapKitFactory.initialize(this);

        Bundle extras = getIntent().getExtras();

        if (extras != null && extras.containsKey(KEY_LAT_MY_POSITION) && extras.containsKey(KEY_LON_MY_POSITION)) {
            myPosition = new Point(extras.getDouble(KEY_LAT_MY_POSITION), extras.getDouble(KEY_LON_MY_POSITION));
        }

        if (extras != null && extras.containsKey(STORED_ROUTE_EXTRA)) {
            StoredRoute route = (StoredRoute) extras.getSerializable(STORED_ROUTE_EXTRA);
            fromRouteActivity = extras.getBoolean("KEY_FROM_BUS_ACTIVITY");

            // Both fragments get the same endpoints and addresses from the stored route's fields;
            // only RouteFragment also receives myPosition, and only the variants fragment gets the
            // "automatic" argument.
            RouteFragment routeFragment = RouteFragment.newInstance(new Point(route.departureLatitude,
                    route.departureLongitude), new Point(route.destinationLatitude, route
                    .destinationLongitude), route.departureAddress, route.destinationAddress, myPosition, fromRouteActivity);

            RouteVariantsFragment routeVariantsFragment = RouteVariantsFragment.newInstance(new Point(route.departureLatitude,
                    route.departureLongitude), new Point(route.destinationLatitude, route
                    .destinationLongitude), route.departureAddress, route.destinationAddress, fromRouteActivity, "automatic");

            // On recreation the fragment manager restores the fragments itself, so adding them
            // again here would put duplicates in the container.
            if (savedInstanceState == null) {
                // Each fragment becomes its own back-stack entry, which gives a count of 2 with
                // the variants fragment on top.
                getFragmentManager().beginTransaction().
                        add(R.id.routeActivityContainer, routeFragment, RouteFragment.TAG).addToBackStack(RouteFragment.TAG).
                        add(R.id.routeActivityContainer, routeVariantsFragment, RouteVariantsFragment.TAG).addToBackStack(RouteVariantsFragment.TAG)
                        .commit();
            }
        } else if (savedInstanceState == null) {
            // Without a stored route there is a single back-stack entry, so onBackPressed falls
            // through to the default handling.
            getFragmentManager().beginTransaction().replace(R.id.routeActivityContainer, RouteFragment.newInstance(myPosition)).
                    addToBackStack(RouteFragment.TAG).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        MapKitFactory.getInstance().onResume();
        YandexMetrica.onResumeActivity(this);
        LoggingMetricaWrapper.onStartSession(this);

        TransportBookmarkManager.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        MapKitFactory.getInstance().onPause();
        YandexMetrica.onPauseActivity(this);
        LoggingMetricaWrapper.onEndSession(this);

        TransportBookmarkManager.getInstance().onPause();
    }

    /**
     * The flag is checked first, so an activity opened with it drops the variants fragment on the
     * first press and handles later presses by back-stack count.
     */
    @Override
    public void onBackPressed() {
        if (fromRouteActivity) {
            Fragment routeVariantFragment = getFragmentManager().findFragmentByTag(RouteVariantsFragment.TAG);
            getFragmentManager().beginTransaction().remove(routeVariantFragment).commit();
            fromRouteActivity = false;
        } else if (getFragmentManager().getBackStackEntryCount() > 1) {
            // With 2 entries, one pop leaves the route fragment; once the count reaches 1, the
            // next press goes to the default handling.
            getFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClickSearchAddressReadyButton(GeoObject geoObject) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only an OK result for request code 125 that carries data is handled; a route under
        // "KEY_ROUTE" is handed to RouteUtil to save after bookmarks sync.
        if (resultCode == Activity.RESULT_OK && requestCode == 125 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle.containsKey("KEY_ROUTE")) {
                Route route = (Route) bundle.getSerializable("KEY_ROUTE");
                RouteUtil.saveRouteAfterBookmarksSync(route);
            }
        }

    }
}
