/*
 * Wraps a suggest history entry's SpannableString together with a handle to its native
 * counterpart. The public constructor rejects null and creates the native object. The private one
 * wraps an existing handle, and getSpannableString then fetches the value from native code once
 * and caches it under the instance lock. serialize either loads a new handle from the archive's
 * buffer or writes the native object's saved bytes.
 */
package com.yandex.mapkit.suggest;

import com.yandex.mapkit.SpannableString;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;

public class HistoryItem implements Serializable {

    private SpannableString spannableString;
    private boolean spannableString__is_initialized = false;
    private NativeObject nativeObject;

    /**
     * Leaves the handle unset so a reading serialize call can fill it.
     */
    public HistoryItem() {
    }

    public HistoryItem(SpannableString in_spannableString) {
        if (in_spannableString == null) {
            throw new IllegalArgumentException("Required field \"spannableString\" cannot be null");
        }
        nativeObject = init(in_spannableString);
        spannableString = in_spannableString;
        spannableString__is_initialized = true;
    }

    private HistoryItem(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    private native NativeObject init(SpannableString in_spannableString);

    public synchronized SpannableString getSpannableString() {
        // The flag, not a null test, marks the cache, so a null returned from native code is
        // cached as well.
        if (!spannableString__is_initialized) {
            spannableString = getSpannableString__Native();
            spannableString__is_initialized = true;
        }
        return spannableString;
    }

    private native SpannableString getSpannableString__Native();

    @Override
    public void serialize(Archive archive) {
        if (archive.isReader()) {
            nativeObject = loadNative(archive.add((ByteBuffer)null));
        } else {
            ByteBuffer.allocateDirect(10);
            archive.add(saveNative());
        }
    }

    public static String getNativeName() {
        return "yandex::maps::mapkit::suggest::HistoryItem";
    }

    private native ByteBuffer saveNative();
    static private native NativeObject loadNative(ByteBuffer serialized);
}
