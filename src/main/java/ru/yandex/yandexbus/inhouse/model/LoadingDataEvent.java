/*
 * Specializes DataEvent to loading progress, with a state taken from five lifecycle values.
 */
package ru.yandex.yandexbus.inhouse.model;

public class LoadingDataEvent<T> extends DataEvent<T, LoadingDataEvent.State> {
    public LoadingDataEvent(State state, T data, Throwable error) {
        super(state, data, error);
    }

    public enum State {
        DEFAULT,
        LOADING,
        LOADED,
        CANCEL,
        ERROR
    }
}
