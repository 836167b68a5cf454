/*
 * Base for informer payloads whose validity starts with a non-null id; subclasses that extend
 * isValid must call this version.
 */
package ru.yandex.searchlib.informers;

import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;

public abstract class Informer {
    @Nullable
    private final String id;

    protected Informer(@Nullable String id) {
        this.id = id;
    }

    @Nullable
    public String getId() {
        return id;
    }

    @CallSuper
    public boolean isValid() {
        return id != null;
    }
}
