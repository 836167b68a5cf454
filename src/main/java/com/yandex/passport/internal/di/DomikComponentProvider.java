/*
 * Static holder for the PassportComponent in this process. setComponent publishes it and
 * getComponent reads it; the field is volatile, so a value set on one thread is visible to the
 * others.
 */
package com.yandex.passport.internal.di;

import com.yandex.passport.internal.di.component.PassportComponent;

/**
 * Holds the passport's component once PassportInitializer has built it in the passport's process.
 */
public final class DomikComponentProvider {

    private static volatile PassportComponent component;

    private DomikComponentProvider() {
    }

    public static void setComponent(PassportComponent passportComponent) {
        component = passportComponent;
    }

    /**
     * Throws when the passport has not been initialized in this process.
     */
    public static PassportComponent getComponent() {
        // Reads the volatile field once into a local, so the null check and the return see the
        // same value even if another thread sets the field in between.
        PassportComponent current = component;
        if (current == null) {
            throw new IllegalStateException("The passport is not initialized: call Passport.initializePassport first");
        }
        return current;
    }

    public static boolean isInitialized() {
        return component != null;
    }
}
