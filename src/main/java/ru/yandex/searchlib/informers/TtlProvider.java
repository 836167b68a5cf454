/*
 * Supplies a time-to-live value for cached informer data.
 */
package ru.yandex.searchlib.informers;

public interface TtlProvider {

    long getTtl();
}
