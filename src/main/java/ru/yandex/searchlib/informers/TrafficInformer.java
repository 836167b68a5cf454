/*
 * Holds one traffic informer's color, numeric value and description, and adds traffic-specific
 * checks to the base Informer validity.
 */
package ru.yandex.searchlib.informers;

import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

public class TrafficInformer extends Informer {
    @Nullable
    private final String color;
    private final int value;
    @Nullable
    private final String description;

    @VisibleForTesting
    public TrafficInformer(@Nullable String id, @Nullable String color, int value,
                           @Nullable String description) {
        super(id);
        this.color = color;
        this.value = value;
        this.description = description;
    }

    @Nullable
    public String getColor() {
        return color;
    }

    public int getValue() {
        return value;
    }

    @Nullable
    public String getDescription() {
        return description;
    }

    @Override
    public boolean isValid() {
        // Valid only when the base check passes, the color is spelled exactly GREEN, RED or YELLOW
        // with case included, and the value is not negative. For example, "green" or a value of -1
        // makes it invalid.
        return super.isValid()
                && getColor() != null
                && isKnownColor()
                && value >= 0;
    }

    /**
     * Only GREEN, RED and YELLOW colors are treated as valid.
     */
    private boolean isKnownColor() {
        return "GREEN".equals(color)
                || "RED".equals(color)
                || "YELLOW".equals(color);
    }
}
