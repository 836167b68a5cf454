/*
 * A single callback through which library start-up is triggered.
 */
package ru.yandex.searchlib;

public interface SearchLibInitializer {
    void initialize();
}
