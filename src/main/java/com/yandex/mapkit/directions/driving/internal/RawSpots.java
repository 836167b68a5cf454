/*
 * Wraps a native list of RawSpot objects and caches the list in Java once it is first requested.
 * The list constructor passes the spots to native init and keeps the same List reference. The
 * private constructor adopts a native handle and defers fetching to getSpots. serialize exchanges
 * opaque bytes with the Archive through native save and load.
 */
package com.yandex.mapkit.directions.driving.internal;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;
import java.util.List;

public class RawSpots implements Serializable
{
    public static String getNativeName() {
        return "yandex::maps::mapkit::directions::driving::internal::RawSpots";
    }

    private RawSpots(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    public RawSpots() {
    }

    public RawSpots(final List<RawSpot> spots)
    {
        // Only null is rejected; an empty list passes the check and goes to native init.
        if (spots == null) {
            throw new IllegalArgumentException("Required field \"spots\" cannot be null");
        }
        this.nativeObject = init(spots);
        this.spots = spots;
        spots__is_initialized = true;
    }

    native private NativeObject init(List<RawSpot> spots);

    private NativeObject nativeObject;

    private boolean spots__is_initialized;

    private List<RawSpot> spots;
    /**
     * Fetches at most once under the lock; after that the same list is returned, even if serialize
     * later loads a new native object.
     */
    public synchronized List<RawSpot> getSpots() {
        if (!spots__is_initialized) {
            spots = getSpots__Native();
            spots__is_initialized = true;
        }

        return spots;
    }
    native private List<RawSpot> getSpots__Native();

    @Override
    @SuppressWarnings("unchecked")
    public void serialize(Archive archive) {
        // Reading swaps in a freshly loaded native object without resetting spots__is_initialized,
        // so an already cached list is kept.
        if (archive.isReader()) {
            ByteBuffer data = archive.add((ByteBuffer)null);
            nativeObject = loadNative(data);
        } else {
            ByteBuffer data = ByteBuffer.allocateDirect(10);
            data = saveNative();
            archive.add(data);
        }
    }
    native private ByteBuffer saveNative();
    private static native NativeObject loadNative(ByteBuffer data);
}
