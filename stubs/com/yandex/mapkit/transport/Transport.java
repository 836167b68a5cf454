// Stand-in of the map SDK (MapKit): the public transport services.
package com.yandex.mapkit.transport;

import com.yandex.mapkit.map.MapWindow;
import com.yandex.mapkit.transport.masstransit.MasstransitInfoService;
import com.yandex.mapkit.transport.masstransit.MasstransitLayer;
import com.yandex.mapkit.transport.masstransit.MasstransitRouter;
import com.yandex.mapkit.transport.masstransit.PedestrianRouter;
import com.yandex.mapkit.transport.taxi.TaxiManager;
import com.yandex.mapkit.transport.time.AdjustedClock;

public class Transport {
    private final AdjustedClock adjustedClock = new AdjustedClock();

    Transport() {}
    public MasstransitRouter createMasstransitRouter() { return new MasstransitRouter(); }
    public PedestrianRouter createPedestrianRouter() { return new PedestrianRouter(); }
    public MasstransitInfoService createMasstransitInfoService() { return new MasstransitInfoService(); }
    public MasstransitLayer createMasstransitLayer(MapWindow mapWindow) { return new MasstransitLayer(mapWindow.getMap()); }
    public TaxiManager createTaxiManager() { return new TaxiManager(); }
    public AdjustedClock getAdjustedClock() { return adjustedClock; }
}
