/*
 * Wraps a native spot object holding a type and an integer position, mirroring those values lazily
 * in Java fields. The public constructor builds the native object and caches both values at once.
 * The private constructor adopts an existing native handle and leaves the values for the getters
 * to fetch on first access. serialize passes opaque bytes between the Archive and native save and
 * load.
 */
package com.yandex.mapkit.directions.driving.internal;

import com.yandex.mapkit.directions.driving.SpotType;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;

public class RawSpot implements Serializable
{
    public static String getNativeName() {
        return "yandex::maps::mapkit::directions::driving::internal::RawSpot";
    }

    /**
     * Adopts an existing handle; both init flags stay false, so each getter reads from native code
     * on its first call.
     */
    private RawSpot(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    public RawSpot() {
    }

    public RawSpot(final SpotType type, final int position)
    {
        if (type == null) {
            throw new IllegalArgumentException("Required field \"type\" cannot be null");
        }
        this.nativeObject = init(type, position);
        this.type = type;
        type__is_initialized = true;
        this.position = position;
        position__is_initialized = true;
    }

    native private NativeObject init(SpotType type, int position);

    private NativeObject nativeObject;

    private boolean type__is_initialized;
    private boolean position__is_initialized;

    private SpotType type;
    /**
     * Synchronized keeps the check, fetch and flag update together, so concurrent first calls
     * fetch once and none sees the flag set before the value.
     */
    public synchronized SpotType getType() {
        if (!type__is_initialized) {
            type = getType__Native();
            type__is_initialized = true;
        }

        return type;
    }
    native private SpotType getType__Native();

    private int position;
    public synchronized int getPosition() {
        if (!position__is_initialized) {
            position = getPosition__Native();
            position__is_initialized = true;
        }

        return position;
    }
    native private int getPosition__Native();

    @Override
    @SuppressWarnings("unchecked")
    public void serialize(Archive archive) {
        // A read replaces nativeObject with one loaded from the archive bytes but leaves the init
        // flags and cached fields as they were.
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
