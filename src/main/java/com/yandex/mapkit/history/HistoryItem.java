/*
 * Serializable value type holding one spannableString field backed by a native object. The public
 * constructor rejects null, builds the native object at once and caches the field, while the
 * private constructor only wraps an existing handle so the getter fetches the field from native
 * code on first use. serialize either loads a new handle from archive bytes or writes bytes
 * produced by native code.
 */
package com.yandex.mapkit.history;

import com.yandex.mapkit.SpannableString;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;

/**
 * Structure that stores text in one of fields.
 */
public class HistoryItem implements Serializable {

    /**
     * Initialize new instance of HistoryItem.
     */
    public HistoryItem(SpannableString spannableString) 
    {
        // Checked before init so the native side never receives a null string.
        if (spannableString == null)
            throw new IllegalArgumentException("Required field \"spannableString\" cannot be null");

        this.nativeObject = init(spannableString);
        this.spannableString = spannableString;
        this.spannableString__is_initialized = true;
    }

    /**
     * Internal HistoryItem constructor
     */
    private HistoryItem(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
    private native NativeObject init(SpannableString spannableString);

    /**
     * Records whether the cached field is valid; it starts false only for objects built from a
     * native handle or the no-argument constructor.
     */
    private boolean spannableString__is_initialized = false;

    private SpannableString spannableString;
    /**
     * Synchronized so concurrent first calls fetch from native at most once; afterwards the cached
     * value is returned.
     */
    public synchronized SpannableString getSpannableString() {
        if (!this.spannableString__is_initialized) {
            this.spannableString = getSpannableString__Native();
            this.spannableString__is_initialized = true;
        }

        return this.spannableString;
    
    }
    private native SpannableString getSpannableString__Native();

    /**
     * Leaves the native handle null until serialize in reader mode loads one.
     */
    public HistoryItem() {
    }

    @Override
    public void serialize(Archive archive) {
        if (archive.isReader())
        {
            // Reader mode: the archive fills the buffer, and loadNative builds a new native object
            // from it that replaces the handle.
            this.nativeObject = loadNative(archive.add((ByteBuffer) null /* buffer */));
        }
        else
        {
            ByteBuffer buffer = ByteBuffer.allocateDirect(10);
            
            // Writer mode: the bytes to store come from the native object via saveNative.
            archive.add(saveNative());
        }
    }

    private NativeObject nativeObject;

    /**
     * Fixed name of the matching native type.
     */
    public static String getNativeName() {
        return "yandex::maps::mapkit::history::HistoryItem";
    }

    private static native NativeObject loadNative(ByteBuffer buffer);

    private native ByteBuffer saveNative();
}
