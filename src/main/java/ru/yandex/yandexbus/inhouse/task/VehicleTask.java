/*
 * Downloads the schedule of one vehicle and merges it into a copy of a given list of stops. The
 * copy is handed to a callback after the stop nearest the user's location is flagged. The vehicle
 * id, from the actual or the estimated id, is the only request parameter. The flag is set only
 * when a location is known and the nearest stop lies strictly between zero and a distance
 * threshold read from an integer resource.
 */
package ru.yandex.yandexbus.inhouse.task;

import android.content.Context;

import com.yandex.mapkit.geometry.Point;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import ru.yandex.yandexbus.inhouse.R;
import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.utils.AsyncTaskCallback;
import ru.yandex.yandexbus.inhouse.utils.util.GeoUtil;
import ru.yandex.yandexbus.inhouse.utils.util.HttpUtil;

public class VehicleTask extends BaseTask<List<Hotspot>> {

    final Vehicle vehicle;
    final List<Hotspot> stops;
    final AsyncTaskCallback<List<Hotspot>> callback;
    final Point myLocation;
    final int maxDistance;

    protected VehicleTask(Context context, Vehicle vehicle, List<Hotspot> stops, Point myLocation, AsyncTaskCallback<List<Hotspot>> callback) {
        super(context);
        this.vehicle = vehicle;
        // The stops are copied so that merging schedule data into the list does not add to or
        // reorder the caller's list.
        this.stops = new ArrayList<Hotspot>(stops);
        this.callback = callback;
        this.myLocation = myLocation;
        // The nearest-stop threshold is read once here from an integer resource and is compared
        // with GeoUtil.distance results in sortStops.
        this.maxDistance = getContext().getResources().getInteger(R.integer.distance_my_location_stop);
    }

    @Override
    protected List<NameValuePair> getParameters() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // Prefers the real vehicle id and falls back to estimatedVehicleId. If both are null, no
        // "id" parameter is sent at all.
        if (vehicle.id != null) {
            params.add(new NameValuePair("id", vehicle.id));
        }
        else if (vehicle.estimatedVehicleId != null) {
            params.add(new NameValuePair("id", vehicle.estimatedVehicleId));
        }

        return params;
    }

    @Override
    protected String getPreferencesUrlKey() {
        return "masstransit_url";
    }

    @Override
    protected int getDefaultUrlResId() {
        return R.string.vehicle_url;
    }

    @Override
    protected void onFinish(List<Hotspot> response) {
        if (this.callback != null) {
            // sortStops sorts its own copy, so the order of response is left unchanged. The only
            // visible effect is the myLocation flag on the nearest stop.
            sortStops(response);
            this.callback.onResult(response);
        }
    }

    @Override
    protected void onError() {
        if (this.callback != null) {
            this.callback.onError();
        }
    }

    @Override
    protected List<Hotspot> doInBackground(Void... params) {
        StringBuilder sb = new StringBuilder(getBaseUrl())
                .append(getContext().getString(R.string.vehicle_url))
                .append(getParamsString(true));

        // The request sits outside the try, so an exception from doRequest is not caught here.
        // Only failures while merging are swallowed.
        InputStream in = HttpUtil.doRequest(sb.toString());
        try {
            // On a merge failure the copied stops are still returned, in whatever state the merge
            // left them.
            Hotspot.mergeHotspotSchedule(in, stops);
        }
        catch (Exception ignore) {}
        return stops;
    }

    private void sortStops(List<Hotspot> stops) {
        final List<Hotspot> stopsByLocation = new ArrayList<Hotspot>(stops);
        Collections.sort(stopsByLocation, new DistanceComparator(myLocation));

        // An empty stop list has no nearest stop, so nothing is flagged.
        if (stopsByLocation.isEmpty()) {
            return;
        }
        Hotspot nearestStop = stopsByLocation.get(0);
        // With no location the distance is -1, which fails the "> 0" check. Example: with a
        // threshold of 500 and a distance of 320, the stop is flagged; a distance of 0 or 500 is
        // not.
        final double distance = myLocation == null ? -1 : GeoUtil.distance(myLocation, nearestStop.point);
        if (distance < maxDistance && distance > 0) {
            nearestStop.myLocation = true;
        }
    }

    private static class DistanceComparator implements Comparator<Hotspot> {

        final Point myLocation;

        private DistanceComparator(Point myLocation) {
            this.myLocation = myLocation;
        }

        @Override
        public int compare(Hotspot hotspot1, Hotspot hotspot2) {

            // With a null location both distances are 0.
            final double dist1 = myLocation == null ? 0 : GeoUtil.distance(myLocation, hotspot1.point);
            final double dist2 = myLocation == null ? 0 : GeoUtil.distance(myLocation, hotspot2.point);

            return dist1 < dist2 ? -1 : 1;
        }
    }
}
