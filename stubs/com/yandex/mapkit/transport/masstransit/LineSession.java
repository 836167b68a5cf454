// Stand-in of the map SDK (MapKit): a request for a line.
package com.yandex.mapkit.transport.masstransit;

import com.yandex.mapkit.internal.MapRequest;
import com.yandex.runtime.Error;
import java.util.function.Consumer;

public class LineSession extends MapRequest<LineSession.LineListener> {
    public LineSession(LineListener listener, Consumer<LineListener> answer) { super(listener, answer); }

    public interface LineListener {
        void onLineResponse(LineInfo lineInfo);
        void onLineError(Error error);
    }
}
