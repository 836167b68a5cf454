// Stand-in of the map SDK (MapKit): the parameters of the experiments that the services run; the stand-in runs none.
package com.yandex.mapkit.experiments;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class UiExperimentsManager {
    private final List<UiExperimentsListener> listeners = new ArrayList<>();

    public Map<String, String> getParameters() { return Collections.emptyMap(); }
    public void subscribe(UiExperimentsListener listener) { listeners.add(listener); }
    public void unsubscribe(UiExperimentsListener listener) { listeners.remove(listener); }
}
