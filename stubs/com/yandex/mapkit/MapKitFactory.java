// Stand-in of the map SDK (MapKit): hands out the one MapKit, whose services are the stand-in's own: no native library is loaded.
package com.yandex.mapkit;

import android.content.Context;
import com.yandex.runtime.Runtime;

public class MapKitFactory {
    private static MapKit instance;

    public static void initialize(Context context) { Runtime.init(context); }

    public static synchronized MapKit getInstance() {
        if (instance == null) instance = new MapKit();
        return instance;
    }
}
