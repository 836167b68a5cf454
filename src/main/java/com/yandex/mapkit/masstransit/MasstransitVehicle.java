/*
 * Immutable vehicle record (id, thread id, line, azimuth) backed by a native object. The public
 * constructor rejects null arguments, builds the native object through init and caches every
 * value. An instance wrapped around an existing NativeObject starts with nothing cached, so each
 * getter fetches its field from native code on first use. serialize moves the whole state as
 * native bytes in either direction.
 */
package com.yandex.mapkit.masstransit;

import android.support.annotation.NonNull;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;

public class MasstransitVehicle implements Serializable {
    public MasstransitVehicle(
        @NonNull String id,
        @NonNull String threadId,
        @NonNull Line line,
        float currentAzimuth) {
        if (id == null) {
            throw new IllegalArgumentException("Required field \"id\" cannot be null");
        }
        if (threadId == null) {
            throw new IllegalArgumentException("Required field \"threadId\" cannot be null");
        }
        if (line == null) {
            throw new IllegalArgumentException("Required field \"line\" cannot be null");
        }
        // The values are cached right after init, so getters never call back into native code for
        // an instance built this way.
        this.nativeObject = this.init(
            id,
            threadId,
            line,
            currentAzimuth);
        this.id = id;
        this.id__is_initialized = true;
        this.threadId = threadId;
        this.threadId__is_initialized = true;
        this.line = line;
        this.line__is_initialized = true;
        this.currentAzimuth = currentAzimuth;
        this.currentAzimuth__is_initialized = true;
    }

    /**
     * Leaves nativeObject null and nothing cached; serialize with a reading archive is what sets
     * nativeObject for such an instance.
     */
    public MasstransitVehicle() {}

    /**
     * All initialized flags stay false here, so each getter loads its value from native code on
     * its first call.
     */
    private MasstransitVehicle(NativeObject nativeObject){
        this.nativeObject = nativeObject;
    }

    /**
     * Synchronized so the value and its flag are set together; after the first call the cached
     * value is returned without a native call. The other three getters follow the same pattern.
     */
    @NonNull public synchronized String getId() {
        if (!this.id__is_initialized) {
            this.id = this.getId__Native();
            this.id__is_initialized = true;
        }
        return this.id;
    }

    @NonNull public synchronized String getThreadId() {
        if (!this.threadId__is_initialized) {
            this.threadId = this.getThreadId__Native();
            this.threadId__is_initialized = true;
        }
        return this.threadId;
    }

    @NonNull public synchronized Line getLine() {
        if (!this.line__is_initialized) {
            this.line = this.getLine__Native();
            this.line__is_initialized = true;
        }
        return this.line;
    }

    public synchronized float getCurrentAzimuth() {
        if (!this.currentAzimuth__is_initialized) {
            this.currentAzimuth = this.getCurrentAzimuth__Native();
            this.currentAzimuth__is_initialized = true;
        }
        return this.currentAzimuth;
    }

    @Override
    public void serialize(Archive archive) {
        // Reading: the archive fills the buffer, and loadNative turns those bytes into a new
        // native object that replaces the current one. Writing: the bytes from saveNative are
        // added.
        if (archive.isReader()) {
            ByteBuffer buffer = null;
            buffer = archive.add(buffer);
            this.nativeObject = this.loadNative(buffer);
        } else {
            ByteBuffer.allocateDirect(10);
            archive.add(this.saveNative());
        }
    }

    public static String getNativeName() {
        return "yandex::maps::mapkit::masstransit::MasstransitVehicle";
    }

    private native NativeObject init(
        @NonNull String id,
        @NonNull String threadId,
        @NonNull Line line,
        float currentAzimuth);

    private native String getId__Native();

    private native String getThreadId__Native();

    private native Line getLine__Native();

    private native float getCurrentAzimuth__Native();

    private static native NativeObject loadNative(ByteBuffer buffer);

    private native ByteBuffer saveNative();

    private NativeObject nativeObject;
    @NonNull private String id;
    private boolean id__is_initialized;
    @NonNull private String threadId;
    private boolean threadId__is_initialized;
    @NonNull private Line line;
    private boolean line__is_initialized;
    private float currentAzimuth;
    private boolean currentAzimuth__is_initialized;
}
