// Stand-in of the map SDK (MapKit): the layer of vehicles on the way, computed from the timetable of
// the data, within the map's visible region. It follows the camera and its filters.
package com.yandex.mapkit.transport.masstransit;

import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.internal.MapData;
import com.yandex.mapkit.internal.Routing;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.map.Tools;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class MasstransitLayer {
    private final Map map;
    private final MapObjectCollection vehicleObjects;
    private final java.util.Map<String, PlacemarkMapObject> shown = new HashMap<>();
    private final Set<String> lineFilter = new HashSet<>(), typeFilter = new HashSet<>();
    private boolean vehiclesVisible = true;

    public MasstransitLayer(Map map) {
        this.map = map;
        vehicleObjects = map.addMapObjectLayer("masstransit");
        // Vehicles are placed again only when the camera moves or a setter runs. Unlike MapKit's
        // layer, whose vehicles move on their own over time, they stay still while the map is
        // still.
        map.addCameraListener((m, position, source, finished) -> refresh());
        refresh();
    }

    public MapObjectCollection getVehicleObjects() { return vehicleObjects; }
    public void setVehiclesVisible(boolean visible) { vehiclesVisible = visible; refresh(); }
    public void addLineFilter(String lineId) { lineFilter.add(lineId); refresh(); }
    public void clearLineFilter() { lineFilter.clear(); refresh(); }
    public void addTypeFilter(String vehicleType) { typeFilter.add(vehicleType); refresh(); }
    public void clearTypeFilter() { typeFilter.clear(); refresh(); }

    /** Places the vehicles that are on the way now and in sight, and takes away the others. */
    private void refresh() {
        long now = MapData.now();
        BoundingBox box = Tools.getBounds(map.getVisibleRegion());
        java.util.Map<String, PlacemarkMapObject> gone = new HashMap<>(shown);
        for (MapData.Thread thread : MapData.get().threads.values()) {
            if (!vehiclesVisible || !lineFilter.isEmpty() && !lineFilter.contains(thread.line.id) || !typeFilter.isEmpty() && !typeFilter.contains(thread.line.type)) continue;
            for (long departure : thread.running(now)) {
                double position = thread.position(departure, now);
                Point point = MasstransitInfoService.point(thread, position);
                if (!inside(box, point)) continue;
                String id = MasstransitInfoService.vehicleId(thread, departure);
                float azimuth = (float) course(point, MasstransitInfoService.point(thread, Math.min(thread.stops.size() - 1, Math.floor(position) + 1)));
                PlacemarkMapObject placemark = gone.remove(id);
                if (placemark == null) {
                    placemark = vehicleObjects.addPlacemark(point, vehicleData(id, thread, azimuth));
                    shown.put(id, placemark);
                }
                placemark.setUserData(vehicleData(id, thread, azimuth));
                placemark.setGeometry(point);
                placemark.setDirection(azimuth);
            }
        }
        for (java.util.Map.Entry<String, PlacemarkMapObject> vehicle : gone.entrySet()) { vehicleObjects.remove(vehicle.getValue()); shown.remove(vehicle.getKey()); }
    }

    /** What a vehicle's placemark holds. */
    protected Object vehicleData(String id, MapData.Thread thread, float azimuth) { return new VehicleData(id, thread.id, Routing.line(thread.line)); }

    private static boolean inside(BoundingBox box, Point p) {
        return p.getLatitude() >= box.getSouthWest().getLatitude() && p.getLatitude() <= box.getNorthEast().getLatitude()
                && p.getLongitude() >= box.getSouthWest().getLongitude() && p.getLongitude() <= box.getNorthEast().getLongitude();
    }

    /** Degrees clockwise from north of the way from a point to another. */
    private static double course(Point a, Point b) {
        double lat1 = Math.toRadians(a.getLatitude()), lat2 = Math.toRadians(b.getLatitude()), dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        return (Math.toDegrees(Math.atan2(Math.sin(dLon) * Math.cos(lat2), Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLon))) + 360) % 360;
    }
}
