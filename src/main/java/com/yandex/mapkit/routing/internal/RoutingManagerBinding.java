/*
 * Exposes the routing manager contract through native methods bound to a handle given at
 * construction; submit, resolveUri and alternatives each hand their arguments to native code and
 * return the Session it produces.
 */
package com.yandex.mapkit.routing.internal;

import com.yandex.mapkit.routing.RequestOptions;
import com.yandex.mapkit.routing.RequestPoint;
import com.yandex.mapkit.routing.RoutingManager;
import com.yandex.mapkit.routing.Session;
import com.yandex.runtime.NativeObject;

import java.util.List;

// @brief RoutingManager interface is designed to get routing responses.
public class RoutingManagerBinding implements RoutingManager {

    /**
     * Native handle all three calls act on, set once and visible to subclasses.
     */
    protected final NativeObject nativeObject;
    
    protected RoutingManagerBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
    
    public native Session submit(List<RequestPoint> points, RequestOptions options, Session.RoutingListener listener);
    public native Session resolveUri(String uri, Session.RoutingListener listener);
    public native Session alternatives(String uri, Session.RoutingListener listener);
}
