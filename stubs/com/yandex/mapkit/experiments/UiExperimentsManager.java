// Stand-in of the map SDK (MapKit): the parameters of the experiments that the services run, as the data
// gives them; with none in the data no server answers (null). A listener is told of the data's parameters
// once it subscribes, on the main thread.
package com.yandex.mapkit.experiments;

import com.yandex.mapkit.internal.MapData;
import com.yandex.mapkit.internal.MapRequest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UiExperimentsManager {
    private final List<UiExperimentsListener> listeners = new ArrayList<>();

    public Map<String, String> getParameters() { return MapData.get().experiments; }
    public void subscribe(UiExperimentsListener listener) {
        listeners.add(listener);
        if (getParameters() != null) new MapRequest<>(listener, l -> { if (listeners.contains(l)) l.onParametersUpdated(); });
    }
    public void unsubscribe(UiExperimentsListener listener) { listeners.remove(listener); }
}
