/*
 * Immutable holder for a state, an optional data payload and an optional error.
 */
package ru.yandex.yandexbus.inhouse.model;

public class DataEvent<D, S> {

    public final S state;
    public final D data;
    public final Throwable error;

    public DataEvent(S state, D data, Throwable error) {
        this.state = state;
        this.data = data;
        this.error = error;
    }
}
