/*
 * Pairs a PedestrianSpotType with an int position, backed by a native object. The full constructor
 * builds the native object and caches both values. The other constructors leave both flags false,
 * so each getter asks native code once and keeps the answer. serialize moves the native object
 * through an Archive as bytes.
 */
package com.yandex.mapkit.transport.masstransit;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;

public class Spot implements Serializable {

    private PedestrianSpotType type;
    /**
     * A plain int, so the flag rather than a sentinel value records whether it has been fetched;
     * zero is a valid cached value.
     */
    private int position;

    // Constructor helper fields
    private boolean type__is_initialized;
    private boolean position__is_initialized;
    private NativeObject nativeObject;

    // Native object constructors
    private native NativeObject init(PedestrianSpotType type, int position);
    private Spot(NativeObject nativeObject) {
        type__is_initialized = false;
        position__is_initialized = false;
        this.nativeObject = nativeObject;
    }
    /**
     * The native object is built first, then both values are cached, so the getters never reach
     * native code on this instance.
     */
    public Spot(PedestrianSpotType type, int position) {
        this.nativeObject = init(type, position);
        this.type = type;
        this.type__is_initialized = true;
        this.position = position;
        this.position__is_initialized = true;
    }
    /**
     * A reading serialize must provide nativeObject before the getters are used.
     */
    public Spot() {
        this.type__is_initialized = false;
        this.position__is_initialized = false;
    }

    // Native methods
    private native static NativeObject loadNative(ByteBuffer data);
    private native ByteBuffer saveNative();
    public static String getNativeName() {
        return "yandex::maps::mapkit::transport::masstransit::Spot";
    }
    private native PedestrianSpotType getType__Native();
    private native int getPosition__Native();

    // Getters
    public synchronized PedestrianSpotType getType() {
        if (!type__is_initialized) {
            this.type = getType__Native();
            this.type__is_initialized = true;
        }
        return this.type;
    }
    /**
     * Synchronized check-then-fetch: the first call stores the native value and sets the flag, and
     * later calls return the stored int.
     */
    public synchronized int getPosition() {
        if (!position__is_initialized) {
            this.position = getPosition__Native();
            this.position__is_initialized = true;
        }
        return this.position;
    }

    // Serialize metods
    public void serialize(Archive _archive) {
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
