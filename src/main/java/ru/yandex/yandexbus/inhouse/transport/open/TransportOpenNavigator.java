/*
 * Carries out navigation for the transport screen: going back, opening a stop, and launching the
 * feedback activity. openStop swaps the fragment container and adds the change to the back stack.
 * openFeedback packs the route details and an optional location into intent extras.
 */
package ru.yandex.yandexbus.inhouse.transport.open;

import android.content.Intent;
import android.support.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;


import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.activity.FeedbackActivity;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.location.UserLocation;
import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher;
import ru.yandex.yandexbus.inhouse.stop.StopModel;
import ru.yandex.yandexbus.inhouse.stop.open.StopOpenFragment;
import ru.yandex.yandexbus.inhouse.transport.open.items.Feedback;
import ru.yandex.yandexbus.inhouse.transport.open.items.Stop;

public class TransportOpenNavigator {

    private final FragmentActivity activity;

    private final RequestDispatcher requestDispatcher;

    private final LocationService locationService;

    public TransportOpenNavigator(@NonNull FragmentActivity activity,
                                  @NonNull RequestDispatcher requestDispatcher,
                                  @NonNull LocationService locationService) {
        this.activity = activity;
        this.requestDispatcher = requestDispatcher;
        this.locationService = locationService;
    }


    /**
     * Delegates to the activity's own back handling, which may pop a fragment or finish the
     * activity.
     */
    public void navigateBack() {
        activity.onBackPressed();
    }


    /**
     * Replaces whatever is in fragment_container with a stop screen built from the stop's id, name
     * and point. Adding to the back stack under StopOpenFragment.TAG lets back return to this
     * screen.
     */
    public void openStop(Stop stop) {
        final StopModel stopModel = new StopModel(stop.getId(), stop.getName(), stop.getPoint());

        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, StopOpenFragment.newInstance(stopModel))
                .addToBackStack(StopOpenFragment.TAG)
                .commit();
    }


    public void openFeedback(Feedback feedback) {
        Intent intent = new Intent(activity, FeedbackActivity.class);
        // Location is optional; without one, no location extra is sent.
        if (locationService.getLocation() != null) {
            final UserLocation location = locationService.getLocation();
            // Longitude comes first: longitude 37.6 and latitude 55.7 give "37.6,55.7".
            String locStr = location.getPosition().getLongitude() + "," + location.getPosition().getLatitude();
            intent.putExtra("extra.location", locStr);
        }
        intent.putExtra("extra.type", "route_complaint");
        intent.putExtra("extra.source", "gpsbus-route");
        intent.putExtra("extra.id_field", "transport_id");

        // Vehicle type, name and id all come from the feedback item's model.
        intent.putExtra("extra.vehicle_type", feedback.model.getType());
        intent.putExtra("extra.route_name", feedback.model.getName());
        intent.putExtra("extra.id", feedback.model.getId());
        activity.startActivity(intent);
    }
}
