/*
 * Holds three rating values backed by a native object, fetching each from native code on first
 * read and caching it. The all-arguments constructor builds the native object and caches every
 * value at once, so its getters never call native code. The other two constructors leave every
 * flag false, so each getter fetches its value once. serialize moves the native object's bytes
 * through an Archive and replaces the native object when reading.
 */
package com.yandex.mapkit.search;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;

public class BusinessRating2xObjectMetadata implements Serializable {

    private int ratings;
    private int reviews;
    /**
     * May be null, since the constructor does not check it, so score__is_initialized rather than a
     * null test records whether it has been fetched.
     */
    private Float score;

    // Constructor helper fields
    private boolean ratings__is_initialized;
    private boolean reviews__is_initialized;
    private boolean score__is_initialized;
    private NativeObject nativeObject;

    // Native object constructors
    private native NativeObject init(int ratings, int reviews, Float score);
    /**
     * Wraps an existing native object; each value is fetched on its first getter call.
     */
    private BusinessRating2xObjectMetadata(NativeObject nativeObject) {
        ratings__is_initialized = false;
        reviews__is_initialized = false;
        score__is_initialized = false;
        this.nativeObject = nativeObject;
    }
    public BusinessRating2xObjectMetadata(int ratings, int reviews, Float score) {
        this.nativeObject = init(ratings, reviews, score);
        this.ratings = ratings;
        this.ratings__is_initialized = true;
        this.reviews = reviews;
        this.reviews__is_initialized = true;
        this.score = score;
        this.score__is_initialized = true;
    }
    /**
     * Leaves nativeObject unset; a serialize with a reading archive loads it, and the getters read
     * through it.
     */
    public BusinessRating2xObjectMetadata() {
        this.ratings__is_initialized = false;
        this.reviews__is_initialized = false;
        this.score__is_initialized = false;
    }

    // Native methods
    private native static NativeObject loadNative(ByteBuffer data);
    private native ByteBuffer saveNative();
    public static String getNativeName() {
        return "yandex::maps::mapkit::search::BusinessRating2xObjectMetadata";
    }
    private native int getRatings__Native();
    private native int getReviews__Native();
    private native Float getScore__Native();

    // Getters
    public synchronized int getRatings() {
        // Runs under the object's lock, so concurrent first calls on one instance fetch the value
        // only once.
        if (!ratings__is_initialized) {
            this.ratings = getRatings__Native();
            this.ratings__is_initialized = true;
        }
        return this.ratings;
    }
    public synchronized int getReviews() {
        if (!reviews__is_initialized) {
            this.reviews = getReviews__Native();
            this.reviews__is_initialized = true;
        }
        return this.reviews;
    }
    public synchronized Float getScore() {
        if (!score__is_initialized) {
            this.score = getScore__Native();
            this.score__is_initialized = true;
        }
        return this.score;
    }

    // Serialize metods
    public void serialize(Archive _archive) {
       // When reading, the archive hands back the stored bytes and loadNative rebuilds the native
       // object from them; when writing, the bytes from saveNative go to the archive.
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
