/*
 * Holds a route's jam segments and two interval values behind a native object, caching each field
 * in Java after first use. An instance built from Java sends all three values to native via init
 * and marks them cached. One wrapped around an existing handle, or loaded from an archive, starts
 * with nothing cached, so each getter pulls its value from native the first time it is called.
 * Each field has its own flag, so reading one value does not fetch the others.
 */
package com.yandex.mapkit.stopwatch;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;
import java.util.List;

// @brief Segmented route jams
public final class RouteJams implements Serializable {
    
    /**
     * A separate flag is needed because an unfetched int reads as 0, which could also be a real
     * interval.
     */
    private boolean segments__is_initialized = false;
    
    private boolean jamsUpdateInterval__is_initialized = false;
    
    private boolean jamsExpirationInterval__is_initialized = false;
    
    // @brief Jam segments of the route
    private List<JamSegment> segments;
    
    // @brief Jams update interval
    private int jamsUpdateInterval;
    
    // @brief Jams expiration interval
    private int jamsExpirationInterval;
    
    @SuppressWarnings("UnusedDeclaration")
    public RouteJams(
            List<JamSegment> segments,
            int jamsUpdateInterval,
            int jamsExpirationInterval)
    {
        // Only segments is checked; the two intervals are primitives and cannot be null.
        if (segments == null) {
            throw new IllegalArgumentException("Required field \"segments\" cannot be null");
        }

        // After native init the same values are cached with their flags set, so the getters return
        // them without calling native.
        nativeObject = init(segments, jamsUpdateInterval, jamsExpirationInterval);
        this.segments = segments;
        segments__is_initialized = true;
        this.jamsUpdateInterval = jamsUpdateInterval;
        jamsUpdateInterval__is_initialized = true;
        this.jamsExpirationInterval = jamsExpirationInterval;
        jamsExpirationInterval__is_initialized = true;
    }

    // @brief Jam segments of the route
    public synchronized List<JamSegment> getSegments() {
        // Synchronized on the instance so two first calls cannot both fetch; later calls return
        // the cached list.
        if (!segments__is_initialized) {
            segments = getSegments__Native();
            segments__is_initialized = true;
        }
        return segments;
    }

    // @brief Jams update interval
    public synchronized int getJamsUpdateInterval() {
        if (!jamsUpdateInterval__is_initialized) {
            jamsUpdateInterval = getJamsUpdateInterval__Native();
            jamsUpdateInterval__is_initialized = true;
        }
        return jamsUpdateInterval;
    }

    // @brief Jams expiration interval
    public synchronized int getJamsExpirationInterval() {
        if (!jamsExpirationInterval__is_initialized) {
            jamsExpirationInterval = getJamsExpirationInterval__Native();
            jamsExpirationInterval__is_initialized = true;
        }
        return jamsExpirationInterval;
    }

    public RouteJams() {}
    
    // @cond
    private NativeObject nativeObject;
    /**
     * Wraps an existing native object with every flag false, so each getter fetches from native on
     * its first call.
     */
    private RouteJams(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
    // @endcond

    public void serialize(Archive archive) {
        if (archive.isReader()) {
            // On read the native object is replaced with one loaded from the archived bytes; on
            // write the native object's bytes are stored.
            nativeObject = loadNative(archive.add((ByteBuffer)null));
        } else {
            ByteBuffer buffer = ByteBuffer.allocateDirect(10);
            archive.add(saveNative());
        }
    }
    
    // @cond
    public static String getNativeName() { return "yandex::maps::mapkit::stopwatch::RouteJams"; }
    private native NativeObject init(List<JamSegment> segments, int jamsUpdateInterval, int jamsExpirationInterval);
    private native List<JamSegment> getSegments__Native();
    private native int getJamsUpdateInterval__Native();
    private native int getJamsExpirationInterval__Native();
    private static native NativeObject loadNative(ByteBuffer buffer);
    private native ByteBuffer saveNative();
    // @endcond
    
}
