/*
 * Supplies StatCounterSender instances on demand through a single create method.
 */
package ru.yandex.searchlib.stat;

public interface StatCounterSenderFactory {
    StatCounterSender create();
}
