// Stand-in of the map SDK (MapKit): an icon made of named layers.
package com.yandex.mapkit.map;

import com.yandex.runtime.image.ImageProvider;
import java.util.LinkedHashMap;
import java.util.Map;

public class CompositeIcon {
    private final Map<String, ImageProvider> icons = new LinkedHashMap<>();

    CompositeIcon() {}
    /**
     * The style is ignored here, unlike MapKit, which places the layer by it.
     */
    public void setIcon(String name, ImageProvider image, IconStyle style) { icons.put(name, image); }
    public void setIcon(String name, ImageProvider image, IconStyle style, Callback callback) { setIcon(name, image, style); callback.onTaskFinished(); }
    public void removeAll() { icons.clear(); }
}
