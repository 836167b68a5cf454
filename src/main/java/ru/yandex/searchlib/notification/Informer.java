/*
 * Base for informer payloads that keeps an optional id, set directly or read from a stream; an
 * informer counts as valid only when that id is non-null.
 */
package ru.yandex.searchlib.notification;

import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.IOException;
import java.io.ObjectInput;

public abstract class Informer {
    @Nullable
    private final String mId;

    protected Informer(@Nullable final String id) {
        mId = id;
    }

    /**
     * Reads the id as the stream's next modified-UTF string, so the stream must be positioned at
     * it.
     */
    protected Informer(@NonNull final ObjectInput in) throws IOException {
        mId = in.readUTF();
    }

    @Nullable
    public String getId() {
        return mId;
    }

    /**
     * Overrides must call this and combine its result with their own checks.
     */
    @CallSuper
    public boolean isValid() {
        return mId != null;
    }
}
