/*
 * Requests data for one vehicle and merges it into a copy of a thread's stop list. It then reports
 * the list to the callback and posts an empty Vehicle on EventBus. LoadThreadTask in the same
 * package starts it through the protected constructor once the thread's stops have loaded.
 */
package ru.yandex.yandexbus.task;

import android.content.Context;

import de.greenrobot.event.EventBus;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.model.Hotspot;
import ru.yandex.yandexbus.model.LoadingError;
import ru.yandex.yandexbus.model.Vehicle;
import ru.yandex.yandexbus.inhouse.utils.AsyncTaskCallback;
import ru.yandex.yandexbus.inhouse.utils.util.HttpUtil;

public class VehicleTask extends BaseTask<List<Hotspot>> {

    final Vehicle vehicle;
    final List<Hotspot> stops;
    final AsyncTaskCallback<List<Hotspot>> callback;

    protected VehicleTask(Context context, Vehicle vehicle, List<Hotspot> stops, AsyncTaskCallback<List<Hotspot>> callback) {
        super(context);
        this.vehicle = vehicle;
        // Copying means the merge never changes the caller's list. A null stops list throws here.
        this.stops = new ArrayList<Hotspot>(stops);

        this.callback = callback;
    }

    @Override
    protected List<NameValuePair> getParameters() {
        final List<NameValuePair> params = new ArrayList<NameValuePair>();

        // The real vehicle id is preferred over the estimated one. With neither, only the device
        // fields are sent.
        if(vehicle.id != null) {
            params.add(new BasicNameValuePair("id", vehicle.id));
        } else if(vehicle.estimatedVehicleId != null) {
            params.add(new BasicNameValuePair("id", vehicle.estimatedVehicleId));
        }

        return params;
    }

    @Override
    protected String getPreferencesUrlKey() {
        return ConfigTask.MASSTRANSIT_KEY;
    }

    @Override
    protected int getDefaultUrlResId() {
        return R.string.vehicle_url;
    }

    @Override
    protected void onFinish(List<Hotspot> response) {
        // The callback runs before the event is posted.
        callback.onResult(response);
        EventBus.getDefault().post(new Vehicle());
    }

    @Override
    protected void onError() {
        callback.onError();
        EventBus.getDefault().post(new LoadingError());
    }

    @Override
    protected List<Hotspot> doInBackground(Void... params) {
        final String url = new StringBuilder(getBaseUrl())
                    .append(getContext().getString(R.string.vehicle_url))
                    .append(getParamsString(true)).toString();
        final InputStream httpResponse = HttpUtil.doRequest(url);
        try {
            // A failed merge is swallowed and the copied stops are still returned. The result is
            // never null, so this task reaches onFinish rather than onError.
            Hotspot.mergeHotspotSchedule(httpResponse, stops);
        } catch (Exception e) {}
        return stops;
    }
}
