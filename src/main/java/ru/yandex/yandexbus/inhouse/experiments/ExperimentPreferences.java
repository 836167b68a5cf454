/*
 * Wraps an ExperimentsStorage built over the app-private "ui_experiments" shared preferences. load
 * and save pass the string map straight through to that storage.
 */
package ru.yandex.yandexbus.inhouse.experiments;

import android.content.Context;

import java.util.Map;

import ru.yandex.yandexbus.experiments.ExperimentsStorage;
import ru.yandex.yandexbus.experiments.ExperimentsStorageImpl;
import ru.yandex.yandexbus.inhouse.BusApplication;

/**
 * The last experiment parameters that ExperimentManager received, kept in their own preferences.
 */
class ExperimentPreferences {

    /**
     * Built when the object is constructed, so BusApplication.getContext() must already return a
     * context at that point. MODE_PRIVATE keeps the preferences file to this app.
     */
    private final ExperimentsStorage storage = new ExperimentsStorageImpl(
            BusApplication.getContext().getSharedPreferences("ui_experiments", Context.MODE_PRIVATE));

    Map<String, String> load() {
        return storage.getValues();
    }

    void save(Map<String, String> parameters) {
        storage.setValues(parameters);
    }
}
