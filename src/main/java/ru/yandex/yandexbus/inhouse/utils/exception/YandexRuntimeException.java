/*
 * An unchecked exception that holds an optional map SDK error next to its message.
 */
package ru.yandex.yandexbus.inhouse.utils.exception;

import android.support.annotation.Nullable;

import com.yandex.runtime.Error;

/**
 * Carries a map SDK error through Rx error channels; getError gives the SDK's error back to the
 * handlers that tell a network failure from others.
 */
public class YandexRuntimeException extends RuntimeException {

    @Nullable
    private final Error error;

    public YandexRuntimeException(@Nullable Error error) {
        // The message is the error's simple class name. A null error gives a null message.
        this(error == null ? null : error.getClass().getSimpleName(), error);
    }

    public YandexRuntimeException(String message, @Nullable Error error) {
        super(message);
        this.error = error;
    }

    @Nullable
    public Error getError() {
        return error;
    }
}
