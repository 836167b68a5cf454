// Stand-in of the map SDK (MapKit): the map's view port: a Web Mercator projection of 256-pixel tiles around the camera, turned by its azimuth (tilt is not drawn).
package com.yandex.mapkit.map;

import android.view.View;
import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.ScreenRect;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Point;

public class MapWindow {
    private final View view;
    private final Map map = new Map(this);
    private ScreenRect focusRect;

    public MapWindow(View view) { this.view = view; }

    public Map getMap() { return map; }
    public int getWidth() { return view.getWidth(); }
    public int getHeight() { return view.getHeight(); }
    public void setFocusRect(ScreenRect focusRect) { this.focusRect = focusRect; }
    /**
     * Always gives a point here, unlike MapKit, which gives null for a screen point that is not on
     * the map.
     */
    public Point screenToWorld(ScreenPoint point) { return screenToWorld(point, map.getCameraPosition()); }
    /**
     * Always gives a screen point here, unlike MapKit, which can give null for a point it cannot
     * show.
     */
    public ScreenPoint worldToScreen(Point point) { return worldToScreen(point, map.getCameraPosition()); }

    VisibleRegion visibleRegion(CameraPosition position) {
        float w = getWidth(), h = getHeight();
        return new VisibleRegion(screenToWorld(new ScreenPoint(0, 0), position), screenToWorld(new ScreenPoint(w, 0), position),
                screenToWorld(new ScreenPoint(0, h), position), screenToWorld(new ScreenPoint(w, h), position));
    }

    /** The camera that shows the whole box in the focus rect, north up. */
    CameraPosition cameraPosition(BoundingBox box) {
        double[] sw = project(box.getSouthWest(), 1), ne = project(box.getNorthEast(), 1);
        ScreenPoint c = focusCenter();
        double zoom = log2(Math.min(2 * c.getX() / Math.max(1e-9, ne[0] - sw[0]), 2 * c.getY() / Math.max(1e-9, sw[1] - ne[1])) / 256);
        Point target = unproject((sw[0] + ne[0]) / 2, (sw[1] + ne[1]) / 2, 1);
        return new CameraPosition(target, (float) Math.max(Map.MIN_ZOOM, Math.min(Map.MAX_ZOOM, zoom)), 0, 0);
    }

    private ScreenPoint focusCenter() {
        if (focusRect == null) return new ScreenPoint(getWidth() / 2f, getHeight() / 2f);
        return new ScreenPoint((focusRect.getTopLeft().getX() + focusRect.getBottomRight().getX()) / 2, (focusRect.getTopLeft().getY() + focusRect.getBottomRight().getY()) / 2);
    }

    private ScreenPoint worldToScreen(Point point, CameraPosition camera) {
        double scale = scale(camera);
        double[] p = project(point, scale), t = project(camera.getTarget(), scale);
        double a = Math.toRadians(camera.getAzimuth()), dx = p[0] - t[0], dy = p[1] - t[1];
        ScreenPoint c = focusCenter();
        return new ScreenPoint((float) (c.getX() + dx * Math.cos(a) + dy * Math.sin(a)), (float) (c.getY() - dx * Math.sin(a) + dy * Math.cos(a)));
    }

    private Point screenToWorld(ScreenPoint point, CameraPosition camera) {
        double scale = scale(camera);
        double[] t = project(camera.getTarget(), scale);
        ScreenPoint c = focusCenter();
        double a = Math.toRadians(camera.getAzimuth()), sx = point.getX() - c.getX(), sy = point.getY() - c.getY();
        return unproject(t[0] + sx * Math.cos(a) - sy * Math.sin(a), t[1] + sx * Math.sin(a) + sy * Math.cos(a), scale);
    }

    private static double scale(CameraPosition camera) { return 256 * Math.pow(2, camera.getZoom()); }
    private static double log2(double x) { return Math.log(x) / Math.log(2); }

    /** Pixels from the north-west corner of a world that is scale pixels wide. */
    private static double[] project(Point point, double scale) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(point.getLatitude()))));
        return new double[] {(point.getLongitude() + 180) / 360 * scale, (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * scale};
    }

    private static Point unproject(double x, double y, double scale) {
        double n = Math.PI - 2 * Math.PI * y / scale;
        return new Point(Math.toDegrees(Math.atan(Math.sinh(n))), x / scale * 360 - 180);
    }
}
