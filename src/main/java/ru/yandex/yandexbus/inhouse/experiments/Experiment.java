/*
 * Lists UI experiments, each matched by a parameter key and an expected value, with an optional
 * extra check that is run against the manager.
 */
package ru.yandex.yandexbus.inhouse.experiments;

import android.support.annotation.Nullable;

import com.annimon.stream.Optional;

import java.util.Locale;

import rx.functions.Func1;

/**
 * Available UI experiments list
 */

public enum Experiment {
    HOTSPOT_TAXI_PLACEMENT("pron", "taxi_up"),
    /**
     * The three advert pin experiments also require the device's default locale language to be
     * Russian. The lambda reads it at each check, not when the enum is created.
     */
    POI_ADVERT_1("pron", "map_pin_1",
            manager -> "ru".equalsIgnoreCase(Locale.getDefault().getLanguage())),
    POI_ADVERT_2("pron", "map_pin_2",
            manager -> "ru".equalsIgnoreCase(Locale.getDefault().getLanguage())),
    POI_ADVERT_5("pron", "map_pin_5",
            manager -> "ru".equalsIgnoreCase(Locale.getDefault().getLanguage()));

    final String key;
    final String value;
    private final Optional<Func1<ExperimentManager, Boolean>> constraint;

    Experiment(String key, String value) {
        this(key, value, null);
    }

    Experiment(String key, String value, @Nullable Func1<ExperimentManager, Boolean> constraint) {
        this.key = key;
        this.value = value;
        this.constraint = Optional.ofNullable(constraint);
    }

    boolean isEnabled(ExperimentManager manager) {
        // With no constraint the experiment counts as enabled; otherwise the constraint's result
        // decides.
        return constraint.map(it -> it.call(manager)).orElse(Boolean.TRUE);
    }
}
