/*
 * Holds one hotspot overlay and one vehicle overlay given by its creator and returns those same
 * instances from package-private getters, which the overlay factories in this package call.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.overlay.hotspot.HotspotOverlay;
import ru.yandex.yandexbus.inhouse.overlay.vehicle.VehicleOverlay;

public class OverlayModule {
    @NonNull
    private final HotspotOverlay hotspotOverlay;
    @NonNull
    private final VehicleOverlay vehicleOverlay;

    public OverlayModule(@NonNull final HotspotOverlay hotspotOverlay,
            final VehicleOverlay vehicleOverlay) {
        this.hotspotOverlay = hotspotOverlay;
        this.vehicleOverlay = vehicleOverlay;
    }

    HotspotOverlay getHotspotOverlay() {
        return hotspotOverlay;
    }

    VehicleOverlay getVehicleOverlay() {
        return vehicleOverlay;
    }
}
