/*
 * A ServerResponseException that carries only a message; only its type sets it apart.
 */
package com.yandex.passport.internal.network.error;

/**
 * The server no longer knows the track that a request named.
 */
public class InvalidTrackIdException extends ServerResponseException {
    public InvalidTrackIdException(String message) {
        super(message);
    }
}
