/*
 * Describes a point on a route by a SpotType and a PolylinePosition, backed by a native object.
 * The full constructor requires both values, builds the native object and caches them. The other
 * constructors leave the flags false, so each getter fetches its value from native code once.
 * serialize stores or restores the native object's bytes through an Archive.
 */
package com.yandex.mapkit.transport.bicycle;

import com.yandex.mapkit.geometry.PolylinePosition;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;

public class Spot implements Serializable {

    /**
     * Declared inside this class and kept apart from masstransit's PedestrianSpotType, although
     * the constants match.
     */
    public enum SpotType {
        UNKNOWN,
        GATES;

        SpotType() { }
    }
    private SpotType type;
    private PolylinePosition position;

    // Constructor helper fields
    private boolean type__is_initialized;
    private boolean position__is_initialized;
    private NativeObject nativeObject;

    // Native object constructors
    private native NativeObject init(SpotType type, PolylinePosition position);
    private Spot(NativeObject nativeObject) {
        type__is_initialized = false;
        position__is_initialized = false;
        this.nativeObject = nativeObject;
    }
    /**
     * A null type or position throws before any native object is made.
     */
    public Spot(SpotType type, PolylinePosition position) {
        if (type == null) throw new IllegalArgumentException("Required field \"type\" cannot be null");
        if (position == null) throw new IllegalArgumentException("Required field \"position\" cannot be null");
        this.nativeObject = init(type, position);
        this.type = type;
        this.type__is_initialized = true;
        this.position = position;
        this.position__is_initialized = true;
    }
    /**
     * nativeObject stays unset until serialize reads one in.
     */
    public Spot() {
        this.type__is_initialized = false;
        this.position__is_initialized = false;
    }

    // Native methods
    private native static NativeObject loadNative(ByteBuffer data);
    private native ByteBuffer saveNative();
    public static String getNativeName() {
        return "yandex::maps::mapkit::transport::bicycle::Spot";
    }
    private native SpotType getType__Native();
    private native PolylinePosition getPosition__Native();

    // Getters
    public synchronized SpotType getType() {
        // Fetched lazily under the lock; after the first call the native side is not consulted
        // again.
        if (!type__is_initialized) {
            this.type = getType__Native();
            this.type__is_initialized = true;
        }
        return this.type;
    }
    public synchronized PolylinePosition getPosition() {
        if (!position__is_initialized) {
            this.position = getPosition__Native();
            this.position__is_initialized = true;
        }
        return this.position;
    }

    // Serialize metods
    public void serialize(Archive _archive) {
       // The reader branch rebuilds nativeObject from the archived bytes; the writer branch
       // archives the bytes from saveNative.
       if (_archive.isReader()) {
            ByteBuffer bytes = null;
            bytes = _archive.add(bytes);
            nativeObject = loadNative(bytes);
        } else {
            ByteBuffer bytes = ByteBuffer.allocateDirect(10); // using 10 bytes placeholder;
            bytes = saveNative();
            _archive.add(bytes);
        }
    }

}
