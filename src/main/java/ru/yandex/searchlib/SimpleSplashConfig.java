/*
 * A splash config with fixed durations: 7 for the first phase, 2 for the second, and 2 for the
 * deprecated legacy phase. The private constructor leaves create as the only way to get one.
 */
package ru.yandex.searchlib;

public class SimpleSplashConfig implements SplashConfig {

    public static SplashConfig create() {
        return new SimpleSplashConfig();
    }

    private final int firstDuration = 7;
    private final int secondDuration = 2;
    private final int legacyDuration = 2;

    private SimpleSplashConfig() {
    }

    @Override
    public final int getFirstDuration() {
        return firstDuration;
    }

    @Override
    public final int getSecondDuration() {
        return secondDuration;
    }

    @Override
    @Deprecated
    public final int getLegacyDuration() {
        return legacyDuration;
    }
}
