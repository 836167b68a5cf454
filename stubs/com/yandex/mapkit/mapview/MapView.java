// Stand-in of the map SDK (MapKit): the view that shows a map; it holds the map's state and draws nothing.
package com.yandex.mapkit.mapview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.ScreenRect;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.MapWindow;

public class MapView extends FrameLayout {
    private final MapWindow mapWindow = new MapWindow(this);

    public MapView(Context context) { super(context); }
    public MapView(Context context, AttributeSet attrs) { super(context, attrs); }

    public Map getMap() { return mapWindow.getMap(); }
    public MapWindow getMapWindow() { return mapWindow; }
    public Point screenToWorld(ScreenPoint point) { return mapWindow.screenToWorld(point); }
    public ScreenPoint worldToScreen(Point point) { return mapWindow.worldToScreen(point); }
    public void setFocusRect(ScreenRect rect) { mapWindow.setFocusRect(rect); }
    /**
     * Empty in this stub, so the map never starts or stops; the real MapView starts and stops the
     * map here.
     */
    public void onStart() {}
    public void onStop() {}
    public void onResume() {}
    public void onPause() {}
    public void onMemoryWarning() {}
}
