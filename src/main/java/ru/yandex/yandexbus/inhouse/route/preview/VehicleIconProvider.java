/*
 * Maps a VehicleType to the drawable used for it in route previews, using one static switch.
 * Several types share one icon. Underground is rejected outright. Any type not listed falls back
 * to a default drawable, so a call either returns a resource id or throws.
 */
package ru.yandex.yandexbus.inhouse.route.preview;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.VehicleType;

public class VehicleIconProvider {
    @DrawableRes
    public static int getVehicleIcon(@NonNull VehicleType vehicleType) {
        switch (vehicleType) {
            case BUS:
            case METROBUS:
                return R.drawable.routes_preview_bus;
            case UNDERGROUND:
                // Underground has no entry here, and passing it throws IllegalArgumentException,
                // so callers must handle that type before calling.
                throw new IllegalArgumentException("Should use icon provider for underground");
            case FERRY:
            case WATER:
                return R.drawable.routes_preview_ship;
            case TROLLEYBUS:
                return R.drawable.routes_preview_trolley;
            case TRAMWAY:
            case RAPID_TRAM:
                return R.drawable.routes_preview_tram;
            case MINIBUS:
            case DOLMUS:
                return R.drawable.routes_preview_minibus;
            case RAILWAY:
            case SUBURBAN:
            case AEROEXPRESS:
                return R.drawable.routes_preview_train;
            case FUNICULAR:
                return R.drawable.routes_preview_funicular;
            case CABLE:
                return R.drawable.routes_preview_cableway;
            case AERO:
                return R.drawable.routes_preview_plane;
            case HISTORIC_TRAM:
                return R.drawable.routes_preview_historical_tram;
            // Any enum constant not matched above gets this fallback drawable rather than an
            // error.
            default:
                return R.drawable.routes_preview_rocket;
        }
    }
}
