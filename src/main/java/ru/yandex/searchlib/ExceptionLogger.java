/*
 * Callback that receives a Throwable to be logged elsewhere.
 */
package ru.yandex.searchlib;

public interface ExceptionLogger {
    void logException(Throwable throwable);
}
