/*
 * Wraps one stopwatch query's metadata in a native object and caches it on the Java side. The
 * public constructor pushes the metadata to native and caches it immediately. The handle
 * constructor and archive loading leave the cache empty, so getStopwatchMetadata fetches from
 * native on its first call and reuses that value afterwards.
 */
package com.yandex.mapkit.stopwatch;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;

// @brief Stopwatch request response
public final class StopwatchResponse implements Serializable {
    
    private boolean stopwatchMetadata__is_initialized = false;
    
    // @brief Stopwatch metadata
    private StopwatchMetadata stopwatchMetadata;
    
    @SuppressWarnings("UnusedDeclaration")
    public StopwatchResponse(
            StopwatchMetadata stopwatchMetadata)
    {
        // Metadata is required; a null argument stops construction before any native object is
        // made.
        if (stopwatchMetadata == null) {
            throw new IllegalArgumentException("Required field \"stopwatchMetadata\" cannot be null");
        }

        // Native init comes first, then the Java copy is cached with its flag set.
        nativeObject = init(stopwatchMetadata);
        this.stopwatchMetadata = stopwatchMetadata;
        stopwatchMetadata__is_initialized = true;
    }

    // @brief Stopwatch metadata
    public synchronized StopwatchMetadata getStopwatchMetadata() {
        // Synchronized on the instance, so concurrent first calls fetch from native only once.
        if (!stopwatchMetadata__is_initialized) {
            stopwatchMetadata = getStopwatchMetadata__Native();
            stopwatchMetadata__is_initialized = true;
        }
        return stopwatchMetadata;
    }

    public StopwatchResponse() {}
    
    // @cond
    private NativeObject nativeObject;
    /**
     * Wraps an existing native object with the flag false, so the getter fetches lazily.
     */
    private StopwatchResponse(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
    // @endcond

    public void serialize(Archive archive) {
        // On read the native object is rebuilt from the stored bytes; on write the native object's
        // bytes are stored.
        if (archive.isReader()) {
            nativeObject = loadNative(archive.add((ByteBuffer)null));
        } else {
            ByteBuffer buffer = ByteBuffer.allocateDirect(10);
            archive.add(saveNative());
        }
    }
    
    // @cond
    public static String getNativeName() { return "yandex::maps::mapkit::stopwatch::Response"; }
    private native NativeObject init(StopwatchMetadata stopwatchMetadata);
    private native StopwatchMetadata getStopwatchMetadata__Native();
    private static native NativeObject loadNative(ByteBuffer buffer);
    private native ByteBuffer saveNative();
    // @endcond
    
}
