/*
 * Combines the informer settings of every registered consumer into one view: settings answers true
 * for an informer when any consumer does, and false when no consumer is registered.
 */
package ru.yandex.searchlib.informers;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The settings of everything that shows informers (the bar, the widgets). An informer is needed
 * when any of them shows it: {@link #settings} tells that.
 */
public class InformersConsumers {
    /**
     * A copy-on-write list, so add may run while settings iterates; each loop sees the list as it
     * was when the loop started.
     */
    private final List<InformersSettings> consumers = new CopyOnWriteArrayList<>();

    public final InformersSettings settings = new InformersSettings() {
        @Override
        public boolean isInformerEnabled(@NonNull final String informerId) {
            for (final InformersSettings consumer : consumers) {
                if (consumer.isInformerEnabled(informerId)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean canExpandSingleInformer() {
            for (final InformersSettings consumer : consumers) {
                if (consumer.canExpandSingleInformer()) {
                    return true;
                }
            }
            return false;
        }
    };

    /**
     * Duplicates are kept, but they change no answer.
     */
    public void add(@NonNull final InformersSettings consumer) {
        consumers.add(consumer);
    }
}
