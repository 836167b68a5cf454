/*
 * Receives a task's outcome: onResult with the response, otherwise onError.
 */
package ru.yandex.yandexbus.inhouse.utils;

public interface AsyncTaskCallback<T> {

    void onResult(T response);

    void onError();
}
