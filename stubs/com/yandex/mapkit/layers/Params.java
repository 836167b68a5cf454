// Stand-in of the map SDK (MapKit): the parameters of an object of a map layer.
package com.yandex.mapkit.layers;

import java.util.Map;

public class Params {
    private final Map<String, String> params;

    public Params(Map<String, String> params) { this.params = params; }
    public Map<String, String> getParams() { return params; }
}
