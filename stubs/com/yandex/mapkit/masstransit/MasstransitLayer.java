// Stand-in of the map SDK (MapKit), its older transit API: the layer of vehicles on the way, whose
// placemarks hold the older API's vehicle data.
package com.yandex.mapkit.masstransit;

import com.yandex.mapkit.internal.MapData;
import com.yandex.mapkit.map.Map;
import java.util.Collections;

public class MasstransitLayer extends com.yandex.mapkit.transport.masstransit.MasstransitLayer {
    public MasstransitLayer(Map map) { super(map); }

    @Override
    protected Object vehicleData(String id, MapData.Thread thread, float azimuth) {
        MapData.Line line = thread.line;
        return new VehicleData(id, thread.id, new Line(line.id, line.name, Collections.singletonList(line.type), new Line.Style(line.color)), azimuth);
    }
}
