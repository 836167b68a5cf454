/*
 * putTo writes the type name as an intent extra, plus the provider and instance id for widgets,
 * and fromIntent reads them back into an equal value. Bar, label and application entry points are
 * shared constants with no provider and id 0. Widget ones are built per instance by of(). Equality
 * and hashing cover all three fields, so values can key sets and maps.
 */
package ru.yandex.common.clid;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The place from which the user came to search: the notification bar, a widget (one instance of
 * one provider), the application label or the application itself. Travels in intents as extras.
 */
public final class AppEntryPoint {

    public enum Type {
        BAR, WIDGET, LABEL, APPLICATION
    }

    private static final String EXTRA_TYPE = "ru.yandex.common.clid.EXTRA_ENTRY_POINT_TYPE";
    private static final String EXTRA_PROVIDER = "ru.yandex.common.clid.EXTRA_ENTRY_POINT_PROVIDER";
    private static final String EXTRA_WIDGET_ID = "ru.yandex.common.clid.EXTRA_ENTRY_POINT_WIDGET_ID";

    public static final AppEntryPoint BAR = new AppEntryPoint(Type.BAR, null, 0);
    public static final AppEntryPoint LABEL = new AppEntryPoint(Type.LABEL, null, 0);
    public static final AppEntryPoint DEFAULT = new AppEntryPoint(Type.APPLICATION, null, 0);

    @NonNull
    public final Type type;
    /** Class name of the widget's provider, null for other types. */
    @Nullable
    public final String provider;
    public final int widgetId;

    private AppEntryPoint(@NonNull final Type type, @Nullable final String provider, final int widgetId) {
        this.type = type;
        this.provider = provider;
        this.widgetId = widgetId;
    }

    /**
     * The entry point of one widget instance.
     */
    @NonNull
    public static AppEntryPoint of(@NonNull final String provider, final int widgetId) {
        return new AppEntryPoint(Type.WIDGET, provider, widgetId);
    }

    @NonNull
    public Type getType() {
        return type;
    }

    public void putTo(@NonNull final Intent intent) {
        // The enum name, not the ordinal, is written, so fromIntent depends on the constant names
        // staying as they are.
        intent.putExtra(EXTRA_TYPE, type.name());
        // Provider and id are written only when a provider exists, which only of() sets; for the
        // shared constants the intent gets the type alone.
        if (provider != null) {
            intent.putExtra(EXTRA_PROVIDER, provider);
            intent.putExtra(EXTRA_WIDGET_ID, widgetId);
        }
    }

    /**
     * @return the entry point that {@link #putTo(Intent)} put into the intent, or null
     */
    @Nullable
    public static AppEntryPoint fromIntent(@Nullable final Intent intent) {
        if (intent == null) {
            return null;
        }
        final String typeName = intent.getStringExtra(EXTRA_TYPE);
        if (typeName == null) {
            return null;
        }
        final Type type;
        try {
            type = Type.valueOf(typeName);
        } catch (final IllegalArgumentException e) {
            return null;
        }
        // Bar and label map back to their shared instances, so comparing by identity with BAR or
        // LABEL also works.
        switch (type) {
            case BAR:
                return BAR;
            case LABEL:
                return LABEL;
            case WIDGET:
                final String provider = intent.getStringExtra(EXTRA_PROVIDER);
                // A widget intent without a provider gives null; a missing id falls back to 0.
                return provider != null ? of(provider, intent.getIntExtra(EXTRA_WIDGET_ID, 0)) : null;
            default:
                return DEFAULT;
        }
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppEntryPoint)) {
            return false;
        }
        final AppEntryPoint other = (AppEntryPoint) o;
        return type == other.type && widgetId == other.widgetId
                && (provider == null ? other.provider == null : provider.equals(other.provider));
    }

    @Override
    public int hashCode() {
        // Combines the same three fields as equals with the usual 31 multiplier, a null provider
        // counting as 0.
        return 31 * (31 * type.hashCode() + (provider != null ? provider.hashCode() : 0)) + widgetId;
    }

    @Override
    public String toString() {
        return provider != null ? type + ":" + provider + ":" + widgetId : type.toString();
    }
}
