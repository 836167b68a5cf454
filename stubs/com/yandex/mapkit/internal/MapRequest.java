// Stand-in of the map SDK (MapKit): a request to one of its services. The answer is computed and
// handed to the listener on the main thread, as the SDK does, unless the request is cancelled first.
package com.yandex.mapkit.internal;

import android.os.Handler;
import android.os.Looper;
import java.util.function.Consumer;

public class MapRequest<Listener> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Consumer<Listener> answer;
    private Runnable pending;

    public MapRequest(Listener listener, Consumer<Listener> answer) {
        this.answer = answer;
        retry(listener);
    }

    public void retry(Listener listener) {
        cancel();
        pending = () -> answer.accept(listener);
        MAIN.post(pending);
    }

    public void cancel() {
        if (pending != null) MAIN.removeCallbacks(pending);
        pending = null;
    }
}
