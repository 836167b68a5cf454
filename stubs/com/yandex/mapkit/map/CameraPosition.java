// Stand-in of the map SDK (MapKit): where the camera looks: target, zoom, azimuth and tilt in degrees.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class CameraPosition implements Serializable {
    private Point target;
    private float zoom, azimuth, tilt;

    public CameraPosition() {}
    public CameraPosition(Point target, float zoom, float azimuth, float tilt) { this.target = target; this.zoom = zoom; this.azimuth = azimuth; this.tilt = tilt; }
    public Point getTarget() { return target; }
    public float getZoom() { return zoom; }
    public float getAzimuth() { return azimuth; }
    public float getTilt() { return tilt; }

    public void serialize(Archive archive) {
        target = archive.add(target, false, Point.class);
        zoom = archive.add(zoom); azimuth = archive.add(azimuth); tilt = archive.add(tilt);
    }
}
