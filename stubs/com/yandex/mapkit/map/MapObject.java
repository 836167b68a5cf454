// Stand-in of the map SDK (MapKit): an object on the map; it keeps what the code sets on it.
package com.yandex.mapkit.map;

import com.yandex.mapkit.Animation;
import java.util.ArrayList;
import java.util.List;

public class MapObject {
    private final MapObjectCollection parent;
    private final List<MapObjectTapListener> tapListeners = new ArrayList<>();
    private Object userData;
    private boolean visible = true;
    boolean valid = true;
    private float zIndex;

    MapObject(MapObjectCollection parent) { this.parent = parent; }

    public MapObjectCollection getParent() { return parent; }
    public Object getUserData() { return userData; }
    public void setUserData(Object userData) { this.userData = userData; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    /**
     * The animation is ignored and the callback runs at once, unlike MapKit, which calls it when
     * the animated change ends.
     */
    public void setVisible(boolean visible, Animation animation, Callback callback) { this.visible = visible; if (callback != null) callback.onTaskFinished(); }
    public float getZIndex() { return zIndex; }
    public void setZIndex(float zIndex) { this.zIndex = zIndex; if (parent != null) parent.updated(this); }
    public boolean isValid() { return valid; }
    public void addTapListener(MapObjectTapListener listener) { tapListeners.add(listener); }
    public void removeTapListener(MapObjectTapListener listener) { tapListeners.remove(listener); }
    public void setTapListener(MapObjectTapListener listener) { tapListeners.clear(); tapListeners.add(listener); }
}
