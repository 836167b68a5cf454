/*
 * Java face of a native carparks events layer: every layer method is native and acts on the
 * NativeObject passed to the protected constructor. The subscription field turns each Java expiry
 * listener into a native listener object through the static native factory, giving native code one
 * NativeObject per Java listener.
 */
package com.yandex.mapkit.directions.carparks.internal;

import android.support.annotation.NonNull;

import com.yandex.mapkit.directions.carparks.CarparksEventsExpiryListener;
import com.yandex.mapkit.directions.carparks.CarparksEventsLayer;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

public class CarparksEventsLayerBinding implements CarparksEventsLayer {
    private static native NativeObject createCarparksEventsExpiryListener(CarparksEventsExpiryListener listener);

    /**
     * Created once per layer; its createNativeListener override is the only caller of the native
     * factory in this class.
     */
    private Subscription<CarparksEventsExpiryListener> carparksEventsExpiryListenerSubscription =
            new Subscription<CarparksEventsExpiryListener>() {
                @Override
                public NativeObject createNativeListener(CarparksEventsExpiryListener listener){
                    return createCarparksEventsExpiryListener(listener);
                }
            };
    public native void setVisible(boolean visible);

    public native boolean isVisible();

    public native boolean isValid();

    public native void addListener(@NonNull CarparksEventsExpiryListener listener);

    public native void removeListener(@NonNull CarparksEventsExpiryListener listener);

    private final NativeObject nativeObject;

    protected CarparksEventsLayerBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

}
