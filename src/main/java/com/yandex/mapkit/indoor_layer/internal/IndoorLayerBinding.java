package com.yandex.mapkit.indoor_layer.internal;

import com.yandex.mapkit.indoor_layer.IndoorLayer;
import com.yandex.mapkit.indoor_layer.IndoorStateListener;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

/**
 * Java side of a native indoor layer. Every method below runs on the native object given to the
 * constructor.
 */
public class IndoorLayerBinding implements IndoorLayer {

    private final NativeObject nativeObject;

    /**
     * Turns each Java listener into a native listener through createIndoorStateListener, so the
     * native side can call it back.
     */
    private Subscription<IndoorStateListener> indoorStateListenerSubscription =
        new Subscription<IndoorStateListener>() {
            @Override
            public NativeObject createNativeListener(IndoorStateListener listener) {
                return createIndoorStateListener(listener);
            }
    };

    /**
     * The native handle is final, so one binding wraps the same native layer for its whole life.
     */
    protected IndoorLayerBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    private native static NativeObject createIndoorStateListener(IndoorStateListener listener);

    /**
     * Subscribe to indoor state changes
     * @param  listener The subscription listener
     */
    @Override public native void addListener(IndoorStateListener listener);

    /** Get the indoor layer visibility
     * @return True if indoor layer is currently visible on the map
     */
    @Override public native boolean isVisible();

    /** Unsubscribe from indoor state changes
     * @param  listener The subscription listener to remove
     */
    @Override public native void removeListener(IndoorStateListener listener);

    /** Set the indoor layer visibility.
     * @param  isVisible The new layer visibility
     */
    @Override public native void setVisible(boolean isVisible);

    @Override public native boolean isValid();

};
