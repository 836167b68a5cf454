/*
 * Holds a lane bitmap's width, height and byte data alongside a handle to a native counterpart.
 * The public constructor creates the native object from Java values; the other paths start from a
 * handle. Each getter returns its cached field, or on first use reads it from native code and
 * caches it under the instance lock. serialize moves the object through an Archive as a
 * native-produced byte buffer.
 */
package com.yandex.mapkit.driving.internal;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;

public class LaneBitmap implements Serializable {

    private int width;
    private boolean width__is_initialized = false;
    private int height;
    private boolean height__is_initialized = false;
    private byte data[];
    private boolean data__is_initialized = false;
    private NativeObject nativeObject;

    /**
     * Leaves every field and the native handle unset; a later serialize call with a reading
     * archive supplies the handle.
     */
    public LaneBitmap() {
    }

    public LaneBitmap(int in_width, int in_height, byte[] in_data) {
        // Checked before init, so init is not called with null data.
        if (in_data == null) {
            throw new IllegalArgumentException("Required field \"data\" cannot be null");
        }
        nativeObject = init(in_width, in_height, in_data);
        width = in_width;
        width__is_initialized = true;
        height = in_height;
        height__is_initialized = true;
        data = in_data;
        data__is_initialized = true;
    }

    /**
     * Wraps an existing native handle; the fields stay uninitialized until each getter first loads
     * them.
     */
    private LaneBitmap(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    private native NativeObject init(int in_width, int in_height, byte[] in_data);

    public synchronized int getWidth() {
        if (!width__is_initialized) {
            width = getWidth__Native();
            width__is_initialized = true;
        }
        return width;
    }

    private native int getWidth__Native();

    public synchronized int getHeight() {
        if (!height__is_initialized) {
            height = getHeight__Native();
            height__is_initialized = true;
        }
        return height;
    }

    private native int getHeight__Native();

    @SuppressWarnings("unchecked")
    public synchronized byte[] getData() {
        if (!data__is_initialized) {
            data = getData__Native();
            data__is_initialized = true;
        }
        return data;
    }

    private native byte[] getData__Native();

    @Override
    public void serialize(Archive archive) {
        if (archive.isReader()) {
            // Reading replaces the native handle with one loaded from the archive's buffer; the
            // cached fields and their flags are left as they were.
            nativeObject = loadNative(archive.add((ByteBuffer)null));
        } else {
            ByteBuffer.allocateDirect(10);
            archive.add(saveNative());
        }
    }

    public static String getNativeName() {
        return "yandex::maps::mapkit::driving::internal::LaneBitmap";
    }

    private native ByteBuffer saveNative();
    static private native NativeObject loadNative(ByteBuffer serialized);
}
