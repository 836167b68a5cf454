/*
 * Holds a set of found routes behind a native object and keeps a Java-side copy of the routes
 * collection. Built from Java, it pushes the routes to native through init and caches them at
 * once. Built around an existing native handle, or read from an archive, it fetches the routes
 * from native on the first getRoutes call. Serialization stores the native object's own byte form,
 * not Java fields.
 */
package com.yandex.mapkit.routing;

import com.yandex.mapkit.GeoObjectCollection;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;

// @brief Routing response
public final class RoutingResponse implements Serializable {
    
    /**
     * Tells whether the routes field holds a usable value; it stays false on the handle
     * constructor so the getter fetches lazily.
     */
    private boolean routes__is_initialized = false;
    
    // @brief Collection of found routes
    private GeoObjectCollection routes;
    
    @SuppressWarnings("UnusedDeclaration")
    public RoutingResponse(
            GeoObjectCollection routes)
    {
        if (routes == null) {
            throw new IllegalArgumentException("Required field \"routes\" cannot be null");
        }

        // Native init runs first and the Java copy is cached only after it returns, so getRoutes
        // gives back the caller's collection with no native call.
        nativeObject = init(routes);
        this.routes = routes;
        routes__is_initialized = true;
    }

    // @brief Collection of found routes
    public synchronized GeoObjectCollection getRoutes() {
        // The instance lock makes check and fetch one step, so concurrent first calls ask native
        // only once.
        if (!routes__is_initialized) {
            routes = getRoutes__Native();
            routes__is_initialized = true;
        }
        return routes;
    }

    public RoutingResponse() {}
    
    // @cond
    private NativeObject nativeObject;
    private RoutingResponse(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
    // @endcond

    public void serialize(Archive archive) {
        if (archive.isReader()) {
            // Reading rebuilds the native object from the stored bytes; writing stores the bytes
            // saveNative returns.
            nativeObject = loadNative(archive.add((ByteBuffer)null));
        } else {
            ByteBuffer buffer = ByteBuffer.allocateDirect(10);
            archive.add(saveNative());
        }
    }
    
    // @cond
    public static String getNativeName() { return "yandex::maps::mapkit::routing::Response"; }
    private native NativeObject init(GeoObjectCollection routes);
    private native GeoObjectCollection getRoutes__Native();
    private static native NativeObject loadNative(ByteBuffer buffer);
    private native ByteBuffer saveNative();
    // @endcond
    
}
