/*
 * Turns stop-card actions into navigation. It swaps fragments in the activity's
 * fragment_container, starts the feedback activity with the stop's details, asks TaxiManager for a
 * ride and opens external apps by package. The activity passed in serves every transaction, intent
 * and external call. The location service is read only when feedback is opened.
 */
package ru.yandex.yandexbus.inhouse.stop.open;

import android.content.Intent;
import android.support.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.yandex.mapkit.geometry.Point;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.activity.FeedbackActivity;
import ru.yandex.yandexbus.inhouse.model.Type;
import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher;
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager;
import ru.yandex.yandexbus.inhouse.stop.open.items.App;
import ru.yandex.yandexbus.inhouse.stop.open.items.Feedback;
import ru.yandex.yandexbus.inhouse.stop.open.items.Taxi;
import ru.yandex.yandexbus.inhouse.stop.open.items.Transport;
import ru.yandex.yandexbus.inhouse.stop.open.items.ZenItem;
import ru.yandex.yandexbus.inhouse.stop.open.items.ZenMore;
import ru.yandex.yandexbus.inhouse.transport.TransportModel;
import ru.yandex.yandexbus.inhouse.transport.open.TransportOpenFragment;
import ru.yandex.yandexbus.inhouse.utils.util.ApplicationsUtil;
import ru.yandex.yandexbus.inhouse.utils.util.GeoUtil;
import ru.yandex.yandexbus.inhouse.zenkit.ZenFragment;

import rx.Completable;

public class StopOpenNavigator {

    private final TaxiManager taxiManager;
    private final RequestDispatcher requestDispatcher;
    private final FragmentActivity activity;
    private final LocationService locationService;
    private final AuthService authService;

    public StopOpenNavigator(
            @NonNull FragmentActivity activity,
            @NonNull RequestDispatcher requestDispatcher,
            @NonNull LocationService locationService,
            @NonNull TaxiManager taxiManager,
            @NonNull AuthService authService
    ) {
        this.activity = activity;
        this.requestDispatcher = requestDispatcher;
        this.locationService = locationService;
        this.taxiManager = taxiManager;
        this.authService = authService;
    }

    public void goBack() {
        // Delegates to the activity, so going back follows whatever the activity's back stack
        // holds.
        activity.onBackPressed();
    }

    public void openTransport(final Transport transport) {
        final Vehicle vehicle = transport.getVehicle();
        final String id = vehicle.getEstimatedVehicleId();

        // The transport screen is identified by the vehicle's estimated id, not its thread or line
        // id, and starts untracked.
        final TransportModel transportModel = TransportModel.builder()
                .id(id)
                .threadId(vehicle.getThreadId())
                .lineId(vehicle.getLineId())
                .name(vehicle.getName())
                .type(vehicle.getType())
                .tracked(false)
                .build();

        // replace takes the stop card out of the container; adding the transaction to the back
        // stack lets back return to it.
        activity.getSupportFragmentManager()
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(R.id.fragment_container, TransportOpenFragment.newInstance(transportModel))
                .addToBackStack(TransportOpenFragment.TAG)
                .commit();
    }

    public void openTaxi(final Taxi taxi) {
        taxiManager.requestRide(activity, taxi.getRide(), TaxiManager.RequestSource.STOP);
    }

    public void openZen(final ZenItem zenItem) {
        zenItem.teaser.markClicked();
        // Unlike openTransport, ZenFragment is added over the stop card, which stays in the
        // container underneath, so back pops only the feed.
        activity.getSupportFragmentManager()
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .add(R.id.fragment_container, ZenFragment.newInstance())
                .addToBackStack(ZenFragment.TAG)
                .commit();
    }

    public void openZenMore(final ZenMore zenMore) {
        activity.getSupportFragmentManager()
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .add(R.id.fragment_container, ZenFragment.newInstance())
                .addToBackStack(ZenFragment.TAG)
                .commit();
    }

    public void openFeedback(Feedback feedback) {
        // GeoUtil formats the user's position; when that gives null, the location extra is skipped
        // below.
        final String locString = GeoUtil.formatLocation(locationService.getLocation());
        final Point point = feedback.stopModel.getPoint();
        // The pin is written longitude first, e.g. a point at latitude 55.75 and longitude 37.62
        // becomes "37.62,55.75".
        final String itemLocation = Double.toString(point.getLongitude()) + "," + Double.toString(point.getLatitude());

        final Intent intent = new Intent(activity, FeedbackActivity.class);
        if (locString != null) {
            intent.putExtra("extra.location", locString);
        }

        // These extras tell the feedback form that this is a stop complaint from the stop card and
        // that the id extra holds a stop id.
        intent.putExtra("extra.type", "stop_complaint");
        intent.putExtra("extra.source", "gpsbus-stopcard");
        intent.putExtra("extra.id_field", "stop_id");
        intent.putExtra("extra.pin_location", itemLocation);
        intent.putExtra("extra.id", feedback.stopModel.getStopId());
        activity.startActivity(intent);
    }

    public void openApp(App app) {
        // Only the underground and railway types open an app; any other type does nothing.
        if (app.type == Type.UNDERGROUND)
            ApplicationsUtil.openApp(activity, "ru.yandex.metro");
        else if (app.type == Type.RAILWAY)
            ApplicationsUtil.openApp(activity, "ru.yandex.rasp");
    }

    public Completable logout() {
        return authService.signIn(activity);
    }
}
