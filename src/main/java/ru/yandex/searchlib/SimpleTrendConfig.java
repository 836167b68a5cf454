/*
 * An immutable trend config whose only varying part is the enabled flag chosen by the two factory
 * methods; getText always returns null.
 */
package ru.yandex.searchlib;

public final class SimpleTrendConfig implements TrendConfig {

    public static TrendConfig createDisabled() {
        return new SimpleTrendConfig(false);
    }

    public static TrendConfig createEnabled() {
        return new SimpleTrendConfig(true);
    }

    private final boolean enabled;
    private final String text;

    private SimpleTrendConfig(boolean enabled) {
        this.enabled = enabled;
        text = null;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final String getText() {
        return text;
    }
}
