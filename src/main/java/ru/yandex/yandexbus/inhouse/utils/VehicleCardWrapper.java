/*
 * Plain mutable holder pairing a hotspot with its route type and a list of further wrappers; it
 * has no behaviour.
 */
package ru.yandex.yandexbus.inhouse.utils;

import java.util.ArrayList;

import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.utils.ui.VehicleCardRouteDrawer;

public class VehicleCardWrapper {
    public Hotspot hotspot;
    public VehicleCardRouteDrawer.RouteType routeType;
    public ArrayList<VehicleCardWrapper> hotspots;

    /**
     * Класс для хранения объекта и его отрисовщика
     */
}
