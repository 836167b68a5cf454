/*
 * Holds a list of masstransit Spot objects behind a native object. The list constructor requires a
 * non-null list, builds the native object and caches the list. Otherwise getSpots fetches the list
 * from native code on its first call and caches it. serialize round-trips the native object as
 * bytes through an Archive.
 */
package com.yandex.mapkit.transport.masstransit;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;
import java.util.List;

public class SpotsContainer implements Serializable {

    private List<Spot> spots;

    // Constructor helper fields
    private boolean spots__is_initialized;
    private NativeObject nativeObject;

    // Native object constructors
    private native NativeObject init(List<Spot> spots);
    private SpotsContainer(NativeObject nativeObject) {
        spots__is_initialized = false;
        this.nativeObject = nativeObject;
    }
    /**
     * A null list throws before init runs, so no native object is built.
     */
    public SpotsContainer(List<Spot> spots) {
        if (spots == null) throw new IllegalArgumentException("Required field \"spots\" cannot be null");
        this.nativeObject = init(spots);
        this.spots = spots;
        this.spots__is_initialized = true;
    }
    /**
     * nativeObject stays null until serialize with a reading archive loads it.
     */
    public SpotsContainer() {
        this.spots__is_initialized = false;
    }

    // Native methods
    private native static NativeObject loadNative(ByteBuffer data);
    private native ByteBuffer saveNative();
    public static String getNativeName() {
        return "yandex::maps::mapkit::transport::masstransit::SpotsContainer";
    }
    private native List<Spot> getSpots__Native();

    // Getters
    public synchronized List<Spot> getSpots() {
        // Returns the same list reference on every call after the first, whether it came from the
        // constructor or from native code.
        if (!spots__is_initialized) {
            this.spots = getSpots__Native();
            this.spots__is_initialized = true;
        }
        return this.spots;
    }

    // Serialize metods
    public void serialize(Archive _archive) {
       // The reader branch builds nativeObject from the archived bytes; the writer branch archives
       // the bytes saved from it.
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
