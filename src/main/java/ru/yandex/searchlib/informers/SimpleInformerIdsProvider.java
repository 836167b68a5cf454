/*
 * Holds the fixed set of informer ids that a retriever answers for, built from one name or from a
 * whole set.
 */
package ru.yandex.searchlib.informers;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Set;

/**
 * The ids of a retriever of one informer.
 */
public class SimpleInformerIdsProvider {
    @NonNull
    protected final Set<String> informerIds;

    public SimpleInformerIdsProvider(@NonNull final String informerName) {
        this(Collections.singleton(informerName));
    }

    public SimpleInformerIdsProvider(@NonNull final Set<String> informerIds) {
        // The set is stored as given, not copied.
        this.informerIds = informerIds;
    }

    @NonNull
    public Set<String> getIds() {
        return informerIds;
    }
}
