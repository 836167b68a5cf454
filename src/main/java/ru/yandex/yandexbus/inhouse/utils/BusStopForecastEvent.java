/*
 * Builds an analytics payload for the forecasts shown at a bus stop and reports it as
 * bus.stop_show_forecast. The JSON string is built once in the constructor from the Hotspot's
 * transport list, so later changes to the hotspot are not reflected. reportEvent sends that string
 * to EventLogger and echoes it to the debug log.
 */
package ru.yandex.yandexbus.inhouse.utils;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.utils.ui.CardViewWrapper;

public class BusStopForecastEvent {
    private Hotspot hotspot;
    private String json;

    public BusStopForecastEvent(Hotspot hotspot) {
        this.hotspot = hotspot;
        this.json = buildParams();
    }

    public void reportEvent() {
        EventLogger.reportEventYM("bus.stop_show_forecast", json);
        Log.d("BUS_EST", "======= bus.stop_show_forecast ================================");
        // String.valueOf prints "null" when buildParams produced no payload.
        Log.d("BUS_EST", String.valueOf(json));
        Log.d("BUS_EST", "---------------------------------------------------------------");
    }

    private String buildParams() {
        String builtHotspot = null;
        // A null hotspot, a null transport list or an empty one yields a null payload rather than
        // an empty object.
        if (hotspot != null && hotspot.transport != null && !hotspot.transport.isEmpty()) {
            JSONArray transportsJsonArray = new JSONArray();
            for (Vehicle vehicle : hotspot.transport) {
                JSONObject transportJson = new JSONObject();
                try {
                    transportJson.put("thread_id", vehicle.threadId);
                    // Each vehicle gets its own timestamp in milliseconds, taken while the payload
                    // is built.
                    transportJson.put("timestamp", System.currentTimeMillis());
                    transportJson.put("bus_name", vehicle.name);
                    transportJson.put("bus_type", vehicle.getType());
                    // A vehicle with estimates writes only the estimated array, even if it also
                    // has a frequency; the interval is written only when estimates are null, and
                    // with neither only the base fields appear.
                    if (vehicle.estimated != null) {
                        JSONArray estimatedArray = new JSONArray();
                        for (int i = 0; i < vehicle.estimated.size(); i++) {
                            JSONObject estimatedJson = new JSONObject();
                            // Every entry repeats the same estimatedVehicleId; estimated_ts holds
                            // the getEstimatedDiffMinutes value for that estimate.
                            estimatedJson.put("estimated_ts", CardViewWrapper.getEstimatedDiffMinutes(vehicle.estimated.get(i)));
                            estimatedJson.put("bus_id", vehicle.estimatedVehicleId);
                            estimatedArray.put(estimatedJson);
                        }
                        transportJson.put("estimated", estimatedArray);
                    } else if (vehicle.frequency != null) {
                        String interval = vehicle.frequency;
                        transportJson.put("interval", interval);
                    }
                } catch (JSONException e) {
                }
                // The vehicle is appended even if a put threw, keeping whatever fields were set
                // before the exception.
                transportsJsonArray.put(transportJson);
            }

            JSONObject hotspotJson = new JSONObject();
            try {
                hotspotJson.put("bus_stop_id", hotspot.id);
                hotspotJson.put("bus_stop_name", hotspot.name);
                hotspotJson.put("transports", transportsJsonArray);
            } catch (JSONException e) {
            }

            builtHotspot = hotspotJson.toString();
        }
        return builtHotspot;
    }

}
