// Stand-in of the map SDK (MapKit): icons by tag that map layers draw their objects with.
package com.yandex.mapkit.map;

import com.yandex.runtime.image.ImageProvider;
import java.util.HashMap;
import java.util.Map;

public class IconSet {
    private final Map<String, ImageProvider> icons = new HashMap<>();

    public void add(String tag, ImageProvider image) { icons.put(tag, image); }
    public boolean isValid() { return true; }
}
