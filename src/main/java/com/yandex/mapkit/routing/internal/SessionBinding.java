package com.yandex.mapkit.routing.internal;

import com.yandex.mapkit.routing.Session;
import com.yandex.runtime.NativeObject;

// @brief Session represents a single technical query made to routing server.
public class SessionBinding implements Session {
    
    protected final NativeObject nativeObject;
    
    /**
     * Holds the native session handle. Cancel and retry both act on it in native code.
     */
    protected SessionBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
    
    public native void cancel();
    
    public native void retry(Session.RoutingListener _routingListener);
}
