package ru.yandex.yandexbus.inhouse.ui.main.routetab.details;

import ru.yandex.yandexbus.inhouse.model.route.RouteModel;

/**
 * Mutable alarm state for a route stop; only available is fixed at construction, the rest start
 * false or null.
 */
public final class AlarmModel {
    public boolean enabled;
    public RouteModel.RouteStop stop;
    public final boolean available;
    public boolean triggered;

    public AlarmModel(boolean available) {
        this.available = available;
    }
}
