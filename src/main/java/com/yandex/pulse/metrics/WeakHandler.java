/*
 * Android Handler that holds its Callback only through a weak reference and forwards each message
 * to it; once the callback is collected, messages are dropped.
 */
package com.yandex.pulse.metrics;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {

    public interface Callback {
        void handleMessage(Message msg);
    }

    private final WeakReference<Callback> callbackRef;

    public WeakHandler(Callback callback) {
        callbackRef = new WeakReference<Callback>(callback);
    }

    public WeakHandler(Looper looper, Callback callback) {
        super(looper);
        callbackRef = new WeakReference<Callback>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        Callback callback = callbackRef.get();
        // The callback was garbage collected, so the message is ignored.
        if (callback == null) {
            return;
        }
        callback.handleMessage(msg);
    }

}
