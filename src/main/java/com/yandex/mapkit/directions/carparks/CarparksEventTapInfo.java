/*
 * Value object pairing a string id with a long age, held both in Java fields and in a native
 * counterpart. When built from Java values it creates the native object at once and marks both
 * fields loaded. When it wraps an existing NativeObject, or is filled by serialize, each getter
 * fetches its field from native code on first call and caches it. serialize moves the value
 * through an Archive as the buffer the native side produces or reads.
 */
package com.yandex.mapkit.directions.carparks;

import android.support.annotation.NonNull;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;

public class CarparksEventTapInfo implements Serializable {
    @NonNull
    private String id;
    private boolean id__is_initialized = false;
    private long age;
    private boolean age__is_initialized = false;

    public static String getNativeName() {
        return "yandex::maps::mapkit::directions::carparks::CarparksEventTapInfo";
    }

    private native long getAge__Native();

    private native String getId__Native();

    private native NativeObject init(String id, long age);

    private static native NativeObject loadNative(ByteBuffer buf);

    private native ByteBuffer saveNative();

    private NativeObject nativeObject;

    private CarparksEventTapInfo(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    public CarparksEventTapInfo() {
    }

    public CarparksEventTapInfo(@NonNull String id, long age) {
        if (id == null) {
            throw new IllegalArgumentException("Required field \"id\" cannot be null");
        }

        nativeObject = init(id, age);
        this.id = id;
        id__is_initialized = true;
        this.age = age;
        age__is_initialized = true;
    }

    /**
     * Synchronized so that two threads reading for the first time at once fetch and cache the
     * native value only once.
     */
    public synchronized long getAge() {
        if (!age__is_initialized) {
            age = getAge__Native();
            age__is_initialized = true;
        }
        return age;
    }

    @NonNull
    public synchronized String getId() {
        if (!id__is_initialized) {
            id = getId__Native();
            id__is_initialized = true;
        }
        return id;
    }

    @Override
    public void serialize(Archive archive) {
        // A reading archive hands back the stored buffer, and native code rebuilds the object from
        // it; a writing archive receives the buffer that native code produced.
        if (archive.isReader()) {
            nativeObject = loadNative(archive.add((ByteBuffer) null));
        } else {
            final ByteBuffer buffer = ByteBuffer.allocateDirect(10);
            final ByteBuffer serializeResult = saveNative();
            archive.add(serializeResult);
        }
    }
}
