// Stand-in of the map SDK (MapKit): a request to the road events service.
package com.yandex.mapkit.road_events;

import com.yandex.mapkit.internal.MapRequest;
import com.yandex.runtime.Error;
import java.util.function.Consumer;

public class EntrySession extends MapRequest<EntrySession.EntryListener> {
    EntrySession(EntryListener listener, Consumer<EntryListener> answer) { super(listener, answer); }

    public interface EntryListener {
        void onEntryReceived(Entry entry);
        void onEntryError(Error error);
    }
}
