/*
 * Holds its own copy of the given providers and returns the first whose isAvailable is true for
 * the context, so the order of the collection is the order of preference.
 */
package ru.yandex.searchlib.speechengine;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The speech engines that the application set up, in the order of preference.
 */
public class SpeechManager {
    @NonNull
    private final List<SpeechEngineProvider> providers;

    public SpeechManager(@Nullable final Collection<SpeechEngineProvider> providers) {
        // Copying keeps later changes to the caller's collection out; a null collection becomes an
        // empty list, and then every lookup returns null.
        this.providers = providers != null ? new ArrayList<>(providers) : new ArrayList<SpeechEngineProvider>();
    }

    /**
     * @return the first engine that works on this device, or null
     */
    @Nullable
    public SpeechEngineProvider findAvailableProvider(@NonNull final Context context) {
        for (final SpeechEngineProvider provider : providers) {
            // Availability is checked anew on each call and never cached.
            if (provider.isAvailable(context)) {
                return provider;
            }
        }
        return null;
    }
}
