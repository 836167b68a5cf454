/*
 * Loads one vehicle's thread (its stop list) from the masstransit server by thread id and posts
 * the parsed response to the default EventBus. If the vehicle has neither an id nor an estimated
 * id, the nearest stop is flagged and the stops go to the callback. Otherwise a VehicleTask is
 * chained with the stops and location and takes over the callback. Failures post a LoadingError
 * event and call the callback's onError.
 */
package ru.yandex.yandexbus.inhouse.task;

import android.content.Context;

import com.yandex.mapkit.geometry.Point;

import de.greenrobot.event.EventBus;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import ru.yandex.yandexbus.inhouse.R;
import ru.yandex.yandexbus.inhouse.activity.BusActivity;
import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.model.LoadingError;
import ru.yandex.yandexbus.inhouse.model.ThreadResponse;
import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.utils.AsyncTaskCallback;
import ru.yandex.yandexbus.inhouse.utils.util.GeoUtil;
import ru.yandex.yandexbus.inhouse.utils.util.HttpUtil;

public class LoadThreadTask extends BaseTask<ThreadResponse> {

    final Context context;
    final Vehicle vehicle;
    /**
     * Must be non-null: both onFinish and onError call it without a check.
     */
    final AsyncTaskCallback<List<Hotspot>> callback;
    final Point myLocation;

    public LoadThreadTask(Context context, Vehicle vehicle, Point myLocation, AsyncTaskCallback<List<Hotspot>> callback) {
        super(context);
        this.context = context;
        this.vehicle = vehicle;
        this.callback = callback;
        this.myLocation = myLocation;
    }

    @Override
    protected List<NameValuePair> getParameters() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("id", vehicle.threadId));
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
        // The response is posted before branching, so subscribers get it on both paths.
        EventBus.getDefault().post(response);
        if (vehicle.id == null && vehicle.estimatedVehicleId == null) {
            sortStops(response.stops);
            callback.onResult(response.stops);
        } else {
            new VehicleTask(context, vehicle, response.stops, myLocation, callback).execute();
        }
    }

    @Override
    protected void onError() {
        EventBus.getDefault().post(new LoadingError());
        callback.onError();
    }

    @Override
    protected ThreadResponse doInBackground(Void... params) {
        String url = new StringBuilder(getBaseUrl()).append(context.getString(R.string.thread_url)).append(getParamsString(true)).toString();
        InputStream inputStream = HttpUtil.doRequest(url);
        // A null stream is turned into null here, which BaseTask routes to onError.
        return inputStream == null ? null : ThreadResponse.parse(inputStream);
    }

    private static class DistanceComparator implements Comparator<Hotspot> {

        final Point myLocation;

        private DistanceComparator(Point myLocation) {
            this.myLocation = myLocation;
        }

        @Override
        public int compare(Hotspot lhs, Hotspot rhs) {
            // With no known location every distance is 0.
            double dist1 = myLocation == null ? 0d : GeoUtil.distance(myLocation, lhs.point);
            double dist2 = myLocation == null ? 0d : GeoUtil.distance(myLocation, rhs.point);
            return dist1 < dist2 ? -1 : 1;
        }
    }

    private void sortStops(List<Hotspot> stops) {
        if (context instanceof BusActivity && stops != null && stops.size() > 0) {
            // Only a copy is sorted, so the list passed to the callback keeps the server order;
            // the copy holds the same Hotspot objects, so the flag set on the nearest one shows in
            // the original list.
            List<Hotspot> stopsByLocation = new ArrayList<Hotspot>(stops);
            Collections.sort(stopsByLocation, new DistanceComparator(myLocation));
            Hotspot nearest = stopsByLocation.get(0);
            // -1 when the location is unknown, which fails the dist > 0 test below, so no stop is
            // flagged.
            double dist = myLocation == null ? -1d : GeoUtil.distance(myLocation, nearest.point);
            int distance = context.getResources().getInteger(R.integer.distance_my_location_stop);
            // The limit is an integer resource; e.g. with a limit of 300 and a nearest stop at
            // 120, that stop is flagged, while a distance of exactly 0 is not.
            if (dist < distance && dist > 0) {
                nearest.myLocation = true;
            }
        }
    }
}
