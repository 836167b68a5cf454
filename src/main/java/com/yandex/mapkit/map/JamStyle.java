/*
 * Serializable value type with two fields, a list of jam type colors and an enabled flag, both
 * backed by a native object. The public constructor rejects a null list, creates the native object
 * from both values and marks both cached. An object wrapping an existing native handle instead
 * fetches each field from native code on its first get, using one flag per field. serialize swaps
 * in a handle loaded from archive bytes or writes the bytes native code produces.
 */
package com.yandex.mapkit.map;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Contains styles for jam types to be used in {@link ColoredPolylineMapObject} style.
 */
public class JamStyle implements Serializable {

    /**
     * Initialize new instance of JamStyle.
     */
    public JamStyle(List<JamTypeColor> colors, boolean enabled) 
    {
        // Only the list is checked; a boolean cannot be null.
        if (colors == null)
            throw new IllegalArgumentException("Required field \"colors\" cannot be null");

        this.nativeObject = init(colors, enabled);
        this.colors = colors;
        this.colors__is_initialized = true;
        this.enabled = enabled;
        this.enabled__is_initialized = true;
    }

    /**
     * Internal JamStyle constructor
     */
    private JamStyle(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
    private native NativeObject init(List<JamTypeColor> colors, boolean enabled);

    /**
     * Each field has its own flag, so fetching colors never triggers the native call for enabled,
     * and vice versa.
     */
    private boolean colors__is_initialized = false;

    private List<JamTypeColor> colors;
    /**
     * Synchronized lazy getter: the first call on a handle-built object fetches the list from
     * native, later calls return that same list.
     */
    public synchronized List<JamTypeColor> getColors() {
        if (!this.colors__is_initialized) {
            this.colors = getColors__Native();
            this.colors__is_initialized = true;
        }

        return this.colors;
    
    }
    private native List<JamTypeColor> getColors__Native();
    private boolean enabled__is_initialized = false;

    private boolean enabled;
    /**
     * Same lazy pattern for the flag; the separate initialized flag is needed because false is
     * also a valid cached value.
     */
    public synchronized boolean getEnabled() {
        if (!this.enabled__is_initialized) {
            this.enabled = getEnabled__Native();
            this.enabled__is_initialized = true;
        }

        return this.enabled;
    
    }
    private native boolean getEnabled__Native();

    /**
     * Leaves the native handle null until serialize in reader mode supplies one.
     */
    public JamStyle() {
    }

    @Override
    public void serialize(Archive archive) {
        if (archive.isReader())
        {
            // Reader mode: the buffer filled by the archive is turned into a fresh native object
            // that replaces the handle.
            this.nativeObject = loadNative(archive.add((ByteBuffer) null /* buffer */));
        }
        else
        {
            ByteBuffer buffer = ByteBuffer.allocateDirect(10);
            
            // Writer mode: the archive receives the bytes from saveNative.
            archive.add(saveNative());
        }
    }

    private NativeObject nativeObject;

    public static String getNativeName() {
        return "yandex::maps::mapkit::map::JamStyle";
    }

    private static native NativeObject loadNative(ByteBuffer buffer);

    private native ByteBuffer saveNative();
}
