/*
 * Defines how objects write themselves to an ObjectOutput, with a matching Reader that rebuilds
 * them from an ObjectInput.
 */
package ru.yandex.searchlib.cache;

import android.support.annotation.NonNull;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public interface Cacheable {

    void writeExternal(@NonNull ObjectOutput out) throws IOException;

    /**
     * Reading is a separate abstract class because there is no instance to call until one has been
     * read back.
     */
    public static abstract class Reader<T> {
        public abstract T readExternal(ObjectInput in) throws IOException;
    }
}
