/*
 * Loads live vehicle positions for the current map view. The region found for the camera target
 * decides first: a region that hides transport gets an empty response and no callback at all.
 * Otherwise the vehicle feed is fetched from the masstransit base URL, the unfiltered count is
 * recorded, and at zoom 11 or closer the vehicles are filtered by area, region, favorites and
 * excluded ids. A parse failure returns null, which BaseTask turns into the callback's onError.
 */
package ru.yandex.yandexbus.inhouse.task;

import android.content.Context;
import android.util.Log;

import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.VisibleRegion;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import ru.yandex.yandexbus.inhouse.R;
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo;
import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.model.VehiclesResponse;
import ru.yandex.yandexbus.inhouse.utils.AsyncTaskCallback;
import ru.yandex.yandexbus.inhouse.utils.map.MapUtil;
import ru.yandex.yandexbus.inhouse.utils.util.GeoUtil;
import ru.yandex.yandexbus.inhouse.utils.util.HttpUtil;
import ru.yandex.yandexbus.inhouse.utils.util.SettingsManager;

public class GetVehiclesTask extends BaseTask<VehiclesResponse> {

    private CameraPosition cameraPosition;
    private VisibleRegion visibleRegion;
    /**
     * Set in doInBackground and read in onFinish to suppress the callback for regions that hide
     * transport.
     */
    private boolean excludedCity = false;
    private AsyncTaskCallback<VehiclesResponse> callback;
    private String routeId;
    /**
     * A null or empty list means no favorites filter; otherwise only vehicles on these thread ids
     * are kept.
     */
    private List<String> favoriteVehicleIds;

    public GetVehiclesTask(Context context, AsyncTaskCallback<VehiclesResponse> callback, CameraPosition cameraPosition, VisibleRegion visibleRegion, List<String> favoriteVehicleIds, String routeId) {
        super(context);
        this.cameraPosition = cameraPosition;
        this.visibleRegion = visibleRegion;
        this.callback = callback;
        this.favoriteVehicleIds = favoriteVehicleIds;
    }

    @Override
    protected VehiclesResponse doInBackground(Void... params) {
        VehiclesResponse response = new VehiclesResponse();
        SettingsManager manager = new SettingsManager();

        CityLocationInfo cityLocationInfo = manager.getRegion(cameraPosition.getTarget());
        if (cityLocationInfo != null && cityLocationInfo.hideTransport) {
            excludedCity = true;
            // The response is non-null, so BaseTask calls onFinish rather than onError, and
            // onFinish then skips the callback because excludedCity is set.
            response = new VehiclesResponse();
        } else {
            String url = new StringBuilder(getBaseUrl())
                    .append(getContext().getString(R.string.masstransit_url)).append(getParamsString())
                    .toString();
            InputStream inputStream = HttpUtil.doRequest(url);

            try {
                List<Vehicle> result = Vehicle.parseXml(inputStream);
                // rawCount counts every parsed vehicle before any filtering.
                response.rawCount = result.size();
                // Vehicles are tested against the span returned by MapUtil.expandSpan, not the raw
                // visible region.
                VisibleRegion span = MapUtil.expandSpan(visibleRegion);
                List<String> excludedIds = SettingsManager.getExcludedVehicleIds(getContext());
                // Below zoom 11, e.g. at 10.5, no filtered list is built here and only rawCount is
                // set from this request.
                if (cameraPosition.getZoom() >= 11f) {
                    response.vehicles = new ArrayList<Vehicle>();
                    for (Vehicle vehicle : result) {
                        // Every condition must hold; a null region therefore drops all vehicles,
                        // and vehicles without a thread id are never kept.
                        if ((GeoUtil.isInSpan(vehicle.getStartPoint(), span))
                                && cityLocationInfo != null
                                && cityLocationInfo.isVehicleEnabled(vehicle)
                                && vehicle.threadId != null
                                && (favoriteVehicleIds == null || favoriteVehicleIds.size() == 0 || favoriteVehicleIds.contains(vehicle.threadId))
                                && !vehicle.idIn(excludedIds)
                                ) {
                            response.vehicles.add(vehicle);
                        }
                    }
                }
            } catch (Exception ex) {
                Log.e("YBus", "Error parsing masstransit", ex);
                Log.e("YBus", "Vehicles response " + inputStream);
                // Null makes BaseTask call the callback's onError.
                response = null;
            }
        }
        return response;
    }

    @Override
    protected List<NameValuePair> getParameters() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("origin", "ybus"));
        params.add(new NameValuePair("lang", "RU_ru"));
        params.add(new NameValuePair("ll", cameraPosition.getTarget().getLongitude() + "," + cameraPosition.getTarget().getLatitude()));
        params.add(new NameValuePair("spn", GeoUtil.getSpanText(getContext(), visibleRegion)));
        return params;
    }

    @Override
    protected String getPreferencesUrlKey() {
        return ConfigTask.MASSTRANSIT_KEY;
    }

    @Override
    protected int getDefaultUrlResId() {
        return R.string.masstransit_base_url;
    }

    @Override
    protected void onFinish(VehiclesResponse data) {
        // For an excluded city neither onResult nor onError reaches the caller.
        if (!excludedCity && callback != null) {
            callback.onResult(data);
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onError() {
        if (callback != null) {
            callback.onError();
        }
    }
}
