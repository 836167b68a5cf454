/*
 * Loads the stop list for a vehicle's thread and passes it to a callback, sometimes after a second
 * request. The parsed response is posted on EventBus first. If the vehicle has neither an id nor
 * an estimated id, the nearest stop is flagged and the stops go straight to the callback.
 * Otherwise VehicleTask fetches vehicle data to merge into the stops and reports through the same
 * callback. Failures post a LoadingError and call callback.onError.
 */
package ru.yandex.yandexbus.task;

import android.content.Context;

import com.yandex.mapkit.geometry.Point;

import de.greenrobot.event.EventBus;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.activity.BusActivity;
import ru.yandex.yandexbus.model.Hotspot;
import ru.yandex.yandexbus.model.LoadingError;
import ru.yandex.yandexbus.model.ThreadResponse;
import ru.yandex.yandexbus.model.Vehicle;
import ru.yandex.yandexbus.inhouse.utils.AsyncTaskCallback;
import ru.yandex.yandexbus.utils.util.GeoUtil;
import ru.yandex.yandexbus.inhouse.utils.util.HttpUtil;

public class LoadThreadTask extends BaseTask<ThreadResponse> {

    final Context context;
    final Vehicle vehicle;
    final Point myLocation;

    final AsyncTaskCallback<List<Hotspot>> callback;

    public LoadThreadTask(Context context,
                          Vehicle vehicle,
                          Point myLocation,
                          AsyncTaskCallback<List<Hotspot>> callback) {
        super(context);
        this.context = context;
        this.vehicle = vehicle;

        this.callback = callback;
        this.myLocation = myLocation;
    }

    @Override
    protected List<NameValuePair> getParameters() {
        final List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("id", vehicle.threadId));

        return params;
    }

    @Override
    protected String getPreferencesUrlKey() {
        return ConfigTask.MASSTRANSIT_KEY;
    }

    @Override
    protected int getDefaultUrlResId() {
        return R.string.thread_url;
    }

    @Override
    protected void onFinish(ThreadResponse response) {
        EventBus.getDefault().post(response);
        if(vehicle.id == null && vehicle.estimatedVehicleId == null) {
            sortStops(response.stops);
            callback.onResult(response.stops);
        } else {
            new VehicleTask(context, vehicle, response.stops, callback).execute();
        }
    }

    @Override
    protected void onError() {
        EventBus.getDefault().post(new LoadingError());
        callback.onError();
    }

    @Override
    protected ThreadResponse doInBackground(Void... params) {
        // Appends the thread_url resource to the masstransit base URL, followed by the id
        // parameter and then the device fields.
        final String url = new StringBuilder(getBaseUrl())
                .append(context.getString(R.string.thread_url))
                .append(getParamsString(true)).toString();
        final InputStream httpResponse = HttpUtil.doRequest(url);
        final ThreadResponse response = ThreadResponse.parse(httpResponse);
        return response;
    }

    /**
     * Sorting works on a copy, so the list handed to the callback keeps its order. Only the
     * nearest stop's myLocation flag changes, and only for a BusActivity context with a non-empty
     * list.
     */
    private void sortStops(List<Hotspot> stops) {
        if (context instanceof BusActivity && stops != null && stops.size() > 0) {
            // sort for detecting nearest stop
            List<Hotspot> stopsByLocation = new ArrayList<Hotspot>(stops);
            Collections.sort(stopsByLocation, new DistanceComparator(myLocation));
            // detect nearest stop
            Hotspot nearest = stopsByLocation.get(0);
            // A missing location gives -1, which fails the check below, so no stop is flagged.
            double distance = myLocation == null ? -1 : GeoUtil.distance(myLocation, nearest.point);
            final int maxDistance = context.getResources().getInteger(R.integer.distance_my_location_stop);
            // The distance must be positive and below the configured limit, so a stop at exactly
            // zero distance is not flagged.
            if (distance < maxDistance && distance > 0) {
                nearest.myLocation = true;
            }
        }
    }

    private static class DistanceComparator implements Comparator<Hotspot> {

        final Point myLocation;

        private DistanceComparator(Point myLocation) {
            this.myLocation = myLocation;
        }

        @Override
        public int compare(Hotspot h1, Hotspot h2) {
            // Without a location every distance is 0, so all stops compare equal and the stable
            // sort keeps their order.
            double d1 = myLocation == null ? 0 : GeoUtil.distance(myLocation, h1.point);
            double d2 = myLocation == null ? 0 : GeoUtil.distance(myLocation, h2.point);
            return Double.compare(d1, d2);
        }
    }
}
