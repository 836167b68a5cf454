/*
 * An informer entry holding a traffic color, a numeric value and an optional description, with a
 * validity check on top of the base Informer's own check.
 */
package ru.yandex.searchlib.notification;

import android.support.annotation.Nullable;
import android.support.annotation.StringDef;
import android.support.annotation.VisibleForTesting;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TrafficInformer extends Informer {

    public static final String COLOR_GREEN = "GREEN";
    public static final String COLOR_RED = "RED";
    public static final String COLOR_YELLOW = "YELLOW";

    /**
     * Marks strings that must be one of the three color constants. With SOURCE retention this is
     * checked only by tools at build time and is absent at runtime.
     */
    @StringDef({COLOR_GREEN, COLOR_RED, COLOR_YELLOW})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Color {
    }

    @Nullable
    private final String mColor;
    private final int mValue;
    @Nullable
    private final String mDescription;

    @VisibleForTesting
    public TrafficInformer(@Nullable final String id,
                           @Nullable final String color,
                           final int value,
                           @Nullable final String description) {
        super(id);
        this.mColor = color;
        this.mValue = value;
        this.mDescription = description;
    }

    @Nullable
    public String getColor() {
        return mColor;
    }

    public int getValue() {
        return mValue;
    }

    @Nullable
    public String getDescription() {
        return mDescription;
    }

    @Override
    public boolean isValid() {
        // Valid means the base informer is valid, the color is one of GREEN, RED or YELLOW, and
        // the value is zero or more. The null check must come before isColorValid(), because a
        // switch on a null String throws NullPointerException.
        return super.isValid() && getColor() != null && isColorValid() && mValue >= 0;
    }

    /**
     * The match is case-sensitive: "GREEN" passes and "green" fails.
     */
    private boolean isColorValid() {
        switch (mColor) {
            case COLOR_GREEN:
            case COLOR_RED:
            case COLOR_YELLOW:
                return true;
            default:
                return false;
        }
    }
}
