/*
 * Holds the result of a stopwatch query behind a native object: travel time with and without jams,
 * track length, a blocked flag and optional jam data. Each getter returns a Java-side copy,
 * fetching it once from native when not yet cached and marking it with a per-field flag. The
 * public constructor fills native and all five caches at once, while the handle constructor and
 * archive loading leave the caches empty for lazy fetching. Serialization moves the native
 * object's byte form only.
 */
package com.yandex.mapkit.stopwatch;

import com.yandex.mapkit.LocalizedValue;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;

// @brief Metadata of stopwatch request
public final class StopwatchMetadata implements Serializable {
    
    /**
     * One flag per field; a default value alone could not tell an unfetched field from a real one.
     */
    private boolean time__is_initialized = false;
    
    private boolean jamsTime__is_initialized = false;
    
    private boolean length__is_initialized = false;
    
    private boolean isBlocked__is_initialized = false;
    
    private boolean jams__is_initialized = false;
    
    // @brief Time to pass the track without jams
    private LocalizedValue time;
    
    // @brief Time to pass the track considering jams
    private LocalizedValue jamsTime;
    
    // @brief Length of the track
    private LocalizedValue length;
    
    // @brief Flag indicating whether is there a block segment on the road
    private boolean isBlocked;
    
    // @brief Jams data
    private RouteJams jams;
    
    @SuppressWarnings("UnusedDeclaration")
    public StopwatchMetadata(
            LocalizedValue time,
            LocalizedValue jamsTime,
            LocalizedValue length,
            boolean isBlocked,
            RouteJams jams)
    {
        // time, jamsTime and length are required; isBlocked is a primitive and jams is not
        // checked, so it may be null.
        if (time == null) {
            throw new IllegalArgumentException("Required field \"time\" cannot be null");
        }
        if (jamsTime == null) {
            throw new IllegalArgumentException("Required field \"jamsTime\" cannot be null");
        }
        if (length == null) {
            throw new IllegalArgumentException("Required field \"length\" cannot be null");
        }

        // Values go to native first, then are cached on the Java side so getters need no native
        // round trip.
        nativeObject = init(time, jamsTime, length, isBlocked, jams);
        this.time = time;
        time__is_initialized = true;
        this.jamsTime = jamsTime;
        jamsTime__is_initialized = true;
        this.length = length;
        length__is_initialized = true;
        this.isBlocked = isBlocked;
        isBlocked__is_initialized = true;
        // A null jams is cached as null with its flag set, so getJams returns null without asking
        // native.
        this.jams = jams;
        jams__is_initialized = true;
    }

    // @brief Time to pass the track without jams
    public synchronized LocalizedValue getTime() {
        // For an instance from the handle constructor, the first getTime call sees the flag false,
        // calls getTime__Native and caches the value; a second call returns that value directly.
        if (!time__is_initialized) {
            time = getTime__Native();
            time__is_initialized = true;
        }
        return time;
    }

    // @brief Time to pass the track considering jams
    public synchronized LocalizedValue getJamsTime() {
        if (!jamsTime__is_initialized) {
            jamsTime = getJamsTime__Native();
            jamsTime__is_initialized = true;
        }
        return jamsTime;
    }

    // @brief Length of the track
    public synchronized LocalizedValue getLength() {
        if (!length__is_initialized) {
            length = getLength__Native();
            length__is_initialized = true;
        }
        return length;
    }

    // @brief Flag indicating whether is there a block segment on the road
    public synchronized boolean getIsBlocked() {
        // The flag matters here because false is also a valid blocked value.
        if (!isBlocked__is_initialized) {
            isBlocked = getIsBlocked__Native();
            isBlocked__is_initialized = true;
        }
        return isBlocked;
    }

    // @brief Jams data
    public synchronized RouteJams getJams() {
        // Synchronized like the other getters, so concurrent first calls fetch jams from native
        // only once.
        if (!jams__is_initialized) {
            jams = getJams__Native();
            jams__is_initialized = true;
        }
        return jams;
    }

    public StopwatchMetadata() {}
    
    // @cond
    private NativeObject nativeObject;
    /**
     * Wraps an existing native object with all five flags false, so every getter fetches on first
     * use.
     */
    private StopwatchMetadata(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
    // @endcond

    public void serialize(Archive archive) {
        if (archive.isReader()) {
            // Reading replaces the native object with one loaded from the stored bytes; writing
            // stores the bytes saveNative returns.
            nativeObject = loadNative(archive.add((ByteBuffer)null));
        } else {
            ByteBuffer buffer = ByteBuffer.allocateDirect(10);
            archive.add(saveNative());
        }
    }
    
    // @cond
    public static String getNativeName() { return "yandex::maps::mapkit::stopwatch::StopwatchMetadata"; }
    private native NativeObject init(LocalizedValue time, LocalizedValue jamsTime, LocalizedValue length, boolean isBlocked, RouteJams jams);
    private native LocalizedValue getTime__Native();
    private native LocalizedValue getJamsTime__Native();
    private native LocalizedValue getLength__Native();
    private native boolean getIsBlocked__Native();
    private native RouteJams getJams__Native();
    private static native NativeObject loadNative(ByteBuffer buffer);
    private native ByteBuffer saveNative();
    // @endcond
    
}
