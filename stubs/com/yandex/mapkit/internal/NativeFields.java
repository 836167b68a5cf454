// Stand-in of the map SDK (MapKit): fills an SDK value class of the tree whose public constructor
// asks the native side for a peer. As the native side does, it sets the field and marks it read, so
// the getter returns it.
package com.yandex.mapkit.internal;

import java.lang.reflect.Field;

public final class NativeFields {
    private NativeFields() {}

    public static <T> T set(T object, String field, Object value) {
        try {
            Field f = object.getClass().getDeclaredField(field), read = object.getClass().getDeclaredField(field + "__is_initialized");
            f.setAccessible(true);
            read.setAccessible(true);
            f.set(object, value);
            read.setBoolean(object, true);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
