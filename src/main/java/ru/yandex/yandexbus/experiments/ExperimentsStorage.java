/*
 * Reads and writes experiment values as a flat map from string keys to string values.
 */
package ru.yandex.yandexbus.experiments;

import java.util.Map;

public interface ExperimentsStorage {

    Map<String, String> getValues();

    void setValues(final Map<String, String> values);
}
