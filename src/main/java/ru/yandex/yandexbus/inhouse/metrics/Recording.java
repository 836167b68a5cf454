/*
 * Declares a single action, record(), taking nothing and returning nothing.
 */
package ru.yandex.yandexbus.inhouse.metrics;

public interface Recording {
    void record();
}
