/*
 * Combines configuration and user settings: an informer is on only when informers as a whole are
 * enabled, the configuration allows this one and the user has it enabled. Expanding a single
 * informer follows the user settings alone.
 */
package ru.yandex.searchlib.informers;

import androidx.annotation.NonNull;

/**
 * The user's informer settings, limited to the informers that the configuration allows.
 */
public class FilteredInformersSettings implements InformersSettings {
    @NonNull
    private final InformersConfig config;
    @NonNull
    private final InformersSettings settings;

    public FilteredInformersSettings(@NonNull final InformersConfig config, @NonNull final InformersSettings settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public boolean isInformerEnabled(@NonNull final String informerId) {
        return config.isInformersEnabled() && config.isInformerEnabled(informerId)
                && settings.isInformerEnabled(informerId);
    }

    @Override
    public boolean canExpandSingleInformer() {
        return settings.canExpandSingleInformer();
    }
}
