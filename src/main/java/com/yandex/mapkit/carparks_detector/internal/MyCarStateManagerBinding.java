/*
 * Java side of a native car-state manager, in which the validity and subscription calls are native
 * methods on a binding built around nativeObject.
 */
package com.yandex.mapkit.carparks_detector.internal;

import android.support.annotation.NonNull;

import com.yandex.mapkit.carparks_detector.MyCarStateListener;
import com.yandex.mapkit.carparks_detector.MyCarStateManager;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

public class MyCarStateManagerBinding implements MyCarStateManager {

    private native static NativeObject createMyCarStateListener(MyCarStateListener listener);

    /**
     * When the subscription asks, it turns each Java listener into a native listener object
     * through createMyCarStateListener.
     */
    private Subscription<MyCarStateListener> myCarStateListenerSubscription = new Subscription<MyCarStateListener>() {
        @Override
        public NativeObject createNativeListener(MyCarStateListener listener) {
            return createMyCarStateListener(listener);
        }
    };

    private final NativeObject nativeObject;
    /**
     * Stores the native handle that this binding wraps.
     */
    protected MyCarStateManagerBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    public native boolean isValid();
    public native void subscribe(@NonNull MyCarStateListener myCarStateListener);
    public native void unsubscribe(@NonNull MyCarStateListener myCarStateListener);
}
