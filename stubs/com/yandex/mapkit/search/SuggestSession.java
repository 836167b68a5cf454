// Stand-in of the map SDK (MapKit): suggestions for a text, from the same matching as the search.
package com.yandex.mapkit.search;

import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.internal.MapRequest;
import com.yandex.runtime.Error;
import java.util.List;

public class SuggestSession {
    private MapRequest<SuggestListener> request;

    SuggestSession() {}

    public void suggest(String text, BoundingBox window, SuggestOptions options, SuggestListener listener) {
        // This stub ignores the window argument, unlike MapKit, which uses that area to rank and
        // pick suggestions.
        reset();
        request = new MapRequest<>(listener, l -> l.onResponse(SearchManager.suggestions(text, options.getSuggestTypes(), options.getUserPosition())));
    }

    public void reset() { if (request != null) request.cancel(); }

    public interface SuggestListener {
        void onResponse(List<SuggestItem> items);
        void onError(Error error);
    }
}
