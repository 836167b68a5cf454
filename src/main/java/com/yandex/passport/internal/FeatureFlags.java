/*
 * One global switch, off by default, that any code can set.
 */
package com.yandex.passport.internal;

@SuppressWarnings("WeakerAccess")
public final class FeatureFlags {
    public static boolean enabled = false;
}
