/*
 * Immutable pairing of a vehicle list with a map point; the list is stored as given, not copied.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import android.support.annotation.NonNull;

import com.yandex.mapkit.geometry.Point;

import java.util.List;

import ru.yandex.yandexbus.inhouse.model.Vehicle;

public class ForecastEvent {

    @NonNull public final List<Vehicle> vehicles;
    @NonNull public final Point position;

    public ForecastEvent(@NonNull List<Vehicle> vehicles, @NonNull Point position) {
        this.vehicles = vehicles;
        this.position = position;
    }

}
