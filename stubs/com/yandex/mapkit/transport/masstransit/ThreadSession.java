// Stand-in of the map SDK (MapKit): a request for a thread.
package com.yandex.mapkit.transport.masstransit;

import com.yandex.mapkit.internal.MapRequest;
import com.yandex.runtime.Error;
import java.util.function.Consumer;

public class ThreadSession extends MapRequest<ThreadSession.ThreadListener> {
    public ThreadSession(ThreadListener listener, Consumer<ThreadListener> answer) { super(listener, answer); }

    public interface ThreadListener {
        void onThreadResponse(ThreadInfo threadInfo);
        void onThreadError(Error error);
    }
}
